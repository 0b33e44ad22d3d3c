package be.valretro.mobile.android.model;

public class ApplianceMetaInfo extends ApplianceMetaInfoBase {

	/**
	 * There is no setter. The value stays 0 unless filled by reflection-based deserialization.
	 */
	private long applianceId;

	private ApplianceLoadMetaInfo[] loads;

	private boolean pingMe;

	private long channel;

	/**
	 * Defaults to OTHER, matching the getByCode fallback. setType can still store null.
	 */
	private ApplianceCategory type = ApplianceCategory.OTHER;
	
	private String typeLabel;

	/**
	 * Get the identifier of the appliance this meta info belongs to.
	 * 
	 * @return the identifier of the appliance this meta info belongs to.
	 */
	public long getApplianceId() {
		return applianceId;
	}

	public long getChannel() {
		return channel;
	}

	public ApplianceLoadMetaInfo[] getLoads() {
		return loads;
	}

	public ApplianceCategory getType() {
		return type;
	}
	
	public String getTypeLabel() {
		return typeLabel;
	}

	public boolean isPingMe() {
		return pingMe;
	}

	public void setChannel(long channel) {
		this.channel = channel;
	}

	public void setLoads(ApplianceLoadMetaInfo[] loads) {
		this.loads = loads;
	}

	public void setPingMe(boolean pingMe) {
		this.pingMe = pingMe;
	}

	public void setType(ApplianceCategory type) {
		this.type = type;
	}
	
	public void setTypeLabel(String typeLabel) {
		this.typeLabel = typeLabel;
	}
}
