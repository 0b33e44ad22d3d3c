// Stand-in for the chart library's crosshair overlay (not served by any registry): never shown here, as no gesture starts it.
package com.rentavan.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

class Crosshair extends View {

    Crosshair(Context context) {
        super(context);
    }

    void requestRefresh() {
        invalidate();
    }

    void resetLayout() {
        forceLayout();
    }

    void draw(Canvas canvas, Rect plotBounds) {
    }
}
