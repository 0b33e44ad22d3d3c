/*
 * Shows the ChannelConfigurationConsumptionEnum constants as a list of localized names and passes
 * the tapped constant, or null on cancel, to the inherited finish. mConsumptions is filled in the
 * constructor from the enum's values. onCreateDialog derives one label per constant from its
 * nameResId, in list order, and onConsumptionSelected uses the row position to get the constant
 * back. newInstance takes no input and simply calls the constructor.
 */
package be.valretro.mobile.android.ui.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;

import be.valretro.mobile.android.R;
import be.valretro.mobile.android.model.socket.channelconfiguration.ChannelConfigurationConsumptionEnum;

import java.util.Arrays;
import java.util.List;

public class SelectChannelConfigurationConsumptionDialog
        extends AbstractResultDialog<ChannelConfigurationConsumptionEnum> {

    /**
     * Its order fixes the meaning of every row position handed to onConsumptionSelected.
     */
    private List<ChannelConfigurationConsumptionEnum> mConsumptions;

    public SelectChannelConfigurationConsumptionDialog() {
        mConsumptions = Arrays.asList(ChannelConfigurationConsumptionEnum.values());
    }

    /**
     * Confirms the message shown when there is nothing to choose; no constant is returned.
     */
    void onOkClick(DialogInterface dialogInterface, int position) {
        finish(null);
    }

    void onCancelClick(DialogInterface dialogInterface, int position) {
        finish(null);
    }

    /**
     * Example: tapping the third row gives position 2, which is the third constant, the same one
     * whose name filled names[2].
     */
    void onConsumptionSelected(DialogInterface dialogInterface, int position) {
        finish(mConsumptions.get(position));
    }

    /**
     * Creates a new instance of SelectChannelConfigurationConsumptionDialog
     *
     * @return instance of SelectChannelConfigurationConsumptionDialog
     */
    public static SelectChannelConfigurationConsumptionDialog newInstance() {
        return new SelectChannelConfigurationConsumptionDialog();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        if (mConsumptions != null) {
            // The array has exactly one slot per constant, so the row positions and the list
            // indexes line up.
            String[] names = new String[mConsumptions.size()];
            for (int i = 0; i < mConsumptions.size(); i++) {
                names[i] = getString(mConsumptions.get(i).nameResId);
            }

            builder.setTitle(R.string.select_channel_configuration_consumption_title).
                    setItems(names, this::onConsumptionSelected).
                    setNegativeButton(getString(R.string.dialog_cancel), this::onCancelClick);
        } else {
            builder.setTitle(R.string.select_channel_configuration_consumption_title).
                    setMessage(R.string.select_channel_configuration_consumption_empty_message).
                    setNegativeButton(getString(R.string.ok), this::onOkClick);
        }

        return builder.create();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Only delegates; the choices come from the enum, so nothing needs saving.
        super.onSaveInstanceState(outState);
    }
}
