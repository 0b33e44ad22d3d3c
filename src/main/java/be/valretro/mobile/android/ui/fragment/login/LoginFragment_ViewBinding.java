/*
 * Connects LoginFragment to its inflated layout. The constructor finds each required view under
 * the source view, stores it in the fragment's field and attaches click listeners that forward to
 * onLoginClick, onRegisterClick and onForgotPasswordClick. The forgot-password view gets only a
 * listener, not a field. unbind reverses all of this once: it clears the fragment's fields,
 * removes the listeners and throws if it is called a second time.
 */
package be.valretro.mobile.android.ui.fragment.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import be.valretro.mobile.android.R;
import be.valretro.mobile.android.ui.custom.CustomEditItem;
import be.valretro.mobile.android.ui.custom.CustomEditPasswordItem;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LoginFragment_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind sets it to null to mark the bindings as cleared.
     */
    private LoginFragment target;
    /**
     * The three click views are kept only so unbind can remove their listeners later.
     */
    private View     loginButtonView;
    private View     registerButtonView;
    private View     forgotPasswordView;

    @UiThread
    public LoginFragment_ViewBinding(final LoginFragment target, View source) {
        this.target = target;

        View view;
        // The description string is used in Butter Knife's error message if the view is missing
        // from the layout.
        view = Utils.findRequiredView(source, R.id.fragment_login_login, "field 'mLoginButton' and method 'onLoginClick'");
        target.mLoginButton = Utils.castView(view, R.id.fragment_login_login, "field 'mLoginButton'", TextView.class);
        loginButtonView = view;
        // A debouncing listener drops a second click that arrives before the first has been
        // handled, which stops a double tap from starting two login requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLoginClick();
            }
        });
        target.mPassword = Utils.findRequiredViewAsType(source, R.id.fragment_login_password, "field 'mPassword'", CustomEditPasswordItem.class);
        target.mUsername = Utils.findRequiredViewAsType(source, R.id.fragment_login_username, "field 'mUsername'", CustomEditItem.class);
        view = Utils.findRequiredView(source, R.id.fragment_login_register, "field 'mRegisterButton' and method 'onRegisterClick'");
        target.mRegisterButton = Utils.castView(view, R.id.fragment_login_register, "field 'mRegisterButton'", TextView.class);
        registerButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRegisterClick();
            }
        });
        // Bound only for its click; the fragment has no field for this view.
        view = Utils.findRequiredView(source, R.id.fragment_login_forgot_password, "method 'onForgotPasswordClick'");
        forgotPasswordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onForgotPasswordClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginFragment target = this.target;
        // A second call fails loudly instead of touching views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLoginButton = null;
        target.mPassword = null;
        target.mUsername = null;
        target.mRegisterButton = null;

        // The anonymous listeners capture the fragment, so removing them stops the views from
        // holding a reference to it after unbinding.
        loginButtonView.setOnClickListener(null);
        loginButtonView = null;
        registerButtonView.setOnClickListener(null);
        registerButtonView = null;
        forgotPasswordView.setOnClickListener(null);
        forgotPasswordView = null;
    }
}
