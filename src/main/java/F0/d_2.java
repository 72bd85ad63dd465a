/*
 * Keeps the last wrapper in field a and reuses it while callers pass the same SQLiteDatabase, and
 * replaces it when a different one arrives.
 */
package F0;

import android.database.sqlite.SQLiteDatabase;

import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

/**
 * Holds the wrapper of the database an open helper (g_2) has open, so its callbacks all see the
 * same androidx.sqlite.db.framework.FrameworkSQLiteDatabase.
 */
public final class d_2 {
    public FrameworkSQLiteDatabase a;

    /** The wrapper of db, made anew when db is another database than the held one. */
    public final FrameworkSQLiteDatabase wrap(SQLiteDatabase db) {
        FrameworkSQLiteDatabase wrapped = this.a;
        // The first call, when a is still null, or a call with a different db instance builds a
        // new wrapper and overwrites a.
        if (wrapped == null || !wrapped.isDelegate(db)) {
            wrapped = new FrameworkSQLiteDatabase(db);
            this.a = wrapped;
        }
        return wrapped;
    }
}
