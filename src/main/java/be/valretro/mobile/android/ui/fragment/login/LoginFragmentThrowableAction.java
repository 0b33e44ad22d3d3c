/*
 * Routes an Rx emission to LoginFragment: the value is cast to Throwable and passed, with the
 * LiteCloseable stored at construction, to a fragment method. Wrongly typed input fails with
 * ClassCastException.
 */
package be.valretro.mobile.android.ui.fragment.login;

import rx.functions.Action1;

final class LoginFragmentThrowableAction implements Action1 {
  private final Object fragment;

  private final Object closeable;

  private final void invoke(Object p) {
        ((LoginFragment)fragment). _lambda$_be_valretro_mobile_android_ui_fragment_login_LoginFragment_lambda$2((be.valretro.mobile.android.util.LiteCloseable)closeable, (java.lang.Throwable)p);
  }

  public final void call(Object p) {
    invoke(p);
  }

  public LoginFragmentThrowableAction(Object fragment, Object closeable) {
    this.fragment = fragment;
    this.closeable = closeable;
  }
}
