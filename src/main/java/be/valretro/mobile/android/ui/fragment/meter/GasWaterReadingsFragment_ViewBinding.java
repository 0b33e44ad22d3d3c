/*
 * Fills the fragment's water and gas fields from the inflated view after the base bindings, and
 * sets them back to null in unbind.
 */
package be.valretro.mobile.android.ui.fragment.meter;

import android.support.annotation.UiThread;
import android.view.View;

import be.valretro.mobile.android.R;
import be.valretro.mobile.android.ui.custom.CustomEditValueItem;

import butterknife.internal.Utils;

public class GasWaterReadingsFragment_ViewBinding extends MeterReadingsFragment_ViewBinding {
    private GasWaterReadingsFragment target;

    @UiThread
    public GasWaterReadingsFragment_ViewBinding(GasWaterReadingsFragment target, View source) {
        super(target, source);

        this.target = target;

        // Fails if the view is missing or is not a CustomEditValueItem.
        target.readingsWater = Utils.findRequiredViewAsType(source, R.id.fragment_meter_readings_water, "field 'readingsWater'", CustomEditValueItem.class);
        target.readingsGas = Utils.findRequiredViewAsType(source, R.id.fragment_meter_readings_gas, "field 'readingsGas'", CustomEditValueItem.class);
    }

    @Override
    public void unbind() {
        // A local copy is kept because this.target is cleared before the fragment's fields are
        // reset.
        GasWaterReadingsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.readingsWater = null;
        target.readingsGas = null;

        super.unbind();
    }
}
