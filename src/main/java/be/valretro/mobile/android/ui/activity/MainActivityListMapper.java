/*
 * Rx Func1 that maps each emitted List to the result of the static
 * MainActivity.findServiceLocation, using the service location id fixed at construction; it holds
 * no activity.
 */
package be.valretro.mobile.android.ui.activity;

import java.util.List;

import rx.functions.Func1;

final class MainActivityListMapper implements Func1 {
    private final long serviceLocationId;
    private Object invoke(Object list) {
        return MainActivity.findServiceLocation(this.serviceLocationId, (List) list);
    }

    public Object call(Object list) {
        return invoke(list);
    }

    public MainActivityListMapper(long serviceLocationId) {
        this.serviceLocationId = serviceLocationId;
    }
}
