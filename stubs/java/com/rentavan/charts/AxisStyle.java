// Stand-in for the chart library's axis style (not served by any registry).
package com.rentavan.charts;

public class AxisStyle {

    GridlineStyle gridlineStyle = new GridlineStyle();
    private final TickStyle tickStyle = new TickStyle();

    public void setGridlineStyle(GridlineStyle gridlineStyle) {
        this.gridlineStyle = gridlineStyle;
    }

    public TickStyle getTickStyle() {
        return tickStyle;
    }
}
