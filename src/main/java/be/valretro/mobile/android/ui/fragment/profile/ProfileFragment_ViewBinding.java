/*
 * Connects ProfileFragment to its inflated layout. The constructor looks up each view by id, casts
 * it to the field's type, writes it into the fragment and wires the logout view's clicks to
 * onLogoutClick. unbind undoes this by clearing the fields and the click listener, and it may
 * succeed only once per binding.
 */
package be.valretro.mobile.android.ui.fragment.profile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import be.valretro.mobile.android.R;
import be.valretro.mobile.android.ui.custom.CustomDualItem;
import be.valretro.mobile.android.ui.custom.CustomEditEmailItem;
import be.valretro.mobile.android.ui.custom.CustomEditItem;
import be.valretro.mobile.android.ui.custom.CustomEditPasswordItem;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ProfileFragment_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and a null value marks the binding as already cleared.
   */
  private ProfileFragment target;

  /**
   * Kept only so unbind can remove the click listener installed on the logout view.
   */
  private View logoutClickView;

  @UiThread
  public ProfileFragment_ViewBinding(final ProfileFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when the id is missing from the
    // layout or the view has a different type.
    target.mPassword = Utils.findRequiredViewAsType(source, R.id.fragment_profile_password, "field 'mPassword'", CustomEditPasswordItem.class);
    target.mFirstName = Utils.findRequiredViewAsType(source, R.id.fragment_profile_first_name, "field 'mFirstName'", CustomEditItem.class);
    target.mPasswordConfirm = Utils.findRequiredViewAsType(source, R.id.fragment_profile_password_confirm, "field 'mPasswordConfirm'", CustomEditPasswordItem.class);
    View view;
    // The logout view backs both a field and a click method, so it is found once and then cast,
    // instead of being looked up twice.
    view = Utils.findRequiredView(source, R.id.fragment_profile_logout, "field 'mLogoutButton' and method 'onLogoutClick'");
    target.mLogoutButton = Utils.castView(view, R.id.fragment_profile_logout, "field 'mLogoutButton'", Button.class);
    logoutClickView = view;
    // DebouncingOnClickListener drops repeat clicks that follow too closely, so a quick double tap
    // starts one logout request rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLogoutClick();
      }
    });
    target.mEmail = Utils.findRequiredViewAsType(source, R.id.fragment_profile_email, "field 'mEmail'", CustomEditEmailItem.class);
    target.mUsername = Utils.findRequiredViewAsType(source, R.id.fragment_profile_username, "field 'mUsername'", CustomDualItem.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    ProfileFragment target = this.target;
    // target is cleared before the fields, so a second unbind call hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPassword = null;
    target.mFirstName = null;
    target.mPasswordConfirm = null;
    target.mLogoutButton = null;
    target.mEmail = null;
    target.mUsername = null;

    // Removing the listener stops a view that outlives the binding from calling back into the
    // fragment.
    logoutClickView.setOnClickListener(null);
    logoutClickView = null;
  }
}
