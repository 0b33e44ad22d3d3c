/*
 * Runnable that invokes one fixed no-argument method on the DrawShinobiGraph.UpdateGraphTask it
 * wraps. The task is stored as Object and cast at each run.
 */
package be.valretro.mobile.android.ui.fragment.consumption;

final class UpdateGraphTaskRunnable implements Runnable {
    private final Object task;

    private final void invoke() {
        ((DrawShinobiGraph.UpdateGraphTask) task)._lambda$_be_valretro_mobile_android_ui_fragment_consumption_DrawShinobiGraph$UpdateGraphTask_lambda$1();
    }

    public UpdateGraphTaskRunnable(Object task) {
        this.task = task;
    }

    @Override
    public final void run() {
        invoke();
    }
}
