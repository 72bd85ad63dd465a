/*
 * Routes one fragment's callbacks through a single invoke method whose behaviour is fixed by the
 * mode given at construction. Mode 0 stores incoming web parameters on the fragment. Mode 1
 * handles a back press by walking WebView history or the navigation back stack. Every other mode
 * renders a ResultState by toggling progress, injecting auth tokens, opening login or reporting
 * errors. All state it touches lives on the fragment and in the shared ElnolioUiUtils.counter, and
 * requireContext and requireActivity throw unless the fragment is attached when invoke runs.
 */
package app.web.transition

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentActivity
import app.picker.ViewUtils
import app.web.bridge.FailureState
import app.web.bridge.InitialState
import app.web.bridge.ResultState
import app.web.bridge.ElnolioUiUtils
import app.web.bridge.SuccessState
import app.webview.WebUtils
import jp.co.norladex.elnolio.MainActivity
import jp.co.norladex.elnolio.domain.utils.WebParameterData
import jp.co.norladex.elnolio.ui.login.LoginActivity
import jp.co.norladex.elnolio.ui.web.TransitionFragment
import androidx.navigation.fragment.NavHostFragment

/**
 * Handles the fragment's callbacks, chosen by [mode]:
 * 0 stores the web parameters, 1 handles the back press, anything else observes the result state.
 */
