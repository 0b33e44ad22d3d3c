/*
 * Shows a titled estimate from the custom_estimation_item layout, with a no-data image standing in
 * for the value until one is supplied. init starts every instance in the no-data state. setValue
 * writes the text and switches to the value, while setNoData(true) switches back without clearing
 * the text. The XML constructors set the value text directly, so an attribute value stays hidden
 * behind the no-data image until setValue or setNoData(false) is called.
 */
package be.valretro.mobile.android.ui.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import be.valretro.mobile.android.R;
import be.valretro.mobile.android.helper.UIHelper;

/**
 * Class for estimation item
 */
public class CustomEstimationItem extends RelativeLayout {

    private TextView mTitle;
    private TextView mValue;
    private ImageView mNoData;

    public CustomEstimationItem(Context context) {
        super(context);
        init(context);
    }

    public CustomEstimationItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
        // Index 0 of the CustomEstimationItem styleable is the title and index 1 the value.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CustomEstimationItem, 0, 0);
        try {
            mTitle.setText(typedArray.getString(0));
            mValue.setText(typedArray.getString(1));
        } finally {
            typedArray.recycle();
        }
    }

    public CustomEstimationItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CustomEstimationItem, 0, 0);
        try {
            mTitle.setText(typedArray.getString(0));
            mValue.setText(typedArray.getString(1));
        } finally {
            typedArray.recycle();
        }
    }

    private void init(Context context) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.custom_estimation_item, this, true);

        mTitle = this.findViewById(R.id.custom_estimation_title);
        mValue = this.findViewById(R.id.custom_estimation_value);
        mNoData = this.findViewById(R.id.custom_estimation_nodata);

        // Padding is in raw pixels: 10 left, 5 top, 10 right, 10 bottom.
        mTitle.setPadding(10, 5, 10, 10);
        setNoData(true);
    }

    /**
     * Returns the stored text even while it is hidden in the no-data state.
     */
    public String getValue() {
        return mValue.getText().toString();
    }

    public void setNoData(boolean noData) {
        UIHelper.switchVisibleToInvisible(mValue, !noData);
        UIHelper.switchVisibility(mNoData, noData);
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    public void setValue(String value) {
        mValue.setText(value);
        setNoData(false);
    }
}
