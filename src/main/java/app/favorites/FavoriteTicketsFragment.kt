/*
 * Shows the user's favorite tickets as a two-column table inside a FavoriteFragment tab, with an
 * edit mode for selecting tickets. On view creation it observes the view model's messageLiveData
 * and starts a search using the user id stored in the "elnolioData" preferences. submitList turns
 * a ResultState into progress, table rows or error handling, and onResult handles another
 * ResultState stream, clearing eventLiveData's observers on success and searching again. Because
 * observers are removed after a success, each path that searches again first re-creates and
 * re-observes the LiveData when it has none. Auth failures launch LoginActivity with request code
 * 1 or 2, and onActivityResult then resumes or resets the matching LiveData, while the view
 * model's isRefreshing flag carries the edit mode shared by setEditMode, onResume and
 * updateEditVisibility.
 */
package app.favorites

import api.request.ClickHandler
import app.db.SuspendTask
import app.error.ApiErrorCode
import com.squareup.picasso.Picasso
import androidx.navigation.fragment.NavHostFragment
import app.picker.ViewUtils
import app.tasks.DispatchTask
import app.ui.binding.SettingsBinding
import app.ui.binding.TableFrameBinding
import app.web.bridge.FailureState
import app.web.bridge.InitialState
import app.web.bridge.PrefKey
import app.web.bridge.ResultState
import app.web.bridge.SuccessState
import app.web.bridge.UiUtils
import app.webview.WebUtils
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TableLayout
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBindings
import jp.co.norladex.elnolio.MainActivity
import jp.co.norladex.elnolio.R
import jp.co.norladex.elnolio.domain.repository.FavoriteTicket
import jp.co.norladex.elnolio.domain.repository.FavoriteTickets
import jp.co.norladex.elnolio.ui.login.LoginActivity
import jp.co.norladex.elnolio.ui.mypage.FavoriteFragment
import kotlinx.coroutines.launch

/**
 * Must be hosted as a child of FavoriteFragment: setEditMode and submitList cast parentFragment
 * with as, which throws otherwise, and several paths cast the activity to MainActivity.
 */
class FavoriteTicketsFragment : Fragment() {

    /**
     * Lazy holder whose initializer, TicketLambda(this, 2), runs only on the first read of value
     * and is cached afterwards.
     */
    @JvmField
    val lazyDisplayMode = lazy(TicketLambda(this, 2))

    /**
     * Holds the views of fragment_table_frame; it is set in onCreateView and cleared in
     * onDestroyView, so the !! accesses below hold only while the view exists.
     */
    @JvmField
    var binding: TableFrameBinding? = null

    /**
     * Lazily resolves the TicketSearchViewModel, with its owner and factory supplied by
     * TicketLambda producers; getViewModel reads it, so every call returns the instance kept in
     * that owner's ViewModelStore.
     */
    private val viewModelDelegate = viewModels<TicketSearchViewModel>(
        ownerProducer = TicketLambda(this, 3) as () -> androidx.lifecycle.ViewModelStoreOwner,
        factoryProducer = TicketLambda(this, 4) as () -> androidx.lifecycle.ViewModelProvider.Factory
    )

