/*
 * Navigation arguments for the membership update screen: email, otp and registerId strings plus a
 * registerDateTime long, read from a Bundle by fromBundle and compared by value.
 */
package app.login;

import android.os.Bundle;

import androidx.navigation.NavArgs;
import kotlin.jvm.internal.Intrinsics;

public final class MembershipInformationArgs implements NavArgs {
    public final String email;
    public final String otp;
    public final long registerDateTime;
    public final String registerId;

    /**
     * The long comes first in the parameter list but is stored in the last field, so callers must
     * pass (registerDateTime, email, otp, registerId).
     */
    public MembershipInformationArgs(long j, String str, String str2, String str3) {
        this.email = str;
        this.otp = str2;
        this.registerId = str3;
        this.registerDateTime = j;
    }

    public static final MembershipInformationArgs fromBundle(Bundle bundle) {
        bundle.setClassLoader(MembershipInformationArgs.class.getClassLoader());
        // Keys are checked in order email, otp, registerId, registerDateTime, and the first absent
        // one raises IllegalArgumentException; a key that is present with a null value passes,
        // leaving that string field null.
        if (!bundle.containsKey("email")) {
            throw new IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue");
        }
        String string = bundle.getString("email");
        if (!bundle.containsKey("otp")) {
            throw new IllegalArgumentException("Required argument \"otp\" is missing and does not have an android:defaultValue");
        }
        String string2 = bundle.getString("otp");
        if (!bundle.containsKey("registerId")) {
            throw new IllegalArgumentException("Required argument \"registerId\" is missing and does not have an android:defaultValue");
        }
        String string3 = bundle.getString("registerId");
        // The long is read only after the containsKey check, because getLong would return 0 for an
        // absent key instead of failing.
        if (bundle.containsKey("registerDateTime")) {
            return new MembershipInformationArgs(bundle.getLong("registerDateTime"), string, string2, string3);
        }
        throw new IllegalArgumentException("Required argument \"registerDateTime\" is missing and does not have an android:defaultValue");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MembershipInformationArgs)) {
            return false;
        }
        MembershipInformationArgs membershipInformationArgs = (MembershipInformationArgs) obj;
        // registerDateTime is compared with ==, while the strings use null-safe
        // Intrinsics.areEqual.
        return Intrinsics.areEqual(this.email, membershipInformationArgs.email) && Intrinsics.areEqual(this.otp, membershipInformationArgs.otp) && Intrinsics.areEqual(this.registerId, membershipInformationArgs.registerId) && this.registerDateTime == membershipInformationArgs.registerDateTime;
    }

    @Override
    public final int hashCode() {
        String str = this.email;
        // Each null string adds 0; e.g. all three strings null and registerDateTime 0 gives
        // Long.hashCode(0) + 0 = 0.
        int iHashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.otp;
        int iHashCode2 = (iHashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.registerId;
        return Long.hashCode(this.registerDateTime) + ((iHashCode2 + (str3 != null ? str3.hashCode() : 0)) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("UpdateMembershipInformationFragmentArgs(email=");
        sb.append(this.email);
        sb.append(", otp=");
        sb.append(this.otp);
        sb.append(", registerId=");
        sb.append(this.registerId);
        sb.append(", registerDateTime=");
        sb.append(this.registerDateTime);
        sb.append(")");
        return sb.toString();
    }
}
