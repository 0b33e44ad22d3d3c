/*
 * Singleton wrapper around one Otto Bus whose post runs delivery on the main looper, re-queuing
 * calls from other threads through a main-thread Handler; register and unregister pass straight to
 * the bus.
 */
package be.valretro.mobile.android.bus;

import android.os.Handler;
import android.os.Looper;

import com.squareup.otto.Bus;

public enum  OttoBus{

    INSTANCE;

    private final Handler mMainThread = new Handler(Looper.getMainLooper());
    private final Bus mBus = new Bus();

    public void post(Object object) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            mBus.post(object);
        } else {
            // Events are always delivered on the main thread
            mMainThread.post(() -> post(object));
        }
    }

    public void register(Object object) {

        mBus.register(object);
    }

    public void unregister(Object object) {

        mBus.unregister(object);
    }
}
