/*
 * Describes one remembered froggee device as a row of the known_froggees table. An instance is
 * built either from a query cursor or from a fresh scan (an iBeacon advert plus scanner info).
 * getData turns it back into ContentValues for LocalDatabase to insert or update. All fields are
 * final, so a changed device is stored by building a new instance.
 */
package be.valretro.mobile.android.storage;

import android.content.ContentValues;
import android.database.Cursor;

import be.valretro.mobile.android.system.bluetooth.IBeaconAdRecord;
import be.valretro.mobile.android.system.bluetooth.froggee.FroggeeScanner;

public class KnownFroggee {
    public final String mac;
    public final String uuid;
    public final int major;
    public final int minor;
    public final String serial;
    public final String firmwareVersion;
    public final boolean log;
    public final String lastLog;

    /**
     * Reads columns by position, which matches the CREATE TABLE order in LocalDatabase because the
     * queries use SELECT *. Reordering that table's columns breaks this mapping.
     */
    public KnownFroggee(Cursor cursor) {
        this.mac = cursor.getString(0);
        this.uuid = cursor.getString(1);
        this.major = cursor.getInt(2);
        this.minor = cursor.getInt(3);
        this.serial = cursor.getString(4);
        this.firmwareVersion = cursor.getString(5);
        this.log = cursor.getInt(6) > 0;
        this.lastLog = cursor.getString(7);
    }

    /**
     * A newly scanned device starts with logging off and no last log.
     */
    public KnownFroggee(String mac, IBeaconAdRecord adRecord, FroggeeScanner.FroggeeInfo info) {
        this.mac = mac;
        this.uuid = adRecord.uuid;
        this.major = adRecord.major;
        this.minor = adRecord.minor;
        this.serial = info.serial;
        this.firmwareVersion = info.firmwareVersion;
        this.log = false;
        this.lastLog = null;
    }

    public ContentValues getData() {
        ContentValues data = new ContentValues();
        data.put("mac", mac);
        data.put("uuid", uuid);
        data.put("major", major);
        data.put("minor", minor);
        data.put("serial", serial);
        data.put("firmware_version", firmwareVersion);
        // SQLite has no boolean type, so log is written as 1 or 0, and the cursor constructor
        // reads any value above 0 as true.
        data.put("log", log ? 1 : 0);
        data.put("last_log", lastLog);
        return data;
    }
}
