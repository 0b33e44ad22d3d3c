/*
 * Fills the select-only step's option list and prompt text from the inflated layout on top of the
 * parent binding, and clears both on unbind.
 */
package be.valretro.mobile.android.ui.fragment.configuration;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import be.valretro.mobile.android.R;

import butterknife.internal.Utils;

public class ConfigurationSelectOnly_ViewBinding extends ConfigurationFragment_ViewBinding {
  private ConfigurationSelectOnly target;

  @UiThread
  public ConfigurationSelectOnly_ViewBinding(ConfigurationSelectOnly target, View source) {
    super(target, source);

    this.target = target;

    // Both views are required; a missing id or a wrong view type throws with the quoted field
    // name.
    target.options = Utils.findRequiredViewAsType(source, R.id.configuration_options, "field 'options'", RecyclerView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.configuration_text, "field 'text'", TextView.class);
  }

  @Override
  public void unbind() {
    ConfigurationSelectOnly target = this.target;
    // Clearing twice throws; this subclass's fields are nulled before the parent binding clears
    // its own.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.options = null;
    target.text = null;

    super.unbind();
  }
}
