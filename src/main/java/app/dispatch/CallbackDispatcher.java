/*
 * Forwards calls from many unrelated callback interfaces (tasks, listeners, window insets, tabs,
 * transport storage, SQLite, activity results, accessibility) to the target object given at
 * construction. Each interface method casts target to the type that method expects, so a
 * dispatcher must be handed only to the interface that matches its target, or the cast throws
 * ClassCastException. The methods then, execute, recycle, onActivityResult and onComplete switch
 * on kind to choose a branch; the other methods ignore kind. The second constructor also sets
 * player, which only invoke reads.
 */
package app.dispatch;

import androidx.core.view.accessibility.AccessibilityViewCommand;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.google.android.exoplayer2.analytics.AnalyticsListener;

import app.ui.binding.LinearTextBinding;

import com.google.android.exoplayer2.decoder.DecoderOutputBuffer;

import androidx.core.os.CancellationSignal;

import com.google.android.datatransport.runtime.backends.BackendRequest;
import com.google.android.datatransport.runtime.backends.BackendResponse;

import com.google.android.datatransport.runtime.backends.TransportBackend;

import com.google.android.exoplayer2.Player;

import androidx.appcompat.widget.TooltipCompat;




import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;

import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;


import androidx.core.graphics.Insets;


import app.home.information.NotificationSourceType;

import com.google.firebase.inject.Provider;


import androidx.core.view.OnApplyWindowInsetsListener;


import com.google.android.exoplayer2.util.FlagSet;
import com.google.android.exoplayer2.util.ListenerSet;



import app.overlay.OverlayNode;
import app.overlay.WindowInsetsOverlay;

import app.web.bridge.PrefKey;

import sessions.CrashReport;
import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteOpenHelper;




import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import com.google.android.material.tabs.TabLayoutMediator;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;




import androidx.viewbinding.ViewBindings;

import androidx.core.view.WindowInsetsCompat;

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

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.tabs.TabLayout;
import androidx.legacy.content.WakefulBroadcastReceiver;
import com.google.android.gms.tasks.TaskCompletionSource;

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

import kotlin.text.StringsKt;

import okhttp3.Call;
import okhttp3.EventListener;

import org.json.JSONObject;

// One callback object whose behaviour is chosen by kind.
public final class CallbackDispatcher implements Continuation, OnCompleteListener, OnApplyWindowInsetsListener, Runnable, TabLayoutMediator.TabConfigurationStrategy, SynchronizationGuard.CriticalSection, EventListener.Factory, SupportSQLiteOpenHelper.Factory, Provider, ListenerSet.IterationFinishedEvent, ActivityResultCallback, CancellationSignal.OnCancelListener, AccessibilityViewCommand {
    /**
     * Chooses the branch in the methods that switch on it; a value that no case names falls to
     * that method's default branch.
     */
    public final int kind;
    /**
     * The object each method casts and acts on; its runtime type decides which interface this
     * instance may serve.
     */
    public final Object target;
    /** The player whose analytics events kind 21 hands to each listener. */
    public Player player;

    /**
     * Used for every kind except 21; kind must match what the receiving interface method expects
     * of target.
     */
    public CallbackDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * eventTimes maps each event flag to its recorded event time, and invoke reads it when
     * building the Events passed to listeners.
     */
    public CallbackDispatcher(SparseArray eventTimes, Player player) {
        // This constructor always selects kind 21.
        this.kind = 21;
        this.target = eventTimes;
        this.player = player;
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable e) throws T {
        throw (T) e;
    }

    @Override
    public void invoke(Object listener, FlagSet flags) {
        SparseArray eventTimes = (SparseArray) this.target;
        // Events keeps, in key order, the recorded event time of each flagged key; a flagged key
        // with no recorded event time throws NullPointerException.
        AnalyticsListener.Events events = new AnalyticsListener.Events(flags, eventTimes);
        ((AnalyticsListener) listener).onEvents(this.player, events);
    }

