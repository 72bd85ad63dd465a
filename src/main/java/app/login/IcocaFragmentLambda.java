/*
 * No-argument callbacks and providers for ICOCASmartFragment, with type picking the behaviour.
 * Types 0 and 1 are the linked and not-linked outcomes that IcocaResultHandler passes to
 * IcocaRetryCallback. Type 0 hides loading and removes the fragment, then runs a TaskRunner once
 * the removal commits. Type 1 hides loading, shows an error toast and restarts MainActivity. Types
 * 2 to 4 build a PreferenceStore or a RadioCheckedListener, type 5 logs an event and submits the
 * ICOCA ID through SuspendTask, type 6 logs a cancel event, and other types obtain the
 * IcocaViewModel.
 */
package app.login;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.Toast;

import androidx.lifecycle.b0_2;

import java.util.ArrayList;

import app.db.SuspendTask;
import app.db.TaskRunner;
import app.web.bridge.PreferenceStore;
import jp.co.norladex.elnolio.MainActivity;
import jp.co.norladex.elnolio.R;
import jp.co.norladex.elnolio.domain.repository.UserInfoIcoca;
import jp.co.norladex.elnolio.domain.utils.fanship.SendEvent;
import jp.co.norladex.elnolio.ui.login.ICOCASmartFragment;

import kotlin.Unit;

public final class IcocaFragmentLambda extends x6.j_2 implements w6.a_2 {
    public final int type;
    public final ICOCASmartFragment fragment;

    public IcocaFragmentLambda(ICOCASmartFragment iCOCASmartFragment, int i) {
        super(0);
        this.type = i;
        this.fragment = iCOCASmartFragment;
    }

    @Override
    public final Object invoke() {
        ICOCASmartFragment iCOCASmartFragment;
        switch (this.type) {
            case 0:
                ICOCASmartFragment closingFragment = this.fragment;
                // getActivity returns null once the fragment is detached; instanceof is then
                // false, so the loading indicator is left alone.
                androidx.fragment.app.FragmentActivity currentActivity = closingFragment.getActivity();
                MainActivity mainActivity = null;
                MainActivity loadingActivity = currentActivity instanceof MainActivity ? (MainActivity) currentActivity : null;
                if (loadingActivity != null) {
                    loadingActivity.hideLoading();
                }
                androidx.fragment.app.FragmentActivity hostActivity = closingFragment.getActivity();
                if (hostActivity instanceof MainActivity) {
                    mainActivity = (MainActivity) hostActivity;
                }
                // The fragment is removed only when its host is a MainActivity; otherwise the
                // lambda just returns Unit.
                if (mainActivity != null) {
                    androidx.fragment.app.FragmentManager fragmentManager = mainActivity.getSupportFragmentManager();
                    fragmentManager.getClass();
                    androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
                    transaction.remove(closingFragment);
                    TaskRunner taskRunner = new TaskRunner(18, closingFragment, mainActivity);
                    // runOnCommit is only allowed on transactions that are not added to the back
                    // stack; this transaction is new, so the check passes, and
                    // disallowAddToBackStack then blocks any later addToBackStack.
                    if (!transaction.isAddToBackStackAllowed()) {
                        throw new IllegalStateException("This transaction is already being added to the back stack");
                    }
                    transaction.disallowAddToBackStack();
                    // runOnCommit keeps the transaction's list of commit runnables itself.
                    transaction.runOnCommit(taskRunner);
                    // commit schedules the transaction, and the TaskRunner, given both the
                    // fragment and the activity, runs after the removal has been executed.
                    transaction.commit();
                }
                return Unit.INSTANCE;
            case 1:
                ICOCASmartFragment restartFragment = this.fragment;
                androidx.fragment.app.FragmentActivity fragmentActivity = restartFragment.getActivity();
                if (fragmentActivity instanceof MainActivity) {
                    MainActivity activityWithLoading = (MainActivity) fragmentActivity;
                    activityWithLoading.hideLoading();
                }
                // The toast, restart and finish below run only when the fragment still has a host
                // activity.
                Activity activity = restartFragment.getActivity();
                if (activity != null) {
                    // Duration 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(activity, R.string.IDI0_080, 0).show();
                    // A new MainActivity is started and the current activity is then finished,
                    // which reopens the main screen in place of this one.
                    activity.startActivity(new Intent(activity, MainActivity.class));
                }
                if (activity != null) {
                    activity.finish();
                }
                return Unit.INSTANCE;
            case 2:
                return new PreferenceStore(this.fragment.requireContext());
            case 3:
                return new RadioCheckedListener(this.fragment, 0);
            case 4:
                return new RadioCheckedListener(this.fragment, 1);
            case 5:
                iCOCASmartFragment = this.fragment;
                // isIcocaUser chooses between the change-popup event and the registration-popup
                // event.
                if (iCOCASmartFragment.isIcocaUser()) {
                    SendEvent.icocaidiregiChangePopup.send(iCOCASmartFragment.requireContext());
                } else {
                    SendEvent.icocaidiregiPopupRegistration.send(iCOCASmartFragment.requireContext());
                }
                IcocaViewModel viewModel = iCOCASmartFragment.getViewModel();
                String userId = ((PreferenceStore) iCOCASmartFragment.icocaInfoLazy.getValue()).getUserId();
                UserInfoIcoca userInfoIcoca = iCOCASmartFragment.userInfoIcoca;
                // When userInfoIcoca is null, both the emergency phone value and the fanship id
                // are passed on as null.
                String telKinkyu = userInfoIcoca != null ? userInfoIcoca.getTelKinkyu() : null;
                UserInfoIcoca currentUserInfoIcoca = iCOCASmartFragment.userInfoIcoca;
                String fanshipId = currentUserInfoIcoca != null ? currentUserInfoIcoca.getFanshipId() : null;
                String idText = iCOCASmartFragment.getViewModel().idText;
                viewModel.getClass();
                // The view model, the stored user id, those two values and the entered idText all
                // go to SuspendTask; the returned Job is not kept, and nothing here waits for the
                // outcome.
                G6.y_2.o(androidx.lifecycle.T_2.i(viewModel), null, 0, new SuspendTask(viewModel, userId, telKinkyu, fanshipId, idText, null), 3);
                return Unit.INSTANCE;
            case 6:
                ICOCASmartFragment cancelFragment = this.fragment;
                if (cancelFragment.isIcocaUser()) {
                    SendEvent.icocaidiregiChangePopupCancel.send(cancelFragment.requireContext());
                } else {
                    SendEvent.icocaidiregiPopupCancel.send(cancelFragment.requireContext());
                }
                return Unit.INSTANCE;
            default:
                ICOCASmartFragment ownerFragment = this.fragment;
                // requireActivity throws IllegalStateException if the fragment is not attached to
                // an activity.
                Application application = ownerFragment.requireActivity().getApplication();
                x6.i.e(application, "getApplication(...)");
                // The view model is obtained through b0_2, built from the activity's Application.
                return new b0_2(application, 0).a(IcocaViewModel.class);
        }
    }
}