    /**
     * Resumes work after LoginActivity returns: request code 1 comes from submitList's failure
     * path and 2 from onResult's. A result code of 99 abandons the flow by detaching observers and
     * resetting the LiveData to InitialState; any other result retries the interrupted request.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            1 -> {
                if (resultCode == 99) {
                    // viewLifecycleOwner throws when there is no view, so observers are removed
                    // only while the view exists.
                    if (view != null) {
                        getViewModel().messageLiveData.removeObservers(viewLifecycleOwner)
                    }
                    getViewModel().messageLiveData.value = InitialState
                } else {
                    // Same re-observe step as in onResult, here with TicketObserver(this, 1).
                    if (!getViewModel().messageLiveData.hasObservers()) {
                        getViewModel().messageLiveData = MutableLiveData<ResultState>()
                        getViewModel().messageLiveData.observe(
                            viewLifecycleOwner,
                            TicketObserver(this, 1)
                        )
                    }
                    val vm = getViewModel()
                    val ctx = requireContext()
                    val userId =
                        ctx.applicationContext.getSharedPreferences("elnolioData", 0)
                            .getString(PrefKey.USER_ID.name, "")
                    // Retries the list search with the id stored under PrefKey.USER_ID in the
                    // "elnolioData" preferences, opened with mode 0, which is MODE_PRIVATE.
                    vm.search(userId!!)
                }
            }

            2 -> {
                if (resultCode == 99) {
                    if (view != null) {
                        getViewModel().eventLiveData.removeObservers(viewLifecycleOwner)
                    }
                    getViewModel().eventLiveData.value = InitialState
                } else {
                    if (!getViewModel().eventLiveData.hasObservers()) {
                        getViewModel().eventLiveData = MutableLiveData<ResultState>()
                        getViewModel().eventLiveData.observe(
                            viewLifecycleOwner,
                            TicketObserver(this, 2)
                        )
                    }
                    val vm = getViewModel()
                    val ctx = requireContext()
                    val userId =
                        ctx.applicationContext.getSharedPreferences("elnolioData", 0)
                            .getString(PrefKey.USER_ID.name, "")
                    // Unlike case 1, the retry runs SuspendTask with argument 4 in the view
                    // model's coroutine scope, so it is tied to the view model's lifetime and
                    // cancelled only when the view model is cleared.
                    vm.viewModelScope.launch(block = SuspendTask(vm, userId!!, 4))
                }
            }
        }
    }

    /**
     * Binds the layout by hand: each required child is looked up in turn and i records the id
     * being checked, so the exception can name the first missing view.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_table_frame, container, false)
        var i = R.id.column
        val column = ViewBindings.findChildViewById<LinearLayout>(view, R.id.column)
        if (column != null) {
            i = R.id.divider
            val divider = ViewBindings.findChildViewById<TableLayout>(view, R.id.divider)
            if (divider != null) {
                i = R.id.name
                val name = ViewBindings.findChildViewById<Button>(view, R.id.name)
                if (name != null) {
                    i = R.id.caption
                    val caption = ViewBindings.findChildViewById<TextView>(view, R.id.caption)
                    if (caption != null) {
                        i = R.id.table
                        val table = ViewBindings.findChildViewById<ScrollView>(view, R.id.table)
                        if (table != null) {
                            i = R.id.toolbar_bottom_bar
                            val toolbarBottomBar = ViewBindings.findChildViewById<View>(view, R.id.toolbar_bottom_bar)
                            if (toolbarBottomBar != null) {
                                // The layout root must be a FrameLayout, or this cast throws
                                // ClassCastException.
                                this.binding = TableFrameBinding(
                                    view as FrameLayout,
                                    column,
                                    divider,
                                    name,
                                    caption,
                                    toolbarBottomBar,
                                    2
                                )
                                return view
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; for example, if R.id.caption is absent, i
        // still holds R.id.caption and its resource name goes into the message.
        val resourceName = view.resources.getResourceName(i)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Drops the binding so views are not kept after the view is destroyed, since the fragment
     * instance itself can outlive its view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        this.binding = null
    }

    /**
     * Re-reports this tab's edit state to the parent on every resume; the as? cast skips the call
     * when the parent is not a FavoriteFragment.
     */
    override fun onResume() {
        super.onResume()
        val fragment = parentFragment as? FavoriteFragment
        if (fragment != null) {
            fragment.setTabEditMode(ContentType.TICKET, getViewModel().isRefreshing)
        }
    }

