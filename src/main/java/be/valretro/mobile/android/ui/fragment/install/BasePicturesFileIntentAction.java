/*
 * Bridges a Boolean emission to BasePicturesFragment.onCameraPermissionResult, passing along the
 * File, Intent and AddPictureRequest fixed at construction, with the emitted value as the last
 * argument.
 */
package be.valretro.mobile.android.ui.fragment.install;

import android.content.Intent;

import java.io.File;

import rx.functions.Action1;

final class BasePicturesFileIntentAction implements Action1 {
    private final Object fragment;
    private final Object file;
    private final Object intent;
    private final Object request;

    /**
     * The emission is cast to Boolean, so a null emission reaches the fragment as null rather than
     * false, and any non-Boolean emission throws ClassCastException here.
     */
    private final void invoke(Object object) {
        ((BasePicturesFragment) this.fragment).onCameraPermissionResult((File) this.file, (Intent) this.intent, (BasePicturesFragment.AddPictureRequest) this.request, (Boolean) object);
    }

    public BasePicturesFileIntentAction(Object fragment, Object file, Object intent, Object request) {
        this.fragment = fragment;
        this.file = file;
        this.intent = intent;
        this.request = request;
    }

    @Override // rx.functions.Action1
    public final void call(Object t) {
        invoke(t);
    }
}
