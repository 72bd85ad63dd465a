/*
 * One-argument callbacks for ICOCASmartFragment. Type 0 handles each ResultState of the ICOCA
 * request: InitialState shows loading, and SuccessState branches on the HTTP-style status code in
 * its data pair. FailureState hides loading and restarts the main screen unless the exception
 * message is "401". On a status below 400, two FetchIcocaUserInfoCoroutine jobs start, and
 * IcocaRetryCallback handlers choose between IcocaFragmentLambda types 0 and 1 once both jobs
 * finish. Other types take a Boolean and enable or disable the submit button.
 */
package app.login;

import kotlinx.coroutines.Job;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import app.picker.IcocaDialogFragment;
import app.ui.binding.IcocaFormBinding;
import app.web.bridge.FailureState;
import app.web.bridge.InitialState;
import app.web.bridge.PrefKey;
import app.web.bridge.PreferenceStore;
import app.web.bridge.ResultState;
import app.web.bridge.SuccessState;
import jp.co.norladex.elnolio.MainActivity;
import jp.co.norladex.elnolio.R;
import jp.co.norladex.elnolio.ui.login.ICOCASmartFragment;

import kotlin.Unit;

public final class IcocaResultHandler extends x6.j_2 implements w6.l_2 {
    public final int type;
    public final ICOCASmartFragment fragment;

    public IcocaResultHandler(ICOCASmartFragment iCOCASmartFragment, int i) {
        super(1);
        this.type = i;
        this.fragment = iCOCASmartFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        ICOCASmartFragment iCOCASmartFragment;
        switch (this.type) {
            case 0:
                ResultState requestResult = (ResultState) obj;
                ICOCASmartFragment resultFragment = this.fragment;
                if (requestResult instanceof InitialState) {
                    androidx.fragment.app.FragmentActivity loadingHost = resultFragment.getActivity();
                    MainActivity mainActivity = loadingHost instanceof MainActivity ? (MainActivity) loadingHost : null;
                    if (mainActivity != null) {
                        mainActivity.showLoading();
                    }
                } else if (requestResult instanceof SuccessState) {
                    // The success data is a Pair whose first element is a numeric status code; its
                    // second element is not read here.
                    kotlin.Pair pair = (kotlin.Pair) ((SuccessState) requestResult).data;
                    int intValue = ((Number) pair.getFirst()).intValue();
                    // For example, 200 starts the two fetches, exactly 400 opens the error dialog
                    // in the last branch, 401 only hides loading, and 500 hides loading, shows a
                    // toast and restarts MainActivity.
                    if (intValue < 400) {
                        // Two fetches run in parallel; each completion checks whether the other one is done
                        IcocaViewModel viewModel = resultFragment.getViewModel();
                        // Reads the access token directly from "elnolioData". A missing token
                        // becomes an empty string.
                        String string = resultFragment.requireContext().getApplicationContext().getSharedPreferences("elnolioData", 0).getString(PrefKey.ACCESS_TOKEN.name(), "");
                        String userId = ((PreferenceStore) resultFragment.icocaInfoLazy.getValue()).getUserId();
                        // Type 0 removes this fragment once the ICOCA link is confirmed; type 1
                        // shows the error toast and restarts.
                        IcocaFragmentLambda onLinked = new IcocaFragmentLambda(resultFragment, 0);
                        IcocaFragmentLambda onNotLinked = new IcocaFragmentLambda(resultFragment, 1);
                        viewModel.getClass();
                        // The two jobs differ only in the last constructor argument (0 or 1); both
                        // get the same token and user id.
                        Job firstJob = G6.y_2.o(androidx.lifecycle.T_2.i(viewModel), null, 0, new FetchIcocaUserInfoCoroutine(viewModel, string, userId, null, 0), 3);
                        Job secondJob = G6.y_2.o(androidx.lifecycle.T_2.i(viewModel), null, 0, new FetchIcocaUserInfoCoroutine(viewModel, string, userId, null, 1), 3);
                        // Each completion handler is given the other job, so whichever job
                        // finishes last sees its partner completed and makes the decision; if a
                        // job is already finished, the handler runs at once.
                        firstJob.invokeOnCompletion(new IcocaRetryCallback(secondJob, viewModel, onLinked, onNotLinked, 0));
                        secondJob.invokeOnCompletion(new IcocaRetryCallback(firstJob, viewModel, onLinked, onNotLinked, 1));
                    } else if (intValue != 400) {
                        androidx.fragment.app.FragmentActivity errorHost = resultFragment.getActivity();
                        MainActivity errorActivity = errorHost instanceof MainActivity ? (MainActivity) errorHost : null;
                        if (errorActivity != null) {
                            errorActivity.hideLoading();
                        }
                        // A 401 status stops after hiding loading, with no toast and no restart.
                        if (intValue != 401) {
                            Activity restartActivity = resultFragment.getActivity();
                            Toast.makeText(restartActivity, R.string.IDI0_080, 0).show();
                            if (restartActivity != null) {
                                restartActivity.startActivity(new Intent(restartActivity, MainActivity.class));
                            }
                            if (restartActivity != null) {
                                restartActivity.finish();
                            }
                        }
                    } else {
                        androidx.fragment.app.FragmentActivity dialogHost = resultFragment.getActivity();
                        MainActivity dialogActivity = dialogHost instanceof MainActivity ? (MainActivity) dialogHost : null;
                        if (dialogActivity != null) {
                            dialogActivity.hideLoading();
                        }
                        // The dialog gets the entered ID text and the isIcocaUser flag, and it is
                        // shown on the parent fragment manager under the tag
                        // "CustomIcocaIdiError".
                        new IcocaDialogFragment(resultFragment.getViewModel().idText, resultFragment.isIcocaUser()).show(resultFragment.getParentFragmentManager(), "CustomIcocaIdiError");
                    }
                } else if (requestResult instanceof FailureState) {
                    androidx.fragment.app.FragmentActivity failureHost = resultFragment.getActivity();
                    MainActivity failureActivity = failureHost instanceof MainActivity ? (MainActivity) failureHost : null;
                    if (failureActivity != null) {
                        failureActivity.hideLoading();
                    }
                    // Only a message equal to "401" skips the restart; a null message or any other
                    // text leads to the toast and a new MainActivity.
                    if (!x6.i.a(((FailureState) requestResult).exception.getMessage(), "401")) {
                        Activity restartActivity = resultFragment.getActivity();
                        Toast.makeText(restartActivity, R.string.IDI0_080, 0).show();
                        if (restartActivity != null) {
                            restartActivity.startActivity(new Intent(restartActivity, MainActivity.class));
                        }
                        if (restartActivity != null) {
                            restartActivity.finish();
                        }
                    }
                }
                return Unit.INSTANCE;
            default:
                Boolean bool = (Boolean) obj;
                iCOCASmartFragment = this.fragment;
                IcocaFormBinding icocaFormBinding = iCOCASmartFragment.binding;
                x6.i.c(icocaFormBinding);
                View view = icocaFormBinding.submitButton;
                x6.i.c(bool);
                // The Boolean must not be null; true enables the submit button and false disables
                // it.
                view.setEnabled(bool.booleanValue());
                return Unit.INSTANCE;
        }
    }
}
