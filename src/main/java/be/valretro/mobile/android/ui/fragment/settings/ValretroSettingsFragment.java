package be.valretro.mobile.android.ui.fragment.settings;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import be.valretro.mobile.android.GlobalState;
import be.valretro.mobile.android.R;
import be.valretro.mobile.android.ValretroLinks;
import be.valretro.mobile.android.helper.IntentHelper;
import be.valretro.mobile.android.helper.UIHelper;
import be.valretro.mobile.android.model.Device;
import be.valretro.mobile.android.model.ValretroMonitorTypeEnum;
import be.valretro.mobile.android.ui.custom.CustomDualItem;
import be.valretro.mobile.android.ui.custom.CustomItem;
import be.valretro.mobile.android.ui.fragment.PageFragment;
import be.valretro.mobile.android.ui.fragment.configuration.ConfigurationIntro;
import be.valretro.mobile.android.ui.fragment.configuration.ConfigurationSummary;
import be.valretro.mobile.android.ui.fragment.install.InstallationPictures;
import be.valretro.mobile.android.ui.fragment.install.InstallationVideo;
import be.valretro.mobile.android.ui.fragment.install.energy.EnergyInstallChangeWifiPassword;
import be.valretro.mobile.android.ui.fragment.install.energy.EnergyInstallStartFragment;
import be.valretro.mobile.android.ui.fragment.install.pro.ChannelConfigurationListFragment;
import be.valretro.mobile.android.ui.fragment.meter.EnergyReadingsFragment;
import be.valretro.mobile.android.ui.fragment.network.NetworkFragment;
import be.valretro.mobile.android.ui.fragment.share.ShareListFragment;

import butterknife.BindView;
import butterknife.OnClick;

import rx.Observable;

/**
 * PageFragment to configure different parts of the valretro
 */
public class ValretroSettingsFragment extends PageFragment<Void> {

    @BindView(R.id.fragment_connection_channel_configuration)
    CustomItem mChannelConfiguration;

    @BindView(R.id.fragment_connection_options_expert_mode)
    TextView mExpertMode;

    @BindView(R.id.fragment_connection_installation_pictures)
    CustomItem mInstallationPictures;

    @BindView(R.id.configuration_serial)
    CustomDualItem mSerial;

    @BindView(R.id.fragment_connection_video_installation_guide)
    CustomItem mVideoInstallation;

    /**
     * Create the page with its name, title and layout
     */
    public ValretroSettingsFragment() {
        // The title depends on the monitor type, so the service location meta info must be
        // available before this fragment is constructed.
        super(
                "valretroConfiguration",
                GlobalState.getServiceLocationMetaInfo().getMonitorType().nameResId,
                R.layout.fragment_connection_options
        );
    }

    /**
     * Load the devices list
     *
     * @return Observable emitting one device or null
     */
    private Observable<Device> getDevice() {
        // Only the first device of the service location is used. An empty list maps to null, so
        // every subscriber must check for null.
        return getAPI().getDevicesForServiceLocation(getServiceLocationId())
                       .map(list -> list.isEmpty() ? null : list.get(0));
    }

    /**
     * Create a new instance of this fragment
     *
     * @return ValretroSettingsFragment
     */
    public static ValretroSettingsFragment newInstance() {
        return new ValretroSettingsFragment();
    }

    /**
     * Add an extra menu action to the toolbar
     *
     * @return R.menu.menu_info
     */
    @Override
    public int getOptionsMenu() {
        return R.menu.menu_info;
    }

    /**
     * Change the wifi password
     */
    @OnClick(R.id.fragment_connection_options_wifi_password)
    public void onChangeWifiSettingsPassword() {
        // The serial comes from the meta info rather than the device, so no device lookup is
        // needed here.
        String serial = GlobalState.getServiceLocationMetaInfo().getSerialNumber();
        load(EnergyInstallChangeWifiPassword.newInstance(getContext(), serial));
    }

    /**
     * The user clicked on configure channels
     */
    @OnClick(R.id.fragment_connection_channel_configuration)
    public void onClickedChannelConfiguration() {
        loadForResult(ChannelConfigurationListFragment.newInstance());
    }

    /**
     * Start the configuration, or show its summary when it was already done
     */
    @OnClick(R.id.fragment_connection_options_valretro_configuration)
    public void onClickedConfiguration() {
        getAPI()
            .getInstallQuestions(getServiceLocationId())
            .subscribe(questions -> {
                // No answer set, or one without a phase, means configuration has not started, so
                // the intro opens. Otherwise the stored answers are shown together with the
                // current serial.
                if (questions == null || questions.getPhase() == null)
                    loadForResult(ConfigurationIntro.newInstance()).subscribe();
                else
                    loadForResult(ConfigurationSummary.newInstanceForView(
                            questions,
                            GlobalState.getServiceLocationMetaInfo().getSerialNumber()
                    )).subscribe();
            });
    }

