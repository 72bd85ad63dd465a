/*
 * Runs one of three small UI or notification jobs, chosen by index, from whatever thread it is
 * posted to. Each constructor stores its inputs in the shared untyped fields field, arg and args,
 * and run() casts them back according to index. Index 0 saves a preference flag and sets or clears
 * the notification delegate, then always completes the given task. Index 1 and every other value
 * keep MainActivity's navigation icon, drawer lock, back flag and pull-to-refresh in step with a
 * web view's history and current URL. The casts in run() are unchecked, so index and the stored
 * objects must agree.
 */
package com.google.firebase.messaging

import android.app.NotificationManager
import android.content.Context
import android.os.Binder
import android.view.View
import android.webkit.WebView
import androidx.fragment.app.w_2
import jp.co.norladex.elnolio.MainActivity
import jp.co.norladex.elnolio.ui.custom.CustomWebView
import jp.co.norladex.elnolio.ui.ticket.TicketManagementFragment
import jp.co.norladex.elnolio.ui.web.TransitionFragment
import com.google.android.gms.tasks.TaskCompletionSource

class q_2 : Runnable {
    val arg: Any

    val field: Any
    /**
     * Picks the branch in run(): 0 for the notification delegate, 1 for the ticket management
     * toolbar, and any other value for the transition page.
     */
    val index: Int

    val args: Boolean

    /**
     * Always stores index 0, so run() takes the notification branch, and canNavigate decides
     * whether the delegate is set or cleared.
     */
    constructor(context: Context, canNavigate: Boolean, tokenCallback: TaskCompletionSource<Void?>) {
        index = 0
        field = context
        args = canNavigate
        arg = tokenCallback
    }

    /**
     * run() treats index 1 as a TicketManagementFragment and any other value as a
     * TransitionFragment, so the objects passed here must have those types or the casts throw
     * ClassCastException.
     */
    constructor(fragment: w_2, webView: WebView, canGoBack: Boolean, index: Int) {
        this.index = index
        field = fragment
        arg = webView
        args = canGoBack
    }

