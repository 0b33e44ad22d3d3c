/*
 * Compound row of icon, label, text field and postfix, inflated from a layout into this
 * LinearLayout and wired by ButterKnife. XML attributes fill it once; callers then read or write
 * the field text and listen for editor actions.
 */
package be.valretro.mobile.android.ui.controls;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import be.valretro.mobile.android.R;

import butterknife.BindView;
import butterknife.ButterKnife;

public class EditRateControl extends LinearLayout {
    @BindView(R.id.edit_label) TextView label;
    @BindView(R.id.edit_postfix) TextView postfix;
    @BindView(R.id.edit_control) EditText control;
    @BindView(R.id.edit_icon) ImageView icon;

    public EditRateControl(Context context) {
        super(context);
        init(context);
    }

    public EditRateControl(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);

        // Attributes are read by index: 0 icon (falling back to the list price drawable), 1 label,
        // 2 postfix, 3 initial value. This must come after init, since the views are null until
        // bound.
        TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, R.styleable.EditRateControl, 0, 0);
        try {
            this.icon.setImageResource(ta.getResourceId(0, R.drawable.icn_list_price));
            this.label.setText(ta.getString(1));
            this.control.setText(ta.getString(3));
            this.postfix.setText(ta.getString(2));
        } finally {
            ta.recycle();
        }
    }

    private void init(Context context) {
        inflate(context, R.layout.control_edit_rate, this);
        // Fills the four @BindView fields; until this runs they are null.
        ButterKnife.bind(this);
    }

    public String getValue() {
        // Current field text; an empty field yields an empty string.
        return this.control.getText().toString();
    }

    public void setOnEditorActionListener(TextView.OnEditorActionListener l) {
        this.control.setOnEditorActionListener(l);
    }

    public void setPostfix(String postfix) {
        this.postfix.setText(postfix);
    }

    public void setValue(String value) {
        this.control.setText(value);
    }
}
