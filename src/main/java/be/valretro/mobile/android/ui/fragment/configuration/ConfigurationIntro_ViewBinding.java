/*
 * Fills the intro step's three view fields from the inflated layout once the parent binding has
 * run, and clears them again on unbind.
 */
package be.valretro.mobile.android.ui.fragment.configuration;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import be.valretro.mobile.android.R;

import butterknife.internal.Utils;

public class ConfigurationIntro_ViewBinding extends ConfigurationFragment_ViewBinding {
  private ConfigurationIntro target;

  @UiThread
  public ConfigurationIntro_ViewBinding(ConfigurationIntro target, View source) {
    super(target, source);

    this.target = target;

    // The lookup throws with the quoted field name if the id is missing or has another view type,
    // so the layout must contain all three ids.
    target.next = Utils.findRequiredViewAsType(source, R.id.install_next, "field 'next'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.install_image, "field 'image'", ImageView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.install_text, "field 'text'", TextView.class);
  }

  @Override
  public void unbind() {
    ConfigurationIntro target = this.target;
    // A second unbind throws; the target is detached before its fields are nulled, and the parent
    // binding clears its own fields last.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.next = null;
    target.image = null;
    target.text = null;

    super.unbind();
  }
}
