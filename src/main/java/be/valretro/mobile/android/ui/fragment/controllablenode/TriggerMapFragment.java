/*
 * Lets the user place a trigger on a Google map and choose a radius, then returns the edited
 * Trigger to the caller. onCreateView requests the map asynchronously, reads the trigger and its
 * type from the arguments, and takes a starting location from the trigger or the location service.
 * It also subscribes to live location updates. The map and a location can arrive in either order,
 * so both paths call setLocation, which draws only when both exist: it centres the camera, and
 * initCircle adds the circle, a draggable marker and the seekbar listener. The seekbar updates the
 * radius label while it is dragged and commits the radius on release, while Done copies the marker
 * position into the trigger.
 */
package be.valretro.mobile.android.ui.fragment.controllablenode;

import android.location.Location;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.view.MenuItem;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import be.valretro.mobile.android.R;
import be.valretro.mobile.android.model.Trigger;
import be.valretro.mobile.android.model.TriggerType;
import be.valretro.mobile.android.ui.fragment.PageFragment;
import be.valretro.mobile.android.util.LocaleUtil;

import butterknife.BindView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import rx.Subscription;

public class TriggerMapFragment extends PageFragment<Trigger> {

    @BindView(R.id.activity_trigger_map_seekbar)
    SeekBar mRadiusBar;

    @BindView(R.id.activity_trigger_map_value)
    TextView mValue;

    /**
     * Null until the map callback arrives; setLocation checks it before drawing anything.
     */
    GoogleMap mGoogleMap;

    /**
     * Set by initCircle; while it is null, live locations may still place the map, and Done does
     * nothing.
     */
    private Marker mMarker;
    private Trigger mTrigger;
    private TriggerType mTriggerType;
    /**
     * Starting location, taken from the trigger, else from the location service, else later from
     * the update stream; it may stay null.
     */
    private Location location;
    private Subscription locationSubscription;

    public TriggerMapFragment() {
        super("triggerMap", R.string.empty, R.layout.activity_trigger_map);
    }

    /**
     * Takes a radius in metres and shows it in feet or miles under imperial units, else in metres
     * or kilometres; the int cast truncates. Example: 250 m gives 820 ft, while 500 m gives 1640
     * ft, which is at least 1000, so it becomes 0.3 mi; 1500 m gives 1.50 km.
     */
    private String formatRadius(int radius) {
        if (LocaleUtil.useImperialUnits()) {
            int feet = (int) (radius * 3.2808);
            if (feet < 1000) {
                return getString(R.string.trigger_type_map_ft, Integer.toString(feet));
            } else {
                double miles = feet / 5280.0;
                return getString(R.string.trigger_type_map_mi, String.format("%.1f", miles));
            }

        } else {
            if (radius < 1000) {
                return getString(R.string.trigger_type_map_m, Integer.toString(radius));
            } else {
                double km = radius / 1000.0;
                return getString(R.string.trigger_type_map_km, String.format("%.2f", km));
            }

        }
    }

    private void initCircle(final LatLng location, int radius) {
        CircleOptions options = new CircleOptions()
                .center(location)
                .radius(radius)
                .fillColor(ContextCompat.getColor(getContext(), R.color.map_green_transparent))
                .strokeColor(ContextCompat.getColor(getContext(), R.color.map_green))
                .strokeWidth(8);

        // The circle starts at the exact radius passed in; only later seekbar releases change it.
        Circle circle = mGoogleMap.addCircle(options);
        mMarker = mGoogleMap.addMarker(new MarkerOptions().position(location).draggable(true));

        CircleUpdater updater = new CircleUpdater(circle);

        mRadiusBar.setMax(100);
        mRadiusBar.incrementProgressBy(1);
        // The listener is set before setProgressBasedOnRadius, so the resulting progress change
        // also refreshes the label.
        mRadiusBar.setOnSeekBarChangeListener(updater);

        setProgressBasedOnRadius(radius);
    }

    // Maps seekbar progress (0..100) exponentially onto a radius, rounded to the nearest 10
    private int initRadiusValue(int progress) {
        // Progress 0 gives 0, progress 50 gives (4 - 1) * 10000 / 15 = 2000, and progress 100
        // gives about 10000; the int cast truncates.
        int radius = (int) (((Math.exp(progress * 2.77258872 / 100.0) - 1.0) * 10000) / 15.0);

        // Rounds to a multiple of 10, with remainders up to 5 rounding down: 1234 becomes 1230,
        // 1235 becomes 1230, and 1237 becomes 1240.
        radius = radius + (radius % 10 > 5 ? 10 - radius % 10 : -radius % 10);

        // Every call, including those during a drag, refreshes the label, so the label can run
        // ahead of the circle.
        mValue.setText(formatRadius(radius));

        return radius;
    }

