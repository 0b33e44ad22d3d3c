/*
 * Shows an alert that cannot be dismissed by back or outside taps, with one button that opens the
 * store page and then finishes with POSITIVE.
 */
package be.valretro.mobile.android.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import be.valretro.mobile.android.R;
import be.valretro.mobile.android.helper.IntentHelper;

/**
 * Tells the user this version is no longer supported. Its only button opens the store page.
 */
public class ForceUpdateDialog extends AbstractResultDialog<DialogResult> {

    public static ForceUpdateDialog newInstance() {
        return new ForceUpdateDialog();
    }

    /**
     * The store is opened before finish, so the store intent is started while the dialog still has
     * its activity.
     */
    void onUpdateClick(DialogInterface dialog, int which) {
        IntentHelper.openStore(getActivity());
        finish(DialogResult.POSITIVE);
    }

    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        // Without this the user could close the dialog and bypass the update.
        setCancelable(false);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.dialog_force_update_title)
                .setMessage(R.string.dialog_force_update_message)
                .setPositiveButton(R.string.dialog_force_update_confirm, new ForceUpdateDialogClickListener1(this));

        return builder.create();
    }
}
