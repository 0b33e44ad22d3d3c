/*
 * Turns stored triggers into circular geofence descriptions and then into Play services Geofence
 * objects. getValretroGeoFences filters a trigger list down to located GPS triggers and maps each
 * one to an instance with a never-expiring enter or exit transition. toGeoFence later builds the
 * Geofence from the stored fields.
 */
package be.valretro.mobile.android.system.location.geofencing;

import be.valretro.mobile.android.model.Trigger;
import be.valretro.mobile.android.model.TriggerType;

import com.google.android.gms.location.Geofence;

import java.util.ArrayList;
import java.util.List;

public class ValretroGeoFence {

    private String id;
    private double latitude;
    private double longitude;
    private float radius;
    private long expirationDuration;
    private int transitionType;

    public ValretroGeoFence(String id, double latitude, double longitude, float radius, long expirationDuration, int transitionType) {
        // String.valueOf keeps the id as text; a null id becomes the text "null".
        this.id = String.valueOf(id);
        this.latitude = latitude;
        this.longitude = longitude;
        this.radius = radius;
        this.expirationDuration = expirationDuration;
        this.transitionType = transitionType;
    }

    public static List<ValretroGeoFence> getValretroGeoFences(List<Trigger> triggers) {
        List<ValretroGeoFence> valretroGeoFences = new ArrayList<>();

        for (Trigger trigger : triggers) {
            // Null triggers and triggers lacking latitude, longitude or radius are skipped, so the
            // result can be shorter than the input and is empty for an empty list.
            if (trigger == null || trigger.getLatitude() == null || trigger.getLongitude() == null || trigger.getRadius() == null) {
                continue;
            }
            // GPS_LEAVE maps to an exit transition and GPS_REACH to an enter transition; triggers
            // of any other type add nothing. The radius is cut to a whole number first, so 25.7
            // becomes 25.
            if (trigger.getType() == TriggerType.GPS_LEAVE) {
                valretroGeoFences.add(new ValretroGeoFence(String.valueOf(trigger.getTriggerId()), trigger.getLatitude().doubleValue(), trigger.getLongitude().doubleValue(), trigger.getRadius().intValue(), Geofence.NEVER_EXPIRE, Geofence.GEOFENCE_TRANSITION_EXIT));
            } else if (trigger.getType() == TriggerType.GPS_REACH) {
                valretroGeoFences.add(new ValretroGeoFence(String.valueOf(trigger.getTriggerId()), trigger.getLatitude().doubleValue(), trigger.getLongitude().doubleValue(), trigger.getRadius().intValue(), Geofence.NEVER_EXPIRE, Geofence.GEOFENCE_TRANSITION_ENTER));
            }
        }

        return valretroGeoFences;
    }

    public long getExpirationDuration() {
        return expirationDuration;
    }

    public String getId() {
        return id;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public float getRadius() {
        return radius;
    }

    public int getTransitionType() {
        return transitionType;
    }

    public Geofence toGeoFence() {
        // The radius is raised to at least 1, so a stored radius of 0 gives a 1-metre region; id,
        // transition and expiry pass through unchanged.
        return new Geofence.Builder()
                .setRequestId(getId())
                .setTransitionTypes(getTransitionType())
                .setCircularRegion(getLatitude(), getLongitude(), Math.max(1, getRadius()))
                .setExpirationDuration(getExpirationDuration())
                .build();
    }
}
