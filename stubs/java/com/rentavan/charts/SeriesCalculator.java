// Stand-in for the chart library's series calculator (not served by any registry).
package com.rentavan.charts;

import java.util.List;

abstract class SeriesCalculator {

    final boolean stackable;
    final CartesianSeries<?> series;

    SeriesCalculator(boolean stackable, CartesianSeries<?> series) {
        this.stackable = stackable;
        this.series = series;
    }

    void recalculate() {
    }

    void updatePoints() {
    }

    void computeLayout(List<CartesianSeries<?>> allSeries) {
    }

    void extendRange(List<CartesianSeries<?>> allSeries, StackIterator.Entry entry, NumberRange plotRange) {
    }
}
