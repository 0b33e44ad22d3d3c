/*
 * One dated total of gas, water and a third value, read from JSON with value1 and value2 renamed
 * to gas and water. It is passed between Android components as a Parcelable. Its date arrives as
 * text and is parsed on first request, using the consumption type.
 */
package be.valretro.mobile.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import be.valretro.mobile.android.util.ValretroDateUtil;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class SensorTotal implements Parcelable {
    public static final Parcelable.Creator<SensorTotal> CREATOR = new Parcelable.Creator<SensorTotal>() {
        public SensorTotal createFromParcel(Parcel in) {
            return new SensorTotal(in);
        }

        public SensorTotal[] newArray(int size) {
            return new SensorTotal[size];
        }
    };

    @SerializedName("value1")
    private double gas;
    private String localDate;
    @SerializedName("value2")
    private double water;
    private double value3;
    /**
     * Transient, so Gson skips it and the parcel does not carry it. After unparceling it is
     * rebuilt from localDate.
     */
    private transient Date parsedDate;
    private ConsumptionType type;

    private SensorTotal(Parcel in) {
        this.gas = in.readDouble();
        this.water = in.readDouble();
        this.value3 = in.readDouble();
        this.localDate = in.readString();
        // type travels as its ordinal, so it must be non-null when written, and ConsumptionType's
        // order must match on both sides.
        this.type = ConsumptionType.values()[in.readInt()];
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public double getGas() {
        return gas;
    }

    public Date getParsedDate() {
        // If parseDate returns null, the parse runs again on every call.
        if (parsedDate == null) {
            parsedDate = ValretroDateUtil.parseDate(type, localDate);
        }
        return parsedDate;
    }

    public ConsumptionType getType() {
        return type;
    }

    public double getWater() {
        return water;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(this.gas);
        dest.writeDouble(this.water);
        dest.writeDouble(this.value3);
        dest.writeString(this.localDate);
        dest.writeInt(this.type.ordinal());
    }
}
