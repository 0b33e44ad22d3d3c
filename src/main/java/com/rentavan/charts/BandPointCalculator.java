/*
 * Turns each band data point's "High" and "Low" values into flat coordinate buffers on the series'
 * BandSeriesRenderer, and counts how often the two lines cross. recalculate resets the renderer's
 * counters and sizes its buffers to the point count. It then sends every point through
 * fillBandPoint into the full line buffers, and also into either the selected or the unselected
 * point buffers. As it goes, it tracks whether high is at or above low, so fillMode ends up
 * holding the number of crossings.
 */
package com.rentavan.charts;

class BandPointCalculator extends SeriesCalculator {
    // ============================================================================================
    // Constructor(s).
    // ============================================================================================
    BandPointCalculator(BandSeries series) {
        super(false, series);
    }

    // ============================================================================================
    // Method(s) - package.
    // ============================================================================================
    @Override
    void recalculate() {
        BandSeriesRenderer renderer = (BandSeriesRenderer) (this.series.renderer);
        renderer.fillMode = 0;
        renderer.selectedPointCount = 0;
        renderer.pointCount = 0;
        // Buffers must be sized before the loop, since fillBandPoint writes by index without
        // growing them.
        renderer.ensureCapacity(this.series.dataStore.points.length);
        // Calculate the position and values for each point, fill in the buffers for
        // both the unselected and selected points.
        boolean polPlus = true;
        for (int px = 0; px < this.series.dataStore.points.length; ++px) {
            DataPoint dataPoint = this.series.dataStore.points[px];
            // Line buffers are indexed by px, so they keep every point in data order; the point
            // buffers below are packed by their own counts. For example, if only px 1 is selected,
            // px 0 and px 2 land in unselected slots 0 and 1.
            this.fillBandPoint(px, dataPoint, renderer.highLinePoints,
                    renderer.lowLinePoints, renderer);
            if (!dataPoint.selected) {
                this.fillBandPoint(renderer.pointCount, dataPoint, renderer.highPointCoords,
                        renderer.lowPointCoords, renderer);
                renderer.pointCount++;
            } else {
                this.fillBandPoint(renderer.selectedPointCount, dataPoint,
                        renderer.selectedHighPointCoords, renderer.selectedLowPointCoords, renderer);
                renderer.selectedPointCount++;
            }

            int ppx = px * 2;
            // For HORIZONTAL the value sits at 2*px+1 and for VERTICAL at 2*px, so this reads the
            // high and low values, not x.
            int index = offsetForOrientation(ppx);
            if (ppx > 0) {
                // Each change of sign between neighbouring points adds one: high minus low of
                // +,+,-,+ gives fillMode 2.
                if (renderer.highLinePoints[index] >= renderer.lowLinePoints[index]) {
                    if (!polPlus) {
                        ++renderer.fillMode;
                        polPlus = true;
                    }
                } else {
                    if (polPlus) {
                        ++renderer.fillMode;
                        polPlus = false;
                    }
                }
            } else {
                // The first point only seeds the polarity; it cannot count as a crossing.
                polPlus = (renderer.highLinePoints[index] >= renderer.lowLinePoints[index]);
            }
        }
    }

    // ============================================================================================
    // Method(s) - private.
    // ============================================================================================
    private void fillBandPoint(int index, DataPoint dataPoint, float[] highCoords,
            float[] lowCoords, BandSeriesRenderer renderer) {
        // Each point takes two floats; x goes first unless the orientation is VERTICAL, where the
        // order is swapped.
        index *= 2;
        if (this.series.orientation != Series.Orientation.VERTICAL) {
            highCoords[index] = (float) dataPoint.x;
            highCoords[index + 1] = dataPoint.values.get("High").floatValue();

            lowCoords[index] = (float) dataPoint.x;
            lowCoords[index + 1] = dataPoint.values.get("Low").floatValue();

            dataPoint.centerX = (dataPoint.x);
            // The centre is the band midpoint: low 2 and high 6 give 4.
            dataPoint.centerY = (dataPoint.values.get("Low").floatValue() + dataPoint.values.get("High").doubleValue()) / 2.0;
        } else {
            highCoords[index + 1] = (float) dataPoint.x;
            highCoords[index] = dataPoint.values.get("High").floatValue();

            lowCoords[index + 1] = (float) dataPoint.x;
            lowCoords[index] = dataPoint.values.get("Low").floatValue();

            dataPoint.centerX = (dataPoint.values.get("Low").floatValue() + dataPoint.values.get("High").doubleValue()) / 2.0;
            dataPoint.centerY = (dataPoint.x);
        }
    }

    private int offsetForOrientation(int index) {
        return (this.series.orientation == Series.Orientation.HORIZONTAL) ? index + 1 : index;
    }
}
