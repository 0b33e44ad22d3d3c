/*
 * Relays each click to the ExpertModeFragment given at construction, passing the clicked View
 * together with an index fixed when the listener is created.
 */
package be.valretro.mobile.android.ui.fragment.settings;

import android.view.View;

final class ExpertModeFragmentClickListener implements View.OnClickListener {
    /**
     * Copied unchanged into every call; the listener never updates it.
     */
    private final int index;
    private final Object fragment;

    private final void invoke(View view) {
        ((ExpertModeFragment)this.fragment)._lambda$_be_valretro_mobile_android_ui_fragment_settings_ExpertModeFragment_lambda$4(this.index, view);
    }

    public ExpertModeFragmentClickListener(int n, Object object) {
        this.index = n;
        this.fragment = object;
    }

    @Override
    public final void onClick(View view) {
        this.invoke(view);
    }
}