    /**
     * Click on view installation pictures
     */
    @OnClick(R.id.fragment_connection_installation_pictures)
    public void onClickedInstallationPictures() {
        loadForResult(InstallationPictures.newInstance()).subscribe();
    }

    /**
     * Click on view installation video
     */
    @OnClick(R.id.fragment_connection_video_installation_guide)
    public void onClickedInstallationVideo() {
        loadForResult(InstallationVideo.newInstance()).subscribe();
    }

    /**
     * The user clicked on the share option
     */
    @OnClick(R.id.fragment_connection_options_share)
    public void onClickedShare() {
        loadForResult(ShareListFragment.newInstance());
    }

    /**
     * The UI is ready
     *
     * @param view View
     * @param savedInstanceState Bundle
     */
    @Override
    public void onCreateView(View view, Bundle savedInstanceState) {
        super.onCreateView(view, savedInstanceState);
        // The monitor type is read again here rather than cached, so it reflects the meta info at
        // view creation.
        ValretroMonitorTypeEnum type = GlobalState.getServiceLocationMetaInfo().getMonitorType();

        // Show / Hide some items based on the monitor type
        switch (type) {
            // VALRETRO_PLUS falls through to VALRETRO_PRO. Both hide the video guide and pictures
            // and show channel configuration. Every other type hides only channel configuration
            // and leaves the other two as the layout sets them.
            case VALRETRO_PLUS:
            case VALRETRO_PRO:
                UIHelper.switchVisibility(mVideoInstallation, false);
                UIHelper.switchVisibility(mInstallationPictures, false);
                UIHelper.switchVisibility(mChannelConfiguration, true);
                break;
            default:
                UIHelper.switchVisibility(mChannelConfiguration, false);
        }

        // Hide the expertmode, since this will be loaded later on!
        mExpertMode.setVisibility(View.GONE);

        // Set the serial
        mSerial.setNextVisible(false);
        mSerial.setSubLabel(
                GlobalState.getServiceLocationMetaInfo().getSerialNumber());
        mSerial.setIcon(GlobalState.getServiceLocationMetaInfo().getMonitorType().drawableResId);

        // Load the device to show the url of its expert mode
        getDevice().subscribe(device -> {
            // The callback can arrive after the view is gone, so the fields are only touched while
            // the UI is loaded. With no device, the expert-mode line stays hidden as set above.
            if (isUILoaded() && device != null) {
                if (device.getIpAddress() != null) {
                    String url = "http://" + device.getIpAddress() + "/valretro.html";
                    mExpertMode.setVisibility(View.VISIBLE);
                    mExpertMode.setText(getString(R.string.location_detail_url, url));
                } else {
                    mExpertMode.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Open the meter readings fragment
     */
    @OnClick(R.id.fragment_connection_options_meter_readings)
    public void onMeterReadingsClick() {
        load(EnergyReadingsFragment.newInstance());
    }

    /**
     * If a menu option was selected
     *
     * @param item MenuItem
     * @return selected
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_action_info:
                // Returning true marks the info action as handled. Any other item goes to the
                // parent.
                startActivity(IntentHelper.getIntentForBrowser(ValretroLinks.getConnectionOptionsInfoLink(getContext())));
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Repeat the installation
     */
    @OnClick(R.id.fragment_connection_options_repeat_installation)
    public void onRepeatValretroInstallation() {
        // Give the current monitor type as extra
        Bundle extra = new Bundle();
        // The install flow starts with the current monitor type, passed under this key.
        extra.putSerializable("INSTALL_MONITOR_TYPE", GlobalState.getServiceLocationMetaInfo().getMonitorType());
        load(EnergyInstallStartFragment.newInstance(extra));
    }

    /**
     * Open the wifi strength url
     */
    @OnClick(R.id.fragment_connection_options_wifi_strength)
    public void onViewWifiSignal() {
        // Nothing opens when the service location has no device or the device has no IP address.
        getDevice().subscribe(device -> {
            if (device == null || device.getIpAddress() == null)
                return;

            Bundle bundle = new Bundle();
            bundle.putString("EXTRA_TITLE", getString(R.string.connection_options_network_strength));
            bundle.putString("EXTRA_URL", "http://" + device.getIpAddress() + "/gateway/apipublic/");
            load(NetworkFragment.newInstance(
                    getString(R.string.connection_options_network_strength),
                    "http://" + device.getIpAddress() + "/gateway/apipublic/"
            ));
        });
    }
}
