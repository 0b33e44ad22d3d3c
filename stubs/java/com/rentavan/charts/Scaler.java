// Stand-in for the chart library's scaling helpers (not served by any registry).
package com.rentavan.charts;

import android.graphics.Rect;
import android.view.View;

final class Scaler {

    static int apply(float scale, int pixel, float offset) {
        return pixel + Math.round(offset * scale);
    }

    static int toPixels(float density, float value) {
        return Math.round(value * density);
    }

    static void layoutInRect(View view, Rect rect) {
        view.layout(rect.left, rect.top, rect.right, rect.bottom);
    }
}
