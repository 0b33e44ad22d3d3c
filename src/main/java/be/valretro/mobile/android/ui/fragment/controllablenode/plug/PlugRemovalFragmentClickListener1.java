/*
 * Forwards each view click to onViewClick1 of the PlugRemovalFragment held in $fragment; the
 * stored Object is cast to that type on every click, not at construction.
 */
package be.valretro.mobile.android.ui.fragment.controllablenode.plug;

import android.view.View;

final class PlugRemovalFragmentClickListener1 implements View.OnClickListener {
    private final Object $fragment;

    private final void invoke(View view) {
        ((PlugRemovalFragment)this.$fragment).onViewClick1(view);
    }

    public PlugRemovalFragmentClickListener1(Object object) {
        this.$fragment = object;
    }

    @Override
    public final void onClick(View view) {
        this.invoke(view);
    }
}
