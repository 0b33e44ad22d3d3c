/*
 * Shows the home page: an OpenGL bubble view of the current service location, or, when the
 * location has no meters or sensors, an empty view that leads to installation. Socket messages and
 * Bluetooth sensor readings are passed on to the renderer. The renderer stays null in the empty
 * case, so those handlers return early. Bluetooth watching follows the fragment lifecycle:
 * onCreateView picks the sensor to watch, onResume subscribes to its realtime values, and onPause
 * unsubscribes so the next resume can subscribe again.
 */
package be.valretro.mobile.android.ui.fragment.home;

import android.bluetooth.BluetoothAdapter;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import be.valretro.mobile.android.GlobalState;
import be.valretro.mobile.android.R;
import be.valretro.mobile.android.ValretroLinks;
import be.valretro.mobile.android.helper.IntentHelper;
import be.valretro.mobile.android.helper.UIHelper;
import be.valretro.mobile.android.model.Appliance;
import be.valretro.mobile.android.model.SensorChannel;
import be.valretro.mobile.android.model.ServiceLocation;
import be.valretro.mobile.android.model.ServiceLocationMetaInfo;
import be.valretro.mobile.android.model.ServiceLocationSensor;
import be.valretro.mobile.android.model.socket.GenericMessage;
import be.valretro.mobile.android.model.socket.messages.ApplianceMessage;
import be.valretro.mobile.android.model.socket.messages.RealtimeMessage;
import be.valretro.mobile.android.system.bluetooth.froggee.characteristics.FroggeeRealtimeWatcher;
import be.valretro.mobile.android.system.bluetooth.froggee.characteristics.FroggeeTotalPulses;
import be.valretro.mobile.android.system.socket.SocketEvent;
import be.valretro.mobile.android.ui.custom.ValretroGLRenderer;
import be.valretro.mobile.android.ui.custom.ValretroGLSurfaceView;
import be.valretro.mobile.android.ui.fragment.PageFragment;
import be.valretro.mobile.android.ui.fragment.consumption.ConsumptionFragment;
import be.valretro.mobile.android.ui.fragment.controllablenode.ControllableNodesFragment;
import be.valretro.mobile.android.ui.fragment.estimation.EstimationFragment;
import be.valretro.mobile.android.ui.fragment.install.InstallChooseTypeFragment;
import be.valretro.mobile.android.ui.fragment.solarcoin.SolarCoinQuestionFragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.squareup.otto.Subscribe;

import rx.Subscription;

public class HomeFragment extends PageFragment<Void> implements ValretroGLRenderer.BubbleListener {

    // Inject dependencies from XML

    @BindView(R.id.fragment_home_surface_view)
    ValretroGLSurfaceView mOpenGlSurfaceView;

    /**
     * Set only by setupOpenGL, so it stays null while the empty view is shown.
     */
    private ValretroGLRenderer mRenderer;

    @BindView(R.id.fragment_home_empty_view)
    RelativeLayout mEmptyHomeView;

    @BindView(R.id.homeSwitches)
    ImageView mSwitches;

    /**
     * Set while watching and cleared in onPause; startWatchingFroggee skips subscribing while it
     * is non-null.
     */
    private Subscription realtimeValueSubscription;
    /**
     * The Bluetooth-read sensor chosen by updateWatchedFroggee, or null when the location has
     * none.
     */
    private ServiceLocationSensor watchedFroggee;


