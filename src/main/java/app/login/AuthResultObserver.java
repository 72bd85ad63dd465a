/*
 * Reacts to ResultState values from the login view model for a
 * CommonAuthenticationWebViewFragment, with kind choosing the step: 0 handles the login URL, 1 the
 * token response, 2 the user info and any other value the login token response. InitialState
 * always hides the progress of a hosting LoginActivity. Results that cannot be used end in a
 * toast, a MainActivity launch and finishing the activity. The kinds chain: the default kind, on a
 * 400 carrying a temp token, gives a kind-1 instance to loadingState.f, and kind 1 gives a kind-2
 * instance to navigationEvent.f before starting FetchUserInfoCoroutine. All kinds share the
 * fragment's view model and the PreferenceStore in popinfoLazy.
 */
package app.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import java.util.Objects;

import api.request.BackgroundTask;
import api.request.ResultObserver;
import app.db.ViewModelRequest;
import app.error.ApiErrorBody;
import app.error.ApiErrorCode;
import app.picker.ConfirmDialogFragment;
import app.picker.ViewUtils;
import app.web.bridge.FailureState;
import app.web.bridge.InitialState;
import app.web.bridge.PrefKey;
import app.web.bridge.PreferenceStore;
import app.web.bridge.ResultState;
import app.web.bridge.ElnolioUiUtils;
import app.web.bridge.SuccessState;
import app.webview.WebUtils;
import jp.co.norladex.elnolio.MainActivity;
import jp.co.norladex.elnolio.domain.repository.AuthenticationTokenResponse;
import jp.co.norladex.elnolio.domain.repository.LoginUrlResponse;
import jp.co.norladex.elnolio.domain.repository.UserInfoIcoca;
import jp.co.norladex.elnolio.domain.utils.fanship.SendEvent;
import jp.co.norladex.elnolio.ui.login.CommonAuthenticationWebViewFragment;
import jp.co.norladex.elnolio.ui.login.LoginActivity;

public final class AuthResultObserver implements androidx.lifecycle.F_2 {
    public final int kind;
    public final CommonAuthenticationWebViewFragment fragment;

    /**
     * Builds the kind-1 (token) observer; the default branch uses this form when it hands an
     * instance to loadingState.f.
     */
    public AuthResultObserver(CommonAuthenticationWebViewFragment fragment) {
        kind = 1;
        this.fragment = fragment;
    }

