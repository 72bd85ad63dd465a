package app.favorites;

import android.content.Intent;
import android.location.Location;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import java.util.Set;

import app.ui.binding.PanelBinding;
import app.ui.binding.ProgressBinding;
import app.web.bridge.FailureState;
import app.web.bridge.InitialState;
import app.web.bridge.ResultState;
import app.web.bridge.SuccessState;
import app.error.ApiErrorCode;
import app.picker.ViewUtils;
import app.webview.WebUtils;

import jp.co.norladex.elnolio.ui.error.NetworkErrorActivity;
import jp.co.norladex.elnolio.ui.login.LoginActivity;
import jp.co.norladex.elnolio.ui.mypage.MypageWebViewActivity;

// Case 0 hands the location result to the web view; the other case follows the request state.
public final class MypageObserver implements androidx.lifecycle.F_2 {
    public final int type;
    public final MypageWebViewActivity activity;

    public MypageObserver(MypageWebViewActivity mypageWebViewActivity, int i) {
        this.type = i;
        this.activity = mypageWebViewActivity;
    }

    @Override
    public final void b(Object obj) {
        MypageWebViewActivity activity = this.activity;
        // Every value must be a ResultState or null, or the cast throws.
        ResultState resultState = (ResultState) obj;
        switch (this.type) {
            case 0: {
                Set set = MypageWebViewActivity.ALLOWED_URLS;
                activity.getViewModel().locationLiveData.l(activity);
                // A null result reports failure with no location; other non-success states send
                // nothing.
                if (resultState == null) {
                    WebView webView = activity.webview;
                    MypageWebViewActivity.sendLocationToWeb(webView, false, null);
                } else if (resultState instanceof SuccessState) {
                    WebView webView = activity.webview;
                    MypageWebViewActivity.sendLocationToWeb(webView, true, (Location) ((SuccessState) resultState).data);
                }
                return;
            }
            default: {
                Set set = MypageWebViewActivity.ALLOWED_URLS;
                // Initial state shows the progress view (0 is View.VISIBLE) and waits.
                if (resultState instanceof InitialState) {
                    PanelBinding panelBinding = activity.binding;
                    ((ProgressBinding) panelBinding.extra).root.setVisibility(0);
                    return;
                }
                // Success hides the progress view (8 is View.GONE) and closes the screen.
                if (resultState instanceof SuccessState) {
                    activity.getViewModel().cookies.l(activity);
                    PanelBinding panelBinding2 = activity.binding;
                    ((ProgressBinding) panelBinding2.extra).root.setVisibility(8);
                    activity.finish();
                    return;
                }
                if (resultState instanceof FailureState) {
                    PanelBinding panelBinding3 = activity.binding;
                    ((ProgressBinding) panelBinding3.extra).root.setVisibility(8);
                    Throwable th = ((FailureState) resultState).throwable;
                    String message = th.getMessage();
                    // Only messages that parse as an auth error get the dialog, which ends
                    // handling for them.
                    if (message != null) {
                        ApiErrorCode apiErrorCodeParseAuthError = WebUtils.parseAuthError(message);
                        if (apiErrorCodeParseAuthError != null) {
                            // An expired token or no login also starts the login screen with
                            // request code 1 before the dialog.
                            if (k6.k_2.g0(new ApiErrorCode[]{ApiErrorCode.TOKEN_EXPIRED, ApiErrorCode.NOT_LOGIN}).contains(apiErrorCodeParseAuthError)) {
                                activity.startActivityForResult(new Intent(activity, LoginActivity.class), 1);
                            }
                            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                            ViewUtils.showChoiceDialog(activity, supportFragmentManager, apiErrorCodeParseAuthError, new WebViewInvoker(activity, 2));
                            return;
                        }
                    }
                    // Only the exact message E_002 shows a toast and closes the screen.
                    if ("E_002".equals(th.getMessage())) {
                        Toast.makeText(activity, 2132017639, 0).show();
                        activity.getViewModel().cookies.l(activity);
                        activity.finish();
                        return;
                    }
                    if (message != null && E6.p.B(th.getMessage(), "E_003", false)) {
                        activity.startActivity(new Intent(activity, LoginActivity.class));
                        return;
                    } else {
                        activity.startActivityForResult(new Intent(activity, NetworkErrorActivity.class), 1);
                    }
                    // Any other failure opens the network error screen with the progress view hidden.
                    return;
                }
                // Other state types are ignored.
                return;
            }
        }
    }
}
