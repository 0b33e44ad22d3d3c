/*
 * Maps each Void emission through a static RatesFragment method, returning that method's result
 * unchanged; the instance holds no state.
 */
package be.valretro.mobile.android.ui.fragment.settings;

import rx.functions.Func1;

final class RatesFragmentFunc9 implements Func1 {
    private final Object invoke(Object object) {
        return RatesFragment._lambda$_be_valretro_mobile_android_ui_fragment_settings_RatesFragment_lambda$9((Void)object);
    }

    public RatesFragmentFunc9() {
    }

    @Override
    public final Object call(Object object) {
        return this.invoke(object);
    }
}
