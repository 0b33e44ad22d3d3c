/*
 * Rx Func1 that passes each emitted ServiceLocation to the stored MainActivity's
 * selectServiceLocation and emits whatever that returns. Both the activity and the item are cast
 * on every call.
 */
package be.valretro.mobile.android.ui.activity;

import be.valretro.mobile.android.model.ServiceLocation;

import rx.functions.Func1;

final class MainActivityServiceLocationMapper implements Func1 {
    private final Object activity;
    private Object invoke(Object serviceLocation) {
        return ((MainActivity) activity).selectServiceLocation((ServiceLocation) serviceLocation);
    }

    public Object call(Object serviceLocation) {
        return invoke(serviceLocation);
    }

    public MainActivityServiceLocationMapper(Object activity) {
        this.activity = activity;
    }
}
