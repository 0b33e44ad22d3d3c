/*
 * Lays out three bells: consumption at the top, keeping its own target x, with solar at lower
 * right and alwaysOn at lower left on a shared y. It treats y as spanning -1 to 1 and x as
 * spanning -aspectRatio to aspectRatio, with margins found from 90% of summed diameters.
 */
package be.valretro.mobile.android.ui.custom.opengl;

public class BubbleLayout3 extends BubbleLayout {

    private final BellDrawable consumption, solar, alwaysOn;

    public BubbleLayout3(BellDrawable consumption, BellDrawable solar, BellDrawable alwaysOn) {
        this.consumption = consumption;
        this.solar = solar;
        this.alwaysOn = alwaysOn;
    }

    @Override
    public void layout(float aspectRatio, Vector3f viewDistanceAtPinZ) {
        float maxVerticalSize = 2.0f;
        float r0 = 0.9f;
        // The top margin uses the larger of the two lower bells, so the taller one decides how far
        // consumption sits from the top.
        float s0 = Math.max(solar.destScale.y, alwaysOn.destScale.y) + consumption.destScale.y;
        float dy0 = (maxVerticalSize - s0 * 2.0f * r0) / 2.0f;
        float pos0y = 1.0f - (dy0 + consumption.destScale.y);
        if (Math.abs(pos0y - consumption.destPosition.y) > 0.001f) {
            // Only y changes, and only when it moves by more than 0.001.
            consumption.destPosition.set(consumption.destPosition.x, pos0y, consumption.destPosition.z);
        }
        float r1 = 0.9f;
        float s1 = solar.destScale.y + consumption.destScale.y;
        float dy1 = (maxVerticalSize - s1 * 2.0f * r1) / 2.0f;
        float r2 = 0.9f;
        float s2 = solar.destScale.x + alwaysOn.destScale.x;
        // The lower centres end up 0.8 of their summed x scales apart. Example: aspectRatio 0.6,
        // solar 0.3, alwaysOn 0.2 gives dx12 0.15, solar x 0.15 and alwaysOn x -0.25.
        float dx12 = (2.0f * aspectRatio - s2 * 2.0f * r2) / 2.0f;
        float pos1x = aspectRatio - (dx12 + solar.destScale.x);
        float pos1y = dy1 + solar.destScale.y - 1.0f;
        float pos2x = -aspectRatio + (dx12 + alwaysOn.destScale.x);
        float pos2y = pos1y;
        // Both lower bells, including their x, are updated only when solar's target y moves by
        // more than 0.001.
        if (Math.abs(pos1y - solar.destPosition.y) > 0.001f) {
            solar.destPosition.set(pos1x, pos1y, solar.destPosition.z);
            alwaysOn.destPosition.set(pos2x, pos2y, alwaysOn.destPosition.z);
        }
    }
}
