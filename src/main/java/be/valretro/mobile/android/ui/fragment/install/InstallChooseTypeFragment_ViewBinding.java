/*
 * Butter Knife binding that puts the install type ListView into the fragment's listView field.
 * unbind nulls that field and drops the target. Calling unbind again hits the null check and
 * throws.
 */
package be.valretro.mobile.android.ui.fragment.install;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import be.valretro.mobile.android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class InstallChooseTypeFragment_ViewBinding implements Unbinder {
  private InstallChooseTypeFragment target;

  @UiThread
  public InstallChooseTypeFragment_ViewBinding(InstallChooseTypeFragment target, View source) {
    this.target = target;

    // Fails at bind time if the id is missing from the layout.
    target.listView = Utils.findRequiredViewAsType(source, R.id.install_choose_type, "field 'listView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InstallChooseTypeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
  }
}
