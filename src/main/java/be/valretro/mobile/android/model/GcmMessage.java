/*
 * Holds a pushed message with a body, an id, a location id and an integer type that is meant to be
 * compared with the TYPE constants.
 */
package be.valretro.mobile.android.model;

public class GcmMessage {

	/**
	 * Values 1..4; setType does not restrict type to these values.
	 */
	public static final int TYPE_MESSAGE = 1;
	public static final int TYPE_PING = 2;
	public static final int TYPE_TRAINING = 3;
	public static final int TYPE_ACHIEVEMENTS = 4;	

	private String body;
	private int id;
	/**
	 * Exposed as getLocationId and setLocationId.
	 */
	private int lid;
	private int type;

	public String getBody() {
		return body;
	}

	public int getId() {
		return id;
	}

	public int getLocationId() {
		return lid;
	}

	public int getType() {
		return type;
	}

	public void setBody(String body) {
		this.body = body;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setLocationId(int lid) {
		this.lid = lid;
	}

	public void setType(int type) {
		this.type = type;
	}
}
