/*
 * Passes each emitted List to
 * InstallationPictures._be_valretro_mobile_android_ui_fragment_install_InstallationPictures_mthref_1.
 */
package be.valretro.mobile.android.ui.fragment.install;

import java.util.List;

import rx.functions.Action1;

final class InstallationPicturesListAction implements Action1 {
    private final Object pictures;

    /**
     * The cast is to a raw List, so the element type is not checked here and a wrong element fails
     * only where it is read.
     */
    private final void invoke(Object object) {
        ((InstallationPictures) this.pictures)._be_valretro_mobile_android_ui_fragment_install_InstallationPictures_mthref_1((List) object);
    }

    public InstallationPicturesListAction(Object object) {
        this.pictures = object;
    }

    @Override // rx.functions.Action1
    public final void call(Object t) {
        invoke(t);
    }
}