    // kind 0: login URL, 1: token, 2: user info, other: login token with temp token handling
    @Override
    public final void b(Object o) {
        int kind = this.kind;
        CommonAuthenticationWebViewFragment fragment = this.fragment;
        // Each case casts o to ResultState, so any other posted type throws ClassCastException. A
        // state that is none of InitialState, SuccessState or FailureState passes through with no
        // action.
        switch (kind) {
            case 0:
                {
                    ResultState resultState = (ResultState) o;
                    Objects.toString(resultState);
                    LoginActivity loginActivity = null;
                    // InitialState only hides progress, and only when the fragment's host is a
                    // LoginActivity; a detached fragment or another host does nothing.
                    if (resultState instanceof InitialState) {
                        androidx.fragment.app.FragmentActivity host = fragment.getActivity();
                        if (host instanceof LoginActivity) {
                            loginActivity = (LoginActivity) host;
                        }
                        if (loginActivity != null) {
                            loginActivity.hideProgress();
                        }
                    } else if (resultState instanceof SuccessState) {
                        // loginStatus.l is called with the view lifecycle owner on both success
                        // and failure. getViewLifecycleOwner throws IllegalStateException if the
                        // fragment has no view at that moment.
                        fragment.getViewModel().loginStatus.l(fragment.getViewLifecycleOwner());
                        androidx.fragment.app.FragmentActivity host = fragment.getActivity();
                        LoginActivity loginActivity2 = host instanceof LoginActivity ? (LoginActivity) host : null;
                        if (loginActivity2 != null) {
                            loginActivity2.showProgress();
                        }
                        // launched stays false when the response or its URL is null. That sends
                        // the user to MainActivity with a toast instead of opening the page.
                        boolean launched = false;
                        LoginUrlResponse response = (LoginUrlResponse) ((SuccessState) resultState).data;
                        if (response != null) {
                            String url = response.getUrl();
                            if (url != null) {
                                // Opens the login page in a Custom Tab
                                androidx.browser.customtabs.CustomTabsIntent.Builder builder = new androidx.browser.customtabs.CustomTabsIntent.Builder();
                                builder.setShowTitle(true);
                                Intent intent = builder.build().intent;
                                // The session extra is added with a null binder only when the
                                // built intent lacks it. The other extras are then added before
                                // the URL is set as the intent's data and the intent is started
                                // from the fragment's context.
                                if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
                                    Bundle bundle = new Bundle();
                                    bundle.putBinder("android.support.customtabs.extra.SESSION", null);
                                    intent.putExtras(bundle);
                                }
                                intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
                                intent.putExtras(new Bundle());
                                intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);
                                // requireContext throws IllegalStateException if the fragment was
                                // detached before the result arrived.
                                Context context = fragment.requireContext();
                                intent.setData(Uri.parse(url));
                                context.startActivity(intent, null);
                                launched = true;
                            }
                        }
                        // Worked case: a SuccessState whose LoginUrlResponse has a null url leaves
                        // launched false, so this block shows the message, starts MainActivity and
                        // finishes the activity. The start and finish steps are skipped when
                        // getActivity returns null.
                        if (!launched) {
                            Activity activity = fragment.getActivity();
                            Toast.makeText(activity, 2132017639, 0).show();
                            if (activity != null) {
                                activity.startActivity(new Intent(activity, MainActivity.class));
                            }
                            if (activity != null) {
                                activity.finish();
                            }
                        }
                    } else if (resultState instanceof FailureState) {
                        fragment.getViewModel().loginStatus.l(fragment.getViewLifecycleOwner());
                        androidx.fragment.app.FragmentActivity host = fragment.getActivity();
                        if (host instanceof LoginActivity) {
                            loginActivity = (LoginActivity) host;
                        }
                        // On failure the fallback runs only when the host is a LoginActivity; any
                        // other host leaves the screen unchanged.
                        if (loginActivity != null) {
                            loginActivity.showProgress();
                            Toast.makeText(loginActivity, 2132017639, 0).show();
                            loginActivity.startActivity(new Intent(loginActivity, MainActivity.class));
                            loginActivity.finish();
                        }
                    }
                    return;
                }
            case 1:
                {
                    ResultState resultState2 = (ResultState) o;
                    Objects.toString(resultState2);
                    LoginActivity loginActivity = null;
                    if (resultState2 instanceof InitialState) {
                        androidx.fragment.app.FragmentActivity host = fragment.getActivity();
                        if (host instanceof LoginActivity) {
                            loginActivity = (LoginActivity) host;
                        }
                        if (loginActivity != null) {
                            loginActivity.hideProgress();
                        }
                    } else if (resultState2 instanceof SuccessState) {
                        androidx.fragment.app.FragmentActivity host = fragment.getActivity();
                        LoginActivity loginActivity2 = host instanceof LoginActivity ? (LoginActivity) host : null;
                        if (loginActivity2 != null) {
                            loginActivity2.showProgress();
                        }
                        Object data = ((SuccessState) resultState2).data;
                        // data must be a kotlin.Pair whose first element is a numeric status code;
                        // any other shape throws ClassCastException.
                        kotlin.Pair pair = (kotlin.Pair) data;
                        int intValue = ((Number) pair.getFirst()).intValue();
                        Objects.toString(data);
                        // Codes below 400 count as success: 200, for example, saves the tokens and
                        // moves on to the user info step. Codes of 400 and above, for example 401,
                        // clear the session and return to MainActivity.
                        if (intValue < 400) {
                            Object second = pair.getSecond();
                            // A second element of another type, or null, skips saving the tokens,
                            // but the chain still continues.
                            AuthenticationTokenResponse authenticationTokenResponse = second instanceof AuthenticationTokenResponse ? (AuthenticationTokenResponse) second : null;
                            if (authenticationTokenResponse != null) {
                                fragment.getViewModel();
                                // A keystore or encryption failure inside saveTokens surfaces as
                                // IllegalStateException and stops the rest of this branch.
                                LoginViewModel.saveTokens(fragment.requireContext(), authenticationTokenResponse);
                            }
                            // The kind-2 instance goes to navigationEvent.f before the request is
                            // started; case 2 later calls navigationEvent.l with the same owner.
                            fragment.getViewModel().navigationEvent.f(fragment.getViewLifecycleOwner(), new AuthResultObserver(fragment, 2));
                            LoginViewModel viewModel = fragment.getViewModel();
                            Context context = fragment.requireContext();
                            String userId = ((PreferenceStore) fragment.popinfoLazy.getValue()).getUserId();
                            // The final argument to FetchUserInfoCoroutine is 1 here, while case 2
                            // passes 0. The user ID comes from the PreferenceStore held in
                            // popinfoLazy.
                            G6.y_2.o(androidx.lifecycle.T_2.i(viewModel), null, 0, new FetchUserInfoCoroutine(viewModel, context, userId, null, 1), 3);
                        } else {
                            // The session is cleared before MainActivity is started, both here and
                            // in the failure path below.
                            ElnolioUiUtils.clearSession(fragment.requireContext());
                            Activity activity = fragment.getActivity();
                            Toast.makeText(activity, 2132017639, 0).show();
                            if (activity != null) {
                                activity.startActivity(new Intent(activity, MainActivity.class));
                            }
                            if (activity != null) {
                                activity.finish();
                            }
                        }
                    } else if (resultState2 instanceof FailureState) {
                        androidx.fragment.app.FragmentActivity host = fragment.getActivity();
                        if (host instanceof LoginActivity) {
                            loginActivity = (LoginActivity) host;
                        }
                        // Unlike the success path, failure does nothing at all when the host is
                        // not a LoginActivity, and the session is left untouched too.
                        if (loginActivity != null) {
                            loginActivity.showProgress();
                            ElnolioUiUtils.clearSession(fragment.requireContext());
                            Activity activity2 = fragment.getActivity();
                            Toast.makeText(activity2, 2132017639, 0).show();
                            if (activity2 != null) {
                                activity2.startActivity(new Intent(activity2, MainActivity.class));
                            }
                            if (activity2 != null) {
                                activity2.finish();
                            }
                        }
                    }
                    return;
                }
            case 2:
                {
                    ResultState resultState3 = (ResultState) o;
                    LoginActivity loginActivity = null;
                    if (resultState3 instanceof InitialState) {
                        androidx.fragment.app.FragmentActivity host = fragment.getActivity();
                        if (host instanceof LoginActivity) {
                            loginActivity = (LoginActivity) host;
                        }
                        if (loginActivity != null) {
                            loginActivity.hideProgress();
                        }
                    } else if (resultState3 instanceof SuccessState) {
                        fragment.getViewModel().navigationEvent.l(fragment.getViewLifecycleOwner());
                        kotlin.Pair pair2 = (kotlin.Pair) ((SuccessState) resultState3).data;
                        Object first = pair2.getFirst();
                        Object second2 = pair2.getSecond();
                        int intValue2 = ((Number) first).intValue();
                        // Only a status of exactly 400 shows a dialog. Codes above 400, for
                        // example 404, take neither branch and leave the screen as it is, apart
                        // from the earlier navigationEvent.l call.
                        if (intValue2 == 400) {
                            androidx.fragment.app.FragmentActivity host = fragment.getActivity();
                            LoginActivity loginActivity2 = host instanceof LoginActivity ? (LoginActivity) host : null;
                            if (loginActivity2 != null) {
                                loginActivity2.showProgress();
                            }
                            // A missing error body, or one of another type, gives the dialog a
                            // null message. The dialog is shown on the child fragment manager with
                            // no tag.
                            ApiErrorBody apiErrorBody = second2 instanceof ApiErrorBody ? (ApiErrorBody) second2 : null;
                            new ConfirmDialogFragment(apiErrorBody != null ? apiErrorBody.message : null, fragment.getResources().getString(2132017654), null, null, null, 1020).show(fragment.getChildFragmentManager(), null);
                        } else if (intValue2 < 400) {
                            // A payload that is not a UserInfoIcoca becomes null, and that null is
                            // still passed to the ResultObserver given to errorMessage.f before
                            // the mode-0 FetchUserInfoCoroutine starts.
                            UserInfoIcoca userInfoIcoca = second2 instanceof UserInfoIcoca ? (UserInfoIcoca) second2 : null;
                            fragment.getViewModel().errorMessage.f(fragment.getViewLifecycleOwner(), new ResultObserver(3, fragment, userInfoIcoca));
                            LoginViewModel viewModel2 = fragment.getViewModel();
                            Context context = fragment.requireContext();
                            String userId2 = ((PreferenceStore) fragment.popinfoLazy.getValue()).getUserId();
                            G6.y_2.o(androidx.lifecycle.T_2.i(viewModel2), null, 0, new FetchUserInfoCoroutine(viewModel2, context, userId2, null, 0), 3);
                        }
                    } else if (resultState3 instanceof FailureState) {
                        androidx.fragment.app.FragmentActivity host = fragment.getActivity();
                        if (host instanceof LoginActivity) {
                            loginActivity = (LoginActivity) host;
                        }
                        if (loginActivity != null) {
                            loginActivity.showProgress();
                        }
                        // Unlike kinds 0 and 1, this failure path shows the toast even when the
                        // host is not a LoginActivity. It also starts MainActivity whenever an
                        // activity exists.
                        Activity activity3 = fragment.getActivity();
                        Toast.makeText(activity3, 2132017639, 0).show();
                        if (activity3 != null) {
                            activity3.startActivity(new Intent(activity3, MainActivity.class));
                        }
                        if (activity3 != null) {
                            activity3.finish();
                        }
                    }
                    return;
                }
            default:
                {
                    // The default kind handles the login token response and is the only kind that
                    // deals with a temp token.
                    kotlin.Lazy preferenceStoreLazy = fragment.popinfoLazy;
                    ResultState resultState4 = (ResultState) o;
                    Objects.toString(resultState4);
                    LoginActivity loginActivity = null;
                    if (resultState4 instanceof InitialState) {
                        androidx.fragment.app.FragmentActivity host = fragment.getActivity();
                        if (host instanceof LoginActivity) {
                            loginActivity = (LoginActivity) host;
                        }
                        if (loginActivity != null) {
                            loginActivity.hideProgress();
                        }
                    } else if (resultState4 instanceof SuccessState) {
                        Object data = ((SuccessState) resultState4).data;
                        kotlin.Pair pair3 = (kotlin.Pair) data;
                        Object first2 = pair3.getFirst();
                        Object second5 = pair3.getSecond();
                        int intValue3 = ((Number) first2).intValue();
                        Objects.toString(data);
                        // Below 400 the login counts as complete. The analytics event is sent
                        // before the tokens are saved, and with no LoginActivity host nothing
                        // further happens.
                        if (intValue3 < 400) {
                            SendEvent.loginLoginComplete.send(fragment.requireContext());
                            AuthenticationTokenResponse authenticationTokenResponse2 = second5 instanceof AuthenticationTokenResponse ? (AuthenticationTokenResponse) second5 : null;
                            if (authenticationTokenResponse2 != null) {
                                fragment.getViewModel();
                                LoginViewModel.saveTokens(fragment.requireContext(), authenticationTokenResponse2);
                            }
                            androidx.fragment.app.FragmentActivity host = fragment.getActivity();
                            LoginActivity loginActivity2 = host instanceof LoginActivity ? (LoginActivity) host : null;
                            if (loginActivity2 != null) {
                                Intent intent = new Intent(fragment.requireContext(), MainActivity.class);
                                // isFromSettings must hold exactly Boolean.TRUE. False or null
                                // take the else branch, which returns RESULT_OK (-1), while the
                                // settings path returns result code 1 with a MainActivity intent.
                                if (Objects.equals(fragment.getViewModel().isFromSettings.d(), Boolean.TRUE)) {
                                    loginActivity2.setResult(1, intent);
                                    loginActivity2.finish();
                                } else {
                                    loginActivity2.setResult(-1, new Intent(loginActivity2, MainActivity.class));
                                    // An errorCode of exactly "not_login" starts MainActivity
                                    // directly. Any other value, null included, passes a
                                    // BackgroundTask of kind 5, bound to the activity and its
                                    // EmptyViewModel, to G6.y_2.o instead. Both paths finish the
                                    // activity.
                                    if (Objects.equals(loginActivity2.errorCode, "not_login")) {
                                        loginActivity2.startActivity(new Intent(loginActivity2, MainActivity.class));
                                    } else {
                                        G6.y_2.o(androidx.lifecycle.T_2.i((EmptyViewModel) loginActivity2.viewModel.getValue()), null, 0,
                                                new BackgroundTask(loginActivity2, null, 5), 3);
                                    }
                                    loginActivity2.finish();
                                }
                            }
                        } else if (intValue3 == 400) {
                            // At 400 the payload must be an AuthenticationTokenError or null. Null
                            // does nothing, and any other type throws ClassCastException.
                            AuthenticationTokenError authenticationTokenError = (AuthenticationTokenError) second5;
                            if (authenticationTokenError != null) {
                                String tempTokenId = authenticationTokenError.tempTokenId;
                                // A non-empty temp token is stored under TEMP_TOKEN_ID before the
                                // request is built. A null or empty token only shows progress and
                                // the toast, and the user stays on this screen.
                                if (tempTokenId != null && tempTokenId.length() != 0) {
                                    PreferenceStore preferenceStore = (PreferenceStore) preferenceStoreLazy.getValue();
                                    PrefKey tempTokenKey = PrefKey.TEMP_TOKEN_ID;
                                    preferenceStore.putString(tempTokenKey, tempTokenId);
                                    // The kind-1 observer goes to loadingState.f before a
                                    // ViewModelRequest with the stored access and temp tokens and
                                    // mode 2 is passed to G6.y_2.o.
                                    fragment.getViewModel().loadingState.f(fragment.getViewLifecycleOwner(), new AuthResultObserver(fragment));
                                    LoginViewModel viewModel3 = fragment.getViewModel();
                                    String accessToken = ((PreferenceStore) preferenceStoreLazy.getValue()).getString(PrefKey.ACCESS_TOKEN);
                                    String tempToken = ((PreferenceStore) preferenceStoreLazy.getValue()).getString(tempTokenKey);
                                    G6.y_2.o(androidx.lifecycle.T_2.i(viewModel3), null, 0, new ViewModelRequest(viewModel3, accessToken, tempToken, null, 2), 3);
                                } else {
                                    androidx.fragment.app.FragmentActivity host = fragment.getActivity();
                                    if (host instanceof LoginActivity) {
                                        loginActivity = (LoginActivity) host;
                                    }
                                    if (loginActivity != null) {
                                        loginActivity.showProgress();
                                    }
                                    Toast.makeText(fragment.requireContext(), 2132017639, 0).show();
                                }
                            }
                        }
                    } else if (resultState4 instanceof FailureState) {
                        // The failure message is parsed for an auth error code. A null message, or
                        // one that parses to null, takes the generic fallback further down.
                        String message = ((FailureState) resultState4).throwable.getMessage();
                        if (message != null) {
                            ApiErrorCode authError = WebUtils.parseAuthError(message);
                            if (authError != null) {
                                // Any parsed code clears the session first. TOKEN_EXPIRED and
                                // NOT_LOGIN start a new LoginActivity and finish this one. Other
                                // codes open ViewUtils.showChoiceDialog with an AuthFragmentAction
                                // of kind 0, whose invoke pops the back stack.
                                ElnolioUiUtils.clearSession(fragment.requireContext());
                                if (k6.k_2.g0(new ApiErrorCode[]{ApiErrorCode.TOKEN_EXPIRED, ApiErrorCode.NOT_LOGIN}).contains(authError)) {
                                    androidx.fragment.app.FragmentActivity host = fragment.getActivity();
                                    if (host instanceof LoginActivity) {
                                        loginActivity = (LoginActivity) host;
                                    }
                                    if (loginActivity != null) {
                                        loginActivity.startActivity(new Intent(loginActivity, LoginActivity.class));
                                        loginActivity.finish();
                                    }
                                    return;
                                }
                                // getContext is used here, not requireContext, so a detached
                                // fragment skips the dialog instead of throwing.
                                Context context = fragment.getContext();
                                if (context != null) {
                                    androidx.fragment.app.FragmentManager fragmentManager = fragment.getChildFragmentManager();
                                    ViewUtils.showChoiceDialog(context, fragmentManager, authError, new AuthFragmentAction(fragment, 0));
                                }
                                return;
                            }
                        }
                        // Generic fallback: it runs only with a LoginActivity host and ends on
                        // MainActivity, with no session clearing.
                        androidx.fragment.app.FragmentActivity host = fragment.getActivity();
                        if (host instanceof LoginActivity) {
                            loginActivity = (LoginActivity) host;
                        }
                        if (loginActivity != null) {
                            loginActivity.showProgress();
                            Toast.makeText(loginActivity, 2132017639, 0).show();
                            loginActivity.startActivity(new Intent(loginActivity, MainActivity.class));
                            loginActivity.finish();
                        }
                    }
                    return;
                }
        }
    }

    /**
     * Lets any kind be chosen; case 1 uses this form to build the kind-2 observer.
     */
    public AuthResultObserver(CommonAuthenticationWebViewFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
}
