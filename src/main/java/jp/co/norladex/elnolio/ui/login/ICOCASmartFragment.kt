/*
 * Screen in MainActivity for registering or changing the user's icocaIdi. onCreateView builds
 * IcocaFormBinding only if every required view is present. onViewCreated reads the arguments,
 * swaps MainActivity's toolbars, locks its drawer and turns the response's id list into campaign
 * radio buttons. The view model and the radio listeners come from lazily built IcocaFragmentLambda
 * instances. onPause and onDestroyView undo the toolbar, keyboard, listener and drawer changes,
 * and removeFragment drops the screen, first launching a MainMenuAction call when the request code
 * is 2023.
 */
package jp.co.norladex.elnolio.ui.login

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBindings
import app.ui.binding.IcocaFormBinding
import app.login.BackPressHandler
import app.login.GlobalLayoutKeyboardListener
import app.login.IcocaClickListener
import app.login.IcocaFragmentLambda
import app.login.IcocaResultHandler
import app.login.IcocaViewModel
import jp.co.norladex.elnolio.MainActivity
import jp.co.norladex.elnolio.R
import jp.co.norladex.elnolio.domain.repository.UserInfoIcoca
import jp.co.norladex.elnolio.domain.repository.UserInfoResponse
import jp.co.norladex.elnolio.domain.utils.fanship.SendEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.ui.callbacks.DispatchLambda
import listeners.ViewClickHandler
import api.request.ApiCallCoroutine
import api.request.MainMenuAction
import app.ui.observers.ObserverAdapter as LambdaObserver

class ICOCASmartFragment : Fragment() {
    /**
     * Set in onCreateView and cleared in onPause; the binding!! calls in onViewCreated depend on
     * it still being set at that point.
     */
    @JvmField var binding: IcocaFormBinding? = null

    @JvmField var userInfoIcoca: UserInfoIcoca? = null
    var userInfoResponse: UserInfoResponse? = null
    /**
     * Read from the arguments in onViewCreated; onDestroyView uses it to decide whether
     * MainActivity's bottom navigation is hidden or shown again.
     */
    var fromReceiveTicket: Boolean = false

