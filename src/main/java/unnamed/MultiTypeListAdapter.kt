/*
 * A single RecyclerView adapter serves eight kinds of rows, and which kind depends only on the
 * constructor that built it, stored in kind. onCreateViewHolder ignores viewType and switches on
 * kind, so every row of one adapter uses the same layout. onBindViewHolder casts items to the
 * element type that kind implies, fills the holder and installs a click listener. Listeners
 * receive the adapter itself, so they reach extra through itemHandler rather than holding it
 * directly. Kind 6 nests another adapter of this class for each project's items and hands extra
 * down to it.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import api.request.CallbackDispatcher
import app.home.areainfo.AreaInfoItemClickHandler
import app.home.areainfo.AreaInfoItemViewHolder
import app.home.areainfo.HorizontalListViewHolder
import app.home.areainfo.ImageTextViewHolder
import app.home.areainfo.TicketPriceUpdater
import app.map.MapPinSpotInfo
import app.ui.binding.ImageRowBinding
import app.ui.binding.ImageTextBinding
import app.ui.binding.LinearTextBinding
import app.ui.callbacks.DispatchLambda
import app.web.bridge.ElnolioUiUtils
import banner.BannerViewHolder
import com.squareup.picasso.Picasso
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import jp.co.norladex.elnolio.R
import jp.co.norladex.elnolio.domain.repository.entity.AiPlanner
import jp.co.norladex.elnolio.domain.repository.entity.AreaModel
import jp.co.norladex.elnolio.domain.repository.entity.Banner
import jp.co.norladex.elnolio.domain.repository.entity.SpecialItem
import jp.co.norladex.elnolio.domain.repository.entity.SpecialProject
import jp.co.norladex.elnolio.domain.repository.entity.StampRally
import adapter.BindingViewHolder
import adapter.ItemClickListener
import adapter.SecondaryBindingViewHolder

class MultiTypeListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>, ItemHandlerOwner {
    /**
     * Set once by the constructor: 0 planners, 1 banners, 2 map spots, 3 route points, 4 areas, 5
     * special items, 6 special projects, 7 stamp rallies; any value outside 0–6 takes the
     * stamp-rally branches.
     */
    val kind: Int
    /**
     * The runtime type must match kind: an Array for kind 2, an ArrayList for kind 3 and a List
     * otherwise, or the casts in getItemCount and onBindViewHolder throw.
     */
    val items: Any?
    @JvmField var extra: Any? = null

    /** The rows' click handler (or, for banner rows, the Context), read by ClickHandler. */
    override fun itemHandler(): Any? = extra

    /**
     * Planner rows (kind 0), each bound as an image with a title.
     */
    constructor(planners: List<*>, handler: AreaInfoItemClickHandler?) {
        kind = 0
        items = planners
        extra = handler
    }

    /**
     * Map spot rows (kind 2); extra stays null, and clicks report the position through
     * ItemClickListener.
     */
    constructor(array: Array<MapPinSpotInfo>) {
        kind = 2
        items = array
    }

    /**
     * Special project rows (kind 6); each row holds a nested horizontal list.
     */
    constructor(projects: List<*>, handler: CallbackDispatcher?) {
        kind = 6
        items = projects
        extra = handler
    }

    /**
     * Banner rows (kind 1); here extra holds the Context, not a click handler.
     */
    constructor(ctx: Context?, banners: List<*>) {
        kind = 1
        items = banners
        extra = ctx
    }

    /**
     * Stamp rally rows (kind 7), drawn with the same image-and-text layout as planners.
     */
    constructor(rallies: List<*>, handler: AreaInfoItemClickHandler?, x: Byte) {
        kind = 7
        items = rallies
        extra = handler
    }

    /**
     * Route point rows (kind 3); each element is a Pair of a point type and a caption.
     */
    constructor(areas: ArrayList<*>) {
        kind = 3
        items = areas
    }

    /**
     * Area rows (kind 4); the list is nullable here, but a null list makes the List cast in
     * getItemCount throw.
     */
    constructor(areas: List<*>?, handler: DispatchLambda?) {
        kind = 4
        items = areas
        extra = handler
    }

    /**
     * Special item rows (kind 5). When the argument is statically an ArrayList, Kotlin picks this
     * overload over the List one at 61, because it is more specific.
     */
    constructor(items: ArrayList<*>, handler: CallbackDispatcher?) {
        kind = 5
        this.items = items
        extra = handler
    }

    /**
     * Reads the size of whatever collection was stored, using the same kind-to-type rule as
     * binding.
     */
    override fun getItemCount(): Int =
        when (kind) {
            2 -> (items as Array<*>).size
            3 -> (items as ArrayList<*>).size
            else -> (items as List<*>).size
        }

    /**
     * Each branch resets every view it touches, because recycled holders keep state from earlier
     * rows.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (kind) {
            0 -> {
                val h = holder as ImageTextViewHolder
                val planner = (items as List<*>)[position] as AiPlanner
                val request = Picasso.get()
                    .load(planner.thumbnailUrl)
                request.into(h.imageView)
                h.textView.text = planner.title ?: ""
                // The first ClickHandler argument selects the action; the adapter is passed so the
                // handler can read extra later.
                h.itemView.setOnClickListener(
                    ClickHandler(0, this, planner)
                )
            }
            1 -> {
                val h = holder as BannerViewHolder
                val banner = (items as List<*>)[position] as Banner
                val request = Picasso.get()
                    .load(banner.thumbnailUrl)
                request.into(h.binding.image)
                h.itemView.setOnClickListener(
                    ClickHandler(3, this, banner)
                )
            }
            2 -> {
                val h = holder as BindingViewHolder
                // This local shadows the items property inside this branch only.
                val items = items as Array<*>
                val info = items[position] as MapPinSpotInfo
                h.binding.textView.text = info.name
                // This listener gets the position, not the element, so the element is looked up
                // again at click time.
                h.itemView.setOnClickListener(
                    ItemClickListener(this, position, 1)
                )
            }
            3 -> {
                val h = holder as SecondaryBindingViewHolder
                val b = h.binding
                val list = items as ArrayList<*>
                // The cast is unchecked; only first is used as a String here, and the caption is
                // read separately below.
                val pair = list[position] as Pair<String, String>
                val type = pair.first
                // Visibility is restored first; otherwise a holder hidden by an empty type would
                // stay hidden when reused for a typed point.
                b.image.visibility = View.VISIBLE
                // Example: "highway_busstop" gets the bus icon, "" hides the icon, and an unknown
                // type such as "ferry" clears the background but leaves the icon visible.
                when (type) {
                    "" -> b.image.visibility = View.GONE
                    "station" -> b.image.background = b.image.resources.getDrawable(R.drawable.icon_map_marker_station, null)
                    "port" -> b.image.background = b.image.resources.getDrawable(R.drawable.icon_map_marker_port, null)
                    "airport" -> b.image.background = b.image.resources.getDrawable(R.drawable.icon_map_marker_airport, null)
                    "spot" -> b.image.background = b.image.resources.getDrawable(R.drawable.icon_map_marker_spot, null)
                    "busstop",
                    "highway_busstop",
                    "shuttle_busstop" -> b.image.background = b.image.resources.getDrawable(R.drawable.icon_map_transport_bus, null)
                    else -> b.image.background = null
                }
                b.caption.setText((list[position] as Pair<*, *>).second as CharSequence?)
                h.itemView.setOnClickListener(
                    ItemClickListener(this, position, 2)
                )
            }
            4 -> {
                // The listener gets h.adapter; onCreateViewHolder builds this holder with this
                // adapter.
                val h = holder as AreaViewHolder
                val area = (items as List<*>)[position] as AreaModel
                h.nameText.text = area.name
                h.overviewText.text = area.overview
                val request = Picasso.get().load(area.thumbnail)
                // fit and centerCrop scale the image to the view's measured size; no_image shows
                // while the load runs.
                request.fit()
                request.centerCrop()
                request.placeholder(R.drawable.no_image)
                request.into(h.thumbnailView)
                h.itemView.setOnClickListener(
                    ClickHandler(6, h.adapter, area)
                )
            }
            5 -> {
                val h = holder as AreaInfoItemViewHolder
                val img = h.thumbnail
                val priceText = h.ticketContentsPrice
                val list = items as List<*>
                val item = list[position] as SpecialItem
                val context = h.itemView.context
                h.titleText.text = item.name
                h.subtitleText.text = item.overview
                // A null or blank URL sets the fallback image directly and never starts a Picasso
                // request.
                if (item.thumbnailUrl == null || item.thumbnailUrl.isBlank()) {
                    img.setImageDrawable(context.getDrawable(R.drawable.no_image))
                } else {
                    val request = Picasso.get()
                        .load((list[position] as SpecialItem).thumbnailUrl)
                    request.fit()
                    request.centerInside()
                    request.placeholder(R.drawable.no_image)
                    request.into(img)
                }
                val row = h.itemView
                // The returned width is passed on to the price updater below.
                val cardWidth = ElnolioUiUtils.setCardWidth(row, position, list.size, null)
                // With no price, the detail block is hidden and the text cleared, so a recycled
                // card never shows an earlier item's price.
                if (item.price == null) {
                    h.detailLayout.visibility = View.GONE
                    priceText.text = ""
                    priceText.text = ""
                } else {
                    // Point-only items get "P"; all others get the yen sign.
                    val symbol = if (item.isPointOnly) "P" else "円"
                    h.detailLayout.visibility = View.VISIBLE
                    // Fixed US symbols make grouping independent of the device locale: with
                    // "#,###", 12500 formats as "12,500" and no decimals are shown.
                    val localeUS = DecimalFormatSymbols(Locale.US)
                    localeUS.groupingSeparator = ','
                    localeUS.decimalSeparator = '.'
                    val formatter = DecimalFormat("#,###", localeUS)
                    // View.post queues the updater on the UI thread, so it runs after this bind
                    // has returned.
                    priceText.post(
                        TicketPriceUpdater(item, context, h, formatter, symbol, cardWidth)
                    )
                }
                // The label is hidden on every special item row.
                h.labelText.visibility = View.GONE
                // Clicks are taken on the inner container, not the whole itemView.
                h.container.setOnClickListener(
                    ClickHandler(11, this, item)
                )
            }
            6 -> {
                val h = holder as HorizontalListViewHolder
                val rv = h.recyclerView
                val title = h.headerText
                val project = (items as List<*>)[position] as SpecialProject
                // A project with no items collapses both its header and its list, leaving an empty
                // row.
                if (project.items.isEmpty()) {
                    title.visibility = View.GONE
                    rv.visibility = View.GONE
                } else {
                    title.visibility = View.VISIBLE
                    rv.visibility = View.VISIBLE
                    val lp = title.layoutParams as LinearLayout.LayoutParams
                    // The first header gets 10dp and later ones 25dp; at density 2.0 that is 20px
                    // and 50px, with toInt truncating any fraction.
                    val marginDp = if (position == 0) 10 else 25
                    lp.topMargin = (
                        marginDp.toFloat() *
                            h.itemView.context.resources.displayMetrics.density
                        ).toInt()
                    title.layoutParams = lp
                    title.text = project.category?.name ?: ""
                    // A new nested adapter is built on every bind, and the Kotlin overload rules
                    // pick its constructor from the static type of project.items.
                    rv.adapter = MultiTypeListAdapter(project.items, extra as CallbackDispatcher?)
                }
            }
            else -> {
                // Reached for kind 7 and for any kind outside 0–6.
                val h = holder as ImageTextViewHolder
                val rally = (items as List<*>)[position] as StampRally
                val request = Picasso.get()
                    .load(rally.thumbnailUrl)
                request.into(h.imageView)
                h.textView.text = rally.title ?: ""
                h.itemView.setOnClickListener(
                    ClickHandler(12, this, rally)
                )
            }
        }
    }

    /**
     * viewType is never read; kind alone chooses the layout and holder class.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (kind) {
            0 -> ImageTextViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_area_info_image_text, parent, false)
            )
            1 -> {
                val v = LayoutInflater.from(parent.context).inflate(R.layout.item_area_info_banner, parent, false)
                // id names the view being looked up, so the exception message reports the ID that
                // was missing.
                var id = R.id.image
                val img = ViewBindings.findChildViewById<ImageView>(v, R.id.image)
                if (img != null) {
                    val binding = ImageRowBinding(v as ConstraintLayout, img, 1)
                    BannerViewHolder(binding)
                } else {
                    throw NullPointerException(
                        "Missing required view with ID: ${v.getResources().getResourceName(id)}"
                    )
                }
            }
            2 -> {
                val v = LayoutInflater.from(parent.context).inflate(R.layout.item_map_spot, parent, false)
                var id = R.id.text_view
                val textView = ViewBindings.findChildViewById<TextView>(v, R.id.text_view)
                if (textView != null) {
                    val binding = LinearTextBinding(v as LinearLayout, textView, 1)
                    BindingViewHolder(binding)
                } else {
                    throw NullPointerException(
                        "Missing required view with ID: ${v.getResources().getResourceName(id)}"
                    )
                }
            }
            3 -> {
                val v = LayoutInflater.from(parent.context).inflate(R.layout.item_route_point, parent, false)
                // id is updated before each lookup, so whichever of the three views is absent is
                // the one named in the exception.
                var id = R.id.route_point_icon
                val img = ViewBindings.findChildViewById<ImageView>(v, R.id.route_point_icon)
                if (img != null) {
                    id = R.id.text_view
                    val caption = ViewBindings.findChildViewById<TextView>(v, R.id.text_view)
                    if (caption != null) {
                        id = R.id.placeholder
                        val ph = ViewBindings.findChildViewById<View>(v, R.id.placeholder)
                        if (ph != null) {
                            val binding = ImageTextBinding(
                                v as ConstraintLayout,
                                img,
                                caption,
                                ph,
                                0
                            )
                            SecondaryBindingViewHolder(binding)
                        } else {
                            throw NullPointerException(
                                "Missing required view with ID: ${v.getResources().getResourceName(id)}"
                            )
                        }
                    } else {
                        throw NullPointerException(
                            "Missing required view with ID: ${v.getResources().getResourceName(id)}"
                        )
                    }
                } else {
                    throw NullPointerException(
                        "Missing required view with ID: ${v.getResources().getResourceName(id)}"
                    )
                }
            }
            4 -> {
                val v = LayoutInflater.from(parent.context).inflate(R.layout.item_model_course_list, parent, false)
                // The holder receives this adapter, which the area branch of onBindViewHolder
                // later passes to ClickHandler.
                AreaViewHolder(this, v)
            }
            5 -> {
                val v = LayoutInflater.from(parent.context).inflate(R.layout.item_special_item, parent, false)
                AreaInfoItemViewHolder(v)
            }
            6 -> {
                val v = LayoutInflater.from(parent.context).inflate(R.layout.item_special_project, parent, false)
                HorizontalListViewHolder(v)
            }
            else -> {
                // Kind 7 and unknown kinds inflate the same layout as planners.
                val v = LayoutInflater.from(parent.context).inflate(R.layout.item_area_info_image_text, parent, false)
                ImageTextViewHolder(v)
            }
        }
    }
}
