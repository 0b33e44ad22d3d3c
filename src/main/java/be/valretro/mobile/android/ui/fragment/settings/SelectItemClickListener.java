package be.valretro.mobile.android.ui.fragment.settings;

import android.view.View;

/**
 * Forwards every click to the held SelectCurrencyAdapter.SelectItem. Because the field is typed
 * Object, a wrong type fails only when a click arrives.
 */
final class SelectItemClickListener implements View.OnClickListener {
    private final Object selectItem;

    private final void invoke(View view) {
        ((SelectCurrencyAdapter.SelectItem) this.selectItem)._lambda$_be_valretro_mobile_android_ui_fragment_settings_SelectCurrencyAdapter$SelectItem_lambda$1(view);
    }

    public SelectItemClickListener(Object object) {
        this.selectItem = object;
    }

    @Override
    public final void onClick(View view) {
        this.invoke(view);
    }
}
