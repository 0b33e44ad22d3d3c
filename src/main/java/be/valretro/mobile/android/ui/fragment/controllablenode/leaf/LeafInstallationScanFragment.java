/*
 * Runs the scan page of leaf installation. It first fetches the installed leaf activations, then
 * starts a Bluetooth leaf scan and lists every reported leaf through LeafInstallationScanAdapter.
 * The scanner calls back through LeafScanner.Controller, either with a live connection whose
 * serial and firmware are read, or with a known stored leaf; both add a row on the UI thread. The
 * adapter, the scan and a single ten-second restart begin only once the monitor request answers.
 * Tapping a leaf opens the activation page, or shows an alert if that leaf is already installed.
 */
package be.valretro.mobile.android.ui.fragment.controllablenode.leaf;

import android.app.AlertDialog;
import android.bluetooth.BluetoothDevice;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import be.valretro.mobile.android.R;
import be.valretro.mobile.android.model.LeafActivation;
import be.valretro.mobile.android.storage.KnownLeaf;
import be.valretro.mobile.android.system.bluetooth.IBeaconAdRecord;
import be.valretro.mobile.android.system.bluetooth.leaf.LeafConnection;
import be.valretro.mobile.android.system.bluetooth.leaf.LeafScanner;
import be.valretro.mobile.android.system.bluetooth.leaf.LeafScannerHelper;
import be.valretro.mobile.android.ui.custom.CustomSimpleDividerItemDecoration;
import be.valretro.mobile.android.ui.fragment.PageFragment;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class LeafInstallationScanFragment extends PageFragment<Void> implements LeafScanner.Controller {
    private static final String EXTRA_LEAF_NAME_PARAM = "EXTRA_LEAF_NAME_PARAM";
    /**
     * Created in onCreateView but only started once the installed list has arrived. Null before
     * that, which the back and destroy handlers check for.
     */
    private LeafScanner mLeafScanner;

    private String mName;

    private LeafInstallationScanAdapter mAdapter;
    /**
     * Exists only after onReceiveAllMonitors. Its callbacks are dropped on back and on destroy so
     * a scheduled restart does not touch a page that is leaving.
     */
    private Handler mReconnectHandler;
    /**
     * Replaced by the server's list, and the adapter is given this same list object.
     */
    private List<LeafActivation> installedLeafs = new ArrayList<>();

    @BindView(R.id.leaf_installation_scan_info_textView)
    TextView mTextViewInfo;

    @BindView(R.id.leaf_installation_scan_imageView)
    ImageView mImageViewScanning;

    @BindView(R.id.leaf_installation_scan_progressBar_hint)
    TextView mTextViewProgressBarHint;

    @BindView(R.id.leaf_installation_scan_recyclerView)
    RecyclerView mRecyclerView;

    public LeafInstallationScanFragment() {
        super("leaf_installation_scan", R.string.leaf_installation_scan, R.layout.fragment_leaf_installation_scan);
    }

    public static LeafInstallationScanFragment newInstance(String mName) {
        Bundle args = new Bundle();
        args.putString(EXTRA_LEAF_NAME_PARAM, mName);
        LeafInstallationScanFragment frag = new LeafInstallationScanFragment();
        frag.setArguments(args);
        return frag;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Missing arguments or key are tolerated, leaving mName null, and it is forwarded as is.
        if (getArguments() != null && getArguments().containsKey(EXTRA_LEAF_NAME_PARAM)) {
            mName = getArguments().getString(EXTRA_LEAF_NAME_PARAM);
        }
    }

    @Override
    public void onCreateView(View view, Bundle savedInstanceState) {
        super.onCreateView(view, savedInstanceState);

        // The scanner is built here but not started, so scan results cannot arrive before the
        // adapter exists.
        mLeafScanner = LeafScannerHelper.create(getMainActivity(), this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new CustomSimpleDividerItemDecoration(getContext()));

        mImageViewScanning.setScaleType(ImageView.ScaleType.CENTER);
        ((AnimationDrawable) mImageViewScanning.getDrawable()).start();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on each resume, and each answer builds a fresh adapter, starts the scan and
        // schedules a restart.
        getAPI().getAllMonitors(getServiceLocationId()).subscribe(this::onReceiveAllMonitors);
    }

    @Override
    public boolean onBackPressed() {
        // Stops the scan and drops any pending restart before the default back handling leaves the
        // page.
        if (mLeafScanner != null) {
            mLeafScanner.stopScan();
        }
        if (mReconnectHandler != null) {
            mReconnectHandler.removeCallbacksAndMessages(null);
        }
        return super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (mReconnectHandler != null) {
            mReconnectHandler.removeCallbacksAndMessages(null);
        }
        if (mLeafScanner != null) {
            mLeafScanner.stopScan();
        }
    }

    @Override
    public void onPermissionRejected() {
    }

    private void onReceiveAllMonitors(List<LeafActivation> monitors) {
        installedLeafs = monitors;
        // The adapter is built only after the installed list is known, so add can mark installed
        // leafs. startScan comes after setAdapter so the scan callbacks find mAdapter set.
        mAdapter = new LeafInstallationScanAdapter(getContext(), this::OnDiscoveredLeafClicked, installedLeafs);

        mRecyclerView.setAdapter(mAdapter);
        mLeafScanner.startScan();
        mReconnectHandler = new Handler();
        // One restart only: after 10000 ms reconnect stops and starts the scan once, and it does
        // not post itself again.
        mReconnectHandler.postDelayed(this::reconnect, 10000);
    }

    @Override
    public Observable<LeafScanner.LeafInfo> onScannedAndConnected(LeafConnection leafConnection, IBeaconAdRecord iBeaconAdRecord) {
        // zip waits for both the serial and the firmware version and pairs them into one
        // DiscoveredLeaf. If either read fails, no leaf is produced.
        Observable<DiscoveredLeaf> discoveredLeafObservable = Observable.zip(leafConnection.getSerialNumber(), leafConnection.getFirmwareVersion(), ((serialNumber, fmVersion) -> new DiscoveredLeaf(leafConnection.getDevice(), serialNumber, fmVersion)));
        // Adapter changes are posted to the UI thread. The empty error handler means a failed read
        // simply leaves that leaf out of the list.
        discoveredLeafObservable.subscribe(leaf -> runOnUiThread(() -> mAdapter.add(leaf)), throwable -> {
        });
        // The same pairing is handed back to the scanner as a LeafInfo holding the serial and
        // firmware version.
        return discoveredLeafObservable.map(item -> new LeafScanner.LeafInfo(item.serial, item.firmwareVersion));
    }

    @Override
    public void onScannedKnown(BluetoothDevice device, KnownLeaf knownLeaf) {
        // A known leaf is listed from its stored record, without reading anything over a
        // connection.
        DiscoveredLeaf discoveredLeaf = new DiscoveredLeaf(device, knownLeaf);
        runOnUiThread(() -> mAdapter.add(discoveredLeaf));
    }

    private void reconnect() {
        mLeafScanner.stopScan();
        mLeafScanner.startScan();
    }

    /**
     * An installed leaf gets an alert whose OK button only closes it. Any other leaf opens the
     * activation page with the leaf and the name carried over from the start page.
     */
    private void OnDiscoveredLeafClicked(DiscoveredLeaf leaf) {
        if (leaf.isAlreadyInstalled()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle(R.string.leaf_installation_scan_alert_already_installed_title);
            builder.setMessage(R.string.leaf_installation_scan_alert_already_installed_message);
            builder.setIcon(R.drawable.ic_launcher);

            builder.setPositiveButton(R.string.ok, (dialog, which) -> {
            });

            AlertDialog dialog = builder.create();
            dialog.show();
        } else {
            load(LeafInstallationActivationFragment.newInstance(leaf, mName));
        }
    }
}