class TransitionEventHandler(
    private val fragment: TransitionFragment,
    private val mode: Int
) : kotlin.jvm.internal.Lambda<Unit>(1), Function1<Any?, Unit> {
    /**
     * p1 is untyped, so each mode casts it itself and an argument of the wrong type throws; mode 1
     * ignores p1 entirely.
     */
    override operator fun invoke(p1: Any?) {
        when (mode) {
            0 -> {
                // A null argument fails this non-null cast rather than clearing the stored
                // parameter.
                fragment.parameter = p1 as WebParameterData
            }
            1 -> {
                // Only the path of the current URL is compared below, so query strings do not
                // change the branch. A missing WebView or URL leaves this null, which falls
                // through to the generic branches.
                val screenData: String? = fragment.webView?.url?.let {
                    Uri.parse(it)
                }?.path
                val activity: FragmentActivity? = fragment.activity
                // While MainActivity hides its toolbar, the back press is swallowed, with no
                // history or navigation change.
                if (activity is MainActivity && (activity.mainBinding.toolbar as Toolbar).visibility == View.GONE) {
                    return
                }
                if (fragment.webView?.canGoBack() == true) {
                    when {
                        "/settlement" == screenData -> {
                            // Go back until the e-ticket user page is reached
                            val webView = fragment.webView
                            if (webView != null) {
                                // Each pass steps back one page and then reads the new current
                                // entry. It stops at the first /eticketUser page, or returns once
                                // history runs out. For example, history A, /eticketUser, B,
                                // /settlement goes back twice.
                                do {
                                    if (!webView.canGoBack()) {
                                        return
                                    }
                                    webView.goBack()
                                    val currentPath = webView.copyBackForwardList().currentItem?.url?.let {
                                        Uri.parse(it)
                                    }?.path
                                } while ("/eticketUser" != currentPath)
                            }
                        }
                        // The match is case-sensitive and anywhere in the path. It pops the
                        // navigation stack to the fixed destination id, which is kept because
                        // inclusive is false, instead of going back in web history.
                        screenData != null && screenData.contains("completionThanks", false) -> {
                            NavHostFragment.findNavController(fragment).popBackStack(2131362863, false)
                        }
                        else -> {
                            val backForwardList = fragment.webView!!.copyBackForwardList()
                            // Skip a history entry that repeats the current page
                            if (backForwardList.size > 1 && backForwardList.currentItem?.url == backForwardList.getItemAtIndex(backForwardList.currentIndex - 1).url) {
                                fragment.webView!!.goBack()
                            }
                            fragment.webView!!.goBack()
                        }
                    }
                } else {
                    when {
                        // With no web history left, the screenId argument and activity state
                        // choose the action. The checks run in order, so a screen matching an
                        // earlier case never reaches a later one.
                        fragment.arguments?.getString("screenId") == "completionThanks" -> {
                            NavHostFragment.findNavController(fragment).popBackStack(2131362863, false)
                        }
                        fragment.arguments?.getString("screenId") == "ticketManagement" -> {
                            NavHostFragment.findNavController(fragment).navigate(2131362897, null, null)
                        }
                        // The activity is finished only when it was started with a searchedType
                        // extra and this fragment manager holds exactly one back stack entry.
                        fragment.requireActivity().intent.getSerializableExtra("searchedType") != null && fragment.parentFragmentManager.backStackEntryCount == 1 -> {
                            fragment.requireActivity().finish()
                        }
                        fragment.arguments?.getString("screenId") == "routeCriteria" -> {
                            // The page's own onClickBack script performs the back step, its result
                            // is ignored, and no native navigation happens.
                            fragment.webView!!.evaluateJavascript("javascript:onClickBack();", null)
                        }
                        fragment.arguments?.getString("screenId") == "eTicketDetails" -> {
                            // ElnolioUiUtils.counter is shared state and is only decremented here
                            // when it is at least 1, so this path never drives it below zero.
                            if (ElnolioUiUtils.counter >= 1) {
                                // With two or more entries only the navigation stack pops and the
                                // counter is untouched; finishing the activity is the only case
                                // that uses up a count.
                                if (fragment.parentFragmentManager.backStackEntryCount >= 2) {
                                    NavHostFragment.findNavController(fragment).popBackStack()
                                } else {
                                    fragment.requireActivity().finish()
                                    ElnolioUiUtils.counter--
                                }
                            } else if (fragment.parentFragmentManager.backStackEntryCount >= 1) {
                                // With a zero counter, a pop happens only if at least one entry
                                // exists; otherwise the press does nothing.
                                NavHostFragment.findNavController(fragment).popBackStack()
                            }
                        }
                        else -> {
                            NavHostFragment.findNavController(fragment).popBackStack()
                        }
                    }
                }
            }
            else -> {
                // A null state throws NullPointerException here. Only Initial, Success and Failure
                // are handled, so any other ResultState subtype does nothing.
                val state = (p1 as ResultState?)!!
                when (state) {
                    is InitialState -> {
                        (fragment.activity as? MainActivity)?.showProgress()
                    }
                    is SuccessState -> {
                        // The event is set on every success, before the data flag is checked.
                        fragment.transitionModel
                            .injectTest
                            .setEvent(fragment.swagger)
                        (fragment.activity as? MainActivity)?.hideProgress()
                        // Only an explicit true injects tokens; false or null opens LoginActivity
                        // with error_code not_login.
                        if (state.data == true) {
                            // pendingRefresh decides whether injection reports back through a
                            // mode-1 TransitionFragmentCallback or runs with no callback. Both
                            // paths do nothing if the fragment has no context.
                            if (fragment.pendingRefresh) {
                                fragment.context?.let { ctx ->
                                    WebUtils.injectAuthTokens(ctx, fragment.webView, TransitionFragmentCallback(fragment, 1))
                                }
                            } else {
                                fragment.context?.let { ctx ->
                                    WebUtils.injectAuthTokens(ctx, fragment.webView, null)
                                }
                            }
                        } else {
                            val context: Context = fragment.requireContext()
                            val intent: Intent? = Intent(context, LoginActivity::class.java)
                            intent!!.putExtra("error_code", "not_login")
                            fragment.startActivity(intent)
                        }
                    }
                    is FailureState -> {
                        (fragment.activity as? MainActivity)?.hideProgress()
                        // When the message parses to an auth error, a choice dialog is shown with
                        // a mode-2 callback and the method returns, skipping the toast and
                        // handleApiError. The return happens even without a context, when no
                        // dialog appears.
                        state.throwable.message?.let { msg ->
                            WebUtils.parseAuthError(msg)?.let { request ->
                                fragment.context?.let { ctx ->
                                    ViewUtils.showChoiceDialog(ctx, fragment.childFragmentManager, request, TransitionFragmentCallback(fragment, 2))
                                }
                                return
                            }
                        }
                        val context: Context = fragment.requireContext()
                        // For E_002 a toast is shown and, if the back stack has an entry, the
                        // event is set and one pop is made. Execution then still continues to
                        // handleApiError.
                        if ("E_002" == state.throwable.message) {
                            Toast.makeText(context, 2132017639, Toast.LENGTH_SHORT).show()
                            if (fragment.parentFragmentManager.backStackEntryCount > 0) {
                                fragment.transitionModel
                                    .injectTest
                                    .setEvent(fragment.swagger)
                                NavHostFragment.findNavController(fragment).popBackStack()
                            }
                        }
                        // Runs for every failure whose message did not parse as an auth error,
                        // E_002 included.
                        ElnolioUiUtils.handleApiError(fragment, state.throwable, 1)
                    }
                }
            }
        }
    }
}
