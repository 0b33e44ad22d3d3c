/*
 * Binds AchievementDetailFragment's image and description views from the inflated layout and
 * clears them on unbind. A second unbind is rejected by the null target check.
 */
package be.valretro.mobile.android.ui.fragment.achievement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import be.valretro.mobile.android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AchievementDetailFragment_ViewBinding implements Unbinder {
  private AchievementDetailFragment target;

  @UiThread
  public AchievementDetailFragment_ViewBinding(AchievementDetailFragment target, View source) {
    this.target = target;

    // Each required lookup fails at bind time if the id is missing or the view is not of the given
    // class.
    target.mImage = Utils.findRequiredViewAsType(source, R.id.fragment_achievement_detail_image, "field 'mImage'", ImageView.class);
    target.mText = Utils.findRequiredViewAsType(source, R.id.fragment_achievement_detail_name, "field 'mText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AchievementDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImage = null;
    target.mText = null;
  }
}
