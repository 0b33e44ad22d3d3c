/*
 * Adapts the Google Maps OnMapReadyCallback so the ready GoogleMap is passed on to the owning
 * TriggerMapFragment's onMapReady.
 */
package be.valretro.mobile.android.ui.fragment.controllablenode;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;

final class TriggerMapReadyCallback implements OnMapReadyCallback {
    private final Object owner;

    /**
     * The owner is cast only when the map becomes ready, so a wrong owner type fails then.
     */
    private final void dispatch(GoogleMap map) {
        ((TriggerMapFragment) owner).onMapReady(map);
    }

    public TriggerMapReadyCallback(Object owner){
        this.owner = owner;
    }

    @Override
    public final void onMapReady(GoogleMap map) {
        dispatch(map);
    }
}
