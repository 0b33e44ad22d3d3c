/*
 * Builds a menu row from the custom_checkbox_item layout: a label, an optional sublabel, a
 * checkbox and a trailing image. Both constructors run init first, so the child views exist before
 * any XML attributes are applied. The sublabel starts hidden and is shown only by a non-null
 * attribute or a non-empty setSubLabel argument. Callers read and set the checked state and attach
 * a click listener to the checkbox itself, not to the whole row.
 */
package be.valretro.mobile.android.ui.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import be.valretro.mobile.android.R;
import be.valretro.mobile.android.helper.UIHelper;

/**
 * Class for checkbox menu item
 */
public class CustomCheckboxItem extends LinearLayout {

    private TextView mLabel;
    private CheckBox mCheckbox;
    private TextView mSubLabel;
    private ImageView mNext;

    public CustomCheckboxItem(Context context) {
        super(context);
        init(context);
    }

    public CustomCheckboxItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
        // Attributes are read by index within the CustomCheckboxItem styleable: 0 is the label, 1
        // the sublabel, and 2 a boolean for the trailing image that defaults to true when absent.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CustomCheckboxItem, 0, 0);
        try {
            mLabel.setText(typedArray.getString(0));
            UIHelper.switchVisibleToInvisible(mNext, typedArray.getBoolean(2, true));
            // An empty-string attribute still counts as present here, whereas setSubLabel hides
            // the sublabel on empty text.
            UIHelper.switchVisibility(mSubLabel, typedArray.getString(1) != null);
            mSubLabel.setText(typedArray.getString(1));
        } finally {
            typedArray.recycle();
        }
    }

    public void init(Context context) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.custom_checkbox_item, this, true);

        mLabel = findViewById(R.id.custom_checkbox_item_label);
        mCheckbox = findViewById(R.id.custom_checkbox_item_checkbox);
        mSubLabel = findViewById(R.id.custom_checkbox_item_sublabel);
        mNext = findViewById(R.id.custom_next);
        UIHelper.switchVisibility(mSubLabel, false);
    }

    public boolean isChecked() {
        return mCheckbox.isChecked();
    }

    public void setCheckbox(boolean isChecked) {
        mCheckbox.setChecked(isChecked);
    }

    public void setLabel(String label) {
        mLabel.setText(label);
    }

    public void setOnCheckboxClickListener(View.OnClickListener clickListener) {
        mCheckbox.setOnClickListener(clickListener);
    }

    public void setSubLabel(String subLabel) {
        UIHelper.switchVisibility(mSubLabel, subLabel != null ? !subLabel.isEmpty() : false);
        mSubLabel.setText(subLabel);
    }
}
