package jp.co.norladex.elnolio;

import app.dispatch.CallbackDispatcher;

import api.request.BackgroundTask;

import app.ui.callbacks.StringUtils2;

import coroutines.CoroutineLauncher;
import coroutines.Dispatchers;

import app.preferences.PreferenceRepository;

import app.datastore.PreferencesDelegate;

import androidx.lifecycle.K;
import androidx.lifecycle.f;
import androidx.lifecycle.v_2;

import dispatch.TaskRunnable;

import com.google.firebase.messaging.FirebaseMessaging;

import firebase.FirebaseApp;

import java.util.Stack;

import jp.co.norladex.elnolio.domain.repository.RetrofitClientManager;
import jp.co.norladex.elnolio.domain.utils.fanship.MyLifecycleListener;
import jp.co.norladex.elnolio.domain.utils.fanship.PostalCodeCache;
import jp.quavalor.popinfo.sdk.PopinfoApplication;

import kotlin.reflect.c_2;

import app.webview.WebUtils;

import runtime.PropertyRef;
import runtime.Reflection;

import tasks.TaskCompletion;

public final class Application extends PopinfoApplication implements f {

    public static final c_2[] ticketDataStoreProperties;

    public static final WebUtils threadPool;
    static {
        PropertyRef ticketDataStoreProperty = new PropertyRef(Application.class, "ticketDataStore", "getTicketDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;");
        Reflection.a.getClass();
        // Slot 0 is the property key passed to the ticket store delegate in onCreate; it must stay
        // the ticketDataStore reference.
        ticketDataStoreProperties = new c_2[]{ticketDataStoreProperty};
        threadPool = new WebUtils(3);
    }


    public final Stack activityStack = new Stack();
    public final PreferencesDelegate ticketNotificationStoreDelegate = StringUtils2.createDataStoreDelegate("ticket_notification_store", null, 14);
    /**
     * Null until onCreate has run.
     */
    public PreferenceRepository ticketStore;
    /**
     * Set in onCreate; null before then.
     */
    public static Application current;

    @Override
    public final void d(v_2 owner) {
        CoroutineLauncher.launch(CoroutineLauncher.scope(Dispatchers.b), null, 0, new BackgroundTask(this, null, 0), 3);
    }


    @Override
    public final void onCreate() {
        super.onCreate();
        // Assigned before the rest of startup so code run during initialization can reach this
        // instance.
        current = this;
        RetrofitClientManager.INSTANCE.getClass();
        RetrofitClientManager.init(this);
        FirebaseMessaging instance;
        // Instance lookup is serialized on the FirebaseMessaging class.
        synchronized (FirebaseMessaging.class) {
            instance = FirebaseMessaging.getInstance(FirebaseApp.getInstance());
        }
        instance.getClass();
        TaskCompletion task = new TaskCompletion();
        instance.f.execute(new TaskRunnable(3, instance, task));
        // The listener is attached after the runnable is queued; it receives the task's completion
        // whenever that happens.
        task.resultTask.addCompleteListener(new CallbackDispatcher(this, 3));
        PostalCodeCache fanshipRepository = PostalCodeCache.INSTANCE;
        fanshipRepository.init(this);
        // The store is read through the delegate with this application as the context, so it must
        // come after super.onCreate().
        ticketStore = new PreferenceRepository(ticketNotificationStoreDelegate.getValue(this, ticketDataStoreProperties[0]));

        K.x.v.a(this);
        registerActivityLifecycleCallbacks(new MyLifecycleListener());
    }

}
