/*
 * Row view inflated from custom_item with a label, an optional left icon, a right-hand icon that
 * can take its own click listener, and a sticker. The XML constructor sets them from styled
 * attributes read by index, and the public setters change them later; the one-argument constructor
 * only inflates.
 */
package be.valretro.mobile.android.ui.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import be.valretro.mobile.android.R;
import be.valretro.mobile.android.helper.UIHelper;

public class CustomItem extends LinearLayout {
    private TextView mLabel;
    private ImageView mIcon;
    private ImageView mNext;
    private TextView mSticker;

    public CustomItem(Context context) {
        super(context);
        this.init(context);
    }

    public CustomItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.init(context);

        // Indices are positions in the CustomItem styleable array: 0 icon, 1 label, 2 right icon
        // (grey disclosure indicator by default), 3 show right icon (true by default), 4 sticker
        // (false by default).
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CustomItem, 0, 0);
        try {
            mLabel.setText(a.getString(1));
            setIcon(a.getResourceId(0, 0));
            UIHelper.switchVisibleToInvisible(mSticker, a.getBoolean(4, false));
            UIHelper.switchVisibility(mNext, a.getBoolean(3, true));
            mNext.setImageResource(a.getResourceId(2, R.drawable.icn_disclosureindicator_grey));
            UIHelper.switchVisibility(mIcon, a.getResourceId(0, 0) == 0 ? false : true);
        } finally {
            // Recycling in finally returns the TypedArray even if a setter throws.
            a.recycle();
        }
    }

    private void init(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Attaching to this layout makes the inflated views its children, which the lookups below
        // need.
        inflater.inflate(R.layout.custom_item, this, true);

        mLabel = (TextView) findViewById(R.id.custom_label);
        mIcon = (ImageView) findViewById(R.id.custom_icon);
        mNext = (ImageView) findViewById(R.id.custom_next);
        mSticker = (TextView) findViewById(R.id.custom_sticker);
    }

    public void setIcon(int resourceId) {
        mIcon.setImageResource(resourceId);
        // Resource 0 means no icon, and GONE also frees its space in the row.
        mIcon.setVisibility(resourceId == 0 ? View.GONE : View.VISIBLE);
    }

    public void setLabel(String label) {
        mLabel.setText(label);
    }

    public void setRightIcon(int icon) {
        mNext.setImageResource(icon);
    }

    public void setRightIconItemClickListener(OnClickListener onClickListener) {
        // A null listener is ignored, so any earlier listener stays attached.
        if (onClickListener != null)
            mNext.setOnClickListener(onClickListener);
    }

    public void setStickerVisibility(boolean visibility) {
        UIHelper.switchVisibleToInvisible(mSticker, visibility);
    }
}
