package app.dispatch;

import accessibility.ViewCommand;

import activityresult.ResultData;
import activityresult.ResultHandler;

import analytics.AnalyticsCollector;
import analytics.EventSet;
import analytics.EventTime;

import app.ui.binding.LinearTextBinding;

import buffers.BufferPool;
import buffers.PooledBuffer;

import cancel.CancelListener;

import cct.CctBackend;
import cct.SendResponse;

import cctmodel.BatchedRequest;
import cctmodel.LogResponse;

import common.TimeSource;

import compat.MetricsBuilder;
import compat.TooltipHelper;

import crashlytics.ReportSender;

import encoders.EncodeFailure;

import encoding.DataEncoder;

import eventstore.EventStore;
import eventstore.ISearchResultListener;
import eventstore.MetricsStore;

import framework.FrameworkOpenHelper;

import app.dispatch2.DispatchAdapter;

import graphics.InsetValues;

import http.RegexMatch;

import information.FavoriteTicketsViewModel;

import inject.InstanceProvider;

import json.JsonEncoderConfig;
import json.JsonWriterContext;

import listeners.StateCallback;

import mapping.DroppedEventMapper;

import media.Checks;
import media.FlagSet;
import media.IterationFinishedListener;

import metrics.ClientMetrics;
import metrics.DropReason;


import app.overlay.OverlayNode;
import app.overlay.WindowInsetsOverlay;

import prefs.PrefKey;

import reports.CrashReport;
import reports.ReportCallable;

import room.OpenCallback;

import scheduling.MetricsUploader;

import sqlite.OpenConfig;
import sqlite.OpenHelper;
import sqlite.OpenHelperFactory;

import supply.ValueProvider;

import sync.GuardedWork;

import tabs.TabConfigurer;
import tabs.TabEntry;
import tabs.TabItemView;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import app.ui.callbacks.StringUtils2;
import app.ui.callbacks.StringUtils3;

import textfield.IconDelegate;

import transport.TransportTarget;

import viewbinding.ViewFinder;

import viewcompat.CustomDialogClickListener;
import viewcompat.InsetsImpl;
import viewcompat.WindowInsetsWrapper;

import app.webview.WebUtils;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.datastore.preferences.protobuf.o_2;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.c0_2;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.messaging.C_2;
import com.google.firebase.messaging.E_2;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ScheduledFuture;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import jp.co.norladex.elnolio.Application;
import jp.co.norladex.elnolio.ui.home.notification.NotificationTabFragment;
import jp.co.norladex.elnolio.ui.mypage.FavoriteFragment;
import jp.co.norladex.elnolio.ui.plan.ScheduleFragment;
import jp.co.norladex.elnolio.ui.plan.input.PointType;
import jp.quavalor.popinfo.sdk.Popinfo;

import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.internal.Util;

import org.json.JSONObject;

// One callback object whose behaviour is chosen by kind.
public final class CallbackDispatcher implements Continuation, OnCompleteListener, StateCallback, CustomDialogClickListener, TabConfigurer, GuardedWork, EventListener.Factory, OpenHelperFactory, ValueProvider, IterationFinishedListener, ResultHandler, CancelListener, ViewCommand, InstanceProvider {
    /**
     * kind picks the branch in methods that switch on it, and target is cast to the type that
     * branch expects, so a mismatched pair throws ClassCastException only when the callback runs.
     */
    public final int kind;
    public final Object target;

    public CallbackDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public CallbackDispatcher(AnalyticsCollector collector, TimeSource timeSource) {
        // This constructor always selects kind 21; the time source is not kept.
        this.kind = 21;
        this.target = collector;
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable e) throws T {
        // The unchecked cast to T lets any Throwable, checked or not, escape a method that
        // declares none; returning RuntimeException lets call sites write throw rethrow(e) so the
        // compiler treats the branch as ended.
        throw (T) e;
    }

    @Override
    public void onIterationFinished(Object listener, FlagSet flags) {
        AnalyticsCollector collector = (AnalyticsCollector) this.target;
        if (listener != null) {
            throw new ClassCastException();
        }
        EventSet eventSet = (EventSet) flags;
        SparseArray eventTimes = collector.eventTimes;
        SparseBooleanArray flagArray = eventSet.flags;
        SparseArray events = eventSet.events;
        // Cleared first so the set holds only the keys flagged now, in key order.
        events.clear();
        for (int i = 0; i < flagArray.size(); i++) {
            Checks.require(i >= 0 && i < flagArray.size());
            int key = flagArray.keyAt(i);
            EventTime eventTime = (EventTime) eventTimes.get(key);
            // getClass() acts as a null check: a flagged key with no recorded event time throws
            // NullPointerException before it is appended.
            eventTime.getClass();
            events.append(key, eventTime);
        }
        // The listener is always null here, so handing it the events fails.
        throw null;
    }

