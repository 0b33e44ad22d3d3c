/*
 * Connects the list fragment to its inflated layout and disconnects it again. The constructor
 * finds the RecyclerView and the next button by id, stores them in the fragment's fields and
 * routes button clicks to onClickDoneButton. unbind must then be called exactly once to clear
 * those fields and the listener.
 */
package be.valretro.mobile.android.ui.fragment.install.pro;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import be.valretro.mobile.android.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ChannelConfigurationListFragment_ViewBinding implements Unbinder {
  private ChannelConfigurationListFragment target;

  private View doneButtonView;

  @UiThread
  public ChannelConfigurationListFragment_ViewBinding(final ChannelConfigurationListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if source has no view with this id or the view has another
    // type, and the quoted text names the field in that error.
    target.mChannelConfigurationsList = Utils.findRequiredViewAsType(source, R.id.channel_configurations_list, "field 'mChannelConfigurationsList'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.channel_configurations_next_button, "field 'mDone' and method 'onClickDoneButton'");
    target.mDone = Utils.castView(view, R.id.channel_configurations_next_button, "field 'mDone'", Button.class);
    doneButtonView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so one quick double tap does not call
    // onClickDoneButton twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickDoneButton();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChannelConfigurationListFragment target = this.target;
    // target is nulled below, so a second unbind stops here instead of touching the fragment
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mChannelConfigurationsList = null;
    target.mDone = null;

    // Clearing the listener releases the anonymous class, which still holds the fragment as
    // target.
    doneButtonView.setOnClickListener(null);
    doneButtonView = null;
  }
}
