/*
 * Observer callbacks for TicketManagementFragment, with branch picking which result stream is
 * handled. Branch 0 handles the refresh result. It shows or hides MainActivity's progress, injects
 * auth tokens into the WebView when the data is true, starts login otherwise, and on failure shows
 * an auth-error dialog or a general error. Branch 1 handles the ticket result. On non-null data it
 * passes a new branch-3 observer to transferState and launches SuspendTask 23. Otherwise it clears
 * WebStorage and opens LoginActivity. Branch 2 and the default pass the result to
 * fragment.handleResultState.
 */
package app.ticket;

import app.picker.ViewUtils;
import app.web.bridge.FailureState;
import app.web.bridge.InitialState;
import app.web.bridge.ResultState;
import app.web.bridge.ElnolioUiUtils;
import app.web.bridge.SuccessState;
import app.webview.WebUtils;

import G6.y_2;

import app.error.ApiErrorCode;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebStorage;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.lifecycle.T_2;
import androidx.navigation.fragment.NavHostFragment;

import jp.co.norladex.elnolio.MainActivity;
import jp.co.norladex.elnolio.ui.login.LoginActivity;
import jp.co.norladex.elnolio.ui.ticket.TicketManagementFragment;

import kotlin.jvm.internal.Intrinsics;

import api.request.SuspendTask;

public final class TicketManagementObserver implements Observer {
    final public int branch;
    final public TicketManagementFragment fragment;

    public TicketManagementObserver(final TicketManagementFragment fragment, final int branch) {
        this.branch = branch;
        this.fragment = fragment;
    }

