/*
 * Passes each Void emission to
 * InstallationPictures._lambda$_be_valretro_mobile_android_ui_fragment_install_InstallationPictures_lambda$4.
 */
package be.valretro.mobile.android.ui.fragment.install;

import rx.functions.Action1;

final class InstallationPicturesVoidAction implements Action1 {
    private final Object pictures;

    /**
     * Only null survives the cast to Void; any non-null emission throws ClassCastException here.
     */
    private final void invoke(Object object) {
        ((InstallationPictures) this.pictures)._lambda$_be_valretro_mobile_android_ui_fragment_install_InstallationPictures_lambda$4((Void) object);
    }

    public InstallationPicturesVoidAction(Object object) {
        this.pictures = object;
    }

    @Override // rx.functions.Action1
    public final void call(Object t) {
        invoke(t);
    }
}
