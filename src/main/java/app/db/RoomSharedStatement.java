/*
 * Extends Room's shared statement with a public way to compile its query afresh.
 */
package app.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * A shared SQL statement of a Room database (androidx.room.SharedSQLiteStatement). g() compiles a
 * new statement of the query, which is what the shared statement's lazy slot (ProviderLambda kind 0)
 * is filled with; the library keeps its own createNewStatement private.
 */
public abstract class RoomSharedStatement extends SharedSQLiteStatement {
    private final RoomDatabase database;

    public RoomSharedStatement(RoomDatabase database) {
        super(database);
        this.database = database;
    }

    /** A newly compiled statement of createQuery() on the database. */
    public final SupportSQLiteStatement g() {
        // Each call compiles a new statement from createQuery(). Nothing is cached here, so a
        // caller that wants to reuse the statement has to keep the result.
        return database.compileStatement(createQuery());
    }
}
