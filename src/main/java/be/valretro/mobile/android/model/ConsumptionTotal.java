/*
 * Holds one consumption total read from JSON, where the electricity figure arrives under the key
 * "value". The object can also be passed as a Parcelable. The date string is turned into a Date,
 * according to the consumption type, on the first call to getParsedDate and then cached.
 */
package be.valretro.mobile.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import be.valretro.mobile.android.util.ValretroDateUtil;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class ConsumptionTotal implements Parcelable {

	public static final Parcelable.Creator<ConsumptionTotal> CREATOR = new Parcelable.Creator<ConsumptionTotal>() {

		public ConsumptionTotal createFromParcel(Parcel source) {
			ConsumptionTotal consumptionTotal = new ConsumptionTotal();
			// Fields are read in the order writeToParcel writes them: alwaysOn, electricity,
			// localDate, solar, channel, then the type.
			consumptionTotal.alwaysOn = source.readDouble();
			consumptionTotal.electricity = source.readDouble();
			consumptionTotal.localDate = source.readString();
			consumptionTotal.solar = source.readDouble();
			consumptionTotal.channel = source.readDouble();
			// The type travels as its ordinal and is restored by indexing values(), so both sides
			// must share the same ConsumptionType constant order.
			consumptionTotal.type = ConsumptionType.values()[source.readInt()];
			return consumptionTotal;
		}

		public ConsumptionTotal[] newArray(int size) {
			return new ConsumptionTotal[size];
		}
	};

	private double alwaysOn;
	@SerializedName("value")
	private double electricity;
	private double solar;
	private String localDate;
	private ConsumptionType type;

	/**
	 * Marked transient, so Gson skips this field. It is also not parceled, so after unparceling
	 * the date is parsed again on demand.
	 */
	private transient Date parsedDate;
	private double channel;

	public ConsumptionTotal() {
		super();
	}

	public int describeContents() {
		return 0;
	}

	public double getAlwaysOn() {
		return alwaysOn;
	}

	public double getChannel() {
		return channel;
	}

	public double getElectricity() {
		return electricity;
	}

	public Date getParsedDate() {
		// Only a non-null result is cached. If parsing yields null, the next call tries again.
		if (parsedDate == null) {
			parsedDate = ValretroDateUtil.parseDate(type, localDate);
		}
		return parsedDate;
	}

	public double getSolar() {
		return solar;
	}

	public ConsumptionType getType() {
		return type;
	}

	public void writeToParcel(Parcel dest, int flags) {
		dest.writeDouble(alwaysOn);
		dest.writeDouble(electricity);
		dest.writeString(localDate);
		dest.writeDouble(solar);
		dest.writeDouble(channel);
		dest.writeInt(type.ordinal());
	}
}
