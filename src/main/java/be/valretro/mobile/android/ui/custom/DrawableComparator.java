package be.valretro.mobile.android.ui.custom;

import be.valretro.mobile.android.ui.custom.opengl.AbstractDrawable;

import java.util.Comparator;

/**
 * Orders AbstractDrawables by ValretroGLRenderer's static rule; comparing objects of any other type
 * throws ClassCastException.
 */
final class DrawableComparator implements Comparator {

    private final int invoke(Object object, Object object2) {
        return ValretroGLRenderer._lambda$_be_valretro_mobile_android_ui_custom_ValretroGLRenderer_lambda$1((AbstractDrawable)object, (AbstractDrawable)object2);
    }

    public DrawableComparator() {
    }

    @Override
    public final int compare(Object object, Object object2) {
        return this.invoke(object, object2);
    }
}
