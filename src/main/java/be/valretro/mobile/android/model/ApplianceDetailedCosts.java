/*
 * Holds the cost and consumption figures for one appliance, together with the appliance itself, so
 * the bundle can pass between Android components as a Parcelable. writeToParcel and the private
 * Parcel constructor must handle the fields in the same order: cost, then consumption, then the
 * nested appliance.
 */
package be.valretro.mobile.android.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ApplianceDetailedCosts implements Parcelable {

	/**
	 * Required for Parcelable compatibility.
	 * 
	 * @see Parcelable
	 */
	public static final Parcelable.Creator<ApplianceDetailedCosts> CREATOR = new Parcelable.Creator<ApplianceDetailedCosts>() {
		@Override
		public ApplianceDetailedCosts createFromParcel(Parcel source) {
			return new ApplianceDetailedCosts(source);
		}

		@Override
		public ApplianceDetailedCosts[] newArray(int size) {
			return new ApplianceDetailedCosts[size];
		}
	};

	private Appliance appliance;
	private double consumption;
	private double cost;

	public ApplianceDetailedCosts() {
		super();
	}

	/**
	 * Internal constructor to initialize the object from a Parcel. Called from {@link #CREATOR}.
	 * 
	 * @param source Parcel from which the object is recreated
	 */
	private ApplianceDetailedCosts(Parcel source) {
		// This reads in exactly the order writeToParcel writes. Swapping the two doubles would not
		// fail; it would silently exchange cost and consumption.
		cost = source.readDouble();
		consumption = source.readDouble();
		// Appliance's class loader is passed so the nested Parcelable can be recreated. A null
		// appliance written by writeParcelable reads back as null.
		appliance = source.readParcelable(Appliance.class.getClassLoader());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public Appliance getAppliance() {
		return appliance;
	}

	public double getConsumption() {
		return consumption;
	}

	public double getCost() {
		return cost;
	}

	public void setAppliance(Appliance appliance) {
		this.appliance = appliance;
	}

	public void setConsumption(double consumption) {
		this.consumption = consumption;
	}

	public void setCost(double cost) {
		this.cost = cost;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Keep this order in step with the Parcel constructor above.
		dest.writeDouble(cost);
		dest.writeDouble(consumption);
		dest.writeParcelable(appliance, flags);
	}
}
