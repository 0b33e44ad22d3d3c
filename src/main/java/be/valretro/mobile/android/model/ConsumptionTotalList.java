/*
 * Holds a list of consumption totals together with maximum day, month and year values and a
 * timestamp, and passes them between Android components as a Parcelable. The only constructor is
 * private and reads from a Parcel, so CREATOR is the only path in this code that creates an
 * instance. The nested totals are parceled through ConsumptionTotal's own CREATOR.
 */
package be.valretro.mobile.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;
import java.util.List;

public class ConsumptionTotalList implements Parcelable {

	public static final Parcelable.Creator<ConsumptionTotalList> CREATOR = new Parcelable.Creator<ConsumptionTotalList>() {

		public ConsumptionTotalList createFromParcel(Parcel source) {
			return new ConsumptionTotalList(source);
		}

		public ConsumptionTotalList[] newArray(int size) {
			return new ConsumptionTotalList[size];
		}
	};

	private List<ConsumptionTotal> consumptions;
	private int id;
	private double maxDay;
	private double maxMonth;
	private double maxYear;
	private Date timestamp;

	private ConsumptionTotalList(Parcel source) {
		// Fields are read in the order writeToParcel writes them: id, list, the three maxima, then
		// the timestamp.
		id = source.readInt();
		// This pairs with writeTypedList and rebuilds each element with ConsumptionTotal.CREATOR.
		consumptions = source.createTypedArrayList(ConsumptionTotal.CREATOR);
		maxDay = source.readDouble();
		maxMonth = source.readDouble();
		maxYear = source.readDouble();
		// The timestamp travels as epoch milliseconds. For example, a stored 0 comes back as
		// Date(0).
		timestamp = new Date(source.readLong());
	}

	public int describeContents() {
		return 0;
	}

	public List<ConsumptionTotal> getConsumptions() {
		return consumptions;
	}

	public int getId() {
		return id;
	}

	public double getMaxDay() {
		return maxDay;
	}

	public double getMaxMonth() {
		return maxMonth;
	}

	public double getMaxYear() {
		return maxYear;
	}

	public Date getTimestamp() {
		return timestamp;
	}

	public void setConsumptions(List<ConsumptionTotal> consumptions) {
		this.consumptions = consumptions;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setMaxDay(double maxDay) {
		this.maxDay = maxDay;
	}

	public void setMaxMonth(double maxMonth) {
		this.maxMonth = maxMonth;
	}

	public void setMaxYear(double maxYear) {
		this.maxYear = maxYear;
	}

	public void setTimestamp(Date timestamp) {
		this.timestamp = timestamp;
	}

	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(id);
		dest.writeTypedList(consumptions);
		dest.writeDouble(maxDay);
		dest.writeDouble(maxMonth);
		dest.writeDouble(maxYear);
		// The timestamp must be set before parceling, because its millisecond value is written
		// directly.
		dest.writeLong(timestamp.getTime());
	}
}