    @Override
    public void onActivityResult(Object result) {
        try {
            switch (this.kind) {
                case 22:
                    FavoriteFragment fragment = (FavoriteFragment) this.target;
                    ResultData favoriteResult = (ResultData) result;
                    x6.i.f(fragment, "this$0");
                    x6.i.f(favoriteResult, "result");
                    // Result codes 99 and 0 both navigate up; any other code rebuilds the view
                    // pager.
                    if (favoriteResult.resultCode != 99 && favoriteResult.resultCode != 0) {
                        fragment.setupViewPager(null);
                    }
                    else {
                        androidx.navigation.fragment.NavHostFragment.findNavController(fragment).navigateUp();
                    }
                    return;
                default:
                    ScheduleFragment scheduleFragment = (ScheduleFragment) this.target;
                    ResultData scheduleResult = (ResultData) result;
                    int defaultTarget = ScheduleFragment.DEFAULT_TARGET;
                    x6.i.f(scheduleResult, "result");
                    // -1 is Activity.RESULT_OK; any other result is ignored.
                    if (scheduleResult.resultCode == -1) {
                        Intent data = scheduleResult.data;
                        // A missing extra reads as 0, which matches none of the codes below, so
                        // nothing is sent to the page.
                        Integer code = data == null ? null : ((Integer) data.getIntExtra("resultCode", 0));
                        String criteria = data == null ? null : data.getStringExtra("searchCriteria");
                        if (code != null && criteria != null && !StringUtils3.isBlank(criteria)) {
                            PointType pointType = PointType.from;
                            // 90, 100 and 110 select setFromParam, setToParam and setViaParam;
                            // other codes do nothing, and nothing is sent while the fragment has
                            // no WebView.
                            if (((int) code) == 90) {
                                WebView fromWebView = scheduleFragment.webView;
                                if (fromWebView != null) {
                                    // new JSONObject throws JSONException unless the text is a
                                    // JSON object, and the catch below rethrows it unchecked;
                                    // criteria {"a":1} becomes javascript:setFromParam({"a":1});.
                                    fromWebView.evaluateJavascript("javascript:setFromParam(" + new JSONObject(criteria) + ");", null);
                                }
                            }
                            else if (((int) code) == 100) {
                                WebView toWebView = scheduleFragment.webView;
                                if (toWebView != null) {
                                    toWebView.evaluateJavascript("javascript:setToParam(" + new JSONObject(criteria) + ");", null);
                                }
                            }
                            else if (((int) code) == 110) {
                                WebView viaWebView = scheduleFragment.webView;
                                if (viaWebView != null) {
                                    viaWebView.evaluateJavascript("javascript:setViaParam(" + new JSONObject(criteria) + ");", null);
                                }
                            }
                        }
                    }
            }
        }
        catch (Throwable e) {
            throw rethrow(e);
        }
    }

    @Override
    public Object then(Task task) throws Exception {
        switch (this.kind) {
            case 1: {
                ((ReportSender) this.target).getClass();
                boolean sent;
                // A successful task counts as sent; its file is then deleted, and the result is
                // true whether or not the delete succeeded.
                if (task.isSuccessful()) {
                    CrashReport report = (CrashReport) task.getResult();
                    String sessionId = report.sessionId;
                    Log.isLoggable("FirebaseCrashlytics", 3);
                    File file = report.file;
                    if (file.delete()) {
                        file.getPath();
                        Log.isLoggable("FirebaseCrashlytics", 3);
                    }
                    else {
                        file.getPath();
                    }
                    sent = true;
                }
                else {
                    task.getException();
                    sent = false;
                }
                return sent;
            }
            case 2: {
                ((CountDownLatch) this.target).countDown();
                return null;
            }
            case 6: {
                return (Task) ((ReportCallable) this.target).call();
            }
            default: {
                ((Runnable) this.target).run();
                return com.google.android.gms.tasks.Tasks.forResult(null);
            }
        }
    }

    @Override
    public EventListener create(Call call) {
        return Util.a(((EventListener) this.target), call);
    }

