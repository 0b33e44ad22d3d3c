/*
 * Lays out five bells: consumption at the top, solar at lower right and alwaysOn at lower left, as
 * in the three-bell layout, with gas against consumption's upper left and water against solar's
 * lower right. It treats y as spanning -1 to 1 and x as spanning -aspectRatio to aspectRatio. gas
 * and water come last because they read the targets just set for consumption and solar.
 */
package be.valretro.mobile.android.ui.custom.opengl;

public class BubbleLayout5 extends BubbleLayout {

    public final BellDrawable consumption, solar, alwaysOn, gas, water;

    public BubbleLayout5(BellDrawable consumption, BellDrawable solar, BellDrawable alwaysOn, BellDrawable gas, BellDrawable water) {
        this.consumption = consumption;
        this.solar = solar;
        this.alwaysOn = alwaysOn;
        this.gas = gas;
        this.water = water;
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
        // The lower pair moves only when solar's target y changes by more than 0.001, so a change
        // in x alone does not move them.
        if (Math.abs(pos1y - solar.destPosition.y) > 0.001) {
            solar.destPosition.set(pos1x, pos1y, solar.destPosition.z);
            alwaysOn.destPosition.set(pos2x, pos2y, alwaysOn.destPosition.z);
        }

        float dx3 = 0.0f;
        // c widens all four clamps once viewDistanceAtPinZ.z exceeds 0.15 and is 0 otherwise;
        // tan(32.5°) is about 0.637, so z = 1.15 gives c ≈ 0.637.
        float c = Math.max(0.0f, (float) Math.tan(Math.toRadians(32.5)) * (viewDistanceAtPinZ.z - 0.15f));
        // Gas sits one summed radius left of consumption and its own radius plus 0.1 above it,
        // held within -0.25 - c and 0.4 + c.
        float pos3x = Math.max(-0.25f - c, consumption.destPosition.x - gas.destScale.x - consumption.destScale.x - dx3);
        float pos3y = Math.min(0.4f + c, consumption.destPosition.y + gas.destScale.y + 0.1f);

        float dx4 = 0.0f;
        // Water mirrors gas around solar: one summed radius right and its radius plus 0.1 below.
        // Example: solar at (0.15, -0.5) with scale 0.3, water scale 0.2 and c 0 give x =
        // min(0.25, 0.65) = 0.25 and y = max(-0.4, -0.8) = -0.4.
        float pos4x = Math.min(0.25f + c, solar.destPosition.x + water.destScale.x + solar.destScale.x + dx4);
        float pos4y = Math.max(-0.4f - c, solar.destPosition.y - water.destScale.y - 0.1f);
        // Both targets are written on every call, without the 0.001 threshold used for the other
        // bells.
        gas.destPosition.set(pos3x, pos3y, gas.destPosition.z);
        water.destPosition.set(pos4x, pos4y, water.destPosition.z);
    }
}
