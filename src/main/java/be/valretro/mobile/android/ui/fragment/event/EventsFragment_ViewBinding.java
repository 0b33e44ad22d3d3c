/*
 * Butter Knife binding for the events list. Construction finds the ListView in the source view and
 * stores it on the fragment. unbind clears that field and the held target, so a second unbind
 * throws.
 */
package be.valretro.mobile.android.ui.fragment.event;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import be.valretro.mobile.android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class EventsFragment_ViewBinding implements Unbinder {
  private EventsFragment target;

  @UiThread
  public EventsFragment_ViewBinding(EventsFragment target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id, and the message names the field.
    target.mEventList = Utils.findRequiredViewAsType(source, R.id.fragment_events_list, "field 'mEventList'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EventsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEventList = null;
  }
}
