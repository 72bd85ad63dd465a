/*
 * Dispatches one UI action chosen by an integer selector: going back in a web view or the
 * navigation stack, running a JavaScript function in a ticket page, or opening a web view
 * activity. The holder's fragment is read only when invoke() runs. Each numbered case checks the
 * fragment's type first, so a mismatched fragment makes the call a no-op. The fallback case checks
 * no type and calls requireContext(), so the fragment must be attached by then.
 */
package app.web.bridge

import android.content.Intent
import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import app.task.PostedUiTask
import jp.co.norladex.elnolio.MainActivity
import jp.co.norladex.elnolio.R
import jp.co.norladex.elnolio.ui.mypage.MypageWebViewActivity
import jp.co.norladex.elnolio.ui.ticket.TicketManagementFragment
import jp.co.norladex.elnolio.ui.ticket.TicketReceiveFragment
import jp.co.norladex.elnolio.ui.web.TransitionFragment
import kotlin.jvm.internal.Lambda

/**
 * Runs one of several web view or navigation actions on the holder's fragment,
 * chosen by [caseIndex].
 */
class FragmentActionLambda(
    val holder: WebBridge,
    val caseIndex: Int
) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        // Any caseIndex outside 0 to 5, negatives included, reaches the else branch.
        when (caseIndex) {
            0 -> {
                // The safe cast means case 0 does nothing unless the fragment is a
                // TransitionFragment.
                val transitionFragment = holder.fragment as? TransitionFragment
                if (transitionFragment != null) {
                    val webView = transitionFragment.webView
                    // Web view history is used first; only when there is no page to go back to
                    // does it fall through to popBackStack().
                    if (webView != null && webView.canGoBack()) {
                        transitionFragment.webView!!.goBack()
                    } else {
                        NavHostFragment.findNavController(transitionFragment).popBackStack()
                    }
                }
            }
            1 -> {
                val ticketReceiveFragment = holder.fragment
                if (ticketReceiveFragment is TicketReceiveFragment) {
                    // The script is queued on this web view before navigate() moves away from the
                    // fragment.
                    ticketReceiveFragment.webView.loadUrl("javascript:sendReceivedTicketEvent();")
                    (ticketReceiveFragment.activity as MainActivity).navigationCount = 0
                    // runOnUiThread runs the task at once when already on the UI thread and posts
                    // it otherwise; nothing runs if the activity is null.
                    ticketReceiveFragment.activity?.runOnUiThread(PostedUiTask(ticketReceiveFragment, 29))
                    val navController = NavHostFragment.findNavController(ticketReceiveFragment)
                    val bundle = Bundle()
                    // All string arguments are null and isTransferredTicket is false, so the
                    // completion destination gets these keys without any ticket details.
                    bundle.putString("serialNumber", null)
                    bundle.putString("purchaseId", null)
                    bundle.putBoolean("isTransferredTicket", false)
                    bundle.putString("ticketName", null)
                    bundle.putString("activePeriodEnd", null)
                    navController.navigate(R.id.action_to_ticketReceiveComplete, bundle, null)
                }
            }
            2 -> {
                val ticketManagementFragment = holder.fragment
                if (ticketManagementFragment is TicketManagementFragment) {
                    // Cases 2 to 5 use webView?., so a missing web view skips the script without
                    // error.
                    ticketManagementFragment.webView?.loadUrl("javascript:submitReturnTicket();")
                }
            }
            3 -> {
                val ticketManagementFragment = holder.fragment
                if (ticketManagementFragment is TicketManagementFragment) {
                    // Cases 3 and 5 load the same script.
                    ticketManagementFragment.webView?.loadUrl("javascript:sendEventCancel();")
                }
            }
            4 -> {
                val ticketManagementFragment = holder.fragment
                if (ticketManagementFragment is TicketManagementFragment) {
                    ticketManagementFragment.webView?.loadUrl("javascript:submitCancelTicket();")
                }
            }
            5 -> {
                val ticketManagementFragment = holder.fragment
                if (ticketManagementFragment is TicketManagementFragment) {
                    ticketManagementFragment.webView?.loadUrl("javascript:sendEventCancel();")
                }
            }
            else -> {
                val fragment = holder.fragment
                val intent = Intent(fragment.requireContext(), MypageWebViewActivity::class.java)
                // The title goes in as a raw resource id integer and the page address as a string
                // extra under "urlKey".
                intent.putExtra("titleId", 2132017843)
                intent.putExtra("urlKey", "https://terms.example/contents/terms.html")
                // requireContext() above throws if the fragment has no context, while activity?.
                // here only skips the launch when the activity is null.
                fragment.activity?.startActivity(intent)
            }
        }
    }
}
