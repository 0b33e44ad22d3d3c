// Stand-in for the chart library's render frame (not served by any registry).
package com.rentavan.charts;

import android.util.DisplayMetrics;

interface RenderContext {

    DisplayMetrics getDisplayMetrics();
}