    /**
     * Wires the bottom button and the first list observer, then starts the initial search; binding
     * must already be set by onCreateView.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding!!.button.setOnClickListener(ClickHandler(this, 22))
        getViewModel().messageLiveData.observe(
            this.viewLifecycleOwner,
            TicketObserver(this, 0)
        )
        val vm = getViewModel()
        val ctx = requireContext()
        val userId = ctx.applicationContext.getSharedPreferences(
            "elnolioData",
            Context.MODE_PRIVATE
        ).getString(PrefKey.USER_ID.name, "")
        vm.search(userId!!)
    }

    /**
     * Reads the lazy delegate, creating the view model on first use.
     */
    fun getViewModel(): TicketSearchViewModel {
        return viewModelDelegate.value
    }

    /**
     * Switches the table between edit and normal mode: it refreshes the activity toolbar, walks
     * the table rows to sync each checkbox with selectedIds or clear selections, and finally
     * stores the mode in isRefreshing before updating column visibility.
     */
    fun setEditMode(isEditMode: Boolean) {
        val parentFragment = this.parentFragment as FavoriteFragment

        val activity = requireActivity()
        // Once submitList has received an empty list, isSearching is true, so getToolbarMode
        // receives false as its first argument.
        if (activity is MainActivity) {
            activity.updateButtons(
                parentFragment.getToolbarMode(
                    !getViewModel().isSearching,
                    isEditMode
                )
            )
        }

        // Tickets of the current message result; null when the value is not a SuccessState.
        val state = getViewModel().messageLiveData.value as? SuccessState
        // Index of the ticket shown in the current row's first column; each row holds up to two tickets
        var count = 0

        for (i in 0 until binding!!.table.childCount) {
            val row = SettingsBinding.bind(binding!!.table.getChildAt(i))
            // In a group_table_row, rowOne is the first column's checkbox, submitButton the
            // second's, and toolbarBottom the second column's title, which bindTicketRow fills
            // with the ticket name.
            val checkbox1 = row.rowOne as CheckBox
            val checkbox2 = row.submitButton as CheckBox
            val stampView = row.toolbarBottom as TextView

            if (isEditMode) {
                checkbox1.isChecked =
                    getViewModel().selectedIds.contains((state?.data as Array<FavoriteTickets>?)?.get(count)?.id)
                checkbox1.visibility = View.VISIBLE

                val stampText = stampView.text
                // A non-empty second title marks a row holding two tickets. Example with 3
                // tickets: row 0 checks the ids of tickets 0 and 1 and count becomes 2; row 1
                // checks ticket 2, and its empty second title leaves the second checkbox
                // untouched.
                if (stampText.isNotEmpty()) {
                    checkbox2.isChecked =
                        getViewModel().selectedIds.contains((state?.data as Array<FavoriteTickets>?)?.get(count + 1)?.id)
                    count += 2
                    checkbox2.visibility = View.VISIBLE
                }
            } else {
                checkbox1.isChecked = false
                checkbox1.visibility = View.GONE

                val stampText = stampView.text
                if (stampText.isNotEmpty()) {
                    checkbox2.isChecked = false
                    checkbox2.visibility = View.GONE
                }
                // Leaving edit mode drops every selection and then disables the button because the
                // set is empty; with no rows in the table, nothing is cleared.
                getViewModel().selectedIds.clear()
                binding!!.button.isEnabled = getViewModel().selectedIds.size > 0
            }
        }

        // isRefreshing is the shared edit-mode flag read by onResume and updateEditVisibility.
        getViewModel().isRefreshing = isEditMode
        updateEditVisibility()
    }

