/*
 * Shows one of two dialogs, picked by which constructor built it: a message with one optional
 * close button (kind 0), or a list of plan names with an action button (kind 1). The constructor
 * stores kind, text and payload. onCreateDialog reads kind to inflate the matching layout, check
 * its required child views, fill them and attach click handlers. onAttach, onActivityCreated,
 * onStart and onDestroyView branch on the same kind. The payload must keep the type its
 * constructor stored, because each branch casts it back by kind.
 */
package app.picker

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.ListView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBindings
import api.request.ClickHandler
import api.request.DispatchLambda
import app.R
import androidx.viewbinding.ViewBinding
import app.ui.binding.ListItemBinding
import app.ui.binding.TwoButtonBinding
import java.io.Serializable
import jp.co.norladex.elnolio.domain.utils.Plans

class ChoiceDialog : DialogFragment {
    /**
     * Holds the DispatchLambda given to the message constructor, or for kind 1 the target fragment
     * cast in onAttach; it is typed Any so both fit.
     */
    @JvmField var listener: Any? = null
    /**
     * Set in onCreateDialog to the binding built there and cleared in onDestroyView, so it is null
     * outside the dialog view's lifetime.
     */
    var binding: ViewBinding? = null
    /**
     * 0 for the message form and 1 for the plan list; only the constructors set it, so no other
     * value occurs and onCreateDialog's else branch is the list form.
     */
    val kind: Int
    /**
     * Either the close-button title String (kind 0) or the Array<Plans> (kind 1); both are
     * Serializable, and onCreateDialog casts it back according to kind.
     */
    @JvmField val payload:Serializable?

    constructor(kind:String?, plans: Array<Plans>) : super() {
        this.kind = 1
        // The first argument becomes text even in the list form, though the list branch of
        // onCreateDialog does not read it.
        this.text = kind
        this.payload = plans
    }

    /**
     * The message that onCreateDialog shows in kind 0.
     */
    @JvmField val text: String?

