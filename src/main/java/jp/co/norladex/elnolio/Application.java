/*
 * Starts the app's process-wide services and runs background work each time the app comes to the
 * foreground. In onCreate it publishes itself through the static fields, initializes
 * RetrofitClientManager and PostalCodeCache, obtains FirebaseMessaging from the default
 * FirebaseApp and hands it to a TaskRunnable on the main thread, then builds ticketStore from the
 * ticket DataStore delegate. It then registers itself with ProcessLifecycleOwner, so onStart
 * launches a BackgroundTask on the IO dispatcher. ticketStore is null until onCreate has run.
 */
package jp.co.norladex.elnolio;

import app.dispatch.CallbackDispatcher;

import api.request.BackgroundTask;

import app.ui.callbacks.StringUtils2;

import coroutines.CoroutineLauncher;
import kotlinx.coroutines.Dispatchers;

import app.preferences.PreferenceRepository;

import app.datastore.PreferencesDelegate;

import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import dispatch.TaskRunnable;

import com.google.firebase.messaging.FirebaseMessaging;

import com.google.firebase.FirebaseApp;

import java.util.Stack;

import jp.co.norladex.elnolio.domain.repository.RetrofitClientManager;
import jp.co.norladex.elnolio.domain.utils.fanship.MyLifecycleListener;
import jp.co.norladex.elnolio.domain.utils.fanship.PostalCodeCache;
import jp.quavalor.popinfo.sdk.PopinfoApplication;

import kotlin.reflect.KProperty;

import app.webview.WebUtils;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.TaskExecutors;

public final class Application extends PopinfoApplication implements DefaultLifecycleObserver {

    /**
     * Single-element array holding the property reference that is passed as the KProperty argument
     * when the DataStore delegate is resolved in onCreate.
     */
    public static final KProperty[] ticketDataStoreProperties;

    public static final WebUtils threadPool;
    static {
        PropertyReference1Impl ticketDataStoreProperty = new PropertyReference1Impl(Application.class, "ticketDataStore", "getTicketDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;", 0);
        // The value returned by Reflection.property1 is discarded; the array stores the reference
        // built on the previous line.
        Reflection.property1(ticketDataStoreProperty);
        ticketDataStoreProperties = new KProperty[]{ticketDataStoreProperty};
        threadPool = new WebUtils(3);
    }


    public final Stack activityStack = new Stack();
    /**
     * Built once per Application instance, but the DataStore behind it is only obtained in
     * onCreate through getValue.
     */
    public final PreferencesDelegate ticketNotificationStoreDelegate = StringUtils2.createDataStoreDelegate("ticket_notification_store", null, 14);
    public PreferenceRepository ticketStore;
    public static Application current;
    /**
     * The same instance as current, under the names the Kotlin callers read.
     */
    public static Application instance, context, appContext;

    /**
     * The ticket notification store under the name BackgroundTask reads.
     */
    public final PreferenceRepository getTicketNotificationManager() {
        // Returns null if called before onCreate has assigned ticketStore.
        return ticketStore;
    }

    @Override
    public final void onStart(LifecycleOwner owner) {
        // Each call creates a new scope backed by the IO dispatcher, so BackgroundTask runs off
        // the main thread once per process start event.
        CoroutineLauncher.launch(CoroutineLauncher.scope(Dispatchers.getIO()), null, 0, new BackgroundTask(this, null, 0), 3);
    }


    @Override
    public final void onCreate() {
        super.onCreate();
        current = this;
        Application.instance = Application.context = Application.appContext = this;
        RetrofitClientManager.INSTANCE.getClass();
        RetrofitClientManager.init(this);
        FirebaseMessaging instance;
        synchronized (FirebaseMessaging.class) {
            // FirebaseApp.getInstance() returns the default app and throws IllegalStateException
            // if that app has not been initialized.
            instance = FirebaseApp.getInstance().get(FirebaseMessaging.class);
        }
        instance.getClass();
        TaskCompletionSource task = new TaskCompletionSource();
        // The completion source is passed into the runnable, and the listener on the next line is
        // attached to that source's task, so CallbackDispatcher runs only once the task completes.
        TaskExecutors.MAIN_THREAD.execute(new TaskRunnable(3, instance, task));
        task.getTask().addOnCompleteListener(new CallbackDispatcher(this, 3));
        PostalCodeCache fanshipRepository = PostalCodeCache.INSTANCE;
        fanshipRepository.init(this);
        ticketStore = new PreferenceRepository(ticketNotificationStoreDelegate.getValue(this, ticketDataStoreProperties[0]));

        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        registerActivityLifecycleCallbacks(new MyLifecycleListener());
    }

}
