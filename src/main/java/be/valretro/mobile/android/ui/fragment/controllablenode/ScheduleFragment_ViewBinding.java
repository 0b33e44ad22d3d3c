/*
 * Binds a ScheduleFragment to its inflated layout. The constructor looks up the days and time
 * items by id, casts them to CustomDualItem and stores them in the fragment's fields. It routes
 * their clicks to onClickDays and onClickTime through ButterKnife's debouncing listener. Both
 * views are kept so unbind can detach the listeners, and unbind works once only.
 */
package be.valretro.mobile.android.ui.fragment.controllablenode;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import be.valretro.mobile.android.R;
import be.valretro.mobile.android.ui.custom.CustomDualItem;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ScheduleFragment_ViewBinding implements Unbinder {
  private ScheduleFragment target;

  private View view2131755650;

  private View view2131755649;

  @UiThread
  public ScheduleFragment_ViewBinding(final ScheduleFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the description string names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.fragment_schedule_days, "field 'mDays' and method 'onClickDays'");
    target.mDays = Utils.castView(view, R.id.fragment_schedule_days, "field 'mDays'", CustomDualItem.class);
    view2131755650 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDays();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_schedule_time, "field 'mTime' and method 'onClickTime'");
    target.mTime = Utils.castView(view, R.id.fragment_schedule_time, "field 'mTime'", CustomDualItem.class);
    view2131755649 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTime();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ScheduleFragment target = this.target;
    // The target doubles as the bound flag: it is nulled before the views are cleared, so a second
    // unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDays = null;
    target.mTime = null;

    view2131755650.setOnClickListener(null);
    view2131755650 = null;
    view2131755649.setOnClickListener(null);
    view2131755649 = null;
  }
}
