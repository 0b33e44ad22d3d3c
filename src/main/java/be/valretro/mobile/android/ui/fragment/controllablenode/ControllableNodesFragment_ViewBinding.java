/*
 * Binds the three view fields of ControllableNodesFragment. It attaches click listeners for the
 * switch-all item, the vacation-mode item and the buy and repair views, plus an item-click
 * listener on the node list, each forwarding to the matching fragment method. Every view that gets
 * a listener is also kept in one of the view fields, so unbind can detach it. unbind nulls the
 * fragment's fields as well and may run only once.
 */
package be.valretro.mobile.android.ui.fragment.controllablenode;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import be.valretro.mobile.android.R;
import be.valretro.mobile.android.ui.custom.CustomItem;
import be.valretro.mobile.android.ui.custom.CustomSwitchItem;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ControllableNodesFragment_ViewBinding implements Unbinder {
  private ControllableNodesFragment target;

  private View view2131755459;

  private View view2131755457;

  private View view2131755458;

  private View view2131755455;

  private View view2131755456;

  @UiThread
  public ControllableNodesFragment_ViewBinding(final ControllableNodesFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is absent. The description text names the field and method
    // being bound, for use in the error message.
    view = Utils.findRequiredView(source, R.id.fragment_controllable_nodes_switch_all, "field 'mSwitchAllOff' and method 'onSwitchesAll'");
    target.mSwitchAllOff = Utils.castView(view, R.id.fragment_controllable_nodes_switch_all, "field 'mSwitchAllOff'", CustomItem.class);
    view2131755457 = view;
    // DebouncingOnClickListener ignores a click that follows another too closely, so a quick
    // double tap does not call onSwitchesAll twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSwitchesAll();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_controllable_nodes, "field 'mControllableNodesList' and method 'onItemClick'");
    target.mControllableNodesList = Utils.castView(view, R.id.fragment_controllable_nodes, "field 'mControllableNodesList'", ListView.class);
    view2131755459 = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // All four arguments are passed through, and the fragment uses the position to pick the
        // tapped node.
        target.onItemClick(p0, p1, p2, p3);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_controllable_nodes_vacation_mode, "field 'mVacationMode' and method 'onVacationMode'");
    target.mVacationMode = Utils.castView(view, R.id.fragment_controllable_nodes_vacation_mode, "field 'mVacationMode'", CustomSwitchItem.class);
    view2131755458 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVacationMode();
      }
    });
    // The buy and repair views are looked up only to attach listeners, and no fragment field holds
    // them.
    view = Utils.findRequiredView(source, R.id.fragment_controllable_nodes_buy, "method 'onClickBuy'");
    view2131755455 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBuy();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_controllable_nodes_repair, "method 'onRepairClick'");
    view2131755456 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRepairClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ControllableNodesFragment target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwitchAllOff = null;
    target.mControllableNodesList = null;
    target.mVacationMode = null;

    // Removing each listener stops the views from calling into the fragment after unbinding. The
    // list uses the same AdapterView cast as when its listener was set.
    view2131755457.setOnClickListener(null);
    view2131755457 = null;
    ((AdapterView<?>) view2131755459).setOnItemClickListener(null);
    view2131755459 = null;
    view2131755458.setOnClickListener(null);
    view2131755458 = null;
    view2131755455.setOnClickListener(null);
    view2131755455 = null;
    view2131755456.setOnClickListener(null);
    view2131755456 = null;
  }
}
