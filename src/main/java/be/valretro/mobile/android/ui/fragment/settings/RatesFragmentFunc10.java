/*
 * Maps each Void emission through a static RatesFragment method and returns its result; with no
 * state, one instance can be reused across subscriptions.
 */
package be.valretro.mobile.android.ui.fragment.settings;

import rx.functions.Func1;

final class RatesFragmentFunc10 implements Func1 {
    private final Object invoke(Object object) {
        return RatesFragment._lambda$_be_valretro_mobile_android_ui_fragment_settings_RatesFragment_lambda$10((Void)object);
    }

    public RatesFragmentFunc10() {
    }

    @Override
    public final Object call(Object object) {
        return this.invoke(object);
    }
}
