/*
 * Click listener that casts its held target to HomeFragment and forwards each clicked View to
 * onButtonClicked, so a target of any other type fails only when a click happens.
 */
package be.valretro.mobile.android.ui.fragment.home;

import android.view.View;

final class HomeFragmentClickListener implements View.OnClickListener {
    private final Object target;

    public HomeFragmentClickListener(Object target) {
        this.target = target;
    }

    @Override
    public final void onClick(View p0) {
        ((HomeFragment)this.target).onButtonClicked(p0);
    }
}
