/*
 * Extends the parent fragment's view binding with this screen's option list and text view. The
 * super constructor binds the inherited views before this class fills in its own. `unbind` clears
 * its own fields first and then hands over to the parent's `unbind`. A second call throws, because
 * the target has already been cleared.
 */
package be.valretro.mobile.android.ui.fragment.configuration;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import be.valretro.mobile.android.R;

import butterknife.internal.Utils;

public class ConfigurationVideo_ViewBinding extends ConfigurationFragment_ViewBinding {

  private ConfigurationVideo target;

  @UiThread
  public ConfigurationVideo_ViewBinding(ConfigurationVideo target, View source) {
    super(target, source);

    this.target = target;

    target.options = Utils.findRequiredViewAsType(source, R.id.configuration_options, "field 'options'", RecyclerView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.configuration_text, "field 'text'", TextView.class);
  }

  @Override
  public void unbind() {
    ConfigurationVideo target = this.target;
    // The first unbind nulls the target, so this check rejects a repeat before any fields are
    // touched.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.options = null;
    target.text = null;

    // Called last, so the parent's own target check and clearing run after this class's fields are
    // cleared.
    super.unbind();
  }
}