    public HomeFragment() {
        super(1, "home", R.string.empty, R.layout.fragment_home);
    }

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    public void onCreateView(View view, Bundle savedInstanceState) {
        super.onCreateView(view, savedInstanceState);

        // The refresh result is not awaited; the checks below read whatever service location
        // GlobalState holds at this moment.
        GlobalState.refreshServiceLocation(getMainActivity()).subscribe();
        ServiceLocation serviceLocation = GlobalState.getServiceLocation();
        // A missing location counts as empty, and so does one with zero meters and zero sensors.
        if (serviceLocation == null || (serviceLocation.getMeterCount() == 0 && serviceLocation.getSensorCount() == 0)) {
            mOpenGlSurfaceView.setVisibility(View.GONE);
            mEmptyHomeView.setOnClickListener(v -> onEmptyHomeClicked());
        } else {
            ServiceLocationMetaInfo locationMetaInfo = GlobalState.getServiceLocationMetaInfo();
            // The switches button shows only when meta info exists and hasValretro is true.
            UIHelper.switchVisibility(mSwitches, locationMetaInfo != null && locationMetaInfo.hasValretro());

            mEmptyHomeView.setVisibility(View.GONE);
            setupOpenGL();
            updateWatchedFroggee(GlobalState.getServiceLocationMetaInfo());
        }

        // getDefaultAdapter returns null on devices without Bluetooth, so both checks are needed
        // before logged sensor data is loaded.
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter != null && adapter.isEnabled()) {
            getMainActivity().froggeeDataLogger.loadData();
        }
    }

    @Override
    public String getTitle() {
        ServiceLocation serviceLocation = GlobalState.getServiceLocation();
        return serviceLocation == null ? "---" : serviceLocation.getName();
    }

    private void onEmptyHomeClicked() {
        load(InstallChooseTypeFragment.newInstance());
    }

    @Override
    public void onResume() {
        super.onResume();
        setHasOptionsMenu(true);
        startWatchingFroggee();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clearing the field lets startWatchingFroggee in onResume subscribe again.
        if (realtimeValueSubscription != null) {
            realtimeValueSubscription.unsubscribe();
            realtimeValueSubscription = null;
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_usage, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_plugs:
                load(ConsumptionFragment.newInstance());
                return true;
            case R.id.menu_info:
                // Opens the home info link in a browser through an intent.
                startActivity(IntentHelper.getIntentForBrowser(ValretroLinks.getHomeInfoLink(getActivity())));
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    private void setupOpenGL() {
        mRenderer = mOpenGlSurfaceView.getRenderer();
        mRenderer.setBubbleListener(this);

        ServiceLocationMetaInfo serviceLocationMetaInfo = GlobalState.getServiceLocationMetaInfo();
        if (serviceLocationMetaInfo != null) {
            mRenderer.updateMetaInfo(serviceLocationMetaInfo.getAppliances());
        }

        // The surface has no size until layout runs. The listener waits until isUILoaded is true,
        // then removes itself so the renderer gets its width and height once.
        mOpenGlSurfaceView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (!isUILoaded()) {
                    return;
                }

                mOpenGlSurfaceView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                mRenderer.setWidthAndHeight(mOpenGlSurfaceView.getWidth(), mOpenGlSurfaceView.getHeight());
            }
        });
    }

    @OnClick(R.id.homeSwitches)
    public void onClickedSwitches() {
        load(ControllableNodesFragment.newInstance());
    }

    @Override
    public void onShowSwitches() {
        // Do nothing
    }

    @Override
    public boolean onBackPressed() {
        // While the renderer can go back, Back acts like a tap on empty space and is consumed;
        // otherwise returning false lets default handling run.
        if (mRenderer != null && mRenderer.canGoBack) {
            mRenderer.didSelectEmptySpace();
            return true;
        }

        return false;
    }

    @Override
    public void onShowApplianceDNA(long applianceId) {
        // Fetches the appliance for this service location and opens its estimation page when the
        // result arrives.
        getAPI().getAppliance(getServiceLocationId(), applianceId).subscribe(this::lambdaLoadEstimation);
    }

    @Override
    public void onClickedSolarcoin() {
        ServiceLocationMetaInfo metaInfo = GlobalState.getServiceLocationMetaInfo();
        // The question is shown only when meta info is loaded and reports no SolarCoin.
        if (metaInfo != null && !metaInfo.hasSolarCoin()) {
            loadForResult(SolarCoinQuestionFragment.newInstance()).subscribe(HomeFragment::lambdaOnSolarCoinAnswered);
        }
    }

    @Override
    public boolean needsWebSocket() {
        return true;
    }

    @Subscribe
    public void onReceiveSocketEvent(SocketEvent event) {
        // Messages that arrive when OpenGL was never set up are dropped.
        if (mRenderer == null) {
            return;
        }
        GenericMessage message = event.message.getGenericMessage();
        if (message == null) {
            return;
        }
        switch (message.getMessageType()) {
            // Type 513 carries an ApplianceMessage and 515 a RealtimeMessage; the casts rely on
            // that pairing, and all other types are ignored.
            case 513:
                ApplianceMessage applianceMessage = (ApplianceMessage) message.getContent();
                mRenderer.updateApplianceStates(applianceMessage);
                break;
            case 515:
                RealtimeMessage content = (RealtimeMessage) message.getContent();
                mRenderer.updateRealTimeValues(content);
                break;
        }
    }

    // -----
    // Froggee watching
    // -----

    private void startWatchingFroggee() {
        // Both guards make repeat calls harmless: nothing happens while a subscription is active
        // or when no sensor was chosen.
        if (realtimeValueSubscription != null) {
            return;
        }

        if (watchedFroggee == null) {
            return;
        }

        realtimeValueSubscription = getMainActivity().froggeeRealtimeWatcher.
            watch(watchedFroggee).
            subscribe(this::lambdaOnFroggeeValues);
    }

    private void updateWatchedFroggee(ServiceLocationMetaInfo info) {
        watchedFroggee = null;
        if (info != null) {
            // The loop does not stop at the first match, so the last Bluetooth-read sensor in the
            // list is the one watched.
            for (ServiceLocationSensor item : info.getSensors()) {
                if (item.shouldReadUsingBluetooth()) {
                    watchedFroggee = item;
                }
            }
        }

        // Before the UI is loaded, subscribing is left to onResume.
        if (isUILoaded()) {
            startWatchingFroggee();
        }
    }

    void lambdaOnFroggeeValues(FroggeeRealtimeWatcher.SensorValues values) {
        // Pairs the received pulse totals with the watched sensor's channel settings.
        onReceivedFroggeeValues(watchedFroggee, values.pulses);
    }

    private void onReceivedFroggeeValues(ServiceLocationSensor sensor, FroggeeTotalPulses totalPulses) {
        if (mRenderer == null) {
            return;
        }

        // Totals are summed per kind across enabled channels. With two enabled water channels at
        // 200 and 50 pulses and a multiplier of 0.01, waterLiter is 2.0 + 0.5 = 2.5.
        double waterLiter = 0;
        double gasM3 = 0;

        for (SensorChannel channel : sensor.getChannels()) {
            if (!channel.isEnabled()) {
                continue;
            }

            // totalPulses.get picks this channel's pulse count, and the channel multiplier scales
            // it to consumption.
            double consumption = totalPulses.get(channel) * channel.getChannelMultiplier();

            // The two checks run independently, so a channel reporting both kinds adds to both
            // totals.
            if (channel.isWater()) {
                waterLiter += consumption;
            }
            if (channel.isGas()) {
                gasM3 += consumption;
            }
        }

        mRenderer.updateFroggeeValues(waterLiter, gasM3);
    }

    static void lambdaOnSolarCoinAnswered(Boolean enabled) {

    }

    /**
     * Receives each appliance fetched in onShowApplianceDNA.
     */
    void lambdaLoadEstimation(Appliance appliance) {
        load(EstimationFragment.newInstance(appliance));
    }
}
