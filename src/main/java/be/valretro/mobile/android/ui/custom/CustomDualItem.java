/*
 * Builds a menu row from the custom_dual_item layout with an icon, a label, a sublabel and a
 * trailing image. init must run before the XML attributes are applied because it binds the child
 * views they write to. The sublabel field is public, so callers may change it directly as well as
 * through setSubLabel. Unlike the checkbox row, its visibility is never toggled here.
 */
package be.valretro.mobile.android.ui.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import be.valretro.mobile.android.R;
import be.valretro.mobile.android.helper.UIHelper;

/**
 * Class for dual menu item
 */
public class CustomDualItem extends LinearLayout {
    private ImageView mIcon;
    private TextView mLabel;
    public TextView mSubLabel;
    private ImageView mNext;

    public CustomDualItem(Context context) {
        super(context);
        init(context);
    }

    public CustomDualItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
        // Indices follow the CustomDualItem styleable: 1 is the label, 0 the icon resource id (0
        // when absent), and 2 the sublabel.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CustomDualItem, 0, 0);
        try {
            mLabel.setText(typedArray.getString(1));
            mIcon.setImageResource(typedArray.getResourceId(0, 0));
            mSubLabel.setText(typedArray.getString(2));
        } finally {
            typedArray.recycle();
        }
    }

    private void init(Context context) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.custom_dual_item, this, true);

        mLabel = this.findViewById(R.id.custom_dual_label);
        mSubLabel = this.findViewById(R.id.custom_dual_sublabel);
        mIcon = this.findViewById(R.id.custom_dual_icon);
        mNext = this.findViewById(R.id.custom_dual_next);
    }

    public void setIcon(int resourceId) {
        mIcon.setImageResource(resourceId);
    }

    public void setLabel(String text) {
        mLabel.setText(text);
    }

    public void setLabelColor(int color) {
        mLabel.setTextColor(color);
    }

    /**
     * The trailing image keeps its inflated state until this is called.
     */
    public void setNextVisible(boolean visible) {
        UIHelper.switchVisibility(mNext, visible);
    }

    public void setSubLabel(String text) {
        mSubLabel.setText(text);
    }
}
