/*
 * Binds a ValretroGLRenderer and a String into an rx Action1, so each emitted GraphDetailTotals
 * reaches the renderer paired with that String.
 */
package be.valretro.mobile.android.ui.custom;

import be.valretro.mobile.android.model.GraphDetailTotals;

import rx.functions.Action1;

final class RendererGraphTotalsAction implements Action1 {

    private final Object label;
    private final Object renderer;

    private final void invoke(Object object) {
        ((ValretroGLRenderer)this.renderer)._lambda$_be_valretro_mobile_android_ui_custom_ValretroGLRenderer_lambda$2((String)this.label, (GraphDetailTotals)object);
    }

    /**
     * The renderer comes first and the label second, the reverse of the field order; swapping them
     * makes call throw ClassCastException.
     */
    public RendererGraphTotalsAction(Object object, Object object2) {
        this.renderer = object;
        this.label = object2;
    }

    @Override
    public final void call(Object object) {
        this.invoke(object);
    }
}
