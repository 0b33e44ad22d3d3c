/*
 * Routes an IntentResult emission to BasePicturesFragment.onCameraResult, placing the Uri and
 * AddPictureRequest captured at construction before it.
 */
package be.valretro.mobile.android.ui.fragment.install;

import android.net.Uri;

import be.valretro.mobile.android.ui.activity.IntentResult;

import rx.functions.Action1;

final class BasePicturesUriRequestResultAction implements Action1 {
    private final Object fragment;
    private final Object uri;
    private final Object request;

    /**
     * Arguments go out in the order uri, request, result. An emission of any type other than
     * IntentResult throws here, and a null emission reaches the fragment unchanged.
     */
    private final void invoke(Object object) {
        ((BasePicturesFragment) this.fragment).onCameraResult((Uri) this.uri, (BasePicturesFragment.AddPictureRequest) this.request, (IntentResult) object);
    }

    public BasePicturesUriRequestResultAction(Object fragment, Object uri, Object request) {
        this.fragment = fragment;
        this.uri = uri;
        this.request = request;
    }

    @Override // rx.functions.Action1
    public final void call(Object t) {
        invoke(t);
    }
}
