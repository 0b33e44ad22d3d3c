/*
 * Builds a value-entry row from the custom_edit_value_item layout: a caption, a text field, a unit
 * label, an icon and a clear image. As in the plain edit row, a text watcher shows the clear image
 * only while the field holds text. Tapping the image empties the field, which in turn hides it.
 * getLabel returns the field's text, not the caption, and the fields are protected for subclasses.
 */
package be.valretro.mobile.android.ui.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import be.valretro.mobile.android.R;
import be.valretro.mobile.android.helper.UIHelper;

public class CustomEditValueItem extends LinearLayout {
    protected ImageView customIcon;
    protected EditText customEditText;
    protected TextView customTextView;
    protected TextView unitLabel;
    protected ImageView clearImageView;

    public CustomEditValueItem(Context context) {
        super(context);
        init(context);
    }

    public CustomEditValueItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
        // Index 2 of the CustomEditValueItem styleable fills the caption and index 1 the field.
        // The icon and unit label keep their inflated content.
        final TypedArray  typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CustomEditValueItem, 0, 0);

        try {
            customTextView.setText(typedArray.getString(2));
            customEditText.setText(typedArray.getString(1));
        } finally {
            typedArray.recycle();
        }
    }

    private void init(Context context) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        inflater.inflate(R.layout.custom_edit_value_item, this, true);
        customTextView = findViewById(R.id.custom_label);

        clearImageView = this.findViewById(R.id.custom_edit_value_item_iv_delete);
        // The lambda reads customEditText at click time, after it is assigned below.
        clearImageView.setOnClickListener((v) -> {
            customEditText.setText("");
        });

        customIcon = this.findViewById(R.id.custom_edit_icon);

        unitLabel = this.findViewById(R.id.kWh_label);

        customEditText = this.findViewById(R.id.custom_edit_item_label);
        customEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // A null editable and an empty one both count as no text.
                UIHelper.switchVisibleToInvisible(clearImageView, s != null ? !s.toString().isEmpty() : false);
            }
        });
        UIHelper.switchVisibleToInvisible(clearImageView, false);

    }

    public String getLabel() {
        return customEditText.getText().toString();
    }

    /**
     * The unit is free text; nothing here converts the entered value.
     */
    public void setUnit(String kWh) {
        unitLabel.setText(kWh);
    }

    public void setText(String text) {
        customEditText.setText(text);
    }
}
