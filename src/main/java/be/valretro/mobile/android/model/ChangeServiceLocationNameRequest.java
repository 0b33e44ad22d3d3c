/*
 * Builds a request body by copying a service location's name, electricity cost and currency, time
 * zone, coordinates and nilm value at construction time. The copied values are primitives or
 * Strings, so later changes to the location do not reach the request, and the setters change only
 * the request.
 */
package be.valretro.mobile.android.model;

public class ChangeServiceLocationNameRequest {

	private String name;

	private double electricityCost;
	private String electricityCurrency;
	private String timeZone;
	private double latitude;
	private double longitude;
	private int nilm;

	/**
	 * The location must be non-null, since each field is read from it straight away.
	 */
	public ChangeServiceLocationNameRequest(ServiceLocation location) {
		name = location.getName();
		electricityCost = location.getElectricityCost();
		// The value comes from getCurrencyCode, is stored as electricityCurrency, and is exposed
		// as getElectricityCostCurrency.
		electricityCurrency = location.getCurrencyCode();
		timeZone = location.getTimeZone();
		latitude = location.getLatitude();
		longitude = location.getLongitude();
		nilm = location.getNilm();
	}

	public double getElectricityCost() {
		return electricityCost;
	}

	public String getElectricityCostCurrency() {
		return electricityCurrency;
	}

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public String getName() {
		return name;
	}

	public int getNilm() {
		return nilm;
	}

	public String getTimeZone() {
		return timeZone;
	}

	public void setElectricityCost(double electricityCost) {
		this.electricityCost = electricityCost;
	}

	public void setElectricityCostCurrency(String electricityCurrency) {
		this.electricityCurrency = electricityCurrency;
	}

	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}

	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setNilm(int nilm) {
		this.nilm = nilm;
	}

	public void setTimeZone(String timeZone) {
		this.timeZone = timeZone;
	}
}