    @Override
    public boolean openDrawerOnTouch(View view) {
        DrawerLayout drawerLayout = (DrawerLayout) this.target;
        if (DrawerLayout.m(view) && drawerLayout.i(view) != 2) {
            drawerLayout.c(view, true);
            return true;
        }
        return false;
    }

    @Override
    public void applyTooltip() {
        IconDelegate iconDelegate = (IconDelegate) this.target;
        CheckableImageButton iconButton = iconDelegate.iconButton;
        // The tooltip reuses the content description, so both show the same text.
        TooltipHelper.setTooltip(iconButton, iconButton.getContentDescription());
    }

    @Override
    public Object execute() {
        switch (this.kind) {
            case 13: {
                EventStore metricsStore = (EventStore) ((MetricsStore) this.target);
                metricsStore.getClass();
                int defaultValue = ClientMetrics.defaultValue;
                MetricsBuilder builder = new MetricsBuilder();
                builder.timeWindow = null;
                builder.sourceMetrics = new ArrayList();
                builder.globalMetrics = null;
                builder.namespace = "";
                HashMap droppedCounts = new HashMap();
                SQLiteDatabase database = metricsStore.getDatabase();
                // endTransaction in finally rolls back unless setTransactionSuccessful was
                // reached, so a failure while reading commits nothing.
                database.beginTransaction();
                try {
                    ClientMetrics metrics = (ClientMetrics) EventStore.readCursor(database.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped", new String[0]), new DroppedEventMapper(metricsStore, droppedCounts, builder, 5));
                    database.setTransactionSuccessful();
                    return metrics;
                }
                finally {
                    database.endTransaction();
                }
            }
            case 14: {
                EventStore eventStore = (EventStore) ((ISearchResultListener) this.target);
                // Events older than now minus maxAgeMs expire; with now 10,000 and maxAgeMs 3,000
                // the cutoff is 7,000, so an event at 6,999 is removed and one at 7,000 stays.
                long cutoff = eventStore.clock.getTime() - eventStore.config.maxAgeMs;
                SQLiteDatabase database = eventStore.getDatabase();
                database.beginTransaction();
                try {
                    String[] args = {String.valueOf(cutoff)};
                    // Drops are recorded per transport before the delete, with the same cutoff and
                    // in the same transaction, so the recorded counts match the rows removed.
                    Cursor cursor = database.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name", args);
                    try {
                        while (cursor.moveToNext()) {
                            eventStore.recordDropped(cursor.getInt(0), DropReason.MESSAGE_TOO_OLD, cursor.getString(1));
                        }
                    }
                    finally {
                        // The cursor is closed even when recording a drop throws.
                        cursor.close();
                    }
                    int deleted = database.delete("events", "timestamp_ms < ?", args);
                    database.setTransactionSuccessful();
                    // Returns the number of deleted rows as an Integer.
                    return deleted;
                }
                finally {
                    database.endTransaction();
                }
            }
            case 15: {
                EventStore uploadStore = (EventStore) ((MetricsStore) ((MetricsUploader) this.target).metricsStore);
                SQLiteDatabase database = uploadStore.getDatabase();
                database.beginTransaction();
                try {
                    // Clearing the dropped counts and stamping the upload time commit together or
                    // not at all.
                    database.compileStatement("DELETE FROM log_event_dropped").execute();
                    database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + uploadStore.clock.getTime()).execute();
                    database.setTransactionSuccessful();
                    return null;
                }
                finally {
                    database.endTransaction();
                }
            }
            default: {
                com.google.firebase.messaging.t_2 work = (com.google.firebase.messaging.t_2) this.target;
                // The targets come back from a store transaction; each upload runs after that
                // transaction has returned, one per target.
                for (TransportTarget transportTarget : (Iterable<TransportTarget>) ((EventStore) ((ISearchResultListener) work.b)).inTransaction(new DispatchAdapter(19))) {
                    ((RegexMatch) work.c).upload(transportTarget, 1, false);
                }
                return null;
            }
        }
    }

