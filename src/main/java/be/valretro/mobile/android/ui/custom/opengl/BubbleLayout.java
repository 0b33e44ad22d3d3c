package be.valretro.mobile.android.ui.custom.opengl;

import java.util.List;

/**
 * Places the bubbles by setting their dest positions once per frame.
 */
public abstract class BubbleLayout {

    public abstract void layout(float aspectRatio, Vector3f viewDistanceAtPinZ);

    /**
     * Picks the layout by count; the bubbles come in the renderer's order (consumption, solar, ...).
     */
    public static BubbleLayout forBubbles(List<BellDrawable> b) {
        switch (b.size()) {
            case 1:
                return new BubbleLayout1(b.get(0));
            case 2:
                return new BubbleLayout2(b.get(0), b.get(1));
            case 3:
                return new BubbleLayout3(b.get(0), b.get(1), b.get(2));
            case 4:
                return new BubbleLayout4(b.get(0), b.get(1), b.get(2), b.get(3));
            case 5:
                return new BubbleLayout5(b.get(0), b.get(1), b.get(2), b.get(3), b.get(4));
            default:
                return new BubbleLayout6(b.get(0), b.get(1), b.get(2), b.get(3), b.get(4), b.get(5));
        }
    }
}
