/*
 * Holds one FroggeeListAdapter and, for each List emitted, calls the static
 * FroggeeListFragment.updateAdapterList with that adapter and list, so no fragment instance is
 * kept.
 */
package be.valretro.mobile.android.ui.fragment.settings.froggee;

import java.util.List;

import rx.functions.Action1;

final class FroggeeListAdapterUpdateAction implements Action1 {
    private final FroggeeListAdapter adapter;

    public FroggeeListAdapterUpdateAction(FroggeeListAdapter adapter) {
        this.adapter = adapter;
    }

    public final void call(Object obj) {
        FroggeeListFragment.updateAdapterList(this.adapter, (List) obj);
    }
}
