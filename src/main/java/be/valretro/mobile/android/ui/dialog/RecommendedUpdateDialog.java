/*
 * Two-button prompt that reports POSITIVE when the user confirms and NEGATIVE otherwise.
 * Overriding onDismissedWithoutResult makes a dismissal by back or outside tap report NEGATIVE
 * instead of the base class's null. The receiver therefore gets one of the two enum values, never
 * NEUTRAL.
 */
package be.valretro.mobile.android.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import be.valretro.mobile.android.R;

public class RecommendedUpdateDialog extends AbstractResultDialog<DialogResult> {

    public static RecommendedUpdateDialog newInstance() {
        return new RecommendedUpdateDialog();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // The negative button uses the label resource named "neutral" but reports NEGATIVE.
        builder.setTitle(R.string.dialog_recommended_update_title)
                .setMessage(R.string.dialog_recommended_update_message)
                .setPositiveButton(R.string.dialog_recommended_update_confirm, (dialog, which) -> finish(DialogResult.POSITIVE))
                .setNegativeButton(R.string.dialog_recommended_update_neutral, (dialog, which) -> finish(DialogResult.NEGATIVE));

        return builder.create();
    }

    @Override
    public void onDismissedWithoutResult() {
        // Replaces the base null result, so declining and dismissing are reported the same way.
        finish(DialogResult.NEGATIVE);
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
    }
}
