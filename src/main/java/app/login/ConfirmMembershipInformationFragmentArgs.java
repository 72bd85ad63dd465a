/*
 * Holds the navigation argument for the membership confirmation screen. fromBundle is the checked
 * way in: it requires the key, a Parcelable or Serializable argument type and a non-null value.
 * Equality, hashing and toString look only at memberInformation. member always holds the same
 * reference as memberInformation.
 */
package app.login;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.Objects;

import util.ArgsUtils;
import jp.co.norladex.elnolio.domain.repository.entity.MembershipInformation;

public final class ConfirmMembershipInformationFragmentArgs implements androidx.navigation.NavArgs {
    public final MembershipInformation memberInformation;
    /** The same value as memberInformation, under the name the fragment and TaskRunner read. */
    public final MembershipInformation member;

    /**
     * This relies on memberInformation being non-null, which fromBundle enforces and the
     * constructor does not.
     */
    @Override
    public final int hashCode() {
        return memberInformation.hashCode();
    }

    public ConfirmMembershipInformationFragmentArgs(MembershipInformation memberInformation) {
        this.memberInformation = memberInformation;
        this.member = memberInformation;
    }

    public static final ConfirmMembershipInformationFragmentArgs fromBundle(Bundle bundle) {
        // A bundle without the "memberInformation" key is rejected here, before any read.
        if (!ArgsUtils.hasArgument(bundle, "bundle", ConfirmMembershipInformationFragmentArgs.class, "memberInformation")) {
            throw new IllegalArgumentException("Required argument \"memberInformation\" is missing and does not have an android:defaultValue");
        }
        // This check depends only on the class, not on the bundle, so it gives the same outcome on
        // every call.
        if (!Parcelable.class.isAssignableFrom(MembershipInformation.class) && !Serializable.class.isAssignableFrom(MembershipInformation.class)) {
            throw new UnsupportedOperationException(MembershipInformation.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
        }
        MembershipInformation memberInformation = (MembershipInformation) bundle.get("memberInformation");
        // A key that is present but holds null is rejected separately from a missing key.
        if (memberInformation == null) {
            throw new IllegalArgumentException("Argument \"memberInformation\" is marked as non-null but was passed a null value.");
        }
        ConfirmMembershipInformationFragmentArgs result = new ConfirmMembershipInformationFragmentArgs(memberInformation);
        return result;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof ConfirmMembershipInformationFragmentArgs))
            return false;
        ConfirmMembershipInformationFragmentArgs that = (ConfirmMembershipInformationFragmentArgs) other;
        if (!Objects.equals(this.memberInformation, that.memberInformation))
            return false;
        return true;
    }

    @Override
    public final String toString() {
        return "ConfirmMembershipInformationFragmentArgs(memberInformation=" + memberInformation + ")";
    }
}
