/*
 * Lists the trigger kinds, each with a numeric wire value, label and sub-label string resources,
 * an icon and an options flag. Threshold kinds form groups: a parent such as ACTIVE_POWER is
 * accepted and offered in lists, while its ABOVE and BELOW children point back to it and are not
 * accepted. getChild maps a parent and a direction to the matching child. The nested Serializer
 * writes the numeric value and reads it back, turning JSON null and any unknown number into
 * INVALID.
 */
package be.valretro.mobile.android.model;

import be.valretro.mobile.android.R;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.util.ArrayList;
import java.util.List;

public enum TriggerType
{
	SCHEDULER (11, R.string.trigger_type_schedule, -1, R.drawable.icn_trigger_schedule, true),
	ABSENCE   (0,  R.string.trigger_type_inactivity, R.string.trigger_type_inactivity_sub, R.drawable.icn_trigger_inactivity, false),
	PRESENCE  (2,  R.string.trigger_type_general_activity, R.string.trigger_type_general_activity_sub, R.drawable.icn_trigger_generalactivity, false),
	APPLIANCE_EVENT  (1,  R.string.trigger_type_activity, R.string.trigger_type_activity_sub, R.drawable.icn_trigger_applianceactivity, true),
	GPS_REACH (3, R.string.trigger_type_location_reached, -1, R.drawable.icn_trigger_location, true),
	GPS_LEAVE (4, R.string.trigger_type_location_left, -1, R.drawable.icn_trigger_location, true),
	ACTIVE_POWER (112, R.string.trigger_type_consumption_threshold, -1, R.drawable.icn_trigger_threshold, true),
	/**
	 * A child names its parent constant as an argument, so the parent must be declared earlier;
	 * Java rejects a reference to an enum constant declared later.
	 */
	ACTIVE_POWER_ABOVE (9, R.string.trigger_type_consumption_threshold, -1, R.drawable.icn_trigger_threshold, true, ACTIVE_POWER, ChildType.ABOVE),
	ACTIVE_POWER_BELOW (10, R.string.trigger_type_consumption_threshold, -1, R.drawable.icn_trigger_threshold, true, ACTIVE_POWER, ChildType.BELOW),
	SOLAR_POWER (111, R.string.trigger_type_production_threshold, -1, R.drawable.icn_trigger_threshold, true),
	SOLAR_POWER_ABOVE (5, R.string.trigger_type_production_threshold, -1, R.drawable.icn_trigger_threshold, true, SOLAR_POWER, ChildType.ABOVE),
	SOLAR_POWER_BELOW (6, R.string.trigger_type_production_threshold, -1, R.drawable.icn_trigger_threshold, true, SOLAR_POWER, ChildType.BELOW),
	SUNRISE (7, R.string.trigger_type_sunrise, -1, R.drawable.icn_trigger_sunrise, true),
	SUNSET  (8, R.string.trigger_type_sunset, -1, R.drawable.icn_trigger_sunset, true),
    IMPORT (113, R.string.trigger_type_net_solar, -1, R.drawable.icn_trigger_threshold, true),
    IMPORT_ABOVE (12, R.string.trigger_type_net_solar_above, -1, R.drawable.icn_trigger_threshold, true, IMPORT, ChildType.ABOVE),
    IMPORT_BELOW (13, R.string.trigger_type_net_solar_below, -1, R.drawable.icn_trigger_threshold, true, IMPORT, ChildType.BELOW),
    EXPORT (114, R.string.trigger_type_net_export, -1, R.drawable.icn_trigger_threshold, true),
    EXPORT_ABOVE (14, R.string.trigger_type_net_export_above, -1, R.drawable.icn_trigger_threshold, true, EXPORT, ChildType.ABOVE),
    EXPORT_BELOW (15, R.string.trigger_type_net_export_below, -1, R.drawable.icn_trigger_threshold, true, EXPORT, ChildType.BELOW),
	/**
	 * Built with the seven-argument constructor and a null parent, so accepted is false and
	 * INVALID is left out of getAcceptedTriggerTypes.
	 */
	INVALID (999, R.string.menu_triggers, -1, R.drawable.icn_menu_triggers, false, null, null);


	/**
	 * Null for every kind built with the five-argument constructor; set only for the ABOVE and
	 * BELOW children.
	 */
	public final TriggerType parent;
	public final ChildType childType;

	public enum ChildType {ABOVE, BELOW}

	private int resource;
	private int subResource;
	private int icon;
	private int value;
	/**
	 * accepted is true only for kinds built with the five-argument constructor.
	 */
	private boolean accepted, options;

	TriggerType(final int value, final int resource, final int subResource, final int icon, final boolean options) {
		this.value = value;
		this.resource = resource;
		this.subResource = subResource;
		this.icon = icon;
		this.accepted = true;
		this.options = options;
		parent = null;
		childType = null;
	}

	TriggerType(final int value, final int resource, final int subResource, final int icon, final boolean options, final TriggerType parent, final ChildType childType) {
		this.value = value;
		this.resource = resource;
		this.subResource = subResource;
		this.icon = icon;
		this.accepted = false;
		this.options = options;
		this.parent = parent;
		this.childType = childType;
	}

	/**
	 * Builds a new list on each call, in declaration order. It holds the twelve parent and plain
	 * kinds, from SCHEDULER to EXPORT, and leaves out every child and INVALID.
	 */
	public static List<TriggerType> getAcceptedTriggerTypes() {
		final List<TriggerType> result = new ArrayList<>();
		for (final TriggerType tt : TriggerType.values()) {
			if (tt.isAccepted()) {
				result.add(tt);
			}
		}
		return result;
	}

	private boolean isAccepted() {
		return accepted;
	}

	public TriggerType getAbove() {
		return getChild(ChildType.ABOVE);
	}

	public TriggerType getBelow() {
		return getChild(ChildType.BELOW);
	}

	/**
	 * Scans all constants for one whose parent is this kind and whose direction matches. If none
	 * exists it returns this kind: SOLAR_POWER with BELOW gives SOLAR_POWER_BELOW, while
	 * SCHEDULER.getAbove() and ACTIVE_POWER_ABOVE.getBelow() each return the receiver.
	 */
	public TriggerType getChild(final ChildType childType) {
		for (final TriggerType tt : TriggerType.values()) {
			if (tt.parent == this && tt.childType == childType) {
				return tt;
			}
		}
		return this;
	}

	public int getIcon() {
		return icon;
	}

	public int getResource() {
		return resource;
	}

	public int getSubResource() {
		return subResource;
	}

	public int getValue() {
		return value;
	}

	public boolean hasOptions() {
		return options;
	}

	public static Serializer SERIALIZER = new Serializer();
	public static class Serializer implements JsonSerializer<TriggerType>, JsonDeserializer<TriggerType>  {
		@Override
		public JsonElement serialize(final TriggerType src, final java.lang.reflect.Type typeOfSrc, final JsonSerializationContext context) {
			// Writes the wire value, not the ordinal or the name; ACTIVE_POWER_ABOVE becomes 9.
			return new JsonPrimitive(src.value);
		}

		@Override
		public TriggerType deserialize(final JsonElement json, final java.lang.reflect.Type typeOfT, final JsonDeserializationContext context) throws JsonParseException {
			if (json.isJsonNull()) {
				return INVALID;
			}

			// The first constant whose value matches wins. A number with no match, such as 42,
			// falls through to INVALID.
			final int value = json.getAsInt();
			for (final TriggerType tt : TriggerType.values()) {
				if (tt.getValue() == value) {
					return tt;
				}
			}

			return INVALID;
		}
	}
}
