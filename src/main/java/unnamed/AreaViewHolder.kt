/*
 * Looks up its three child views once, when the holder is built, so binding a row reuses them
 * without searching again. @JvmField exposes them to Java code as plain fields.
 */
package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import jp.co.norladex.elnolio.R

/**
 * An area row of MultiTypeListAdapter (kind 4, layout item_model_course_list): the area's name,
 * overview and thumbnail; the adapter goes with the row's click handler.
 */
class AreaViewHolder(@JvmField val adapter: MultiTypeListAdapter, view: View) : RecyclerView.ViewHolder(view) {
    @JvmField val nameText: TextView = view.findViewById(R.id.ModelCourseListTitle)
    @JvmField val overviewText: TextView = view.findViewById(R.id.ModelCourseListDescription)
    @JvmField val thumbnailView: ImageView = view.findViewById(R.id.ModelCourseListThumbnail)
}
