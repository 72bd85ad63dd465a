/*
 * Record of an app version, a force-update flag, a terms version and a client id. All four fields
 * take part in equality, hashing and the string form, and each has a getter that returns it as
 * stored.
 */
package jp.co.norladex.elnolio.domain.repository.entity;

import androidx.datastore.preferences.protobuf.o_2;

import kotlin.jvm.internal.Intrinsics;

public final class Version {
    private String app_version;

    private String client_id;

    private boolean force_update;

    private String terms_version;

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Version)) {
            return false;
        }
        Version version = (Version) obj;
        // The boolean is compared directly as a primitive. The three strings use null-safe
        // equality, so two null client ids count as equal.
        if (!Intrinsics.areEqual(this.app_version, version.app_version) || this.force_update != version.force_update || !Intrinsics.areEqual(this.terms_version, version.terms_version) || !Intrinsics.areEqual(this.client_id, version.client_id)) {
            return false;
        }
        return true;
    }

    public final String getAppVersion() {
        return this.app_version;
    }

    public final String getClientId() {
        return this.client_id;
    }

    public final boolean getForceUpdate() {
        return this.force_update;
    }

    public final String getTermsVersion() {
        return this.terms_version;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Starts from app_version's hash times 31 plus Boolean.hashCode of force_update (1231 for
        // true, 1237 for false), times 31. For example, an empty app_version with force_update
        // true gives (0 + 1231) * 31 = 38161 before terms_version is taken in.
        int partialHash = o_2.j((Boolean.hashCode(this.force_update) + (this.app_version.hashCode() * 31)) * 31, this.terms_version, 31);
        String clientId = this.client_id;
        // client_id is folded in last and contributes 0 when null, which agrees with equals
        // treating two null ids as equal.
        return partialHash + (clientId == null ? 0 : clientId.hashCode());
    }

    @Override // java.lang.Object
    public final String toString() {
        String appVersion = this.app_version;
        boolean forceUpdate = this.force_update;
        String termsVersion = this.terms_version;
        String clientId = this.client_id;
        // force_update is written as true or false through StringBuilder.append(boolean).
        StringBuilder sb = new StringBuilder("Version(app_version=");
        sb.append(appVersion);
        sb.append(", force_update=");
        sb.append(forceUpdate);
        sb.append(", terms_version=");
        return o_2.r(sb, termsVersion, ", client_id=", clientId, ")");
    }
}
