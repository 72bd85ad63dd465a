/*
 * Wraps two library calls for Java callers. debug forwards a log line with its arguments
 * reordered, and createDataStoreDelegate builds a preferences delegate from a name, an optional
 * corruption handler and a mask.
 */
package app.ui.callbacks;

import app.datastore.PreferencesDelegate;

import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler;

import com.google.android.datatransport.runtime.logging.Logging;

import java.util.Collections;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

/**
 * The datatransport logging helper under the name the callers use. Hands straight to the real
 * Logging member.
 */
public final class StringUtils2 {
    private StringUtils2() {
    }

    /** Logging.d(tag, format, value) */
    public static void debug(Object value, String tag, String format) {
        // Callers pass the value first; it is moved to last place, after tag and format.
        Logging.d(tag, format, value);
    }

    /**
     * preferencesDataStore(name, corruptionHandler, produceMigrations, scope) with Kotlin's
     * default-argument mask: bit 2 leaves out the corruption handler, bit 4 the migrations (none),
     * bit 8 the scope (IO dispatcher with a supervisor job).
     */
    public static PreferencesDelegate createDataStoreDelegate(String name, ReplaceFileCorruptionHandler corruptionHandler, int mask) {
        // Only bit 2 of the mask is read: set, it drops the handler. Migrations are always an
        // empty list and the scope is always a new IO-dispatcher scope with a supervisor job,
        // whatever bits 4 and 8 say.
        return new PreferencesDelegate(name, (mask & 2) != 0 ? null : corruptionHandler,
                context -> Collections.emptyList(),
                CoroutineScopeKt.CoroutineScope(Dispatchers.getIO().plus(SupervisorKt.SupervisorJob(null))));
    }
}
