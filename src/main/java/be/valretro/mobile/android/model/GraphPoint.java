package be.valretro.mobile.android.model;

import com.rentavan.charts.Data;

import java.util.Date;

/**
 * One chart point for the charts library's Data interface: the date is the x value and the Double
 * the y value, both stored as given.
 */
public class GraphPoint implements Data<Date, Double>
{
    private Date date;
    private Double value;

    public GraphPoint(Date date, Double value)
    {
        this.date = date;
        this.value = value;
    }

    @Override
    public Date getX()
    {
        return date;
    }

    @Override
    public Double getY()
    {
        return value;
    }
}
