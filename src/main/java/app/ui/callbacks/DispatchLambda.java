/*
 * Runs one of many one-argument callbacks from a single class, choosing the behaviour by the kind
 * number set at construction. invoke switches on kind, casts target and arg to the types that kind
 * expects, and acts: it navigates, updates views, starts view model work, answers a back press or
 * tests a value. Back-press kinds share leave, which goes up in the navigation graph or hands the
 * press to the activity, and findWebView, which searches the fragment's view tree. A wrong cast
 * for a kind fails with ClassCastException, and an unknown kind throws IllegalArgumentException.
 */
package app.ui.callbacks;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelKt;
import androidx.navigation.fragment.NavHostFragment;

import app.home.information.NotificationListItem;
import app.hotel.search.HotelSearchFragment;
import app.hotel.search.LoadHomeCoroutine;
import app.hotel.search.TravelHomeViewModel;
import app.ui.dialog.RegionItem;
import jp.co.norladex.elnolio.domain.repository.UserInfoIcoca;
import jp.co.norladex.elnolio.domain.repository.entity.AreaModel;
import jp.co.norladex.elnolio.domain.repository.entity.Region;
import jp.co.norladex.elnolio.ui.home.tabiwahome.TabTabiwaTravelFragment;
import jp.co.norladex.elnolio.ui.launch.regionselection.RegionSelectionBottomSheetDialog;
import jp.co.norladex.elnolio.ui.mypage.MypageWebViewActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The app's one-argument callbacks, one class with a kind (R8 merged them). target is what the
 * callback acts on; its type is fixed by kind. Function1 is raw because the kinds take and
 * return different types (back callbacks, items, flags, a Boolean predicate).
 * <ul>
 * <li>5 ModelsAreaListFragment: a model row was tapped (AreaModel) - opens the model course.</li>
 * <li>6 NotificationTabFragment2: a notification row was tapped (NotificationListItem) - a message
 * opens in Popinfo's message view; a notice is marked read and opens its detail.</li>
 * <li>7 a status view: the loading flag (Boolean) shows or hides it.</li>
 * <li>8 NotificationTabFragment: a menu event - the options menu is built again.</li>
 * <li>10 HotelSearchFragment: the date range picker's selection (Pair of start and end millis).</li>
 * <li>11 TabTabiwaTravelFragment: the selected prefecture changed - the travel home is loaded
 * again.</li>
 * <li>12, 18, 21 web screens (TabiwaWebFragment, MapPurposeFragment, ScheduleFragment): back goes
 * back in the page's web view, else leaves the screen.</li>
 * <li>13 TutorialFragment, 23 ScheduleStartGoalInputFragment: back closes the activity.</li>
 * <li>14 RegionSelectionBottomSheetDialog: a region row was chosen (Region).</li>
 * <li>15 a UserInfoIcoca: whether an ICOCA id (String) is the user's linked one.</li>
 * <li>16 UpdateMembershipInformationFragment, 22 ScheduleSearchInputFragment: back leaves the
 * screen.</li>
 * <li>20 MypageWebViewActivity: back is the activity's own handleBack.</li>
 * </ul>
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class DispatchLambda extends Lambda implements Function1 {
    // What the callback acts on: a Fragment, View, dialog, activity or UserInfoIcoca, depending on
    // kind.
    public final Object target;
    // Chooses the switch branch in invoke and never changes after construction.
    public final int kind;

    // super(1) gives the Lambda an arity of one, matching Function1.
    public DispatchLambda(Object target, int kind) {
        super(1);
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg) {
        // Every branch except 15 returns Unit.INSTANCE. Kind 15 returns a Boolean, so callers must
        // read the result according to kind.
        switch (this.kind) {
            case 5: {
                Fragment fragment = (Fragment) this.target;
                AreaModel model = (AreaModel) arg;
                Bundle bundle = new Bundle();
                // The model's id and a fixed screen id travel as the destination's string
                // arguments.
                bundle.putString("id", model.getId());
                bundle.putString("screenId", "modelDetails");
                // The same web destination the model links of the web screens open.
                NavHostFragment.findNavController(fragment).navigate(2131362876, bundle, null);
                return Unit.INSTANCE;
            }
            case 6: {
                Fragment fragment = (Fragment) this.target;
                NotificationListItem item = (NotificationListItem) arg;
                app.home.information.NotificationTabFragment2 tab = (app.home.information.NotificationTabFragment2) fragment;
                // A tab whose source is FANSHIP returns early, so nothing is marked read and no
                // detail screen opens for it.
                if (tab.sourceType == app.home.information.NotificationSourceType.FANSHIP) {
                    // A Popinfo message row opens the message itself (the id is the message's).
                    jp.quavalor.popinfo.sdk.PopinfoUiUtils.showMessageView(fragment.requireContext(), item.id);
                    return Unit.INSTANCE;
                }
                // A notice is read once opened: its id joins the information_read_status store,
                // which the tab's collector turns into the row's read colour.
                app.home.information.NotificationTabViewModel viewModel = tab.getViewModel();
                // Marking the notice read and navigating are not ordered against each other;
                // navigation does not wait for the store update.
                G6.y_2.o(ViewModelKt.getViewModelScope(viewModel), null, 0,
                        new app.home.information.ReadStatusUpdateCoroutine(viewModel, (int) item.id), 3);
                Bundle bundle = new Bundle();
                // The id is narrowed with an int cast both for the read status and for the
                // "infoId" argument, so the two use the same value.
                bundle.putInt("infoId", (int) item.id);
                NavHostFragment.findNavController(fragment).navigate(jp.co.norladex.elnolio.R.id.notificationInfoDetailFragment, bundle, null);
                return Unit.INSTANCE;
            }
            case 7: {
                View statusView = (View) this.target;
                // Only an explicit Boolean.TRUE shows the view; false, null or any other value
                // sets it to GONE.
                statusView.setVisibility(Boolean.TRUE.equals(arg) ? View.VISIBLE : View.GONE);
                return Unit.INSTANCE;
            }
            case 8: {
                Activity activity = ((Fragment) this.target).getActivity();
                // getActivity is null once the fragment is detached, and the event is then
                // ignored.
                if (activity != null) {
                    activity.invalidateOptionsMenu();
                }
                return Unit.INSTANCE;
            }
            case 10: {
                androidx.core.util.Pair selection = (androidx.core.util.Pair) arg;
                // The Pair's first and second are cast to Long and passed as the start and end of
                // the range, in that order.
                HotelSearchFragment.applyDates((HotelSearchFragment) this.target,
                        (Long) selection.first, (Long) selection.second);
                return Unit.INSTANCE;
            }
            case 11: {
                TravelHomeViewModel viewModel = ((TabTabiwaTravelFragment) this.target).getTravelViewModel();
                // Asks the travel view model to reload the home data in its own scope; this
                // callback returns at once without waiting.
                G6.y_2.o(ViewModelKt.getViewModelScope(viewModel), null, 0,
                        new LoadHomeCoroutine(viewModel, null, 1), 3);
                return Unit.INSTANCE;
            }
            case 12:
            case 18:
            case 21: {
                Fragment fragment = (Fragment) this.target;
                // getView can be null before the view exists or after it is destroyed; findWebView
                // then returns null and the press leaves the screen.
                WebView webView = findWebView(fragment.getView());
                // Web history takes priority: while the page can go back, the screen itself never
                // closes.
                if (webView != null && webView.canGoBack()) {
                    webView.goBack();
                } else {
                    leave((OnBackPressedCallback) arg, fragment);
                }
                return Unit.INSTANCE;
            }
            case 13:
            case 23:
                ((Fragment) this.target).requireActivity().finish();
                return Unit.INSTANCE;
            case 14: {
                RegionSelectionBottomSheetDialog dialog = (RegionSelectionBottomSheetDialog) this.target;
                // Accepts either a RegionItem row, whose region is unwrapped, or a bare Region.
                Region region = arg instanceof RegionItem ? ((RegionItem) arg).region : (Region) arg;
                // The same three values the sheet fills for the region it preselects.
                String name = region.getName();
                dialog.regionTypeCode = region.getId();
                // A null name is stored as an empty string, so selectedRegionName is never null
                // after this branch.
                dialog.selectedRegionName = name != null ? name : "";
                dialog.selectedRegionId = region.getDescription();
                return Unit.INSTANCE;
            }
            case 15: {
                UserInfoIcoca userInfoIcoca = (UserInfoIcoca) this.target;
                // False when either the UserInfoIcoca or the id is null. Otherwise the String
                // passed in is compared with equals to the stored ICOCA id.
                return userInfoIcoca != null && arg != null && arg.equals(userInfoIcoca.getIcocaIdi());
            }
            case 16:
            case 22:
                // arg is the OnBackPressedCallback the press arrived on, needed by leave to step
                // aside.
                leave((OnBackPressedCallback) arg, (Fragment) this.target);
                return Unit.INSTANCE;
            case 20:
                ((MypageWebViewActivity) this.target).handleBack();
                return Unit.INSTANCE;
            default:
                // Reached for kinds with no branch, such as 9, 17 or 19.
                throw new IllegalArgumentException("Unknown DispatchLambda kind " + this.kind);
        }
    }

    /**
     * Leaves the screen as back would without this callback: up in the navigation graph, or, with
     * nothing to go up to, the default back handling of the activity.
     */
    private static void leave(OnBackPressedCallback callback, Fragment fragment) {
        // navigateUp returns false when there is no destination above this one, and only then does
        // the activity get the press.
        if (!NavHostFragment.findNavController(fragment).navigateUp()) {
            // Must be disabled before re-dispatching; otherwise the dispatcher would hand the
            // press straight back to this enabled callback and loop.
            callback.setEnabled(false);
            fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
        }
    }

    /** The first WebView in the view tree, or null. */
    private static WebView findWebView(View view) {
        // Depth-first, in child order: the view itself first, then each child's subtree in turn,
        // so the first WebView in document order wins.
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Views that are neither a WebView nor a ViewGroup end the search in that branch with
            // null.
            for (int i = 0; i < group.getChildCount(); i++) {
                WebView found = findWebView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
