/*
 * Click listener that forwards every click, with the clicked View, to lambda$1 of a
 * FroggeeSelectUnitAdapter.ViewHolder.
 */
package be.valretro.mobile.android.ui.fragment.froggeeinstall;

import android.view.View;

final class FroggeeSelectUnitViewHolderOnClick1 implements View.OnClickListener {
    private final Object target;

    /**
     * The target is a view holder rather than a fragment, so each holder instance gets its own
     * listener bound to itself.
     */
    private final void invoke(View view) {
        ((FroggeeSelectUnitAdapter.ViewHolder) this.target)._lambda$_be_valretro_mobile_android_ui_fragment_froggeeinstall_FroggeeSelectUnitAdapter$ViewHolder_lambda$1(view);
    }

    public FroggeeSelectUnitViewHolderOnClick1(Object target) {
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        invoke(view);
    }
}
