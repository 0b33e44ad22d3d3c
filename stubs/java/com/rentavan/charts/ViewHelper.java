// Stand-in for the chart library's view helper (not served by any registry).
package com.rentavan.charts;

import android.graphics.drawable.Drawable;
import android.view.View;

class ViewHelper {

    static void setBackground(View view, Drawable background) {
        view.setBackground(background);
    }
}
