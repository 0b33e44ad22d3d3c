/*
 * Carries one set of graph detail totals between Android components as a Parcelable. The totals
 * cover energy amounts (solar production, always-on, consumption), their costs and solar profit,
 * channel totals and a list of per-rate totals. Values go out through writeToParcel and come back
 * through the CREATOR, which calls the private Parcel constructor; both walk the fields in the
 * same fixed order. There are no setters, and the public no-argument constructor leaves every
 * number at zero and timezone and rateTotals null.
 */
package be.valretro.mobile.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class GraphDetailTotals implements Parcelable
{
    /**
     * Parcelable requires this static CREATOR; Android uses it to rebuild single instances and
     * arrays of this class when unparcelling.
     */
    public static final Creator<GraphDetailTotals> CREATOR = new Creator<GraphDetailTotals>()
    {
        @Override
        public GraphDetailTotals createFromParcel(Parcel source)
        {
            return new GraphDetailTotals(source);
        }

        @Override
        public GraphDetailTotals[] newArray(int size)
        {
            return new GraphDetailTotals[size];
        }
    };

    private int type;
    private int offset;
    private String timezone;

    private double solarProduction;
    private double alwaysOn;
    private double consumption;

    private double electricityCost;
    private double alwaysOnCost;
    private double solarProductionProfit;

    private double totalChannelCost;
    private double totalChannel;

    private List<RateTotals> rateTotals;

    public GraphDetailTotals()
    {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them: two ints, a string, eight
     * doubles, then a typed list. Adding, removing or reordering a field on one side without the
     * other shifts every later read.
     */
    private GraphDetailTotals(Parcel source)
    {
        this.type = source.readInt();
        this.offset = source.readInt();
        this.timezone = source.readString();
        this.solarProduction = source.readDouble();
        this.alwaysOn = source.readDouble();
        this.consumption = source.readDouble();
        this.electricityCost = source.readDouble();
        this.alwaysOnCost = source.readDouble();
        this.solarProductionProfit = source.readDouble();
        this.totalChannelCost = source.readDouble();
        this.totalChannel = source.readDouble();
        // createTypedArrayList rebuilds each element with RateTotals.CREATOR, matching
        // writeTypedList; a null list written there comes back as null.
        this.rateTotals = source.createTypedArrayList(RateTotals.CREATOR);
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    public double getAlwaysOn()
    {
        return this.alwaysOn;
    }

    public double getAlwaysOnCost()
    {
        return this.alwaysOnCost;
    }

    public double getConsumption()
    {
        return this.consumption;
    }

    public double getElectricityCost()
    {
        return this.electricityCost;
    }

    public int getOffset()
    {
        return this.offset;
    }

    /**
     * Returns the stored list itself, so changes made by the caller are seen by this object.
     */
    public List<RateTotals> getRateTotals()
    {
        return this.rateTotals;
    }

    public double getSolarProduction()
    {
        return this.solarProduction;
    }

    public double getSolarProductionProfit()
    {
        return this.solarProductionProfit;
    }

    public String getTimezone()
    {
        return this.timezone;
    }

    public double getTotalChannel()
    {
        return this.totalChannel;
    }

    public double getTotalChannelCost()
    {
        return this.totalChannelCost;
    }

    public int getType()
    {
        return this.type;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeInt(this.type);
        dest.writeInt(this.offset);
        dest.writeString(this.timezone);
        dest.writeDouble(this.solarProduction);
        dest.writeDouble(this.alwaysOn);
        dest.writeDouble(this.consumption);
        dest.writeDouble(this.electricityCost);
        dest.writeDouble(this.alwaysOnCost);
        dest.writeDouble(this.solarProductionProfit);
        dest.writeDouble(this.totalChannelCost);
        dest.writeDouble(this.totalChannel);
        // Must stay last to match the createTypedArrayList call in the Parcel constructor.
        dest.writeTypedList(this.rateTotals);
    }
}
