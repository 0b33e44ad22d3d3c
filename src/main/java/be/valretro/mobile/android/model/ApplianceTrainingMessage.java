/*
 * A message that ties an appliance and a service location to a training state and an existing
 * flag. The state is an ApplianceTrainingState, whose JSON form is the constant's position in its
 * enum.
 */
package be.valretro.mobile.android.model;

public class ApplianceTrainingMessage {

	private long applianceId;
	private int serviceLocationId;
	private ApplianceTrainingState state;
	private boolean existing;

	public long getApplianceId() {
		return applianceId;
	}

	public int getServiceLocationId() {
		return serviceLocationId;
	}

	public ApplianceTrainingState getState() {
		return state;
	}

	public boolean isExisting() {
		return existing;
	}

	public void setApplianceId(long applianceId) {
		this.applianceId = applianceId;
	}

	public void setExisting(boolean existing) {
		this.existing = existing;
	}

	public void setServiceLocationId(int serviceLocationId) {
		this.serviceLocationId = serviceLocationId;
	}

	public void setState(ApplianceTrainingState state) {
		this.state = state;
	}
}
