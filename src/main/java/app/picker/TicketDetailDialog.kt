/*
 * Builds a completion dialog from a JSON string in the fragment arguments, showing a photo, name,
 * overview, purchase rows, periods, amounts, points and a horizontal recommendation list.
 * onCreateDialog does all the work in one pass: it sets up a borderless window, parses "paramsKey"
 * into locals, inflates the layout and checks every required child view, then fills or hides each
 * row. The "idKey" argument picks the heading text and which total field and label are used.
 * Recommendation taps go to the listener taken from the target fragment in onAttach, which also
 * receives dismiss so it can close the dialog.
 */
package app.picker

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.R
import com.squareup.picasso.Picasso
import app.ui.binding.SettingsBinding
import app.web.bridge.UiUtils
import okhttp3.internal.toImmutableList
import org.json.JSONArray
import org.json.JSONObject

/**
 * チケット変更完了・払戻完了などに表示する詳細ダイアログ
 */
class TicketDetailDialog : DialogFragment() {

    /**
     * Assigned in onAttach by casting targetFragment, so the target fragment must implement
     * CustomDialogClickListener or that cast throws ClassCastException; the recommendation
     * callback reads it later.
     */
    lateinit var clickListener: CustomDialogClickListener

    /**
     * Holds the checked views from onCreateDialog until onDestroyView, where it is cleared so the
     * views are not held after the dialog's views are gone; being nullable, the fill code reaches
     * it through ?. calls.
     */
    var binding: SettingsBinding? = null

