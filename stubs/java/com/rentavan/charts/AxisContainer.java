// Stand-in for the chart library's axis container (not served by any registry): the view over the plot area that would hold axis labels; none are drawn here.
package com.rentavan.charts;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.FrameLayout;

class AxisContainer extends FrameLayout {

    AxisContainer(Context context) {
        super(context);
    }

    View getView() {
        return this;
    }

    void applyStyle(Paint paint) {
    }

    void refresh() {
        invalidate();
    }

    void clear() {
        removeAllViews();
    }

    void update() {
        requestLayout();
    }

    void updateLabels() {
        invalidate();
    }
}
