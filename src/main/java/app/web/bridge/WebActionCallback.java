/*
 * Carries out one request from a web page inside the bridge's fragment when invoked, choosing its
 * work from actionType and the payload held in data. For actionType 0 the event name in data
 * selects a dialog, a screen launch, a login start or an app review request, each reading its
 * values from the JSON text in params. Type 1 writes an icon into the cache and shares the text in
 * data through the system chooser. Any other value treats data as WebTransitionData and opens the
 * screen its screen id names, sending a SendEvent first for the ticket detail ids. Fields are set
 * once by a constructor; invoke() only reads them, apart from recording params on the fragment and
 * writing two static values on ElnolioUiUtils. Checked exceptions from JSON parsing and file
 * writing leave invoke() unchanged through sneakyThrow.
 */
package app.web.bridge;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebHistoryItem;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.picker.CallConfirmDialogFragment;
import app.picker.ChoiceDialog;
import app.picker.ConfirmDialogFragment;
import app.picker.DialogBuilder;
import app.picker.LocationFailureEvent;
import app.picker.MessageDialog;
import app.picker.ModalDialog;
import app.picker.ScheduleTimeDialog;
import app.picker.TicketDetailDialog;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.io.Serializable;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import jp.co.norladex.elnolio.domain.repository.entity.SpotMedia;
import jp.co.norladex.elnolio.domain.repository.entity.User;
import jp.co.norladex.elnolio.domain.utils.PlansData;
import jp.co.norladex.elnolio.domain.utils.ScheduleTimeData;
import jp.co.norladex.elnolio.domain.utils.WebParameterData;
import jp.co.norladex.elnolio.domain.utils.WebTransitionData;
import jp.co.norladex.elnolio.domain.utils.fanship.SendEvent;
import jp.co.norladex.elnolio.ui.custom.YoutubeViewActivity;
import jp.co.norladex.elnolio.ui.login.LoginActivity;
import jp.co.norladex.elnolio.ui.plan.ScheduleFragment;
import jp.co.norladex.elnolio.ui.plan.input.ScheduleInputActivity;
import jp.co.norladex.elnolio.ui.spot.SpotGalleryActivity;
import jp.co.norladex.elnolio.ui.ticket.TicketManagementFragment;
import jp.co.norladex.elnolio.ui.ticket.TicketReceiveFragment;
import jp.co.norladex.elnolio.ui.ticket.TicketUseActivity;
import jp.co.norladex.elnolio.ui.web.TransitionFragment;
import jp.quavalor.popinfo.sdk.Popinfo;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.json.JSONObject;

/**
 * Runs an action requested by the web page on the bridge's fragment.
 * actionType 0 handles a page event, 1 shares a text, 2 performs a screen transition.
 */
public final class WebActionCallback extends Lambda implements Function0 {

    /**
     * Selects the branch in invoke(): 0 for a page event, 1 for sharing, and any other value for a
     * screen transition; the second constructor always sets 2.
     */
    public final int actionType;

    /**
     * Supplies the fragment that every branch acts on, plus startLogin and requestAppReview.
     */
    public final WebBridge bridge;

    /**
     * Raw JSON text for page events and transitions, parsed anew by each branch that needs it; for
     * sharing it is used as the share title instead.
     */
    public final String params;

    /**
     * Holds the event name for type 0, the text to share for type 1, and a WebTransitionData for
     * the transition branch; invoke() casts it according to actionType.
     */
    public final Serializable data;

    /**
     * Used for page events and sharing: the String passed as event becomes data, so actionType has
     * to be 0 or 1 to match the cast that invoke() makes.
     */
    public WebActionCallback(WebBridge bridge, String params, String event, int actionType) {
        // Arity 0 matches the no-argument invoke() of Function0.
        super(0);
        this.actionType = actionType;
        this.bridge = bridge;
        this.params = params;
        this.data = event;
    }

    /**
     * Fixes actionType at 2, so invoke() takes the transition branch and casts data to
     * WebTransitionData.
     */
    public WebActionCallback(WebTransitionData data, WebBridge bridge, String params) {
        super(0);
        this.actionType = 2;
        this.data = data;
        this.bridge = bridge;
        this.params = params;
    }

