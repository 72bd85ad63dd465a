/*
 * Collects settings for opening a named database with a Context, and records migrations in two
 * places: the set of every version they touch, and a MigrationContainer that indexes them by start
 * version. Most fields are public and set directly by callers, while the constructor fixes the
 * defaults.
 */
package app.db;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.concurrent.Executor;

public final class DatabaseBuilder {
    public final Context context;
    public final String name;
    public final ArrayList items;
    public final ArrayList extraItems;
    public final ArrayList moreItems;
    public Executor executor;
    public Executor otherExecutor;
    public androidx.sqlite.db.SupportSQLiteOpenHelper.Factory factory;
    public boolean flag;
    public final int mode;
    public boolean enabled;
    public boolean otherFlag;
    public final long timeout;
    public final MigrationContainer migrationContainer;
    public final LinkedHashSet keys;
    // Start and end versions of every added migration
    public HashSet migrationVersions;

    /**
     * Defaults are mode 1, enabled true, timeout -1, and empty lists and key set.
     * migrationVersions stays null until the first addMigrations call.
     */
    public DatabaseBuilder(final Context context, final String name) {
        this.context = context;
        this.name = name;
        this.items = new ArrayList();
        this.extraItems = new ArrayList();
        this.moreItems = new ArrayList();
        this.mode = 1;
        this.enabled = true;
        this.timeout = -1L;
        this.migrationContainer = new MigrationContainer(0);
        this.keys = new LinkedHashSet();
    }

    /**
     * Migrations 1 to 2 and 2 to 3 make the version set {1, 2, 3}, and the container then maps 1
     * to {2} and 2 to {3}. A call with no migrations still creates the empty set.
     */
    public final void addMigrations(final androidx.room.migration.Migration... migrations) {
        if (this.migrationVersions == null) {
            this.migrationVersions = new HashSet();
        }
        for (final androidx.room.migration.Migration migration : migrations) {
            final HashSet versions = this.migrationVersions;
            x6.i.c(versions);
            versions.add(migration.startVersion);
            final HashSet moreVersions = this.migrationVersions;
            x6.i.c(moreVersions);
            moreVersions.add(migration.endVersion);
        }
        this.migrationContainer.addMigrations(Arrays.copyOf(migrations, migrations.length));
    }
}
