/*
 * Groups a list of SensorDetail readings under an id and a type so the whole set can be passed as
 * one Parcelable.
 */
package be.valretro.mobile.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class SensorDetailList implements Parcelable {
    public static final Parcelable.Creator<SensorDetailList> CREATOR = new Parcelable.Creator<SensorDetailList>() {
        public SensorDetailList createFromParcel(Parcel in) {
            return new SensorDetailList(in);
        }

        public SensorDetailList[] newArray(int size) {
            return new SensorDetailList[size];
        }
    };
    /**
     * id is parceled but has no getter.
     */
    private int id;
    private int type;
    private List<SensorDetail> readings;

    public SensorDetailList() {
    }

    private SensorDetailList(Parcel in) {
        this.id = in.readInt();
        this.type = in.readInt();
        // createTypedArrayList with SensorDetail.CREATOR must stay paired with writeTypedList, and
        // the two ints must be read in the order they are written.
        this.readings = in.createTypedArrayList(SensorDetail.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public List<SensorDetail> getReadings() {
        return readings;
    }

    public int getType() {
        return type;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.type);
        dest.writeTypedList(this.readings);
    }
}
