/*
 * Identical in shape to InstallationPicturesItemAction6, but it passes the stored
 * InstallationPicture and the emitted PictureAction to
 * InstallationPictures._lambda$_be_valretro_mobile_android_ui_fragment_install_InstallationPictures_lambda$7.
 */
package be.valretro.mobile.android.ui.fragment.install;

import rx.functions.Action1;

final class InstallationPicturesItemAction7 implements Action1 {
    private final Object pictures;
    private final Object item;

    /**
     * The emission must be a PictureAction or null; any other type throws at this cast.
     */
    private final void invoke(Object object) {
        ((InstallationPictures) this.pictures)._lambda$_be_valretro_mobile_android_ui_fragment_install_InstallationPictures_lambda$7((InstallationPicturesAdapter.InstallationPicture) this.item, (PictureAction) object);
    }

    public InstallationPicturesItemAction7(Object pictures, Object item) {
        this.pictures = pictures;
        this.item = item;
    }

    @Override // rx.functions.Action1
    public final void call(Object t) {
        invoke(t);
    }
}
