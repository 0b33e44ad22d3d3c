/*
 * Stateless singleton layout whose layout call leaves every bell position unchanged.
 */
package be.valretro.mobile.android.ui.custom.opengl;

public class BubbleLayoutEmpty extends BubbleLayout {

    public static final BubbleLayoutEmpty INSTANCE = new BubbleLayoutEmpty();

    private BubbleLayoutEmpty() {

    }

    @Override
    public void layout(float viewBoxX, Vector3f eye) {
    }
}
