/*
 * Base for the energy install steps. Each step reads or creates an EnergyInstallState when its
 * view is made, saves it with the instance state, and hands it to the next step under the
 * ENERGY_INSTALL_STATE argument key. checkInstall first gets a service location id, creating a
 * location at the device's current position when none is stored. It then asks the API to prepare
 * the install for the serial and maps the returned code through EnergyInstallResult.getForCode.
 * state is only set in onCreateView, so code that reads it must run after that.
 */
package be.valretro.mobile.android.ui.fragment.install.energy;

import android.location.Location;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.StringRes;
import android.view.View;

import be.valretro.mobile.android.GlobalState;
import be.valretro.mobile.android.R;
import be.valretro.mobile.android.model.CreateServiceLocationRequest;
import be.valretro.mobile.android.model.ServiceLocation;
import be.valretro.mobile.android.model.ValretroMonitorTypeEnum;
import be.valretro.mobile.android.ui.fragment.PageFragment;

import rx.Observable;

public abstract class EnergyInstallFragment extends PageFragment<Void> {

    protected EnergyInstallState state;

    public EnergyInstallFragment(String path, @StringRes int titleResId, @LayoutRes int layoutResId) {
        super(4, path, titleResId, layoutResId);
    }

    Observable<ServiceLocation> createServiceLocation(Location location) {
        // Create a new location.
        CreateServiceLocationRequest request = CreateServiceLocationRequest.forValretro(state.serviceLocationName, location, state.serial);
        return getAPI().createServiceLocation(request);
    }

    public static Bundle getArguments(EnergyInstallState state) {
        Bundle arguments = new Bundle();
        arguments.putParcelable("ENERGY_INSTALL_STATE", state);
        return arguments;
    }

    private static <T> void ignoreVoid(T t) { }

    /**
     * Example: with serviceLocationId 0 and no name, the name becomes the default string, a
     * service location is created at the current position, and its id goes to prepareInstall. A
     * stored id of 42 skips creation and goes straight to prepareInstall(42).
     */
    public Observable<EnergyInstallResult> checkInstall() {
        // Make sure we have a service location.
        Observable<Long> serviceLocationIdObservable;
        if (state.serviceLocationId <= 0) {
            if (state.serviceLocationName == null) {
                state.serviceLocationName = getString(R.string.service_location_default_name);
            }
            serviceLocationIdObservable = getMainActivity().getCurrentLocation()
                    .flatMap(this::createServiceLocation)
                    .map(this::onServiceLocationCreated);
        } else {
            serviceLocationIdObservable = Observable.just(state.serviceLocationId);
        }

        return serviceLocationIdObservable
                .flatMap(this::prepareInstall)
                .map(EnergyInstallResult::getForCode);
    }

    /**
     * A null creation result becomes 0, which prepareInstall answers with 204 without calling the
     * API, so checkInstall yields NOT_INSTALLED. Otherwise the id is kept in state and saved
     * globally. That save is subscribed with a no-op handler and is not awaited.
     */
    Long onServiceLocationCreated(ServiceLocation location) {
        if (location == null) {
            return 0L;
        }

        // Store the information.
        state.serviceLocationId = location.getId();

        GlobalState.setServiceLocation(getMainActivity(), location).subscribe(EnergyInstallFragment::ignoreVoid);
        return location.getId();
    }

    Observable<Integer> prepareInstall(long serviceLocationId) {
        if (serviceLocationId == 0) {
            return Observable.just(204);
        }
        return getAPI().prepareInstall(state.serial, serviceLocationId);
    }

    @Override
    public void onCreateView(View view, Bundle savedInstanceState) {
        super.onCreateView(view, savedInstanceState);

        // Saved instance state takes priority over the arguments, so a recreated step keeps
        // changes made after it was opened, such as a newly created service location id.
        if (savedInstanceState != null && savedInstanceState.containsKey("ENERGY_INSTALL_STATE")) {
            state = savedInstanceState.getParcelable("ENERGY_INSTALL_STATE");
        } else if (getArguments() != null && getArguments().containsKey("ENERGY_INSTALL_STATE")) {
            state = getArguments().getParcelable("ENERGY_INSTALL_STATE");
        } else {
            // Initial state.
            String empty = null;

            EnergyInstallType installType = EnergyInstallType.INSTALL_NEW;
            ValretroMonitorTypeEnum installMonitorTypeEnum = ValretroMonitorTypeEnum.VALRETRO_ENERGY;
            long serviceLocationId = getServiceLocationId();
            if (getArguments() != null) {
                if (getArguments().containsKey("ENERGY_INSTALL_TYPE")) {
                    // The stored int is taken as an ordinal of EnergyInstallType; an out-of-range
                    // value throws ArrayIndexOutOfBoundsException.
                    installType = EnergyInstallType.values()[getArguments().getInt("ENERGY_INSTALL_TYPE")];
                }
                if (getArguments().containsKey("serviceLocationName")) {
                    empty = getArguments().getString("serviceLocationName");
                    // Giving a name resets the id to 0 so that checkInstall creates a new
                    // location, unless ENERGY_SERVICE_LOCATION below sets an id again.
                    serviceLocationId = 0;
                }
                if (getArguments().containsKey("INSTALL_MONITOR_TYPE")) {
                    installMonitorTypeEnum = (ValretroMonitorTypeEnum) getArguments().getSerializable("INSTALL_MONITOR_TYPE");
                }
                if (getArguments().containsKey("ENERGY_SERVICE_LOCATION")) {
                    serviceLocationId = getArguments().getLong("ENERGY_SERVICE_LOCATION");
                }
            }

            state = new EnergyInstallState(getContext(), serviceLocationId, empty, installType, installMonitorTypeEnum);
        }

        if (state == null) {
            throw new IllegalStateException("State cannot be null");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("ENERGY_INSTALL_STATE", state);
    }
}
