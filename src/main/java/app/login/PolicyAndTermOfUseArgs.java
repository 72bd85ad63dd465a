/*
 * Holds the email, one-time password, registration id and registration time passed between screens
 * as navigation arguments. fromBundle reads them from a Bundle, and equals and hashCode compare
 * all four by value.
 */
package app.login;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;

public final class PolicyAndTermOfUseArgs implements NavArgs {
    public final String email;
    public final String otp;
    public final String registerId;
    public final long registerDateTime;

    /**
     * The time comes first in the parameters although it is the last field, so positional calls
     * must keep this order.
     */
    public PolicyAndTermOfUseArgs(long registerDateTime, String email, String otp, String registerId) {
        this.email = email;
        this.otp = otp;
        this.registerId = registerId;
        this.registerDateTime = registerDateTime;
    }

    public static final PolicyAndTermOfUseArgs fromBundle(Bundle bundle) {
        String email;
        String otp;
        String registerId;
        long registerDateTime;
        bundle.setClassLoader(PolicyAndTermOfUseArgs.class.getClassLoader());
        // The keys are checked in the order email, otp, registerId, registerDateTime, and the
        // first missing key throws IllegalArgumentException. A present key with a null value is
        // accepted, so the three strings may be null, but the time must be present.
        if (bundle.containsKey("email")) {
            email = bundle.getString("email");
            if (bundle.containsKey("otp")) {
                otp = bundle.getString("otp");
                if (bundle.containsKey("registerId")) {
                    registerId = bundle.getString("registerId");
                    // These four keys and types are the ones PolicyClickListener writes for its
                    // last click case.
                    if (bundle.containsKey("registerDateTime")) {
                        registerDateTime = bundle.getLong("registerDateTime");
                        PolicyAndTermOfUseArgs args = new PolicyAndTermOfUseArgs(registerDateTime, email, otp, registerId);
                        return args;
                    } else {
                        throw new IllegalArgumentException("Required argument \"registerDateTime\" is missing and does not have an android:defaultValue");
                    }

                } else {
                    throw new IllegalArgumentException("Required argument \"registerId\" is missing and does not have an android:defaultValue");
                }

            } else {
                throw new IllegalArgumentException("Required argument \"otp\" is missing and does not have an android:defaultValue");
            }

        } else {
            throw new IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue");
        }

    }

    @Override
    public String toString() {
        return "PolicyAndTermOfUseFragmentArgs(email=" + email + ", otp=" + otp + ", registerId=" + registerId + ", registerDateTime=" + registerDateTime + ")";
    }

    @Override
    public int hashCode() {
        String email = this.email;
        // The hash is ((h(email) * 31 + h(otp)) * 31 + h(registerId)) * 31 + Long.hashCode(time),
        // with 0 for a null string. Three null strings and time 7 give 7.
        int result = (email == null ? 0 : email.hashCode()) * 31;
        String otp = this.otp;
        result = (result + (otp == null ? 0 : otp.hashCode())) * 31;
        String registerId = this.registerId;
        result = (result + (registerId != null ? registerId.hashCode() : 0)) * 31;
        return Long.hashCode(registerDateTime) + result;
    }

    @Override
    public boolean equals(Object other) {
        label39:
        {
            // The same instance is equal at once. Otherwise the other object must be a
            // PolicyAndTermOfUseArgs whose three strings are null-safe equal and whose time is the
            // same.
            if (this != other) {
                if (other instanceof PolicyAndTermOfUseArgs) {
                    PolicyAndTermOfUseArgs that = (PolicyAndTermOfUseArgs) other;
                    if (Intrinsics.areEqual(email, that.email) && Intrinsics.areEqual(otp, that.otp) && Intrinsics.areEqual(registerId, that.registerId) && registerDateTime == that.registerDateTime) {
                        break label39;
                    }
                }

                return false;
            }
        }

        return true;
    }
}