    public static TriggerMapFragment newInstance(Trigger trigger, TriggerType triggerType) {
        Bundle arguments = new Bundle();
        arguments.putSerializable("EXTRA_TRIGGER", trigger);
        arguments.putSerializable("EXTRA_TRIGGER_TYPE", triggerType);

        TriggerMapFragment triggerMapFragment = new TriggerMapFragment();
        triggerMapFragment.setArguments(arguments);
        return triggerMapFragment;
    }

    private void onReceivedMap(final GoogleMap googleMap) {
        this.mGoogleMap = googleMap;
        // Retries with the stored location in case it was set before the map was ready.
        setLocation(location);
    }

    private void setLocation(Location location) {
        // A null location leaves the map uncentred and without a marker; a later stream update can
        // still supply one.
        if (location != null) {
            this.location = location;

            LatLng currentLocation = new LatLng(location.getLatitude(), location.getLongitude());
            if(mGoogleMap != null) {
                mGoogleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(currentLocation, 12));
                // Falls back to 100 when the trigger has no radius, the same default Done applies.
                initCircle(currentLocation, mTrigger.getRadius() == null ? 100 : mTrigger.getRadius());
            }
        }
    }

    // Inverse of initRadiusValue
    private void setProgressBasedOnRadius(int radius) {
        // Truncates, so a radius of 100 gives ln(1.15) / 2.77258872 * 100 = 5.04, which is
        // progress 5; initRadiusValue turns that back into 99, then rounds it to 100.
        int progress = (int)(Math.log(radius/10000.0 * 15.0 + 1.0) / 2.77258872 * 100.0);
        mRadiusBar.setProgress(progress);
    }

    @Override
    public int getOptionsMenu() {
        return R.menu.menu_done;
    }

    @Override
    public String getTitle() {
        // Relies on mTriggerType, which onCreateView reads from the arguments.
        return getString(mTriggerType.getResource());
    }

    @Override
    public void onCreateView(View view, Bundle savedInstanceState) {
        super.onCreateView(view, savedInstanceState);

        SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.activity_trigger_map);
        // The map is delivered later through onMapReady, so the location setup below goes ahead
        // without it.
        mapFragment.getMapAsync(TriggerMapFragment.this::onMapReady);

        mTriggerType = (TriggerType) getArguments().getSerializable("EXTRA_TRIGGER_TYPE");
        mTrigger = (Trigger) getArguments().getSerializable("EXTRA_TRIGGER");
        // A missing trigger argument fails at once, since the map code and Done both write into
        // mTrigger.
        if (mTrigger == null) {
            throw new AssertionError();
        }

        location = mTrigger.getLocation();

        if(location == null) {
            location = getServiceLocation().getLocation();
        }

        // Locations from this stream are used only while the trigger has no location and no marker is placed.
        // The subscription ends with the view.
        locationSubscription = getMainActivity().getCurrentLocation().subscribe(TriggerMapFragment.this::onLocationReceived);
    }

    @Override
    public void onDestroyView() {
        // Unsubscribed before super, so no location is handled once the view and its map are gone.
        locationSubscription.unsubscribe();
        super.onDestroyView();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_done:
                // Without a marker no location was ever placed, so Done is consumed but the screen
                // stays open.
                if (mMarker == null) {
                    return true;
                }

                // The marker is draggable, so its current position is what gets saved, not the
                // starting location.
                mTrigger.setLatitude(mMarker.getPosition().latitude);
                mTrigger.setLongitude(mMarker.getPosition().longitude);
                mTrigger.setType(mTriggerType);

                if (mTrigger.getRadius() == null) {
                    mTrigger.setRadius(100);
                }

                finishWithResult(mTrigger);
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    private void onMapReady(final GoogleMap gMap) {
        onReceivedMap(gMap);
    }

    private void onLocationReceived(Location location) {
        if (mMarker == null && mTrigger.getLocation() == null) {
            setLocation(location);
        }
    }

    private class CircleUpdater implements SeekBar.OnSeekBarChangeListener {

        @NonNull
        private final Circle circle;

        public CircleUpdater(@NonNull Circle circle) {
            this.circle = circle;
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // During a drag only the label follows the thumb; the circle and trigger keep their
            // values until release.
            initRadiusValue(progress);
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // Recomputes from the final progress and commits it; programmatic progress changes
            // never reach here, so the trigger radius changes only when the user releases the
            // seekbar.
            final int radius = initRadiusValue(seekBar.getProgress());
            circle.setRadius(radius);
            mTrigger.setRadius(radius);
        }
    }
}
