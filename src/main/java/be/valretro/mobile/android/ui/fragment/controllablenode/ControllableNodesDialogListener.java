/*
 * Dialog button listener holding no state; each click goes to the static
 * ControllableNodesFragment.onDialogClick with the dialog and the pressed button.
 */
package be.valretro.mobile.android.ui.fragment.controllablenode;

import android.content.DialogInterface;

final class ControllableNodesDialogListener implements DialogInterface.OnClickListener {
    private final void dispatch(DialogInterface dialog, int which) {
        // The target is static, so no fragment reference is needed and every instance behaves the
        // same.
        ControllableNodesFragment.onDialogClick(dialog, which);
    }

    public ControllableNodesDialogListener(){
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dispatch(dialog, which);
    }
}
