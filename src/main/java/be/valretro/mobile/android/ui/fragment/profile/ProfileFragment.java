/*
 * Shows the signed-in user's profile for editing and saves it through the API. When the view is
 * created, and again when its state is restored, initViews fills the username, first name and
 * email from the stored LoginInformation. The save menu item runs validate. It then sends the name
 * and email change, plus a password change only when a new password was typed, and zips the two so
 * the local LoginInformation is updated and a toast shown once both respond. The logout button
 * deactivates this device through the API and then logs out through GlobalState.
 */
package be.valretro.mobile.android.ui.fragment.profile;

import android.os.Bundle;
import android.util.Patterns;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import be.valretro.mobile.android.GlobalState;
import be.valretro.mobile.android.R;
import be.valretro.mobile.android.helper.KeyboardHelper;
import be.valretro.mobile.android.helper.ToastHelper;
import be.valretro.mobile.android.model.ChangeUserFieldsRequest;
import be.valretro.mobile.android.model.LoginInformation;
import be.valretro.mobile.android.storage.DataContext;
import be.valretro.mobile.android.ui.custom.CustomDualItem;
import be.valretro.mobile.android.ui.custom.CustomEditEmailItem;
import be.valretro.mobile.android.ui.custom.CustomEditItem;
import be.valretro.mobile.android.ui.custom.CustomEditPasswordItem;
import be.valretro.mobile.android.ui.fragment.PageFragment;

import butterknife.BindView;
import butterknife.OnClick;

import rx.Observable;

public class ProfileFragment extends PageFragment<Void> {

    @BindView(R.id.fragment_profile_logout)
    Button mLogoutButton;

    @BindView(R.id.fragment_profile_first_name)
    CustomEditItem mFirstName;

    @BindView(R.id.fragment_profile_username)
    CustomDualItem mUsername;

    @BindView(R.id.fragment_profile_email)
    CustomEditEmailItem mEmail;

    @BindView(R.id.fragment_profile_password)
    CustomEditPasswordItem mPassword;

    @BindView(R.id.fragment_profile_password_confirm)
    CustomEditPasswordItem mPasswordConfirm;

    public static ProfileFragment newInstance() {
        return new ProfileFragment();
    }

    public ProfileFragment()
    {
        super(4, "settings/profile", R.string.profile_title, R.layout.fragment_profile);
    }

    @Override
    public int getOptionsMenu() {
        return R.menu.menu_save;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Without this call the fragment's menu from getOptionsMenu is not added, and
        // onOptionsItemSelected never receives the save item.
        setHasOptionsMenu(true);
    }

    private void initViews()
    {
        LoginInformation loginInformation = DataContext.getLoginInformation();
        // With no stored login, the rows keep whatever text the layout or restored state gave
        // them.
        if (loginInformation != null)
        {
            mUsername.setLabel(loginInformation.getUsername());
            mFirstName.setLabel(loginInformation.getFirstName());
            mEmail.setLabel(loginInformation.getEmailAddress());
            // The username row only displays the value; the username is never part of a save
            // request.
            mUsername.setNextVisible(false);
        }
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState)
    {
        super.onViewStateRestored(savedInstanceState);

        // This runs after super has restored the saved view state, so the stored login values
        // replace any restored text.
        initViews();
    }

    @Override
    public void onCreateView(View view, Bundle savedInstanceState)
    {
        super.onCreateView(view, savedInstanceState);

        initViews();
    }

    @OnClick(R.id.fragment_profile_logout)
    public void onLogoutClick() {
        // GlobalState.logout runs only when deleteAppActivation emits, not when the button is
        // pressed.
        KeyboardHelper.hideKeyboard(getActivity(), mLogoutButton);
        getAPI().deleteAppActivation(DataContext.getDeviceId()).subscribe(__ -> {
            GlobalState.logout(getMainActivity());
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_save: {
                if (validate()) {
                    // zip needs one item from each source. When the password field is empty,
                    // Observable.just("") is used instead of a request, so only changeUser reaches
                    // the network and zip still gets its pair. The combiner keeps the changeUser
                    // result and drops the password.
                    Observable.zip(
                        getAPI().changeUser(new ChangeUserFieldsRequest(mFirstName.getLabel(), mEmail.getLabel())),
                        !mPassword.getLabel().isEmpty() ?
                                getAPI().changePassword(mPassword.getLabel()).map(response -> mPassword.getLabel()) :
                                Observable.just(""),
                    (emptyResponse, password) -> emptyResponse).subscribe(__ -> {
                        // The labels are read again here, after both responses, rather than
                        // captured when save was pressed.
                        onUserChanged(mFirstName.getLabel(), mEmail.getLabel());
                    });
                }

                // Save is reported as handled even when validation fails, so the click never falls
                // through to super.
                return true;
            }
        }

        return super.onOptionsItemSelected(item);
    }

    private void onUserChanged(String firstname, String email)
    {
        // Writes the saved values into the cached login and stores it again, so later
        // DataContext.getLoginInformation calls see the new name and email.
        LoginInformation loginInformation = DataContext.getLoginInformation();
        if (loginInformation != null)
        {
            loginInformation.setFirstName(firstname);
            loginInformation.setEmailAddress(email);
            DataContext.storeLoginInformation(loginInformation);
        }

        ToastHelper.showToast(R.string.save_success, ToastHelper.Type.SAVE_SUCCESS, getActivity());
    }

    private boolean validate()
    {
        if (mFirstName.getLabel().isEmpty())
        {
            // The first name shouldn't be empty
            ToastHelper.showToast(R.string.register_error_firstname, ToastHelper.Type.SAVE_SUCCESS, getActivity());
            return false;
        }

        // The password check applies only when either field has text. For example, password "abc"
        // with an empty confirm fails, while both empty passes and leaves the password unchanged.
        if (!mPassword.getLabel().isEmpty() || !mPasswordConfirm.getLabel().isEmpty()) {
            if (!mPassword.getLabel().equals(mPasswordConfirm.getLabel()))
            {
                // The password and the confirm password should be equal to each other
                ToastHelper.showToast(R.string.register_passwords_not_equal, ToastHelper.Type.SAVE_SUCCESS, getActivity());
                return false;
            }
        }

        //Check if the email address is valid
        if (!mEmail.getLabel().isEmpty() && !Patterns.EMAIL_ADDRESS.matcher(mEmail.getLabel()).matches())
        {
            ToastHelper.showToast(R.string.register_error_mail, ToastHelper.Type.SAVE_SUCCESS, getActivity());
            return false;
        }

        // Reached only when the first name is set, the passwords match or are both empty, and the
        // email is empty or matches Patterns.EMAIL_ADDRESS.
        return true;
    }

}
