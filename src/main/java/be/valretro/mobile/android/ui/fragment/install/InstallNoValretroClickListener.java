package be.valretro.mobile.android.ui.fragment.install;

import android.view.View;

/**
 * Sends each view click to InstallNoValretroFragment. The fragment is stored as Object and cast on
 * every click, so a wrong argument only fails when the view is clicked.
 */
final class InstallNoValretroClickListener implements View.OnClickListener {
    private final Object fragment;

    private final void invoke(View view) {
        ((InstallNoValretroFragment) this.fragment).onNextClick(view);
    }

    public InstallNoValretroClickListener(Object fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        invoke(view);
    }
}
