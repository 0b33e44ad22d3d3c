package be.valretro.mobile.android.ui.fragment.login;

import android.support.annotation.LayoutRes;
import android.support.annotation.StringRes;

import be.valretro.mobile.android.GlobalState;
import be.valretro.mobile.android.model.ServiceLocation;
import be.valretro.mobile.android.storage.DataContext;
import be.valretro.mobile.android.system.url.URLResolution;
import be.valretro.mobile.android.system.url.URLRouter;
import be.valretro.mobile.android.ui.activity.MainActivity;
import be.valretro.mobile.android.ui.fragment.PageFragment;
import be.valretro.mobile.android.ui.fragment.home.HomeFragment;
import be.valretro.mobile.android.ui.fragment.install.NoInstallFragment;
import be.valretro.mobile.android.util.LiteCloseable;

import java.util.List;

/**
 * The base class for the fragments used in the context of logging in in the app.
 */
public abstract class BaseLoginFragment extends PageFragment<Void> {

    public BaseLoginFragment(int pageId, String pageName, @StringRes int titleResId, @LayoutRes int layoutResId) {
        super(pageId, pageName, titleResId, layoutResId);
    }

    /**
     * Entry point once a token has been obtained. It picks a service location and then navigates.
     * The closable is closed on every shown path before the page is replaced.
     */
    protected void initAfterLogin(LiteCloseable closable) {
        loadServiceLocation(getMainActivity(), closable);
    }

    private void loadServiceLocation(final MainActivity activity, final LiteCloseable closable) {
        getAPI().getAllServiceLocations().doOnError(throwable -> closable.close()).subscribe(serviceLocations -> onServiceLocationsLoaded(activity, closable, serviceLocations));
    }

    /**
     * Loads the remote page we were trying to load (via a deep link), if it is only available in a specific service location
     * the service location will automatically be selected. If not available, the deep link value will be ignored.
     *
     * @param activity the {@link MainActivity} instance
     */
    private void onReceivedServiceLocations(MainActivity activity, List<ServiceLocation> serviceLocations, final LiteCloseable closable) {
        // A null or empty list means the account has no installation, so the no-install page is
        // shown.
        if (serviceLocations == null || serviceLocations.isEmpty()) {
            closable.close();
            skipTo(NoInstallFragment.newInstance());
        } else {
            onLoadedServiceLocationSuggestions(activity, serviceLocations, closable);
        }
    }

    private void onLoadedServiceLocationSuggestions(MainActivity activity, List<ServiceLocation> serviceLocations, LiteCloseable closable) {
        URLResolution urlResolution = null;
        // urlResolution stays null unless a "loadUrl" deep-link argument is present.
        if (getArguments() != null && getArguments().containsKey("loadUrl")) urlResolution = URLRouter.INSTANCE.resolve(getArguments().getString("loadUrl"));

        ServiceLocation activeServiceLocation = null;
        // When the deep link names a service location (id >= 0), only an exact id match is taken
        // and the last active location is ignored. Otherwise the stored active location is matched
        // by id.
        for (ServiceLocation serviceLocation : serviceLocations) { // Best case, we have the deeplink to the right service location
            if (urlResolution != null && urlResolution.serviceLocationId >= 0) {
                if (serviceLocation.getId() == urlResolution.serviceLocationId) {
                    activeServiceLocation = serviceLocation;
                    break;
                }
            } else { // Otherwise, if the url is not present or not available in the installation, load the last active service location
                if (DataContext.getActiveServiceLocation() != null && serviceLocation.getId() == DataContext.getActiveServiceLocation().getId()) {
                    activeServiceLocation = serviceLocation;
                    break;
                }
            }
        }

        // Falls back to the first entry when nothing matched. For example, deep-link id 42 against
        // locations [7, 9] selects 7.
        if (activeServiceLocation == null && urlResolution != null && urlResolution.serviceLocationId >= 0) urlResolution = null;
        if (activeServiceLocation == null && serviceLocations.size() > 0) activeServiceLocation = serviceLocations.get(0);

        // Null here only for an empty list, which onReceivedServiceLocations already routes
        // elsewhere.
        if (activeServiceLocation != null) {
            // An effectively final copy is needed so the lambda can capture it.
            final URLResolution finalUrlResolution = urlResolution;
            GlobalState.setServiceLocation(activity, activeServiceLocation).doOnError(throwable -> closable.close()).subscribe(ignored -> onServiceLocationSelected(closable, finalUrlResolution, ignored));
        } else {
            closable.close();
            skipTo(NoInstallFragment.newInstance());
        }
    }

    void onServiceLocationSelected(LiteCloseable closable, URLResolution urlResolution, Void ignored) {
        closable.close();
        // Opens the deep-link target if one was resolved, otherwise Home, as a new task.
        skipToNewTask(urlResolution == null ? HomeFragment.newInstance() : urlResolution.fragment);
    }

    void onServiceLocationsLoaded(MainActivity activity, LiteCloseable closable, List<ServiceLocation> serviceLocations) {
        onReceivedServiceLocations(activity, serviceLocations, closable);
    }
}
