// Stand-in for the chart library's candlestick series (not served by any registry): only its type; the app draws no candlesticks.
package com.rentavan.charts;

abstract class CandlestickSeries extends CartesianSeries<CandlestickSeriesStyle> {

    abstract float barWidth();
}
