/*
 * When run, this passes the stored Uri and AddPictureRequest to
 * BasePicturesFragment.onLibraryPictureReady. It has the same shape as
 * BasePicturesUriRequestRunnable3 but calls onLibraryPictureReady instead of onCameraPictureReady.
 */
package be.valretro.mobile.android.ui.fragment.install;

import android.net.Uri;

final class BasePicturesUriRequestRunnable6 implements Runnable {
    private final Object fragment;
    private final Object uri;
    private final Object request;

    /**
     * The fragment reference is held for as long as this Runnable is, so a pending run keeps the
     * fragment reachable.
     */
    private final void invoke() {
        ((BasePicturesFragment) this.fragment).onLibraryPictureReady((Uri) this.uri, (BasePicturesFragment.AddPictureRequest) this.request);
    }

    public BasePicturesUriRequestRunnable6(Object fragment, Object uri, Object request) {
        this.fragment = fragment;
        this.uri = uri;
        this.request = request;
    }

    @Override // java.lang.Runnable
    public final void run() {
        invoke();
    }
}
