// Stand-in for the chart library's date axis (not served by any registry).
package com.rentavan.charts;

import java.util.Date;

public class DateTimeAxis extends Axis<Date, DateFrequency> {
}
