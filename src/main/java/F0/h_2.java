/*
 * Holds the settings needed to build a framework SQLite open helper; all of them except w are
 * fixed at construction, and w may be changed afterwards.
 */
package F0;

import android.content.Context;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * The settings of a framework SQLite open helper under their shrunk names (the library keeps its
 * own, androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper, private): ProviderLambda kind 1
 * builds the helper from them on first use.
 */
public final class h_2 {
    /** context */
    public final Context a;
    /** database name; null for an in-memory database */
    public final String b;
    /** callback */
    public final SupportSQLiteOpenHelper.Callback c;
    /** useNoBackupDirectory */
    public final boolean d;
    /** allowDataLossOnRecovery */
    public final boolean e;
    /** writeAheadLoggingEnabled */
    public boolean w;

    /**
     * writeAheadLoggingEnabled is not a constructor parameter, so w starts out false until a
     * caller sets it.
     */
    public h_2(Context context, String name, SupportSQLiteOpenHelper.Callback callback,
            boolean useNoBackupDirectory, boolean allowDataLossOnRecovery) {
        this.a = context;
        this.b = name;
        this.c = callback;
        this.d = useNoBackupDirectory;
        this.e = allowDataLossOnRecovery;
    }
}
