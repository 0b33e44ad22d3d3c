package be.valretro.mobile.android.model;

/**
 * Id and label shared by appliance, load and state meta info.
 */
public class ApplianceMetaInfoBase {

	private int id;

	private String label;

	public int getId() {
		return id;
	}

	public String getLabel() {
		return label;
	}
}
