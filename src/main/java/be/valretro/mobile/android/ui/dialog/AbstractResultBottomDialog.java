/*
 * Bottom-sheet fragment that hands one typed result back to the hosting MainActivity under the
 * request id read from its "requestId" argument. A subclass calls finish to deliver the result and
 * close the sheet. If the sheet closes any other way, onDismiss sees that no result was recorded
 * and calls the subclass hook. onCreate must run before finish so that requestId holds the
 * caller's id.
 */
package be.valretro.mobile.android.ui.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialogFragment;

import be.valretro.mobile.android.ui.activity.MainActivity;

public abstract class AbstractResultBottomDialog<T> extends BottomSheetDialogFragment {

    private boolean hasResult = false;
    private int requestId;

    /**
     * Helper method to return the result of the dialog and close it.
     *
     * @param result - to return
     */
    public void finish(final T result) {
        // The flag is set before dismiss because dismiss leads to onDismiss, which would otherwise
        // also call onDismissedWithoutResult and report a second outcome.
        hasResult = true;
        if (getMainActivity() != null) {
            getMainActivity().finishWithResult(requestId, result);
        }
        dismiss();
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
        // Reached both after finish and after back or outside-tap dismissal; only the latter runs
        // the hook.
        if (!hasResult) {
            onDismissedWithoutResult();
        }
        super.onDismiss(dialog);
    }

    protected abstract void onDismissedWithoutResult();
}
