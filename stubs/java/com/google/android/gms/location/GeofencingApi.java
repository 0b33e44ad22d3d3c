// Stand-in for Google Play services' GeofencingApi (not served here): keeps the geofences it is given and follows the
// platform's passive location provider; when a location enters or leaves a fence that asks for that transition, it
// sends the fence's PendingIntent with the extras GeofencingEvent reads (onLocationChanged can also be called directly).
package com.google.android.gms.location;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class GeofencingApi implements LocationListener {
    private final Map<String, Geofence> fences = new LinkedHashMap<>();
    private final Map<String, PendingIntent> intents = new LinkedHashMap<>();
    private final Set<String> inside = new HashSet<>();
    private Context context;

    GeofencingApi() {
    }

    /**
     * This stub returns nothing and cannot fail, unlike Play services, which returns a
     * PendingResult carrying the status, such as too many geofences.
     */
    public void addGeofences(GoogleApiClient client, GeofencingRequest request, PendingIntent intent) {
        context = client.getContext();
        for (Geofence fence : request.getGeofences()) {
            fences.put(fence.getRequestId(), fence);
            intents.put(fence.getRequestId(), intent);
            inside.remove(fence.getRequestId());
        }
        ((LocationManager) context.getSystemService(Context.LOCATION_SERVICE))
                .requestLocationUpdates(LocationManager.PASSIVE_PROVIDER, 0, 0, this, Looper.getMainLooper());
    }

    public void removeGeofences(GoogleApiClient client, PendingIntent intent) {
        intents.values().removeIf(intent::equals);
        fences.keySet().retainAll(intents.keySet());
    }

    public void removeGeofences(GoogleApiClient client, List<String> requestIds) {
        fences.keySet().removeAll(requestIds);
        intents.keySet().removeAll(requestIds);
    }

    @Override
    public void onLocationChanged(Location location) {
        float[] distance = new float[1];
        // Fences are checked whatever their expiration duration, unlike Play services, which drops
        // a geofence once that duration has passed.
        for (Geofence fence : new ArrayList<>(fences.values())) {
            Location.distanceBetween(location.getLatitude(), location.getLongitude(), fence.latitude, fence.longitude, distance);
            boolean isInside = distance[0] <= fence.radius;
            if (isInside == inside.contains(fence.requestId)) {
                continue;
            }
            int transition = isInside ? Geofence.GEOFENCE_TRANSITION_ENTER : Geofence.GEOFENCE_TRANSITION_EXIT;
            if (isInside) {
                inside.add(fence.requestId);
            } else {
                inside.remove(fence.requestId);
            }
            if ((fence.transitionTypes & transition) != 0) {
                Intent event = new Intent().putExtra(GeofencingEvent.EXTRA_TRANSITION, transition)
                        .putStringArrayListExtra(GeofencingEvent.EXTRA_REQUEST_IDS, new ArrayList<>(Collections.singletonList(fence.requestId)));
                try {
                    intents.get(fence.requestId).send(context, 0, event);
                } catch (PendingIntent.CanceledException e) {
                    Log.w("GeofencingApi", "geofence " + fence.requestId + " not delivered", e);
                }
            }
        }
    }
}
