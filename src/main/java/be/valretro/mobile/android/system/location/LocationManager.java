/*
 * Wraps a GoogleApiClient for geofence registration and last-location lookups on behalf of
 * MainActivity. Each request goes through getLocationClient. When the client is connected, that
 * Observable emits at once; otherwise the subscriber is queued, and onConnected releases the queue
 * after the fine-location permission is granted. The client must exist before any request, so
 * onCreate or onStart has to run first. onStart connects and onStop disconnects. mGeofenceList
 * holds the fences from the latest add call, and each add replaces it.
 */
package be.valretro.mobile.android.system.location;

import android.Manifest;
import android.content.IntentSender;
import android.location.Location;
import android.os.Bundle;

import be.valretro.mobile.android.R;
import be.valretro.mobile.android.helper.IntentHelper;
import be.valretro.mobile.android.system.location.geofencing.ValretroGeoFence;
import be.valretro.mobile.android.ui.activity.MainActivity;
import be.valretro.mobile.android.ui.dialog.ConfirmationDialog;
import be.valretro.mobile.android.util.Logger;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingApi;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationServices;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

public class LocationManager implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    public enum REQUEST {
        CURRENT_LOCATION,
        GEOFENCE_ADD,
        GEOFENCE_REMOVE,
        GEOFENCE_REMOVE_ALL
    }

    private GoogleApiClient apiClient;
    private REQUEST mGeofenceRequest = REQUEST.CURRENT_LOCATION;
    /**
     * Converted fences from the most recent add call; cleared by every add and by
     * removeAllGeofences.
     */
    private List<Geofence> mGeofenceList = new ArrayList<>();
    private List<String> mGeofenceIdList = new ArrayList<>();

    /**
     * Subscribers that asked while the client was not connected. Each gets the API once in
     * onConnected, and stays here until then.
     */
    private List<Subscriber<? super GeofencingApi>> waitingForConnect = new ArrayList<>();

    private MainActivity activity;

    public LocationManager(final MainActivity activity) {
        this.activity = activity;
    }

    /**
     * The early return checks the field, not the argument; both callers pass the field itself, so
     * adding an empty list registers nothing.
     */
    private void addGeofences(final GeofencingApi api, final List<Geofence> list) throws SecurityException {
        if (mGeofenceList.isEmpty()) {
            return;
        }

        // Registration waits for the permission result, and a null or false result drops the
        // request silently.
        activity.requestPermission(Manifest.permission.ACCESS_FINE_LOCATION).subscribe(granted -> {
            if (granted == null || !granted) {
                //TODO: what to do if the user doesn't give the permission? Show dialog?
                return;
            }

            final GeofencingRequest request = new GeofencingRequest.Builder().addGeofences(list).build();
            api.addGeofences(apiClient, request, IntentHelper.getIntentForGeoFenceTransition(activity));
        });


    }

    /**
     * GoogleApiClient is an Async API, but in this case it will always
     * return instantly (if the client is up'n running and ready for use)
     * with a Rx wrapper around it.
     *
     * @return Returns an Rx wrapped API
     */
    private Observable<GeofencingApi> getLocationClient() {
        if (apiClient.isConnected()) {
            return Observable.just(LocationServices.GeofencingApi);
        }

        // Skipping connect while a connection is in progress keeps repeated requests from starting
        // several connects.
        if (!apiClient.isConnecting()) {
            // The subscriber (user) will wait until connected.
            apiClient.connect();
        }

        return Observable.create(subscriber -> waitingForConnect.add(subscriber));
    }

    private void initializeClient() {
        // Called from onCreate, from onStart when no client exists yet, and after a suspension.
        apiClient = new GoogleApiClient.Builder(activity).addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this).addApi(LocationServices.API).build();
    }

    public void addGeofence(final ValretroGeoFence fence) {
        mGeofenceList.clear();
        mGeofenceList.add(fence.toGeoFence());

        // The lambda reads mGeofenceList when the client emits. If another add call runs before
        // the connection completes, that later list is the one registered.
        getLocationClient().subscribe(api -> addGeofences(api, mGeofenceList));
    }

    public void addGeofences(final List<ValretroGeoFence> list) {
        mGeofenceList.clear();

        for (ValretroGeoFence fence : list) {
            mGeofenceList.add(fence.toGeoFence());
        }

        getLocationClient().subscribe(api -> addGeofences(api, mGeofenceList));
    }

    public Observable<Location> getCurrentLocation() {
        // The map runs only once the client emits, so the location is read from a connected
        // client. The SecurityException is wrapped because the lambda cannot throw a checked
        // exception, and Rx then delivers it as onError.
        return getLocationClient().map(api -> {
            try {
                return LocationServices.FusedLocationApi.getLastLocation(apiClient);
            } catch (SecurityException e) {
                throw new RuntimeException(e);
            }
        });


    }

    @Override
    public void onConnected(final Bundle bundle) {

        activity.requestPermission(Manifest.permission.ACCESS_FINE_LOCATION).subscribe(granted -> {

            // When permission is refused, queued subscribers are neither released nor cleared.
            if (!granted) {
                return;
            }
            try {
                final GeofencingApi api = LocationServices.GeofencingApi;

                // Handle location
                for (Subscriber<? super GeofencingApi> subscriber : waitingForConnect) {
                    // Each waiting subscriber gets exactly one value and then completes. Clearing
                    // the list afterwards keeps a later reconnect from emitting to them again.
                    subscriber.onNext(api);
                    subscriber.onCompleted();
                }
                waitingForConnect.clear();
            } catch (SecurityException e) {
                Logger.e(this, "???", e);
            }
        });

    }

    @Override
    public void onConnectionFailed(ConnectionResult result) {
        // A resolvable failure, such as a Play services update, is started on the activity.
        // Otherwise the user sees a location confirmation dialog.
        if (result.hasResolution()) {
            try {
                result.startResolutionForResult(activity, 9000);
            } catch (final IntentSender.SendIntentException e) {
                Logger.e(this, "Location connection failed", e);
            }
        } else {
            activity.showDialog(ConfirmationDialog
                    .create(R.string.dialog_location_title, R.string.dialog_location_message, R.string.dialog_location_confirm));
        }
    }

    @Override
    public void onConnectionSuspended(final int i) {
        // Replaces the client with a fresh one, which connects on the next request or onStart.
        apiClient.disconnect();
        // Queued subscribers are kept, so they are released by the new client's onConnected.
        initializeClient();
    }

    /**
     * Android lifecycle
     */
    public void onCreate(final Bundle savedInstanceState) {
        initializeClient();
    }

    public void onStart() {
        if (apiClient == null) {
            initializeClient();
        }
        // Connects on every start, pairing with the disconnect in onStop.
        apiClient.connect();
    }

    public void onStop() {
        if (apiClient != null) {
            apiClient.disconnect();
        }
    }

    public void removeAllGeofences() {
        mGeofenceList.clear();
        getLocationClient().subscribe(api -> {
            // Removes every fence registered with this transition PendingIntent, not just those in
            // mGeofenceList.
            api.removeGeofences(apiClient, IntentHelper.getIntentForGeoFenceTransition(activity));
        });

    }

    public void removeGeofence(final long geofenceId) {
        getLocationClient().subscribe(api -> {
            // Matches only a fence whose request id is the decimal string of the id, for example
            // 42 becomes "42".
            api.removeGeofences(apiClient, Collections.singletonList(Long.toString(geofenceId)));

        });
    }

}
