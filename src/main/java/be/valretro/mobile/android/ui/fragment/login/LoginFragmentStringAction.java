/*
 * Bridges an Rx Action1 to a LoginFragment method: each emitted value is cast to String and handed
 * to the fragment stored at construction.
 */
package be.valretro.mobile.android.ui.fragment.login;

import rx.functions.Action1;

final class LoginFragmentStringAction implements Action1 {
  private final Object fragment;

  private final void invoke(Object p) {
        ((LoginFragment)fragment). _be_valretro_mobile_android_ui_fragment_login_LoginFragment_mthref_0((java.lang.String)p);
  }

  public final void call(Object p) {
    invoke(p);
  }

  public LoginFragmentStringAction(Object fragment) {
    this.fragment = fragment;
  }
}
