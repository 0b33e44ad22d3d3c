/*
 * Relays each dialog click to onDialogClick5 of the PlugTickConfirmFragment held in $fragment,
 * passing the DialogInterface and the index n through unchanged. The cast happens on every click,
 * not at construction.
 */
package be.valretro.mobile.android.ui.fragment.controllablenode.plug;

import android.content.DialogInterface;

final class PlugTickConfirmDialogClickListener5 implements DialogInterface.OnClickListener {
    private final Object $fragment;

    private final void invoke(DialogInterface dialogInterface, int n) {
        ((PlugTickConfirmFragment)this.$fragment).onDialogClick5(dialogInterface, n);
    }

    public PlugTickConfirmDialogClickListener5(Object object) {
        this.$fragment = object;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
        this.invoke(dialogInterface, n);
    }
}
