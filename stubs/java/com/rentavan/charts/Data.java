// Stand-in for the chart library's data point interface (not served by any registry).
package com.rentavan.charts;

public interface Data<Tx, Ty> {

    Tx getX();
    Ty getY();
}
