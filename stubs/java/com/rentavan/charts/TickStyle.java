// Stand-in for the chart library's tick style (not served by any registry).
package com.rentavan.charts;

public class TickStyle {

    boolean majorTicksShown;
    boolean labelsShown;

    public void setMajorTicksShown(boolean shown) {
        majorTicksShown = shown;
    }

    public void setLabelsShown(boolean shown) {
        labelsShown = shown;
    }
}