    @Override
    public void bindTabView(TabEntry tab, int position) {
        NotificationTabFragment fragment = (NotificationTabFragment) this.target;
        View tabLayout = fragment.tabLayout;
        // tabLayout is read twice, and a null value at either read ends the call with an
        // exception.
        if (tabLayout == null) {
            x6.i.l("tabLayout");
            throw null;
        }
        LayoutInflater layoutInflater = LayoutInflater.from(tabLayout.getContext());
        TabLayout parent = fragment.tabLayout;
        if (parent == null) {
            x6.i.l("tabLayout");
            throw null;
        }
        View view = layoutInflater.inflate(2131558690, parent, false);
        // missingId follows the lookup in progress, so the exception names the first child view
        // that is absent.
        int missingId = 2131363285;
        TextView subText = (TextView) ViewFinder.findChild(view, 2131363285);
        if (subText != null) {
            missingId = 2131363286;
            TextView titleText = (TextView) ViewFinder.findChild(view, 2131363286);
            if (titleText != null) {
                LinearLayout root = (LinearLayout) view;
                LinearTextBinding binding = new LinearTextBinding(root, subText, titleText);
                // position indexes FavoriteTicketsViewModel.entries, so it must lie within that
                // list.
                titleText.setText(fragment.y(((FavoriteTicketsViewModel) FavoriteTicketsViewModel.entries.get(position)).titleRes));
                // 8 is View.GONE, so the sub text takes no space in the tab.
                subText.setVisibility(8);
                x6.i.e(root, "getRoot(...)");
                tab.customView = root;
                // The tab view is refreshed after the custom view is set so it shows the new
                // layout.
                TabItemView tabView = tab.view;
                if (tabView != null) {
                    tabView.update();
                }
                tab.tag = binding;
                return;
            }
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(missingId));
    }

