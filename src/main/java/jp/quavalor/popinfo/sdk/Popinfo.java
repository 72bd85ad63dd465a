/*
 * A static entry point that holds no state of its own: every call is handed to a manager or
 * utility class of the SDK. Set-up goes init first, which prepares the settings manager and then
 * the initializer from the Application, and start afterwards, which passes the agreement flag on.
 * Values such as the token and the privacy status are written through managers but read through
 * PopinfoCommonUtils. Receivers, event tracking, FCM messages and the opt-in screens are forwarded
 * in the same direct way, and the version name and code are constants built here.
 */
package jp.quavalor.popinfo.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.google.firebase.messaging.RemoteMessage;

import java.util.List;

import jp.quavalor.popinfo.sdk.broadcast.PopinfoBroadcastManager;
import jp.quavalor.popinfo.sdk.callback.PopinfoAsyncCallback;
import jp.quavalor.popinfo.sdk.common.PopinfoCommonUtils;
import jp.quavalor.popinfo.sdk.data.PopinfoEventItem;
import jp.quavalor.popinfo.sdk.event.PopinfoEventTracker;
import jp.quavalor.popinfo.sdk.fcm.PopinfoFcmHandler;
import jp.quavalor.popinfo.sdk.manager.PopinfoInitializer;
import jp.quavalor.popinfo.sdk.manager.PopinfoSettingsManager;
import jp.quavalor.popinfo.sdk.manager.PopinfoPrivacyManager;

/**
 * Class to handle the SDK
 */
public final class Popinfo {

    /**
     * Initialize the SDK.
     * @param application An instance of [Application]
     */
    public static void init(Application application) {
        // The settings manager is set up before PopinfoInitializer, with the same Application;
        // swapping the two calls changes which one runs with the other already in place.
        PopinfoSettingsManager.initialize(application);

        PopinfoInitializer.initialize(application);
    }

    /**
     * Start the SDK.
     * @param context The context
     * @param agreed The flag passed on to the settings manager
     */
    public static void start(Context context, boolean agreed) {
        PopinfoSettingsManager.start(context, agreed);
    }

    /**
     * Start the SDK with the flag set to false.
     * @param context The context
     */
    public static void start(Context context) {
        // This form always passes false, so a caller that needs true recorded must use the
        // two-argument form.
        start(context, false);
    }

    /**
     * Set the token.
     * @param context The context
     * @param token The token
     */
    public static void setToken(Context context, String token) {
        // Writing goes through PopinfoSettingsManager while getToken reads through
        // PopinfoCommonUtils.
        PopinfoSettingsManager.setToken(context, token);
    }

    /**
     * Get the token.
     * @param context The context
     * @return The token
     */
    public static String getToken(Context context) {
        return PopinfoCommonUtils.getToken(context);
    }

    /**
     * Get the user ID.
     * @param context The context
     * @return The user ID
     */
    public static String getUserId(Context context) {
        // Unlike the token and Popinfo ID, the user ID is read through PopinfoSettingsManager.
        return PopinfoSettingsManager.getUserId(context);
    }

    /**
     * Get the Popinfo ID.
     * @param context The context
     * @return The Popinfo ID
     */
    public static String getPopinfoId(Context context) {
        return PopinfoCommonUtils.getPopinfoId(context);
    }

    /**
     * Set privacy control settings.
     * @param context The context
     * @param status The status
     * @param callback The callback
     */
    public static void setPrivacyControlStatus(
            Context context,
            PopinfoPrivacyControlStatus status,
            PopinfoAsyncCallback<Boolean> callback
    ) {
        // The result is delivered later to callback as a Boolean rather than returned.
        PopinfoPrivacyManager.setPrivacyControlStatus(context, status, callback);
    }

    /**
     * Get privacy control settings of PopinfoPrivacyControlStatus.
     * @param context The context
     * @return privacy control settings.
     */
    public static PopinfoPrivacyControlStatus getPrivacyControlStatus(Context context) {
        // Reads through PopinfoCommonUtils, not the PopinfoPrivacyManager that performs the write.
        return PopinfoCommonUtils.getPrivacyControlStatus(context);
    }

    /**
     * Process the message received from Firebase Messaging.
     * @param context The context
     * @param message The message
     */
    public static void fcmMessageHandler(Context context, RemoteMessage message) {
        // The RemoteMessage is handed to PopinfoFcmHandler unchanged.
        PopinfoFcmHandler.handleMessage(context, message);
    }

    /**
     * Register the local broadcast receiver [PopinfoLocalBroadcastReceiver].
     * @param context The context
     * @param receiver The receiver
     */
    public static void registerReceiver(Context context, PopinfoLocalBroadcastReceiver receiver) {
        // Registration and unregistration share the single PopinfoBroadcastManager instance.
        PopinfoBroadcastManager.getInstance().registerReceiver(context, receiver);
    }

    /**
     * Event measurement
     * @param context The Context
     * @param eventType The event type
     * @param eventItemList The event items to be measured
     * @return Success/Failure
     */
    public static boolean trackEvent(Context context, String eventType, List<PopinfoEventItem> eventItemList) {
        // Forwards the three arguments as given; trackEventUnsafe differs only by an extra true
        // flag.
        return PopinfoEventTracker.trackEvent(context, eventType, eventItemList);
    }

    /**
     * Unsafe event measurement
     * @param context The Context
     * @param eventType The event type
     * @param eventItemList The event items to be measured
     * @return Success/Failure
     */
    public static boolean trackEventUnsafe(Context context, String eventType, List<PopinfoEventItem> eventItemList) {
        // The trailing true is the only difference from trackEvent.
        return PopinfoEventTracker.trackEvent(context, eventType, eventItemList, true);
    }

    /**
     * Unregister the local broadcast receiver.
     * @param context The context
     */
    public static void unregisterReceiver(Context context) {
        // Only the context is passed, so the manager itself must know which receiver to drop.
        PopinfoBroadcastManager.getInstance().unregisterReceiver(context);
    }

    /**
     * Return the version name of the SDK
     * @return The version
     */
    public static String getVersionName() {
        // The three integers are joined with dots, giving "12.0.0".
        return String.format("%d.%d.%d", 12, 0, 0);
    }

    /**
     * Return the version code of the SDK
     * @return The version
     */
    public static int getVersionCode() {
        // Kept apart from getVersionName, so both must be changed together.
        return 1200;
    }

    /**
     * Start popinfo information opt-in
     * @param activity The activity
     */
    public static void startInformationOptin(Activity activity) {
        // The opt-in starters take an Activity rather than a Context and pass it straight to
        // PopinfoSettingsManager.
        PopinfoSettingsManager.startInformationOptin(activity);
    }

    /**
     * Start popinfo push opt-in
     * @param activity The activity
     */
    public static void startPushOptin(Activity activity) {
        PopinfoSettingsManager.startPushOptin(activity);
    }

    /**
     * Start popinfo location opt-in
     * @param activity The activity
     */
    public static void startLocationOptin(Activity activity) {
        PopinfoSettingsManager.startLocationOptin(activity);
    }
}
