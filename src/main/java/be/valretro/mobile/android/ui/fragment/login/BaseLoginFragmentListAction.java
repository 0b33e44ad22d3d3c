/*
 * Adapts an Rx Action1 callback to a BaseLoginFragment method. It keeps the fragment, a
 * MainActivity and a LiteCloseable given at construction. On each emission it casts the emitted
 * value to a List and hands all three to that method.
 */
package be.valretro.mobile.android.ui.fragment.login;

import rx.functions.Action1;

final class BaseLoginFragmentListAction implements Action1 {
  private final Object fragment;

  private final Object activity;

  private final Object closeable;

  private final void invoke(Object p) {
        ((BaseLoginFragment)fragment). _lambda$_be_valretro_mobile_android_ui_fragment_login_BaseLoginFragment_lambda$1((be.valretro.mobile.android.ui.activity.MainActivity)activity, (be.valretro.mobile.android.util.LiteCloseable)closeable, (java.util.List)p);
  }

  public final void call(Object p) {
    invoke(p);
  }

  public BaseLoginFragmentListAction(Object fragment, Object activity, Object closeable) {
    this.fragment = fragment;
    this.activity = activity;
    this.closeable = closeable;
  }
}
