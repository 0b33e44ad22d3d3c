// Stand-in for the chart library's date frequency, the tick step type of a DateTimeAxis (not served by any registry).
package com.rentavan.charts;

public class DateFrequency {
}
