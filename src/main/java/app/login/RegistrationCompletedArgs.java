/*
 * Holds the one required westerId navigation argument. fromBundle reads it from a Bundle, and the
 * id is compared by value.
 */
package app.login;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;

public final class RegistrationCompletedArgs implements NavArgs {
    public final String westerId;

    /**
     * The constructor does not check for null, yet hashCode dereferences westerId, so callers must
     * pass a non-null id.
     */
    public RegistrationCompletedArgs(String westerId) {
        this.westerId = westerId;
    }

    public static final RegistrationCompletedArgs fromBundle(Bundle bundle) {
        String westerId;
        bundle.setClassLoader(RegistrationCompletedArgs.class.getClassLoader());
        // Unlike the other args classes, a present key with a null value is also rejected, with
        // its own message.
        if (bundle.containsKey("westerId")) {
            westerId = bundle.getString("westerId");
            if (westerId == null) {
                throw new IllegalArgumentException("Argument \"westerId\" is marked as non-null but was passed a null value.");
            } else {
                return new RegistrationCompletedArgs(westerId);
            }
        } else {
            throw new IllegalArgumentException("Required argument \"westerId\" is missing and does not have an android:defaultValue");
        }

    }

    @Override
    public String toString() {
        return "RegistrationCompletedFragmentArgs(westerId=" + westerId + ")";
    }

    @Override
    public int hashCode() {
        // Because fromBundle rejects null, the id's own hash is returned directly, with no 0 case.
        return westerId.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        label29:
        {
            if (this != other) {
                if (other instanceof RegistrationCompletedArgs) {
                    RegistrationCompletedArgs that = (RegistrationCompletedArgs) other;
                    // Intrinsics.areEqual compares null-safely, so equals does not throw even
                    // where hashCode would.
                    if (Intrinsics.areEqual(westerId, that.westerId)) {
                        break label29;
                    }
                }

                return false;
            }
        }

        return true;
    }
}
