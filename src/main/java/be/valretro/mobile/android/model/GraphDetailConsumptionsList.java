/*
 * Holds a list of graph points together with an offset, a series type and a time zone string. It
 * parcels them in a fixed order and rebuilds each list item through the CREATOR of
 * GraphDetailConsumptions.
 */
package be.valretro.mobile.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class GraphDetailConsumptionsList implements Parcelable {

    public static final Creator<GraphDetailConsumptionsList> CREATOR = new Creator<GraphDetailConsumptionsList>() {

        /** {@inheritDoc} */
        @Override
        public GraphDetailConsumptionsList createFromParcel(Parcel source) {
            return new GraphDetailConsumptionsList(source);
        }

        /** {@inheritDoc} */
        @Override
        public GraphDetailConsumptionsList[] newArray(int size) {
            return new GraphDetailConsumptionsList[size];
        }
    };

    private List<GraphDetailConsumptions> consumptions;
    private int offset;
    private int type;
    private String timezone;

    /**
     * The no-arg constructor leaves the list and the time zone null and both ints at 0.
     */
    public GraphDetailConsumptionsList() {

    }

    /** Private constructor for unparcelling. */
    private GraphDetailConsumptionsList(final Parcel in) {
        // Order must match writeToParcel exactly: offset, list, timezone, type.
        this.offset = in.readInt();
        // A null list is written as length -1 and read back as null; each element is rebuilt
        // through GraphDetailConsumptions.CREATOR.
        this.consumptions = in.createTypedArrayList(GraphDetailConsumptions.CREATOR);
        this.timezone = in.readString();
        this.type = in.readInt();
    }

    /** {@inheritDoc} */
    @Override
    public int describeContents() {
        return 0;
    }

    /** Gets the list of graph detail consumptions. */
    public List<GraphDetailConsumptions> getConsumptions() {
        return consumptions;
    }

    /** Gets the offset. */
    public int getOffset() {
        return offset;
    }

    /** Gets the timezone. */
    public String getTimezone() {
        return timezone;
    }

    /** Gets the type. */
    public int getType() {
        return type;
    }

    /** {@inheritDoc} */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(offset);
        // Each element's writeToParcel runs here, so every element needs a non-null timestamp.
        dest.writeTypedList(consumptions);
        dest.writeString(timezone);
        dest.writeInt(type);
    }

}
