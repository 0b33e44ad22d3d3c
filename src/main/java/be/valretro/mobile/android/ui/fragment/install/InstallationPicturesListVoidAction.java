/*
 * On each Void emission, this calls
 * InstallationPictures._lambda$_be_valretro_mobile_android_ui_fragment_install_InstallationPictures_lambda$2
 * with the List given at construction.
 */
package be.valretro.mobile.android.ui.fragment.install;

import java.util.List;

import rx.functions.Action1;

final class InstallationPicturesListVoidAction implements Action1 {
    private final Object pictures;
    private final Object list;

    private final void invoke(Object object) {
        ((InstallationPictures) this.pictures)._lambda$_be_valretro_mobile_android_ui_fragment_install_InstallationPictures_lambda$2((List) this.list, (Void) object);
    }

    /**
     * The constructor keeps the list reference rather than a copy, so changes made to that list
     * before the emission are seen by lambda$2.
     */
    public InstallationPicturesListVoidAction(Object pictures, Object list) {
        this.pictures = pictures;
        this.list = list;
    }

    @Override // rx.functions.Action1
    public final void call(Object t) {
        invoke(t);
    }
}
