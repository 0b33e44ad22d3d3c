/*
 * A stateless LiteCloseable: close() calls a static method on SplashFragment.Loader, so every
 * instance behaves identically.
 */
package be.valretro.mobile.android.ui.fragment.login;

import be.valretro.mobile.android.util.LiteCloseable;

final class SplashLoaderCloseAction implements LiteCloseable {
  private final void invoke() {
        SplashFragment.Loader. _lambda$_be_valretro_mobile_android_ui_fragment_login_SplashFragment$Loader_lambda$4();
  }

  public final void close() {
    invoke();
  }

  public SplashLoaderCloseAction() {
  }
}
