// Stand-in for the chart library's axis title view (not served by any registry).
package com.rentavan.charts;

import android.content.Context;
import android.widget.TextView;

class Title extends TextView {

    Title(Context context) {
        super(context);
    }

    interface Position {
        int horizontalExtent();

        int verticalExtent();
    }
}
