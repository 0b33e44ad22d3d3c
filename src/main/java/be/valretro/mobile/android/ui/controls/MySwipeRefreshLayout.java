/*
 * SwipeRefreshLayout that holds back refresh state requests until the first measure pass and then
 * applies them.
 */
package be.valretro.mobile.android.ui.controls;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

/*
    Defers setRefreshing until the layout has been measured once
 */
public class MySwipeRefreshLayout extends SwipeRefreshLayout {
    private boolean mMeasured = false;
    /**
     * Only the last value requested before the first measure is kept.
     */
    private boolean mPreMeasureRefreshing = false;

    public MySwipeRefreshLayout(Context context) {
        super(context);
    }

    public MySwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int width, int height) {
        super.onMeasure(width, height);
        if (!mMeasured) {
            // The flag must be set before the call below, or setRefreshing would just store the
            // value again and it would never reach the base class.
            mMeasured = true;
            setRefreshing(mPreMeasureRefreshing);
        }
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        if (mMeasured) {
            super.setRefreshing(refreshing);
        } else {
            mPreMeasureRefreshing = refreshing;
        }
    }
}
