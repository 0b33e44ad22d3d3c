// Stand-in for the chart library's chart view (not served by any registry): hosts the chart, as inflated from layouts.
package com.rentavan.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ChartView extends FrameLayout {

    private final BaseChart chart = new BaseChart(this);

    public ChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShinobiChart getShinobiChart() {
        return chart;
    }

    public void onPause() {
    }

    public void onResume() {
    }
}
