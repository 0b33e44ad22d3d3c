// Stand-in for the chart library's number axis (not served by any registry).
package com.rentavan.charts;

public class NumberAxis extends Axis<Double, Double> {
}
