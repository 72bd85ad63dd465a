/*
 * Shows the special projects passed in the fragment arguments as a vertical list, and routes item
 * callbacks through a dispatcher bound to this fragment and to the source value that is also
 * passed in. A missing list gives an empty screen.
 */
package app.home.areainfo

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import api.request.CallbackDispatcher
import jp.co.norladex.elnolio.R
import unnamed.MultiTypeListAdapter

class SpecialProjectListFragment : Fragment(R.layout.fragment_special_project_list) {
    @JvmField var specialProjects: ArrayList<Parcelable> = arrayListOf()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        specialProjects = arguments?.getParcelableArrayList<Parcelable>(
            "SPECIAL_PROJECT_LIST"
        ) ?: arrayListOf()
        // The cast is non-null, so a missing SPECIAL_PROJECT_SOURCE entry throws here before the
        // dispatcher is built.
        val specialProjectSource = arguments?.getSerializable(
            "SPECIAL_PROJECT_SOURCE"
        ) as SpecialProjectSource
        val recyclerPlacePhotos = view.findViewById<RecyclerView>(R.id.recycler_event)
        recyclerPlacePhotos.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        // The list holds SpecialProjects: the List overload (kind 6, a header and a horizontal list of
        // SpecialItems per project), not the ArrayList one (kind 5, SpecialItems).
        recyclerPlacePhotos.adapter =
            MultiTypeListAdapter(
                specialProjects as List<*>, CallbackDispatcher(
                    5, this, specialProjectSource
                )
            )
        // The scroll is posted so that it runs after the adapter is set and the layout pass is
        // queued, which leaves the list at its first item.
        recyclerPlacePhotos.post {
            recyclerPlacePhotos.scrollToPosition(0)
        }

    }
}
