/*
 * Bridges an Rx Action1 to a LoginFragment method: each emission is cast to Void, so it carries
 * only null, and is forwarded.
 */
package be.valretro.mobile.android.ui.fragment.login;

import rx.functions.Action1;

final class LoginFragmentVoidAction implements Action1 {
  private final Object fragment;

  private final void invoke(Object p) {
        ((LoginFragment)fragment). _lambda$_be_valretro_mobile_android_ui_fragment_login_LoginFragment_lambda$4((java.lang.Void)p);
  }

  public final void call(Object p) {
    invoke(p);
  }

  public LoginFragmentVoidAction(Object fragment) {
    this.fragment = fragment;
  }
}