    @Override
    public void onActivityResult(Object result) {
        try {
            switch (this.kind) {
                case 22:
                    FavoriteFragment fragment = (FavoriteFragment) this.target;
                    ActivityResult favoriteResult = (ActivityResult) result;
                    x6.i.f(fragment, "this$0");
                    x6.i.f(favoriteResult, "result");
                    // Result codes 99 and 0 (0 is RESULT_CANCELED) leave the screen through
                    // navigateUp; any other code, for example -1, rebuilds the view pager.
                    if (favoriteResult.getResultCode() != 99 && favoriteResult.getResultCode() != 0) {
                        fragment.setupViewPager(null);
                    }
                    else {
                        androidx.navigation.fragment.NavHostFragment.findNavController(fragment).navigateUp();
                    }
                    return;
                default:
                    ScheduleFragment scheduleFragment = (ScheduleFragment) this.target;
                    ActivityResult scheduleResult = (ActivityResult) result;
                    int defaultTarget = ScheduleFragment.DEFAULT_TARGET;
                    x6.i.f(scheduleResult, "result");
                    // Only RESULT_OK (-1) is handled; other result codes change nothing.
                    if (scheduleResult.getResultCode() == -1) {
                        Intent data = scheduleResult.getData();
                        // getIntExtra returns 0 when the extra is absent, so code is null only
                        // when data is null, and 0 matches no branch below.
                        Integer code = data == null ? null : ((Integer) data.getIntExtra("resultCode", 0));
                        String criteria = data == null ? null : data.getStringExtra("searchCriteria");
                        if (code != null && criteria != null && !StringsKt.isBlank(criteria)) {
                            PointType pointType = PointType.from;
                            // Code 90 calls setFromParam, 100 calls setToParam and 110 calls
                            // setViaParam, each with the criteria re-serialized by JSONObject. For
                            // example, code 100 with criteria {"a":1} evaluates
                            // javascript:setToParam({"a":1});. Any other code, or a missing web
                            // view, does nothing.
                            if (((int) code) == 90) {
                                WebView fromWebView = scheduleFragment.webView;
                                if (fromWebView != null) {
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
                this.target.getClass();
                boolean sent;
                // On success the report file is deleted and true is returned even when the delete
                // fails; a failed task returns false. The result is boxed as a Boolean.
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
                // Returns the Task produced by the callable, so the chain continues with that
                // task.
                return (Task) ((Callable) this.target).call();
            }
            default: {
                ((Runnable) this.target).run();
                return com.google.android.gms.tasks.Tasks.forResult(null);
            }
        }
    }

    @Override
    public EventListener create(Call call) {
        // Every call gets the same listener instance, so that one listener sees the events of all
        // calls.
        return (EventListener) this.target;
    }

    @Override
    public boolean perform(View view, AccessibilityViewCommand.CommandArguments arguments) {
        DrawerLayout drawerLayout = (DrawerLayout) this.target;
        // Lock mode 2 is LOCK_MODE_LOCKED_OPEN, so a drawer locked open is not closed. Returning
        // false tells the accessibility service that the action was not performed.
        if (drawerLayout.isDrawerOpen(view) && drawerLayout.getDrawerLockMode(view) != 2) {
            drawerLayout.closeDrawer(view, true);
            return true;
        }
        return false;
    }

    @Override
    public void run() {
        CheckableImageButton iconButton = (CheckableImageButton) this.target;
        // The tooltip copies the content description at the time this runs; a later change to the
        // description is not reflected until this runs again.
        TooltipCompat.setTooltipText(iconButton, iconButton.getContentDescription());
    }

    @Override
    public Object execute() {
        // The value returned becomes the result of the guard's critical section; kind 15 and the
        // default return null.
        switch (this.kind) {
            case 13: {
                // The dropped-event counts are read in one store transaction.
                return ((ClientHealthMetricsStore) this.target).loadClientMetrics();
            }
            case 14: {
                // Events older than the store's maximum age are recorded as dropped per transport
                // and deleted in one transaction; returns the number of deleted rows as an Integer.
                return ((EventStore) this.target).cleanUp();
            }
            case 15: {
                ((ClientHealthMetricsStore) this.target).resetClientMetrics();
                return null;
            }
            default: {
                // Each active transport context is scheduled for upload, one per context, after
                // the store transaction that lists them has returned.
                ((WorkInitializer) this.target).ensureContextsScheduled();
                return null;
            }
        }
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        NotificationTabFragment fragment = (NotificationTabFragment) this.target;
        View tabLayout = fragment.tabLayout;
        // This null branch never falls through: throw null ends it if the call before it returns.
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
        // missingId names the child lookup that failed, so the exception message reports the right
        // resource. It starts at the sub-text ID and moves to the title ID once the sub-text view
        // is found.
        int missingId = 2131363285;
        TextView subText = (TextView) ViewBindings.findChildViewById(view, 2131363285);
        if (subText != null) {
            missingId = 2131363286;
            TextView titleText = (TextView) ViewBindings.findChildViewById(view, 2131363286);
            if (titleText != null) {
                LinearLayout root = (LinearLayout) view;
                LinearTextBinding binding = new LinearTextBinding(root, subText, titleText);
                // position indexes NotificationSourceType.values(), so it must lie within that
                // list.
                titleText.setText(fragment.getString(NotificationSourceType.values()[position].titleRes));
                // 8 is View.GONE, so the sub-text takes no space in the tab.
                subText.setVisibility(8);
                x6.i.e(root, "getRoot(...)");
                // setCustomView refreshes the tab view, so it shows the new layout.
                tab.setCustomView(root);
                // The binding is stored as the tab's tag, so later code can reach the tab's text
                // views without searching for them again.
                tab.setTag(binding);
                return;
            }
        }
        // Reached only when a child view is missing, so a layout without either ID fails here with
        // its resource name.
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(missingId));
    }

    public BackendResponse sendRequest(BackendRequest request) throws IOException {
        // The backend posts the gzipped JSON batch and maps the HTTP status (and any redirect or
        // next request time) to the response.
        return ((TransportBackend) this.target).send(request);
    }

    @Override
    public Object get() {
        return ((PrefKey) this.target).name();
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        WindowInsetsOverlay windowInsetsOverlay = (WindowInsetsOverlay) this.target;
        ArrayList children = windowInsetsOverlay.children;
        // Insets.max takes the larger value on each side. For example, a bottom of 48 under the
        // first type mask and 300 under the second gives a stored bottom of 300.
        Insets current = Insets.max(insets.getInsets(519), insets.getInsets(64));
        Insets ignoringVisibility = Insets.max(insets.getInsetsIgnoringVisibility(519), insets.getInsetsIgnoringVisibility(64));
        // The stored insets and the walk over children are updated only when either combined value
        // differs from the last one stored.
        if (!current.equals(windowInsetsOverlay.currentInsets) || !ignoringVisibility.equals(windowInsetsOverlay.previousInsets)) {
            windowInsetsOverlay.currentInsets = current;
            windowInsetsOverlay.previousInsets = ignoringVisibility;
            // Children are visited from last to first.
            for (int i = children.size() - 1; i >= 0; --i) {
                ArrayList items = ((OverlayNode) children.get(i)).items;
                int last = items.size() - 1;
                if (last >= 0) {
                    throw o_2.k(last, items);
                }
            }
        }
        // The insets are returned unconsumed, so dispatch to other views continues with the same
        // values.
        return insets;
    }

    public void recycle(DecoderOutputBuffer buffer) {
        // Kind 0 hands the buffer back to its owning decoder; any other kind treats target as a
        // free-buffer collection.
        switch (this.kind) {
            case 0: {
                // The decoder resets the buffer and stores it as free under its lock, then wakes
                // its decoding thread once there is input and a free output buffer.
                ((DecoderOutputBuffer.Owner) this.target).releaseOutputBuffer(buffer);
                return;
            }
            default: {
                // The buffer is reset before it goes back to the pool of free buffers.
                buffer.clear();
                ((java.util.Collection) this.target).add(buffer);
            }
        }
    }

    @Override
    public SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration openConfig) {
        Context context = (Context) this.target;
        String name = openConfig.name;
        SupportSQLiteOpenHelper.Callback callback = openConfig.callback;
        x6.i.f(callback, "callback");
        // A null name would mean an in-memory database, which cannot be placed in the no-backup
        // directory, so null and empty names are both rejected.
        if (name == null || name.length() == 0) {
            throw new IllegalArgumentException("Must set a non-null database name to a configuration that uses the no backup directory.");
        }
        // The configuration is rebuilt with only the name and callback. noBackupDirectory places
        // the file outside backed-up storage, and allowDataLossOnRecovery lets the helper delete
        // and recreate a database it cannot open.
        return new FrameworkSQLiteOpenHelperFactory().create(SupportSQLiteOpenHelper.Configuration.builder(context).name(name).callback(callback).noBackupDirectory(true).allowDataLossOnRecovery(true).build());
    }

    @Override
    public void onCancel() {
        CancellationSignal owner = (CancellationSignal) this.target;
        x6.i.f(owner, "this$0");
        // Cancelling this signal passes the cancellation on to the owning signal.
        owner.cancel();
    }

    @Override
    public void onComplete(Task task) {
        switch (this.kind) {
            case 3: {
                Application application = (Application) this.target;
                WebUtils threadPool = Application.threadPool;
                        x6.i.f(application, "this$0");
                x6.i.f(task, "task");
                // On success the token string is passed to setToken; a failed task is ignored.
                if (task.isSuccessful()) {
                    Popinfo.setToken(application, (String) task.getResult());
                }
                return;
            }
            case 25: {
                // Releases the wake lock held for the intent that started the wakeful work.
                WakefulBroadcastReceiver.completeWakefulIntent((Intent) this.target);
                return;
            }
            case 26: {
                ((TaskCompletionSource) this.target).trySetResult(null);
                return;
            }
            default: {
                ((ScheduledFuture) this.target).cancel(false);
            }
        }
    }
}