    public SendResponse sendRequest(RegexMatch request) throws IOException {
        try {
            CctBackend backend = (CctBackend) this.target;
            URL url = (URL) request.url;
            if (Log.isLoggable("TRuntime." + "CctTransportBackend", 4)) {
                String.format("Making request to: %s", url);
            }
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            // The connect timeout is fixed at 30 seconds; the read timeout comes from the backend.
            connection.setConnectTimeout(30000);
            int readTimeout = backend.readTimeout;
            connection.setReadTimeout(readTimeout);
            connection.setDoOutput(true);
            // Redirects are not followed; 301, 302 and 307 are returned with their Location for
            // the caller to handle.
            connection.setInstanceFollowRedirects(false);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("User-Agent", "datatransport/3.3.0 android/");
            // Matches the body, which is written through a GZIP stream below.
            connection.setRequestProperty("Content-Encoding", "gzip");
            connection.setRequestProperty("Content-Type", "application/json");
            connection.setRequestProperty("Accept-Encoding", "gzip");
            String apiKey = (String) request.apiKey;
            if (apiKey != null) {
                connection.setRequestProperty("X-Goog-Api-Key", apiKey);
            }
            // Closing the GZIP stream writes its trailer, and try-with-resources does this before
            // the response code is read.
            try (OutputStream outputStream = connection.getOutputStream();
                 GZIPOutputStream gzipStream = new GZIPOutputStream(outputStream)) {
                DataEncoder encoder = backend.dataEncoder;
                BatchedRequest body = (BatchedRequest) request.body;
                BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(gzipStream));
                JsonEncoderConfig config = (JsonEncoderConfig) encoder.config;
                JsonWriterContext context = new JsonWriterContext(writer, config.objectEncoders, config.valueEncoders, config.fallbackEncoder, config.ignoreNulls);
                context.add(body);
                context.finish();
                // The writer is flushed but not closed; without the flush, text still in its
                // buffer would never reach the GZIP stream.
                context.jsonWriter.flush();
            }
            catch (ConnectException | UnknownHostException e) {
                Log.isLoggable("TRuntime." + "CctTransportBackend", 6);
                return new SendResponse(500, null, 0L);
            }
            catch (EncodeFailure | IOException e) {
                Log.isLoggable("TRuntime." + "CctTransportBackend", 6);
                return new SendResponse(400, null, 0L);
            }
            int responseCode = connection.getResponseCode();
            Integer code = responseCode;
            if (Log.isLoggable("TRuntime." + "CctTransportBackend", 4)) {
                String.format("Status Code: %d", code);
            }
            StringUtils2.debug(connection.getHeaderField("Content-Type"), "CctTransportBackend", "Content-Type: %s");
            StringUtils2.debug(connection.getHeaderField("Content-Encoding"), "CctTransportBackend", "Content-Encoding: %s");
            if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
                // Only a 200 has its body parsed; other codes return with a next request time of
                // 0.
                if (responseCode != 200) {
                    return new SendResponse(responseCode, null, 0L);
                }
                try (InputStream inputStream = connection.getInputStream();
                     InputStream responseStream = "gzip".equals(connection.getHeaderField("Content-Encoding")) ? new GZIPInputStream(inputStream) : inputStream) {
                    long nextRequestMillis = LogResponse.parse(new BufferedReader(new InputStreamReader(responseStream))).nextRequestMillis;
                    return new SendResponse(responseCode, null, nextRequestMillis);
                }
            }
            String location = connection.getHeaderField("Location");
            // A redirect with no Location header makes new URL throw, and the catch below rethrows
            // that unchecked.
            return new SendResponse(responseCode, new URL(location), 0L);
        }
        catch (Throwable e) {
            throw rethrow(e);
        }
    }

    @Override
    public Object get() {
        return ((PrefKey) this.target).value;
    }

    @Override
    public WindowInsetsWrapper onApplyWindowInsets(View view, WindowInsetsWrapper insets) {
        WindowInsetsOverlay windowInsetsOverlay = (WindowInsetsOverlay) this.target;
        ArrayList children = windowInsetsOverlay.children;
        InsetsImpl impl = insets.impl;
        InsetValues current = InsetValues.of(impl.getInsets(519), impl.getInsets(64));
        InsetValues ignoringVisibility = InsetValues.of(impl.getInsetsIgnoringVisibility(519), impl.getInsetsIgnoringVisibility(64));
        // Children are visited only when either inset set changed, and the stored values are
        // updated first, so a repeated identical call does nothing.
        if (!current.equals(windowInsetsOverlay.currentInsets) || !ignoringVisibility.equals(windowInsetsOverlay.previousInsets)) {
            windowInsetsOverlay.currentInsets = current;
            windowInsetsOverlay.previousInsets = ignoringVisibility;
            for (int i = children.size() - 1; i >= 0; --i) {
                ArrayList items = ((OverlayNode) children.get(i)).items;
                int last = items.size() - 1;
                if (last >= 0) {
                    throw o_2.k(last, items);
                }
            }
        }
        return insets;
    }

    public void recycle(OutputBuffer buffer) {
        switch (this.kind) {
            case 0: {
                BufferDecoder decoder = (BufferDecoder) this.target;
                synchronized (decoder.lock) {
                    // The buffer is reset and stored under the decoder lock, so the array and its
                    // count change together.
                    buffer.flags = 0;
                    buffer.data = null;
                    // availableOutputCount is the next free slot; the array must have room, or the
                    // store throws ArrayIndexOutOfBoundsException.
                    decoder.availableOutputs[decoder.availableOutputCount++] = buffer;
                    // Wake the decoding thread once there is input and a free output buffer.
                    if (!decoder.queuedInputs.isEmpty() && decoder.availableOutputCount > 0) {
                        decoder.lock.notify();
                    }
                }
                return;
            }
            default: {
                BufferPool pool = (BufferPool) this.target;
                PooledBuffer pooledBuffer = (PooledBuffer) buffer;
                pooledBuffer.flags = 0;
                pooledBuffer.data = null;
                pool.available.add(pooledBuffer);
            }
        }
    }

    @Override
    public OpenHelper createOpenHelper(OpenConfig openConfig) {
        Context context = (Context) this.target;
        String name = openConfig.name;
        OpenCallback callback = openConfig.callback;
        x6.i.f(callback, "callback");
        // A null or empty name is rejected before any helper is built.
        if (name == null || name.length() == 0) {
            throw new IllegalArgumentException("Must set a non-null database name to a configuration that uses the no backup directory.");
        }
        return new FrameworkOpenHelper(context, name, callback, true, true);
    }

    @Override
    public void onCancel() {
        c0_2 owner = (c0_2) this.target;
        x6.i.f(owner, "this$0");
        owner.a();
    }

    @Override
    public void onComplete(Task task) {
        switch (this.kind) {
            case 3: {
                Application application = (Application) this.target;
                WebUtils threadPool = Application.threadPool;
                x6.i.f(application, "this$0");
                x6.i.f(task, "task");
                if (task.isSuccessful()) {
                    // Only a successful task's result is passed to setToken; a failed task is
                    // ignored.
                    Popinfo.setToken(application, (String) task.getResult());
                }
                return;
            }
            case 25: {
                C_2.a((Intent) this.target);
                return;
            }
            case 26: {
                ((E_2) this.target).b.c(null);
                return;
            }
            default: {
                ((ScheduledFuture) this.target).cancel(false);
            }
        }
    }
}
