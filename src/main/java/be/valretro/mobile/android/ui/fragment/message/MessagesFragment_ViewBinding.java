/*
 * Connects MessagesFragment's message list field to its view and clears it again. The constructor
 * looks the RecyclerView up in the given root view and stores it in the fragment; unbind nulls
 * that field and forgets the fragment.
 */
package be.valretro.mobile.android.ui.fragment.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import be.valretro.mobile.android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MessagesFragment_ViewBinding implements Unbinder {
  private MessagesFragment target;

  @UiThread
  public MessagesFragment_ViewBinding(MessagesFragment target, View source) {
    this.target = target;

    target.mMessagesList = Utils.findRequiredViewAsType(source, R.id.fragment_messages_list, "field 'mMessagesList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessagesFragment target = this.target;
    // A second unbind fails here, since target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMessagesList = null;
  }
}
