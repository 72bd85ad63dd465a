/*
 * Shows the signed-in user's favorite coupons as a table of two-card rows and lets the user pick
 * some for deletion. onViewCreated observes the view model's list LiveData and starts a search by
 * the stored user id. submitList rebuilds the table from each successful result, and setEditMode
 * toggles the checkboxes against the view model's selectedIds. The view model holds the shared
 * state: isRefreshing is the edit flag, isSearching marks an empty list, and its LiveData holders
 * are replaced by fresh ones before a reload. Failures go through handleFailure, whose login and
 * dialog paths return through onActivityResult with request code 1 for the list and 2 for the
 * delete.
 */
package app.favorites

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
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.NavHostFragment
import androidx.viewbinding.ViewBindings
import api.request.ClickHandler
import app.db.SuspendTask
import app.error.ApiErrorCode
import app.picker.ViewUtils
import app.ui.binding.SettingsBinding
import app.ui.binding.TableFrameBinding
import app.web.bridge.FailureState
import app.web.bridge.InitialState
import app.web.bridge.PrefKey
import app.web.bridge.ResultState
import app.web.bridge.SuccessState
import app.webview.WebUtils
import com.squareup.picasso.Picasso
import jp.co.norladex.elnolio.MainActivity
import jp.co.norladex.elnolio.R
import jp.co.norladex.elnolio.domain.repository.FavoriteCoupon
import jp.co.norladex.elnolio.domain.repository.FavoriteCoupons
import jp.co.norladex.elnolio.ui.login.LoginActivity
import jp.co.norladex.elnolio.ui.mypage.FavoriteFragment
import kotlinx.coroutines.launch

/**
 * The coupons page of the favorites tabs (page 1): the user's favorite coupons two per table row,
 * with an edit mode in which a checkbox per coupon selects it for deletion. The list and the
 * delete results arrive through the view model's LiveData and go to [submitList] and [onResult]
 * (see FragmentObserver).
 */
class FavoriteCouponListFragment : Fragment() {

    /** The area view model of the activity; its selected prefecture goes into the details link. */
    @JvmField
    val lazyContent: Lazy<Any?> = lazy(FragmentLambda(this, 2) as () -> Any?)

    /**
     * Set only in onCreateView and cleared in onDestroyView, so any binding!! use outside that
     * window throws NullPointerException.
     */
    @JvmField
    var binding: TableFrameBinding? = null

