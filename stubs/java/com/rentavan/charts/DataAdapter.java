// Stand-in for the chart library's data adapter (not served by any registry): holds a series' data; an update redraws the chart.
package com.rentavan.charts;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class DataAdapter<Tx, Ty> {

    private final List<Data<Tx, Ty>> items = new ArrayList<>();
    DataPoint[] points = new DataPoint[0];
    Series<?> series;

    public boolean addAll(Collection<? extends Data<Tx, Ty>> data) {
        return items.addAll(data);
    }

    public void clear() {
        items.clear();
    }

    int size() {
        return points.length;
    }

    protected void fireUpdateHandler() {
        points = new DataPoint[items.size()];
        for (int i = 0; i < points.length; i++) {
            points[i] = new DataPoint(items.get(i).getX(), items.get(i).getY());
        }
        if (series != null && series.chart != null) {
            series.chart.container.requestChartLayout();
        }
    }
}
