/*
 * Centres a single bubble by setting its target x and y to 0 and keeping its target z; both
 * arguments are unused.
 */
package be.valretro.mobile.android.ui.custom.opengl;

public class BubbleLayout1 extends BubbleLayout {

    private final BellDrawable bubble;

    public BubbleLayout1(BellDrawable bubble) {
        this.bubble = bubble;
    }

    @Override
    public void layout(float aspectRatio, Vector3f viewDistanceAtPinZ) {
        bubble.destPosition.set(0, 0, bubble.destPosition.z);
    }
}
