/*
 * Forwards each view click to onViewClick2 of the PlugTickConfirmFragment held in $fragment; the
 * stored Object is cast to that type on every click, not at construction.
 */
package be.valretro.mobile.android.ui.fragment.controllablenode.plug;

import android.view.View;

final class PlugTickConfirmFragmentClickListener2 implements View.OnClickListener {
    private final Object $fragment;

    private final void invoke(View view) {
        ((PlugTickConfirmFragment)this.$fragment).onViewClick2(view);
    }

    public PlugTickConfirmFragmentClickListener2(Object object) {
        this.$fragment = object;
    }

    @Override
    public final void onClick(View view) {
        this.invoke(view);
    }
}
