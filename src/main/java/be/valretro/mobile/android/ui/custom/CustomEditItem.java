/*
 * Builds an editable row from the custom_edit_item layout with an icon, a text field and a clear
 * image. A text watcher keeps the clear image in step with the field, showing it when the text is
 * non-empty and hiding it otherwise. Tapping the image sets the text to "", which also hides it.
 * Subclasses reach the fields directly and override the input type after construction.
 */
package be.valretro.mobile.android.ui.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import be.valretro.mobile.android.R;
import be.valretro.mobile.android.helper.UIHelper;

/**
 * Class for custom edit text item
 */
public class CustomEditItem extends LinearLayout {

    protected ImageView mIcon;
    protected EditText mLabel;
    protected ImageView mClear;

    public CustomEditItem(Context context) {
        super(context);
        init(context);
    }

    public CustomEditItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
        // Index 2 of the CustomEditItem styleable is the hint, 1 the initial text and 0 the icon
        // resource id. Setting the text after init lets the watcher reveal the clear image when
        // the attribute holds text.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CustomEditItem, 0, 0);
        mLabel.setHint(typedArray.getString(2));
        setLabel(typedArray.getString(1));
        setIcon(typedArray.getResourceId(0, 0));
        typedArray.recycle();
    }

    private void init(Context context) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.custom_edit_item, this, true);

        mClear = findViewById(R.id.custom_controllable_node_delete);
        // The lambda reads mLabel only when clicked, by which time the assignment below has run.
        mClear.setOnClickListener((v) -> {
            mLabel.setText("");
        });
        mIcon = this.findViewById(R.id.custom_edit_icon);
        mLabel = this.findViewById(R.id.custom_edit_item_label);
        mLabel.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                UIHelper.switchVisibleToInvisible(mClear, editable != null && editable.toString().length() > 0);
            }
        });
        UIHelper.switchVisibleToInvisible(mClear, false);
    }

    public String getLabel() {
        return mLabel.getText().toString();
    }

    public void setIcon(int iconId) {
        mIcon.setImageResource(iconId);
    }

    public void setInputToDecimals() {
        // This replaces the whole input type, dropping any email or password variation a subclass
        // set.
        mLabel.setInputType(InputType.TYPE_CLASS_NUMBER);
    }

    public void setLabel(String label) {
        mLabel.setText(label);
    }

    public void setOnEditorActionListener(TextView.OnEditorActionListener editorActionListener) {
        mLabel.setOnEditorActionListener(editorActionListener);
    }
}
