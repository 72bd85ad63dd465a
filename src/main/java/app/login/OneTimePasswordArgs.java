/*
 * Holds the mail, registration id and registration time given as navigation arguments. fromBundle
 * reads them from a Bundle, and equals and hashCode compare them by value.
 */
package app.login;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;

public final class OneTimePasswordArgs implements NavArgs {
    public final String mail;
    public final String registerId;
    public final long registerDatetime;

    /**
     * The time comes first in the parameters although it is the last field, so positional calls
     * must keep this order.
     */
    public OneTimePasswordArgs(long registerDatetime, String mail, String registerId) {
        this.mail = mail;
        this.registerId = registerId;
        this.registerDatetime = registerDatetime;
    }

    public static final OneTimePasswordArgs fromBundle(Bundle bundle) {
        String mail;
        String registerId;
        long registerDatetime;
        bundle.setClassLoader(OneTimePasswordArgs.class.getClassLoader());
        // The keys are checked in the order mail, registerId, registerDatetime, and the first
        // missing key throws IllegalArgumentException. A key present with a null value is
        // accepted, so the strings may be null. The time is never defaulted.
        if (bundle.containsKey("mail")) {
            mail = bundle.getString("mail");
            if (bundle.containsKey("registerId")) {
                registerId = bundle.getString("registerId");
                if (bundle.containsKey("registerDatetime")) {
                    // The key is spelled registerDatetime here, whereas PolicyAndTermOfUseArgs
                    // uses registerDateTime.
                    registerDatetime = bundle.getLong("registerDatetime");
                    OneTimePasswordArgs args = new OneTimePasswordArgs(registerDatetime, mail, registerId);
                    return args;
                } else {
                    throw new IllegalArgumentException("Required argument \"registerDatetime\" is missing and does not have an android:defaultValue");
                }

            } else {
                throw new IllegalArgumentException("Required argument \"registerId\" is missing and does not have an android:defaultValue");
            }

        } else {
            throw new IllegalArgumentException("Required argument \"mail\" is missing and does not have an android:defaultValue");
        }

    }

    @Override
    public String toString() {
        return "OneTimePasswordFragmentArgs(mail=" + mail + ", registerId=" + registerId + ", registerDatetime=" + registerDatetime + ")";
    }

    @Override
    public int hashCode() {
        String mail = this.mail;
        // The hash is (h(mail) * 31 + h(registerId)) * 31 + Long.hashCode(time), with 0 for a null
        // string. Two null strings and time 5 give 5.
        int result = (mail == null ? 0 : mail.hashCode()) * 31;
        String registerId = this.registerId;
        result = (result + (registerId != null ? registerId.hashCode() : 0)) * 31;
        return Long.hashCode(registerDatetime) + result;
    }

    @Override
    public boolean equals(Object other) {
        label30:
        {
            // The same instance is equal at once. Otherwise the other object must be a
            // OneTimePasswordArgs with null-safe equal strings and the same time.
            if (this != other) {
                if (other instanceof OneTimePasswordArgs) {
                    OneTimePasswordArgs that = (OneTimePasswordArgs) other;
                    if (Intrinsics.areEqual(mail, that.mail) && Intrinsics.areEqual(registerId, that.registerId) && registerDatetime == that.registerDatetime) {
                        break label30;
                    }
                }

                return false;
            }
        }

        return true;
    }
}
