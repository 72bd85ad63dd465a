/*
 * Implements two one-argument Kotlin callbacks for TicketManagementFragment, chosen by branch.
 * Branch 0 handles a back press in the fragment's WebView. Every other branch hands a WebView
 * PermissionRequest to a UiThreadTask run on the activity's UI thread. Back handling reads the
 * current path and history: it steps back past a "/settlement" page to "/eticketChange", lets
 * fragment.n() route the press to the page's sendCloseEvent() script, sends the pending page to
 * "ticketManagement" and otherwise goes back one entry. Both branches return Unit.INSTANCE.
 */
package app.ticket;

import android.app.Activity;
import android.net.Uri;
import android.webkit.PermissionRequest;
import android.webkit.WebHistoryItem;

import jp.co.norladex.elnolio.ui.ticket.TicketManagementFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.task.PostedUiTask;

import dispatch.UiThreadTask;

public final class TicketBackPressedHandler extends Lambda implements Function1 {
    final public int branch;
    final public TicketManagementFragment fragment;

    public TicketBackPressedHandler(final TicketManagementFragment fragment, final int branch) {
        // Arity 1 matches Function1. The single argument is ignored by branch 0 and cast to
        // PermissionRequest by every other branch.
        super(1);
        this.branch = branch;
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object o) {
        final Unit unit = Unit.INSTANCE;
        switch (this.branch) {
            case 0: {
                // region BackPress押下
                // 現在表示されている画面のURLを取得し、/から始まるパスを取得
                final String url = fragment.webView != null ? fragment.webView.getUrl() : null;
                final Uri uri = url != null ? Uri.parse(url) : null;
                // The path is null when there is no WebView or no URL yet. A null path matches
                // neither "/settlement" nor "/eticketChange" in the checks below.
                final String path = uri != null ? uri.getPath() : null;

                // 画面(webview)が遷移できるかを確認
                // 遷移できる場合は一つ前のページから表示
                if (fragment.webView != null && fragment.webView.canGoBack()) {
                    if (Intrinsics.areEqual(path, "/settlement")) {
                        // 戻る操作でsettlementが映らないよう、eticketChangeまで戻る
                        if (fragment.webView != null) {
                            String path1;
                            // Steps back one entry at a time and rereads the path of the current
                            // history item. The loop ends when that path equals "/eticketChange",
                            // or when canGoBack turns false, whichever comes first.
                            do {
                                if (!fragment.webView.canGoBack()) {
                                    return unit;
                                }

                                fragment.webView.goBack();
                                final WebHistoryItem currentItem = fragment.webView.copyBackForwardList().getCurrentItem();
                                final String currentUrl = currentItem != null ? currentItem.getUrl() : null;
                                final Uri currentUri = currentUrl != null ? Uri.parse(currentUrl) : null;
                                path1 = currentUri != null ? currentUri.getPath() : null;
                            } while (!Intrinsics.areEqual(path1, "/eticketChange"));
                        }
                    } else if (fragment.n()) {
                        if (fragment.webView != null) {
                            fragment.webView.loadUrl("javascript:sendCloseEvent();");
                        }
                    } else {
                        String url1 = null;
                        if (fragment.webView != null) {
                            url1 = fragment.webView.getUrl();
                        }
                        // A URL for which E6.h_2.K(url, "ticketManagement", false) is true ends
                        // the press here, with no navigation.
                        if (fragment.webView != null && url1 != null && E6.h_2.K(url1, "ticketManagement", false)) {
                            return unit;
                        }
                        final String pendingUrl = fragment.pendingUrl;
                        if (fragment.webView != null) {
                            url1 = fragment.webView.getUrl();
                        }
                        // A null pendingUrl is compared as the text "null" because of
                        // String.valueOf. The URL is read again here rather than reusing url1 from
                        // the check above.
                        if (fragment.webView != null && url1 != null && E6.h_2.K(url1, String.valueOf(pendingUrl), false)) {
                            // ticketManagementへ遷移
                            if (fragment.webView != null) {
                                // From the pending page, back goes to ticketManagement instead of
                                // stepping through history. The PostedUiTask is posted
                                // afterwards.
                                fragment.webView.evaluateJavascript("window.location.href = 'ticketManagement';", null);
                            }
                            if (fragment.webView != null) {
                                // View.post queues task 28 on the UI thread, so it runs after this
                                // handler returns.
                                fragment.webView.post(new PostedUiTask(fragment, 28));
                            }
                        } else {
                            //ページを戻る
                            Intrinsics.checkNotNull(fragment.webView);
                            fragment.webView.goBack();
                        }
                    }
                }
                return unit;
                // endregion
            }


            default: {
                // region WebViewの権限リクエストをUIスレッドで処理
                PermissionRequest request = (PermissionRequest) o;

                final Activity activity = fragment.getActivity();
                // With no attached activity the request reaches no task and nothing else happens.
                if (activity != null) {
                    activity.runOnUiThread(new UiThreadTask(7, fragment, request));
                }

                return unit;
                // endregion
            }
        }
    }
}
