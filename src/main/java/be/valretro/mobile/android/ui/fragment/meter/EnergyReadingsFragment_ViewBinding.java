/*
 * Adds to the base bindings a debouncing click listener that sends taps on the energy_readings_add
 * view to the fragment's onClickedAdd, and removes that listener in unbind.
 */
package be.valretro.mobile.android.ui.fragment.meter;

import android.support.annotation.UiThread;
import android.view.View;

import be.valretro.mobile.android.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class EnergyReadingsFragment_ViewBinding extends MeterReadingsFragment_ViewBinding {
    private EnergyReadingsFragment target;

    private View viewEnergyReadingsAdd;

    @UiThread
    public EnergyReadingsFragment_ViewBinding(final EnergyReadingsFragment target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // Fails if the inflated layout has no view with this id; the description string is used in
        // that failure.
        view = Utils.findRequiredView(source, R.id.energy_readings_add, "method 'onClickedAdd'");
        viewEnergyReadingsAdd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickedAdd();
            }
        });
    }

    @Override
    public void unbind() {
        // unbind may run only once; a second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Clearing the listener drops the anonymous listener's reference to the fragment.
        viewEnergyReadingsAdd.setOnClickListener(null);
        viewEnergyReadingsAdd = null;

        super.unbind();
    }
}