    @Override
    public void onChanged(final Object o) {
        switch (this.branch) {
            case 0: {
                final ResultState result = (ResultState) o;

                // checkNotNull throws NullPointerException on a null update. Only InitialState,
                // SuccessState and FailureState are acted on, and any other ResultState type is
                // left as is.
                Intrinsics.checkNotNull(result);

                // 成功、失敗、処理中
                if (result instanceof InitialState) {
                    final Activity activity = fragment.getActivity();
                    if (activity instanceof MainActivity) {
                        ((MainActivity) activity).showProgress();
                    }
                } else if (result instanceof SuccessState) {
                    fragment.getViewModel().refreshState.l(fragment.getViewLifecycleOwner());
                    final Activity activity = fragment.getActivity();
                    if (activity instanceof MainActivity) {
                        ((MainActivity) activity).hideProgress();
                    }

                    // areEqual with true matches only a Boolean true. False, null or any other
                    // data goes to startLogin.
                    if (Intrinsics.areEqual(((SuccessState) result).data, true)) {
                        // The flag is set by the favorite tap in TicketFavoriteClickListener. When
                        // it is true, injectAuthTokens gets TicketManagementLazyInit branch 1,
                        // which runs onFavorite(). Otherwise it gets null.
                        if (fragment.isNavigating) {
                            // 画面遷移中の場合は画面遷移も行う
                            final Context context = fragment.getContext();
                            if (context != null) {
                                WebUtils.injectAuthTokens(context, fragment.webView, new TicketManagementLazyInit(fragment, 1));
                            }
                        } else {
                            // それ以外はトークンをセットするだけ
                            final Context context = fragment.getContext();
                            if (context != null) {
                                WebUtils.injectAuthTokens(context, fragment.webView, null);
                            }
                        }
                    } else {
                        // 未ログイン
                        final Activity activity1 = fragment.getActivity();
                        if (activity1 instanceof MainActivity) {
                            ((MainActivity) activity1).startLogin(null, null);
                        }
                    }
                } else if (result instanceof FailureState) {
                    // 失敗時はダイアログだす必要ある
                    final Activity activity = fragment.getActivity();
                    if (activity instanceof MainActivity) {
                        ((MainActivity) activity).hideProgress();
                    }

                    // エラーコード取得
                    final String message = ((FailureState) result).throwable.getMessage();
                    // A message that parseAuthError maps to an ApiErrorCode opens a choice dialog
                    // whose callback is TicketManagementLazyInit branch 2. The return skips the
                    // E_002 toast and handleApiError, even when there is no context and no dialog
                    // appears.
                    if (message != null) {
                        final ApiErrorCode errorCode = WebUtils.parseAuthError(message);
                        if (errorCode != null) {
                            final Context context = fragment.getContext();
                            if (context != null) {
                                ViewUtils.showChoiceDialog(context, fragment.getChildFragmentManager(), errorCode, new TicketManagementLazyInit(fragment, 2));
                            }
                            return;
                        }
                    }

                    // 該当以外
                    final Context context = fragment.requireContext();
                    // Only the exact message "E_002" shows the toast and pops the back stack.
                    // handleApiError still runs afterwards for every failure that reaches this
                    // point.
                    if ("E_002".equals(((FailureState) result).throwable.getMessage())) {
                        Toast.makeText(context, 2132017639, Toast.LENGTH_SHORT).show();
                        if (fragment.getParentFragmentManager().getBackStackEntryCount() > 0) {
                            fragment.getViewModel().refreshState.l(fragment.getViewLifecycleOwner());
                            NavHostFragment.findNavController(fragment).popBackStack();
                        }
                    }

                    // ダイアログ表示
                    ElnolioUiUtils.handleApiError(fragment, ((FailureState) result).throwable, 1);
                }

                return;
            }

            case 1: {
                final ResultState result = (ResultState) o;

                Intrinsics.checkNotNull(result);

                // 成功、失敗、処理中
                if (result instanceof InitialState) {
                    ((MainActivity) fragment.requireActivity()).showProgress();
                } else if (result instanceof SuccessState) {
                    // 成功
                    if (((SuccessState) result).data != null) {
                        fragment.getViewModel().ticketState.l(fragment.getViewLifecycleOwner());

                        // Each success passes one more new branch-3 observer to transferState, and
                        // those observers forward to handleResultState.
                        fragment.getViewModel().transferState.f(fragment.getViewLifecycleOwner(), new TicketManagementObserver(fragment, 3));

                        final TicketManagementViewModel viewModel = fragment.getViewModel();
                        y_2.o(T_2.i(viewModel), null, 0, new SuspendTask(viewModel, null, 23), 3);
                    } else {
                        // 未ログイン
                        WebStorage.getInstance().deleteAllData();
                        fragment.startActivityForResult(new Intent(fragment.requireContext(), LoginActivity.class), 1);
                    }

                    ((MainActivity) fragment.requireActivity()).hideProgress();
                } else if (result instanceof FailureState) {
                    // 失敗時はダイアログだす必要ある
                    ((MainActivity) fragment.requireActivity()).hideProgress();
                    // Web storage is cleared for every failure before the error code is examined,
                    // which branch 0 does not do.
                    WebStorage.getInstance().deleteAllData();

                    // エラーコード取得
                    final String message = ((FailureState) result).throwable.getMessage();
                    if (message != null) {
                        final ApiErrorCode errorCode = WebUtils.parseAuthError(message);
                        if (errorCode != null) {
                            // ログイン関係のエラーの場合、ログイン画面へ遷移
                            if (k6.k_2.g0(new ApiErrorCode[] {ApiErrorCode.TOKEN_EXPIRED, ApiErrorCode.NOT_LOGIN}).contains(errorCode)) {
                                final Context context = fragment.getContext();
                                if (context != null) {
                                    fragment.startActivityForResult(new Intent(context, LoginActivity.class), 1);
                                }
                            } else {
                                final Context context = fragment.getContext();
                                if (context != null) {
                                    ViewUtils.showChoiceDialog(context, fragment.getChildFragmentManager(), errorCode, new TicketManagementLazyInit(fragment, 0));
                                }
                            }
                            // After a parsed code is handled, neither the E_002 check nor
                            // handleApiError runs.
                            return;
                        }
                    }

                    // 該当以外
                    final Context context = fragment.requireContext();
                    // Same "E_002" handling as branch 0, except that l is called on ticketState
                    // instead of refreshState.
                    if ("E_002".equals(((FailureState) result).throwable.getMessage())) {
                        Toast.makeText(context, 2132017639, Toast.LENGTH_SHORT).show();
                        if (fragment.getParentFragmentManager().getBackStackEntryCount() > 0) {
                            fragment.getViewModel().ticketState.l(fragment.getViewLifecycleOwner());
                            NavHostFragment.findNavController(fragment).popBackStack();
                        }
                    }

                    // ダイアログ表示
                    ElnolioUiUtils.handleApiError(fragment, ((FailureState) result).throwable, 1);
                }

                return;
            }

            // Branch 2 and the default, which covers the branch-3 observers attached to
            // transferState, both leave all handling to handleResultState.
            case 2: {
                final ResultState result = (ResultState) o;
                fragment.handleResultState(result);

                return;
            }

            default: {
                final ResultState result = (ResultState) o;
                fragment.handleResultState(result);
            }
        }
    }
}
