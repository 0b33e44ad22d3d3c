/*
 * Calls the ExpertModeFragment given at construction with a ServiceLocation also fixed at
 * construction, each time the source emits a Void signal.
 */
package be.valretro.mobile.android.ui.fragment.settings;

import be.valretro.mobile.android.model.ServiceLocation;

import rx.functions.Action1;

final class ExpertModeServiceLocationAction implements Action1 {
    private final Object fragment;
    private final Object serviceLocation;

    /**
     * The emitted value is cast to Void, so only null passes; the ServiceLocation argument comes
     * from the captured field, not from the emission.
     */
    private final void invoke(Object object) {
        ((ExpertModeFragment)this.fragment)._lambda$_be_valretro_mobile_android_ui_fragment_settings_ExpertModeFragment_lambda$2((ServiceLocation)this.serviceLocation, (Void)object);
    }

    public ExpertModeServiceLocationAction(Object object, Object object2) {
        this.fragment = object;
        this.serviceLocation = object2;
    }

    @Override
    public final void call(Object object) {
        this.invoke(object);
    }
}
