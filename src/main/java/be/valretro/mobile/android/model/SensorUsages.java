/*
 * Parcelable bundle of a usage id, the per-sensor usage array wrapped in SensorUsageSensors, the
 * aggregate SensorUsageTotals and a ConsumptionType. The parcel order is id, typed sensor array,
 * totals as a nested Parcelable, then the type ordinal. The Parcel constructor rebuilds the
 * wrapper around the array it reads.
 */
package be.valretro.mobile.android.model;

import android.os.Parcel;
import android.os.Parcelable;

public class SensorUsages implements Parcelable {

    public static final Parcelable.Creator<SensorUsages> CREATOR = new Parcelable.Creator<SensorUsages>() {
        public SensorUsages createFromParcel(Parcel in) {
            return new SensorUsages(in);
        }

        public SensorUsages[] newArray(int size) {
            return new SensorUsages[size];
        }
    };
    private int id;
    private SensorUsageSensors sensors;
    private SensorUsageTotals totals;
    private ConsumptionType type;

    private SensorUsages(Parcel in) {
        id = in.readInt();
        sensors = new SensorUsageSensors(in.createTypedArray(SensorUsageSensor.CREATOR));
        // writeParcelable also records the class name, so reading needs a class loader that can
        // find SensorUsageTotals. A null totals round-trips as null.
        totals = in.readParcelable(getClass().getClassLoader());
        type = ConsumptionType.values()[in.readInt()];
    }

    public SensorUsages() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    public SensorUsageSensor[] getSensors() {
        return sensors.getSensors();
    }

    public SensorUsageTotals getTotals() {
        return totals;
    }

    public ConsumptionType getType() {
        return type;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeTypedArray(sensors.getSensors(), 0);
        dest.writeParcelable(totals, 0);
        dest.writeInt(type.ordinal());
    }
}
