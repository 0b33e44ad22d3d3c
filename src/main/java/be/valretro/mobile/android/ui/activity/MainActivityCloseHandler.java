/*
 * LiteCloseable whose close calls onWaitingClosed on the stored MainActivity; the activity is held
 * as an Object and cast on each close.
 */
package be.valretro.mobile.android.ui.activity;

import be.valretro.mobile.android.util.LiteCloseable;

final class MainActivityCloseHandler implements LiteCloseable {
    private final Object activity;
    private void invoke() {
        ((MainActivity) activity).onWaitingClosed();
    }

    @Override
    public void close() {
        invoke();
    }

    public MainActivityCloseHandler(Object activity) {
        this.activity = activity;
    }
}
