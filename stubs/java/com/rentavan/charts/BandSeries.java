// Stand-in for the chart library's band series (not served by any registry): only its type; the app draws no bands.
package com.rentavan.charts;

abstract class BandSeries extends CartesianSeries<BandSeriesStyle> {
}
