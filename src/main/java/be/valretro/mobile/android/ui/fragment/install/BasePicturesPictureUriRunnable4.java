/*
 * When run, this calls BasePicturesFragment.onPictureReady with the Picture, Uri and
 * AddPictureRequest held since construction. The fragment method runs on whichever thread runs
 * this Runnable.
 */
package be.valretro.mobile.android.ui.fragment.install;

import android.net.Uri;

import be.valretro.mobile.android.model.Picture;

final class BasePicturesPictureUriRunnable4 implements Runnable {
    private final Object fragment;
    private final Object picture;
    private final Object uri;
    private final Object request;

    /**
     * All three values are fixed at construction and cast again on each run, so running it twice
     * passes the same arguments twice.
     */
    private final void invoke() {
        ((BasePicturesFragment) this.fragment).onPictureReady((Picture) this.picture, (Uri) this.uri, (BasePicturesFragment.AddPictureRequest) this.request);
    }

    public BasePicturesPictureUriRunnable4(Object fragment, Object picture, Object uri, Object request) {
        this.fragment = fragment;
        this.picture = picture;
        this.uri = uri;
        this.request = request;
    }

    @Override // java.lang.Runnable
    public final void run() {
        invoke();
    }
}
