/*
 * Describes the navigation action from the member information screen to its confirmation screen.
 * The arguments getter packs the one MembershipInformation it carries into a new Bundle on every
 * read, under the key memberInformation.
 */
package app.login

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import jp.co.norladex.elnolio.R
import jp.co.norladex.elnolio.domain.repository.entity.MembershipInformation

data class ActionToConfirmMemberInformation(
    val memberInformation: MembershipInformation
) : NavDirections {
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // Parcelable is tested first, so a type that implements both interfaces travels as
            // Parcelable. The test is on the declared class, so it gives the same answer for every
            // instance.
            if (Parcelable::class.java.isAssignableFrom(MembershipInformation::class.java)) {
                result.putParcelable("memberInformation", this.memberInformation as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(MembershipInformation::class.java)) {
                result.putSerializable("memberInformation", this.memberInformation as Serializable)
            } else {
                // Thrown from the arguments getter, so it surfaces when navigation reads the
                // arguments, not when this object is built.
                throw UnsupportedOperationException(MembershipInformation::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

    override val actionId: Int
        get() = R.id.action_memberInformationFragment_to_confirmMemberInformationFragment

    override fun toString(): String =
        "ActionMemberInformationFragmentToConfirmMemberInformationFragment(memberInformation=$memberInformation)"
}
