/*
 * Observes result-state values for the main activity and reacts according to a kind number fixed
 * at construction. Kind 0 fills the region dropdown and kind 1 handles a user-info response. Kind
 * 2 opens the login web page, and any other value, including the 3 set by the navigation-view
 * constructor, runs a branch that clears the session and switches the menu to guest, except for
 * one suspended-takeover case. Each branch casts the incoming object to ResultState and treats
 * InitialState as loading, SuccessState as a finished call and FailureState as an error. Success
 * values in kinds 1, 2 and the default carry a pair of a numeric status code and a body, and the
 * branches split on 400.
 */
package api.request;

import app.campaign.HomeViewModel;
import app.error.ApiErrorBody;
import app.login.AuthenticationTokenError;
import app.picker.ConfirmDialogFragment;
import app.ui.binding.HeaderBinding;
import app.ui.binding.ProgressBinding;
import app.ui.binding.SettingsBinding;
import util.ArgsUtils;
import app.version.DelegatingHandler;
import app.web.bridge.FailureState;
import app.web.bridge.InitialState;
import app.web.bridge.LoginStatus;
import app.web.bridge.PrefKey;
import app.web.bridge.PreferenceStore;
import app.web.bridge.ResultState;
import app.web.bridge.ElnolioUiUtils;
import app.web.bridge.SuccessState;
import x6.Intrinsics;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.T_2;

import com.google.android.material.navigation.NavigationView;

import java.util.ArrayList;
import java.util.Objects;

import jp.co.norladex.elnolio.AreaCustomSpinner;
import jp.co.norladex.elnolio.MainActivity;
import jp.co.norladex.elnolio.R;
import jp.co.norladex.elnolio.domain.repository.LoginUrlResponse;
import jp.co.norladex.elnolio.domain.repository.UserInfoIcoca;
import jp.co.norladex.elnolio.domain.repository.entity.Region;
import jp.co.norladex.elnolio.ui.error.NetworkErrorActivity;
import jp.co.norladex.elnolio.ui.mypage.MypageWebViewActivity;

import kotlin.text.StringsKt;

public final class MainResultObserver implements androidx.lifecycle.F_2 {
    /**
     * Branch selector for b: 0 handles the region list, 1 user info and 2 the login URL; any other
     * value runs the default session-clearing branch.
     */
    public final int kind;
    public final MainActivity activity;

    public MainResultObserver(MainActivity context, int type) {
        this.kind = type;
        this.activity = context;
    }

