/*
 * Connects SettingsFragment's eight CustomDualItem fields to the inflated layout and routes ten
 * debounced clicks to its handlers. Eight of the clickable views are also stored on the fragment.
 * The profile and help views are looked up only to receive listeners and are never stored on it.
 * Each listener view is kept in a field of this class, so unbind can detach it after nulling the
 * fragment's fields. unbind may run once, and a second call throws IllegalStateException.
 */
package be.valretro.mobile.android.ui.fragment.settings;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import be.valretro.mobile.android.R;
import be.valretro.mobile.android.ui.custom.CustomDualItem;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SettingsFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; the already-cleared check there depends on this.
   */
  private SettingsFragment target;

  /**
   * The View fields are not declared in binding order, and each holds one clickable view:
   * solarcoin here, then gas/water, location, valretro, currency, aanbieders, rates, help, profile
   * and expert mode.
   */
  private View view2131755654;

  private View view2131755656;

  private View view2131755653;

  private View view2131755655;

  private View view2131755658;

  private View view2131755659;

  private View view2131755657;

  private View view2131755661;

  private View view2131755652;

  private View view2131755660;

  @UiThread
  public SettingsFragment_ViewBinding(final SettingsFragment target, View source) {
    this.target = target;

    View view;
    // A missing id, or a view that is not a CustomDualItem, makes binding fail with an exception
    // whose text names the field and method.
    view = Utils.findRequiredView(source, R.id.settings_valretro, "field 'valretro' and method 'onClickedValretro'");
    target.valretro = Utils.castView(view, R.id.settings_valretro, "field 'valretro'", CustomDualItem.class);
    view2131755655 = view;
    // Debouncing drops a repeated click that arrives before the first one is handled, so a double
    // tap calls onClickedValretro once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedValretro();
      }
    });
    view = Utils.findRequiredView(source, R.id.settings_gas_water, "field 'gasWater' and method 'onClickedGasWater'");
    target.gasWater = Utils.castView(view, R.id.settings_gas_water, "field 'gasWater'", CustomDualItem.class);
    view2131755656 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedGasWater();
      }
    });
    view = Utils.findRequiredView(source, R.id.settings_location, "field 'location' and method 'onClickedLocation'");
    target.location = Utils.castView(view, R.id.settings_location, "field 'location'", CustomDualItem.class);
    view2131755653 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedLocation();
      }
    });
    view = Utils.findRequiredView(source, R.id.settings_solarcoin, "field 'solarcoin' and method 'onClickedSolarcoin'");
    target.solarcoin = Utils.castView(view, R.id.settings_solarcoin, "field 'solarcoin'", CustomDualItem.class);
    view2131755654 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedSolarcoin();
      }
    });
    view = Utils.findRequiredView(source, R.id.settings_currency, "field 'currency' and method 'onClickedCurrency'");
    target.currency = Utils.castView(view, R.id.settings_currency, "field 'currency'", CustomDualItem.class);
    view2131755658 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedCurrency();
      }
    });
    view = Utils.findRequiredView(source, R.id.settings_aanbieders, "field 'aanbieders' and method 'onClickedAanbieders'");
    target.aanbieders = Utils.castView(view, R.id.settings_aanbieders, "field 'aanbieders'", CustomDualItem.class);
    view2131755659 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedAanbieders();
      }
    });
    view = Utils.findRequiredView(source, R.id.settings_rates, "field 'rates' and method 'onClickedRates'");
    target.rates = Utils.castView(view, R.id.settings_rates, "field 'rates'", CustomDualItem.class);
    view2131755657 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedRates();
      }
    });
    view = Utils.findRequiredView(source, R.id.settings_expert_mode, "field 'expert_mode' and method 'onExpertModeClick'");
    target.expert_mode = Utils.castView(view, R.id.settings_expert_mode, "field 'expert_mode'", CustomDualItem.class);
    view2131755660 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onExpertModeClick();
      }
    });
    // Profile and help have handlers but no field on the fragment, so their views are kept only
    // here, for unbind.
    view2131755652 = Utils.findRequiredView(source, R.id.settings_profile, "method 'onClickedProfile'");
    view2131755652.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedProfile();
      }
    });
    view2131755661 = Utils.findRequiredView(source, R.id.settings_help, "method 'onAboutClick'");
    view2131755661.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAboutClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingsFragment target = this.target;
    // Throws if bindings were already cleared, so unbind cannot safely be called twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields are cleared, so the binding already counts as cleared if
    // a later step throws.
    this.target = null;

    target.valretro = null;
    target.gasWater = null;
    target.location = null;
    target.solarcoin = null;
    target.currency = null;
    target.aanbieders = null;
    target.rates = null;
    target.expert_mode = null;

    // Removing listeners matters because each anonymous listener captures target; leaving them
    // would keep the fragment reachable through its views after unbind.
    view2131755655.setOnClickListener(null);
    view2131755655 = null;
    view2131755656.setOnClickListener(null);
    view2131755656 = null;
    view2131755653.setOnClickListener(null);
    view2131755653 = null;
    view2131755654.setOnClickListener(null);
    view2131755654 = null;
    view2131755658.setOnClickListener(null);
    view2131755658 = null;
    view2131755659.setOnClickListener(null);
    view2131755659 = null;
    view2131755657.setOnClickListener(null);
    view2131755657 = null;
    view2131755660.setOnClickListener(null);
    view2131755660 = null;
    view2131755652.setOnClickListener(null);
    view2131755652 = null;
    view2131755661.setOnClickListener(null);
    view2131755661 = null;
  }
}
