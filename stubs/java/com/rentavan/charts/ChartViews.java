// Stand-in for the chart library's chart view factory (not served by any registry).
package com.rentavan.charts;

import android.content.Context;

class ChartViews extends ViewHelper {

    static AxisContainer createAxisContainer(Context context, BaseChart chart) {
        return new AxisContainer(context);
    }
}
