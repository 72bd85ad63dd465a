/*
 * Shows a membership information form. It finds every view by hand, attaches listeners to each
 * input, and tracks the chosen prefecture code and a saved postal code. onCreateView builds the
 * binding, onViewCreated reads it to set up focus listeners, text watchers, click handlers and
 * three spinners, and onDestroyView clears it, so binding is non-null only between those two
 * callbacks. Picker results come back through onActionSelected, which writes the chosen text into
 * the form and, for prefectures, turns the name into a two-digit code through the companion. The
 * companion also decides from the required fields whether the submit button is enabled.
 */
package jp.co.norladex.elnolio.ui.login

import app.db.TaskRunner
import api.request.NumberAdapter
import app.ui.binding.MembershipBinding
import app.ui.callbacks.DispatchLambda
import app.picker.ActionListener
import app.picker.ViewUtils
import app.login.InputViewModel
import app.login.MembershipTouchListener
import app.login.MembershipClickListener
import app.login.PostalCodeFocusListener
import app.login.MembershipLazyProvider
import app.login.SpinnerSelectionListener
import app.login.MembershipTextWatcher
import app.login.SpinnerVisibilityCallback
import app.login.MembershipInformationArgs
import app.util.DualHolder
import views.ViewFinder
import androidx.navigation.NavArgsLazy
import unnamed.ClickHandler

import android.os.Bundle
import android.support.v4.media.session.b_2
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.ListPopupWindow
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.ScrollView
import android.widget.Spinner
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.Fragment

import com.google.android.material.textfield.TextInputEditText

import jp.co.norladex.elnolio.CustomSpinner
import jp.co.norladex.elnolio.domain.utils.fanship.SendEvent

/**
 * The constructor receives the same layout id that onCreateView inflates; since onCreateView is
 * overridden, the inflation actually happens there.
 */
class UpdateMembershipInformationFragment : Fragment(2131558557), ActionListener {

    /**
     * Kotlin's lazy builds the value on the first read of membershipData and reuses it afterwards;
     * the getter casts it to InputViewModel on every access.
     */
    val membershipDataLazy = lazy(MembershipLazyProvider(this, 3))
    val membershipData: InputViewModel
        get() = membershipDataLazy.value as InputViewModel
    /**
     * NavArgsLazy builds the arguments from the Bundle the provider returns on first access and
     * caches them, so later reads of viewModel do not parse the Bundle again.
     */
    val viewModelLazy = NavArgsLazy(MembershipInformationArgs::class) { MembershipLazyProvider(this, 2).invoke() as Bundle }
    val viewModel: MembershipInformationArgs
        get() = viewModelLazy.value as MembershipInformationArgs
    /**
     * Stays null until onActionSelected handles action 30, and becomes null again if the chosen
     * name is not in the prefecture list.
     */
    var prefectureCode: String? = null
    /**
     * Holds the postal code text captured in onPause; JvmField exposes it as a plain field to Java
     * callers.
     */
    @JvmField
    var savedPostalCode: String = ""
    val prefectureAdapterLazy = lazy(MembershipLazyProvider(this, 0))
    val prefectureSelectionListener = SpinnerSelectionListener(this, 0)
    val monthAdapterLazy = lazy(MembershipLazyProvider(this, 1))
    val monthSelectionListener = SpinnerSelectionListener(
        this,
        1
    )
    /**
     * Set in onCreateView and cleared in onDestroyView; every binding!! in this class must run
     * between those two points or it throws.
     */
    @JvmField var binding: MembershipBinding? = null
    val yearAdapterLazy = lazy(MembershipLazyProvider(this, 4))
    val yearSelectionListener = SpinnerSelectionListener(this, 2)

    // The spinner listeners (Java) read the three adapter lazies under these names.
    @JvmField
    val dayAdapter = prefectureAdapterLazy
    @JvmField
    val monthAdapter = monthAdapterLazy
    @JvmField
    val yearAdapter = yearAdapterLazy

