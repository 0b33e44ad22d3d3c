/*
 * Row view inflated from its own layout with a label, an optional icon and two images marking on
 * and off. setOn and setOff always give the two images opposite selected states, and nothing in
 * the class reads that state back.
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

public class CustomOnOffItem extends LinearLayout {
    private TextView mLabel;
    private ImageView mOn;
    private ImageView mOff;
    private ImageView mIcon;

    public CustomOnOffItem(Context context) {
        super(context);
        this.init(context);
    }

    public CustomOnOffItem(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.init(context);

        // Index 0 is the icon (0 when absent, which hides it) and index 1 the label; recycling in
        // finally frees the array even on error.
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CustomOnOffItem, 0, 0);
        try {
            mLabel.setText(a.getString(1));
            mIcon.setImageResource(a.getResourceId(0, 0));
            UIHelper.switchVisibility(mIcon, a.getResourceId(0, 0) == 0 ? false : true);
        } finally {
            a.recycle();
        }
    }

    private void init(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflation must come before the lookups, because the fields are found in the tree it adds
        // to this layout.
        inflater.inflate(R.layout.custom_controllable_node_onoff, this, true);

        mLabel = (TextView) findViewById(R.id.custom_controllable_node_onff_label);
        mOn = (ImageView) findViewById(R.id.custom_controllable_node_onff_on);
        mOff = (ImageView) findViewById(R.id.custom_controllable_node_onff_off);
        mIcon = (ImageView) findViewById(R.id.custom_icon);
    }

    /**
     * Sets on as selected and off as not; setOff does the reverse.
     */
    public void setOn() {
        mOn.setSelected(true);
        mOff.setSelected(false);
    }

    public void setOff() {
        mOn.setSelected(false);
        mOff.setSelected(true);
    }
}
