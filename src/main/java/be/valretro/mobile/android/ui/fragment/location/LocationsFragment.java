/*
 * Lists every service location returned by the API and lets the user open, switch to or create
 * one. The list is created once in onCreate and shared with the adapter built in onCreateView, so
 * the fetch callback refills it in place and notifies the adapter. Tapping the location
 * GlobalState holds as current opens its detail page. Tapping another asks for confirmation, makes
 * it current and then loads the home page.
 */
package be.valretro.mobile.android.ui.fragment.location;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import be.valretro.mobile.android.GlobalState;
import be.valretro.mobile.android.R;
import be.valretro.mobile.android.model.ServiceLocation;
import be.valretro.mobile.android.ui.dialog.ConfirmationDialog;
import be.valretro.mobile.android.ui.fragment.PageFragment;
import be.valretro.mobile.android.ui.fragment.home.HomeFragment;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

public class LocationsFragment extends PageFragment<Void> implements AdapterView.OnItemClickListener {
    @BindView(R.id.fragment_locations_list)
    ListView mLocationsList;

    private LocationAdapter mLocationAdapter;
    /**
     * Created in onCreate, before onCreateView builds the adapter over it. Assigning a new list
     * instead of changing its contents would leave the adapter on the old one.
     */
    private List<ServiceLocation> mServiceLocations;

    public LocationsFragment() {
        super(1, "locations", R.string.locations_main_activity_title, R.layout.fragment_locations);
    }

    private void loadServiceLocations(List<ServiceLocation> locations) {
        // Clear and then addAll keeps the adapter's list reference valid, and a repeat fetch
        // replaces the rows instead of adding to them.
        mServiceLocations.clear();
        mServiceLocations.addAll(locations);
        mLocationAdapter.notifyDataSetChanged();
    }

    public static LocationsFragment newInstance() {
        return new LocationsFragment();
    }

    @OnClick(R.id.fragment_locations_main_new)
    public void onClickNewLocation() {
        load(NewLocationFragment.newInstance());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mServiceLocations = new ArrayList<>();
    }

    @Override
    public void onCreateView(View v, Bundle savedInstanceState) {
        super.onCreateView(v, savedInstanceState);

        mLocationAdapter = new LocationAdapter(getActivity(), mServiceLocations);
        mLocationsList.setAdapter(mLocationAdapter);
        mLocationsList.setOnItemClickListener(this);

        // Each view creation starts a new fetch.
        getAPI().getAllServiceLocations().subscribe(this::loadServiceLocations);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        ServiceLocation location = mServiceLocations.get(i);
        // Locations are compared by id, not by object identity.
        if (location.getId() == GlobalState.getServiceLocation().getId()) {
            // The detail page's Boolean result is subscribed to but not used.
            loadForResult(LocationDetailFragment.newInstance(location)).subscribe();
        }
        else {
            dialogForResult(ConfirmationDialog.create(R.string.switch_location_title, getString(R.string.switch_location_message, location.getName()), R.string.dialog_ok, R.string.dialog_cancel))
                    .subscribe(result -> {
                        if (result == ConfirmationDialog.Result.YES) {
                            // The home page loads only after the switch call emits.
                            GlobalState.setServiceLocation(getMainActivity(), location)
                                    .subscribe(v -> load(HomeFragment.newInstance()));
                        }
                    });
        }
    }
}
