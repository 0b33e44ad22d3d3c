/*
 * Places two bells diagonally, treating y as spanning -1 to 1 and x as spanning -aspectRatio to
 * aspectRatio: the first sits up and left, the second down and right, mirrored in x.
 */
package be.valretro.mobile.android.ui.custom.opengl;

public class BubbleLayout2 extends BubbleLayout {

    private final BellDrawable bubble1, bubble2;

    public BubbleLayout2(BellDrawable bubble1, BellDrawable bubble2) {
        this.bubble1 = bubble1;
        this.bubble2 = bubble2;
    }

    @Override
    public void layout(float aspectRatio, Vector3f viewDistanceAtPinZ) {
        float maxVerticalSize = 2.0f;
        float r1 = 0.9f;
        float s1 = bubble1.destScale.y + bubble2.destScale.y;
        // dy is the vertical margin left after 90% of the summed diameters. Example: scales 0.4
        // and 0.3 give dy = (2 - 1.26)/2 = 0.37, pos1y = 0.23 and pos2y = -0.33.
        float dy = (maxVerticalSize - s1 * 2.0f * r1) / 2.0f;
        float r2 = 0.9f;
        float s2 = bubble2.destScale.x + 0.0f;
        // Only bubble2's width enters here, so both x positions come out as ±0.9 times bubble2's x
        // scale; with a scale of 0.3 that is ±0.27.
        float dx = (2.0f * aspectRatio - s2 * 2.0f * r2) / 2.0f;
        float pos1x = -(aspectRatio - dx);
        float pos1y = 1.0f - (dy + bubble1.destScale.y);
        float pos2x = aspectRatio - dx;
        float pos2y = dy + bubble2.destScale.y - 1.0f;
        bubble1.destPosition.set(pos1x, pos1y, bubble1.destPosition.z);
        // bubble1 is set on every call, but bubble2 only when its target y moves by more than
        // 0.001.
        if (Math.abs(pos2y - bubble2.destPosition.y) > 0.001f) {
            bubble2.destPosition.set(pos2x, pos2y, bubble2.destPosition.z);
        }
    }
}
