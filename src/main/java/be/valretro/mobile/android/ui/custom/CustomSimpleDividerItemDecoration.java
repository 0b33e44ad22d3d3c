/*
 * RecyclerView decoration that draws the line_divider drawable under each child currently laid
 * out, spanning the list width inside its padding.
 */
package be.valretro.mobile.android.ui.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import be.valretro.mobile.android.R;

public class CustomSimpleDividerItemDecoration extends RecyclerView.ItemDecoration {
    private Drawable mDivider;

    public CustomSimpleDividerItemDecoration(Context context) {
        // Context.getDrawable needs API level 21 or later.
        mDivider = context.getDrawable(R.drawable.line_divider);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();

        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);

            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            // The line starts below the child's bottom margin and is as tall as the drawable's
            // intrinsic height.
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + mDivider.getIntrinsicHeight();

            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(c);
        }
    }
}
