/*
 * Routes clicks to onItemClicked on the SelectCurrencyAdapter.SelectItem given at construction,
 * passing the clicked View.
 */
package be.valretro.mobile.android.ui.fragment.settings;

import android.view.View;

final class SelectItemClickListener implements View.OnClickListener {
    /**
     * Cast to SelectItem on each click, not at construction.
     */
    private final Object selectItem;

    private final void invoke(View view) {
        ((SelectCurrencyAdapter.SelectItem) this.selectItem).onItemClicked(view);
    }

    public SelectItemClickListener(Object object) {
        this.selectItem = object;
    }

    @Override
    public final void onClick(View view) {
        this.invoke(view);
    }
}
