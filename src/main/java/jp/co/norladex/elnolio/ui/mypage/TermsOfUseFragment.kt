/*
 * Shows the terms of use in a WebView, either as a read-only page or as an agreement screen,
 * depending on the boolean argument from_mypage_is. onCreate sets a home flag in the "elnolioData"
 * preferences and starts the Popinfo SDK. onActivityCreated sends an onboarding event only while
 * the tutorial flag is unset. onCreateView inflates the layout, checks every required child,
 * builds ContentBinding and loads the page. When from_mypage_is is true, the root keeps only the
 * subtitle view at full size. Otherwise the scroll listener is attached, and onResume shows the
 * title, check box and both buttons and wires one shared listener class to them.
 */
package jp.co.norladex.elnolio.ui.mypage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Button
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBindings
import app.ui.binding.ContentBinding
import jp.co.norladex.elnolio.domain.utils.fanship.SendEvent
import jp.quavalor.popinfo.sdk.Popinfo
import app.web.bridge.PrefKey
import app.favorites.TermsClickListener
import app.favorites.TermsOfUseFragmentArgs
import app.favorites.TermsScrollListener
import app.favorites.ViewModelFactory

class TermsOfUseFragment : Fragment() {
    private val args: TermsOfUseFragmentArgs by navArgs()
    @JvmField val scrollListener = TermsScrollListener(this)
    /**
     * Assigned in onCreateView and cleared in onDestroyView, so each binding!! below assumes the
     * view currently exists.
     */
    @JvmField var binding: ContentBinding? = null
    private val viewModel by lazy(ViewModelFactory.stateViewModelProvider)
    private val termsUrl = "https://app.example/contents/terms.html"

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Defaults to false, so a missing key counts as an unfinished tutorial and the onboarding
        // event is sent.
        val isTutorialComplete = requireContext().applicationContext
            .getSharedPreferences("elnolioData", 0)
            .getBoolean(PrefKey.IS_TUTORIAL_COMPLETE.name, false)

        if (!isTutorialComplete) {
            SendEvent.onboardingTermsScreen.send(requireContext())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs on every creation of the fragment; apply() writes asynchronously, so the caller
        // does not wait for the disk.
        requireContext().applicationContext.getSharedPreferences("elnolioData", 0).edit().apply {
            putBoolean(PrefKey.IS_FANSHIP_FIRST_HOME.name, true)
            apply()
        }

        Popinfo.start(requireContext())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Each lookup below throws at once, naming the missing resource, so a partial binding is
        // never built.
        val view = inflater.inflate(2131558551, container, false)
        // Reports the first required child view that the layout lacks
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val textView = ViewBindings.findChildViewById<TextView>(view, 2131362532) ?: missingView(2131362532)
        // Only checked for presence; it is not stored in the binding.
        ViewBindings.findChildViewById<FrameLayout>(view, 2131362675) ?: missingView(2131362675)
        val button = ViewBindings.findChildViewById<Button>(view, 2131363318) ?: missingView(2131363318)
        val secondButton = ViewBindings.findChildViewById<Button>(view, 2131363319) ?: missingView(2131363319)
        val checkBox = ViewBindings.findChildViewById<CheckBox>(view, 2131363320) ?: missingView(2131363320)
        val constraintLayout =
            ViewBindings.findChildViewById<ConstraintLayout>(view, 2131363321) ?: missingView(2131363321)
        val root = view as FrameLayout
        val frameLayout = ViewBindings.findChildViewById<FrameLayout>(view, 2131363323) ?: missingView(2131363323)
        val webView = ViewBindings.findChildViewById<WebView>(view, 2131363324) ?: missingView(2131363324)
        ViewBindings.findChildViewById<TextView>(view, 2131363335) ?: missingView(2131363335)

        val binding_ = ContentBinding(root, textView, button, secondButton, checkBox, constraintLayout, frameLayout, webView)
        binding = binding_

        webView.loadUrl(termsUrl)

        // An absent bundle, a missing key or false all lead to the agreement path in the else
        // branch.
        if (arguments != null && requireArguments().containsKey("from_mypage_is") && requireArguments().getBoolean("from_mypage_is")) {
            binding_.rootLayout.apply {
                // binding was assigned just above, so the !! cannot fail here.
                val ticketView = binding!!.subtitleView
                // The view is detached first because ViewGroup.addView throws
                // IllegalStateException for a child that already has a parent.
                if (ticketView.parent != null) {
                    (ticketView.parent as ViewGroup).removeView(ticketView)
                }

                removeAllViews()
                addView(ticketView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            }

        } else {
            // Only the agreement screen tracks scrolling of the terms page.
            webView.viewTreeObserver.addOnScrollChangedListener(scrollListener)
        }

        return binding_.image
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()

        // Same test as in onCreateView, so the read-only page keeps these controls in their layout
        // state.
        if (arguments != null && requireArguments().containsKey("from_mypage_is") && requireArguments().getBoolean("from_mypage_is"))
            return

        binding!!.titleView.visibility = View.VISIBLE
        binding!!.checkBox.visibility = View.VISIBLE
        binding!!.buttonA.visibility = View.VISIBLE
        // The index selects the action inside TermsClickListener: 0 for the check box, 1 for
        // buttonB, 2 for buttonA.
        binding!!.checkBox.setOnClickListener(TermsClickListener(this,0))
        binding!!.buttonB.visibility = View.VISIBLE
        binding!!.buttonB.setOnClickListener(TermsClickListener(this,1))
        binding!!.buttonA.setOnClickListener(TermsClickListener(this,2))
    }
}
