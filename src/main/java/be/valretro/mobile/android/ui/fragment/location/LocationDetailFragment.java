/*
 * Shows one service location, lets the user rename it and set its coordinates from the device
 * position, then saves it through the API. The location arrives as a serialized argument built by
 * newInstance. On re-creation it is replaced by the copy written in onSaveInstanceState, so
 * unsaved changes to the name or coordinates survive. Coordinates become a "locality, country"
 * line through a geocoder lookup on a worker thread, and the result is posted back to the UI
 * thread. Saving checks the name, sends the update and finishes with the result true.
 */
package be.valretro.mobile.android.ui.fragment.location;

import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.support.annotation.WorkerThread;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import be.valretro.mobile.android.R;
import be.valretro.mobile.android.helper.ToastHelper;
import be.valretro.mobile.android.model.ChangeServiceLocationNameRequest;
import be.valretro.mobile.android.model.ServiceLocation;
import be.valretro.mobile.android.ui.custom.CustomEditItem;
import be.valretro.mobile.android.ui.dialog.ConfirmationDialog;
import be.valretro.mobile.android.ui.fragment.PageFragment;

import butterknife.BindView;
import butterknife.OnClick;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class LocationDetailFragment extends PageFragment<Boolean> {

    @BindView(R.id.fragment_location_detail_name)
    CustomEditItem mName;

    @BindView(R.id.fragment_location_gps_info)
    TextView location;

    /**
     * Supplies the name, title and coordinates. The GPS and save actions change it in place before
     * it is sent.
     */
    private ServiceLocation mServiceLocation;

    public LocationDetailFragment() {
        super("locations/detail", R.string.empty, R.layout.fragment_location_detail);
    }

    @WorkerThread
    private String getLocationName(double latitude, double longitude) {
        String localAddress;
        try {
            Geocoder geocoder = new Geocoder(getContext(), Locale.getDefault());
            // Asks for at most one result, and only the first is used.
            List<Address> addresses = geocoder.getFromLocation(latitude, longitude, 1);
            if (addresses.isEmpty()) return null;

            Address address = addresses.get(0);
            localAddress = address.getLocality() + ", " + address.getCountryName();
            return localAddress;
        } catch (NullPointerException ignored) {
            return null;
        } catch (IOException exception) {
            return null;
        }
    }

    private void initViews() {
        // Shows "..." when no location was passed in.
        mName.setLabel(mServiceLocation == null ? "..." : mServiceLocation.getName());
    }

    public static LocationDetailFragment newInstance(ServiceLocation loc) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("EXTRA_SERVICE_LOCATION", loc);
        LocationDetailFragment fragment = new LocationDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void updateLocation(double lat, double lng) {
        // The lookup runs on a worker thread, and the text is set only after returning to the UI
        // thread. isUILoaded stops the write if the views were torn down while the lookup ran.
        runOnWorkerThread(() -> {
            String address = getLocationName(lat, lng);
            runOnUiThread(() -> {
                if (!isUILoaded()) return;
                String text = address == null ? getString(R.string.location_address_not_found) : address;
                location.setText(text);
            });
        });
    }

    private boolean validate() {
        boolean valid = true;
        if (mName.getLabel().isEmpty()) {
            // Blocks saving only when the name is empty. A name made only of spaces passes.
            ToastHelper.showToast(R.string.location_detail_name_title_error, ToastHelper.Type.SAVE_SUCCESS, getActivity());
            valid = false;
        }
        return valid;
    }

    @Override
    public int getOptionsMenu() {
        return R.menu.menu_service_location;
    }

    @Override
    public String getTitle() {
        return mServiceLocation == null ? "???" : mServiceLocation.getName();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null && getArguments().containsKey("EXTRA_SERVICE_LOCATION")) {
            mServiceLocation = (ServiceLocation) getArguments().getSerializable("EXTRA_SERVICE_LOCATION");
        }
        // Saved state is applied after the arguments and wins over them, so a rename or new
        // coordinates made before re-creation are not reset to the location first passed in.
        if (savedInstanceState != null) {
            mServiceLocation = (ServiceLocation) savedInstanceState.getSerializable("servicelocation");
        }
    }

    @Override
    public void onCreateView(View v, Bundle savedInstanceState) {
        super.onCreateView(v, savedInstanceState);

        initViews();
        setHasOptionsMenu(true);

        // With no location at all, the address line keeps the text from the layout.
        if (mServiceLocation != null) {
            if (mServiceLocation.hasLocation()) {
                updateLocation(mServiceLocation.getLatitude(), mServiceLocation.getLongitude());
            }
            else {
                location.setText(R.string.location_not_set);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_service_location_save:
                saveServiceLocation();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mServiceLocation.getName() != null)
            getMainActivity().setTitle(mServiceLocation.getName());
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("servicelocation", mServiceLocation);
    }

    @OnClick(R.id.fragment_location_gps)
    public void onSetGPSLocation() {
        // Runs in two asynchronous steps: the user must confirm, then the activity's current
        // position is awaited. A null position leaves everything unchanged.
        dialogForResult(ConfirmationDialog.create(R.string.dialog_set_location_title, getString(R.string.dialog_set_location_message), R.string.dialog_set_location_confirm, R.string.dialog_set_location_cancel))
                .subscribe(result -> {
                    if (result == ConfirmationDialog.Result.YES)
                        getMainActivity().getCurrentLocation().subscribe(loc -> {
                            if (loc == null) return;
                            // Only the object in memory changes here. The new coordinates reach
                            // the server when the user saves.
                            mServiceLocation.setLatitude(loc.getLatitude());
                            mServiceLocation.setLongitude(loc.getLongitude());
                            updateLocation(loc.getLatitude(), loc.getLongitude());
                        });
                });
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        initViews();
    }

    public void saveServiceLocation() {
        if (!validate()) return;

        // The edited name is written onto the object before the request is built from it, so the
        // request carries both the new name and any coordinates set since.
        mServiceLocation.setName(mName.getLabel());

        // finishWithResult runs even when the views are gone, while the title and the toast are
        // only touched when the UI is loaded.
        getAPI().updateServiceLocation(mServiceLocation.getId(), new ChangeServiceLocationNameRequest(mServiceLocation)).subscribe(data -> {
            if (isUILoaded()) {
                getMainActivity().setTitle(mServiceLocation.getName());
                ToastHelper.showToast(R.string.save_success, ToastHelper.Type.SAVE_SUCCESS, getActivity());
            }
            finishWithResult(true);
        });
    }
}
