/*
 * Forwards an Rx emission to RegisterFragment: the value is cast to UserToken and passed, together
 * with the LiteCloseable stored at construction, to a fragment method. Wrongly typed input fails
 * with ClassCastException.
 */
package be.valretro.mobile.android.ui.fragment.login;

import rx.functions.Action1;

final class RegisterFragmentUserTokenAction implements Action1 {
  private final Object fragment;

  private final Object closeable;

  private final void invoke(Object p) {
        ((RegisterFragment)fragment). _lambda$_be_valretro_mobile_android_ui_fragment_login_RegisterFragment_lambda$3((be.valretro.mobile.android.util.LiteCloseable)closeable, (be.valretro.mobile.android.model.UserToken)p);
  }

  public final void call(Object p) {
    invoke(p);
  }

  public RegisterFragmentUserTokenAction(Object fragment, Object closeable) {
    this.fragment = fragment;
    this.closeable = closeable;
  }
}
