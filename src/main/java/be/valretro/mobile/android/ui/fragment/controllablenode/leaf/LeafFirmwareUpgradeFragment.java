/*
 * Upgrades the firmware of one leaf. It fetches the leaf's monitor record and the latest firmware
 * from the API, finds and connects to the leaf over Bluetooth, and compares the version the leaf
 * reports with the latest one. If they differ, a button downloads the firmware zip and flashes it
 * with the Nordic DFU service. Each step starts the next from its subscription callback, in this
 * order: onResume, handleLeafActivation, handleFirmwareInformation, connectWithLeaf,
 * onLeafSearchResult, onLeafConnected, onLeafInfoReceived. The fields filled along the way must be
 * set before later steps read them, and every dialog's OK pops the back stack, leaving the page.
 */
package be.valretro.mobile.android.ui.fragment.controllablenode.leaf;

import android.Manifest;
import android.app.AlertDialog;
import android.bluetooth.BluetoothDevice;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;

import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import be.valretro.mobile.android.R;
import be.valretro.mobile.android.model.ControllableNode;
import be.valretro.mobile.android.model.FirmwareInformation;
import be.valretro.mobile.android.model.LeafActivation;
import be.valretro.mobile.android.system.bluetooth.leaf.LeafScanner;
import be.valretro.mobile.android.system.bluetooth.leaf.LeafSearcher;
import be.valretro.mobile.android.ui.fragment.PageFragment;
import be.valretro.mobile.android.ui.fragment.froggeeinstall.state.DfuService;

import butterknife.BindView;
import butterknife.OnClick;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Objects;

import no.nordicsemi.android.dfu.DfuProgressListener;
import no.nordicsemi.android.dfu.DfuProgressListenerAdapter;
import no.nordicsemi.android.dfu.DfuServiceInitiator;
import no.nordicsemi.android.dfu.DfuServiceListenerHelper;

import rx.Observable;

public class LeafFirmwareUpgradeFragment extends PageFragment<Void> {

    /**
     * Argument key shared by newInstance and onCreate.
     */
    private static final String EXTRA_CONTROLLABLE_NODE = "EXTRA_CONTROLLABLE_NODE";

    private FirmwareInformation mFirmwareInformation;
    private ControllableNode mControllableNode;

    /**
     * Holds the connection used to read serial and version and, later, to get the address the DFU
     * upload targets.
     */
    private LeafSearcher.LeafSearchResult mLeafSearchResult;
    private LeafActivation mLeafActivation;
    /**
     * Null until the leaf reports its version. onLeafConnected reads the version only while this
     * is null.
     */
    private String currentFirmwareVersion;
	
	@BindView(R.id.leaf_firmware_upgrade_button)
    Button mButton;
	
	@BindView(R.id.leaf_firmware_upgrade_progressbar)
    ProgressBar mProgressBar;

    @BindView(R.id.leaf_firmware_upgrade_info_textView)
    TextView mTextView;

    public LeafFirmwareUpgradeFragment() {
        super("leaf_firmware_upgrade", R.string.leaf_firmware_upgrade, R.layout.fragment_leaf_firmware_upgrade);
    }

    private void checkFirmwareUpgradeNeeded() {
        // Objects.equals counts two nulls as equal, so both versions being null means up to date.
        // Any difference, including just one null, offers the upgrade.
        if (Objects.equals(currentFirmwareVersion, mFirmwareInformation.getVersion())) {
            showAlreadyUpToDateMessage();
        } else {
            showUpgradeFirmwareMessage();
        }
    }

    private void connectWithLeaf() {
        // Without the main activity there is no searcher, so this case is shown as the API error
        // dialog.
        if (getMainActivity() != null) {
            getMainActivity().leafSearcher.search(mControllableNode.getCode())
                    .subscribe(this::onLeafSearchResult);
        } else {
            showApiErrorMessage();
        }
    }

    private void handleFirmwareInformation(FirmwareInformation info) {
        if (info != null) {
            mFirmwareInformation = info;
            connectWithLeaf();
        } else {
            showApiErrorMessage();
        }
    }

