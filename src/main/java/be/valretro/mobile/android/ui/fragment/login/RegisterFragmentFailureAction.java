/*
 * Routes an Rx emission to RegisterFragment: the value is cast to Throwable and passed with the
 * stored LiteCloseable to the fragment's lambda$2 handler, not the lambda$4 one
 * RegisterFragmentErrorAction calls.
 */
package be.valretro.mobile.android.ui.fragment.login;

import rx.functions.Action1;

final class RegisterFragmentFailureAction implements Action1 {
  private final Object fragment;

  private final Object closeable;

  private final void invoke(Object p) {
        ((RegisterFragment)fragment). _lambda$_be_valretro_mobile_android_ui_fragment_login_RegisterFragment_lambda$2((be.valretro.mobile.android.util.LiteCloseable)closeable, (java.lang.Throwable)p);
  }

  public final void call(Object p) {
    invoke(p);
  }

  public RegisterFragmentFailureAction(Object fragment, Object closeable) {
    this.fragment = fragment;
    this.closeable = closeable;
  }
}
