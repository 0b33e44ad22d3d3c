/*
 * Describes one load of an appliance: it links back to its parent ApplianceMetaInfo and holds an
 * array of state entries. The setters store the given references without copying them.
 */
package be.valretro.mobile.android.model;

public class ApplianceLoadMetaInfo extends ApplianceMetaInfoBase {

	private ApplianceMetaInfo applianceMetaInfo;
	private ApplianceMetaInfoBase[] states;

	/**
	 * Get the parent appliance meta information.
	 * 
	 * @return the parent appliance meta information.
	 */
	public ApplianceMetaInfo getApplianceMetaInfo() {
		return applianceMetaInfo;
	}

	public ApplianceMetaInfoBase[] getStates() {
		return states;
	}

	public void setApplianceMetaInfo(ApplianceMetaInfo applianceMetaInfo) {
		this.applianceMetaInfo = applianceMetaInfo;
	}

	public void setStates(ApplianceMetaInfoBase[] states) {
		this.states = states;
	}
}
