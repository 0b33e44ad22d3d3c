/*
 * Maps each Void emission to the result of a static RatesFragment method; the cast to Void lets
 * only null emissions through without ClassCastException.
 */
package be.valretro.mobile.android.ui.fragment.settings;

import rx.functions.Func1;

final class RatesFragmentFunc11 implements Func1 {
    private final Object invoke(Object object) {
        return RatesFragment._lambda$_be_valretro_mobile_android_ui_fragment_settings_RatesFragment_lambda$11((Void)object);
    }

    public RatesFragmentFunc11() {
    }

    @Override
    public final Object call(Object object) {
        return this.invoke(object);
    }
}
