/*
 * Bridges an Rx Action1 to RegisterFragment: each emission is cast to Void, so it can only be
 * null, and is passed with the stored LiteCloseable to a fragment method.
 */
package be.valretro.mobile.android.ui.fragment.login;

import rx.functions.Action1;

final class RegisterFragmentVoidAction implements Action1 {
  private final Object fragment;

  private final Object closeable;

  private final void invoke(Object p) {
        ((RegisterFragment)fragment). _lambda$_be_valretro_mobile_android_ui_fragment_login_RegisterFragment_lambda$1((be.valretro.mobile.android.util.LiteCloseable)closeable, (java.lang.Void)p);
  }

  public final void call(Object p) {
    invoke(p);
  }

  public RegisterFragmentVoidAction(Object fragment, Object closeable) {
    this.fragment = fragment;
    this.closeable = closeable;
  }
}
