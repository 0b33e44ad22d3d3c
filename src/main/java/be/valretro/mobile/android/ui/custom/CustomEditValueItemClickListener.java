/*
 * Adapts a CustomEditValueItem to View.OnClickListener, so each click passes the clicked View to
 * that item's handler method.
 */
package be.valretro.mobile.android.ui.custom;

import android.view.View;

final class CustomEditValueItemClickListener implements View.OnClickListener {

    private final Object target;

    private final void invoke(View view) {
        ((CustomEditValueItem) target)._lambda$_be_valretro_mobile_android_ui_custom_CustomEditValueItem_lambda$1(view);
    }

    /**
     * The Object is cast only when a click arrives, so a target that is not a CustomEditValueItem
     * fails there with ClassCastException.
     */
    public CustomEditValueItemClickListener(Object obj) {
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        this.invoke(view);
    }
}