    /**
     * The activity's android.R.id.content view, kept so onDestroyView can remove layoutListener
     * from the same tree observer.
     */
    var contentView: View? = null
    /**
     * Overwritten from ENABLE_SKIP_BUTTON, which newInstance always sets to true.
     */
    var enableSkipButton = true
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // ADJUST_PAN pans the window instead of resizing it when the keyboard opens, and it
        // applies to the whole activity window, not just this fragment.
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        val view = inflater.inflate(R.layout.fragment_icoca_smart_entry, container, false)
        // missingId moves ahead before each lookup, so the exception names the first view the
        // layout lacks. Views that are only checked for presence (constraint_layout,
        // layout_content, radio_button, scroll_view and the three descriptions) are not stored in
        // the binding.
        var missingId = R.id.bottom_layout
        val bottomLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.bottom_layout)
        if (bottomLayout != null) {
            missingId = R.id.btn_next
            val btnNext = ViewBindings.findChildViewById<Button>(view, R.id.btn_next)
            if (btnNext != null) {
                missingId = R.id.btn_skip
                val btnSkip = ViewBindings.findChildViewById<Button>(view, R.id.btn_skip)
                if (btnSkip != null) {
                    missingId = R.id.constraint_layout
                    if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.constraint_layout) != null) {
                        missingId = R.id.edit_icoca_id
                        val editIcocaId = ViewBindings.findChildViewById<EditText>(view, R.id.edit_icoca_id)
                        if (editIcocaId != null) {
                            missingId = R.id.guideline
                            val guideline = ViewBindings.findChildViewById<Guideline>(view, R.id.guideline)
                            if (guideline != null) {
                                missingId = R.id.layout_content
                                if (ViewBindings.findChildViewById<LinearLayoutCompat>(view, R.id.layout_content) != null) {
                                    missingId = R.id.layout_title
                                    val layoutTitle = ViewBindings.findChildViewById<LinearLayout>(view, R.id.layout_title)
                                    if (layoutTitle != null) {
                                        missingId = R.id.radio_button
                                        if (ViewBindings.findChildViewById<RadioButton>(view, R.id.radio_button) != null) {
                                            missingId = R.id.radio_group_ticket
                                            val ticketGroup =
                                                ViewBindings.findChildViewById<RadioGroup>(view, R.id.radio_group_ticket)
                                            if (ticketGroup != null) {
                                                missingId = R.id.rg_campaign
                                                val campaignGroup =
                                                    ViewBindings.findChildViewById<RadioGroup>(view, R.id.rg_campaign)
                                                if (campaignGroup != null) {
                                                    missingId = R.id.scroll_view
                                                    if (ViewBindings.findChildViewById<ScrollView>(view, R.id.scroll_view) != null) {
                                                        missingId = R.id.text_description1
                                                        if (ViewBindings.findChildViewById<TextView>(view, R.id.text_description1) != null) {
                                                            missingId = R.id.text_description2
                                                            if (ViewBindings.findChildViewById<TextView>(view, R.id.text_description2) != null) {
                                                                missingId = R.id.text_description3
                                                                if (ViewBindings.findChildViewById<TextView>(view, R.id.text_description3) != null) {
                                                                    missingId = R.id.tv_unlinked
                                                                    val tvUnlinked =
                                                                        ViewBindings.findChildViewById<TextView>(view, R.id.tv_unlinked)
                                                                    if (tvUnlinked != null) {
                                                                        missingId = R.id.tv_user_id
                                                                        val tvUserId =
                                                                            ViewBindings.findChildViewById<TextView>(view, R.id.tv_user_id)
                                                                        if (tvUserId != null) {
                                                                            // The cast throws ClassCastException if the layout's
                                                                            // root is not a ConstraintLayout.
                                                                            val root = view as ConstraintLayout
                                                                            binding = IcocaFormBinding(
                                                                                root,
                                                                                bottomLayout,
                                                                                btnNext,
                                                                                btnSkip,
                                                                                editIcocaId,
                                                                                guideline,
                                                                                layoutTitle,
                                                                                ticketGroup,
                                                                                campaignGroup,
                                                                                tvUnlinked,
                                                                                tvUserId
                                                                            )
                                                                            return root
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        contentView?.viewTreeObserver?.removeOnGlobalLayoutListener(layoutListener)
        // This cast is not the safe kind used in onPause, so it throws if activity is null or is
        // not a MainActivity.
        val mainActivity = activity as MainActivity
        if (fromReceiveTicket) {
            mainActivity.hideBottomNavigation()
        } else {
            mainActivity.showBottomNavigation()
        }
        // Reverses the drawer lock set in onViewCreated.
        mainActivity.setDrawerLocked(false)
    }

    override fun onPause() {
        super.onPause()
        // Undoes the toolbar swap from onViewCreated and closes the keyboard for whichever view
        // has focus.
        val mainActivity = activity as? MainActivity ?: return
        val binding = mainActivity.mainBinding()
        binding.toolbarBottom.visibility = View.GONE
        binding.toolbarTop.visibility = View.VISIBLE
        try {
            val inputMethodManager =
                mainActivity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            mainActivity.currentFocus?.run {
                inputMethodManager.hideSoftInputFromWindow(
                    windowToken, InputMethodManager.HIDE_NOT_ALWAYS
                )
            }
        } catch (ex: Exception) {
            // A failure while hiding the keyboard is only logged, so the binding below is still
            // cleared.
            ex.printStackTrace()
        }
        // The binding is released when the fragment pauses, not when its view is destroyed;
        // onCreateView creates a new one when the view is rebuilt.
        this.binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The back callback is tied to viewLifecycleOwner, so it goes away with this view.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner, BackPressHandler(this, 1)
        )

        contentView = activity?.findViewById(android.R.id.content)
        // layoutListener runs on every global layout of the content view, for example when the
        // keyboard changes the visible area.
        contentView?.viewTreeObserver?.addOnGlobalLayoutListener(layoutListener)

        val mainActivity = activity as? MainActivity
        if (mainActivity != null) {
            val binding = mainActivity.mainBinding()
            binding.toolbarBottom.visibility = View.VISIBLE
            binding.toolbarTop.visibility = View.GONE
            binding.avatar.setOnClickListener(IcocaClickListener(this, 0))
            mainActivity.setDrawerLocked(true)
        }

        // Missing keys give null user info and false for both flags, and a false
        // ENABLE_SKIP_BUTTON hides the skip layout.
        arguments?.let { bundle ->
            userInfoIcoca = bundle.getSerializable("USER_INFO") as? UserInfoIcoca
            userInfoResponse =
                bundle.getSerializable("USER_INFO_RESPONSE") as? UserInfoResponse
            bundle.getInt("REQUEST_CODE")
            enableSkipButton = bundle.getBoolean("ENABLE_SKIP_BUTTON")
            fromReceiveTicket = bundle.getBoolean("FROM_RECEIVE_TICKET")
        }

        binding!!.apply {
            skipLayout.visibility = if (enableSkipButton) View.VISIBLE else View.GONE
            val params = guideline.layoutParams as ConstraintLayout.LayoutParams
            // Moves the guideline to 74% of its parent when the skip layout is shown and to 87%
            // when it is hidden.
            params.guidePercent = if (enableSkipButton) 0.74f else 0.87f
            guideline.layoutParams = params
        }

        getViewModel().errorEvent.observe(viewLifecycleOwner, LambdaObserver(IcocaResultHandler(this, 0), 5))
        // The first access to each lazy builds its listener, which is then cast to RadioGroup's
        // listener type.
        binding!!.campaignGroup.setOnCheckedChangeListener(campaignCheckListener.value as RadioGroup.OnCheckedChangeListener)
        binding!!.ticketGroup.setOnCheckedChangeListener(ticketCheckListener.value as RadioGroup.OnCheckedChangeListener)

        binding!!.skipLayout.apply {
            setOnClickListener(IcocaClickListener(this@ICOCASmartFragment, 1))
        }

        binding!!.next.apply {
            isAllCaps = false
            text =
                if (isIcocaUser()) getString(R.string.icoca_next) else getString(R.string.icoca_smart_enter_register)
            setOnClickListener(ViewClickHandler(14, this@ICOCASmartFragment, view))
        }

        getViewModel().isProcessing.observe(viewLifecycleOwner, LambdaObserver(IcocaResultHandler(this, 1), 5))

        val userInfoIcoca = userInfoIcoca
        val userInfoResponse = userInfoResponse

        // A user who already has an icocaIdi sees it in idText; anyone else sees the unlinked
        // notice instead.
        if (isIcocaUser()) {
            binding!!.unlinkedLayout.visibility = View.GONE
            binding!!.idText.apply {
                visibility = View.VISIBLE
                text = userInfoIcoca?.icocaIdi
            }
        } else {
            binding!!.unlinkedLayout.visibility = View.VISIBLE
            binding!!.idText.visibility = View.GONE
        }

        // A null icocaIdiList gives an empty mutable list; otherwise the ids are copied, so the
        // removal and sort below leave the response unchanged.
        val campaignList: ArrayList<String> = userInfoResponse?.icocaIdiList.let {
            if (it == null) {
                arrayListOf()
            } else {
                it.toCollection(ArrayList())
            }
        }

        campaignList.removeAll(DispatchLambda(userInfoIcoca, 15) as (String) -> Boolean)

        // When no ids remain, the title and the campaign group are both hidden and no buttons are
        // added.
        if (campaignList.isEmpty()) {
            binding!!.apply {
                titleText.visibility = View.GONE
                campaignGroup.visibility = View.GONE
            }
        } else {
            // String order, then distinct, keeping the first of each value: ["B", "A", "B"] sorts
            // to ["A", "B", "B"] and becomes ["A", "B"].
            if (campaignList.size > 1) {
                campaignList.sort()
            }

            val distinctList = campaignList.distinct()
            distinctList.forEachIndexed { index, value ->
                val radioButton = RadioButton(requireContext()).apply {
                    // Because the list is distinct, at most one button starts checked, the one
                    // equal to the user's current icocaIdi.
                    isChecked = when {
                        (userInfoIcoca?.icocaIdi == distinctList[index]) -> {
                            true
                        }

                        else -> {
                            false
                        }
                    }
                    text = value
                    background = null
                    // The button id is its index in distinctList, so a listener gets 1 as
                    // checkedId for "B" in the example above.
                    id = index
                    setButtonDrawable(R.drawable.progress_radiobutton)
                    textSize = 15f
                }
                val layoutParam = RadioGroup.LayoutParams(
                    RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    // setMargins and setPadding take raw pixels, so these gaps are not scaled for
                    // screen density.
                    setMargins(0, 50, 0, 0)
                }
                radioButton.layoutParams = layoutParam
                radioButton.setPadding(30, 0, 0, 0)
                binding!!.campaignGroup.addView(radioButton)
            }
        }
        if (isIcocaUser()) {
            // Sends a different screen event for changing an existing id than for registering a
            // new one.
            SendEvent.icocaidiregiChangeScreen.send(requireContext())
        } else {
            SendEvent.icocaidiregiScreen.send(requireContext())
        }
    }

    /**
     * A single instance, so onDestroyView removes exactly the listener that onViewCreated added.
     */
    val layoutListener = GlobalLayoutKeyboardListener(this)

    val viewModelLazy = lazy(IcocaFragmentLambda(this, 7))

    @JvmField val icocaInfoLazy = lazy(IcocaFragmentLambda(this, 2))

    val campaignCheckListener = lazy(IcocaFragmentLambda(this, 4))

    val ticketCheckListener = lazy(IcocaFragmentLambda(this, 3))

    fun getViewModel(): IcocaViewModel {
        // The lazy is untyped, so its value is cast to IcocaViewModel on each call.
        return viewModelLazy.value as IcocaViewModel
    }

    fun isIcocaUser(): Boolean {
        // True only when user info exists and its icocaIdi is neither null nor empty. This one
        // check picks the next button's text, which id views are shown and which screen event is
        // sent.
        return userInfoIcoca != null && !userInfoIcoca?.icocaIdi.isNullOrEmpty()
    }

    fun removeFragment() {
        // Does nothing when the host is not a MainActivity.
        val mainActivity = activity as? MainActivity ?: return
        // Bundle.getInt returns 0 for a missing key, so requestCode is null only when there are no
        // arguments at all, not when newInstance left REQUEST_CODE out.
        val requestCode = arguments?.getInt("REQUEST_CODE")
        if (requestCode != null) {
            // Only for 2023 is lastRequestCode cleared and the MainMenuAction call launched, on
            // the home view model's scope rather than this fragment's.
            if (requestCode == 2023) {
                mainActivity.lastRequestCode = null
                mainActivity.getHomeViewModel().viewModelScope.launch(
                    block = ApiCallCoroutine(mainActivity, MainMenuAction(mainActivity, 0), null)
                        as (suspend CoroutineScope.() -> Unit)
                )
            }
        }
        val fragmentTransaction = mainActivity.supportFragmentManager.beginTransaction()
        // commit() schedules the removal instead of running it immediately.
        fragmentTransaction.remove(this)
        fragmentTransaction.commit()
    }

    companion object {
        /**
         * The screen for a login result: the user info it carries, the login's request code, and
         * whether it came from a received ticket (which then shows its success message).
         */
        @JvmStatic
        fun newInstance(
            userInfoIcoca: UserInfoIcoca?,
            userInfoResponse: UserInfoResponse?,
            requestCode: Int?,
            fromReceiveTicket: Boolean
        ): ICOCASmartFragment {
            val fragment = ICOCASmartFragment()
            val bundle = Bundle()
            bundle.putSerializable("USER_INFO", userInfoIcoca)
            bundle.putSerializable("USER_INFO_RESPONSE", userInfoResponse)
            if (requestCode != null) {
                bundle.putInt("REQUEST_CODE", requestCode)
            }
            // ENABLE_SKIP_BUTTON is always true from here, and REQUEST_CODE is left out when
            // requestCode is null.
            bundle.putBoolean("ENABLE_SKIP_BUTTON", true)
            bundle.putBoolean("FROM_RECEIVE_TICKET", fromReceiveTicket)
            fragment.arguments = bundle
            return fragment
        }
    }
}
