/*
 * Binds WebviewFragment's mBrowser to the web view in the inflated layout, failing if that view is
 * missing or of another type; unbind clears the field once.
 */
package be.valretro.mobile.android.ui.fragment.webview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import be.valretro.mobile.android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class WebviewFragment_ViewBinding implements Unbinder {
  private WebviewFragment target;

  @UiThread
  public WebviewFragment_ViewBinding(WebviewFragment target, View source) {
    this.target = target;

    target.mBrowser = Utils.findRequiredViewAsType(source, R.id.fragment_webview_browser, "field 'mBrowser'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebviewFragment target = this.target;
    // Calling unbind twice throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBrowser = null;
  }
}