    override fun run() {
        when (index) {
            0 -> {
                val context = field as Context
                val tokenCallback = arg as TaskCompletionSource<Void?>
                try {
                    // Only the app's own process may change the notification delegate
                    if (Binder.getCallingUid() != context.applicationInfo.uid) {
                        context.packageName
                    } else {
                        val editor = context.getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE).edit()
                        editor.putBoolean("proxy_notification_initialized", true)
                        editor.apply()
                        val notificationManager = context.getSystemService(NotificationManager::class.java)
                        // When true, the Google Play services package becomes the delegate; when
                        // false, the delegate is cleared only if that package holds it now, so a
                        // delegate set by anything else is left alone.
                        if (args) {
                            notificationManager.setNotificationDelegate("com.google.android.gms")
                        } else if ("com.google.android.gms" == notificationManager.notificationDelegate) {
                            notificationManager.setNotificationDelegate(null)
                        }
                    }
                } finally {
                    // Because this is in finally, a caller waiting on the task is released even if
                    // a preference or system call throws; the result is null because the task is
                    // typed Void.
                    tokenCallback.setResult(null)
                }
                return
            }
            1 -> {
                val fragment = field as TicketManagementFragment
                val view = arg as WebView
                // Only an attached, resumed, visible fragment that is not being removed touches
                // the activity; otherwise run() changes nothing.
                if (fragment.isAdded && fragment.isResumed && fragment.isVisible && !fragment.isHidden && !fragment.isRemoving) {
                    // A null URL also passes this test, because the let yields null and null is
                    // not true.
                    if (view.canGoBack() &&
                        fragment.webView?.url?.let { it.contains("ticketManagement", false) } != true
                    ) {
                        (fragment.r() as? MainActivity)?.webCanGoBack = args
                        if (args) {
                            // Show the back arrow while the web view has history
                            val toolbar = (fragment.f0() as MainActivity).toolbarBinding().toolbar
                            if (fragment.r() is MainActivity) {
                                toolbar.setNavigationIcon(fragment.t()?.getDrawable(2131231129))
                                (fragment.r() as MainActivity).showingMenuIcon = false
                                (fragment.r() as MainActivity).setDrawerLocked(true)
                            }
                            return
                        }
                        // With args false the back flag has just been written as false, and the
                        // toolbar goes back to its default.
                        fragment.resetToolbar()
                        return
                    }
                    (fragment.r() as? MainActivity)?.webCanGoBack = false
                    val webView = fragment.webView
                    if (webView != null) {
                        val toolbar = (fragment.f0() as MainActivity).toolbarBinding().toolbar
                        if (fragment.r() is MainActivity && !webView.canGoBack()) {
                            toolbar.setNavigationIcon(fragment.t()?.getDrawable(2131231435))
                            (fragment.r() as MainActivity).showingMenuIcon = true
                            (fragment.r() as MainActivity).setDrawerLocked(false)
                        }
                    }
                }
                return
            }
            else -> {
                val fragment = field as TransitionFragment
                val view = arg as CustomWebView
                // While navigation is blocked, the button, toolbar and refresh state stay as they
                // are.
                if (!fragment.isNavigationBlocked()) {
                    val backForwardList = view.copyBackForwardList()
                    val currentUrl = backForwardList.currentItem?.url
                    var showImageButton = false
                    // Example: if the current URL ends in a tracked path and the nearest earlier
                    // ticket page is eTicketChange, showImageButton stays false; if no earlier
                    // ticket page exists, or it is eTicketDetails, it becomes true.
                    if (TransitionFragment.trackedPaths.any { TransitionFragment.pathEndsWith(currentUrl, it) }) {
                        // Nearest earlier history entry that is one of the ticket pages
                        var previousUrl: String? = null
                        // Walks back from the entry just before the current one and skips entries
                        // with no URL.
                        for (i in backForwardList.currentIndex - 1 downTo 0) {
                            val url = backForwardList.getItemAtIndex(i)?.url ?: continue
                            if (listOf("eTicketDetails", "eTicketChange", "completionThanks")
                                    .any { TransitionFragment.pathEndsWith(url, it) }
                            ) {
                                previousUrl = url
                                break
                            }
                        }
                        showImageButton = previousUrl == null ||
                            TransitionFragment.pathEndsWith(previousUrl, "eTicketDetails")
                    }
                    (fragment.r() as? MainActivity)?.let {
                        it.mainBinding.imageButton.visibility = if (showImageButton) View.VISIBLE else View.GONE
                    }
                    // When the image button is shown, none of the URL checks below run.
                    if (showImageButton) {
                        fragment.setRefreshEnabled(false)
                        fragment.resetToolbar()
                    } else {
                        // The URL checks run in this order and the first match returns, so
                        // ticketManagement is handled before ticketList, completionThanks and
                        // routeCriteria.
                        if (fragment.webView?.url?.let { it.contains("ticketManagement", false) } == true) {
                            fragment.setRefreshEnabled(false)
                            if (fragment.webView != null) {
                                // If the host is not a MainActivity, this returns early and leaves
                                // the toolbar unchanged.
                                val activity = fragment.f0() as? MainActivity ?: return
                                activity.toolbarBinding().toolbar.setNavigationIcon(
                                    fragment.t()?.getDrawable(2131231435)
                                )
                                activity.showingMenuIcon = true
                                activity.setDrawerLocked(false)
                            }
                            return
                        }
                        if (fragment.webView?.url?.let { it.contains("ticketList", false) } == true) {
                            val history = view.copyBackForwardList()
                            // Every history entry is scanned, both before and after the current
                            // one, so a completionThanks entry anywhere in the list resets the
                            // header instead of the toolbar.
                            if ((0 until history.size).any { position ->
                                    history.getItemAtIndex(position)?.url
                                        ?.let { it.contains("completionThanks", false) } == true
                                }
                            ) {
                                fragment.setRefreshEnabled(false)
                                (fragment.r() as? MainActivity)?.resetHeader()
                                return
                            }
                        }
                        if (fragment.webView?.url?.let { it.contains("completionThanks", false) } == true) {
                            fragment.setRefreshEnabled(false)
                            val activity = fragment.f0() as? MainActivity ?: return
                            // On the completion page no navigation icon is shown and the drawer is
                            // locked.
                            activity.toolbarBinding().toolbar.setNavigationIcon(null)
                            activity.showingMenuIcon = false
                            activity.setDrawerLocked(true)
                            return
                        }
                        // routeCriteria pages keep the toolbar and refresh state they already
                        // have.
                        if (fragment.webView?.url?.let { it.contains("routeCriteria", false) } == true) {
                            return
                        }
                        // Refresh follows args only while the view has history, and with no
                        // history it is turned off whatever args says.
                        if (view.canGoBack()) {
                            fragment.setRefreshEnabled(args)
                            if (args) {
                                val activity = fragment.f0() as? MainActivity
                                if (activity != null) {
                                    activity.toolbarBinding().toolbar.setNavigationIcon(
                                        fragment.t()?.getDrawable(2131231129)
                                    )
                                    activity.showingMenuIcon = false
                                    activity.setDrawerLocked(true)
                                }
                            } else {
                                fragment.resetToolbar()
                            }
                        } else {
                            fragment.setRefreshEnabled(false)
                        }
                    }
                }
                return
            }
        }
    }
}
