/*
 * A mutable holder that pairs an appliance id with an integer power value and a label. The
 * constructor sets all three, and each can be changed later through its setter.
 */
package be.valretro.mobile.android.model;

public class AppliancePower {
	private long applianceId;
	private int power;
	private String label;
	public AppliancePower(long applianceId, int power, String label){
		this.applianceId = applianceId;
		this.power = power;
		this.label = label;
	}
	
	
	public long getApplianceId() {
		return applianceId;
	}
	public String getLabel() {
		return label;
	}
	public int getPower() {
		return power;
	}
	public void setApplianceId(long applianceId) {
		this.applianceId = applianceId;
	}
	public void setLabel(String label) {
		this.label = label;
	}
	public void setPower(int power) {
		this.power = power;
	}
}
