/*
 * Keeps the known froggee and leaf devices in a local SQLite file, one table each keyed by MAC
 * address. The constructor opens the file through a SQLiteOpenHelper, which creates or upgrades
 * the schema by running the SCHEMA entries in order. Lookups map the first matching row to a
 * KnownFroggee or KnownLeaf. The persist methods choose between insert and update by checking
 * whether the MAC is already stored.
 */
package be.valretro.mobile.android.storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class LocalDatabase {
    // Each entry is one database version; its statements upgrade from the previous version
    private static final DatabaseVersion[] SCHEMA = {
            new DatabaseVersion(new String[]{
                    "CREATE TABLE known_froggees (mac TEXT PRIMARY KEY, uuid TEXT, major INTEGER, minor INTEGER, serial TEXT, firmware_version TEXT, log INT, last_log TEXT)"
            }),
            new DatabaseVersion(new String[]{
                    "CREATE TABLE known_leafs (mac TEXT PRIMARY KEY, uuid TEXT, major INTEGER, minor INTEGER, serial TEXT, firmware_version TEXT, log INT, last_log TEXT)"
            })
    };

    private final SQLiteDatabase database;

    public LocalDatabase(Context context) {
        LocalDatabaseHelper helper = new LocalDatabaseHelper(context);
        // getWritableDatabase runs onCreate or onUpgrade when needed, so schema work happens
        // during this constructor, on the calling thread.
        database = helper.getWritableDatabase();
    }

    public KnownFroggee getFroggeeByMac(String mac) {
        Cursor cursor = database.rawQuery("SELECT * FROM known_froggees WHERE mac=?", new String[]{mac});
        KnownFroggee result;
        // mac is the primary key, so at most one row can match. The cursor is closed before
        // returning, and null means the device is unknown.
        if (cursor.moveToNext())
            result = new KnownFroggee(cursor);
        else
            result = null;
        cursor.close();
        return result;
    }

    public KnownFroggee getFroggeeBySerial(String serial) {
        Cursor cursor = database.rawQuery("SELECT * FROM known_froggees WHERE serial=?", new String[]{serial});
        KnownFroggee result;
        // serial is not a unique column, so only the first matching row is read and any others are
        // ignored.
        if (cursor.moveToNext())
            result = new KnownFroggee(cursor);
        else
            result = null;
        cursor.close();
        return result;
    }

    public KnownLeaf getLeafByMac(String mac) {
        Cursor cursor = database.rawQuery("SELECT * FROM known_leafs WHERE mac=?", new String[]{mac});
        KnownLeaf result;
        if (cursor.moveToNext())
            result = new KnownLeaf(cursor);
        else
            result = null;
        cursor.close();
        return result;
    }

    public KnownLeaf getLeafBySerial(String serial) {
        Cursor cursor = database.rawQuery("SELECT * FROM known_leafs WHERE serial=?", new String[]{serial});
        KnownLeaf result;
        if (cursor.moveToNext())
            result = new KnownLeaf(cursor);
        else
            result = null;
        cursor.close();
        return result;
    }

    public void insertFroggee(KnownFroggee froggee) {
        Log.i("LocalDB", "Added known froggee " + froggee.serial);
        ContentValues data = froggee.getData();
        // mac is the primary key, so inserting a MAC that already exists hits a constraint
        // conflict and no row is added; the persist methods check first to avoid this.
        database.insert("known_froggees", null, data);
    }

    public void insertLeaf(KnownLeaf leaf) {
        Log.i("LocalDB", "Added known leaf " + leaf.serial);
        ContentValues data = leaf.getData();
        database.insert("known_leafs", null, data);
    }

    public void persistFroggee(KnownFroggee froggee) {
        // Works as an upsert by MAC. For a device already stored, all eight columns are
        // overwritten from the new instance, including log and last_log.
        KnownFroggee existing = getFroggeeByMac(froggee.mac);
        if (existing == null)
            insertFroggee(froggee);
        else
            updateFroggee(froggee);
    }

    public void persistLeaf(KnownLeaf leaf) {
        KnownLeaf existing = getLeafByMac(leaf.mac);
        if (existing == null)
            insertLeaf(leaf);
        else
            updateLeaf(leaf);
    }

    public void updateFroggee(KnownFroggee froggee) {
        ContentValues data = froggee.getData();
        // Matches on mac only; every column, mac included, is rewritten from getData.
        database.update("known_froggees", data, "mac=?", new String[]{froggee.mac});
    }

    public void updateLeaf(KnownLeaf leaf) {
        ContentValues data = leaf.getData();
        database.update("known_leafs", data, "mac=?", new String[]{leaf.mac});
    }

    /**
     * Holds the SQL statements that move the schema from one version to the next.
     */
    private static class DatabaseVersion {
        private final String[] statements;

        private DatabaseVersion(String[] statements) {
            this.statements = statements;
        }
    }

    private class LocalDatabaseHelper extends SQLiteOpenHelper {
        public LocalDatabaseHelper(Context context) {
            // The database version equals the number of SCHEMA entries, 2 here, so appending an
            // entry raises the version and triggers onUpgrade on existing files.
            super(context, "valretro.sqlite3", null, SCHEMA.length);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // A new file is built by replaying every SCHEMA entry, starting from version 0.
            onUpgrade(db, 0, SCHEMA.length);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int toVersion) {
            // Runs entries oldVersion through toVersion-1. For example, a file at version 1
            // upgrading to 2 runs only SCHEMA[1], creating known_leafs. Existing entries must not
            // be edited, because files already past them never run them again.
            for (int i = oldVersion; i < toVersion; i++) {
                // Each version's statements are grouped in one transaction, which is marked
                // successful once all of them have run.
                db.beginTransaction();
                for (String statement : SCHEMA[i].statements)
                    db.execSQL(statement);
                db.setTransactionSuccessful();
                db.endTransaction();
            }
        }
    }
}
