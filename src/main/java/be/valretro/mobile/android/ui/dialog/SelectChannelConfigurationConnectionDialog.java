/*
 * Lets the user pick one ChannelConfigurationConnectionEnum constant from a plain text list and
 * passes it to the inherited finish, or passes null when the user cancels. The constructor fills
 * mConnections with the enum's values in declaration order. onCreateDialog turns each constant's
 * nameResId into a label in that same order, and onConnectionSelected maps the tapped row index
 * back into the list. No arguments are needed, so newInstance only calls the constructor.
 */
package be.valretro.mobile.android.ui.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;

import be.valretro.mobile.android.R;
import be.valretro.mobile.android.model.socket.channelconfiguration.ChannelConfigurationConnectionEnum;

import java.util.Arrays;
import java.util.List;

public class SelectChannelConfigurationConnectionDialog extends AbstractResultDialog<ChannelConfigurationConnectionEnum> {

    /**
     * The row order of the dialog follows this list, which is what lets a row position be used
     * directly as an index.
     */
    private List<ChannelConfigurationConnectionEnum> mConnections;

    public SelectChannelConfigurationConnectionDialog() {
        mConnections = Arrays.asList(ChannelConfigurationConnectionEnum.values());
    }

    /**
     * Button of the fallback layout, which offers nothing to pick, so it reports null.
     */
    void onOkClick(DialogInterface dialogInterface, int position) {
        finish(null);
    }

    void onCancelClick(DialogInterface dialogInterface, int position) {
        finish(null);
    }

    /**
     * position indexes the names array, which was filled from mConnections in the same order, so
     * get returns the constant shown on that row.
     */
    void onConnectionSelected(DialogInterface dialogInterface, int position) {
        finish(mConnections.get(position));
    }

    /**
     * Creates a new instance of SelectChannelConfigurationConnectionDialog
     *
     * @return instance of SelectChannelConfigurationConnectionDialog
     */
    public static SelectChannelConfigurationConnectionDialog newInstance() {
        return new SelectChannelConfigurationConnectionDialog();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        if (mConnections != null) {
            // Labels are resolved here and not in the constructor because getString needs the
            // fragment to be attached to a context.
            String[] names = new String[mConnections.size()];
            for (int i = 0; i < mConnections.size(); i++) {
                names[i] = getString(mConnections.get(i).nameResId);
            }

            builder.setTitle(R.string.select_channel_configuration_connection_title).
                    setItems(names, this::onConnectionSelected).
                    setNegativeButton(getString(R.string.dialog_cancel), this::onCancelClick);
        } else {
            builder.setTitle(R.string.select_channel_configuration_connection_title).
                    setMessage(R.string.select_channel_configuration_connection_empty_message).
                    setNegativeButton(getString(R.string.ok), this::onOkClick);
        }

        return builder.create();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Only delegates; the list is rebuilt by the constructor, so there is no state to save.
        super.onSaveInstanceState(outState);
    }
}
