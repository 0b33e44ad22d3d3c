/*
 * Bridges an Rx Action1 to a SplashFragment.Loader instance: each emitted value is cast to
 * UserToken and handed to a method of the loader stored at construction.
 */
package be.valretro.mobile.android.ui.fragment.login;

import rx.functions.Action1;

final class SplashLoaderUserTokenAction implements Action1 {
  private final Object loader;

  private final void invoke(Object p) {
        ((SplashFragment.Loader)loader). _lambda$_be_valretro_mobile_android_ui_fragment_login_SplashFragment$Loader_lambda$2((be.valretro.mobile.android.model.UserToken)p);
  }

  public final void call(Object p) {
    invoke(p);
  }

  public SplashLoaderUserTokenAction(Object loader) {
    this.loader = loader;
  }
}
