/*
 * Dialog that asks for the text in the email field and delivers it through finish when the user
 * confirms. Cancel calls onDismissedWithoutResult, which finishes with null. Because finish sets
 * the result flag, the dismissal that follows does not report again.
 */
package be.valretro.mobile.android.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.EditText;

import be.valretro.mobile.android.R;

public class ForgotPasswordDialog extends AbstractResultDialog<String> {

    /**
     * Holds the view found by the email id. It is read only when the positive button is clicked.
     */
    private EditText mPassword;

    public static ForgotPasswordDialog newInstance() {
        return new ForgotPasswordDialog();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        // Inflated without a parent, because the AlertDialog builder attaches the view itself.
        ViewGroup settings = (ViewGroup) getActivity().getLayoutInflater().inflate(R.layout.dialog_forgot_password, null);
        mPassword = settings.findViewById(R.id.dialog_forgot_password_email);

        // Prepare alert dialog
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // The positive button passes the typed text as is, possibly empty. The negative button
        // delivers null through the base hook.
        builder.setTitle(getString(R.string.dialog_forgot_password_title))
                .setView(settings)
                .setPositiveButton(getString(R.string.dialog_forgot_password_confirm), (dialog, which) -> finish(mPassword.getText().toString()))
                .setNegativeButton(getString(R.string.dialog_forgot_password_cancel), (dialog, which) -> onDismissedWithoutResult());

        return builder.create();
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
    }
}
