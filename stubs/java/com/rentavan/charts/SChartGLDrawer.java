// Stand-in for the chart library's GL drawer (not served by any registry): only its calls; this stand-in draws on a Canvas instead.
package com.rentavan.charts;

interface SChartGLDrawer {

    boolean getPerformCalculations();
    void drawLineStrip(float[] points, Object tag, int count, int color, int colorBelowBaseline, float lineWidth,
            float depth, int orientation, float[] metrics);
    void drawDataPoints(float[] points, Object tag, int[] colors, int count, int color, int colorBelowBaseline,
            float radius, float[] radii, float sizeScale, float depth, int orientation, float[] metrics, boolean last);
    void drawBandSeriesFill(float[] highPoints, Object tag, float[] lowPoints, int count, int colorNormal,
            int colorInverted, int orientation, int fillMode, float[] metrics);
    void drawBarColumnFill(float[] points, Object tag, float[] offsets, int count, int color, int colorBelowBaseline,
            int colorGradient, int colorGradientBelowBaseline, float barWidth, float depth, int orientation,
            boolean lineShown, float[] metrics);
    void drawBarColumnLine(float[] points, Object tag, float[] offsets, int count, int color, int colorBelowBaseline,
            boolean lineShown, boolean lineShownBelowBaseline, float barWidth, float lineWidth, float depth,
            int orientation, float[] metrics);
    void drawCandlesticks(float[] points, Object tag, int count, int[] fillColors, int[] gradientColors,
            int outlineColor, int stickColor, boolean drawOutline, boolean drawStick, float barWidth,
            float outlineWidth, float stickWidth, int orientation, float density, float[] metrics);
}
