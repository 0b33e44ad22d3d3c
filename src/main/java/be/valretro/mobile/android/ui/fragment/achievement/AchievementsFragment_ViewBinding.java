/*
 * Binds AchievementsFragment's grid from the inflated layout and nulls it on unbind. Binding fails
 * if the id is missing or the view is not a GridView.
 */
package be.valretro.mobile.android.ui.fragment.achievement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;

import be.valretro.mobile.android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AchievementsFragment_ViewBinding implements Unbinder {
  private AchievementsFragment target;

  @UiThread
  public AchievementsFragment_ViewBinding(AchievementsFragment target, View source) {
    this.target = target;

    target.mAchievementGrid = Utils.findRequiredViewAsType(source, R.id.fragment_achievements_grid, "field 'mAchievementGrid'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AchievementsFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAchievementGrid = null;
  }
}
