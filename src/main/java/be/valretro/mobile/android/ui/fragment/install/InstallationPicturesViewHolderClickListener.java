/*
 * Forwards view clicks to
 * InstallationPicturesAdapter.ViewHolder._lambda$_be_valretro_mobile_android_ui_fragment_install_InstallationPicturesAdapter$ViewHolder_lambda$1,
 * with a view holder as the target rather than a fragment.
 */
package be.valretro.mobile.android.ui.fragment.install;

import android.view.View;

final class InstallationPicturesViewHolderClickListener implements View.OnClickListener {
    private final Object holder;

    /**
     * The clicked View is passed through as given, and the holder is cast on each click.
     */
    private final void invoke(View view) {
        ((InstallationPicturesAdapter.ViewHolder) this.holder)._lambda$_be_valretro_mobile_android_ui_fragment_install_InstallationPicturesAdapter$ViewHolder_lambda$1(view);
    }

    public InstallationPicturesViewHolderClickListener(Object holder) {
        this.holder = holder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        invoke(view);
    }
}
