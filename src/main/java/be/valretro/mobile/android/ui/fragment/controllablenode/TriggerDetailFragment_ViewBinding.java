/*
 * Connects a TriggerDetailFragment to the views of its layout. The constructor finds each required
 * view in source by id, casts it to the type of the matching fragment field and assigns it. For
 * six of those views it also installs a click listener that calls a handler on the fragment. Those
 * six views are also kept in this object's own fields, because unbind needs them to remove the
 * listeners after it has nulled the fragment's fields. Construction is marked for the UI thread,
 * and unbind works only once; a second call throws IllegalStateException.
 */
package be.valretro.mobile.android.ui.fragment.controllablenode;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import be.valretro.mobile.android.R;
import be.valretro.mobile.android.ui.custom.CustomCheckboxItem;
import be.valretro.mobile.android.ui.custom.CustomDualItem;
import be.valretro.mobile.android.ui.custom.CustomEditItem;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TriggerDetailFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which sets it to null and uses that null to detect a
   * repeated call.
   */
  private TriggerDetailFragment target;

  /**
   * Each of the six view fields holds a view that received a click listener, so that unbind can
   * remove the listener again.
   */
  private View view2131361877;

  private View view2131361875;

  private View view2131361869;

  private View view2131361868;

  private View view2131361871;

  private View view2131361852;

  @UiThread
  public TriggerDetailFragment_ViewBinding(final TriggerDetailFragment target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler, and the description text names both,
    // so the error raised for a missing id points at either binding.
    view = Utils.findRequiredView(source, R.id.fragment_trigger_event_type, "field 'mEventType' and method 'onClickEventType'");
    target.mEventType = Utils.castView(view, R.id.fragment_trigger_event_type, "field 'mEventType'", CustomDualItem.class);
    view2131361877 = view;
    // DebouncingOnClickListener ignores clicks that come too soon after a handled one, so rapid
    // taps do not each call the handler; the listeners below follow the same pattern.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEventType();
      }
    });
    // These two layouts and mTriggerName further down are bound as fields only, with no listener,
    // so unbind has nothing to remove for them.
    target.mControllableNodeListLayout = Utils.findRequiredViewAsType(source, R.id.fragment_trigger_controllable_node_list, "field 'mControllableNodeListLayout'", LinearLayout.class);
    target.mAppliedTo = Utils.findRequiredViewAsType(source, R.id.fragment_trigger_applied_to_layout, "field 'mAppliedTo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.fragment_trigger_duration_on, "field 'mDurationON' and method 'onClickedDelayOn'");
    target.mDurationON = Utils.castView(view, R.id.fragment_trigger_duration_on, "field 'mDurationON'", CustomCheckboxItem.class);
    view2131361869 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedDelayOn();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_trigger_switch_off, "field 'mSwitchOFF' and method 'onClickSwitchOff'");
    target.mSwitchOFF = Utils.castView(view, R.id.fragment_trigger_switch_off, "field 'mSwitchOFF'", CustomCheckboxItem.class);
    view2131361868 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSwitchOff();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_trigger_duration_off, "field 'mDurationOFF' and method 'onClickedDelayOff'");
    target.mDurationOFF = Utils.castView(view, R.id.fragment_trigger_duration_off, "field 'mDurationOFF'", CustomCheckboxItem.class);
    view2131361871 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedDelayOff();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_trigger_switch_on, "field 'mSwitchON' and method 'onClickSwitchOn'");
    target.mSwitchON = Utils.castView(view, R.id.fragment_trigger_switch_on, "field 'mSwitchON'", CustomCheckboxItem.class);
    view2131361875 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSwitchOn();
      }
    });
    // The delete button is cast to a plain Button rather than a custom item, so a view of another
    // type under this id makes castView fail here.
    view = Utils.findRequiredView(source, R.id.fragment_trigger_delete_button, "field 'mDelete' and method 'onClickedDelete'");
    target.mDelete = Utils.castView(view, R.id.fragment_trigger_delete_button, "field 'mDelete'", Button.class);
    view2131361852 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedDelete();
      }
    });
    target.mTriggerName = Utils.findRequiredViewAsType(source, R.id.fragment_trigger_name, "field 'mTriggerName'", CustomEditItem.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so this.target can be cleared first while the fragment's fields are still
    // reachable through the local.
    TriggerDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields lets the views be released even while the fragment object
    // itself lives on.
    target.mEventType = null;
    target.mControllableNodeListLayout = null;
    target.mAppliedTo = null;
    target.mDurationON = null;
    target.mSwitchOFF = null;
    target.mDurationOFF = null;
    target.mSwitchON = null;
    target.mDelete = null;
    target.mTriggerName = null;

    // Each listener is an anonymous class that captures the fragment, so it is removed before the
    // view reference is dropped; otherwise the view would keep the fragment reachable.
    view2131361877.setOnClickListener(null);
    view2131361877 = null;
    view2131361869.setOnClickListener(null);
    view2131361869 = null;
    view2131361868.setOnClickListener(null);
    view2131361868 = null;
    view2131361871.setOnClickListener(null);
    view2131361871 = null;
    view2131361875.setOnClickListener(null);
    view2131361875 = null;
    view2131361852.setOnClickListener(null);
    view2131361852 = null;
  }
}
