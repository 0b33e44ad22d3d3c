/*
 * Builds the request body for creating a service location. It holds a name, the device's default
 * time zone id, coordinates, an optional serial number and a currency code taken from the default
 * locale. The static factories are the only way to build one, and both pass through the same
 * private constructor.
 */
package be.valretro.mobile.android.model;

import android.location.Location;

import java.util.Currency;
import java.util.Locale;
import java.util.TimeZone;

public class CreateServiceLocationRequest {

	/**
	 * Same request as forValretro, but with a null serial number.
	 */
	public static CreateServiceLocationRequest forFroggee(String name, Location loc) {
		// Delegates with serialNumber set to null.
		return forValretro(name, loc, null);
	}
	
	public static CreateServiceLocationRequest forValretro(String name, Location loc, String serialNumber) {
		TimeZone timeZone = TimeZone.getDefault();
		// Without a location the coordinates are 0 and 0. The constructor takes longitude before
		// latitude.
		return new CreateServiceLocationRequest(name, timeZone.getID(), loc == null ? 0 : loc.getLongitude(), loc == null ? 0 : loc.getLatitude(), serialNumber);
	}
	
	private double lat;
	private double lon;
	private String name;
	private String timeZone;
	private String serialNumber;
	private String electricityCurrency;
	
	/**
	 * Parameter order is lon, then lat, which is the reverse of the field order.
	 */
	private CreateServiceLocationRequest(String name, String timeZone, double lon, double lat, String serialNumber) {
		this.name = name;
		this.timeZone = timeZone;
		this.lon = lon;
		this.lat = lat;
		this.serialNumber = serialNumber;
		Currency currency = null;
		// Currency.getInstance throws IllegalArgumentException when the locale's country is not a
		// supported ISO 3166 code, for example a locale with no country.
		try {
			currency = Currency.getInstance(Locale.getDefault());
		} catch (IllegalArgumentException e) {
			// No currency can be derived from the default locale; it stays unset.
		}
		// getInstance can also return null for regions without a currency, so both paths leave the
		// currency code null.
		electricityCurrency = currency == null ? null : currency.getCurrencyCode();
	}
	
	public double getLat() {
		return lat;
	}
	
	public double getLon() {
		return lon;
	}
	
	public String getName() {
		return name;
	}
	
	public String getTimeZone() {
		return timeZone;
	}
	
	public void setLat(double lat) {
		this.lat = lat;
	}
	
	public void setLon(double lon) {
		this.lon = lon;
	}
	
	public void setName(String name) {
		this.name = name;
	}
	
	public void setTimeZone(String timeZone) {
		this.timeZone = timeZone;
	}
}
