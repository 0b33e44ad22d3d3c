/*
 * Runs the sign-in form: it pre-fills the last username, checks that both fields are filled, then
 * sends username, password, device language and device id to the login API behind a waiting
 * indicator. On success the username and token are stored and the waiting handle is passed to
 * initAfterLogin, which selects a service location and then navigates. A 401 reply shows a
 * credentials-mismatch dialog, other HTTP errors go to ValretroAPIExceptionHandler, and anything
 * else is only logged. The same screen opens registration and sends password-reset requests for an
 * address entered in a dialog.
 */
package be.valretro.mobile.android.ui.fragment.login;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import be.valretro.mobile.android.GlobalState;
import be.valretro.mobile.android.R;
import be.valretro.mobile.android.api.ValretroAPIExceptionHandler;
import be.valretro.mobile.android.helper.KeyboardHelper;
import be.valretro.mobile.android.helper.ToastHelper;
import be.valretro.mobile.android.model.UserToken;
import be.valretro.mobile.android.storage.DataContext;
import be.valretro.mobile.android.ui.custom.CustomEditItem;
import be.valretro.mobile.android.ui.custom.CustomEditPasswordItem;
import be.valretro.mobile.android.ui.dialog.ConfirmationDialog;
import be.valretro.mobile.android.ui.dialog.ForgotPasswordDialog;
import be.valretro.mobile.android.util.LiteCloseable;
import be.valretro.mobile.android.util.Logger;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.Locale;

import retrofit2.adapter.rxjava.HttpException;

public class LoginFragment extends BaseLoginFragment {
    @BindView(R.id.fragment_login_password)
    CustomEditPasswordItem mPassword;

    @BindView(R.id.fragment_login_username)
    CustomEditItem mUsername;

    @BindView(R.id.fragment_login_register)
    TextView mRegisterButton;

    @BindView(R.id.fragment_login_login)
    TextView mLoginButton;

    public static LoginFragment newInstance() {
        return new LoginFragment();
    }

    public LoginFragment() {
        // Page id 6 is also the id RegisterFragment passes.
        super(6, "login", R.string.login_title, R.layout.fragment_login);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Opens the soft keyboard on the username field as soon as the view exists.
        KeyboardHelper.showKeyboard(getActivity(), mUsername);
    }


    @Override
    public void onCreateView(View view, Bundle savedInstanceState) {
        super.onCreateView(view, savedInstanceState);

        // A null value means nobody has logged in on this device yet, and the field is left
        // untouched. Otherwise the name is written with setLabel, the same property that validate
        // and the login call read back.
        String username = DataContext.getLastLoggedInUsername();
        if (username != null) {
            mUsername.setLabel(username);
        }
    }

    @OnClick(R.id.fragment_login_register)
    public void onRegisterClick() {
        KeyboardHelper.hideKeyboard(getActivity(), mRegisterButton);
        // Hides the keyboard first so it does not stay open over the registration page.
        getMainActivity().load(RegisterFragment.newInstance());
    }

    @OnClick(R.id.fragment_login_forgot_password)
    public void onForgotPasswordClick() {
        // Whatever string the dialog returns, including null or an empty string, goes straight to
        // resetPassword, which checks it.
        dialogForResult(ForgotPasswordDialog.newInstance()).subscribe(this::onResetPasswordRequested);
    }

    @OnClick(R.id.fragment_login_login)
    public void onLoginClick() {
        KeyboardHelper.hideKeyboard(getActivity(), mLoginButton);

        // Validation failures stop here, before any waiting indicator or network call.
        if (!validate()) return;

        // The handle must be closed by whichever callback runs, so it is passed to both the
        // success and the error handler.
        LiteCloseable load = getMainActivity().showWaiting();
        // The language is only the two- or three-letter code from the default locale, for example
        // "nl" for Dutch (Belgium).
        getAPI().login(mUsername.getLabel(), mPassword.getLabel(), Locale.getDefault().getLanguage(), DataContext.getDeviceId()).subscribe(userToken -> onLoginSuccess(load, userToken), throwable -> onLoginError(load, throwable));
    }

    private boolean validate() {
        // Checks run in order and stop at the first failure, so only one toast appears; with both
        // fields empty, only the username message is shown.
        if (mUsername.getLabel().isEmpty()) {
            ToastHelper.showToast(R.string.login_error_username, ToastHelper.Type.SAVE_SUCCESS, getActivity());
            return false;
        }

        if (mPassword.getLabel().isEmpty()) {
            ToastHelper.showToast(R.string.login_error_password, ToastHelper.Type.SAVE_SUCCESS, getActivity());
            return false;
        }

        return true;
    }

    void onLoginError(LiteCloseable closable, Throwable throwable) {
        // Closed first so the waiting indicator is gone before any dialog appears.
        closable.close();

        if (throwable instanceof HttpException) {
            HttpException httpException = (HttpException) throwable;
            // 401 means the server rejected the username and password pair.
            if (httpException.code() == 401) {
                dialogForResult(ConfirmationDialog.create(R.string.login_error_credentials_mismatch_title, R.string.login_error_credentials_mismatch, R.string.ok)).subscribe();
            } else {
                new ValretroAPIExceptionHandler().onException((HttpException) throwable);
            }
        } else {
            // Failures that are not HTTP responses, such as a failed connection, are only logged
            // and show nothing.
            Logger.e(this, "Error during login", throwable);
        }
    }

    void onLoginSuccess(LiteCloseable closable, UserToken userToken) {
        // When the view has already gone away, the handle is closed and nothing is stored or
        // loaded.
        if (!isUILoaded()) {
            closable.close();
            return;
        }

        // Stored only after a successful login, so onCreateView pre-fills a name that worked.
        DataContext.storeLastLoggedInUsername(mUsername.getLabel());
        // Set before initAfterLogin starts the service-location calls.
        GlobalState.token = userToken.getToken();

        initAfterLogin(closable);
    }

    void onResetPasswordRequested(String result) {
        resetPassword(result);
    }

    private void resetPassword(String mail) {
        // Only null and empty input are rejected here; unlike registration, no email format check
        // is made.
        if (mail == null || mail.isEmpty()) {
            ToastHelper.showToast(R.string.register_error_mail, ToastHelper.Type.SAVE_SUCCESS, getActivity());
        } else {
            // Only success is handled; a failed reset request leads to no dialog.
            getAPI().resetPassword(mail).subscribe(ignored -> onPasswordResetSuccess(ignored));
        }
    }

    void onPasswordResetSuccess(Void ignored) {
        dialogForResult(ConfirmationDialog.create(R.string.dialog_password_reset_succes_title, R.string.dialog_password_reset_succes_message, R.string.dialog_password_reset_succes_confirm)).subscribe();
    }
}
