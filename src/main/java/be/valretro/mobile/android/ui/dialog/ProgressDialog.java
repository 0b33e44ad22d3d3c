package be.valretro.mobile.android.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.view.KeyEvent;

import be.valretro.mobile.android.R;

/**
 * Blocking progress indicator. It must be closed from code, and its close reports a null result.
 */
public class ProgressDialog extends AbstractResultDialog<Void> {

    /**
     * Create a new instance of the progress dialog that will show
     * with a default message. Don't forget to finish the dialog!
     *
     * @return instance of the progress dialog.
     */
    public static ProgressDialog newInstance() {
        // Uses the generic loading text.
        return newInstance(R.string.loading);
    }

    /**
     * Create a new instance of the progress dialog that will show
     * with the given message. Don't forget to finish the dialog!
     *
     * @param messageId to display in the dialog.
     * @return instance of the progress dialog.
     */
    public static ProgressDialog newInstance(@StringRes final int messageId) {
        Bundle args = new Bundle();
        args.putInt("EXTRA_MESSAGE_ID", messageId);

        ProgressDialog fragment = new ProgressDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        int messageId = getArguments().getInt("EXTRA_MESSAGE_ID");

        android.app.ProgressDialog progressDialog = new android.app.ProgressDialog(getActivity());
        progressDialog.setMessage(getString(messageId));
        progressDialog.setIndeterminate(false);
        // Back and outside taps cannot close it, so the caller must dismiss it when the work ends.
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        // Only the first press of the search key is consumed, so it cannot act while loading; all
        // other keys pass through.
        progressDialog.setOnKeyListener((dialogInterface, keyCode, event) -> {
            // Consume the search key
            return keyCode == KeyEvent.KEYCODE_SEARCH && event.getRepeatCount() == 0;
        });

        return progressDialog;
    }
}