    /**
     * The event is sent every time a new fragment instance is created, including when the fragment
     * is recreated.
     */
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        SendEvent.userInfoScreen.send(requireContext())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        group: ViewGroup?, bundle: Bundle?
    ): View {
        val view = inflater.inflate(2131558557, group, false)
        // Always holds the id of the lookup being attempted, so when a lookup fails the error
        // below can name the exact view.
        var missingId = 2131361999
        // Each lookup returns from the run block as soon as a view is not found, which skips
        // building the binding and falls through to the exception.
        run {
            val headingView = ViewFinder.findView<View>(view, missingId) ?: return@run
            missingId = 2131362035
            val submitButton = ViewFinder.findView<AppCompatButton>(view, missingId) ?: return@run
            missingId = 2131362078
            val firstCheckBox = ViewFinder.findView<CheckBox>(view, missingId) ?: return@run
            missingId = 2131362079
            val secondCheckBox = ViewFinder.findView<CheckBox>(view, missingId) ?: return@run
            missingId = 2131362169
            val optionalText = ViewFinder.findView<EditText>(view, missingId) ?: return@run
            missingId = 2131362171
            val confirmPasswordText = ViewFinder.findView<TextInputEditText>(view, missingId) ?: return@run
            missingId = 2131362172
            val phoneText = ViewFinder.findView<EditText>(view, missingId) ?: return@run
            missingId = 2131362175
            val lastNameKanaText = ViewFinder.findView<AppCompatEditText>(view, missingId) ?: return@run
            missingId = 2131362176
            val lastNameText = ViewFinder.findView<AppCompatEditText>(view, missingId) ?: return@run
            missingId = 2131362179
            val firstNameKanaText = ViewFinder.findView<AppCompatEditText>(view, missingId) ?: return@run
            missingId = 2131362180
            val firstNameText = ViewFinder.findView<AppCompatEditText>(view, missingId) ?: return@run
            missingId = 2131362182
            val passwordText = ViewFinder.findView<TextInputEditText>(view, missingId) ?: return@run
            missingId = 2131362183
            val zipCodeText = ViewFinder.findView<EditText>(view, missingId) ?: return@run
            missingId = 2131362185
            val addressText = ViewFinder.findView<EditText>(view, missingId) ?: return@run
            missingId = 2131362354
            ViewFinder.findView<Guideline>(view, missingId) ?: return@run
            missingId = 2131362355
            ViewFinder.findView<Guideline>(view, missingId) ?: return@run
            missingId = 2131362356
            ViewFinder.findView<Guideline>(view, missingId) ?: return@run
            missingId = 2131362576
            val imageView = ViewFinder.findView<ImageView>(view, missingId) ?: return@run
            missingId = 2131362647
            ViewFinder.findView<ConstraintLayout>(view, missingId) ?: return@run
            missingId = 2131362648
            ViewFinder.findView<ConstraintLayout>(view, missingId) ?: return@run
            missingId = 2131362649
            ViewFinder.findView<ConstraintLayout>(view, missingId) ?: return@run
            missingId = 2131362675
            val optionLayout = ViewFinder.findView<LinearLayoutCompat>(view, missingId) ?: return@run
            missingId = 2131363092
            val radioGroup = ViewFinder.findView<RadioGroup>(view, missingId) ?: return@run
            missingId = 2131363094
            ViewFinder.findView<RadioButton>(view, missingId) ?: return@run
            missingId = 2131363095
            ViewFinder.findView<RadioButton>(view, missingId) ?: return@run
            // The inflated root itself is used as the scroll view; if the root were not a
            // ScrollView, this cast would throw ClassCastException instead of the missing-view
            // error.
            val scrollView = view as ScrollView
            missingId = 2131363228
            val prefectureSpinner = ViewFinder.findView<CustomSpinner>(view, missingId) ?: return@run
            missingId = 2131363229
            val monthSpinner = ViewFinder.findView<CustomSpinner>(view, missingId) ?: return@run
            missingId = 2131363230
            val yearSpinner = ViewFinder.findView<CustomSpinner>(view, missingId) ?: return@run
            missingId = 2131363344
            ViewFinder.findView<TextView>(view, missingId) ?: return@run
            missingId = 2131363347
            val emailText = ViewFinder.findView<TextView>(view, missingId) ?: return@run
            missingId = 2131363351
            val optionText = ViewFinder.findView<TextView>(view, missingId) ?: return@run
            missingId = 2131363353
            ViewFinder.findView<TextView>(view, missingId) ?: return@run
            missingId = 2131363354
            ViewFinder.findView<TextView>(view, missingId) ?: return@run
            missingId = 2131363356
            val prefectureText = ViewFinder.findView<TextView>(view, missingId) ?: return@run
            missingId = 2131363357
            val prefectureSpinnerText = ViewFinder.findView<TextView>(view, missingId) ?: return@run
            missingId = 2131363358
            val monthSpinnerText = ViewFinder.findView<TextView>(view, missingId) ?: return@run
            missingId = 2131363359
            val yearSpinnerText = ViewFinder.findView<TextView>(view, missingId) ?: return@run
            missingId = 2131363365
            ViewFinder.findView<TextView>(view, missingId) ?: return@run
            missingId = 2131363389
            ViewFinder.findView<TextView>(view, missingId) ?: return@run
            missingId = 2131363387
            val footerText = ViewFinder.findView<TextView>(view, missingId) ?: return@run
            // The root scroll view is passed twice, once as the binding's root and once in the
            // scroll view slot.
            binding = MembershipBinding(
                scrollView,
                headingView,
                submitButton,
                firstCheckBox,
                secondCheckBox,
                optionalText,
                confirmPasswordText,
                phoneText,
                lastNameKanaText,
                lastNameText,
                firstNameKanaText,
                firstNameText,
                passwordText,
                zipCodeText,
                addressText,
                imageView,
                optionLayout,
                radioGroup,
                scrollView,
                prefectureSpinner,
                monthSpinner,
                yearSpinner,
                emailText,
                optionText,
                prefectureText,
                prefectureSpinnerText,
                monthSpinnerText,
                yearSpinnerText,
                footerText
            )
            return scrollView
        }
        // Only reached when a lookup failed; getResourceName turns the stored id into its resource
        // name for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        // Observers registered with viewLifecycleOwner are removed before super.onDestroyView so
        // none can fire while the view is being torn down.
        membershipData.liveData.removeObservers(viewLifecycleOwner)
        super.onDestroyView()
        // The binding is dropped after super returns, so the views are not kept alive while the
        // fragment waits without a view.
        binding = null
    }

    override fun onPause() {
        super.onPause()
        // onPause runs before onDestroyView, so the binding is still set here when the value is
        // captured.
        savedPostalCode = binding!!.postalCodeField.text.toString()
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        b_2.a(requireActivity().onBackPressedDispatcher, this, DispatchLambda(this, 16), 2)
        // One transformation instance is shared by both password fields so they mask their text
        // the same way.
        val method = PasswordTransformationMethod()
        binding!!.passwordText.transformationMethod = method
        binding!!.confirmPasswordText.transformationMethod = method
        // The button starts disabled; updateSubmitEnabled is what enables it, once every required
        // field has text.
        binding!!.submitButton.isEnabled = false
        // The same focus listener type is attached to ten inputs, and each instance gets the field
        // it watches plus this fragment.
        this.attachFocusListener(binding!!.lastNameText)
        this.attachFocusListener(binding!!.firstNameText)
        this.attachFocusListener(binding!!.lastNameKanaText)
        this.attachFocusListener(binding!!.firstNameKanaText)
        this.attachFocusListener(binding!!.addressText)
        this.attachFocusListener(binding!!.phoneText)
        this.attachFocusListener(binding!!.optionalText)
        this.attachFocusListener(binding!!.zipCodeText)
        this.attachFocusListener(binding!!.passwordText)
        this.attachFocusListener(binding!!.confirmPasswordText)
        // Each watcher gets a different index (0 to 10), so a single watcher class can tell which
        // field changed.
        binding!!.lastNameText.addTextChangedListener(MembershipTextWatcher(this, 2))
        binding!!.firstNameText.addTextChangedListener(MembershipTextWatcher(this, 3))
        binding!!.lastNameKanaText.addTextChangedListener(MembershipTextWatcher(this, 4))
        binding!!.firstNameKanaText.addTextChangedListener(MembershipTextWatcher(this, 5))
        binding!!.optionText.addTextChangedListener(MembershipTextWatcher(this, 6))
        binding!!.addressText.addTextChangedListener(MembershipTextWatcher(this, 7))
        binding!!.prefectureText.addTextChangedListener(MembershipTextWatcher(this, 8))
        binding!!.phoneText.addTextChangedListener(MembershipTextWatcher(this, 9))
        binding!!.zipCodeText.addTextChangedListener(MembershipTextWatcher(this, 10))
        binding!!.passwordText.addTextChangedListener(MembershipTextWatcher(this, 0))
        binding!!.confirmPasswordText.addTextChangedListener(MembershipTextWatcher(this, 1))
        binding!!.scrollView.setOnTouchListener(MembershipTouchListener(this, 0))
        val emailText = binding!!.emailText
        // The email shown comes from the navigation arguments and cannot be edited in this form.
        emailText.text = viewModel.email
        // post queues the task on the view's message queue, so it runs on the UI thread after this
        // method returns.
        emailText.post(TaskRunner(20, emailText, this))
        binding!!.optionText.setOnClickListener(MembershipClickListener(this, 0))
        binding!!.prefectureText.setOnClickListener(MembershipClickListener(this, 1))
        binding!!.optionLayout.setOnClickListener(MembershipClickListener(this, 2))
        binding!!.submitButton.setOnClickListener(ClickHandler(17, this, view))
        // Each listener's changedByUser is copied into initialized before the spinners get adapters
        // and listeners, so selection events fired while wiring them up do not affect this flag.
        yearSelectionListener.initialized = yearSelectionListener.changedByUser
        prefectureSelectionListener.initialized = prefectureSelectionListener.changedByUser
        monthSelectionListener.initialized = monthSelectionListener.changedByUser
        // Spinner keeps its dropdown in a private field; reach it to cap the dropdown height
        val popupField = Spinner::class.java.getDeclaredField("mPopup")
        // getDeclaredField throws NoSuchFieldException if the field is absent, and the cast below
        // fails if the popup is not a ListPopupWindow; the height is set in pixels.
        popupField.isAccessible = true
        (popupField.get(binding!!.prefectureSpinner) as ListPopupWindow).height = 700
        binding!!.prefectureSpinnerText.setOnClickListener(MembershipClickListener(this, 4))
        val prefectureSpinner = binding!!.prefectureSpinner
        // Visibility 4 is View.INVISIBLE. The spinner stays in the layout but cannot be seen, and
        // the click listener on its text view is set just above.
        prefectureSpinner.visibility = 4
        // Reading value here builds the prefecture adapter for the first time, because nothing
        // earlier in this method reads prefectureAdapterLazy.
        prefectureSpinner.adapter = prefectureAdapterLazy.value as NumberAdapter
        prefectureSpinner.setSpinnerEventsListener(SpinnerVisibilityCallback(prefectureSpinner, 0))
        prefectureSpinner.onItemSelectedListener = prefectureSelectionListener
        val yearPopupField = Spinner::class.java.getDeclaredField("mPopup")
        yearPopupField.isAccessible = true
        (yearPopupField.get(binding!!.yearSpinner) as ListPopupWindow).height = 700
        binding!!.yearSpinnerText.setOnClickListener(MembershipClickListener(this, 5))
        val yearSpinner = binding!!.yearSpinner
        yearSpinner.visibility = 4
        yearSpinner.adapter = yearAdapterLazy.value as NumberAdapter
        // A default year is chosen only when the copied flag is false. For example, if 1980 is the
        // 21st entry of yearRange, indexOf gives 20 and the spinner starts on that row.
        if (!yearSelectionListener.initialized) {
            yearSpinner.setSelection(InputViewModel.yearRange().indexOf(1980))
        }
        // The year spinner's events go to a DualHolder, and this method attaches no item-selected
        // listener to it, unlike the other two spinners.
        yearSpinner.setSpinnerEventsListener(DualHolder(yearSpinner, this))
        // The task runs after the current layout pass, by which time the adapter and selection set
        // above are already in place.
        yearSpinner.post(TaskRunner(19, yearSpinner, this))
        val monthPopupField = Spinner::class.java.getDeclaredField("mPopup")
        monthPopupField.isAccessible = true
        (monthPopupField.get(binding!!.monthSpinner) as ListPopupWindow).height = 700
        binding!!.monthSpinnerText.setOnClickListener(MembershipClickListener(this, 3))
        val monthSpinner = binding!!.monthSpinner
        monthSpinner.visibility = 4
        monthSpinner.adapter = monthAdapterLazy.value as NumberAdapter
        monthSpinner.setSpinnerEventsListener(SpinnerVisibilityCallback(monthSpinner, 1))
        monthSpinner.onItemSelectedListener = monthSelectionListener
    }

    /**
     * Action 20 fills optionText and action 30 fills prefectureText. Any other action changes
     * nothing, but the callback still runs.
     */
    override fun onActionSelected(action: Int, text: String, callback: Function0<*>) {
        when (action) {
            20 -> {
                val field = binding!!
                field.optionText.text = text
            }
            30 -> {
                val field2 = binding!!
                field2.prefectureText.text = text
                // The code is looked up from the displayed name. For example, if the name matches
                // the first entry of the list, the code is "01".
                prefectureCode = prefectureCodeOf(text)
            }
        }
        // The callback runs after the text is written, so it sees the updated field.
        callback.invoke()
    }

    /**
     * The listener receives both the field and this fragment, so one method wires up every input
     * the same way.
     */
    fun attachFocusListener(text: EditText) {
        text.onFocusChangeListener = PostalCodeFocusListener(text, this)
    }

    companion object {

        // The submit button is enabled only while every required field has text
        @JvmStatic
        fun updateSubmitEnabled(fragment: UpdateMembershipInformationFragment) {
            val binding = fragment.binding!!
            binding.submitButton.isEnabled =
                binding.lastNameText.text.toString().isNotEmpty() &&
                        binding.firstNameText.text.toString().isNotEmpty() &&
                        binding.lastNameKanaText.text.toString().isNotEmpty() &&
                        binding.firstNameKanaText.text.toString().isNotEmpty() &&
                        binding.optionText.text.toString().isNotEmpty() &&
                        binding.addressText.text.toString().isNotEmpty() &&
                        binding.prefectureText.text.toString().isNotEmpty() &&
                        binding.phoneText.text.toString().isNotEmpty() &&
                        binding.zipCodeText.text.toString().isNotEmpty() &&
                        binding.passwordText.text.toString().isNotEmpty() &&
                        binding.confirmPasswordText.text.toString().isNotEmpty()
        }

        // The code is the prefecture's 1-based position in the list, padded to two characters
        @JvmStatic
        fun prefectureCodeOf(name: String): String? {
            // The loop reads positions 0 to 46 of this array.
            val names = ViewUtils.PREFECTURE_NAMES
            var index = 0
            for (position in 0 until 47) {
                val value = names[position]
                // index is raised before the comparison, so a match at position 0 yields 1. A
                // match at position 12 yields 13, which padStart leaves as "13".
                ++index
                if (value == name) {
                    // padStart only adds zeros below two digits, so 5 becomes "05" while 47 stays
                    // "47".
                    return index.toString().padStart(2, '0')
                }
            }
            // Returned when no entry equals the name exactly, including for an empty string.
            return null
        }
    }

}
