// Stand-in for the chart library's stack iterator (not served by any registry): walks the distinct stack values of some series.
package com.rentavan.charts;

import java.util.Iterator;
import java.util.List;
import java.util.TreeSet;

class StackIterator {

    private final Iterator<Double> values;

    StackIterator(List<CartesianSeries<?>> allSeries) {
        TreeSet<Double> set = new TreeSet<>();
        for (CartesianSeries<?> series : allSeries) {
            for (DataPoint point : series.data.points) {
                set.add(stackValue(series, point));
            }
        }
        values = set.iterator();
    }

    private static double stackValue(CartesianSeries<?> series, DataPoint point) {
        return series.orientation != Series.Orientation.HORIZONTAL ? point.y : point.x;
    }

    boolean hasNext() {
        return values.hasNext();
    }

    Entry nextEntry() {
        return new Entry(values.next());
    }

    static class Entry {
        final double value;

        Entry(double value) {
            this.value = value;
        }

        Match find(CartesianSeries<?> series) {
            DataPoint[] points = series.data.points;
            for (int i = 0; i < points.length; i++) {
                if (stackValue(series, points[i]) == value) {
                    return new Match(i);
                }
            }
            return new Match(-1);
        }
    }

    static class Match {
        final int index;

        Match(int index) {
            this.index = index;
        }

        boolean found() {
            return index >= 0;
        }
    }
}
