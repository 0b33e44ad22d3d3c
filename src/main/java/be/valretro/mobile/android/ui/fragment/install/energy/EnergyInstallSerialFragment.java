/*
 * Screen where the user types or scans the monitor serial and the API checks it together with the
 * activation code. After the check the flow either activates the service location or continues
 * with the color step. The bottom button does two jobs: updateNext labels it scan while the field
 * is empty and OK otherwise, and onClickedNext branches on the same emptiness test. Each step
 * writes into the shared state, so the fragments loaded afterwards see the serial.
 */
package be.valretro.mobile.android.ui.fragment.install.energy;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import be.valretro.mobile.android.R;
import be.valretro.mobile.android.helper.KeyboardHelper;
import be.valretro.mobile.android.model.ActivationRequest;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

public class EnergyInstallSerialFragment extends EnergyInstallFragment {
    @BindView(R.id.install_image)
    ImageView image;
    @BindView(R.id.install_serial)
    EditText serial;
    @BindView(R.id.install_next)
    TextView next;
    @BindView(R.id.install_text)
    TextView label;

    public EnergyInstallSerialFragment() {
        super("energy/install/serial", R.string.energy_install_enter_serial_title, R.layout.fragment_install_serial);
    }

    /**
     * Warns that the activation code is already in use. OK still goes ahead with tryInstall, while
     * cancel leaves the user on this screen to change the serial.
     */
    private void activationCodeAlreadyInuse() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.dialog_activationcode_already_inuse_title);
        builder.setMessage(R.string.dialog_activationcode_already_inuse_message);
        builder.setIcon(R.drawable.icn_warning);
        builder.setNegativeButton(R.string.dialog_cancel, (dialog, which) -> {
        });
        builder.setPositiveButton(R.string.ok, (dialog, which) -> tryInstall());
        builder.show();
    }

    /**
     * Dead end for a code that is not allowed: the only button closes the dialog and nothing else
     * runs.
     */
    private void activationCodeNotAllowed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.dialog_activationcode_not_allowed_title);
        builder.setMessage(R.string.dialog_activationcode_not_allowed_message);
        builder.setIcon(R.drawable.icn_warning);
        builder.setPositiveButton(R.string.ok, (dialog, which) -> {
        });
        builder.show();
    }

    private void checkSerial() {
        // The serial is saved to state before validation, so state holds the typed value even when
        // the check rejects it.
        state.serial = serial.getText().toString();

        // In-use is tested before allowed, so a code that is both in use and not allowed shows the
        // in-use dialog.
        getAPI().validateActivationCode(state.serial, state.activationCode).subscribe(code -> {
            if (code.isInUse()) {
                activationCodeAlreadyInuse();
            } else if (!code.isAllowed()) {
                activationCodeNotAllowed();
            } else {
                tryInstall();
            }
        });
    }

    public static EnergyInstallSerialFragment newInstance(EnergyInstallState state) {
        EnergyInstallSerialFragment f = new EnergyInstallSerialFragment();
        f.setArguments(getArguments(state));
        return f;
    }

    private void tryInstall() {
        // An INSTALLED result activates with state.activationCode. Any other result, including
        // null, goes to EnergyInstallColorFragment.
        checkInstall().subscribe(result -> {
            if (result == EnergyInstallResult.INSTALLED) {
                ActivationRequest map = new ActivationRequest();
                map.setCode(state.activationCode);
                // The success screen loads only once activation succeeds. A failure is shown to
                // the user.
                getAPI().activate(state.serviceLocationId, map).subscribe(response -> load(EnergyInstallSuccessFragment.newInstance(state)));
            } else {
                load(EnergyInstallColorFragment.newInstance(state));
            }
        });
    }

    @OnClick(R.id.install_next)
    public void onClickedNext() {
        KeyboardHelper.hideKeyboard(getContext(), serial);

        // An empty field opens the scanner, and a null or empty result from it is ignored. Fewer
        // than ten characters, for example nine digits, shows a toast, and ten or more go straight
        // to checkSerial. A scanned value is written to the field first, which also relabels the
        // button through updateNext.
        if (serial.getText().length() == 0) {
            loadForResult(EnergyInstallScanSerialFragment.newInstance()).subscribe(result -> {
                if (result == null) {
                    return;
                } else if (result.isEmpty()) {
                    return;
                }

                serial.setText(result);
                checkSerial();
            });
        } else if (serial.getText().length() < 10) {
            Toast.makeText(getContext(), R.string.energy_install_enter_serial_too_short, Toast.LENGTH_SHORT).show();
        } else {
            checkSerial();
        }
    }

    @Override
    public void onCreateView(View v, Bundle bundle) {
        super.onCreateView(v, bundle);

        next.setText(R.string.energy_install_scan);

        // VALRETRO_PLUS and VALRETRO_PRO share the Pro label picture. Every other type shows the
        // generic serial image.
        switch (state.monitorType) {
            case VALRETRO_PLUS:
            case VALRETRO_PRO:
                image.setImageResource(R.drawable.img_scan_smappeepro);
                break;
            default:
                image.setImageResource(R.drawable.img_serial);
                break;
        }
    }

    @OnTextChanged(R.id.install_serial)
    public void updateNext(CharSequence s, int start, int before, int count) {
        if (s.length() == 0) {
            next.setText(R.string.energy_install_scan);
        } else {
            next.setText(R.string.ok);
        }
    }
}