    private void handleLeafActivation(LeafActivation leafActivation) {
        if (leafActivation != null) {
            mLeafActivation = leafActivation;
            // The firmware lookup waits for an activation record, because onDfuCompleted later
            // writes the new version into that record.
            getAPI().getLatestFirmwareForLeaf(getServiceLocationId()).subscribe(this::onFirmwareInformationReceived);
        } else {
            showApiErrorMessage();
        }
    }

    private void installFirmware() {
		// Needs the connection found by the search, so the search must have succeeded before the
		// download finishes.
		BluetoothDevice bluetoothDevice = mLeafSearchResult.connection.getDevice();
		// setKeepBond(true) asks the DFU library to keep the Bluetooth bond after the update.
		final DfuServiceInitiator dfuServiceInitiator = new DfuServiceInitiator(bluetoothDevice.getAddress()).setKeepBond(true);
		
		File file = getFirmwareFile();
		// The upload starts only when the downloaded zip is present at the shared path.
		if (file.exists()) {
			dfuServiceInitiator.setZip(file.getPath());
            dfuServiceInitiator.start(getContext(), DfuService.class);
		}
    }

    private File getFirmwareFile() {
        // Fixed name in app-private storage, so each download overwrites the previous one and
        // installFirmware reads the same path.
        return new File(getContext().getFilesDir(), "firmwareLeafUpdateFile.zip");
    }

    /**
     * Registered in onResume and removed in onPause, so DFU events reach this fragment only while
     * it is resumed.
     */
    private final DfuProgressListener mDfuProgressListener = new DfuProgressListenerAdapter() {
        @Override
        public void onDfuCompleted(final String deviceAddress) {
            showInstallationCompleteMessage();

            // Records the newly flashed version on the activation and sends it with updateMonitor.
            // The reply of that call is not handled.
            mLeafActivation.setFirmware(mFirmwareInformation.getVersion());

            getAPI().updateMonitor(getServiceLocationId(), mLeafActivation).subscribe();
        }

        @Override
        public void onError(final String deviceAddress, final int error, final int errorType, final String message) {
            showDfuUpgradeErrorMessage();
        }

        @Override
        public void onProgressChanged(final String deviceAddress, final int percent, final float speed, final float avgSpeed, final int currentPart, final int partsTotal) {
            // The DFU percent, 0 to 100, replaces the value the download left on the bar.
            mProgressBar.setProgress(percent);
        }
    };

    /**
     * Puts the node into the arguments under the key onCreate reads, so the node survives fragment
     * recreation.
     */
    public static LeafFirmwareUpgradeFragment newInstance(ControllableNode controllableNode) {
        LeafFirmwareUpgradeFragment leafFirmwareUpgradeFragment = new LeafFirmwareUpgradeFragment();

        Bundle bundle = new Bundle();
        bundle.putParcelable(EXTRA_CONTROLLABLE_NODE, controllableNode);
        leafFirmwareUpgradeFragment.setArguments(bundle);

        return leafFirmwareUpgradeFragment;
    }

