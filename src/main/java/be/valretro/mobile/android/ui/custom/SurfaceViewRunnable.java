package be.valretro.mobile.android.ui.custom;

/**
 * Runs the held ValretroGLSurfaceView's callback; any other target makes run throw
 * ClassCastException.
 */
final class SurfaceViewRunnable implements Runnable {

    private final Object target;

    private final void invoke() {
        ((ValretroGLSurfaceView) target)._lambda$_be_valretro_mobile_android_ui_custom_ValretroGLSurfaceView_lambda$1();
    }

    public SurfaceViewRunnable(Object obj) {
        this.target = obj;
    }

    @Override
    public final void run() {
        this.invoke();
    }
}
