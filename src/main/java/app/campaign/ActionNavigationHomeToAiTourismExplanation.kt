/*
 * Builds the navigation request for the action id it names, carrying one AiTourism value that is
 * packed into a fresh Bundle under the key aiTourismData each time arguments is read.
 */
package app.campaign

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import jp.co.norladex.elnolio.R
import jp.co.norladex.elnolio.domain.repository.entity.AiTourism

data class ActionNavigationHomeToAiTourismExplanation(
    val aiTourismData: AiTourism
) : NavDirections {
    override val arguments: Bundle get() = Bundle().apply {
        when {
            // The check is on the class, not on the value, so the branch is the same every time;
            // Parcelable wins when both interfaces apply.
            Parcelable::class.java.isAssignableFrom(AiTourism::class.java) -> {
                putParcelable("aiTourismData", aiTourismData as Parcelable)
            }

            Serializable::class.java.isAssignableFrom(AiTourism::class.java) -> {
                putSerializable("aiTourismData", aiTourismData as Serializable)
            }

            else -> throw UnsupportedOperationException(
                AiTourism::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
            )
        }
    }

    override val actionId: Int get() = R.id.action_navigation_home_to_navigation_ai_tourism_explanation
}
