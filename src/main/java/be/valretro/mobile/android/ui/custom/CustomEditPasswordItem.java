package be.valretro.mobile.android.ui.custom;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;

public class CustomEditPasswordItem extends CustomEditItem {

    public CustomEditPasswordItem(Context context) {
        super(context);
    }

    public CustomEditPasswordItem(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Only the XML constructor masks input as a password; items built in code keep the
        // layout's type.
        mLabel.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
    }
}
