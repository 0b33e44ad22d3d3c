package be.valretro.mobile.android.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;

/**
 * Alert with a positive button and an optional neutral and negative button. Closing it any other
 * way counts as NO.
 */
public class ConfirmationDialog extends AbstractResultDialog<ConfirmationDialog.Result> {

    /**
     * YES comes from the positive button, NEUTRAL from the neutral button, and NO from the
     * negative button or a plain dismissal.
     */
    public enum Result {
        YES, NO, NEUTRAL
    }

    /**
     * Empty defaults mean a text that was never supplied shows as blank, and an empty neutral or
     * cancel text hides its button.
     */
    private String mTitle = "";
    private String mMessage = "";
    private String mCancel = "";
    private String mPositive = "";
    private String mNeutral = "";
    private int mIconId = 0;

    /**
     * Create confirmation.
     *
     * @param messageId  - for message
     * @param positiveId - for positive button
     * @return - instance of the dialog
     */
    public static ConfirmationDialog create(@StringRes final int messageId, @StringRes final int positiveId) {
        Bundle args = new Bundle();
        args.putInt("EXTRA_MESSAGE_ID", messageId);
        args.putInt("EXTRA_POSITIVE_ID", positiveId);

        ConfirmationDialog fragment = new ConfirmationDialog();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Create confirmation.
     *
     * @param titleId    - for title
     * @param messageId  - for message
     * @param positiveId - for positive button
     * @return - instance of the dialog
     */
    public static ConfirmationDialog create(@StringRes final int titleId, @StringRes final int messageId, @StringRes final int positiveId) {
        Bundle args = new Bundle();
        args.putInt("EXTRA_TITLE_ID", titleId);
        args.putInt("EXTRA_MESSAGE_ID", messageId);
        args.putInt("EXTRA_POSITIVE_ID", positiveId);

        ConfirmationDialog fragment = new ConfirmationDialog();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Create a confirmation.
     *
     * @param titleId    used in the dialog
     * @param iconId     to be used in the dialog
     * @param message    used in the dialog
     * @param positiveId used in the dialog
     * @param negativeId used in the dialog
     * @return a dialog with the given parameters.
     */
    public static ConfirmationDialog create(@StringRes final int titleId, @DrawableRes final int iconId, final String message, @StringRes final int positiveId, @StringRes final int negativeId) {
        Bundle args = new Bundle();
        args.putInt("EXTRA_TITLE_ID", titleId);
        args.putString("EXTRA_MESSAGE", message);
        args.putInt("EXTRA_POSITIVE_ID", positiveId);
        args.putInt("EXTRA_NEGATIVE_ID", negativeId);
        args.putInt("EXTRA_ICON_ID", iconId);

        ConfirmationDialog fragment = new ConfirmationDialog();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Create confirmation.
     *
     * @param titleId    - for title
     * @param message    - for message
     * @param positiveId - for positive button
     * @return - instance of the dialog
     */
    public static ConfirmationDialog create(@StringRes final int titleId, final String message, @StringRes final int positiveId) {
        Bundle args = new Bundle();
        args.putInt("EXTRA_TITLE_ID", titleId);
        args.putString("EXTRA_MESSAGE", message);
        args.putInt("EXTRA_POSITIVE_ID", positiveId);

        ConfirmationDialog fragment = new ConfirmationDialog();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Create confirmation.
     *
     * @param titleId    - for title
     * @param message    - for message
     * @param positiveId - for positive button
     * @param negativeId - for negative button
     * @return - instance of the dialog
     */
    public static ConfirmationDialog create(@StringRes final int titleId, final String message, @StringRes final int positiveId, @StringRes final int negativeId) {
        Bundle args = new Bundle();
        args.putInt("EXTRA_TITLE_ID", titleId);
        args.putString("EXTRA_MESSAGE", message);
        args.putInt("EXTRA_POSITIVE_ID", positiveId);
        args.putInt("EXTRA_NEGATIVE_ID", negativeId);

        ConfirmationDialog fragment = new ConfirmationDialog();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Create confirmation.
     *
     * @param titleId    - for title
     * @param message    - for message
     * @param positiveId - for positive button
     * @param negativeId - for negative button
     * @param neutralId  - for neutral button
     * @return - instance of the dialog
     */
    public static ConfirmationDialog create(@StringRes final int titleId, final String message, @StringRes final int positiveId, @StringRes final int negativeId, @StringRes final int neutralId) {
        Bundle args = new Bundle();
        args.putInt("EXTRA_TITLE_ID", titleId);
        args.putString("EXTRA_MESSAGE", message);
        args.putInt("EXTRA_POSITIVE_ID", positiveId);
        args.putInt("EXTRA_NEGATIVE_ID", negativeId);
        args.putInt("EXTRA_NEUTRAL_ID", neutralId);

        ConfirmationDialog fragment = new ConfirmationDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Check if we have arguments
        if (getArguments() == null) {
            // Every text below comes from the arguments, so a dialog without them has nothing to
            // show.
            throw new IllegalArgumentException("Arguments cannot be null");
        }

        // Prepare title
        if (getArguments().containsKey("EXTRA_TITLE_ID")) {
            mTitle = getString(getArguments().getInt("EXTRA_TITLE_ID"));
        }
        // For each text, a literal string key, when present, overrides the resource id read just
        // above it.
        if (getArguments().containsKey("EXTRA_TITLE")) {
            mTitle = getArguments().getString("EXTRA_TITLE");
        }

        // Prepare message
        if (getArguments().containsKey("EXTRA_MESSAGE_ID")) {
            mMessage = getString(getArguments().getInt("EXTRA_MESSAGE_ID"));
        }
        if (getArguments().containsKey("EXTRA_MESSAGE")) {
            // May be null when the factory was given a null message.
            mMessage = getArguments().getString("EXTRA_MESSAGE");
        }

        // Prepare positive button
        if (getArguments().containsKey("EXTRA_POSITIVE_ID")) {
            mPositive = getString(getArguments().getInt("EXTRA_POSITIVE_ID"));
        }
        if (getArguments().containsKey("EXTRA_POSITIVE")) {
            mPositive = getArguments().getString("EXTRA_POSITIVE");
        }

        // Prepare neutral button
        if (getArguments().containsKey("EXTRA_NEUTRAL_ID")) {
            mNeutral = getString(getArguments().getInt("EXTRA_NEUTRAL_ID"));
        }
        if (getArguments().containsKey("EXTRA_NEUTRAL")) {
            mNeutral = getArguments().getString("EXTRA_NEUTRAL");
        }

        // Prepare cancel
        if (getArguments().containsKey("EXTRA_NEGATIVE_ID")) {
            mCancel = getString(getArguments().getInt("EXTRA_NEGATIVE_ID"));
        }
        if (getArguments().containsKey("EXTRA_NEGATIVE")) {
            mCancel = getArguments().getString("EXTRA_NEGATIVE");
        }

        // Icon
        mIconId = getArguments().getInt("EXTRA_ICON_ID");
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        // Prepare alert dialog
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // A title from the resource or the default is never null, so the empty default still sets
        // an empty title.
        if (mTitle != null) {
            builder.setTitle(mTitle);
        }

        builder.setMessage(mMessage);

        if (mIconId != 0) {
            builder.setIcon(mIconId);
        }

        // Set positive button
        builder.setPositiveButton(mPositive, (dialog, which) -> finish(Result.YES));

        // Set neutral button if available
        if (mNeutral != null && !mNeutral.isEmpty()) {
            builder.setNeutralButton(mNeutral, (dialog, which) -> finish(Result.NEUTRAL));
        }

        // Only show the button if a string is filled in.
        if (!mCancel.isEmpty()) {
            builder.setNegativeButton(mCancel, (dialog, which) -> finish(Result.NO));
        }

        return builder.create();
    }

    @Override
    protected void onDismissedWithoutResult() {
        // Closing without a button reads as a refusal rather than as null.
        finish(Result.NO);
    }
}
