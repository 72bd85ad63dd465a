/*
 * Abstract type joining SupportSQLiteOpenHelper and DelegatingOpenHelper, adding no members of its
 * own.
 */
package app.db;

public abstract class BaseDatabase implements androidx.sqlite.db.SupportSQLiteOpenHelper, androidx.room.DelegatingOpenHelper {
}
