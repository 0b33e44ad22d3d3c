/*
 * Adapts an Rx Action1 callback to a BaseLoginFragment method. It keeps the fragment, a
 * LiteCloseable and a URLResolution given at construction. Each emitted value is cast to Void,
 * which can only hold null, so the emission works purely as a signal.
 */
package be.valretro.mobile.android.ui.fragment.login;

import rx.functions.Action1;

final class BaseLoginFragmentVoidAction implements Action1 {
  private final Object fragment;

  private final Object closeable;

  private final Object resolution;

  private final void invoke(Object p) {
        ((BaseLoginFragment)fragment). _lambda$_be_valretro_mobile_android_ui_fragment_login_BaseLoginFragment_lambda$2((be.valretro.mobile.android.util.LiteCloseable)closeable, (be.valretro.mobile.android.system.url.URLResolution)resolution, (java.lang.Void)p);
  }

  public final void call(Object p) {
    invoke(p);
  }

  public BaseLoginFragmentVoidAction(Object fragment, Object closeable, Object resolution) {
    this.fragment = fragment;
    this.closeable = closeable;
    this.resolution = resolution;
  }
}
