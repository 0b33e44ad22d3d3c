/*
 * Runs a firmware upgrade for one device as a chain of callbacks. onResume asks the API for the
 * sensor by serial number, then for the latest firmware. The main activity's searcher then finds
 * and connects to the device, and its installed firmware version is read and compared with the
 * latest one. Depending on the result, the page shows an up-to-date message or an upgrade prompt.
 * Starting the upgrade checks storage permissions, downloads the zip into app storage with an
 * AsyncTask, and hands the file to the DFU service. The progress listener, registered only between
 * onResume and onPause, mirrors DFU events in the text and progress bar. firmwareInformation,
 * froggeeSearchResult and currentFirmwareVersion are filled in along the chain and read by later
 * steps.
 */
package be.valretro.mobile.android.ui.fragment.froggeeinstall;

import android.bluetooth.BluetoothDevice;
import android.os.AsyncTask;
import android.os.Bundle;

import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import be.valretro.mobile.android.R;
import be.valretro.mobile.android.model.FirmwareInformation;
import be.valretro.mobile.android.model.SensorActivation;
import be.valretro.mobile.android.system.bluetooth.froggee.FroggeeScanner;
import be.valretro.mobile.android.system.bluetooth.froggee.FroggeeSearcher;
import be.valretro.mobile.android.ui.fragment.PageFragment;
import be.valretro.mobile.android.ui.fragment.froggeeinstall.state.DfuService;
import be.valretro.mobile.android.ui.fragment.froggeeinstall.state.FroggeeInstallState;

import butterknife.BindView;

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

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;

public class FroggeeFirmwareUpgradeFragment extends PageFragment<Void> {

    /**
     * Read from the arguments in onCreateView. When it or its serialNumber is null, onResume
     * starts no check.
     */
    private FroggeeInstallState froggeeInstallState;
    /**
     * Set by handleFirmwareInformation. The download and onDfuCompleted read it, so they rely on
     * the chain having got that far.
     */
    private FirmwareInformation firmwareInformation;
    /**
     * Set in onSearchResult. installFirmware takes the BluetoothDevice from its connection.
     */
    private FroggeeSearcher.FroggeeSearchResult froggeeSearchResult;
    /**
     * Null until the device reports its version. Once set, later connections skip reading it
     * again.
     */
    private String currentFirmwareVersion;
    @BindView(R.id.froggee_firmware_upgrade_progressbar) ProgressBar mLayoutUpgradeProgress;
    @BindView(R.id.froggee_firmware_upgrade_button) Button mButtonStart;
    @BindView(R.id.froggee_firmware_upgrade_info_text) TextView mTextViewStartInfo;

    public FroggeeFirmwareUpgradeFragment() {
        super("froggee/settings/firmwareupgrade", R.string.gwm_gen_Upgrade_Firmware, R.layout.fragment_froggee_firmware_upgrade);
    }

    public static FroggeeFirmwareUpgradeFragment newInstance(FroggeeInstallState froggeeInstallState) {
        final Bundle bundle = new Bundle();
        // This key must match the one read back in onCreateView.
        bundle.putParcelable("FIRMWARE_UPGRADE_STATE", froggeeInstallState);

        final FroggeeFirmwareUpgradeFragment fg = new FroggeeFirmwareUpgradeFragment();
        fg.setArguments(bundle);

        return fg;
    }

    @Override
    public void onCreateView(View view, Bundle savedInstanceState) {
        super.onCreateView(view, savedInstanceState);
        froggeeInstallState = getArguments().getParcelable("FIRMWARE_UPGRADE_STATE");
    }

