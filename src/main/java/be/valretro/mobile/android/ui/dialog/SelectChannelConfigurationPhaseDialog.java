/*
 * Lets the user choose one ChannelConfigurationPhaseEnum constant by name and reports it through
 * the inherited finish, or reports null on cancel. The constructor fills mPhases with the enum's
 * values. onCreateDialog resolves a display string for each constant in list order and attaches
 * onPhaseSelected, which turns the clicked position back into the constant. This class builds its
 * dialog with the framework AlertDialog.Builder rather than the support one.
 */
package be.valretro.mobile.android.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;

import be.valretro.mobile.android.R;
import be.valretro.mobile.android.model.socket.channelconfiguration.ChannelConfigurationPhaseEnum;

import java.util.Arrays;
import java.util.List;

public class SelectChannelConfigurationPhaseDialog extends AbstractResultDialog<ChannelConfigurationPhaseEnum> {

    /**
     * Row order in the dialog is this list's order, which the position lookup in onPhaseSelected
     * relies on.
     */
    private List<ChannelConfigurationPhaseEnum> mPhases;

    public SelectChannelConfigurationPhaseDialog() {
        mPhases = Arrays.asList(ChannelConfigurationPhaseEnum.values());
    }

    /**
     * Button of the fallback layout; it closes the dialog without a phase.
     */
    void onOkClick(DialogInterface dialogInterface, int position) {
        finish(null);
    }

    void onCancelClick(DialogInterface dialogInterface, int position) {
        finish(null);
    }

    /**
     * position comes from the names array built from mPhases, so it is always a valid index into
     * this list.
     */
    void onPhaseSelected(DialogInterface dialogInterface, int position) {
        finish(mPhases.get(position));
    }

    /**
     * Creates a new instance of SelectChannelConfigurationPhaseDialog
     *
     * @return instance of SelectChannelConfigurationPhaseDialog
     */
    public static SelectChannelConfigurationPhaseDialog newInstance() {
        return new SelectChannelConfigurationPhaseDialog();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        if (mPhases != null) {
            // Each label is fetched through the constant's nameResId, so the text follows the
            // app's string resources.
            String[] names = new String[mPhases.size()];
            for (int i = 0; i < mPhases.size(); i++) {
                names[i] = getString(mPhases.get(i).nameResId);
            }

            builder.setTitle(R.string.select_channel_configuration_phase_title).
                    setItems(names, this::onPhaseSelected).
                    setNegativeButton(getString(R.string.dialog_cancel), this::onCancelClick);
        } else {
            builder.setTitle(R.string.select_channel_configuration_phase_title).
                    setMessage(R.string.select_channel_configuration_phase_empty_message).
                    setNegativeButton(getString(R.string.ok), this::onOkClick);
        }

        return builder.create();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Only delegates; the phases are rebuilt by the constructor.
        super.onSaveInstanceState(outState);
    }
}
