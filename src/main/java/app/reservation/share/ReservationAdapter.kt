/*
 * Builds header rows for a list of ReservationItem entries, inflating a row layout on first use
 * and reusing it after that. For a new row, each required child view is looked up and gathered
 * into a HeaderBinding, which is wrapped in a ValueHolder and stored on the root's tag so that a
 * recycled convertView can return it without another lookup. Each call then sets the link icon,
 * top and left margins, region icon, title text and centerView visibility from the item at that
 * position.
 */
package app.reservation.share

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.HeaderBinding
import jp.co.norladex.elnolio.R
import androidx.viewbinding.ViewBindings

class ReservationAdapter (context : Context, private val items: List<ReservationItem>) : ArrayAdapter<ReservationItem>(context, 0, items) {

    private val inflater : LayoutInflater = LayoutInflater.from(context)

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {

        lateinit var view: HeaderBinding

        val item = items[position]
        if (convertView == null) {
            val root = inflater.inflate(2131558541, parent, false)
            // 必須のViewが見つからない場合はそのIDを例外メッセージに含める
            var missingId = 2131362571
            // Each lookup first sets missingId, so when a lookup returns null and the block yields
            // null early, missingId still holds the ID that was not found.
            view = run {
                val leftGroup = ViewBindings.findChildViewById<View>(root, 2131362571) as ImageView? ?: return@run null
                missingId = 2131362793
                val centerView = ViewBindings.findChildViewById<View>(root, 2131362793) as TextView? ?: return@run null
                missingId = 2131362910
                val rightGroup = ViewBindings.findChildViewById<View>(root, 2131362910) as ImageView? ?: return@run null
                val layout = root as ConstraintLayout
                missingId = 2131363334
                val bottomView = ViewBindings.findChildViewById<View>(root, 2131363334) as TextView? ?: return@run null
                missingId = 2131363368
                // This view is only checked for presence, and its reference is not kept in the
                // binding.
                ViewBindings.findChildViewById<View>(root, 2131363368) as LinearLayout? ?: return@run null
                missingId = 2131363569
                val topView = ViewBindings.findChildViewById<View>(root, 2131363569) ?: return@run null
                HeaderBinding(layout, leftGroup, centerView, rightGroup, bottomView, topView)
            } ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(missingId))
            view.root.tag = ValueHolder(view)
        } else {
            view = (convertView.tag as ValueHolder).state
        }

        val regionImage = item.iconRes
        val drawableId = R.drawable.ic_link_29221c

        val drawableLinkId = R.drawable.ic_detail_2922a9

        // A non-blank link shows the link drawable, and a blank link shows the detail drawable.
        if (!item.link.isBlank())
            (view.rightGroup as ImageView).setImageDrawable(context.getDrawable(drawableId))
        else
            (view.rightGroup as ImageView).setImageDrawable(context.getDrawable(drawableLinkId))

        val region = item.service
        val headerText = region.title
        // One specific title gets a 21dp top margin and every other title gets 8dp, and
        // applyDimension converts dp to pixels by screen density, so at a density of 2.0 the
        // values become 42 and 16 pixels.
        val topViewTopMargin = if (headerText == "エクスプレス予約・スマートEX") TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 21f, context.resources.displayMetrics).toInt()
        else TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 8f, context.resources.displayMetrics).toInt()

        val topViewLeftMargin = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 16f, context.resources.displayMetrics).toInt()

        // layoutParamsを初期化する際に渡されたView(CL)のサブクラスに合わせてLPのサブクラスを用意する必要がある
        val topViewLayoutParams = view.topView.layoutParams as ConstraintLayout.LayoutParams
        topViewLayoutParams.setMargins(topViewLeftMargin, topViewTopMargin, 0, 0)
        // Assigning layoutParams again makes the view lay out with the new margins, and because
        // rows are reused both margins are set on every call.
        view.topView.layoutParams = topViewLayoutParams

        // The region image is set only when iconRes is not null.
        if (regionImage != null) (view.leftGroup as ImageView).setImageResource(regionImage.toInt())
        // centerView is visible only for the same special title and is GONE otherwise, so it takes
        // no space in the other rows.
        view.centerView.visibility = if (headerText == "エクスプレス予約・スマートEX") View.VISIBLE else View.GONE
        (view.bottomView as TextView).text = headerText

        return view.root
    }
}
