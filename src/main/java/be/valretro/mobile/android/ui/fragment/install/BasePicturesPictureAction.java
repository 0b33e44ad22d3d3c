/*
 * Calls BasePicturesFragment.onPictureDeleted with the Picture given at construction each time the
 * subscribed source emits.
 */
package be.valretro.mobile.android.ui.fragment.install;

import be.valretro.mobile.android.model.Picture;

import rx.functions.Action1;

final class BasePicturesPictureAction implements Action1 {
    private final Object fragment;
    private final Object picture;

    /**
     * The emission is cast to Void, so only null gets through; any non-null value throws
     * ClassCastException before the fragment is reached.
     */
    private final void invoke(Object object) {
        ((BasePicturesFragment) this.fragment).onPictureDeleted((Picture) this.picture, (Void) object);
    }

    public BasePicturesPictureAction(Object fragment, Object picture) {
        this.fragment = fragment;
        this.picture = picture;
    }

    @Override // rx.functions.Action1
    public final void call(Object t) {
        invoke(t);
    }
}
