/*
 * Runs migrations in two passes over the same list: first each migration's transform goes through
 * api.updateData in list order, then every cleanUp runs.
 */
package a

import androidx.datastore.core.DataMigration

/**
 * DataStore's migration run (DataMigrationInitializer's runMigrations, internal in the library)
 * under its renamed name, as api.request.SuspendTask kind 12 calls it.
 */
object a_2 {
    /**
     * Each migration that asks for it migrates the current data through [api]; afterwards every
     * migration is cleaned up, and the first clean-up failure is thrown once all have run.
     */
    @JvmStatic
    suspend fun a(migrations: List<*>, api: Y.r_2) {
        @Suppress("UNCHECKED_CAST")
        val list = migrations as List<DataMigration<Any?>>
        for (migration in list) {
            // Each updateData sees the data the previous migration left, so list order is the
            // order in which migrations apply, and a migration that declines passes the data
            // through unchanged.
            api.updateData { data -> if (migration.shouldMigrate(data)) migration.migrate(data) else data }
        }
        var failure: Throwable? = null
        for (migration in list) {
            try {
                migration.cleanUp()
            } catch (e: Throwable) {
                // Collecting the failure instead of throwing at once lets the later cleanUp calls
                // still run, and any further failures travel as suppressed exceptions on the first
                // one.
                if (failure == null) failure = e else failure.addSuppressed(e)
            }
        }
        if (failure != null) throw failure
    }
}
