/*
 * Connects SolarCoinFormFragment's fields to the register_* views of a layout and wires three
 * clicks. The country field calls onClickedCountry, the installation date calls
 * onClickedInstallationDate and the continue button calls register. The three clickable views are
 * also kept in fields here so that unbind can remove their listeners after clearing the fragment's
 * view fields.
 */
package be.valretro.mobile.android.ui.fragment.solarcoin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import be.valretro.mobile.android.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SolarCoinFormFragment_ViewBinding implements Unbinder {
  private SolarCoinFormFragment target;

  private View countryClick;
  private View installationDateClick;
  private View continueClick;

  @UiThread
  public SolarCoinFormFragment_ViewBinding(final SolarCoinFormFragment target, View source) {
    this.target = target;

    // Each findRequiredViewAsType throws if source lacks the id or the view is of another type, so
    // the layout must contain all of these ids.
    target.lastName = Utils.findRequiredViewAsType(source, R.id.register_last_name, "field 'lastName'", EditText.class);
    target.capacity = Utils.findRequiredViewAsType(source, R.id.register_capacity, "field 'capacity'", EditText.class);
    // A view that is both a field and a click target is fetched once with findRequiredView.
    // castView then checks its type for the field, and the same view gets the listener.
    View view;
    view = Utils.findRequiredView(source, R.id.register_country, "field 'country' and method 'onClickedCountry'");
    target.country = Utils.castView(view, R.id.register_country, "field 'country'", EditText.class);
    countryClick = view;
    // DebouncingOnClickListener drops clicks that arrive right after one it has just handled, so a
    // quick double tap opens the country page once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedCountry();
      }
    });
    target.street = Utils.findRequiredViewAsType(source, R.id.register_street, "field 'street'", EditText.class);
    target.streetNumber = Utils.findRequiredViewAsType(source, R.id.register_street_number, "field 'streetNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.register_installation_date, "field 'installationDate' and method 'onClickedInstallationDate'");
    target.installationDate = Utils.castView(view, R.id.register_installation_date, "field 'installationDate'", TextView.class);
    installationDateClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedInstallationDate();
      }
    });
    target.firstName = Utils.findRequiredViewAsType(source, R.id.register_first_name, "field 'firstName'", EditText.class);
    target.city = Utils.findRequiredViewAsType(source, R.id.register_city, "field 'city'", EditText.class);
    target.zipcode = Utils.findRequiredViewAsType(source, R.id.register_zipcode, "field 'zipcode'", EditText.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.register_email, "field 'email'", EditText.class);
    view = Utils.findRequiredView(source, R.id.register_continue, "field 'continueButton' and method 'register'");
    target.continueButton = Utils.castView(view, R.id.register_continue, "field 'continueButton'", TextView.class);
    continueClick = view;
    // The continue button gets the same debouncing before it calls register.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.register();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SolarCoinFormFragment target = this.target;
    // A second unbind fails here, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lastName = null;
    target.capacity = null;
    target.country = null;
    target.street = null;
    target.streetNumber = null;
    target.installationDate = null;
    target.firstName = null;
    target.city = null;
    target.zipcode = null;
    target.email = null;
    target.continueButton = null;

    // Listeners are removed from the kept views so they stop calling into the fragment, and then
    // the views are released.
    countryClick.setOnClickListener(null);
    countryClick = null;
    installationDateClick.setOnClickListener(null);
    installationDateClick = null;
    continueClick.setOnClickListener(null);
    continueClick = null;
  }
}
