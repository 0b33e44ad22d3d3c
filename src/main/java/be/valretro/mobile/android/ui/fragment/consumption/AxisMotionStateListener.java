/*
 * Stateless chart listener that routes each axis motion state change, with its Axis, to a static
 * DrawShinobiGraph method. Because it has no fields, one instance can be shared.
 */
package be.valretro.mobile.android.ui.fragment.consumption;

import com.rentavan.charts.Axis;
import com.rentavan.charts.ShinobiChart;

final class AxisMotionStateListener implements ShinobiChart.OnAxisMotionStateChangeListener {
    private final void invoke(Axis axis) {
        DrawShinobiGraph._lambda$_be_valretro_mobile_android_ui_fragment_consumption_DrawShinobiGraph_lambda$2(axis);
    }

    public AxisMotionStateListener() {}

    @Override
    public final void onAxisMotionStateChange(Axis axis) {
        invoke(axis);
    }
}
