/*
 * Hands each emitted List to the ExpertModeFragment given at construction; that reference is its
 * only state.
 */
package be.valretro.mobile.android.ui.fragment.settings;

import java.util.List;

import rx.functions.Action1;

final class ExpertModeListAction implements Action1 {
    private final Object fragment;

    /**
     * The raw List cast checks no element type, so this line cannot catch a list holding the wrong
     * kind of element.
     */
    private final void invoke(Object object) {
        ((ExpertModeFragment)this.fragment)._lambda$_be_valretro_mobile_android_ui_fragment_settings_ExpertModeFragment_lambda$1((List)object);
    }

    public ExpertModeListAction(Object object) {
        this.fragment = object;
    }

    @Override
    public final void call(Object object) {
        this.invoke(object);
    }
}