    @Override
    public void onResume() {
        // The listener registered here is unregistered in onPause()
        super.onResume();
        // DFU events that arrive while the fragment is paused are not shown, because the listener
        // is only registered between onResume and onPause.
        DfuServiceListenerHelper.registerProgressListener(getContext(), mDfuProgressListener);
        // Each resume reruns the whole chain, starting from this API call.
        if (froggeeInstallState != null && froggeeInstallState.serialNumber != null) {
            showViewWithProgress(true);
            // Only the error path is posted to the UI thread here. The success path continues on
            // the subscription's thread.
            getAPI().getSensor(getServiceLocationId(), froggeeInstallState.serialNumber)
                    .subscribe(this::onActivationReceived, e -> runOnUiThread(this::onApiError));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Balances the registration in onResume.
        DfuServiceListenerHelper.unregisterProgressListener(getContext(), mDfuProgressListener);
    }

    //////////// UI METHODS ////////////

    private void showAlreadyUpToDateMessage() {
        showViewWithButton();
        mTextViewStartInfo.setText(R.string.froggee_firmware_upgrade_already_up_to_date_message);
        mButtonStart.setText(R.string.froggee_firmware_upgrade_start_button);

        // On the up-to-date screen, the button only leaves the page.
        mButtonStart.setOnClickListener(this::onCancelButtonClicked);
    }

    private void showUpgradeFirmwareMessage() {
        showViewWithButton();
        mTextViewStartInfo.setText(R.string.froggee_firmware_upgrade_ready_to_update_message);
        mButtonStart.setText(R.string.froggee_firmware_upgrade_start_button);

        // This is the only place the start listener is attached, and it is reached only after
        // firmwareInformation was set and compared.
        mButtonStart.setOnClickListener(this::onStartButtonClicked);
    }

    private void showInstallationCompleteMessage() {
        showViewWithButton();
        mTextViewStartInfo.setText(R.string.froggee_firmware_upgrade_success_completion_message);
        mButtonStart.setText(R.string.froggee_firmware_upgrade_complete_button);

        mButtonStart.setOnClickListener(this::onCancelButtonClicked);
    }

    private void showApiErrorMessage() {
        showViewWithButton();
        mTextViewStartInfo.setText(R.string.froggee_firmware_upgrade_api_error_message);
        mButtonStart.setText(R.string.froggee_firmware_upgrade_start_button_default);
        mButtonStart.setOnClickListener(this::onCancelButtonRetryClicked);
    }

    private void showDfuUpgradeErrorMessage() {
        showViewWithButton();
        mTextViewStartInfo.setText(R.string.froggee_firmware_upgrade_dfu_error_message);
        mButtonStart.setText(R.string.froggee_firmware_upgrade_start_button_default);

        mButtonStart.setOnClickListener(this::onCancelButtonRetryClicked);
    }

    /**
     * Pass true for waiting steps with no measurable progress. Pass false for the download, whose
     * percentage comes from onProgressUpdate.
     */
    private void showViewWithProgress(Boolean isIndeterminate) {
        mTextViewStartInfo.setVisibility(View.VISIBLE);
        // INVISIBLE rather than GONE keeps the button's space in the layout, so swapping between
        // progress and button does not shift the text.
        mButtonStart.setVisibility(View.INVISIBLE);
        mLayoutUpgradeProgress.setVisibility(View.VISIBLE);
        mLayoutUpgradeProgress.setIndeterminate(isIndeterminate);
    }

    private void showViewWithButton() {
        mTextViewStartInfo.setVisibility(View.VISIBLE);
        mButtonStart.setVisibility(View.VISIBLE);
        mLayoutUpgradeProgress.setVisibility(View.INVISIBLE);
    }

    //////////// CLICK METHODS ////////////

    void onCancelButtonClicked(View view){
        onCancelClicked();
    }

    private void onCancelClicked(){
        // Popping the back stack returns to the previous page. Every cancel, retry and completion
        // button ends here.
        getSupportFragmentManager().popBackStack();
    }

    void onStartButtonClicked(View view){
        onStartUpgradeClicked();
    }

    private void onStartUpgradeClicked() {
        // Both storage permissions must be granted. Otherwise both are requested, and the download
        // continues in onRequestPermissionsResult.
        if (ActivityCompat.checkSelfPermission(this.getMainActivity(), READ_EXTERNAL_STORAGE) != PERMISSION_GRANTED ||
                ActivityCompat.checkSelfPermission(this.getMainActivity(), WRITE_EXTERNAL_STORAGE) != PERMISSION_GRANTED) {
            requestPermissions(
                    new String[] {READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE },
                    101);
        } else {
            mTextViewStartInfo.setText(R.string.froggee_firmware_upgrade_downloading_progress);
            showViewWithProgress(false);
            new DownloadFileAsync().execute(firmwareInformation.getUrl());
        }
    }

    void onCancelButtonRetryClicked(View view){
        onCancelClicked();
    }

    //////////// HANDLE METHODS ////////////

    void onUpgradeCheckRequested() {
        checkFirmwareUpgradeNeeded();
    }

    private void checkFirmwareUpgradeNeeded() {
        // Versions are compared as exact strings. "1.2" against "1.3", or "1.2" against "1.2.0",
        // leads to the upgrade prompt. A null current version against a non-null latest one also
        // counts as different.
        if (Objects.equals(currentFirmwareVersion, firmwareInformation.getVersion())) {
            showAlreadyUpToDateMessage();
        } else {
            showUpgradeFirmwareMessage();
        }
    }

    void onFirmwareInformationReceived(FirmwareInformation firmwareInformation) {
        handleFirmwareInformation(firmwareInformation);
    }

    void onActivationReceived(SensorActivation activation) {
        handleFroggeeActivation(activation);
    }

    void onApiError() {
        showApiErrorMessage();
    }

    void onSearchResult(FroggeeSearcher.FroggeeSearchResult result) {
        FroggeeFirmwareUpgradeFragment.this.froggeeSearchResult = result;
        // A search result without a connection ends the chain with the API error message.
        if (result.connection != null)
            result.connection
                    .connect()
                    .subscribe((__) -> onConnectionEstablished(result, __));
        else runOnUiThread(this::onApiError);
    }

    void onConnectionEstablished(FroggeeSearcher.FroggeeSearchResult result, Void __) {
        // On the first connection, zip waits for one serial and one firmware version value and
        // builds a FroggeeInfo from them. Only the version is kept afterwards.
        if (currentFirmwareVersion == null) {
            Observable
                    .zip(
                            result.connection.getSerialNumber(),
                            result.connection.getFirmwareVersion(),
                            FroggeeScanner.FroggeeInfo::new
                    )
                    .subscribe(this::onFroggeeInfoReceived);
        } else {
            // A reconnection, such as after a resume, reuses the cached version and goes straight
            // to the comparison.
            runOnUiThread(this::onUpgradeCheckRequested);
        }
    }

    private void connectWithFroggee() {
        // getMainActivity() returns null when the fragment has no main activity, so the error
        // message is shown instead of searching.
        if (getMainActivity() != null) {
            getMainActivity().froggeeSearcher.search(froggeeInstallState.serialNumber)
                    .subscribe(this::onSearchResult);
        } else {
            showApiErrorMessage();
        }
    }

    void onFroggeeInfoReceived(FroggeeScanner.FroggeeInfo info) {
        // The version is stored before the comparison is posted to the UI thread, because
        // checkFirmwareUpgradeNeeded reads it there.
        currentFirmwareVersion = info.firmwareVersion;
        runOnUiThread(this::onUpgradeCheckRequested);
    }

    private void handleFroggeeActivation(SensorActivation activation) {
        // A null activation stops the chain at the API error message.
        if (activation != null) {
            getAPI().getLatestFirmwareForFroggee(getServiceLocationId())
                    .subscribe(this::onFirmwareInformationReceived);
        } else {
            showApiErrorMessage();
        }
    }

    private void handleFirmwareInformation(FirmwareInformation information) {
        if (information != null) {
            firmwareInformation = information;
            connectWithFroggee();
        } else {
            showApiErrorMessage();
        }
    }

    private void installFirmware(){
        mTextViewStartInfo.setText(R.string.froggee_firmware_upgrade_installing_progress);
        showViewWithProgress(true);

        // froggeeSearchResult is always set by this point, because it is stored before the version
        // comparison that enables the start button.
        final BluetoothDevice device = froggeeSearchResult.connection.getDevice();
        final DfuServiceInitiator starter = new DfuServiceInitiator(device.getAddress())
                .setKeepBond(true);
        File firmwareFile = getFirmwareFile();
        // The file is missing when the download failed, because the download's catch block deletes
        // it. In that case the DFU error is shown instead of starting the service.
        if(firmwareFile.exists()) {
            starter.setZip(firmwareFile.getPath());
            starter.start(this.getActivity(), DfuService.class);
        } else {
            showDfuUpgradeErrorMessage();
        }
    }

    private File getFirmwareFile() {
        // App-private files directory with a fixed name, so each download overwrites the previous
        // zip.
        return new File(getContext().getFilesDir(), "froggeeFirmware.zip");
    }

    /**
     * Receives events from the DFU service and shows them in the UI by overriding
     * the corresponding methods of the adapter.
     */
    private final DfuProgressListener mDfuProgressListener = new DfuProgressListenerAdapter() {

        @Override
        public void onDeviceConnecting(final String deviceAddress) {
            mLayoutUpgradeProgress.setIndeterminate(true);
            mTextViewStartInfo.setText("Connecting with device before update...");
        }

        @Override
        public void onDeviceConnected(final String deviceAddress) {
            mLayoutUpgradeProgress.setIndeterminate(true);
            mTextViewStartInfo.setText("Connected with device.");
        }

        @Override
        public void onDfuProcessStarting(final String deviceAddress) {
            mLayoutUpgradeProgress.setIndeterminate(true);
            mTextViewStartInfo.setText("Starting upload process...");
        }

        @Override
        public void onDfuProcessStarted(final String deviceAddress) {
            mLayoutUpgradeProgress.setIndeterminate(true);
            mTextViewStartInfo.setText("Started upload process.");
        }

        @Override
        public void onProgressChanged(final String deviceAddress, final int percent, final float speed, final float avgSpeed, final int currentPart, final int partsTotal) {
            mTextViewStartInfo.setText("Uploading firmware...");
            mLayoutUpgradeProgress.setIndeterminate(false);
            // percent runs from 0 to 100, which matches the progress bar's default maximum of 100.
            mLayoutUpgradeProgress.setProgress(percent);
        }

        @Override
        public void onDfuCompleted(String deviceAddress) {
            showInstallationCompleteMessage();
            // Reports the new version for the install state's sensorId to the API. The response is
            // not used.
            getAPI().updateFirmwareVersionForFroggee(getServiceLocationId(), froggeeInstallState.sensorId, firmwareInformation.getVersion()).subscribe();
        }

        @Override
        public void onDeviceDisconnecting(final String deviceAddress) {
            mTextViewStartInfo.setText("Disconnecting with device after update...");
        }

        @Override
        public void onDeviceDisconnected(final String deviceAddress) {
            mTextViewStartInfo.setText("Disconnected with device after update.");
        }

        @Override
        public void onError(final String deviceAddress, final int error, final int errorType, final String message) {
            // Every DFU error code and type leads to the same message, whose button only leaves
            // the page.
            showDfuUpgradeErrorMessage();
        }
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The download starts when the first grant result, READ_EXTERNAL_STORAGE in the request
        // array, is granted.
        if (grantResults.length > 0 && grantResults[0] == PERMISSION_GRANTED) {
            mTextViewStartInfo.setText(R.string.froggee_firmware_upgrade_downloading_progress);
            showViewWithProgress(false);
            new DownloadFileAsync().execute(firmwareInformation.getUrl());
        }
    }

    private class DownloadFileAsync extends AsyncTask<String, String, String> {

        @Override
        protected String doInBackground(String... aurl) {
            int count;

            try {
                URL url = new URL(aurl[0]);
                URLConnection conexion = url.openConnection();
                conexion.connect();

                // getContentLength() returns -1 when the server sends no length. In that case no
                // progress is published, and the bar stays at its last value.
                int lenghtOfFile = conexion.getContentLength();
                Log.d("ANDRO_ASYNC", "Length of file: " + lenghtOfFile);

                // The body is read through url.openStream(). The connection opened above is used
                // only to learn the length.
                try (InputStream input = new BufferedInputStream(url.openStream());
                     OutputStream output = new FileOutputStream(getFirmwareFile())) {

                byte data[] = new byte[1024];

                long total = 0;

                while ((count = input.read(data)) != -1) {
                    total += count;
                    if (lenghtOfFile > 0)
                        publishProgress("" + (int)((total * 100) / lenghtOfFile));
                    output.write(data, 0, count);
                }

                output.flush();

                output.close();
                input.close();
                }
            } catch (Exception e) {
                Log.d("ANDRO_ASYNC", "Error Downloading software");
                // Any failure deletes the partial file, so installFirmware's exists() check shows
                // the error instead of flashing a truncated zip.
                getFirmwareFile().delete();
            }

            // The return value is ignored: onPostExecute always proceeds to installFirmware.
            return null;
        }
        protected void onProgressUpdate(String... progress) {
            Log.d("ANDRO_ASYNC",progress[0]);
            // Runs on the UI thread and parses the string percentage back to an int.
            mLayoutUpgradeProgress.setProgress(Integer.parseInt(progress[0]));
        }
        @Override
        protected void onPostExecute(String unused) {
            mTextViewStartInfo.setText("Finished downloading firmware.");
                // installFirmware decides between starting DFU and showing the error, based on
                // whether the file exists.
                installFirmware();
        }
    }

}
