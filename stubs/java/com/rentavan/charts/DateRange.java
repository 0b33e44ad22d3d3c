// Stand-in for the chart library's date range (not served by any registry).
package com.rentavan.charts;

import java.util.Date;

public class DateRange extends Range<Date> {

    public DateRange(Date minimum, Date maximum) {
        set(minimum.getTime(), maximum.getTime());
    }

    @Override
    public Date getMinimum() {
        return new Date((long) minimum);
    }

    @Override
    public Date getMaximum() {
        return new Date((long) maximum);
    }
}
