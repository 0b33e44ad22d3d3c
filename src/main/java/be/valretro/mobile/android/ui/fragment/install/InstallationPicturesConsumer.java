/*
 * Adapts IConsumer to
 * InstallationPictures._be_valretro_mobile_android_ui_fragment_install_InstallationPictures_mthref_0,
 * casting each accepted object to InstallationPicturesAdapter.InstallationPicture.
 */
package be.valretro.mobile.android.ui.fragment.install;

import be.valretro.mobile.android.util.IConsumer;

final class InstallationPicturesConsumer implements IConsumer {
    private final Object pictures;

    /**
     * Both the stored target and the accepted object are cast on every accept, so a mismatched
     * type throws here rather than at construction.
     */
    private final void invoke(Object object) {
        ((InstallationPictures) this.pictures)._be_valretro_mobile_android_ui_fragment_install_InstallationPictures_mthref_0((InstallationPicturesAdapter.InstallationPicture) object);
    }

    public InstallationPicturesConsumer(Object object) {
        this.pictures = object;
    }

    @Override // be.valretro.mobile.android.util.IConsumer
    public final void accept(Object object) {
        invoke(object);
    }
}
