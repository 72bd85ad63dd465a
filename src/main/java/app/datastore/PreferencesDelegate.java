package app.datastore;

import api.request.DispatchLambda;
import api.request.SuspendTask;

import G6.w_2;

import Y.z_2;

import app.favorites.SwitchLambda;

import android.content.Context;

import java.util.List;

import w6.l_2;

import app.webview.WebUtils;

import z6.a_2;

public final class PreferencesDelegate implements a_2 {
    public volatile T.g_2 cachedStore;
    public final String name;
    public final T.g_2 corruptionHandler;
    public final l_2 produceMigrations;
    public final w_2 scope;
    public final Object lock;

    public PreferencesDelegate(String name, T.g_2 corruptionHandler,
            l_2 produceMigrations, w_2 scope) {
        x6.i.f(name, "name");
        this.name = name;
        this.corruptionHandler = corruptionHandler;
        this.produceMigrations = produceMigrations;
        this.scope = scope;
        this.lock = new Object();
    }

    public final T.g_2 a(Object thisRef, kotlin.reflect.c_2 property) {
        Context context = (Context) thisRef;
        x6.i.f(context, "thisRef");
        x6.i.f(property, "property");
        T.g_2 existingInstance = cachedStore;
        if (existingInstance == null) {
            Object monitor = lock;
            // Double-checked so the store is built only once.
            synchronized (monitor) {
                T.g_2 store = cachedStore;
                if (store == null) {
                    Context applicationContext = context.getApplicationContext();
                    Y.b_2 corruptionHandler = this.corruptionHandler;
                    l_2 produceMigrations = this.produceMigrations;
                    x6.i.e(applicationContext, "applicationContext");
                    List list = (List) produceMigrations.invoke(applicationContext);
                    w_2 scope = this.scope;
                    DispatchLambda produceFile = new DispatchLambda(8, applicationContext, this);
                    x6.i.f(list, "migrations");
                    SwitchLambda switchLambda = new SwitchLambda(produceFile, 3);
                    Y.b_2 failureHandler;
                    if (corruptionHandler == null) {
                        failureHandler = new WebUtils(22);
                    } else {
                        failureHandler = corruptionHandler;
                    }
                    SuspendTask suspendTask = new SuspendTask(list, null, 12);
                    List migrations = X6.a_2.I(suspendTask);
                    z_2 storeImpl = new z_2(
                        switchLambda, migrations, failureHandler, scope);
                    cachedStore = new T.g_2(storeImpl);
                }
                store = cachedStore;
                x6.i.c(store);
                return store;
            }
        }
        return existingInstance;
    }
}
