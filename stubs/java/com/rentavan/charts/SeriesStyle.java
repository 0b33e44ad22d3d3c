// Stand-in for the chart library's series style (not served by any registry).
package com.rentavan.charts;

public abstract class SeriesStyle {

    public enum FillStyle { NONE, FLAT, GRADIENT }

    FillStyle fillStyle = FillStyle.NONE;

    public void setFillStyle(FillStyle fillStyle) {
        this.fillStyle = fillStyle;
    }

    FillStyle getFillStyle() {
        return fillStyle;
    }
}
