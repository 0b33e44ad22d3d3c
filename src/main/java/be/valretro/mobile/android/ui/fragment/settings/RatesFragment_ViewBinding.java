/*
 * Wires RatesFragment's views to its fields and click handlers through ButterKnife's Unbinder
 * contract. The constructor looks up sixteen views in the inflated source tree and stores them on
 * the fragment. It attaches debounced click listeners to four of them, and those listeners call
 * back into the fragment. unbind reverses this once, clearing every field and listener so the
 * views no longer reference the fragment. The constructor must run on the UI thread against a
 * fully inflated layout, and unbind may be called only once after it.
 */
package be.valretro.mobile.android.ui.fragment.settings;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import be.valretro.mobile.android.R;
import be.valretro.mobile.android.ui.controls.EditRateControl;
import be.valretro.mobile.android.ui.custom.CustomDualItem;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RatesFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, and that null is how a second unbind is
   * detected.
   */
  private RatesFragment target;

  /**
   * Kept only so unbind can remove the click listener from the rate end item; the other three View
   * fields play the same role for the dual-rate checkbox, the rate start item and the select days
   * item.
   */
  private View view2131755626;

  private View view2131755620;

  private View view2131755625;

  private View view2131755627;

  @UiThread
  public RatesFragment_ViewBinding(final RatesFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception when the id is missing from source or the
    // view has another type; the quoted text names the field in that error.
    target.linearLayoutWaterGas = Utils.findRequiredViewAsType(source, R.id.ll_rate_watergas, "field 'linearLayoutWaterGas'", LinearLayout.class);
    // A view with a click handler is looked up untyped first, so the same reference can be cast
    // for the field and kept for the listener.
    view = Utils.findRequiredView(source, R.id.fragment_rates_rate_end_at, "field 'rateEndAt' and method 'onRateEndAt'");
    target.rateEndAt = Utils.castView(view, R.id.fragment_rates_rate_end_at, "field 'rateEndAt'", CustomDualItem.class);
    view2131755626 = view;
    // The debouncing listener drops repeat clicks that land before the first one is handled, so a
    // double tap calls onRateEndAt once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRateEndAt();
      }
    });
    target.rate1Label = Utils.findRequiredViewAsType(source, R.id.fragment_rates_rate_one, "field 'rate1Label'", TextView.class);
    // For a CheckBox the click listener fires after the box has toggled, so onClickedDualRate sees
    // the new checked state.
    view = Utils.findRequiredView(source, R.id.fragment_rates_checkbox_enable_rates, "field 'enableDualRate' and method 'onClickedDualRate'");
    target.enableDualRate = Utils.castView(view, R.id.fragment_rates_checkbox_enable_rates, "field 'enableDualRate'", CheckBox.class);
    view2131755620 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedDualRate();
      }
    });
    target.rate2Label = Utils.findRequiredViewAsType(source, R.id.fragment_rates_rate_two, "field 'rate2Label'", TextView.class);
    // switchDual is stored as a plain View, so no type check is made for it.
    target.switchDual = Utils.findRequiredView(source, R.id.ratesSwitchDual, "field 'switchDual'");
    view = Utils.findRequiredView(source, R.id.fragment_rates_rate_start_at, "field 'rateStartAt' and method 'onRateStartAt'");
    target.rateStartAt = Utils.castView(view, R.id.fragment_rates_rate_start_at, "field 'rateStartAt'", CustomDualItem.class);
    view2131755625 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRateStartAt();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_rates_select_days, "field 'selectDays' and method 'onSelectDays'");
    target.selectDays = Utils.castView(view, R.id.fragment_rates_select_days, "field 'selectDays'", CustomDualItem.class);
    view2131755627 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectDays();
      }
    });
    target.energyRate1 = Utils.findRequiredViewAsType(source, R.id.fragment_rates_energy_rate_1, "field 'energyRate1'", EditRateControl.class);
    target.lineaLayoutRate1 = Utils.findRequiredViewAsType(source, R.id.ll_rate1, "field 'lineaLayoutRate1'", LinearLayout.class);
    target.rateWater = Utils.findRequiredViewAsType(source, R.id.fragment_rates_water, "field 'rateWater'", EditRateControl.class);
    target.rateGas = Utils.findRequiredViewAsType(source, R.id.fragment_rates_gas, "field 'rateGas'", EditRateControl.class);
    target.solarRate1 = Utils.findRequiredViewAsType(source, R.id.fragment_rates_solar_rate_1, "field 'solarRate1'", EditRateControl.class);
    target.solarRate2 = Utils.findRequiredViewAsType(source, R.id.fragment_rates_solar_rate_2, "field 'solarRate2'", EditRateControl.class);
    target.energyRate2 = Utils.findRequiredViewAsType(source, R.id.fragment_rates_energy_rate_2, "field 'energyRate2'", EditRateControl.class);
    target.lineaLayoutRate2 = Utils.findRequiredViewAsType(source, R.id.ll_rate2, "field 'lineaLayoutRate2'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RatesFragment target = this.target;
    // A second unbind throws rather than nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearLayoutWaterGas = null;
    target.rateEndAt = null;
    target.rate1Label = null;
    target.enableDualRate = null;
    target.rate2Label = null;
    target.switchDual = null;
    target.rateStartAt = null;
    target.selectDays = null;
    target.energyRate1 = null;
    target.lineaLayoutRate1 = null;
    target.rateWater = null;
    target.rateGas = null;
    target.solarRate1 = null;
    target.solarRate2 = null;
    target.energyRate2 = null;
    target.lineaLayoutRate2 = null;

    // Listeners are detached as well, because each anonymous listener captures target and would
    // otherwise keep the fragment reachable from its views.
    view2131755626.setOnClickListener(null);
    view2131755626 = null;
    view2131755620.setOnClickListener(null);
    view2131755620 = null;
    view2131755625.setOnClickListener(null);
    view2131755625 = null;
    view2131755627.setOnClickListener(null);
    view2131755627 = null;
  }
}