    /**
     * Handles results for eventLiveData requests: progress on InitialState, a fresh list search on
     * success, and login, dialog or generic error handling on failure.
     */
    fun onResult(result: ResultState) {
        if (result is InitialState) {
            (requireActivity() as MainActivity).showProgress()
            return
        }
        if (result is SuccessState) {
            // Detaches the event observer after one success, so the next event request needs a
            // re-observe, as onActivityResult's case 2 does.
            getViewModel().eventLiveData.removeObservers(viewLifecycleOwner)

            // submitList removes its observer after each success, so a new LiveData and
            // observer are needed before re-searching, or the result would go unobserved.
            if (!getViewModel().messageLiveData.hasObservers()) {
                getViewModel().messageLiveData =
                    MutableLiveData<ResultState>()
                getViewModel().messageLiveData.observe(
                    viewLifecycleOwner,
                    TicketObserver(this, 3)
                )
            }

            val vm = getViewModel()
            val userId = requireContext().applicationContext
                .getSharedPreferences("elnolioData", Context.MODE_PRIVATE)
                .getString(PrefKey.USER_ID.name, "")
            // Runs the list search again after the event request succeeds.
            vm.search(userId!!)
            return
        }
        if (result is FailureState) {
            (requireActivity() as MainActivity).hideProgress()

            val e = result.throwable
            val message = e.message

            if (message != null) {
                // parseAuthError maps the message to an ApiErrorCode; null sends the failure on to
                // the generic handling below.
                val code: ApiErrorCode? = WebUtils.parseAuthError(message)
                if (code != null) {
                    // TOKEN_EXPIRED and NOT_LOGIN send the user to log in, with request code 2,
                    // and the result is handled in onActivityResult. Every other parsed code shows
                    // a choice dialog instead.
                    if (code !in listOf(ApiErrorCode.TOKEN_EXPIRED, ApiErrorCode.NOT_LOGIN)) {
                        // context?.let skips the dialog or the login launch if the fragment is
                        // detached by the time the failure arrives.
                        context?.let { ctx ->
                            ViewUtils.showChoiceDialog(
                                ctx,
                                this.childFragmentManager,
                                code,
                                TicketLambda(this, 0)
                            )
                        }
                    } else {
                        context?.let { ctx ->
                            startActivityForResult(Intent(ctx, LoginActivity::class.java), 2)
                        }
                    }
                    // Returning here keeps handleApiError from also handling a parsed auth
                    // failure.
                    return
                }
            }
            val ctx = requireContext()
            // E_002 shows a short toast (duration 0 is LENGTH_SHORT), detaches the event observer
            // and navigates up through the parent's NavController; no return follows, so
            // handleApiError still runs for it.
            if (e.message == "E_002") {
                Toast.makeText(ctx, R.string.E_002, 0).show()
                getViewModel().eventLiveData.removeObservers(viewLifecycleOwner)
                val parentFragment1 = this.parentFragment
                if (parentFragment1 != null) {
                    NavHostFragment.findNavController(parentFragment1).navigateUp()
                }
            }
            // Generic handling for every failure not returned above, passing 2, the same number
            // this path uses for its login request.
            UiUtils.handleApiError(this, e, 2)
        }
    }

