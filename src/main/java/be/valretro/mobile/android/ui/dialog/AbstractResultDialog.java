/*
 * Dialog fragment that reports one typed result to the hosting MainActivity under the request id
 * from its "requestId" argument. Unlike the bottom-sheet variant, finish does not dismiss the
 * dialog. A dismissal without an earlier finish triggers onDismissedWithoutResult, which by
 * default finishes with null. Subclasses can override it to send another value.
 */
package be.valretro.mobile.android.ui.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import be.valretro.mobile.android.ui.activity.MainActivity;

public abstract class AbstractResultDialog<T> extends DialogFragment {

    private boolean hasResult = false;
    private int requestId;

    /**
     * Helper method to return the result of the dialog.
     *
     * @param result - to return
     */
    public void finish(final T result) {
        // Setting the flag first keeps the later onDismiss from reporting a second result. It
        // stays set even when no activity is attached and nothing is delivered.
        hasResult = true;
        if (getMainActivity() != null) {
            getMainActivity().finishWithResult(requestId, result);
        }
    }

    public MainActivity getMainActivity() {
        return (MainActivity) getActivity();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Get request id
        requestId = getArguments().getInt("requestId");
    }

    @Override
    public void onDismiss(final DialogInterface dialog) {
        if (!hasResult) {
            onDismissedWithoutResult();
        }
        super.onDismiss(dialog);
    }

    /**
     * The default outcome for a dismissal without a choice is a null result.
     */
    protected void onDismissedWithoutResult() {
        // Call finish with null if dismissed
        finish(null);
    }
}
