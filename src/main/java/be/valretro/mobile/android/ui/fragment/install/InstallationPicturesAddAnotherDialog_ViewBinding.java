/*
 * Connects the four buttons of the add-another bottom sheet to their handlers on the dialog and
 * disconnects them again. The constructor looks up each required view in the inflated content,
 * stores it, and sets a debouncing listener that calls the matching method. unbind clears the
 * target and every stored listener, and it may run only once.
 */
package be.valretro.mobile.android.ui.fragment.install;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import be.valretro.mobile.android.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class InstallationPicturesAddAnotherDialog_ViewBinding implements Unbinder {
  private InstallationPicturesAddAnotherDialog target;

  private View view2131755326;

  private View view2131755325;

  private View view2131755323;

  private View view2131755324;

  /**
   * Utils.findRequiredView throws when no view has the given id, so the layout must contain all
   * four buttons.
   */
  @UiThread
  public InstallationPicturesAddAnotherDialog_ViewBinding(
      final InstallationPicturesAddAnotherDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.action_delete_picture, "method 'onClickedDeletePicture'");
    view2131755326 = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, so a double tap
    // cannot finish the dialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedDeletePicture();
      }
    });
    view = Utils.findRequiredView(source, R.id.action_cancel, "method 'onClickedCancel'");
    view2131755325 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.action_take_picture, "method 'onClickedTakePicture'");
    view2131755323 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedTakePicture();
      }
    });
    view = Utils.findRequiredView(source, R.id.action_upload_picture, "method 'onClickedUploadPicture'");
    view2131755324 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedUploadPicture();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listeners stops the views from holding a reference to the dialog.
    view2131755326.setOnClickListener(null);
    view2131755326 = null;
    view2131755325.setOnClickListener(null);
    view2131755325 = null;
    view2131755323.setOnClickListener(null);
    view2131755323 = null;
    view2131755324.setOnClickListener(null);
    view2131755324 = null;
  }
}
