// Stand-in for the chart library's GL series drawable (not served by any registry).
package com.rentavan.charts;

abstract class SeriesGLDrawable<T extends Series<?>> {

    final T series;
    final float[] metrics = new float[4];
    Object drawTag;
    DataAdapter<?, ?> drawData;

    SeriesGLDrawable(T series) {
        this.series = series;
    }

    abstract void render(RenderContext frame, SChartGLDrawer renderer);
}