    override fun onAttach(context: Context) {
        super.onAttach(requireContext())

        // onAttach runs before onCreateDialog, so clickListener is initialised by the time the
        // recommendation callback captures it.
        clickListener = targetFragment as CustomDialogClickListener
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onStart() {
        super.onStart()

        // ダイアログのウィンドウサイズを画面幅の90%に設定
        val window = dialog?.window
        // Example: on a screen 1080 px wide this gives a width of 972 px, while the height wraps
        // the content.
        window?.setLayout((resources.displayMetrics.widthPixels * 0.90).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext())
        dialog.setCanceledOnTouchOutside(true)

        val window = dialog.window
        window?.let {
            // requestFeature has to come before setContentView further down; Android throws if
            // features are requested after content is added.
            it.requestFeature(Window.FEATURE_NO_TITLE)
            it.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
            )
            // A transparent window background leaves only the layout's own background visible
            // around the content.
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        // Filled from the "購入数" array further down; if it stays empty, firstRow is hidden.
        var purchaseList: Array<String> = arrayOf()

        // With no arguments the code falls back to an empty object, so every field below keeps its
        // default.
        val jsonObject = arguments?.let {
            JSONObject(it.getString("paramsKey", ""))
        } ?: JSONObject()

        val mainPhoto = if (jsonObject.has("mainPhoto")) jsonObject.optString("mainPhoto") else ""
        val name = if (jsonObject.has("name")) jsonObject.optString("name") else ""
        val overview = if (jsonObject.has("overview")) jsonObject.optString("overview") else ""
        val voucher = if (jsonObject.has("voucher")) jsonObject.optString("voucher") else ""

        val purchaseInfo = if (jsonObject.has("purchaseInfo")) {
            jsonObject.getJSONObject("purchaseInfo")
        } else null

        // usageDate stays null unless the key exists, and null is what hides rightPanel; the other
        // fields here default to "" and are hidden by isNotEmpty checks.
        var usageDate: String? = null
        var usageType = ""
        var validPeriod = ""
        var usagePeriod = ""
        var jsonArray: JSONArray? = null
        var remainingCount = ""

        // Read only when purchaseInfo exists; getJSONArray throws JSONException if "購入数" is
        // present but is not an array.
        purchaseInfo?.let {
            usageDate = if (it.has("利用日")) it.optString("利用日") else null
            usageType = if (it.has("利用種別")) it.optString("利用種別") else ""
            validPeriod = if (it.has("有効期間")) it.optString("有効期間") else ""
            usagePeriod = if (it.has("利用期間")) it.optString("利用期間") else ""
            jsonArray = if (it.has("購入数")) it.getJSONArray("購入数") else null
            remainingCount = if (it.has("残り枚数")) it.optString("残り枚数") else ""
        }

        // Amounts default to "" and are hidden when empty, while point fields default to null and
        // their rows are made visible only when non-null.
        var receiptAmount: String? = ""
        var refundAmount: String? = ""
        var totalAmount: String? = ""
        var feeTotal: String? = ""
        var returnedPointsDiff: String? = null
        var totalUsedPoints: String? = null
        var usedPointsDiff: String? = null
        var totalPointsFee: String? = null

        if (jsonObject.has("receiptAmountInfo")) {
            val receiptInfo = jsonObject.optJSONObject("receiptAmountInfo")

            if (receiptInfo != null) {
                receiptAmount = receiptInfo.optString("領収額（差引）")
                refundAmount = receiptInfo.optString("返金額（差引）")

                // "changeCompletion" reads "総領収額", and any other idKey reads "総領収額（手数料）"; the same
                // check on the total row picks the matching label.
                totalAmount = if (arguments?.getString("idKey", "") == "changeCompletion") {
                    receiptInfo.optString("総領収額")
                } else {
                    receiptInfo.optString("総領収額（手数料）")
                }

                feeTotal = receiptInfo.optString("手数料（累計）")

                // The has() checks keep absent keys null, so those rows are never touched; a key
                // holding an empty string still counts as present.
                usedPointsDiff = if (receiptInfo.has("利用ポイント数（差引）")) receiptInfo.optString("利用ポイント数（差引）") else null
                totalUsedPoints = if (receiptInfo.has("総利用ポイント数")) receiptInfo.optString("総利用ポイント数") else null
                returnedPointsDiff = if (receiptInfo.has("返却ポイント数（差引）")) receiptInfo.optString("返却ポイント数（差引）") else null
                totalPointsFee = if (receiptInfo.has("総利用ポイント数（手数料）")) receiptInfo.optString("総利用ポイント数（手数料）") else null
            }
        }

        jsonArray?.let {
            for (i in 0 until it.length()) {
                // Elements are read in order with getString, so the first element becomes the row
                // that carries the ticket-type label.
                purchaseList += it.getString(i)
            }
        }

        val recommendArray = if (jsonObject.has("recommend")) {
            jsonObject.getJSONArray("recommend")
        } else null

        // Each element is read with getJSONObject, so a non-object entry throws JSONException.
        val recommendObjects = recommendArray?.let { array ->
            Array(array.length()) { idx -> array.getJSONObject(idx) }
        } ?: arrayOf()

        val recommendList = recommendObjects.map { obj ->
            val stamp = if (obj.has("stamp") && !obj.isNull("stamp")) obj.optString("stamp") else null
            val discountPrice = if (obj.has("discountPrice") && !obj.isNull("discountPrice")) obj.optString("discountPrice") else null
            // detailUrl takes the "id" field; any missing string field becomes "" through
            // optString.
            val detailUrl = obj.optString("id")
            val webUrl = obj.optString("url")
            val photo = obj.optString("mainPhoto")
            val objName = obj.optString("name")
            val objOverview = obj.optString("overview")
            val price = obj.optString("price")
            val ticketType = obj.optString("ticketType")
            Recommend(detailUrl, webUrl, photo, objName, objOverview, price, ticketType, stamp, discountPrice)
        }.toImmutableList()

        // An absent flag reads as false, so the paid-ticket texts and the voucher row are used by
        // default.
        val isFreeTicket = jsonObject.optBoolean("isFreeTicket")

        // レイアウトを展開し、必要なビューがすべて揃っているか確認する
        val view = layoutInflater.inflate(2131558473, null, false)
        // missingId always holds the ID being looked up, so when a lookup returns null the
        // exception names that exact resource. Lookups whose results are discarded only check that
        // the view exists, and the root must be a LinearLayout for the cast before the binding is
        // built.
        var missingId = 2131362089
        val newBinding = run bind@{
            val button = ViewBindings.findChildViewById<Button>(view, missingId) ?: return@bind null
            missingId = 2131362094
            val text1 = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@bind null
            missingId = 2131362139
            ViewBindings.findChildViewById<LinearLayout>(view, missingId) ?: return@bind null
            missingId = 2131362140
            val divider = ViewBindings.findChildViewById<View>(view, missingId) ?: return@bind null
            missingId = 2131362202
            val layout = ViewBindings.findChildViewById<LinearLayout>(view, missingId) ?: return@bind null
            missingId = 2131362998
            ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@bind null
            missingId = 2131362999
            val text2 = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@bind null
            missingId = 2131363086
            val text3 = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@bind null
            missingId = 2131363099
            val text4 = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@bind null
            missingId = 2131363100
            val text5 = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@bind null
            missingId = 2131363101
            ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@bind null
            missingId = 2131363115
            val text6 = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@bind null
            missingId = 2131363281
            val recycler = ViewBindings.findChildViewById<RecyclerView>(view, missingId) ?: return@bind null
            missingId = 2131363408
            val image = ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@bind null
            missingId = 2131363412
            val text7 = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@bind null
            missingId = 2131363443
            val text8 = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@bind null
            missingId = 2131363446
            val text9 = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@bind null
            missingId = 2131363482
            val text10 = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@bind null
            missingId = 2131363552
            val text11 = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@bind null
            missingId = 2131363553
            val text12 = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@bind null
            missingId = 2131363554
            val text13 = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@bind null
            missingId = 2131363559
            val text14 = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@bind null
            missingId = 2131363588
            val text15 = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@bind null
            val root = view as LinearLayout
            SettingsBinding(
                root, button, text1, divider, layout, text2, text3, text4, text5, text6,
                recycler, image, text7, text8, text9, text10, text11, text12, text13, text14, text15
            )
        } ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        // Set before the fill code below, which reads every view through binding.
        binding = newBinding
        dialog.setContentView(newBinding.root)

        arguments?.let {
            // Heading by idKey: "changeCompletion" uses the reservation text, "refundCompletion"
            // picks the paid or free return text from isFreeTicket, and any other value leaves it
            // blank.
            binding?.phoneText?.text = when (it.getString("idKey", "")) {
                "changeCompletion" -> resources.getString(R.string.ticket_reservation)
                "refundCompletion" -> if (!isFreeTicket) resources.getString(R.string.ticket_return) else resources.getString(R.string.free_ticket_return)
                else -> ""
            }
        }

        binding?.emailText?.text = name
        binding?.nameText?.text = overview

        // The voucher row is hidden for free tickets even when a voucher string is present.
        if (voucher.isNullOrBlank() || isFreeTicket) {
            binding?.toolbarBottom?.visibility = View.GONE
        } else {
            binding?.toolbarBottom?.text = voucher
        }

        val ticketTypeLabel = if (isFreeTicket) resources.getString(R.string.free_ticket_type) else resources.getString(R.string.paid_ticket_type)

        if (purchaseList.isEmpty()) {
            binding?.firstRow?.visibility = View.GONE
        } else {
            binding?.firstRow?.text = purchaseList.drop(1).fold("$ticketTypeLabel${purchaseList[0]}") { acc, s ->
                "$acc\n　　　　$s"
            }
        }

        // rightPanel is shown whenever the "利用日" key exists, even if its value is empty, in which
        // case only the label appears.
        usageDate?.let {
            binding?.rightPanel?.text = resources.getString(R.string.usage_date) + it
        } ?: run {
            binding?.rightPanel?.visibility = View.GONE
        }

        if (usagePeriod.isNotEmpty()) {
            binding?.menuView?.text = resources.getString(R.string.usage_period) + usagePeriod
        } else {
            binding?.menuView?.visibility = View.GONE
        }

        if (validPeriod.isNotEmpty()) {
            binding?.toolbarTop?.text = resources.getString(R.string.valid_period) + validPeriod
        } else {
            binding?.toolbarTop?.visibility = View.GONE
        }

        if (usageType.isNotEmpty()) {
            binding?.bottomBar?.text = resources.getString(R.string.usage_type) + usageType
        } else {
            binding?.bottomBar?.visibility = View.GONE
        }

        // The received amount takes priority: the refund text is used only when the received
        // amount is empty, and the row is hidden when both are empty.
        if (!receiptAmount.isNullOrEmpty()) {
            binding?.secondRow?.text = resources.getString(R.string.ticket_received_amount) + receiptAmount
        } else if (!refundAmount.isNullOrEmpty()) {
            binding?.secondRow?.text = resources.getString(R.string.ticket_unbalanced_refund) + refundAmount
        } else {
            binding?.secondRow?.visibility = View.GONE
        }

        if (!totalAmount.isNullOrEmpty()) {
            val prefix = if (arguments?.getString("idKey", "") == "changeCompletion") {
                resources.getString(R.string.unbalance_acceptance)
            } else {
                resources.getString(R.string.ticket_received_fee_included)
            }
            binding?.thirdRow?.text = prefix + totalAmount
        } else {
            binding?.thirdRow?.visibility = View.GONE
        }

        // The fee total is shown as the bare value, with no label prepended.
        if (feeTotal.isNullOrEmpty()) {
            binding?.titleText?.visibility = View.GONE
        } else {
            binding?.titleText?.text = feeTotal
        }

        if (remainingCount.isNotEmpty()) {
            // Unlike the other rows, the count goes in as a format argument of the string resource
            // instead of being appended.
            binding?.fourthRow?.text = resources.getString(R.string.remaining_ticket, remainingCount)
        } else {
            binding?.fourthRow?.visibility = View.GONE
        }

        // summaryText and leftPanel each serve two fields; when both keys are present, the later
        // blocks run last, so the returned points and the fee total are the texts left showing.
        usedPointsDiff?.let {
            binding?.summaryText?.visibility = View.VISIBLE
            binding?.summaryText?.text = resources.getString(R.string.usedPointAmount) + it
        }

        totalUsedPoints?.let {
            binding?.leftPanel?.visibility = View.VISIBLE
            binding?.leftPanel?.text = resources.getString(R.string.total_point_usage) + it
        }

        returnedPointsDiff?.let {
            binding?.summaryText?.visibility = View.VISIBLE
            binding?.summaryText?.text = resources.getString(R.string.pointReturnedAmount) + it
        }

        totalPointsFee?.let {
            binding?.leftPanel?.visibility = View.VISIBLE
            binding?.leftPanel?.text = resources.getString(R.string.total_fee) + it
        }

        val loader = Picasso.get().load(mainPhoto)
        loader.noFade()
        loader.fit()
        loader.placeholder(2131231369)
        // binding was assigned above, so !! holds here; fit() waits until avatar has been measured
        // and the placeholder shows until the image loads.
        loader.into(binding?.avatar!!)

        binding?.submitButton?.setOnClickListener { view ->
            api.request.ClickHandler(this, 5).onClick(view)
        }

        val rowOne = binding!!.rowOne
        // The recycler slot is not typed as RecyclerView in SettingsBinding, hence the cast.
        val recyclerView = binding!!.recycler as RecyclerView

        if (recommendList.isNotEmpty()) {
            UiUtils.setVisibleOrGone(rowOne, true)
            UiUtils.setVisibleOrGone(recyclerView, true)
            // Recommendations scroll horizontally in a single row.
            recyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)

            // The clicked view is ignored; the listener receives the fragment tag and a lambda
            // that dismisses this dialog, so closing is left to the listener.
            val callback: (View, String) -> Unit = { view, fragmentTag ->
                clickListener.onActionSelected(80, fragmentTag) { dismiss() }
            }

            val adapter = RecommendAdapter(this, recommendList, callback)
            recyclerView.adapter = adapter
        } else {
            UiUtils.setVisibleOrGone(rowOne, false)
            UiUtils.setVisibleOrGone(recyclerView, false)
        }

        isCancelable = false
        return dialog
    }
}

/**
 * SettingsBinding types several of its slots View or Object because its other layouts put other
 * views there; in this dialog's layout they are TextViews.
 */
private var Any.text: CharSequence?
    get() = (this as TextView).text
    set(value) {
        (this as TextView).text = value
    }

/**
 * Like text above, this casts the slot, here to View, and throws ClassCastException if the object
 * is not a View.
 */
private var Any.visibility: Int
    get() = (this as View).visibility
    set(value) {
        (this as View).visibility = value
    }
