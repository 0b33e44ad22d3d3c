/*
 * Row view with a label, an icon and a SwitchCompat, where a tap anywhere on the row toggles the
 * switch through setChecked. When both checked and unchecked icon resources are given, setChecked
 * also swaps the icon to match the state; a change listener goes on the inner switch.
 */
package be.valretro.mobile.android.ui.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.SwitchCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import be.valretro.mobile.android.R;

public class CustomSwitchItem extends RelativeLayout {
    private TextView mLabel;
    private SwitchCompat mSwitch;
    private int mCheckedResource;
    private int mUnCheckedResource;
    private ImageView mIcon;

    public CustomSwitchItem(Context context) {
        super(context);
        this.init(context);
    }

    public CustomSwitchItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.init(context);

        // Indices 0 icon, 1 label, 2 checked icon, 3 unchecked icon; -1 marks an attribute that is
        // absent.
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CustomSwitchItem, 0, 0);
        try {
            mLabel.setText(a.getString(1));
            mCheckedResource = a.getResourceId(2, -1);
            mUnCheckedResource = a.getResourceId(3, -1);

            // A fixed icon takes precedence here, but if both state icons are also given, the
            // first setChecked call replaces it.
            if (a.getResourceId(0, -1) != -1)
                mIcon.setImageResource(a.getResourceId(0, -1));
            else
                setCheckedResource();
        } finally {
            a.recycle();
        }
    }

    private void init(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.custom_switch_item, this, true);

        mLabel = (TextView) findViewById(R.id.custom_switch_label);
        mIcon = (ImageView) findViewById(R.id.custom_switch_icon);
        mSwitch = (SwitchCompat) findViewById(R.id.custom_switch_switch);

        // Going through setChecked keeps the icon in step with the switch on each row tap.
        setOnClickListener(view -> setChecked(!isChecked()));
    }

    private void setCheckedResource() {
        // Nothing changes unless both state icons are set; the swap happens only through
        // setChecked, not when the inner switch changes some other way.
        if (mCheckedResource != -1 && mUnCheckedResource != -1) {
            if (mSwitch.isChecked())
                mIcon.setImageResource(mCheckedResource);
            else
                mIcon.setImageResource(mUnCheckedResource);
        }
    }

    public boolean isChecked() {
        return mSwitch.isChecked();
    }

    public void setChecked(boolean checked) {
        mSwitch.setChecked(checked);
        setCheckedResource();
    }

    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        // The listener is attached to the inner switch, so it is called for changes made by row
        // taps and by setChecked.
        mSwitch.setOnCheckedChangeListener(listener);
    }
}