    constructor(title: String?, closeTitle: String?, listener: DispatchLambda? = null) : super() {
        this.kind = 0
        this.text = title
        this.payload = closeTitle
        this.listener = listener
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        when(kind){
            0->{
                super.onActivityCreated(savedInstanceState)
            }
            1->{
                super.onActivityCreated(savedInstanceState)
                // Makes the window as wide as the screen and 96 percent as tall, e.g. 1080 by 2000
                // pixels gives 1080 by 1920; the !! asserts require the dialog and its window to
                // exist by now.
                dialog!!.window!!.let {
                    val params = it.attributes
                    resources.displayMetrics.apply {
                        params.width = (widthPixels * 1.0).toInt()
                        params.height = (heightPixels * 0.96).toInt()
                    }
                    it.attributes = params
                }

            }
        }
    }
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A local copy of the field, so the casts below act on one value that was read once.
        val payload = payload
        when(kind) {
            0 -> {
                // Kind 0 comes only from the constructor that stores closeTitle here, so the value
                // is a String or null.
                val closeTitle = payload as String?
                val builder = Dialog(requireContext())
                val view1 = LayoutInflater.from(context)
                    .inflate(R.layout.fragment_two_button_dialog, null, false)
                // Looks up each required child in order and moves missingId forward before each
                // lookup, so if one is absent the exception names the first missing ID; when all
                // three exist it builds the binding.
                val root = run {
                    var missingId = R.id.message_view
                    val message = ViewBindings.findChildViewById<TextView>(view1, R.id.message_view)
                    if (message != null) {
                        missingId = R.id.alert_positive_view
                        val primaryButton = ViewBindings.findChildViewById<Button>(view1, R.id.alert_positive_view)
                        if (primaryButton != null) {
                            missingId = R.id.alert_negative_view
                            val secondaryButton = ViewBindings.findChildViewById<Button>(view1, R.id.alert_negative_view)
                            if (secondaryButton != null) {
                                return@run TwoButtonBinding(view1 as ConstraintLayout, message, primaryButton, secondaryButton)
                            }
                        }
                    }
                    // Reached only when one of the lookups returned null.
                    throw NullPointerException("Missing required view with ID: ".plus(
                        view1.resources.getResourceName(missingId)))
                }
                binding = root
                //ダイアログのタイトルを非表示
                builder.window?.requestFeature(Window.FEATURE_NO_TITLE)
                //FLAG_LAYOUT_IN_SCREENを解除
                builder.window?.setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                )
                //ダイアログ背景を透明にする
                builder.window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
                // The content is set after requestFeature, which Android requires before any
                // content is added. setFlags above changes only the bits in its mask, so it clears
                // FLAG_LAYOUT_IN_SCREEN and leaves the FLAG_FULLSCREEN bit as it was.
                builder.setContentView(root.root)
                root.message.text = this.text
                root.secondaryButton.apply {
                    // Shown only when closeTitle has at least one character; null or "" hides it,
                    // and then neither button is visible.
                    visibility = if (!closeTitle.isNullOrEmpty()) View.VISIBLE else View.GONE
                    text = closeTitle
                    // Index 0 identifies this button to DialogActionListener; the primary button
                    // below gets 1.
                    setOnClickListener(DialogActionListener(this@ChoiceDialog, 0))
                }
                root.primaryButton.apply {
                    // In this form the primary button is always hidden and has no text, though it
                    // still carries a listener.
                    visibility = View.GONE
                    text = null
                    setOnClickListener(DialogActionListener(this@ChoiceDialog, 1))
                }
                // Back presses and touches outside do not dismiss the dialog.
                this.isCancelable = false
                // Sets the initial window size to content width and half the screen height, e.g.
                // 2000 pixels tall gives 1000; onStart later sets the layout again.
                val height = (resources.displayMetrics.heightPixels * 0.5).toInt()
                builder.window?.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, height)
                return builder
            }
            else -> {
                val builder = Dialog(requireContext())
                val view1 =
                    LayoutInflater.from(context).inflate(R.layout.list_item_dialog, null, false)
                // The same ordered lookup as the message form, over six IDs; header_layout,
                // title_view and subtitle_view must exist but are not passed to the binding.
                val root = run {
                    var missingId = R.id.background_view
                    val backgroundView = ViewBindings.findChildViewById<View>(view1, R.id.background_view)
                    if (backgroundView != null) {
                        missingId = R.id.action_view
                        val actionView = ViewBindings.findChildViewById<Button>(view1, R.id.action_view)
                        if (actionView != null) {
                            missingId = R.id.header_layout
                            if (ViewBindings.findChildViewById<ConstraintLayout>(view1, R.id.header_layout) != null) {
                                missingId = R.id.content_view
                                val contentView = ViewBindings.findChildViewById<ListView>(view1, R.id.content_view)
                                if (contentView != null) {
                                    missingId = R.id.title_view
                                    if (ViewBindings.findChildViewById<TextView>(view1, R.id.title_view) != null) {
                                        missingId = R.id.subtitle_view
                                        if (ViewBindings.findChildViewById<TextView>(view1, R.id.subtitle_view) != null) {
                                            return@run ListItemBinding(view1 as ConstraintLayout, backgroundView as Any, actionView, contentView, 3)
                                        }
                                    }
                                }
                            }
                        }
                    }
                    throw NullPointerException("Missing required view with ID: ".plus(
                        view1.resources.getResourceName(missingId)
                    ))
                }
                this.binding = root
                //ダイアログのタイトルを非表示
                builder.window?.requestFeature(Window.FEATURE_NO_TITLE)
                //ステータスバーとアクションバーを非表示
                builder.window?.setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN
                )
                //ダイアログ背景を透明にする
                builder.window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
                // Here the setFlags mask is FLAG_FULLSCREEN itself, so the window is set
                // fullscreen; the content again goes in after requestFeature.
                builder.setContentView(root.root as ConstraintLayout)
                val contentView = root.contentView as ListView
                val actionView = root.actionView as Button
                // Kind 1 stores only an Array<Plans> in payload, so this cast matches its
                // constructor.
                val sp = (payload as Array<Plans>)
                // Copies each plan's name in array order, so list row n shows payload element n;
                // an empty array gives an empty list.
                val list: MutableList<String> = mutableListOf<String>()
                sp.forEach { list.add(it.name) }
                val adapter = ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, list)
                contentView.adapter = adapter
                contentView.onItemClickListener = PlanItemClickListener(
                    this,
                )
                actionView.setOnClickListener(
                    ClickHandler(
                        this,
                        2,
                    )
                )
                // As in the message form, back presses and outside touches do not dismiss the
                // list.
                this.isCancelable = false
                return builder
            }
        }
    }

    override fun onAttach(context: Context) {
        // Kind 0 keeps whatever listener its constructor stored.
        when(kind) {
            0 -> {
                super.onAttach(context)
            }
            1->{
                super.onAttach(requireContext())
                // Requires a target fragment that implements CustomDialogClickListener; a null
                // target or another type makes this cast throw. It fills listener for the list
                // form, whose constructor has no listener argument.
                listener = targetFragment as CustomDialogClickListener
            }
        }
    }
    override fun onDestroyView() {
        when(kind) {
            0 -> {
                super.onDestroyView()
                // Both kinds drop the binding here, because it refers to views of the destroyed
                // dialog layout.
                binding = null
            }
            1 ->{
                super.onDestroyView()
                binding = null
            }
        }
    }
    override fun onStart() {
        when(kind) {
            0 -> {
                super.onStart()
                // Runs after onCreateDialog and onActivityCreated, so this 90 percent width and
                // content height are the size in effect once shown, e.g. 1080 pixels wide gives
                // 972.
                dialog?.window?.setLayout(
                    (resources.displayMetrics.widthPixels * .9).toInt(),
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }
            1 -> {
                super.onStart()
                // The same sizing as kind 0; it replaces the 96 percent height from
                // onActivityCreated with content height.
                dialog?.window?.setLayout(
                    (resources.displayMetrics.widthPixels * .9).toInt(),
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }
        }
    }
}