    private void showAlreadyUpToDateMessage() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.dialog_leaf_firmware_upgrade_already_up_to_date_title);
        builder.setMessage(R.string.dialog_leaf_firmware_upgrade_already_up_to_date_message);
        builder.setIcon(R.drawable.ic_launcher);
        builder.setPositiveButton(R.string.ok, this::onUpToDateDialogOk);
        builder.show();
    }

    private void showApiErrorMessage() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.dialog_leaf_firmware_upgrade_api_error_title);
        builder.setMessage(R.string.dialog_leaf_firmware_upgrade_api_error_message);
        builder.setIcon(R.drawable.ic_launcher);
        builder.setPositiveButton(R.string.ok, this::onApiErrorDialogOk);
        builder.show();
    }

    private void showDfuUpgradeErrorMessage() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.dialog_leaf_firmware_upgrade_dfu_upgrade_error_title);
        builder.setMessage(R.string.dialog_leaf_firmware_upgrade_dfu_upgrade_error_message);
        builder.setIcon(R.drawable.ic_launcher);
        builder.setPositiveButton(R.string.ok, this::onDfuErrorDialogOk);
        builder.show();
    }

    private void showInstallationCompleteMessage() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.dialog_leaf_firmware_upgrade_installation_complete_title);
        // The new version fills the placeholder in the completion text.
        builder.setMessage(getString(R.string.dialog_leaf_firmware_upgrade_installation_complete_message, mFirmwareInformation.getVersion()));
        builder.setIcon(R.drawable.ic_launcher);
        builder.setPositiveButton(R.string.ok, this::onInstallationCompleteDialogOk);
        builder.show();
    }

    private void showUpgradeFirmwareMessage() {
        // Reached only when the versions differ. Clicking the button runs downloadFirmware.
        mButton.setVisibility(View.VISIBLE);
		mButton.setText(R.string.leaf_firmware_upgrade_start_upgrade);
        mProgressBar.setVisibility(View.GONE);
    }

    void onApiErrorDialogOk(DialogInterface dialog, int which) {
        //noinspection ConstantConditions
        getSupportFragmentManager().popBackStack();
    }

    void onApiErrorRequested() {
        showApiErrorMessage();
    }

    void onDfuErrorDialogOk(DialogInterface dialog, int which) {
        //noinspection ConstantConditions
        getSupportFragmentManager().popBackStack();
    }

    void onFirmwareCheckRequested() {
        checkFirmwareUpgradeNeeded();
    }

    void onFirmwareInformationReceived(FirmwareInformation info) {
        handleFirmwareInformation(info);
    }

    /**
     * Switches the view to progress mode, then downloads if both storage permissions are granted.
     * Otherwise it asks for them, and onRequestPermissionsResult starts the download.
     */
    @OnClick(R.id.leaf_firmware_upgrade_button)
    public void downloadFirmware() {
		mTextView.setText(R.string.leaf_firmware_upgrade_info_upgrading);
		mButton.setVisibility(View.GONE);
		mProgressBar.setVisibility(View.VISIBLE);
		// Determinate mode so the percentages from the download and from DFU are visible.
		mProgressBar.setIndeterminate(false);

		if (ActivityCompat.checkSelfPermission(getMainActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
				&& ActivityCompat.checkSelfPermission(getMainActivity(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {

			new DownloadFileAsync().execute(mFirmwareInformation.getUrl());
		} else {
			// onRequestPermissionsResult does not compare the request code 101.
			requestPermissions(
					new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
					101);
		}
    }

    void onInstallationCompleteDialogOk(DialogInterface dialog, int which) {
        //noinspection ConstantConditions
        getSupportFragmentManager().popBackStack();
    }

    void onLeafActivationReceived(LeafActivation leafActivation) {
        handleLeafActivation(leafActivation);
    }

    /**
     * The Void value only signals that the connection is up. The null check means serial and
     * version are read once per fragment instance even if onResume reconnects.
     */
    void onLeafConnected(Void ignored) {
        if(currentFirmwareVersion == null) {
            // zip waits for both the serial and the firmware observable and combines their values
            // pairwise into one LeafInfo.
            Observable.zip(mLeafSearchResult.connection.getSerialNumber(),
                    mLeafSearchResult.connection.getFirmwareVersion(),
                    LeafScanner.LeafInfo::new)
                    .subscribe(this::onLeafInfoReceived);
        }
    }

    void onLeafInfoReceived(LeafScanner.LeafInfo leafInfo) {
        this.currentFirmwareVersion = leafInfo.firmwareVersion;

        // Moves to the UI thread, because the check changes views or shows a dialog.
        runOnUiThread(this::onFirmwareCheckRequested);
    }

    void onLeafSearchResult(LeafSearcher.LeafSearchResult result) {
        mLeafSearchResult = result;
        // A null connection means no leaf was found for the node code, reported as the API error
        // dialog on the UI thread.
        if (mLeafSearchResult.connection != null) {
            mLeafSearchResult.connection.connect().subscribe(this::onLeafConnected);
        } else {
            runOnUiThread(this::onApiErrorRequested);
        }
    }

    void onUpToDateDialogOk(DialogInterface dialog, int which) {
        //noinspection ConstantConditions
        getSupportFragmentManager().popBackStack();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Expects the arguments set by newInstance, since getArguments() is not null-checked here.
        if (getArguments().containsKey(EXTRA_CONTROLLABLE_NODE)) {
            mControllableNode = getArguments().getParcelable(EXTRA_CONTROLLABLE_NODE);
        }
    }

    @Override
    public void onCreateView(View view, Bundle savedInstanceState) {
        super.onCreateView(view, savedInstanceState);

        // mControllableNode must already be set from the arguments, because its code fills the
        // scanning text.
        mTextView.setText(getString(R.string.leaf_firmware_upgrade_scanning, mControllableNode.getCode()));
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with the registration in onResume.
        DfuServiceListenerHelper.unregisterProgressListener(this.getContext(), mDfuProgressListener);
    }

    @Override
    public void onResume() {
        super.onResume();

        // onResume runs on every return to the page, so the API chain restarts each time. The null
        // check in onLeafConnected stops the version check from repeating once the version is
        // known.
        DfuServiceListenerHelper.registerProgressListener(this.getContext(), mDfuProgressListener);

        // Without a node nothing is fetched and the page stays on the scanning text.
        if (mControllableNode != null) {
            getAPI().getMonitorById(getServiceLocationId(), mControllableNode.getCode()).subscribe(this::onLeafActivationReceived);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result, read storage, is checked before the download starts.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            new DownloadFileAsync().execute(mFirmwareInformation.getUrl());
        }
    }

    /**
     * Downloads the URL given to execute into getFirmwareFile on a background thread and reports
     * percent as strings. On the UI thread it then either flashes the file or shows the API error
     * dialog.
     */
    private class DownloadFileAsync extends AsyncTask<String, String, String> {

		@Override
		protected String doInBackground(String... urls) {

			int count;
			try {
				URL url = new URL(urls[0]);
				URLConnection conexion = url.openConnection();
				conexion.connect();

				// The length is -1 when the server sends none, and no progress is published then.
				int lenghtOfFile = conexion.getContentLength();
				Log.d("ANDRO_ASYNC", "Length of file: " + lenghtOfFile);

				// Opens a second stream through url.openStream. The earlier connection only
				// supplies the length.
				try (InputStream input = new BufferedInputStream(url.openStream());
				     OutputStream output = new FileOutputStream(getFirmwareFile())) {

				byte data[] = new byte[1024];

				long total = 0;

				// For a 2048 byte file read in two 1024 byte chunks, the loop publishes 50 and
				// then 100.
				while ((count = input.read(data)) != -1) {
					total += count;
					// publishing the progress....
					if (lenghtOfFile > 0) {
						// total is a long, so total * 100 cannot overflow int on large files
						// before the division.
						publishProgress("" + (int) ((total * 100) / lenghtOfFile));
					}
					output.write(data, 0, count);
				}

				output.flush();
				output.close();
				input.close();
				}
				// The path only marks success. onPostExecute checks it for null and ignores its
				// value.
				return getFirmwareFile().getPath();
			} catch (Exception e) {
				// Any failure, such as a bad URL or a write error, falls through to return null.
				Log.d("ANDRO_ASYNC", "Error Downloading software");
			}
			return null;
		}

		@Override
		protected void onProgressUpdate(String... progress) {
			Log.d("ANDRO_ASYNC", progress[0]);
			// Parses the string back to a number, so "25" sets the bar to 25.
			mProgressBar.setProgress(Integer.parseInt(progress[0]));
		}

		@Override
		protected void onPostExecute(String unused) {
			// Resets the bar so the DFU progress starts from zero.
			mProgressBar.setProgress(0);
			if (unused == null) {
				showApiErrorMessage();
				return;
			}
			installFirmware();
		}
	}

}
