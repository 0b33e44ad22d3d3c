/*
 * Bridges TimelineAdapter item clicks to ConsumptionFragment. The adapter calls onClicked with the
 * clicked position, which is passed unchanged to the fragment's mthref_0 method. The fragment is
 * held as Object and cast on each click.
 */
package be.valretro.mobile.android.ui.fragment.consumption;

import be.valretro.mobile.android.ui.fragment.consumption.adapters.TimelineAdapter;

final class FragmentItemClickListener implements TimelineAdapter.OnItemClickListener {
    private final Object fragment;

    private final void invoke(int position) {
        ((ConsumptionFragment) fragment)._be_valretro_mobile_android_ui_fragment_consumption_ConsumptionFragment_mthref_0(position);
    }

    public FragmentItemClickListener(Object fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClicked(int position) {
        invoke(position);
    }
}
