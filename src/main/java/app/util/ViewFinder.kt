package app.util

import android.view.View
import androidx.viewbinding.ViewBindings

/**
 * The name this tree gives androidx.viewbinding.ViewBindings in the Kotlin dialogs of app.picker.
 * Hands straight to the real ViewBindings member.
 */
object ViewFinder {
    /** findChildViewById */
    @JvmStatic
    fun <T : View> find(rootView: View, id: Int): T? = ViewBindings.findChildViewById(rootView, id)
}
