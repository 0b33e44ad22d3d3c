package be.valretro.mobile.android.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;

import be.valretro.mobile.android.R;

import java.io.Serializable;
import java.util.Arrays;

/**
 * Generic dialog to trigger a choice between options.
 */
public class ChoiceDialog<T extends ChoiceDialog.ChoiceOption> extends AbstractResultDialog<T> {

    /**
     * Factory method to create a new choice dialog.
     *
     * @param titleRes      Title string resource
     * @param options result options supported by the dialog
     * @return A dialog with the given parameters.
     */
    @SafeVarargs
    public static <T extends ChoiceOption & Serializable> ChoiceDialog<T> create(@StringRes final int titleRes,
                                                                                 final T... options) {
        // Options go under "optionsSerializable"; onCreateDialog reads back whichever of the two
        // keys is present.
        Bundle args = new Bundle();
        args.putInt("titleId", titleRes);
        args.putSerializable("optionsSerializable", options);

        ChoiceDialog<T> fragment = new ChoiceDialog<>();
        fragment.setArguments(args);
        return fragment;
    }

    @SafeVarargs
    public static <T extends ChoiceOption & Parcelable> ChoiceDialog<T> createWithParcelableOptions(@StringRes final int titleRes,
                                                                                                    final T... options) {

        Bundle args = new Bundle();
        args.putInt("titleId", titleRes);
        // Parcelable options use a separate key so the two array kinds are never mixed.
        args.putParcelableArray("optionsParcelable", options);

        ChoiceDialog<T> fragment = new ChoiceDialog<>();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        // Get result options
        final ChoiceOption[] options;
        // If both keys are present, the serializable options are used.
        if (getArguments().containsKey("optionsSerializable")) {
            options = (ChoiceOption[]) getArguments().getSerializable("optionsSerializable");
        } else if (getArguments().containsKey("optionsParcelable")) {
            Parcelable[] parcelableOptions = getArguments().getParcelableArray("optionsParcelable");
            options = parcelableOptions == null ? null
                    : Arrays.copyOf(parcelableOptions, parcelableOptions.length, ChoiceOption[].class);
        } else {
            options = null;
        }

        // Check if options are set
        if (options == null) {
            // A dialog created without either factory has no options and fails here.
            throw new IllegalArgumentException("No options given!");
        }

        // Create list
        final String[] items = new String[options.length];
        for (int i = 0; i < items.length; i++) {
            // Titles are resolved on every dialog creation, so they follow the current locale.
            items[i] = options[i].getTitle(getContext());
        }
        // Configure dialog
        builder.setTitle(getArguments().getInt("titleId"))
                .setItems(items, (dialog, which) -> finish((T) options[which]))
                .setNegativeButton(getString(R.string.dialog_action_negative), (dialog, which) -> finish(null));

        return builder.create();
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * Generic interface all choice dialogs should implement.
     */
    public interface ChoiceOption {
        /**
         * Get the title of the option that will be used a the displayed
         * name in the dialog.
         *
         * @param context The context used to retrieve the resources
         * @return The title of the option
         */
        String getTitle(final Context context);
    }
}
