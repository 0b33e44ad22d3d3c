/*
 * Shows a list of categories from an ApplianceCategories set passed in through the fragment
 * arguments and hands the tapped item to the inherited finish, or null when the user backs out.
 * create packs the categories into the arguments as a Parcelable, and onCreate reads them back
 * into mCategories. onCreateDialog then builds either an adapter-backed list or, when no
 * categories arrived, a message with a single button, so it relies on onCreate having run first.
 */
package be.valretro.mobile.android.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import be.valretro.mobile.android.R;
import be.valretro.mobile.android.model.ApplianceCategories;
import be.valretro.mobile.android.model.Category;

public class SelectCategoryDialog extends AbstractResultDialog<Category> {

    /**
     * Bundle key shared by create and onCreate; both sides must use the same key or the categories
     * are never found.
     */
    private static final String EXTRA_SUGGESTIONS = "EXTRA_SUGGESTIONS";
    /**
     * Stays null when the arguments lack the key, which switches onCreateDialog to the
     * message-only layout.
     */
    private ApplianceCategories mCategories;

    /**
     * Button of the empty-state dialog; since there is nothing to pick, it reports null just as
     * cancel does.
     */
    void onConfirmClick(DialogInterface dialogInterface, int position) {
        finish(null);
    }

    void onCancelClick(DialogInterface dialogInterface, int position) {
        finish(null);
    }

    /**
     * The adapter is passed in from onCreateDialog, so position is resolved against the same
     * adapter the rows were drawn from.
     */
    void onCategorySelected(CategoryAdapter adapter, DialogInterface dialogInterface, int position) {
        finish(adapter.getItem(position));
    }

    /**
     * Creates a new instance of SelectCategoryDialog
     *
     * @param categories the categories
     * @return instance of SelectCategoryDialog
     */
    public static SelectCategoryDialog create(ApplianceCategories categories) {
        // Keeping the categories in the arguments rather than only in a field lets them come back
        // when the system recreates the fragment.
        Bundle args = new Bundle();
        args.putParcelable(EXTRA_SUGGESTIONS, categories);
        SelectCategoryDialog dialogCategory = new SelectCategoryDialog();
        dialogCategory.setArguments(args);
        return dialogCategory;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle arguments = getArguments();

        // Both checks tolerate an instance built without create; mCategories then stays null.
        if (arguments != null) {
            if (arguments.containsKey(EXTRA_SUGGESTIONS)) {
                mCategories = getArguments().getParcelable(EXTRA_SUGGESTIONS);
            }
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        if (mCategories != null) {
            CategoryAdapter adapter = new CategoryAdapter(
                    getActivity(), mCategories);
            // Tapping a row picks the item and also closes the dialog, as AlertDialog list items
            // do.
            builder.setAdapter(adapter,
                    (dialogInterface, position) -> onCategorySelected(adapter, dialogInterface, position)).
                    setNegativeButton(getString(R.string.dialog_category_cancel),
                            this::onCancelClick
                    );
        } else {
            builder.setTitle(getString(R.string.dialog_category_title)).
                    setMessage(R.string.dialog_category_message).
                    setNegativeButton(getString(R.string.dialog_category_confirm),
                            this::onConfirmClick
                    );
        }

        return builder.create();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Only delegates; nothing extra is saved because the input lives in the arguments.
        super.onSaveInstanceState(outState);
    }

}
