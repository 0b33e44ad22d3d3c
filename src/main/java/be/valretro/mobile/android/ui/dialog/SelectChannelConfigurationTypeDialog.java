/*
 * Offers the ChannelConfigurationTypeEnum constants returned by getChannelConfigurationTypes as a
 * titled list and passes the picked one, or null on cancel, to the inherited finish. The
 * constructor stores that array as mTypes. onCreateDialog maps each entry to its nameResId label
 * in the same order, and onTypeSelected reads the entry at the tapped position.
 */
package be.valretro.mobile.android.ui.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;

import be.valretro.mobile.android.R;
import be.valretro.mobile.android.model.socket.channelconfiguration.ChannelConfigurationTypeEnum;

import java.util.Arrays;
import java.util.List;

public class SelectChannelConfigurationTypeDialog extends AbstractResultDialog<ChannelConfigurationTypeEnum> {

    /**
     * Holds the entries returned by getChannelConfigurationTypes, not necessarily every enum
     * constant, and in that order.
     */
    private List<ChannelConfigurationTypeEnum> mTypes;

    public SelectChannelConfigurationTypeDialog() {
        mTypes = Arrays.asList(ChannelConfigurationTypeEnum.getChannelConfigurationTypes());
    }

    /**
     * Used only by the fallback message layout; it returns no type.
     */
    void onOkClick(DialogInterface dialogInterface, int position) {
        finish(null);
    }

    void onCancelClick(DialogInterface dialogInterface, int position) {
        finish(null);
    }

    /**
     * position matches an index in mTypes because names was filled from mTypes one entry per slot.
     */
    void onTypeSelected(DialogInterface dialogInterface, int position) {
        finish(mTypes.get(position));
    }

    /**
     * Creates a new instance of SelectChannelConfigurationTypeDialog
     *
     * @return instance of SelectChannelConfigurationTypeDialog
     */
    public static SelectChannelConfigurationTypeDialog newInstance() {
        return new SelectChannelConfigurationTypeDialog();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        if (mTypes != null) {
            // A row is shown for every entry in mTypes, so an empty array would leave the list
            // with no rows.
            String[] names = new String[mTypes.size()];
            for (int i = 0; i < mTypes.size(); i++) {
                names[i] = getString(mTypes.get(i).nameResId);
            }

            builder.setTitle(R.string.select_channel_configuration_cttype_title).
                    setItems(names, this::onTypeSelected).
                    setNegativeButton(getString(R.string.dialog_cancel), this::onCancelClick);
        } else {
            builder.setTitle(R.string.select_channel_configuration_cttype_title).
                    setMessage(R.string.select_channel_configuration_cttype_empty_message).
                    setNegativeButton(getString(R.string.ok), this::onOkClick);
        }

        return builder.create();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Only delegates; the choices are rebuilt by the constructor.
        super.onSaveInstanceState(outState);
    }
}
