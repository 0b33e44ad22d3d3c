// Stand-in for the chart library's chart point (not served by any registry).
package com.rentavan.charts;

class ChartPoint {

    double x;
    double y;
}
