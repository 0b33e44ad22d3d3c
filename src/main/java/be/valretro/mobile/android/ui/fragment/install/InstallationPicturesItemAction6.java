/*
 * Pairs the InstallationPicture stored at construction with each emitted PictureAction and passes
 * both to
 * InstallationPictures._lambda$_be_valretro_mobile_android_ui_fragment_install_InstallationPictures_lambda$6.
 */
package be.valretro.mobile.android.ui.fragment.install;

import rx.functions.Action1;

final class InstallationPicturesItemAction6 implements Action1 {
    private final Object pictures;
    private final Object item;

    /**
     * The item is fixed per instance, so a separate instance is needed for each picture.
     */
    private final void invoke(Object object) {
        ((InstallationPictures) this.pictures)._lambda$_be_valretro_mobile_android_ui_fragment_install_InstallationPictures_lambda$6((InstallationPicturesAdapter.InstallationPicture) this.item, (PictureAction) object);
    }

    public InstallationPicturesItemAction6(Object pictures, Object item) {
        this.pictures = pictures;
        this.item = item;
    }

    @Override // rx.functions.Action1
    public final void call(Object t) {
        invoke(t);
    }
}