    /**
     * The viewModels delegate is lazy, so the owner and factory lambdas run on the first access of
     * viewModel, not when the fragment is constructed.
     */
    val viewModel: RegionSearchViewModel by viewModels(
        ownerProducer = FragmentLambda(this, 3) as () -> ViewModelStoreOwner,
        factoryProducer = FragmentLambda(this, 4) as () -> ViewModelProvider.Factory
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated with attachToRoot false, because the fragment manager attaches the returned
        // view itself.
        val view = inflater.inflate(R.layout.fragment_table_frame, container, false)
        // Each lookup sets missingId first, so the exception names the first view not found.
        var missingId = R.id.column
        val column = ViewBindings.findChildViewById<LinearLayout>(view, R.id.column)
        if (column != null) {
            missingId = R.id.divider
            val table = ViewBindings.findChildViewById<TableLayout>(view, R.id.divider)
            if (table != null) {
                missingId = R.id.name
                val button = ViewBindings.findChildViewById<Button>(view, R.id.name)
                if (button != null) {
                    missingId = R.id.caption
                    val caption = ViewBindings.findChildViewById<TextView>(view, R.id.caption)
                    if (caption != null) {
                        missingId = R.id.table
                        // The ScrollView only has to exist; it is not passed into the binding.
                        if (ViewBindings.findChildViewById<ScrollView>(view, R.id.table) != null) {
                            missingId = R.id.toolbar_bottom_bar
                            val bottomBar = ViewBindings.findChildViewById<View>(view, R.id.toolbar_bottom_bar)
                            if (bottomBar != null) {
                                binding = TableFrameBinding(view as FrameLayout, column, table, button, caption, bottomBar, 2)
                                return view
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returned null; getResourceName turns the recorded id into a
        // resource name for the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is dropped here to stop holding the
        // destroyed view hierarchy.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // The parent's coupon tab follows the edit flag kept in the view model.
        (parentFragment as? FavoriteFragment)?.setTabEditMode(ContentType.COUPON, viewModel.isRefreshing)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding!!.button.setOnClickListener(ClickHandler(this, 20))
        // The observer is tied to the view lifecycle and registered before the search starts, so
        // it receives InitialState and then the result.
        viewModel.messageLiveData.observe(viewLifecycleOwner, FragmentObserver(this, 0))
        viewModel.search(userId())
    }

    /**
     * A missing key yields the empty string, and the search still runs with it.
     */
    private fun userId(): String =
        requireContext().applicationContext.getSharedPreferences("elnolioData", Context.MODE_PRIVATE)
            .getString(PrefKey.USER_ID.name, "") ?: ""

    /**
     * Shows or hides the checkboxes of every coupon and updates the toolbar. Leaving edit mode
     * drops every selection.
     */
    fun setEditMode(isEditMode: Boolean) {
        // Unlike onResume's safe cast, this cast throws ClassCastException if the page is not
        // hosted by FavoriteFragment.
        val parent = parentFragment as FavoriteFragment
        val activity = requireActivity()
        if (activity is MainActivity) {
            // isSearching is set once an empty list has loaded, and after that the first argument
            // is false.
            activity.updateButtons(parent.getToolbarMode(!viewModel.isSearching, isEditMode))
        }
        // These are the coupons of the last successful load, or null when the LiveData holds
        // anything else; in that case every lookup below gives a null id.
        val coupons = (viewModel.messageLiveData.value as? SuccessState)?.data as Array<FavoriteCoupons>?
        var index = 0
        val table = binding!!.table
        // Each table row holds two coupons, so the index steps by two per row: row 0 maps to
        // coupons 0 and 1, and row 2 to coupons 4 and 5.
        for (i in 0 until table.childCount) {
            val row = SettingsBinding.bind(table.getChildAt(i))
            val checkbox1 = row.rowOne as CheckBox
            val checkbox2 = row.submitButton as CheckBox
            // The second card has a title only when the row holds two coupons.
            val secondTitle = row.toolbarBottom as TextView
            if (isEditMode) {
                checkbox1.isChecked = viewModel.selectedIds.contains(coupons?.getOrNull(index)?.id)
                checkbox1.visibility = View.VISIBLE
                if (secondTitle.text.isNotEmpty()) {
                    checkbox2.isChecked = viewModel.selectedIds.contains(coupons?.getOrNull(index + 1)?.id)
                    checkbox2.visibility = View.VISIBLE
                }
                // The index advances only in edit mode, the only branch that looks coupons up.
                index += 2
            } else {
                checkbox1.isChecked = false
                checkbox1.visibility = View.GONE
                if (secondTitle.text.isNotEmpty()) {
                    checkbox2.isChecked = false
                    checkbox2.visibility = View.GONE
                }
                viewModel.selectedIds.clear()
                binding!!.button.isEnabled = false
            }
        }
        // Stored after the loop because updateEditVisibility reads this flag; onResume also reads
        // it to restore the parent tab's edit state.
        viewModel.isRefreshing = isEditMode
        updateEditVisibility()
    }

    /** The delete bar is shown only in edit mode. */
    fun updateEditVisibility() {
        val visibility = if (viewModel.isRefreshing) View.VISIBLE else View.GONE
        binding!!.column.visibility = visibility
        binding!!.divider.visibility = visibility
    }

    /** Renders the loaded coupons; the observer is removed after each success. */
    fun submitList(result: ResultState?) {
        when (result) {
            is InitialState -> (requireActivity() as MainActivity).showProgress()
            is SuccessState -> {
                // Once the observer is removed, later values on this LiveData go unhandled until a
                // new observer is registered, as onResult and onActivityResult do.
                viewModel.messageLiveData.removeObservers(viewLifecycleOwner)
                // A null payload is treated as an empty list.
                val coupons = (result.data as Array<FavoriteCoupons>?) ?: emptyArray()
                val parent = parentFragment as FavoriteFragment
                if (coupons.isEmpty()) {
                    // isSearching marks an empty result; setEditMode turns it into a disabled edit
                    // toolbar.
                    viewModel.isSearching = true
                    binding!!.caption.visibility = View.VISIBLE
                    // Page 1 is this coupons page, so the activity toolbar is changed only while
                    // this page is shown.
                    if (parent.viewPager.currentItem == 1) {
                        (requireActivity() as MainActivity).updateButtons(FavoriteToolbarMode.editDisabled)
                    }
                } else if (parent.viewPager.currentItem == 1) {
                    updateEditVisibility()
                }
                val table = binding!!.table
                // The table is rebuilt from scratch on every successful load, which drops the
                // earlier rows and their checkbox state.
                table.removeAllViews()
                var row: SettingsBinding? = null
                coupons.forEachIndexed { index, favorite ->
                    val coupon = favorite.ticket ?: return@forEachIndexed
                    // Even positions open a new row and fill its left card; odd positions fill the
                    // right card of the row opened before.
                    if (index % 2 == 0) {
                        row = SettingsBinding.bind(layoutInflater.inflate(R.layout.group_table_row, table, false))
                        table.addView(row!!.root)
                        val first = row!!
                        bindCouponCard(
                            favorite.id, coupon, first.firstRow as LinearLayout, first.avatar,
                            first.rightPanel as TextView, first.titleText, first.bottomBar as TextView,
                            first.toolbarTop as TextView, first.thirdRow as TextView, first.nameText as TextView,
                            first.rowOne as CheckBox, first.separator
                        )
                    } else {
                        // No row exists yet when entry 0 was skipped, so entry 1 is dropped as
                        // well.
                        val second = row ?: return@forEachIndexed
                        bindCouponCard(
                            favorite.id, coupon, second.secondRow as LinearLayout, second.emailText as ImageView,
                            second.menuView as TextView, second.summaryText, second.recycler as TextView,
                            second.toolbarBottom as TextView, second.fourthRow as TextView, second.leftPanel as TextView,
                            second.submitButton as CheckBox, second.phoneText
                        )
                    }
                }
                (requireActivity() as MainActivity).hideProgress()
            }
            is FailureState -> handleFailure(result, viewModel.messageLiveData, 1)
            else -> {}
        }
    }

    /** Handles the result of deleting the selected coupons: success reloads the list. */
    fun onResult(result: ResultState?) {
        when (result) {
            is InitialState -> (requireActivity() as MainActivity).showProgress()
            is SuccessState -> {
                viewModel.eventLiveData.removeObservers(viewLifecycleOwner)
                // The list observer was removed after its last success. A fresh LiveData is
                // created before observing again, because observing the old one would immediately
                // deliver its stale SuccessState.
                if (!viewModel.messageLiveData.hasObservers()) {
                    viewModel.messageLiveData = MutableLiveData()
                    viewModel.messageLiveData.observe(viewLifecycleOwner, FragmentObserver(this, 3))
                }
                // Reloads the list so the deleted coupons disappear from the table.
                viewModel.search(userId())
            }
            is FailureState -> handleFailure(result, viewModel.eventLiveData, 2)
            else -> {}
        }
    }

    /** Same as [onResult]; the delete button's handler observes under this name. */
    fun onEvent(result: ResultState?) = onResult(result)

    /**
     * Auth errors open the login screen (result back under requestCode) or a choice dialog; E_002
     * shows a toast and leaves the screen; every failure then goes to the common API error
     * handling.
     */
    private fun handleFailure(result: FailureState, liveData: MutableLiveData<ResultState>, requestCode: Int) {
        (requireActivity() as MainActivity).hideProgress()
        val e = result.throwable
        // A non-null code takes the auth path and returns; a null message skips that path.
        val code: ApiErrorCode? = e.message?.let { WebUtils.parseAuthError(it) }
        if (code != null) {
            // An expired token or a missing login opens the login screen, whose result returns to
            // onActivityResult with this request code.
            if (code in listOf(ApiErrorCode.TOKEN_EXPIRED, ApiErrorCode.NOT_LOGIN)) {
                // context?.let skips this when the fragment is detached.
                context?.let { startActivityForResult(Intent(it, LoginActivity::class.java), requestCode) }
            } else {
                // Other codes show a choice dialog whose callback kind is requestCode minus one,
                // so request code 1 gives kind 0 and 2 gives kind 1.
                context?.let { ViewUtils.showChoiceDialog(it, childFragmentManager, code, FragmentLambda(this, requestCode - 1)) }
            }
            return
        }
        // E_002 does not return: after the toast and leaving the screen, it still reaches the
        // common handling below.
        if (e.message == "E_002") {
            Toast.makeText(requireContext(), R.string.E_002, Toast.LENGTH_SHORT).show()
            // The observer is removed first, so no further result on this LiveData is handled
            // after leaving the screen.
            liveData.removeObservers(viewLifecycleOwner)
            parentFragment?.let { NavHostFragment.findNavController(it).navigateUp() }
        }
        app.web.bridge.UiUtils.handleApiError(this, e, requestCode)
    }

    /**
     * Request code 1 retries the list load and 2 the delete; a result of 99 (login left) drops
     * the retry and resets the LiveData.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            1 -> if (resultCode == 99) {
                // viewLifecycleOwner throws when there is no view, hence the view check.
                if (view != null) viewModel.messageLiveData.removeObservers(viewLifecycleOwner)
                // Resetting to InitialState means a later observer receives InitialState, not the
                // failure.
                viewModel.messageLiveData.value = InitialState
            } else {
                // As in onResult, a fresh LiveData is observed only when nothing observes the
                // current one, and then the list is requested again.
                if (!viewModel.messageLiveData.hasObservers()) {
                    viewModel.messageLiveData = MutableLiveData()
                    viewModel.messageLiveData.observe(viewLifecycleOwner, FragmentObserver(this, 2))
                }
                viewModel.search(userId())
            }
            2 -> if (resultCode == 99) {
                if (view != null) viewModel.eventLiveData.removeObservers(viewLifecycleOwner)
                viewModel.eventLiveData.value = InitialState
            } else {
                if (!viewModel.eventLiveData.hasObservers()) {
                    viewModel.eventLiveData = MutableLiveData()
                    viewModel.eventLiveData.observe(viewLifecycleOwner, FragmentObserver(this, 1))
                }
                val vm = viewModel
                // The delete is retried by launching SuspendTask kind 3 in the view model's scope
                // with the stored user id.
                vm.viewModelScope.launch(block = SuspendTask(vm, userId(), 3))
            }
        }
    }

    /** Fills one coupon card; coupons carry no price, so the price field stays hidden. */
    private fun bindCouponCard(
        id: String?, coupon: FavoriteCoupon, panelView: LinearLayout, thumbnailView: ImageView,
        stampView: TextView, overlayView: TextView, labelView: TextView, titleView: TextView,
        summaryView: TextView, priceView: TextView, checkButton: CheckBox, coverView: View
    ) {
        // A blank or null photo URL loads nothing and leaves whatever image the view already
        // holds; the view is made visible either way.
        if (!coupon.mainPhoto.isNullOrBlank()) {
            // resize followed by centerCrop fills a 160 by 120 bitmap, and the placeholder shows
            // while the image loads.
            Picasso.get().load(coupon.mainPhoto).resize(160, 120).centerCrop()
                .placeholder(R.drawable.placeholder).into(thumbnailView)
        }
        thumbnailView.visibility = View.VISIBLE
        // With no stamp, the label view is hidden along with the stamp.
        if (coupon.stamp.isNullOrEmpty()) {
            stampView.visibility = View.GONE
            labelView.visibility = View.GONE
        } else {
            stampView.visibility = View.VISIBLE
            stampView.text = coupon.stamp
        }
        // Discontinued coupons show both the cover and the overlay text.
        val ended = if (coupon.isDiscontinued) View.VISIBLE else View.GONE
        coverView.visibility = ended
        overlayView.visibility = ended
        titleView.text = coupon.name
        summaryView.text = coupon.overview
        priceView.visibility = View.GONE
        // INVISIBLE keeps the checkbox's space; setEditMode makes it visible in edit mode.
        checkButton.visibility = View.INVISIBLE
        // Taps on the card go to FavoriteClickListener, along with this card's checkbox, favorite
        // id and coupon.
        panelView.setOnClickListener(FavoriteClickListener(this, checkButton, id, coupon, 0))
    }
}
