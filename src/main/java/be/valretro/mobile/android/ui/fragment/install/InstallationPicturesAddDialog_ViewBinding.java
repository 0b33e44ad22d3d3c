/*
 * Wires the take, cancel and upload buttons of the add bottom sheet to the dialog's handlers and
 * removes that wiring on unbind. Each view is required and gets a debouncing listener. unbind
 * nulls the target first, so a second call throws.
 */
package be.valretro.mobile.android.ui.fragment.install;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import be.valretro.mobile.android.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class InstallationPicturesAddDialog_ViewBinding implements Unbinder {
  private InstallationPicturesAddDialog target;

  private View view2131755325;

  private View view2131755323;

  private View view2131755324;

  /**
   * Throws if any of the three ids is missing from the layout.
   */
  @UiThread
  public InstallationPicturesAddDialog_ViewBinding(
      final InstallationPicturesAddDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.action_take_picture, "method 'onClickedTakePicture'");
    view2131755323 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedTakePicture();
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing the listeners drops the views' references to the dialog.
    view2131755323.setOnClickListener(null);
    view2131755323 = null;
    view2131755325.setOnClickListener(null);
    view2131755325 = null;
    view2131755324.setOnClickListener(null);
    view2131755324 = null;
  }
}
