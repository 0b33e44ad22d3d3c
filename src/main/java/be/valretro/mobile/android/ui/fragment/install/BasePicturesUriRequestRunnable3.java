/*
 * When run, this hands the Uri and AddPictureRequest captured at construction to
 * BasePicturesFragment.onCameraPictureReady; it takes no input of its own.
 */
package be.valretro.mobile.android.ui.fragment.install;

import android.net.Uri;

final class BasePicturesUriRequestRunnable3 implements Runnable {
    private final Object fragment;
    private final Object uri;
    private final Object request;

    /**
     * The fields are typed Object and cast on each run, so a wrong type stored at construction
     * only shows up as a ClassCastException when this runs.
     */
    private final void invoke() {
        ((BasePicturesFragment) this.fragment).onCameraPictureReady((Uri) this.uri, (BasePicturesFragment.AddPictureRequest) this.request);
    }

    public BasePicturesUriRequestRunnable3(Object fragment, Object uri, Object request) {
        this.fragment = fragment;
        this.uri = uri;
        this.request = request;
    }

    @Override // java.lang.Runnable
    public final void run() {
        invoke();
    }
}