    /**
     * Renders the favorites list from a ResultState: progress on InitialState, the two-column
     * table on success, and the same failure handling as onResult but with request code 1 and
     * TicketLambda(this, 1).
     */
    fun submitList(result: ResultState) {
        if (result is InitialState) {
            (requireActivity() as MainActivity).showProgress()
            return
        }
        if (result is SuccessState) {
            getViewModel().messageLiveData.removeObservers(viewLifecycleOwner)

            // A null data array is treated as empty, which shows the caption and sets isSearching.
            val tickets = (result.data as Array<FavoriteTickets>?) ?: emptyArray()
            if (tickets.isEmpty()) {
                // isSearching is set to true here and nowhere else in this class; setEditMode
                // passes its negation to getToolbarMode.
                getViewModel().isSearching = true
                binding!!.caption.visibility = View.VISIBLE

                val parentFragment1 = this.parentFragment as FavoriteFragment
                // Toolbar changes are made only while the parent's pager shows page 0.
                if (parentFragment1.viewPager.currentItem == 0) {
                    (requireActivity() as MainActivity).updateButtons(FavoriteToolbarMode.editDisabled)
                }
            } else {
                val parentFragment1 = this.parentFragment as FavoriteFragment
                if (parentFragment1.viewPager.currentItem == 0) {
                    updateEditVisibility()
                }
            }

            // Rows are rebuilt from scratch on every success, so old rows and their listeners are
            // discarded.
            binding!!.table.removeAllViews()

            // Two tickets per table row: an even index inflates a new row, an odd index fills its second column
            var bindingRow: SettingsBinding? = null
            var idx = 0
            while (idx < tickets.size) {
                val idx1 = idx + 1
                val favTicket = tickets[idx]
                val ticket = favTicket.ticket

                // Example with 5 tickets: indexes 0, 2 and 4 inflate three rows, while 1 and 3
                // fill the second column of rows 0 and 1, leaving row 2 with one ticket.
                val rowNumber = idx % 2
                if (rowNumber != 0) {
                    // Both conditions always hold in this branch, because rowNumber can only be 1
                    // here and index 0 inflates a row before any odd index is reached.
                    if (rowNumber == 1 && bindingRow != null) {
                        val panelView = bindingRow.secondRow
                        val thumbnailView = bindingRow.emailText as ImageView
                        val stampView = bindingRow.menuView as TextView
                        val overlayView = bindingRow.summaryText
                        val labelView = bindingRow.recycler as TextView
                        val titleView = bindingRow.toolbarBottom as TextView
                        val summaryView = bindingRow.fourthRow as TextView
                        val priceView = bindingRow.leftPanel
                        val checkButton = bindingRow.submitButton as CheckBox
                        val colorView = bindingRow.phoneText

                        bindTicketRow(
                            favTicket.id,
                            ticket,
                            panelView as LinearLayout,
                            thumbnailView,
                            stampView,
                            overlayView,
                            labelView,
                            titleView,
                            summaryView,
                            priceView as TextView,
                            checkButton,
                            colorView
                        )
                    }
                } else {
                    // Inflating with the table as parent but attachToRoot false gives the row the
                    // table's layout params; addView then attaches it.
                    val inflater = LayoutInflater.from(requireContext())
                    bindingRow = SettingsBinding.bind(
                        inflater.inflate(R.layout.group_table_row, binding!!.table, false)
                    )
                    binding!!.table.addView(bindingRow.root as TableLayout)

                    val panelView = bindingRow.firstRow
                    val thumbnailView = bindingRow.avatar
                    val stampView = bindingRow.rightPanel as TextView
                    val overlayView = bindingRow.titleText
                    val labelView = bindingRow.bottomBar as TextView
                    val titleView = bindingRow.toolbarTop as TextView
                    val summaryView = bindingRow.thirdRow as TextView
                    val priceView = bindingRow.nameText
                    val checkButton = bindingRow.rowOne as CheckBox
                    val colorView = bindingRow.separator

                    bindTicketRow(
                        favTicket.id,
                        ticket,
                        panelView as LinearLayout,
                        thumbnailView,
                        stampView,
                        overlayView,
                        labelView,
                        titleView,
                        summaryView,
                        priceView as TextView,
                        checkButton,
                        colorView
                    )
                }
                idx = idx1
            }
            (requireActivity() as MainActivity).hideProgress()
            return
        }
        if (result is FailureState) {
            (requireActivity() as MainActivity).hideProgress()

            val e = result.throwable
            val message = e.message

            if (message != null) {
                val code: ApiErrorCode? = WebUtils.parseAuthError(message)
                if (code != null) {
                    if (code !in listOf(ApiErrorCode.TOKEN_EXPIRED, ApiErrorCode.NOT_LOGIN)) {
                        context?.let { ctx ->
                            ViewUtils.showChoiceDialog(
                                ctx,
                                this.childFragmentManager,
                                code,
                                TicketLambda(this, 1)
                            )
                        }
                    } else {
                        context?.let { ctx ->
                            startActivityForResult(Intent(ctx, LoginActivity::class.java), 1)
                        }
                    }
                    return
                }
            }
            // E_002 follows the same path as in onResult, but clears messageLiveData's observers
            // instead.
            val ctx = requireContext()
            if (e.message == "E_002") {
                Toast.makeText(ctx, R.string.E_002, 0).show()
                getViewModel().messageLiveData.removeObservers(viewLifecycleOwner)
                val parentFragment1 = this.parentFragment
                if (parentFragment1 != null) {
                    NavHostFragment.findNavController(parentFragment1).navigateUp()
                }
            }
            // Generic handling for the remaining failures, passing 1, the number this path uses
            // for its login request.
            UiUtils.handleApiError(this, e, 1)
        }
    }

