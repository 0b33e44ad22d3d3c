/*
 * Connects the configuration summary screen to its layout. The constructor looks up each required
 * view by id, stores it in the target's fields, and sends clicks on the OK and edit views, through
 * debouncing listeners, to the target's `onClickedOk` and `onClickedEdit`. `unbind` clears those
 * fields and listeners. It may run only once, because a second call finds no target and throws.
 */
package be.valretro.mobile.android.ui.fragment.configuration;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import be.valretro.mobile.android.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ConfigurationSummary_ViewBinding implements Unbinder {

  private ConfigurationSummary target;

  private View okButtonView;
  private View editButtonView;

  @UiThread
  public ConfigurationSummary_ViewBinding(final ConfigurationSummary target, View source) {

    this.target = target;

    target.summary = Utils.findRequiredViewAsType(source, R.id.configuration_overview, "field 'summary'", RecyclerView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.install_text, "field 'text'", TextView.class);

    // One lookup serves both as the `ok` field and as the click source. The view is kept in
    // `okButtonView` so `unbind` can remove its listener.
    View view = Utils.findRequiredView(source, R.id.configuration_ok, "field 'ok' and method 'onClickedOk'");
    target.ok = Utils.castView(view, R.id.configuration_ok, "field 'ok'", TextView.class);
    okButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedOk();
      }
    });

    // The edit view is bound only for its click and is stored nowhere on the target.
    editButtonView = Utils.findRequiredView(source, R.id.configuration_edit, "method 'onClickedEdit'");
    editButtonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedEdit();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    ConfigurationSummary target = this.target;
    // The target is nulled on the first call, so this check makes a repeated unbind fail loudly
    // instead of clearing the views twice.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.summary = null;
    target.text = null;
    target.ok = null;

    okButtonView.setOnClickListener(null);
    okButtonView = null;

    editButtonView.setOnClickListener(null);
    editButtonView = null;
  }
}
