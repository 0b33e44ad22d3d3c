/*
 * Edit row that, when inflated from XML, switches the inherited text field to email-address input
 * after the base constructor applies its attributes.
 */
package be.valretro.mobile.android.ui.custom;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;

public class CustomEditEmailItem extends CustomEditItem {

    public CustomEditEmailItem(Context context) {
        super(context);
    }

    public CustomEditEmailItem(Context context, AttributeSet attrs) {
        super(context, attrs);

        mLabel.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
    }
}
