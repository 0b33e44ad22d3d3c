/*
 * Delivers a Throwable emission to
 * InstallationPictures._lambda$_be_valretro_mobile_android_ui_fragment_install_InstallationPictures_lambda$3;
 * it is the only action in this package that takes an error.
 */
package be.valretro.mobile.android.ui.fragment.install;

import rx.functions.Action1;

final class InstallationPicturesErrorAction implements Action1 {
    private final Object pictures;

    /**
     * A non-Throwable emission throws ClassCastException here, before the handler runs.
     */
    private final void invoke(Object object) {
        ((InstallationPictures) this.pictures)._lambda$_be_valretro_mobile_android_ui_fragment_install_InstallationPictures_lambda$3((Throwable) object);
    }

    public InstallationPicturesErrorAction(Object object) {
        this.pictures = object;
    }

    @Override // rx.functions.Action1
    public final void call(Object t) {
        invoke(t);
    }
}
