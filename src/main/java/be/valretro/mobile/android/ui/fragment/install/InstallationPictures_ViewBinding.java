/*
 * Extends the base pictures binding with three buttons of the installation pictures screen: next
 * and upload both call onClickedNext, and skip calls onClickedSkip. unbind releases these
 * listeners and then calls super.unbind, so the base bindings are released as well.
 */
package be.valretro.mobile.android.ui.fragment.install;

import android.support.annotation.UiThread;
import android.view.View;

import be.valretro.mobile.android.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class InstallationPictures_ViewBinding extends BasePicturesFragment_ViewBinding {
  private InstallationPictures target;

  private View view2131755390;

  private View view2131755407;

  private View view2131755406;

  @UiThread
  public InstallationPictures_ViewBinding(final InstallationPictures target, View source) {
    // The base binding is set up first, with the same target and source.
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.install_next, "method 'onClickedNext'");
    view2131755390 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedNext();
      }
    });
    view = Utils.findRequiredView(source, R.id.installation_pictures_upload, "method 'onClickedNext'");
    view2131755407 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedNext();
      }
    });
    view = Utils.findRequiredView(source, R.id.installation_pictures_skip, "method 'onClickedSkip'");
    view2131755406 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedSkip();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131755390.setOnClickListener(null);
    view2131755390 = null;
    view2131755407.setOnClickListener(null);
    view2131755407 = null;
    view2131755406.setOnClickListener(null);
    view2131755406 = null;

    // Called last, after this class's own views are cleared, to release what the base binding
    // holds.
    super.unbind();
  }
}