    /**
     * A null value matches no instanceof test, so it changes nothing in any branch; a non-null
     * value that is not a ResultState makes the cast throw ClassCastException.
     */
    @Override
    public final void b(Object obj) {
        MainActivity mainActivity = this.activity;
        switch (this.kind) {
            case 0: {
                ResultState resultState = (ResultState) obj;
                int noFlags = MainActivity.NO_FLAGS;
                if (resultState instanceof InitialState) {
                    mainActivity.showProgress();

                } else if (resultState instanceof SuccessState) {
                    mainActivity.hideProgress();
                    // The success value is used as the region list and is changed in place: a
                    // headquarters entry named from a string resource is appended after the server
                    // regions.
                    ArrayList arrayList = (ArrayList) ((SuccessState) resultState).value;
                    if (arrayList != null) {
                        String string = mainActivity.getResources().getString(R.string.area_head_quarter_title);
                        Region region = new Region(string);
                        arrayList.add(region);
                    }
                    HeaderBinding headerDropdownBinding = mainActivity.dropdownBinding;
                    if (headerDropdownBinding == null) {
                        Intrinsics.l("dropdownBinding");
                        throw null;
                    }
                    AreaCustomSpinner dropdownView = (AreaCustomSpinner) headerDropdownBinding.topView;
                    // After the append, any non-null list holds at least one entry, so this test
                    // passes for every non-null list.
                    if (arrayList != null && !arrayList.isEmpty()) {
                        PreferenceStore preferences = mainActivity.getPreferences();
                        // Saved region id that the loop below compares with each entry's id to
                        // restore the selection.
                        String regionId = preferences.getRegionId();
                        DelegatingHandler spinnerEventsListener = new DelegatingHandler(mainActivity, 5);
                        dropdownView.setSpinnerEventsListener(spinnerEventsListener);
                        RegionSpinnerAdapter adapter = new RegionSpinnerAdapter(0, mainActivity, arrayList);
                        dropdownView.setAdapter(adapter);
                        int size = arrayList.size();
                        int indexVal = 0;
                        int position = 0;
                        // Walks the list with indexVal as the spinner position; each entry whose
                        // id equals the saved one selects that position, fills the header views
                        // and stores its name, so with duplicate ids the last match wins.
                        while (position < size) {
                            Object item = arrayList.get(position);
                            position++;
                            int index = indexVal + 1;
                            if (indexVal < 0) {
                                k6.k_2.i0();
                                throw null;
                            }
                            Region regionItem = (Region) item;
                            if (Intrinsics.a(regionItem.getId(), regionId)) {
                                dropdownView.setSelection(indexVal);
                                HeaderBinding gravityBinding = mainActivity.dropdownBinding;
                                if (gravityBinding == null) {
                                    Intrinsics.l("dropdownBinding");
                                    throw null;
                                }
                                TextView bottomView = (TextView) gravityBinding.bottomView;
                                // Region "20" is centered (17), the others are left-aligned (3)
                                int gravity = regionId.equals("20") ? 17 : 3;
                                bottomView.setGravity(gravity);
                                HeaderBinding nameBinding = mainActivity.dropdownBinding;
                                if (nameBinding == null) {
                                    Intrinsics.l("dropdownBinding");
                                    throw null;
                                }
                                ((TextView) nameBinding.bottomView).setText(regionItem.getName());
                                HeaderBinding visibilityBinding = mainActivity.dropdownBinding;
                                if (visibilityBinding == null) {
                                    Intrinsics.l("dropdownBinding");
                                    throw null;
                                }
                                TextView centerViewVal = (TextView) visibilityBinding.centerView;
                                String desc = regionItem.getDescription();
                                // The description label is shown (0) only for a non-empty
                                // description and is otherwise gone (8); for example "" hides it,
                                // while "abc" shows "(abc)".
                                int state = (desc != null && desc.length() != 0) ? 0 : 8;
                                centerViewVal.setVisibility(state);
                                HeaderBinding descBinding = mainActivity.dropdownBinding;
                                if (descBinding == null) {
                                    Intrinsics.l("dropdownBinding");
                                    throw null;
                                }
                                ((TextView) descBinding.centerView).setText("(" + regionItem.getDescription() + ")");
                                Context appContext = mainActivity.getApplicationContext();
                                String regionName = regionItem.getName();
                                PrefKey regionSelectedKey = PrefKey.REGION_NAME_SELECTED;
                                // A null name is stored as an empty string, so the preference
                                // always holds a String.
                                if (regionName == null) {
                                    regionName = "";
                                }
                                // Written to the "elnolioData" preferences under the enum
                                // constant's name; apply commits in the background without
                                // blocking the UI thread.
                                SharedPreferences.Editor editor = ArgsUtils.getEditor(appContext, "elnolioData", 0);
                                editor.putString(regionSelectedKey.name(), regionName);
                                editor.apply();
                            }
                            indexVal = index;
                        }
                        // Attached after the adapter and saved selection are set, and given the
                        // same list with the headquarters entry included, so its positions line up
                        // with the spinner.
                        dropdownView.setOnItemSelectedListener(new RegionSelectListener(mainActivity, arrayList));
                    }

                } else if (resultState instanceof FailureState) {
                    mainActivity.hideProgress();
                    String errMsg = ((FailureState) resultState).throwable.getMessage();
                    // E_002 shows a short toast from a fixed string resource and stays on this
                    // screen; every other message, including null, opens the network error screen
                    // for a result under request code 2022.
                    if ("E_002".equals(errMsg)) {
                        Toast.makeText(mainActivity, 2132017639, 0).show();

                    } else {
                        Intent errIntent = new Intent(mainActivity, NetworkErrorActivity.class);
                        // This is a case-sensitive, null-safe match: only E_001 adds
                        // mentFlgKey=false, and other errors send no such extra.
                        if (StringsKt.equals(errMsg, "E_001", false)) {
                            errIntent.putExtra("mentFlgKey", false);
                        }
                        mainActivity.startActivityForResult(errIntent, 2022);
                    }
                }
                return;
            }

            case 1: {
                ResultState resultState = (ResultState) obj;
                int noFlags = MainActivity.NO_FLAGS;
                boolean isLoading = resultState instanceof InitialState;
                MainActivity activityRef = this.activity;
                if (isLoading) {
                    activityRef.showProgress();

                } else if (resultState instanceof SuccessState) {
                    activityRef.getHomeViewModel().navigationEvent.l(activityRef);
                    // The success value is a pair of a numeric status code and a body whose type
                    // depends on that code.
                    kotlin.Pair result = (kotlin.Pair) ((SuccessState) resultState).value;
                    Object code4 = result.getFirst();
                    Object data2 = result.getSecond();
                    int intValue = ((Number) code4).intValue();
                    // Status 400 hides the progress and shows a one-button confirm dialog with the
                    // body's message, or with null when the body is not an ApiErrorBody.
                    if (intValue == 400) {
                        activityRef.hideProgress();
                        ApiErrorBody errorBody = data2 instanceof ApiErrorBody ? (ApiErrorBody) data2 : null;
                        String errMessage = errorBody != null ? errorBody.message : null;
                        String okButtonText = activityRef.getResources().getString(R.string.ok);
                        int extraCfg = 1020;
                        ConfirmDialogFragment dialogFrag = new ConfirmDialogFragment(errMessage, okButtonText, null, null, null, extraCfg);
                        dialogFrag.show(activityRef.getSupportFragmentManager(), null);

                    } else if (intValue < 400) {
                        // Null when the body is some other type; it is still passed on to the
                        // observer.
                        UserInfoIcoca userInfo = data2 instanceof UserInfoIcoca ? (UserInfoIcoca) data2 : null;

                        HomeViewModel viewModel = activityRef.getHomeViewModel();
                        // userInfoResult is replaced with a fresh instance before the observer is
                        // attached, so the ResultObserver built here watches only the new
                        // instance; the fetch started below uses the user id cached in
                        // preferences.
                        androidx.lifecycle.E_2 helper = new androidx.lifecycle.E_2();
                        viewModel.userInfoResult = helper;
                        activityRef.getHomeViewModel().userInfoResult.f(activityRef, new ResultObserver(0, activityRef, userInfo));
                        HomeViewModel usrVm = activityRef.getHomeViewModel();
                        String cachedUserId = activityRef.getPreferences().getUserId();

                        G6.y_2.o(T_2.i(usrVm), null, 0, new UserInfoFetcher(usrVm, activityRef, cachedUserId, null, 0), 3);
                    }

                } else if (resultState instanceof FailureState) {
                    // A failure only hides the progress and shows no message.
                    activityRef.hideProgress();
                }
                return;
            }

            case 2: {
                ResultState resultState = (ResultState) obj;
                int noFlags = MainActivity.NO_FLAGS;
                Objects.toString(resultState);
                // Unlike the other kinds, this one checks for null explicitly, with the same
                // outcome of doing nothing.
                if (resultState != null) {
                    if (resultState instanceof InitialState) {
                        mainActivity.showProgress();

                    } else if (resultState instanceof SuccessState) {
                        mainActivity.hideProgress();
                        mainActivity.getHomeViewModel().errorMessage.l(mainActivity);
                        Object children = ((SuccessState) resultState).value;
                        kotlin.Pair children2 = (kotlin.Pair) children;
                        Object code = children2.getFirst();
                        Object data = children2.getSecond();
                        int intValue = ((Number) code).intValue();
                        Objects.toString(children);
                        // Below 400 the body is expected to be a LoginUrlResponse; a different
                        // body or a null URL ends here with nothing shown.
                        if (intValue < 400) {
                            LoginUrlResponse loginUrlObj = null;
                            if (data instanceof LoginUrlResponse) {
                                loginUrlObj = (LoginUrlResponse) data;
                            }
                            if (loginUrlObj != null) {
                                String loginUrlKey6 = loginUrlObj.getUrl();
                                if (loginUrlKey6 != null) {
                                    Context appCtx = mainActivity.getApplicationContext();
                                    // Opens the web page with the URL and a title resource id as
                                    // extras, and overridePendingTransition(0, 0) turns off the
                                    // switch animation.
                                    Intent webIntent = new Intent(appCtx, MypageWebViewActivity.class);
                                    final int titleResId = 2132017622;
                                    webIntent.putExtra("titleId", titleResId);
                                    webIntent.putExtra("urlKey", loginUrlKey6);
                                    mainActivity.startActivity(webIntent);
                                    mainActivity.overridePendingTransition(0, 0);
                                }
                            }

                        } else if (intValue == 400) {
                            ApiErrorBody entDetailObj = data instanceof ApiErrorBody ? (ApiErrorBody) data : null;
                            String entMsg = entDetailObj != null ? entDetailObj.message : null;
                            String extraBtn = mainActivity.getResources().getString(2132017654);
                            final int cfgFlags = 1020;
                            ConfirmDialogFragment dlg = new ConfirmDialogFragment(entMsg, extraBtn, null, null, null, cfgFlags);
                            dlg.show(mainActivity.getSupportFragmentManager(), null);
                        }

                    } else if (resultState instanceof FailureState) {
                        mainActivity.hideProgress();
                        mainActivity.getHomeViewModel().errorMessage.l(mainActivity);
                        String message = ((FailureState) resultState).throwable.getMessage();
                        // Toast choice: E_002 or an empty or null message shows the fixed resource
                        // text, and any other message is shown as is, for example "timeout"
                        // appears verbatim.
                        if ("E_002".equals(message)) {
                            Toast.makeText(mainActivity, 2132017639, 0).show();
                        } else if (message != null && message.length() != 0) {
                            Toast.makeText(mainActivity, message, 0).show();
                        } else {
                            Toast.makeText(mainActivity, 2132017639, 0).show();
                        }
                    }
                }
                return;
            }

            // Runs for kind 3 from the navigation-view constructor and for any kind other than 0,
            // 1 and 2.
            default: {
                ResultState result = (ResultState) obj;
                int noFlags = MainActivity.NO_FLAGS;
                Objects.toString(result);
                if (result instanceof InitialState) {
                    SettingsBinding settingsBind = mainActivity.mainBinding;
                    if (settingsBind == null) {
                        Intrinsics.l("mainBinding");
                        throw null;
                    }
                    ((ProgressBinding) settingsBind.leftPanel).root.setVisibility(0);

                } else if (result instanceof SuccessState) {
                    mainActivity.getHomeViewModel().pendingAction.l(mainActivity);
                    SettingsBinding settingsBind2 = mainActivity.mainBinding;
                    if (settingsBind2 == null) {
                        Intrinsics.l("mainBinding");
                        throw null;
                    }
                    ((ProgressBinding) settingsBind2.leftPanel).root.setVisibility(8);
                    Object resultVal = ((SuccessState) result).value;
                    kotlin.Pair resultPair = (kotlin.Pair) resultVal;
                    int resData = ((Number) resultPair.getFirst()).intValue();
                    Objects.toString(resultVal);
                    // Below 400 the session is cleared and the menu drops to the guest state.
                    if (resData < 400) {
                        ElnolioUiUtils.clearSession(mainActivity);
                        mainActivity.updateMenuForLogin(LoginStatus.GUEST);

                    } else if (resData == 400) {
                        Object authError = resultPair.getSecond();
                        AuthenticationTokenError errObj = null;
                        if (authError instanceof AuthenticationTokenError) {
                            errObj = (AuthenticationTokenError) authError;
                        }
                        if (errObj != null) {
                            String tempTokenId = errObj.tempTokenId;
                            String errorCode = errObj.errorCode;
                            // A suspended account being taken over keeps its temporary token instead of logging out
                            if (errorCode.equals("suspend_takeover") && tempTokenId != null && tempTokenId.length() != 0) {
                                PreferenceStore store = mainActivity.getPreferences();
                                store.putString(PrefKey.TEMP_TOKEN_ID, tempTokenId);
                                return;
                            }
                        }
                        ElnolioUiUtils.clearSession(mainActivity);
                        mainActivity.updateMenuForLogin(LoginStatus.GUEST);
                    }

                } else if (result instanceof FailureState) {
                    mainActivity.getHomeViewModel().pendingAction.l(mainActivity);
                    SettingsBinding settingsBind3 = mainActivity.mainBinding;
                    if (settingsBind3 == null) {
                        Intrinsics.l("mainBinding");
                        throw null;
                    }
                    ((ProgressBinding) settingsBind3.leftPanel).root.setVisibility(8);
                    // A failed call still clears the session and switches to guest, the same as a
                    // success below 400.
                    ElnolioUiUtils.clearSession(mainActivity);
                    mainActivity.updateMenuForLogin(LoginStatus.GUEST);
                }
                return;
            }
        }
    }

    /**
     * The view argument is neither stored nor used; kind is fixed at 3, which runs the default
     * branch.
     */
    public MainResultObserver(MainActivity context, NavigationView view) {
        this.kind = 3;
        this.activity = context;
    }
}
