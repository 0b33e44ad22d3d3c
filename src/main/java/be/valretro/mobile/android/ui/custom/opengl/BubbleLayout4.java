/*
 * Lays out four bells: consumption at the top, solar at lower right and alwaysOn at lower left, as
 * in the three-bell layout, plus gasOrWater placed against consumption's upper left. It treats y
 * as spanning -1 to 1 and x as spanning -aspectRatio to aspectRatio. gasOrWater is placed after
 * the others because it reads consumption's just-updated target position.
 */
package be.valretro.mobile.android.ui.custom.opengl;

public class BubbleLayout4 extends BubbleLayout {

    private final BellDrawable consumption, solar, alwaysOn, gasOrWater;

    public BubbleLayout4(BellDrawable consumption, BellDrawable solar, BellDrawable alwaysOn, BellDrawable gasOrWater) {
        this.consumption = consumption;
        this.solar = solar;
        this.alwaysOn = alwaysOn;
        this.gasOrWater = gasOrWater;
    }

    @Override
    public void layout(float aspectRatio, Vector3f viewDistanceAtPinZ) {
        float maxVerticalSize = 2.0f;
        float r0 = 0.9f;
        // The larger lower bell sets the top margin, so consumption clears whichever of solar and
        // alwaysOn is taller.
        float s0 = Math.max(solar.destScale.y, alwaysOn.destScale.y) + consumption.destScale.y;
        float dy0 = (maxVerticalSize - s0 * 2.0f * r0) / 2.0f;
        float pos0y = 1.0f - (dy0 + consumption.destScale.y);
        if (Math.abs(pos0y - consumption.destPosition.y) > 0.001) {
            consumption.destPosition.set(consumption.destPosition.x, pos0y, consumption.destPosition.z);
        }

        float r1 = 0.9f;
        float s1 = solar.destScale.y + consumption.destScale.y;
        float dy1 = (maxVerticalSize - s1 * 2.0f * r1) / 2.0f;
        float r2 = 0.9f;
        float s2 = solar.destScale.x + alwaysOn.destScale.x;
        float dx12 = (2.0f * aspectRatio - s2 * 2.0f * r2) / 2.0f;
        float pos1x = aspectRatio - (dx12 + solar.destScale.x);
        float pos1y = dy1 + solar.destScale.y - 1.0f;
        float pos2x = -aspectRatio + (dx12 + alwaysOn.destScale.x);
        float pos2y = pos1y;
        // As with consumption's y, the lower pair moves only when solar's target y changes by more
        // than 0.001, so x is recomputed only together with that change.
        if (Math.abs(pos1y - solar.destPosition.y) > 0.0010000000474974513) {
            solar.destPosition.set(pos1x, pos1y, solar.destPosition.z);
            alwaysOn.destPosition.set(pos2x, pos2y, alwaysOn.destPosition.z);
        }

        float dx3 = 0.0f;
        // c widens the clamps as viewDistanceAtPinZ.z grows past 0.15 and is 0 at or below it;
        // tan(32.5°) is about 0.637, so z = 1.15 gives c ≈ 0.637.
        float c = Math.max(0.0f, (float) Math.tan(Math.toRadians(32.5)) * (viewDistanceAtPinZ.z - 0.15f));
        // Places the bell one summed radius left of consumption, but never left of -0.25 - c.
        // Example: consumption at x 0 with scale 0.4, gasOrWater scale 0.2 and c 0 give max(-0.25,
        // -0.6) = -0.25.
        float pos3x = Math.max(-0.25f - c, consumption.destPosition.x - gasOrWater.destScale.x - consumption.destScale.x - dx3);
        // It sits its own radius plus 0.1 above consumption, capped at 0.4 + c; consumption at y
        // 0.3 gives min(0.4, 0.6) = 0.4.
        float pos3y = Math.min(0.4f + c, consumption.destPosition.y + gasOrWater.destScale.y + 0.1f);
        // Unlike the other bells, this target is written on every call without a change threshold.
        gasOrWater.destPosition.set(pos3x, pos3y, gasOrWater.destPosition.z);
    }
}
