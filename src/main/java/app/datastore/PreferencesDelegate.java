/*
 * Supplies a preferences DataStore as a Kotlin read-only property delegate whose receiver must be
 * a Context. The first getValue builds the store under a lock and caches it in cachedStore. Later
 * calls from any thread return the cached instance without locking, so each delegate yields one
 * store.
 */
package app.datastore;

import api.request.DispatchLambda;

import kotlinx.coroutines.CoroutineScope;

import androidx.datastore.core.DataStore;
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler;
import androidx.datastore.preferences.core.PreferenceDataStoreFactory;


import android.content.Context;

import java.util.List;

import w6.l_2;


import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

public final class PreferencesDelegate implements ReadOnlyProperty {
    /**
     * volatile lets the unsynchronized first read in getValue see a fully built store once another
     * thread has set it.
     */
    public volatile DataStore cachedStore;
    public final String name;
    public final ReplaceFileCorruptionHandler corruptionHandler;
    public final l_2 produceMigrations;
    public final CoroutineScope scope;
    public final Object lock;

    public PreferencesDelegate(String name, ReplaceFileCorruptionHandler corruptionHandler,
            l_2 produceMigrations, CoroutineScope scope) {
        x6.i.f(name, "name");
        this.name = name;
        this.corruptionHandler = corruptionHandler;
        this.produceMigrations = produceMigrations;
        this.scope = scope;
        this.lock = new Object();
    }

    public final DataStore getValue(Object thisRef, KProperty property) {
        Context context = (Context) thisRef;
        x6.i.f(context, "thisRef");
        x6.i.f(property, "property");
        // A non-null cached value is returned at once, so only the first callers reach the lock.
        DataStore existingInstance = cachedStore;
        if (existingInstance == null) {
            Object monitor = lock;
            // Double-checked so the store is built only once.
            synchronized (monitor) {
                // Read again inside the lock, because another thread may have built the store
                // while this one waited.
                DataStore store = cachedStore;
                if (store == null) {
                    // The application context, not the caller's, feeds both the migrations and the
                    // file lookup, so the store does not depend on which Context first read the
                    // property.
                    Context applicationContext = context.getApplicationContext();
                    ReplaceFileCorruptionHandler corruptionHandler = this.corruptionHandler;
                    l_2 produceMigrations = this.produceMigrations;
                    x6.i.e(applicationContext, "applicationContext");
                    // Migrations are produced once, on the first build, not on each read.
                    List list = (List) produceMigrations.invoke(applicationContext);
                    CoroutineScope scope = this.scope;
                    DispatchLambda produceFile = new DispatchLambda(8, applicationContext, this);
                    x6.i.f(list, "migrations");
                    // The library builds the store: the file from produceFile, the migrations run
                    // before the first read, and a corrupt file replaced through the handler.
                    cachedStore = PreferenceDataStoreFactory.INSTANCE.create(corruptionHandler, list, scope, produceFile);
                }
                store = cachedStore;
                x6.i.c(store);
                return store;
            }
        }
        return existingInstance;
    }
}
