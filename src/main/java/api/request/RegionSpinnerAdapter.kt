/*
 * Adapts Region objects to a spinner, and the constructor used fixes the behaviour through
 * variant. The array constructor sets variant 1, which keeps ArrayAdapter's default views and
 * reports positions as stable ids. The list constructor sets variant 0, which inflates a binding
 * layout for both closed and drop-down views. That layout gives the first, middle and last rows
 * different backgrounds and marks the region whose id matches the selection saved in shared
 * preferences. Rows show the name, with the description in parentheses when present, and recycled
 * views reuse the binding stored in their tag.
 */
package api.request

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import app.web.bridge.PrefKey
import jp.co.norladex.elnolio.R
import jp.co.norladex.elnolio.databinding.SpinnerItemAreaSwitchBinding
import jp.co.norladex.elnolio.domain.repository.entity.Region

class RegionSpinnerAdapter : ArrayAdapter<Region> {
    /**
     * Set only by the constructors, 1 for the array form and 0 for the list form, and checked by
     * every override below.
     */
    val variant: Int

    constructor(context: Context?, resource: Int, textViewResourceId: Int,
                objects: Array<out Region>?) : super(context, resource, textViewResourceId, objects) {
        variant = 1
    }

    constructor(resource: Int,
                context: Context?,
                objects: MutableList<Region>?) : super(context, resource, objects) {
        variant = 0
    }

    override fun getItemId(position: Int): Long {
        // In variant 1 the id of an item is its position, which is why hasStableIds also reports
        // true for that variant.
        if (variant == 1) return position.toLong()
        return super.getItemId(position)
    }

    override fun hasStableIds(): Boolean {
        if (variant == 1) return true
        return super.hasStableIds()
    }

    fun bindRegionView(
            position: Int,
            convertView: View?,
            parent: ViewGroup
    ): View {
        val holder: SpinnerItemAreaSwitchBinding
        var view = convertView
        if (view == null) {
            val inflater = LayoutInflater.from(context)
            holder = SpinnerItemAreaSwitchBinding.inflate(inflater, parent, false)
            view = holder.root
            // Storing the binding in the tag lets a recycled view skip inflation; a convertView
            // not created here would fail the cast on the else path.
            view.tag = holder
        } else {
            holder = view.tag as SpinnerItemAreaSwitchBinding
        }
        // The local names do not follow the binding fields: checkView is iconTop, titleView is
        // iconButtom, iconTop is itemParent and iconBottom is layout.
        val checkView = holder.iconTop

        val titleView = holder.iconButtom
        val iconTop = holder.itemParent
        val iconBottom = holder.layout
        val region = getItem(position)

        if (region != null) {
            val last = count - 1
            // With 4 regions, position 0 gets the top background and check view, 1 and 2 the
            // middle background, and 3 the bottom background with layout invisible; with one
            // region, position 0 matches the first branch, so it is styled as the top row.
            when (position) {
                0 -> {
                    iconBottom.visibility = View.VISIBLE
                    iconTop.background = context.getDrawable(R.drawable.ic_popinfo_itemarea_top_1)
                    checkView.visibility = View.VISIBLE
                }
                in 1 until count -1  -> {
                    iconBottom.visibility = View.VISIBLE
                    iconTop.background = context.getDrawable(R.drawable.ic_spinner_region)
                    checkView.visibility = View.GONE
                }
                last -> {
                    iconBottom.visibility = View.INVISIBLE
                    iconTop.background = context.getDrawable(R.drawable.ic_popinfo_itemarea_bottom_1)
                    checkView.visibility = View.GONE
                }
            }

            val regionId = region.id
            val sharedPref =
                context.applicationContext.getSharedPreferences("elnolioData", Context.MODE_PRIVATE)
            var regionIdSelected = sharedPref.getString(PrefKey.REGION_ID_SELECTED.name, "")
            // A null or empty saved selection falls back to the id "10".
            if (regionIdSelected.isNullOrEmpty()) regionIdSelected = "10"

            // Only the matching row shows iconButtom; the others use INVISIBLE rather than GONE,
            // so every row keeps the same layout.
            if (regionId.equals(regionIdSelected)) {
                titleView.visibility = View.VISIBLE

            } else {
                titleView.visibility = View.INVISIBLE
            }

            view.setBackgroundColor(Color.TRANSPARENT)

            val title = region.name
            // With name "A" and description "B" the text is "A(B)"; a null description shows the
            // name alone.
            holder.title.text = region.description?.let { "${title}(${region.description})" } ?: run { title }
        }
        return view!!
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        if (variant == 1) return super.getDropDownView(position, convertView, parent)
        // The transparent background is applied again here because bindRegionView sets it only
        // when the item is non-null.
        return bindRegionView(position, convertView, parent).apply {
            setBackgroundColor(Color.TRANSPARENT)
        }
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        if (variant == 1) return super.getView(position, convertView, parent)
        return bindRegionView(position, convertView, parent)
    }
}