    /**
     * Shows column and divider only in edit mode; otherwise GONE removes them from layout so they
     * take no space.
     */
    fun updateEditVisibility() {
        if (getViewModel().isRefreshing) {
            binding!!.column.visibility = View.VISIBLE
            binding!!.divider.visibility = View.VISIBLE
        } else {
            binding!!.column.visibility = View.GONE
            binding!!.divider.visibility = View.GONE
        }
    }

    /**
     * Fills one table cell with a ticket (photo, stamp, discontinued overlay, title, overview and
     * price), then wires the panel click; both columns use it because callers pass that column's
     * views.
     */
    fun bindTicketRow(
        id: String?,
        ticket: FavoriteTicket,
        panelView: LinearLayout,
        thumbnailView: ImageView,
        stampView: TextView,
        overlayView: TextView,
        labelView: TextView,
        titleView: TextView,
        summaryView: TextView,
        priceView: TextView,
        checkButton: CheckBox,
        colorView: View
    ) {
        // Picasso loads the photo asynchronously, resized to 160x120 and center-cropped, with the
        // placeholder shown until it arrives; a blank URL makes no request and leaves the view's
        // current image.
        if (!ticket.mainPhoto.isNullOrBlank()) {
            val request = Picasso.get().load(ticket.mainPhoto)
            request.resize(160, 120)
            request.centerCrop()
            request.placeholder(R.drawable.placeholder)
            request.into(thumbnailView)
        }
        thumbnailView.visibility = View.VISIBLE

        // An empty stamp hides both stamp and label; a non-empty stamp leaves the label's
        // visibility unchanged here.
        if (ticket.stamp.isNullOrEmpty()) {
            stampView.visibility = View.GONE
            labelView.visibility = View.GONE
        } else {
            stampView.visibility = View.VISIBLE
            stampView.text = ticket.stamp

            if (ticket.isDiscontinued) {
                // post queues the task on the UI thread, so it runs after this binding pass
                // returns rather than immediately.
                stampView.post(DispatchTask(stampView, labelView, ticket, 11))
            }
        }

        // colorView and overlayView are both shown only for discontinued tickets.
        if (ticket.isDiscontinued) {
            colorView.visibility = View.VISIBLE
            overlayView.visibility = View.VISIBLE
        } else {
            colorView.visibility = View.GONE
            overlayView.visibility = View.GONE
        }

        titleView.text = ticket.name
        summaryView.text = ticket.overview

        // Price has three cases: blank hides the view, a price without a discount is shown in
        // colorInformationText, and with both values UiUtils.setDiscountPriceText formats the
        // pair.
        if (ticket.price.isNullOrBlank()) {
            priceView.visibility = View.GONE
        } else if (ticket.discountPrice.isNullOrBlank()) {
            val ctx = requireContext()
            val price = ticket.price
            priceView.text = price
            priceView.setTextColor(ctx.getColor(R.color.colorInformationText))
        } else {
            UiUtils.setDiscountPriceText(
                requireContext(),
                priceView,
                ticket.price,
                ticket.discountPrice
            )
        }

        // INVISIBLE keeps the checkbox's space in the cell, unlike GONE; setEditMode later shows
        // or removes it.
        checkButton.visibility = View.INVISIBLE
        // Clicks anywhere on the panel go to FavoriteClickListener along with the checkbox, id and
        // ticket.
        panelView.setOnClickListener(
            FavoriteClickListener(this, checkButton, id, ticket, 1)
        )
    }
}
