/*
 * Runs account registration: it validates five fields, sends a RegisterUserRequest behind a
 * waiting indicator and, when that succeeds, logs in right away with the same username and
 * password. A successful login hands the waiting handle to initAfterLogin, which selects a service
 * location and navigates on. A failed register call closes the indicator and shows a
 * username-exists dialog. A failed login after registering is handled like LoginFragment does: 401
 * shows a credentials dialog, other HTTP errors go to ValretroAPIExceptionHandler, anything else
 * is logged.
 */
package be.valretro.mobile.android.ui.fragment.login;

import android.util.Patterns;
import android.view.View;

import be.valretro.mobile.android.R;
import be.valretro.mobile.android.api.ValretroAPIExceptionHandler;
import be.valretro.mobile.android.helper.KeyboardHelper;
import be.valretro.mobile.android.helper.ToastHelper;
import be.valretro.mobile.android.model.RegisterUserRequest;
import be.valretro.mobile.android.model.UserToken;
import be.valretro.mobile.android.storage.DataContext;
import be.valretro.mobile.android.ui.custom.CustomEditItem;
import be.valretro.mobile.android.ui.dialog.ConfirmationDialog;
import be.valretro.mobile.android.util.LiteCloseable;
import be.valretro.mobile.android.util.Logger;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.Locale;

import retrofit2.adapter.rxjava.HttpException;

public class RegisterFragment extends BaseLoginFragment {
    @BindView(R.id.fragment_register_password)
    CustomEditItem mPassword;

    @BindView(R.id.fragment_register_first_name)
    CustomEditItem mFirstName;

    @BindView(R.id.fragment_register_username)
    CustomEditItem mUsername;

    @BindView(R.id.fragment_register_password_confirm)
    CustomEditItem mPasswordConfirm;

    @BindView(R.id.fragment_register_emailaddress)
    CustomEditItem mEmailAddress;

    public static RegisterFragment newInstance() {
        return new RegisterFragment();
    }

    public RegisterFragment() {
        // Uses the same page id 6 as LoginFragment but its own name, title and layout.
        super(6, "register", R.string.register_title, R.layout.fragment_register);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @OnClick(R.id.fragment_register_register)
    public void onRegister(View view) {
        // The clicked register view is used to close the keyboard.
        KeyboardHelper.hideKeyboard(getActivity(), view);

        if (!validate()) return;

        // The handle is passed through registration and the follow-up login, and each failure
        // handler closes it.
        LiteCloseable load = getMainActivity().showWaiting();
        // The constructor takes its values in the order username, password, first name, email
        // address.
        getAPI().register(new RegisterUserRequest(mUsername.getLabel(), mPassword.getLabel(), mFirstName.getLabel(), mEmailAddress.getLabel())).subscribe(ignored -> onRegisterSuccess(load, ignored), throwable -> onRegisterError(load, throwable));
    }

    private boolean validate() {
        // Checks run in order and stop at the first failure: username, first name, password,
        // confirmation, equality, email. For example, password "abc" with confirmation "abd"
        // passes both empty checks and fails on equality, so the email is never checked.
        if (mUsername.getLabel().isEmpty()) {
            ToastHelper.showToast(R.string.register_error_username, ToastHelper.Type.SAVE_SUCCESS, getActivity());
            return false;
        }

        if (mFirstName.getLabel().isEmpty()) {
            ToastHelper.showToast(R.string.register_error_firstname, ToastHelper.Type.SAVE_SUCCESS, getActivity());
            return false;
        }

        if (mPassword.getLabel().isEmpty()) {
            ToastHelper.showToast(R.string.register_error_password, ToastHelper.Type.SAVE_SUCCESS, getActivity());
            return false;
        }

        if (mPasswordConfirm.getLabel().isEmpty()) {
            ToastHelper.showToast(R.string.register_password_confirm_placeholder, ToastHelper.Type.SAVE_SUCCESS, getActivity());
            return false;
        }

        if (!mPassword.getLabel().equals(mPasswordConfirm.getLabel())) {
            ToastHelper.showToast(R.string.register_passwords_not_equal, ToastHelper.Type.SAVE_SUCCESS, getActivity());
            return false;
        }

        // The empty check comes first; non-empty input must then match Android's EMAIL_ADDRESS
        // pattern.
        if (mEmailAddress.getLabel().isEmpty() || !Patterns.EMAIL_ADDRESS.matcher(mEmailAddress.getLabel()).matches()) {
            ToastHelper.showToast(R.string.register_error_mail, ToastHelper.Type.SAVE_SUCCESS, getActivity());
            return false;
        }
        return true;
    }

    /**
     * No token comes back from registration, so a separate login call is needed.
     */
    void onRegisterSuccess(LiteCloseable closable, Void ignored) {
        // Automatically log in after registration
        onRegistered(closable);
    }

    private void onRegistered(LiteCloseable closable) {
        // The fields are read again when the register call returns, so the login uses their values
        // at that moment.
        getAPI().login(mUsername.getLabel(), mPassword.getLabel(), Locale.getDefault().getLanguage(), DataContext.getDeviceId()).subscribe(userToken -> onRegisterLoginSuccess(closable, userToken), throwable -> onRegisterLoginError(closable, throwable));
    }

    void onRegisterError(LiteCloseable closable, Throwable throwable) {
        // Closed before the dialog so the waiting indicator does not stay behind it.
        closable.close();
        dialogForResult(ConfirmationDialog.create(R.string.dialog_username_already_exists, R.string.register_error_duplicate_user, R.string.ok));
    }

    void onRegisterLoginSuccess(LiteCloseable closable, UserToken userToken) {
        // initAfterLogin closes the handle once a service location has been set or the page moves
        // on.
        initAfterLogin(closable);
    }

    void onRegisterLoginError(LiteCloseable closable, Throwable throwable) {
        // Closed first, then the failure is reported.
        closable.close();
        onLoginFailed(throwable);
    }

    private void onLoginFailed(Throwable throwable) {
        if (throwable instanceof HttpException) {
            HttpException httpException = (HttpException) throwable;
            // 401 means the server rejected the username and password pair that was just
            // registered.
            if (httpException.code() == 401) {
                showDialog(ConfirmationDialog.create(R.string.login_error_credentials_mismatch_title, R.string.login_error_credentials_mismatch, R.string.ok));
            } else {
                new ValretroAPIExceptionHandler().onException(httpException);
            }
        } else {
            Logger.e(this, "Error during registration", throwable);
        }
    }
}
