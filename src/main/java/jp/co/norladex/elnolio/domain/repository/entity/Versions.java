/*
 * Groups an android Version and an ios Version. Equality and hashing defer to each Version's own
 * equals and hashCode, and only the android entry has a getter.
 */
package jp.co.norladex.elnolio.domain.repository.entity;

import kotlin.jvm.internal.Intrinsics;

public final class Versions {
    private Version android;

    private Version ios;

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Versions)) {
            return false;
        }
        Versions versions = (Versions) obj;
        if (!Intrinsics.areEqual(this.ios, versions.ios) || !Intrinsics.areEqual(this.android, versions.android)) {
            return false;
        }
        return true;
    }

    public final Version getAndroid() {
        return this.android;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Equals ios.hashCode()*31 + android.hashCode(), so ios is folded in first, matching its
        // position in equals and toString.
        return this.android.hashCode() + (this.ios.hashCode() * 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        return "Versions(ios=" + this.ios + ", android=" + this.android + ")";
    }
}
