/*
 * Dialog that lists appliances by label and returns the tapped one, or null on cancel or
 * dismissal. create copies the list into the arguments, and onCreate reads it back into
 * mAppliances. onCreateDialog builds the label array in the same order, so the clicked index
 * selects the matching appliance. onCreate must run before onCreateDialog.
 */
package be.valretro.mobile.android.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import be.valretro.mobile.android.R;
import be.valretro.mobile.android.model.Appliance;

import java.util.ArrayList;
import java.util.List;

public class SelectApplianceDialog extends AbstractResultDialog<Appliance> {

    /**
     * This field stays null when the arguments lack the appliance key.
     */
    private List<Appliance> mAppliances;

    public static SelectApplianceDialog create(final List<Appliance> appliances) {
        Bundle args = new Bundle();

        // The list is copied into an ArrayList because putParcelableArrayList accepts only that
        // type. Later changes to the caller's list do not reach the dialog.
        args.putParcelableArrayList("EXTRA_APPLIANCES", new ArrayList<>(appliances));

        SelectApplianceDialog fragment = new SelectApplianceDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null && getArguments().containsKey("EXTRA_APPLIANCES")) {
            // The list is restored from the arguments, so it survives recreation of the fragment.
            mAppliances = getArguments().getParcelableArrayList("EXTRA_APPLIANCES");
        }
    }

    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        // Create list
        final String[] items = new String[mAppliances.size()];
        // Labels keep the list order, so item index i maps back to mAppliances.get(i) in the click
        // handler.
        for (int i = 0; i < mAppliances.size(); i++) {
            items[i] = mAppliances.get(i).getLabel();
        }
        // Configure dialog
        builder.setTitle(getString(R.string.dialog_merge_appliance_title))
                .setItems(items, (dialog, which) -> finish(mAppliances.get(which)))
                .setNegativeButton(getString(R.string.dialog_merge_appliance_cancel), (dialog, which) -> finish(null));

        return builder.create();
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
    }
}
