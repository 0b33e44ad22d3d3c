// Stand-in for the chart library's default animation curve (not served by any registry): linear.
package com.rentavan.charts;

class DefaultCurve extends CurveFunction {

    @Override
    double evaluate(double t) {
        return t;
    }
}
