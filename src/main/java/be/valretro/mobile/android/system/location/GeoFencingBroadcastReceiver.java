/*
 * Handles geofence transition intents from Location Services on a worker thread. For each entered
 * or exited fence it calls the backend trigger API with the current service location id and the
 * fence request id. Errors and other transition types are only logged.
 */
package be.valretro.mobile.android.system.location;

import android.app.IntentService;
import android.content.Intent;

import be.valretro.mobile.android.GlobalState;
import be.valretro.mobile.android.ValretroApp;
import be.valretro.mobile.android.api.ValretroAPI;
import be.valretro.mobile.android.util.Logger;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofenceStatusCodes;
import com.google.android.gms.location.GeofencingEvent;

import java.util.List;

public class GeoFencingBroadcastReceiver extends IntentService {

    public GeoFencingBroadcastReceiver() {
        super("valretro.GeoFencingBroadcastReceiver");
    }

    @Override
    public void onHandleIntent(final Intent intent) {

        final GeofencingEvent geofencingEvent = GeofencingEvent.fromIntent(intent);

        // First check for errors
        if (geofencingEvent.hasError()) {
            final int errorCode = geofencingEvent.getErrorCode();
            Logger.softAssert(this, "Location Services error: " + GeofenceStatusCodes.getStatusCodeString(errorCode));
            // An error event carries no transitions, so nothing is sent to the backend.
            return;
        }

        // Get the transition type.
        final int geofenceTransition = geofencingEvent.getGeofenceTransition();

        // Check if the transition type is of interest
        if (geofenceTransition == Geofence.GEOFENCE_TRANSITION_ENTER || geofenceTransition == Geofence.GEOFENCE_TRANSITION_EXIT) {

            // Get the geofence(s) that were triggered. A single event can trigger multiple geofences
            final List<Geofence> triggeredGeoFences = geofencingEvent.getTriggeringGeofences();

            Logger.e(this, "Geofence valid transition (entered/exited): " + geofenceTransition);
            final ValretroAPI api = ValretroApp.getAsyncAPI();

            // One event can carry several fences; each becomes its own backend call.
            for(final Geofence fence : triggeredGeoFences) {
                // subscribe() is what starts the request, and its result is not used. The fence
                // request id is sent as the trigger id.
                api.triggerTrigger(GlobalState.getServiceLocation().getId(), fence.getRequestId()).subscribe();
            }
        } else {
            // Log the error.
            Logger.e(this, "Geofence invalid transition (Not entered/exited): " + geofenceTransition);
        }
    }
}
