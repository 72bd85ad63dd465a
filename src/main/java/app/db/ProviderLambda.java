/*
 * Packs many zero-argument callbacks into one class: the kind chosen at construction selects a
 * branch of invoke, and receiver holds the single object that branch casts and works on. The
 * branches return a fragment's arguments, build or look up view models, create preference stores,
 * dismiss dialogs or finish an activity, register a DataStore file, size a constraints array, or
 * build a SQLiteOpenHelper from a configuration. Several branches forward to another lambda's
 * invoke, so a call can chain through several objects. Callers must pair each kind with a receiver
 * of the matching type, or the cast in invoke throws ClassCastException.
 */
package app.db;

import app.campaign.CampaignBannerFragment;
import app.course.ui.ZoomBridge;
import app.favorites.FragmentLambda;
import app.home.information.FragmentActionLambda;
import app.home.information.FragmentProviderLambda;
import app.hotel.search.TravelHomeViewModel;
import app.login.AuthFragmentAction;
import app.login.MailInputViewModel;
import app.picker.ChoiceDialog;
import app.picker.MessageDialog;
import app.picker.ScheduleTimeDialog;
import app.picker.TicketDetailDialog;
import app.screen.ScreenFragment;
import app.elnolio.sync.SplashViewModel;
import app.web.bridge.PreferenceStore;

import android.app.Application;
import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Bundle;

import androidx.lifecycle.T_2;
import androidx.lifecycle.b0_2;

import java.io.File;
import java.util.Set;

import jp.co.norladex.elnolio.ui.ai.AiTourismExplanationFragment;
import jp.co.norladex.elnolio.ui.debug.DebugActivity;
import jp.co.norladex.elnolio.ui.home.areainfo.ModelsAreaListFragment;
import jp.co.norladex.elnolio.ui.home.notification.NotificationInfoDetailFragment;
import jp.co.norladex.elnolio.ui.home.tabiwahome.TabiwaWebFragment;
import jp.co.norladex.elnolio.ui.launch.SplashFragment;
import jp.co.norladex.elnolio.ui.launch.regionselection.RegionSelectionBottomSheetDialog;
import jp.co.norladex.elnolio.ui.login.FirstInstructionFragment;
import jp.co.norladex.elnolio.ui.login.PolicyAndTermOfUseFragment;
import jp.co.norladex.elnolio.ui.login.RegistrationCompletedFragment;
import jp.co.norladex.elnolio.ui.login.RegistrationMailFragment;
import jp.co.norladex.elnolio.ui.map.MapCategoryFragment;

import kotlin.Unit;

public final class ProviderLambda extends x6.j_2 implements w6.a_2 {
    /**
     * Selects the branch in invoke. Values outside 0 to 28 fall through to the default branch.
     */
    public final int kind;
    /**
     * Its runtime type must match the type that the chosen kind's branch casts it to.
     */
    public final Object receiver;

    public ProviderLambda(final Object receiver, final int kind) {
        super(0);
        this.kind = kind;
        this.receiver = receiver;
    }

    /**
     * Ignores the kind argument and always uses 28, so a ZoomBridge receiver always reaches the
     * view-model branch.
     */
    public ProviderLambda(final ZoomBridge zoomBridge, final int kind) {
        super(0);
        this.kind = 28;
        this.receiver = zoomBridge;
    }

