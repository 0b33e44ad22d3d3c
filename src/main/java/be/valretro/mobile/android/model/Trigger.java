/*
 * Mutable, Java-serializable description of one trigger: its type and action, numeric settings, an
 * optional geographic point with radius, and the ids of the nodes it controls. Numeric fields are
 * boxed, so null means unset. getLocation turns the coordinates into a Location only when both are
 * set, and isSaved treats a non-null triggerId as saved. action and type default to INVALID
 * instead of null.
 */
package be.valretro.mobile.android.model;

import android.location.Location;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Trigger implements Serializable {
	/**
	 * Fixed value; changing it makes previously serialized Trigger objects fail to deserialize
	 * with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;
	private Integer min;
	private Integer delay;
	private Integer threshold;
	private String info;
	private String label;
	private Long triggerId;
	private Long applianceId;
	private Double latitude;
	private Double longitude;
	private Integer radius;
	private Integer day;
	private Integer hour;
    /**
     * Starts as an empty list, so callers can add ids without a null check unless
     * setControllableNodeIds has stored null.
     */
    private List<Long> controllableNodeIds = new ArrayList<>();
    private PlugAction action = PlugAction.INVALID;
    private TriggerType type = TriggerType.INVALID;

	public PlugAction getAction() {
		return action;
	}

	public Long getApplianceId() {
		return applianceId;
	}

    /**
     * Returns the live list, so changes made by the caller change this trigger.
     */
    public List<Long> getControllableNodeIds() {
		return controllableNodeIds;
	}

	public Integer getDay() {
		return day;
	}

	public Integer getDelay() {
		return delay;
	}

	public Integer getHour() {
		return hour;
	}

	public String getInfo() {
		return info;
	}

	public String getLabel() {
		return label;
	}

	public Double getLatitude() {
		return latitude;
	}

	/**
	 * Returns null when either coordinate is missing; with latitude 50.8 and longitude null the
	 * result is null. The provider string is only a label stored on the Location.
	 */
	public Location getLocation() {
		if (latitude == null || longitude == null) {
			return null;
		}
		Location result = new Location("valretro");
		result.setLatitude(latitude);
		result.setLongitude(longitude);

		return result;
	}

	public Double getLongitude() {
		return longitude;
	}

	public Integer getMin() {
		return min;
	}

	public Integer getRadius() {
		return radius;
	}

	public Integer getThreshold() {
		return threshold;
	}

	public Long getTriggerId() {
		return triggerId;
	}

	public TriggerType getType() {
		return type;
	}

	/**
	 * A trigger counts as saved only while triggerId is non-null; setTriggerId(null) marks it
	 * unsaved again.
	 */
	public boolean isSaved() {
		return triggerId != null;
	}

	public void setAction(PlugAction action) {
		this.action = action;
	}

	public void setApplianceId(Long applianceId) {
		this.applianceId = applianceId;
	}

	/**
	 * Stores the given list reference without copying it.
	 */
	public void setControllableNodeIds(List<Long> controllableNodeIds) {
		this.controllableNodeIds = controllableNodeIds;
	}

	public void setDay(Integer day) {
		this.day = day;
	}

	public void setDelay(Integer delay) {
		this.delay = delay;
	}

	public void setHour(Integer hour) {
		this.hour = hour;
	}

	public void setInfo(String info) {
		this.info = info;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public void setLatitude(Double latitude) {
		this.latitude = latitude;
	}

	public void setLongitude(Double longitude) {
		this.longitude = longitude;
	}

	public void setMin(Integer min) {
		this.min = min;
	}

	public void setRadius(Integer radius) {
		this.radius = radius;
	}

	public void setThreshold(Integer threshold) {
		this.threshold = threshold;
	}

	public void setTriggerId(Long triggerId) {
		this.triggerId = triggerId;
	}

	public void setType(TriggerType type) {
		this.type = type;
	}
}
