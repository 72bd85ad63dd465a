/*
 * Provides getDataStore, a Context extension that yields a Preferences DataStore through a Kotlin
 * property delegate declared once in the static initializer. The delegate is built with no
 * corruption handler, an empty migration list and its own coroutine scope. getValue resolves it
 * for the Context it is given.
 */
package jp.co.norladex.elnolio.domain.repository;

import androidx.datastore.preferences.PreferenceDataStoreDelegateKt;

import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;

import android.content.Context;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

public final class ReadStatusManagerKt {

    /**
     * Holds reflection metadata for the dataStore property. Element 0 is passed to the delegate on
     * every getDataStore call.
     */
    static final KProperty<Object>[] $$delegatedProperties;

    private static final ReadOnlyProperty dataStore$delegate;

    static {
        // The property metadata is built first because the delegate's getValue needs it. The scope
        // below pairs Dispatchers.IO with a SupervisorJob, so a failing child job does not cancel
        // the scope used for file work.
        $$delegatedProperties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(ReadStatusManagerKt.class, "dataStore", "getDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;", 1))};
        // Preferences DataStore delegate backed by the "information_read_status" file
        dataStore$delegate = PreferenceDataStoreDelegateKt.preferencesDataStore("information_read_status", null, context -> CollectionsKt.emptyList(), CoroutineScopeKt.CoroutineScope(Dispatchers.getIO().plus(SupervisorKt.SupervisorJob((Job) null))));
    }

    /**
     * Casts the delegate's value to DataStore<Preferences>. The preferencesDataStore delegate
     * creates its instance on first access and returns that same instance on later calls.
     */
    public static final DataStore<Preferences> getDataStore(Context $this$dataStore) {
        return (DataStore) dataStore$delegate.getValue($this$dataStore, $$delegatedProperties[0]);
    }
}
