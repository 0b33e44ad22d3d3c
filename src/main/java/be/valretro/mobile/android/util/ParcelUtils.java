/*
 * Reads and writes nullable Boolean, enum and Integer values on an Android Parcel by reserving a
 * sentinel for null: -1 for booleans and enums, Long.MIN_VALUE for integers. Reads must come in
 * the same order as the writes that filled the parcel.
 */
package be.valretro.mobile.android.util;

import android.os.Parcel;

public class ParcelUtils {

    private ParcelUtils() {
    }

    /**
     * Byte -1, as written by writeBoolean for null, becomes null; 0 is FALSE and any positive byte
     * is TRUE.
     */
    public static Boolean readBoolean(Parcel in) {
        byte b = in.readByte();
        if (b == 0) {
            return Boolean.FALSE;
        }

        if (b < 0) {
            return null;
        }

        return Boolean.TRUE;
    }

    public static <T extends Enum<T>> T readEnum(Class<T> enumClass, Parcel in) {
        // A negative value stands for null; otherwise it indexes getEnumConstants, so it must be
        // below the number of constants.
        int ordinal = in.readByte();

        if (ordinal < 0) {
            return null;
        }

        T[] values = enumClass.getEnumConstants();
        return values[ordinal];
    }

    public static Integer readOptionalInt(Parcel in) {
        long value = in.readLong();

        // Long.MIN_VALUE marks a missing value
        if (value == Long.MIN_VALUE) {
            return null;
        }

        return (int) value;
    }

    public static void writeBoolean(Parcel out, Boolean b) {
        if (b == null) {
            out.writeByte((byte) -1);
        }
        else if (b) {
            out.writeByte((byte) 1);
        }
        else {
            out.writeByte((byte) 0);
        }
    }

    public static <T extends Enum<T>> void writeEnum(Class<T> enum_, Parcel out, T e) {
        out.writeInt(e == null ? -1 : e.ordinal());
    }

    public static void writeOptionalInt(Parcel out, Integer i) {
        // Widening to long leaves every int distinct from the Long.MIN_VALUE sentinel, so even
        // Integer.MIN_VALUE round-trips.
        out.writeLong(i == null ? Long.MIN_VALUE : i);
    }

}
