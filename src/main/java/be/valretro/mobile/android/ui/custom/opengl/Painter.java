/*
 * A callback that draws onto a given Android Canvas.
 */
package be.valretro.mobile.android.ui.custom.opengl;

import android.graphics.Canvas;

public interface Painter {

    void paint(Canvas canvas);

}
