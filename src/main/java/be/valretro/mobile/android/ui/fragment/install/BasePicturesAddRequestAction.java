/*
 * Forwards each IntentResult emitted to BasePicturesFragment.onLibraryResult, paired with the
 * AddPictureRequest captured at construction.
 */
package be.valretro.mobile.android.ui.fragment.install;

import be.valretro.mobile.android.ui.activity.IntentResult;

import rx.functions.Action1;

final class BasePicturesAddRequestAction implements Action1 {
    private final Object fragment;
    private final Object request;

    /**
     * Both casts run here on every call rather than in the constructor, so a fragment or request
     * of the wrong type fails only when a value arrives.
     */
    private final void invoke(Object object) {
        ((BasePicturesFragment) this.fragment).onLibraryResult((BasePicturesFragment.AddPictureRequest) this.request, (IntentResult) object);
    }

    public BasePicturesAddRequestAction(Object fragment, Object request) {
        this.fragment = fragment;
        this.request = request;
    }

    @Override // rx.functions.Action1
    public final void call(Object t) {
        invoke(t);
    }
}