    @Override
    public final Object invoke() {
        // Every branch runs inside this try, so a checked exception such as a JSONException from a
        // missing key or malformed params is rethrown as is, not wrapped.
        try {
            switch (actionType) {
                case 0: {
                    String event = (String) data;
                    // Stays empty unless the ticketErrorNomal branch finds an error_message key.
                    String errorMessage = "";
                    Fragment fragment = bridge.fragment;
                    TransitionFragment transitionFragment = fragment instanceof TransitionFragment ? (TransitionFragment) fragment : null;
                    if (transitionFragment != null) {
                        // Records the params of the latest page event on the fragment before any
                        // event is handled, whether or not the event is known.
                        transitionFragment.lastParams = params;
                    }
                    boolean isSchedule = fragment instanceof ScheduleFragment;
                    // The assignment shows that a ScheduleFragment is also a TransitionFragment,
                    // so for one both steps write the same lastParams; isSchedule is used again by
                    // routeSelection.
                    TransitionFragment scheduleFragment = isSchedule ? (ScheduleFragment) fragment : null;
                    if (scheduleFragment != null) {
                        scheduleFragment.lastParams = params;
                    }
                    // Both keys are required: getString throws JSONException when error_code or
                    // error_message is missing, and that leaves invoke() through the outer catch.
                    if (event.equals("invalidUrlTicket")) {
                        String errorCode = new JSONObject(params).getString("error_code");
                        String message = new JSONObject(params).getString("error_message");
                        // The error code becomes the dialog title and the error message its body;
                        // checkNotNull stops a null string before it reaches the builder.
                        DialogBuilder dialogBuilder = new DialogBuilder(null, fragment);
                        Intrinsics.checkNotNull(message);
                        dialogBuilder.message = message;
                        Intrinsics.checkNotNull(errorCode);
                        dialogBuilder.withTitle(errorCode);
                        dialogBuilder.withButtonText(2132017249);
                        dialogBuilder.type = 15;
                        dialogBuilder.cancelable = false;
                        dialogBuilder.show();
                    } else if (event.equals("receivedTicketSuccess")) {
                        // The integer given to each FragmentActionLambda tells apart which button of
                        // which confirmation was pressed.
                        new ConfirmDialogFragment(new JSONObject(params).getString("message"), fragment.getResources().getString(2132017882), null, new FragmentActionLambda(bridge, 1), null, 380).show(fragment.getParentFragmentManager(), null);
                    } else if (event.equals("confirmTicketReturn")) {
                        // The return confirmation reports its two buttons as 2 and 3, and the
                        // cancel confirmation below uses 4 and 5, so all four presses stay
                        // distinct.
                        new ConfirmDialogFragment(new JSONObject(params).getString("message"), fragment.getResources().getString(2132017654), fragment.getResources().getString(2132017239), new FragmentActionLambda(bridge, 2), new FragmentActionLambda(bridge, 3), 620).show(fragment.getParentFragmentManager(), null);
                    } else if (event.equals("confirmTicketCancel")) {
                        new ConfirmDialogFragment(new JSONObject(params).getString("message"), fragment.getResources().getString(2132017654), fragment.getResources().getString(2132017239), new FragmentActionLambda(bridge, 4), new FragmentActionLambda(bridge, 5), 620).show(fragment.getParentFragmentManager(), null);
                    } else if (event.equals("confirmTicketUse")) {
                        // confirmTicketUse uses a plain AlertDialog: the positive press goes to
                        // DialogClickListener with the bridge, the negative one only to
                        // CancelClickListener, and setCancelable(false) means one of the two
                        // buttons has to be pressed.
                        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.requireContext());
                        String message = new JSONObject(params).getString("message");
                        builder.setMessage(message);
                        String positiveText = fragment.getResources().getString(2132017654);
                        DialogClickListener positiveListener = new DialogClickListener(bridge, 0);
                        builder.setPositiveButton(positiveText, positiveListener);
                        String negativeText = fragment.getResources().getString(2132017239);
                        CancelClickListener negativeListener = new CancelClickListener(0);
                        builder.setNegativeButton(negativeText, negativeListener);
                        builder.setCancelable(false);
                        builder.create().show();
                    } else if (event.equals("deleteConfirm")) {
                        // Reports the delete through SendEvent with the selected region before the
                        // message dialog is shown.
                        SendEvent schedulePlanDetailPlandelete = SendEvent.schedulePlanDetailPlandelete;
                        Context context = fragment.requireContext();
                        Context applicationContext = fragment.requireContext().getApplicationContext();
                        PrefKey prefKey = PrefKey.REGION_NAME_SELECTED;
                        // The region is read from the elnolioData preferences under the key's enum
                        // name; a missing or empty value falls back to a fixed default name, and
                        // the same lookup repeats in every branch that sends an event.
                        String region = applicationContext.getSharedPreferences("elnolioData", 0).getString(prefKey.name(), "");
                        if (region == null || region.length() == 0) {
                            region = "せとうち";
                        }
                        schedulePlanDetailPlandelete.send(context, region);
                        String message = fragment.getResources().getString(2132017191);
                        String buttonText = fragment.getResources().getString(2132017193);
                        // The dialog carries the event name and has the bridge's fragment as its
                        // target, as the other dialogs in this branch do.
                        MessageDialog messageDialog = new MessageDialog();
                        messageDialog.eventId = event;
                        messageDialog.message = message;
                        messageDialog.buttonText = buttonText;
                        messageDialog.setTargetFragment(fragment, 0);
                        messageDialog.show(fragment.getParentFragmentManager(), null);
                    } else if (event.equals("routeEdit")) {
                        String firstText = fragment.getResources().getString(2132017198);
                        String secondText = fragment.getResources().getString(2132017194);
                        // routeEdit and saveRoute build the same two-button ModalDialog and differ
                        // only in the two button labels; eventId records which of the two was
                        // raised.
                        ModalDialog modalDialog = new ModalDialog();
                        modalDialog.eventId = event;
                        modalDialog.firstButtonText = firstText;
                        modalDialog.secondButtonText = secondText;
                        modalDialog.setTargetFragment(fragment, 0);
                        modalDialog.show(fragment.getParentFragmentManager(), null);
                    } else if (event.equals("saveRoute")) {
                        String firstText = fragment.getResources().getString(2132017197);
                        String secondText = fragment.getResources().getString(2132017196);
                        ModalDialog modalDialog = new ModalDialog();
                        modalDialog.eventId = event;
                        modalDialog.firstButtonText = firstText;
                        modalDialog.secondButtonText = secondText;
                        modalDialog.setTargetFragment(fragment, 0);
                        modalDialog.show(fragment.getParentFragmentManager(), null);
                    } else if (event.equals("destinationPlan")) {
                        // Gson maps params onto PlansData, and its plans list is what the
                        // ChoiceDialog offers.
                        PlansData plansData = new Gson().fromJson(params, PlansData.class);
                        ChoiceDialog choiceDialog = new ChoiceDialog(event, plansData.getPlans());
                        choiceDialog.setTargetFragment(fragment, 0);
                        choiceDialog.show(fragment.getParentFragmentManager(), null);
                    } else if (event.equals("changeCompletion") || event.equals("refundCompletion")) {
                        // Both completion events share one dialog, whose only arguments are the
                        // event name under idKey and the raw params under paramsKey.
                        TicketDetailDialog ticketDetailDialog = new TicketDetailDialog();
                        ticketDetailDialog.setArguments(BundleKt.bundleOf(new Pair<>("idKey", event), new Pair<>("paramsKey", params)));
                        ticketDetailDialog.setTargetFragment(fragment, 0);
                        ticketDetailDialog.show(fragment.getParentFragmentManager(), null);
                    } else if (event.equals("routeSelection")) {
                        // Only a ScheduleFragment launches the input screen, through its
                        // inputLauncher; on any other fragment the intent is built and then
                        // dropped.
                        Intent intent = new Intent(fragment.requireContext(), ScheduleInputActivity.class);
                        intent.putExtra("params", params);
                        if (isSchedule) {
                            ((ScheduleFragment) fragment).inputLauncher.launch(intent);
                        }
                    } else if (event.equals("dateSetRoute")) {
                        // checkNotNull throws if Gson yields null, and that exception escapes
                        // invoke().
                        ScheduleTimeData scheduleTimeData = new Gson().fromJson(params, ScheduleTimeData.class);
                        Intrinsics.checkNotNull(scheduleTimeData);
                        ScheduleTimeDialog scheduleTimeDialog = new ScheduleTimeDialog();
                        scheduleTimeDialog.scheduleTimeData = scheduleTimeData;
                        scheduleTimeDialog.setTargetFragment(fragment, 0);
                        scheduleTimeDialog.show(fragment.getParentFragmentManager(), null);
                    } else if (event.equals("ticketErrorNomal")) {
                        // The code is resolved in order: one containing the first pattern anywhere
                        // (find, not a full match) takes the first app string, else the second
                        // pattern gives the second string, else the third gives the third, else
                        // the raw code is kept. A code with the second pattern's text in its
                        // middle becomes the second string. A missing error_code leaves the code
                        // empty.
                        JSONObject jsonObject = new JSONObject(params);
                        String errorCode;
                        if (jsonObject.has("error_code")) {
                            // Known error kinds are shown with the app's own wording
                            Pattern purchasePattern = Pattern.compile("購入");
                            String purchaseCode = jsonObject.getString("error_code");
                            if (purchasePattern.matcher(purchaseCode).find()) {
                                errorCode = fragment.getResources().getString(2132017881);
                            } else {
                                Pattern changePattern = Pattern.compile("変更");
                                String changeCode = jsonObject.getString("error_code");
                                if (changePattern.matcher(changeCode).find()) {
                                    errorCode = fragment.getResources().getString(2132017876);
                                } else {
                                    Pattern refundPattern = Pattern.compile("払いもどし");
                                    String refundCode = jsonObject.getString("error_code");
                                    if (refundPattern.matcher(refundCode).find()) {
                                        errorCode = fragment.getResources().getString(2132017883);
                                    } else {
                                        errorCode = jsonObject.getString("error_code");
                                    }
                                }
                            }
                        } else {
                            errorCode = "";
                        }
                        Intrinsics.checkNotNull(errorCode);
                        if (jsonObject.has("error_message")) {
                            errorMessage = jsonObject.getString("error_message");
                        }
                        Intrinsics.checkNotNull(errorMessage);
                        // callbackFunc and ticket_id stay null when their keys are absent; they
                        // only travel on in the dialog's bundle.
                        String callbackFunc = jsonObject.has("callbackFunc") ? jsonObject.getString("callbackFunc") : null;
                        String ticketId = jsonObject.has("ticket_id") ? jsonObject.getString("ticket_id") : null;
                        // The login checks compare the code after the replacement above, not the
                        // raw error_code.
                        if (errorCode.equals("token_expired")) {
                            // Any exception in this branch is swallowed, so an expired token with
                            // a fragment that is gone or cannot take the event ends without a
                            // dialog or login.
                            try {
                                // The fragment must still be attached and hold a context before
                                // the preference is read.
                                if (fragment.isAdded() && !fragment.isDetached() && fragment.getContext() != null) {
                                    Context context = fragment.getContext();
                                    if (context != null) {
                                        Context applicationContext = context.getApplicationContext();
                                        PrefKey prefKey = PrefKey.IS_AUTO_LOGIN;
                                        // Without auto login the user is sent to log in, through
                                        // the fragment's own requestLogin when it is a
                                        // TicketReceiveFragment; with auto login the fragment is
                                        // cast to ActionListener and its onEvent runs, and a
                                        // failing cast lands in the catch.
                                        if (!applicationContext.getSharedPreferences("elnolioData", 0).getBoolean(prefKey.name(), false)) {
                                            if (fragment instanceof TicketReceiveFragment) {
                                                ((TicketReceiveFragment) fragment).requestLogin();
                                            } else {
                                                bridge.startLogin();
                                            }
                                        } else {
                                            ((ActionListener) fragment).onEvent();
                                        }
                                    }
                                }
                            } catch (Exception ignored) {
                            }
                        } else if (errorCode.equals("not_login")) {
                            // not_login always starts a login, with no attachment check.
                            if (fragment instanceof TicketReceiveFragment) {
                                ((TicketReceiveFragment) fragment).requestLogin();
                            } else {
                                bridge.startLogin();
                            }
                        } else if (fragment.isAdded() && !fragment.isDetached() && fragment.getContext() != null) {
                            int dialogType;
                            // Type 9 is chosen when the code equals that one app string, and type
                            // 8 for every other code, including an empty one.
                            if (errorCode.equals(fragment.getString(2132017884))) {
                                LocationFailureEvent locationFailureEvent = LocationFailureEvent.TERMS_AGREEMENT_WARNING;
                                dialogType = 9;
                            } else {
                                dialogType = 8;
                            }
                            // The bundle holds the callback name, the resolved code and the ticket
                            // id, and is copied into a new Bundle for the builder.
                            Bundle bundle = new Bundle();
                            bundle.putString("callbackFunc", callbackFunc);
                            bundle.putString("error_code", errorCode);
                            bundle.putString("ticket_id", ticketId);
                            DialogBuilder dialogBuilder = new DialogBuilder(null, fragment);
                            dialogBuilder.message = errorMessage;
                            dialogBuilder.withTitle(errorCode);
                            dialogBuilder.withButtonText(2132017249);
                            dialogBuilder.type = dialogType;
                            dialogBuilder.extra = new Bundle(bundle);
                            dialogBuilder.cancelable = false;
                            dialogBuilder.show();
                        }
                    } else if (event.equals("call-dialog")) {
                        // getJSONObject throws when parameter is missing, while optString gives an
                        // empty string when tel is missing.
                        String tel = new JSONObject(params).getJSONObject("parameter").optString("tel");
                        CallConfirmDialogFragment callConfirmDialogFragment = new CallConfirmDialogFragment();
                        callConfirmDialogFragment.phoneNumber = tel;
                        callConfirmDialogFragment.show(fragment.getParentFragmentManager(), "dialog");
                    } else if (event.equals("appReview")) {
                        Context applicationContext = fragment.requireContext().getApplicationContext();
                        PrefKey prefKey = PrefKey.LAST_REVIEW_REQUEST_TIME;
                        // -1 is the default that means no request time has been stored yet, which
                        // turns into a null date below.
                        long lastRequestTime = applicationContext.getSharedPreferences("elnolioData", 0).getLong(prefKey.name(), -1L);
                        Date lastRequestDate;
                        if (lastRequestTime != -1L) {
                            lastRequestDate = new Date(lastRequestTime);
                        } else {
                            lastRequestDate = null;
                        }
                        Date now = new Date();
                        // Ask for a review at most once every 60 days
                        if (lastRequestDate == null) {
                            WebBridge.requestAppReview(bridge, now);
                        } else if ((now.getTime() - lastRequestDate.getTime()) / TimeUnit.DAYS.toMillis(1L) >= 60L) {
                            WebBridge.requestAppReview(bridge, now);
                        }
                    }
                    // Unknown events fall through every check and return with nothing shown.
                    return Unit.INSTANCE;
                }
                case 1: {
                    String text = (String) data;
                    Context context = bridge.fragment.requireContext();
                    // The icon is written into an images folder under the cache directory; mkdirs
                    // does nothing when the folder exists, and share_icon.png is overwritten on
                    // every share.
                    File directory = new File(context.getCacheDir(), "images");
                    directory.mkdirs();
                    File file = new File(directory, "share_icon.png");
                    // Decodes a bundled image resource and writes it as PNG, where the quality
                    // value of 100 has no effect because PNG is lossless; try-with-resources
                    // closes the stream even when compress fails.
                    Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), 2131755008);
                    try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                    }
                    // FileProvider turns the cache file into a content URI under the package name
                    // plus ".provider", the authority a matching provider declaration must use.
                    Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.putExtra("android.intent.extra.TITLE", params);
                    intent.putExtra("android.intent.extra.TEXT", text);
                    intent.setDataAndType(uri, "text/plain");
                    // Flag 1 is FLAG_GRANT_READ_URI_PERMISSION, and the ClipData carries the same
                    // URI so the read grant reaches the app picked in the chooser.
                    intent.addFlags(1);
                    intent.setClipData(ClipData.newUri(context.getContentResolver(), "shared_image", uri));
                    // The chooser has no title of its own; params went in as the title extra of
                    // the shared intent.
                    context.startActivity(Intent.createChooser(intent, null));
                    return Unit.INSTANCE;
                }
                default: {
                    Fragment fragment = bridge.fragment;
                    // Screen ids matched by none of the branches below do nothing and return.
                    String screenId = ((WebTransitionData) data).getScreenId();
                    // mapFunction is excluded here and so does nothing.
                    if (!Intrinsics.areEqual(screenId, "mapFunction")) {
                        if (Intrinsics.areEqual(screenId, "ticketUse")) {
                            // ElnolioUiUtils.enabled works as a one-shot gate: it is cleared
                            // before launching, so later ticketUse requests are ignored until
                            // something sets it true again.
                            if (ElnolioUiUtils.enabled) {
                                ElnolioUiUtils.enabled = false;
                                Intent intent = new Intent(fragment.requireContext(), TicketUseActivity.class);
                                intent.putExtra("params", params);
                                // The serial number is read from parameter.ticket_serial_number,
                                // empty when absent; it builds the detail URL and the extra below.
                                String serialNumber = new JSONObject(params).getJSONObject("parameter").optString("ticket_serial_number");
                                if (fragment instanceof TransitionFragment) {
                                    TransitionFragment transitionFragment = (TransitionFragment) fragment;
                                    Intrinsics.checkNotNull(serialNumber);
                                    WebView webView = transitionFragment.webView;
                                    if (webView != null) {
                                        String url = webView.getUrl();
                                        // The target page is the purchased ticket's detail page
                                        // for this serial number.
                                        String detailUrl = "https://app.travel-portal.example/eticketDetailsPurchased?serial_number=".concat(serialNumber);
                                        boolean wentBack = false;
                                        // Go back through the history until the ticket detail page is reached
                                        while (webView.canGoBack() && !Intrinsics.areEqual(url, detailUrl)) {
                                            webView.goBack();
                                            // After each step back the URL is read from the
                                            // back-forward list, and null when it has no current
                                            // item.
                                            WebHistoryItem currentItem = webView.copyBackForwardList().getCurrentItem();
                                            if (currentItem != null) {
                                                url = currentItem.getUrl();
                                            } else {
                                                url = null;
                                            }
                                            wentBack = true;
                                        }
                                        // Reloads when at least one step back was taken or when
                                        // the WebView was already on the detail page; with no
                                        // history and another page showing, nothing reloads. The
                                        // ticket use screen starts in both cases.
                                        if (wentBack || !wentBack && Intrinsics.areEqual(url, detailUrl)) {
                                            webView.reload();
                                        }
                                    }
                                    fragment.startActivity(intent);
                                }
                                // A TicketManagementFragment also puts the serial number in as an
                                // extra and starts the screen for a result under request code
                                // 1010.
                                if (fragment instanceof TicketManagementFragment) {
                                    intent.putExtra("ticket_serial_number", serialNumber);
                                    fragment.startActivityForResult(intent, 1010);
                                }
                            }
                        } else if (Intrinsics.areEqual(screenId, "externalLink")) {
                            String url = new JSONObject(params).getJSONObject("parameter").optString("url");
                            Intrinsics.checkNotNull(url);
                            // Only portal contents pages get the Popinfo id appended as the
                            // popinfo_id query parameter; any other URL opens unchanged in
                            // whichever app handles VIEW.
                            String target = isPortalContentsUrl(url)
                                    ? url + "?popinfo_id=" + Popinfo.getPopinfoId(fragment.requireContext()) : url;
                            fragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(target)));
                        } else if (Intrinsics.areEqual(screenId, "sectionMap")) {
                            // The gallery gets a one-item SpotMedia array holding the image source
                            // with an empty User, and index 0 selects that single item.
                            SpotMedia[] medias = new SpotMedia[1];
                            String imageSource = new JSONObject(params).getJSONObject("parameter").optString("imgSrc");
                            Intent intent = new Intent(fragment.requireContext(), SpotGalleryActivity.class);
                            medias[0] = new SpotMedia(imageSource, new User());
                            intent.putExtra("media", medias);
                            intent.putExtra("index", 0);
                            fragment.startActivity(intent);
                        } else if (Intrinsics.areEqual(screenId, "modelDetails")) {
                            // optString returns an empty string for absent keys, so the
                            // checkNotNull calls below pass even when fields are missing.
                            JSONObject parameter = new JSONObject(params).getJSONObject("parameter");
                            String modelId = parameter.optString("model_id");
                            boolean isPurchased = parameter.optBoolean("isPurchased");
                            String ticketType = parameter.optString("ticket_type");
                            String ticketName = parameter.optString("ticket_name");
                            String courseName = parameter.optString("course_name");
                            // Purchased tickets report to ticketDetailModelcourse and others to
                            // ticketBuyDetailModelcourse, each with type, name, course name and
                            // region.
                            if (isPurchased) {
                                SendEvent ticketDetailModelcourse = SendEvent.ticketDetailModelcourse;
                                Context context = fragment.requireContext();
                                Intrinsics.checkNotNull(ticketType);
                                Intrinsics.checkNotNull(ticketName);
                                Intrinsics.checkNotNull(courseName);
                                Context applicationContext = fragment.requireContext().getApplicationContext();
                                PrefKey prefKey = PrefKey.REGION_NAME_SELECTED;
                                String region = applicationContext.getSharedPreferences("elnolioData", 0).getString(prefKey.name(), "");
                                if (region == null || region.length() == 0) {
                                    region = "せとうち";
                                }
                                ticketDetailModelcourse.send(context, ticketType, ticketName, courseName, region);
                            } else {
                                SendEvent ticketBuyDetailModelcourse = SendEvent.ticketBuyDetailModelcourse;
                                Context context = fragment.requireContext();
                                Intrinsics.checkNotNull(ticketType);
                                Intrinsics.checkNotNull(ticketName);
                                Intrinsics.checkNotNull(courseName);
                                Context applicationContext = fragment.requireContext().getApplicationContext();
                                PrefKey prefKey = PrefKey.REGION_NAME_SELECTED;
                                String region = applicationContext.getSharedPreferences("elnolioData", 0).getString(prefKey.name(), "");
                                if (region == null || region.length() == 0) {
                                    region = "せとうち";
                                }
                                ticketBuyDetailModelcourse.send(context, ticketType, ticketName, courseName, region);
                            }
                            // Navigates with the model id under "id" and the screen id, whatever
                            // the purchase state.
                            Bundle bundle = BundleKt.bundleOf(new Pair<>("id", modelId), new Pair<>("screenId", "modelDetails"));
                            NavHostFragment.findNavController(fragment).navigate(2131362876, bundle, null);
                        } else if (Intrinsics.areEqual(screenId, "eTicketDetails")) {
                            // ticket_id is the only entry of the map, handed to the next screen
                            // wrapped in WebParameterData.
                            Map<String, Object> map = new LinkedHashMap<>();
                            JSONObject parameter = new JSONObject(params).getJSONObject("parameter");
                            String ticketId = parameter.optString("ticket_id");
                            boolean isPurchased = parameter.optBoolean("isPurchased");
                            String ticketType = parameter.optString("ticket_type");
                            String ticketName = parameter.optString("ticket_name");
                            String nextTicketType = parameter.optString("next_ticket_type");
                            String nextTicketName = parameter.optString("next_ticket_name");
                            Intrinsics.checkNotNull(ticketId);
                            map.put("ticket_id", ticketId);
                            // An event is sent only when next_ticket_type is "ticket" or "coupon",
                            // with the detail or buy variant chosen by isPurchased; any other type
                            // sends nothing but still navigates.
                            if (isPurchased) {
                                if (Intrinsics.areEqual(nextTicketType, "ticket")) {
                                    SendEvent ticketDetailTicket = SendEvent.ticketDetailTicket;
                                    Context context = fragment.requireContext();
                                    Intrinsics.checkNotNull(ticketType);
                                    Intrinsics.checkNotNull(ticketName);
                                    Intrinsics.checkNotNull(nextTicketName);
                                    Context applicationContext = fragment.requireContext().getApplicationContext();
                                    PrefKey prefKey = PrefKey.REGION_NAME_SELECTED;
                                    String region = applicationContext.getSharedPreferences("elnolioData", 0).getString(prefKey.name(), "");
                                    if (region == null || region.length() == 0) {
                                        region = "せとうち";
                                    }
                                    ticketDetailTicket.send(context, ticketType, ticketName, nextTicketName, region);
                                } else if (Intrinsics.areEqual(nextTicketType, "coupon")) {
                                    SendEvent ticketDetailCoupon = SendEvent.ticketDetailCoupon;
                                    Context context = fragment.requireContext();
                                    Intrinsics.checkNotNull(ticketType);
                                    Intrinsics.checkNotNull(ticketName);
                                    Intrinsics.checkNotNull(nextTicketName);
                                    Context applicationContext = fragment.requireContext().getApplicationContext();
                                    PrefKey prefKey = PrefKey.REGION_NAME_SELECTED;
                                    String region = applicationContext.getSharedPreferences("elnolioData", 0).getString(prefKey.name(), "");
                                    if (region == null || region.length() == 0) {
                                        region = "せとうち";
                                    }
                                    ticketDetailCoupon.send(context, ticketType, ticketName, nextTicketName, region);
                                }
                            } else if (Intrinsics.areEqual(nextTicketType, "ticket")) {
                                SendEvent ticketBuyDetailTicket = SendEvent.ticketBuyDetailTicket;
                                Context context = fragment.requireContext();
                                Intrinsics.checkNotNull(ticketType);
                                Intrinsics.checkNotNull(ticketName);
                                Intrinsics.checkNotNull(nextTicketName);
                                Context applicationContext = fragment.requireContext().getApplicationContext();
                                PrefKey prefKey = PrefKey.REGION_NAME_SELECTED;
                                String region = applicationContext.getSharedPreferences("elnolioData", 0).getString(prefKey.name(), "");
                                if (region == null || region.length() == 0) {
                                    region = "せとうち";
                                }
                                ticketBuyDetailTicket.send(context, ticketType, ticketName, nextTicketName, region);
                            } else if (Intrinsics.areEqual(nextTicketType, "coupon")) {
                                SendEvent ticketBuyDetailCoupon = SendEvent.ticketBuyDetailCoupon;
                                Context context = fragment.requireContext();
                                Intrinsics.checkNotNull(ticketType);
                                Intrinsics.checkNotNull(ticketName);
                                Intrinsics.checkNotNull(nextTicketName);
                                Context applicationContext = fragment.requireContext().getApplicationContext();
                                PrefKey prefKey = PrefKey.REGION_NAME_SELECTED;
                                String region = applicationContext.getSharedPreferences("elnolioData", 0).getString(prefKey.name(), "");
                                if (region == null || region.length() == 0) {
                                    region = "せとうち";
                                }
                                ticketBuyDetailCoupon.send(context, ticketType, ticketName, nextTicketName, region);
                            }
                            Pair[] pairs = new Pair[2];
                            pairs[0] = new Pair("screenId", "eTicketDetails");
                            WebParameterData webParameterData = new WebParameterData(map);
                            pairs[1] = new Pair("parameter", webParameterData);
                            Bundle bundle = BundleKt.bundleOf(pairs);
                            NavHostFragment.findNavController(fragment).navigate(2131362905, bundle, null);
                        } else if (Intrinsics.areEqual(screenId, "eTicketDetailsBanner")) {
                            JSONObject parameter = new JSONObject(params).getJSONObject("parameter");
                            String url = parameter.optString("url");
                            String displayFormat = parameter.optString("displayFormat");
                            boolean isPurchased = parameter.optBoolean("isPurchased");
                            String ticketType = parameter.optString("ticketType");
                            String ticketName = parameter.optString("ticketName");
                            // The banner URL is stored in the static ElnolioUiUtils.bannerUrl
                            // before any event or navigation happens.
                            ElnolioUiUtils.bannerUrl = url;
                            // Purchased and unpurchased banners report to different SendEvent
                            // values with the same four arguments.
                            if (isPurchased) {
                                SendEvent ticketDetailBanner = SendEvent.ticketDetailBanner;
                                Context context = fragment.requireContext();
                                Intrinsics.checkNotNull(ticketType);
                                Intrinsics.checkNotNull(ticketName);
                                Intrinsics.checkNotNull(url);
                                Context applicationContext = fragment.requireContext().getApplicationContext();
                                PrefKey prefKey = PrefKey.REGION_NAME_SELECTED;
                                String region = applicationContext.getSharedPreferences("elnolioData", 0).getString(prefKey.name(), "");
                                if (region == null || region.length() == 0) {
                                    region = "せとうち";
                                }
                                ticketDetailBanner.send(context, ticketType, ticketName, url, region);
                            } else {
                                SendEvent ticketBuyDetailBanner = SendEvent.ticketBuyDetailBanner;
                                Context context = fragment.requireContext();
                                Intrinsics.checkNotNull(ticketType);
                                Intrinsics.checkNotNull(ticketName);
                                Intrinsics.checkNotNull(url);
                                Context applicationContext = fragment.requireContext().getApplicationContext();
                                PrefKey prefKey = PrefKey.REGION_NAME_SELECTED;
                                String region = applicationContext.getSharedPreferences("elnolioData", 0).getString(prefKey.name(), "");
                                if (region == null || region.length() == 0) {
                                    region = "せとうち";
                                }
                                ticketBuyDetailBanner.send(context, ticketType, ticketName, url, region);
                            }
                            // displayFormat picks the opener: webview navigates in-app with the
                            // URL and a fixed title, external_browser hands the URL to any VIEW
                            // handler, app_browser opens a custom tab; any other format only
                            // stores and reports the URL.
                            if (Intrinsics.areEqual(displayFormat, "webview")) {
                                NavController navController = NavHostFragment.findNavController(fragment);
                                Pair[] pairs = new Pair[2];
                                pairs[0] = new Pair("url", url);
                                String title = fragment.getString(2132017835);
                                pairs[1] = new Pair("title", title);
                                navController.navigate(2131362846, BundleKt.bundleOf(pairs), null);
                            } else if (Intrinsics.areEqual(displayFormat, "external_browser")) {
                                fragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                            } else if (Intrinsics.areEqual(displayFormat, "app_browser") && url != null) {
                                ElnolioUiUtils.openCustomTab(fragment.requireContext(), url);
                            }
                        } else if (Intrinsics.areEqual(screenId, "movie")) {
                            JSONObject parameter = new JSONObject(params).getJSONObject("parameter");
                            String movieId = parameter.optString("movie_id");
                            boolean isPurchased = parameter.optBoolean("isPurchased");
                            String ticketType = parameter.optString("ticket_type");
                            String ticketName = parameter.optString("ticket_name");
                            String movieName = parameter.optString("movie_name");
                            // As with the other ticket screens, isPurchased chooses between the
                            // detail and buy movie events.
                            if (isPurchased) {
                                SendEvent ticketDetailMovie = SendEvent.ticketDetailMovie;
                                Context context = fragment.requireContext();
                                Intrinsics.checkNotNull(ticketType);
                                Intrinsics.checkNotNull(ticketName);
                                Intrinsics.checkNotNull(movieName);
                                Context applicationContext = fragment.requireContext().getApplicationContext();
                                PrefKey prefKey = PrefKey.REGION_NAME_SELECTED;
                                String region = applicationContext.getSharedPreferences("elnolioData", 0).getString(prefKey.name(), "");
                                if (region == null || region.length() == 0) {
                                    region = "せとうち";
                                }
                                ticketDetailMovie.send(context, ticketType, ticketName, movieName, region);
                            } else {
                                SendEvent ticketBuyDetailMovie = SendEvent.ticketBuyDetailMovie;
                                Context context = fragment.requireContext();
                                Intrinsics.checkNotNull(ticketType);
                                Intrinsics.checkNotNull(ticketName);
                                Intrinsics.checkNotNull(movieName);
                                Context applicationContext = fragment.requireContext().getApplicationContext();
                                PrefKey prefKey = PrefKey.REGION_NAME_SELECTED;
                                String region = applicationContext.getSharedPreferences("elnolioData", 0).getString(prefKey.name(), "");
                                if (region == null || region.length() == 0) {
                                    region = "せとうち";
                                }
                                ticketBuyDetailMovie.send(context, ticketType, ticketName, movieName, region);
                            }
                            // The video screen receives movie_id under youTubeIDKey, which is
                            // empty when the key is absent.
                            Intent intent = new Intent(fragment.requireContext(), YoutubeViewActivity.class);
                            intent.putExtra("youTubeIDKey", movieId);
                            fragment.startActivity(intent);
                        } else if (Intrinsics.areEqual(screenId, "login")) {
                            String url = new JSONObject(params).getJSONObject("parameter").optString("url");
                            // ScheduleFragment is tested first though it is also a
                            // TransitionFragment; both keep a non-blank url as the view model's
                            // redirectUrl before the login screen opens.
                            if (fragment instanceof ScheduleFragment) {
                                TransitionFragment transitionFragment = (ScheduleFragment) fragment;
                                Intrinsics.checkNotNull(url);
                                if (!kotlin.text.StringsKt.isBlank(url)) {
                                    transitionFragment.getViewModel().redirectUrl = url;
                                }
                            } else if (fragment instanceof TransitionFragment) {
                                TransitionFragment transitionFragment = (TransitionFragment) fragment;
                                Intrinsics.checkNotNull(url);
                                if (!kotlin.text.StringsKt.isBlank(url)) {
                                    transitionFragment.getViewModel().redirectUrl = url;
                                }
                            } else if (fragment instanceof TicketManagementFragment) {
                                // A TicketManagementFragment logs in through the bridge and
                                // returns, skipping the LoginActivity launch below.
                                bridge.startLogin();
                                return Unit.INSTANCE;
                            }
                            // Every other fragment, including those that stored a redirect, starts
                            // LoginActivity for a result under request code 1.
                            fragment.startActivityForResult(new Intent(fragment.requireContext(), LoginActivity.class), 1);
                        } else if (Intrinsics.areEqual(screenId, "externalReservation")) {
                            try {
                                // getLaunchIntentForPackage gives null when that app isn't
                                // installed, so checkNotNull throws and the catch opens its page
                                // in the store app instead.
                                Intent launchIntent = fragment.requireActivity().getPackageManager().getLaunchIntentForPackage("jp.co.jr_central.exreserve");
                                Intrinsics.checkNotNull(launchIntent);
                                fragment.startActivity(launchIntent);
                            } catch (Exception e) {
                                Intent intent = new Intent("android.intent.action.VIEW");
                                intent.setData(Uri.parse(String.format("https://play.google.com/store/apps/details?id=%s", Arrays.copyOf(new Object[]{"jp.co.jr_central.exreserve"}, 1))));
                                intent.setPackage("com.android.vending");
                                fragment.startActivity(intent);
                            }
                        } else if (Intrinsics.areEqual(screenId, "japanTaxi")) {
                            JSONObject parameter = new JSONObject(params).getJSONObject("parameter");
                            // The lat and lng values are copied into another app's deep link; if
                            // no installed app takes it, startActivity throws and the catch opens
                            // that app's store page.
                            Uri uri = Uri.parse("japantaxi://open?lat=" + parameter.optString("lat") + "&lng=" + parameter.optString("lng") + "&rf=YOUR_REFERRER_ID");
                            Intent intent = new Intent("android.intent.action.VIEW", uri);
                            try {
                                fragment.startActivity(intent);
                            } catch (Exception e) {
                                Intent storeIntent = new Intent("android.intent.action.VIEW");
                                storeIntent.setData(Uri.parse(String.format("https://play.google.com/store/apps/details?id=%s", Arrays.copyOf(new Object[]{"jp.co.nikko_data.japantaxi"}, 1))));
                                storeIntent.setPackage("com.android.vending");
                                fragment.startActivity(storeIntent);
                            }
                        } else if (Intrinsics.areEqual(screenId, "go")) {
                            try {
                                // Same fallback: the deep link opens when an app handles it,
                                // otherwise the catch shows the store page.
                                Uri uri = Uri.parse("mot-go://order?client_id=YOUR_CLIENT_ID");
                                fragment.startActivity(new Intent("android.intent.action.VIEW", uri));
                            } catch (Exception e) {
                                Intent intent = new Intent("android.intent.action.VIEW");
                                intent.setData(Uri.parse(String.format("https://play.google.com/store/apps/details?id=%s", Arrays.copyOf(new Object[]{"com.dena.automotive.taxibell"}, 1))));
                                intent.setPackage("com.android.vending");
                                fragment.startActivity(intent);
                            }
                        } else if (Intrinsics.areEqual(screenId, "home")) {
                            // home navigates to a fixed destination without arguments.
                            NavHostFragment.findNavController(fragment).navigate(2131362868, null, null);
                        }
                    }
                    // Every transition that does not return early ends here, including unmatched
                    // screen ids.
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable throwable) {
            // sneakyThrow never returns; the throw keyword only tells the compiler that this path
            // ends.
            throw sneakyThrow(throwable);
        }
    }

    // Whether the URL points to a contents page of the travel portal
    private static boolean isPortalContentsUrl(String url) {
        // Requires an https scheme in any case, a host equal to the portal domain or a subdomain
        // of it, and a path starting with /contents/; a missing scheme, host or path gives false.
        // A subdomain host with a path under /contents/ passes, an http URL fails, and a host that
        // ends with the domain text but has no dot before it fails both host tests.
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        String host = uri.getHost();
        String path = uri.getPath();
        if (scheme == null || host == null || path == null || !scheme.equalsIgnoreCase("https")) {
            return false;
        }
        // Lower-casing with Locale.ROOT makes the host comparison ignore case whatever the device
        // locale.
        host = host.toLowerCase(Locale.ROOT);
        return (host.equals("travel-portal.example") || host.endsWith(".travel-portal.example"))
                && path.startsWith("/contents/");
    }

    // Rethrows checked exceptions without declaring them, as invoke() cannot declare any
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the cast is unchecked and the original Throwable is thrown unchanged;
        // the RuntimeException return type lets callers write throw sneakyThrow(...) so the
        // compiler sees the branch end.
        throw (T) thrown;
    }
}