    /**
     * Nothing is cached between calls, so branches such as 1, 10, 15 and 27 build a new object on
     * every invoke.
     */
    @Override
    public final Object invoke() {
        switch (this.kind) {
            // Any kind not listed, negative values included, treats the receiver as a
            // FragmentLambda and returns its result.
            default: {
                return ((FragmentLambda)this.receiver).invoke();
            }
            // Only reads the fragment's view model; the value is discarded and Unit is returned.
            case 28: {
                ((ZoomBridge)this.receiver).fragment.getViewModel().getClass();
                return Unit.INSTANCE;
            }
            case 27: {
                // Makes an array with one slot per flow in the receiver, and every slot starts
                // null. For example, three flows give a length-3 array of nulls.
                return new androidx.work.impl.constraints.ConstraintsState[((kotlinx.coroutines.flow.Flow[])this.receiver).length];
            }
            case 26: {
                final MapCategoryFragment mapCategoryFragment = (MapCategoryFragment)this.receiver;
                final Bundle mArguments = mapCategoryFragment.getArguments();
                // Missing arguments throw IllegalStateException naming the fragment instead of
                // returning null. Branches 23, 22, 18, 12, 11 and 2 make the same check.
                if (mArguments == null) {
                    final StringBuilder sb = new StringBuilder();
                    sb.append("Fragment ");
                    sb.append(mapCategoryFragment);
                    sb.append(" has null arguments");
                    throw new IllegalStateException(sb.toString());
                }
                return mArguments;
            }
            case 25: {
                // The receiver function is called on each invoke to produce the file, and the
                // file's absolute path is the key used to detect duplicates.
                final File file = (File)((kotlin.jvm.functions.Function0)this.receiver).invoke();
                final String absolutePath = file.getAbsolutePath();
                // The check and the add happen under one lock, so two DataStores for the same path
                // cannot both pass the contains test at once.
                synchronized (androidx.datastore.core.FileStorage.Companion.getActiveFilesLock$datastore_core_release()) {
                    final Set y = androidx.datastore.core.FileStorage.Companion.getActiveFiles$datastore_core_release();
                    // The first registration of a path returns the file. A later one, while the
                    // path is still in the set, throws.
                    if (!y.contains(absolutePath)) {
                        x6.i.e(absolutePath, "it");
                        y.add(absolutePath);
                        return file;
                    }
                    throw new IllegalStateException(("There are multiple DataStores active for the same file: " + file + ". You should either maintain your DataStore as a singleton or confirm that there is no two DataStore's active on the same file (by confirming that the scope is cancelled).").toString());
                }
            }
            case 24: {
                final RegistrationMailFragment fragment = (RegistrationMailFragment)this.receiver;
                // requireActivity throws IllegalStateException if the fragment is not attached to
                // an activity, so this branch and branches 17 and 16 must run only while the
                // fragment is attached.
                final Application application = fragment.requireActivity().getApplication();
                x6.i.e(application, "getApplication(...)");
                return new b0_2(application, 0).a(MailInputViewModel.class);
            }
            case 23: {
                final RegistrationCompletedFragment registrationCompletedFragment = (RegistrationCompletedFragment)this.receiver;
                final Bundle mArguments2 = registrationCompletedFragment.getArguments();
                if (mArguments2 == null) {
                    final StringBuilder sb2 = new StringBuilder();
                    sb2.append("Fragment ");
                    sb2.append(registrationCompletedFragment);
                    sb2.append(" has null arguments");
                    throw new IllegalStateException(sb2.toString());
                }
                return mArguments2;
            }
            case 22: {
                final PolicyAndTermOfUseFragment policyAndTermOfUseFragment = (PolicyAndTermOfUseFragment)this.receiver;
                final Bundle mArguments3 = policyAndTermOfUseFragment.getArguments();
                if (mArguments3 == null) {
                    final StringBuilder sb3 = new StringBuilder();
                    sb3.append("Fragment ");
                    sb3.append(policyAndTermOfUseFragment);
                    sb3.append(" has null arguments");
                    throw new IllegalStateException(sb3.toString());
                }
                return mArguments3;
            }
            case 21: {
                // Forwards to another ProviderLambda, whose own kind decides the result. Branch 9
                // does the same.
                return ((ProviderLambda)this.receiver).invoke();
            }
            case 20: {
                // Returns the receiver unchanged. Branch 8 does the same for a ScreenFragment.
                return (FirstInstructionFragment)this.receiver;
            }
            case 19: {
                return ((AuthFragmentAction)this.receiver).invoke();
            }
            case 18: {
                final RegionSelectionBottomSheetDialog regionSelectionDialog = (RegionSelectionBottomSheetDialog)this.receiver;
                final Bundle mArguments4 = regionSelectionDialog.getArguments();
                if (mArguments4 == null) {
                    final StringBuilder sb4 = new StringBuilder();
                    sb4.append("Fragment ");
                    sb4.append(regionSelectionDialog);
                    sb4.append(" has null arguments");
                    throw new IllegalStateException(sb4.toString());
                }
                return mArguments4;
            }
            case 17: {
                final Application application2 = ((SplashFragment)this.receiver).requireActivity().getApplication();
                x6.i.e(application2, "getApplication(...)");
                return new b0_2(application2, 0).a(SplashViewModel.class);
            }
            case 16: {
                final TabiwaWebFragment tabiwaWebFragment = (TabiwaWebFragment)this.receiver;
                final androidx.fragment.app.FragmentActivity activity = tabiwaWebFragment.requireActivity();
                final Application application3 = tabiwaWebFragment.requireActivity().getApplication();
                x6.i.e(application3, "getApplication(...)");
                final b0_2 factory = T_2.f(application3);
                // The provider is scoped to the activity, so the TravelHomeViewModel returned is
                // the one stored for that activity and shared across its fragments, not one tied
                // to this fragment.
                return new androidx.lifecycle.ViewModelProvider(activity, factory).get(TravelHomeViewModel.class);
            }
            case 15: {
                // Builds a new PreferenceStore from the Application on each call. Branch 10 builds
                // one from the fragment's Context instead.
                return new PreferenceStore((Application)this.receiver);
            }
            case 14: {
                return ((FragmentProviderLambda)this.receiver).invoke();
            }
            case 13: {
                return ((FragmentActionLambda)this.receiver).invoke();
            }
            case 12: {
                final NotificationInfoDetailFragment notificationInfoDetailFragment = (NotificationInfoDetailFragment)this.receiver;
                final Bundle mArguments5 = notificationInfoDetailFragment.getArguments();
                if (mArguments5 == null) {
                    final StringBuilder sb5 = new StringBuilder();
                    sb5.append("Fragment ");
                    sb5.append(notificationInfoDetailFragment);
                    sb5.append(" has null arguments");
                    throw new IllegalStateException(sb5.toString());
                }
                return mArguments5;
            }
            case 11: {
                final ModelsAreaListFragment modelsAreaListFragment = (ModelsAreaListFragment)this.receiver;
                final Bundle mArguments6 = modelsAreaListFragment.getArguments();
                if (mArguments6 == null) {
                    final StringBuilder sb6 = new StringBuilder();
                    sb6.append("Fragment ");
                    sb6.append(modelsAreaListFragment);
                    sb6.append(" has null arguments");
                    throw new IllegalStateException(sb6.toString());
                }
                return mArguments6;
            }
            case 10: {
                return new PreferenceStore(((CampaignBannerFragment)this.receiver).requireContext());
            }
            case 9: {
                return ((ProviderLambda)this.receiver).invoke();
            }
            case 8: {
                return (ScreenFragment)this.receiver;
            }
            // Branches 7 down to 3 only perform a side effect, either finishing an activity or
            // dismissing a dialog, and return Unit.
            case 7: {
                ((DebugActivity)this.receiver).finish();
                return Unit.INSTANCE;
            }
            case 6: {
                ((TicketDetailDialog)this.receiver).dismiss();
                return Unit.INSTANCE;
            }
            case 5: {
                ((ChoiceDialog)this.receiver).dismiss();
                return Unit.INSTANCE;
            }
            case 4: {
                ((ScheduleTimeDialog)this.receiver).dismiss();
                return Unit.INSTANCE;
            }
            case 3: {
                ((MessageDialog)this.receiver).dismiss();
                return Unit.INSTANCE;
            }
            case 2: {
                final AiTourismExplanationFragment aiTourismExplanationFragment = (AiTourismExplanationFragment)this.receiver;
                final Bundle mArguments7 = aiTourismExplanationFragment.getArguments();
                if (mArguments7 == null) {
                    final StringBuilder sb7 = new StringBuilder();
                    sb7.append("Fragment ");
                    sb7.append(aiTourismExplanationFragment);
                    sb7.append(" has null arguments");
                    throw new IllegalStateException(sb7.toString());
                }
                return mArguments7;
            }
            case 1: {
                // When helperConfig.b is non-null and helperConfig.d is set, b is resolved against
                // the no-backup directory and the absolute path is passed on. Otherwise b goes to
                // F0.g_2 unchanged, null included. Both paths pass a fresh F0.d_2 along with
                // fields c and e.
                final F0.h_2 helperConfig = (F0.h_2)this.receiver;
                final Context a = helperConfig.a;
                final String b = helperConfig.b;
                SQLiteOpenHelper openHelper;
                if (b != null && helperConfig.d) {
                    // Named databases may live in the no-backup directory
                    final File noBackupFilesDir = a.getNoBackupFilesDir();
                    x6.i.e(noBackupFilesDir, "context.noBackupFilesDir");
                    // For example, a b of "app.db" becomes the absolute path of app.db inside
                    // noBackupFilesDir.
                    final String absolutePath2 = new File(noBackupFilesDir, b).getAbsolutePath();
                    openHelper = new F0.g_2(a, absolutePath2, new F0.d_2(), helperConfig.c, helperConfig.e);
                }
                else {
                    openHelper = new F0.g_2(a, helperConfig.b, new F0.d_2(), helperConfig.c, helperConfig.e);
                }
                // Applied on both paths before the helper is returned.
                openHelper.setWriteAheadLoggingEnabled(helperConfig.w);
                return openHelper;
            }
            case 0: {
                // The result comes straight from the receiver's g(), with no check or cast here.
                return ((RoomSharedStatement)this.receiver).g();
            }
        }
    }
}
