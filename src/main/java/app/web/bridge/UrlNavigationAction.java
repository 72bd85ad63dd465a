/*
 * Turns one page request into a screen action: invoke switches on kind and reads value as a URL, a
 * title, image data or JSON. Kinds 0, 2 and 5 parse JSON, and a JSONException ends the request
 * with no effect; any other exception leaves invoke for whoever posted it. bridge supplies the
 * fragment and web view, so the fragment must still be attached when invoke runs.
 */
package app.web.bridge;

import android.Manifest;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Base64;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.io.OutputStream;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import jp.co.norladex.elnolio.MainActivity;
import jp.co.norladex.elnolio.R;
import jp.co.norladex.elnolio.domain.utils.WebParameterData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.json.JSONObject;

import preferences.TicketUseNotice;

/**
 * The web page's requests that carry one string, run on the web view's thread (WebBridge posts
 * them through WebViewActions). kind: 0 ticket list (doNextTicketList), 1 open a URL in the app's
 * web screen (postURL), 2 ticket data for the header and the ticket screen (sendTicketData),
 * 3 save a captured image (setCapture), 4 header title (setTitle), 5 ticket-in-use notification
 * (showUsingTicketNotification), 6 purchase page in the browser (urlEticketDetailsPurchase).
 */
public final class UrlNavigationAction extends Lambda implements Function0 {
    public final WebBridge bridge;
    public final String value;
    public final int kind;

    public UrlNavigationAction(WebBridge bridge, String value, int kind) {
        super(0);
        this.bridge = bridge;
        this.value = value;
        this.kind = kind;
    }

    /** Kind 3: value is the captured image (base64, optionally as a data: URL). */
    public UrlNavigationAction(String imageData, WebBridge bridge) {
        // kind is fixed at 3, and the arguments come in the reverse order of the general
        // constructor.
        super(0);
        this.bridge = bridge;
        this.value = imageData;
        this.kind = 3;
    }

    @Override
    public Object invoke() {
        Fragment fragment = bridge.fragment;
        try {
            switch (kind) {
                case 0: {
                    // {"parameter": {...}} becomes the ticket list page's parameters.
                    Map<String, Object> parameters = new LinkedHashMap<>();
                    // A null or empty value, no parameter key or a non-object parameter all give
                    // null, and the list then opens with no parameters.
                    JSONObject parameter = value == null || value.length() == 0 ? null : new JSONObject(value).optJSONObject("parameter");
                    if (parameter != null) {
                        Iterator<String> keys = parameter.keys();
                        while (keys.hasNext()) {
                            String key = keys.next();
                            // Values become strings: {"id":5,"flag":true} gives "5" and "true",
                            // and the map keeps the order in which the keys are iterated.
                            parameters.put(key, String.valueOf(parameter.get(key)));
                        }
                    }
                    Bundle args = new Bundle();
                    args.putString("screenId", "ticketList");
                    args.putSerializable("parameter", new WebParameterData(parameters));
                    androidx.navigation.fragment.NavHostFragment.findNavController(fragment).navigate(R.id.navigation_ticket_list, args);
                    break;
                }
                case 1: {
                    FragmentActivity activity = fragment.getActivity();
                    // Inside MainActivity the URL opens in the app's web screen; any other host
                    // loads it into the bridge's own web view.
                    if (activity instanceof MainActivity) {
                        ((MainActivity) activity).openWebUrl(value, null);
                    } else {
                        bridge.webView.loadUrl(value);
                    }
                    break;
                }
                case 2: {
                    // {"title", "hideButton", "group_id", "result_code"}: BridgeRunnable mode 0
                    // updates the header and hands the result to a TicketCallback host.
                    JSONObject data = new JSONObject(value);
                    // An absent hideButton is null, not false, so it differs from an explicit
                    // false; missing strings become empty through optString.
                    Boolean hideButton = data.has("hideButton") ? Boolean.valueOf(data.optBoolean("hideButton")) : null;
                    BridgeRunnable runnable = new BridgeRunnable(bridge, data.optString("title"), hideButton, data.optString("group_id"), data.optString("result_code"));
                    FragmentActivity activity = fragment.getActivity();
                    // A detached fragment has no activity, and the data is then dropped. On the UI
                    // thread, runOnUiThread runs the runnable at once.
                    if (activity != null) {
                        activity.runOnUiThread(runnable);
                    }
                    break;
                }
                case 3:
                    // requireContext throws IllegalStateException if the fragment is detached.
                    saveImage(fragment.requireContext(), value);
                    break;
                case 4:
                    // The page's title: the screen's view model, the header, and the menu items it
                    // implies (スケジュール詳細 shows delete and capture) — DispatchTask kind 1.
                    new app.tasks.DispatchTask(bridge, value == null ? "" : value, fragment.getActivity(), 1).run();
                    break;
                case 5: {
                    // The same keys as the NOTIFICATION_TICKET_BUNDLE MainActivity opens.
                    Context context = fragment.requireContext();
                    // From API 33, notifications need the POST_NOTIFICATIONS grant. Without it (a
                    // result other than 0), the request is dropped without asking.
                    if (Build.VERSION.SDK_INT >= 33 && ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) != 0) {
                        break;
                    }
                    JSONObject data = new JSONObject(value);
                    // Missing keys give empty strings or false, except activePeriodEnd, which
                    // stays null.
                    new TicketUseNotice(data.optString("purchaseId"), data.optBoolean("isTransferredTicket"), data.optString("ticketName"), data.optString("activePeriodEnd", null)).show(context);
                    break;
                }
                default:
                    // Every kind other than 0 to 5 lands here, 6 included; a null or empty value
                    // opens nothing.
                    if (value != null && value.length() > 0) {
                        ElnolioUiUtils.openCustomTab(fragment.requireContext(), value);
                    }
                    break;
            }
        } catch (org.json.JSONException e) {
            // A page that sends malformed JSON gets no action.
        }
        // Unit is returned whether or not an action ran.
        return Unit.INSTANCE;
    }

    /** Decodes the image and stores it as a PNG in the shared Pictures collection. */
    private static void saveImage(Context context, String imageData) {
        if (imageData == null || imageData.length() == 0) {
            return;
        }
        int comma = imageData.indexOf(',');
        // Only a data: URL is cut after its first comma, so "data:image/png;base64,AAAA" leaves
        // "AAAA"; any other string is decoded whole.
        String base64 = imageData.startsWith("data:") && comma >= 0 ? imageData.substring(comma + 1) : imageData;
        // Malformed base64 makes decode throw IllegalArgumentException, which is caught neither
        // here nor in invoke.
        byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
        ContentValues values = new ContentValues();
        // The millisecond time keeps the names of successive saves apart.
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "elnolio_" + System.currentTimeMillis() + ".png");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        ContentResolver resolver = context.getContentResolver();
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        // A null uri means no row was created, so nothing is written.
        if (uri == null) {
            return;
        }
        try (OutputStream out = resolver.openOutputStream(uri)) {
            if (out != null) {
                out.write(bytes);
            }
            Toast.makeText(context, "\u753b\u50cf\u3092\u4fdd\u5b58\u3057\u307e\u3057\u305f", Toast.LENGTH_SHORT).show();
        } catch (java.io.IOException e) {
            // A failed write or close deletes the row just inserted, so no empty image entry stays
            // behind.
            resolver.delete(uri, null, null);
        }
    }
}
