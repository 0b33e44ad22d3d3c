/*
 * Connects ShareWithOthersFragment to its inflated layout. It assigns the email field, the revoke
 * button and the admin checkbox. Clicks on the revoke button go to onClickRevoke through a
 * DebouncingOnClickListener. unbind clears all three fields and detaches the listener, and it may
 * run once.
 */
package be.valretro.mobile.android.ui.fragment.share;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import be.valretro.mobile.android.R;
import be.valretro.mobile.android.ui.custom.CustomCheckboxItem;
import be.valretro.mobile.android.ui.custom.CustomEditItem;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ShareWithOthersFragment_ViewBinding implements Unbinder {
  private ShareWithOthersFragment target;

  private View view2131755670;

  @UiThread
  public ShareWithOthersFragment_ViewBinding(final ShareWithOthersFragment target, View source) {
    this.target = target;

    View view;
    target.emailAddress = Utils.findRequiredViewAsType(source, R.id.fragment_share_with_others_email, "field 'emailAddress'", CustomEditItem.class);
    // A single lookup serves both the revokeIfExists field and the click handler, and the
    // description names both for the error raised when the view is missing.
    view = Utils.findRequiredView(source, R.id.fragment_share_with_others_revoke, "field 'revokeIfExists' and method 'onClickRevoke'");
    // castView checks that the view found is a Button before it is assigned.
    target.revokeIfExists = Utils.castView(view, R.id.fragment_share_with_others_revoke, "field 'revokeIfExists'", Button.class);
    // The revoke view is kept so unbind can remove its listener even after the field is cleared.
    view2131755670 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRevoke();
      }
    });
    target.cbShareAdmin = Utils.findRequiredViewAsType(source, R.id.cb_share_admin, "field 'cbShareAdmin'", CustomCheckboxItem.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareWithOthersFragment target = this.target;
    // Calling unbind a second time throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emailAddress = null;
    target.revokeIfExists = null;
    target.cbShareAdmin = null;

    // Detaching the listener stops later clicks from reaching a fragment that has been unbound.
    view2131755670.setOnClickListener(null);
    view2131755670 = null;
  }
}
