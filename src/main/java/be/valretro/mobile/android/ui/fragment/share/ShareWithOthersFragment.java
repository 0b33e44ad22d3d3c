/*
 * Provides a form for granting someone access to the active service location, or revoking it.
 * Built with no arguments, it adds a new entry and hides the revoke button. Built through
 * newInstance(user, isLast), it prefills the email and allows revoke unless that user is the last
 * one. The Done menu item copies the location id and email into the UserAccess made in onCreate,
 * whose role is always ADMIN, and sends createUserAccess. The outcome is shown by toast or alert.
 * A successful share or revoke finishes with true, which the list screen answers by reloading.
 */
package be.valretro.mobile.android.ui.fragment.share;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import be.valretro.mobile.android.R;
import be.valretro.mobile.android.api.ValretroAPIExceptionHandler;
import be.valretro.mobile.android.model.SharedUser;
import be.valretro.mobile.android.model.UserAccess;
import be.valretro.mobile.android.model.UserRole;
import be.valretro.mobile.android.storage.DataContext;
import be.valretro.mobile.android.ui.custom.CustomCheckboxItem;
import be.valretro.mobile.android.ui.custom.CustomEditItem;
import be.valretro.mobile.android.ui.fragment.PageFragment;
import be.valretro.mobile.android.util.Logger;

import butterknife.BindView;
import butterknife.OnClick;

import retrofit2.adapter.rxjava.HttpException;

public class ShareWithOthersFragment extends PageFragment<Boolean> {

    @BindView(R.id.cb_share_admin)
    CustomCheckboxItem cbShareAdmin;

    @BindView(R.id.fragment_share_with_others_email)
    CustomEditItem emailAddress;
    @BindView(R.id.fragment_share_with_others_revoke)
    Button revokeIfExists;

    private UserAccess userAccess;
    /**
     * isLast is set only in edit mode, from the "IsLast" argument, and otherwise stays false.
     */
    private boolean isLast;

    @OnClick(R.id.fragment_share_with_others_revoke)
    public void onClickRevoke() {
        // For the last user only a dialog is shown, and no delete request is made.
        if (isLast) {
            new AlertDialog.Builder(getActivity())
                    .setTitle(R.string.connection_options_share)
                    .setMessage(R.string.share_alert_last)
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    })
                    .setIcon(R.drawable.ic_launcher)
                    .show();
        } else {
            // The email shown in the field is what identifies the access to delete.
            getAPI().deleteUserAccess(getServiceLocationId(), emailAddress.getLabel())
                    .subscribe(result -> finishWithResult(true));
        }
    }

    public ShareWithOthersFragment() {
        super("share", R.string.connection_options_share, R.layout.fragment_share_with_others);
    }

    public static ShareWithOthersFragment newInstance() {
        return new ShareWithOthersFragment();
    }

    /**
     * An "Email" argument marks edit mode. Without it, as from the no-argument factory, the revoke
     * button is hidden.
     */
    public static ShareWithOthersFragment newInstance(SharedUser sharedUser, boolean isLast) {
        Bundle args = new Bundle();
        // sharedUser is dereferenced here, so it must not be null.
        args.putString("Email", sharedUser.emailAddress);
        args.putBoolean("IsLast", isLast);

        ShareWithOthersFragment fragment = new ShareWithOthersFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getOptionsMenu() {
        return R.menu.menu_done;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // onCreate runs before onCreateView, so this object exists before any menu action fills
        // it.
        userAccess = new UserAccess();
        userAccess.setRole(UserRole.ADMIN.name());
    }

    @Override
    public void onCreateView(View view, Bundle savedInstanceState) {
        super.onCreateView(view, savedInstanceState);
        // The admin checkbox starts checked, which the Done check requires before sending.
        checkBoxLogic();
        setHasOptionsMenu(true);

        // The keys must match those written in newInstance, and "Email" alone decides edit mode.
        if (getArguments() != null && getArguments().containsKey("Email")) {
            emailAddress.setLabel(getArguments().getString("Email"));
            isLast = getArguments().getBoolean("IsLast");
        } else {
            revokeIfExists.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_done:
                // fillValues runs before validation, so the location id is written even when the
                // form is then rejected.
                fillValues();
                //email should not be empty
                if ((!emailAddress.getLabel().isEmpty()) && (cbShareAdmin.isChecked())) {
                    // A successful response goes to onShared with its status code, and failures go
                    // to onCreationError.
                    getAPI().createUserAccess(getServiceLocationId(), userAccess)
                            .subscribe(this::onShared, this::onCreationError);
                } else {
                    // The same alert is shown for an empty email and for an unchecked admin box.
                    alert();
                }
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    private void checkBoxLogic() {
        cbShareAdmin.setCheckbox(true);
    }

    private void fillValues() {
        // A service location must be active, and its id is narrowed to int before storing.
        userAccess.setServiceLocationId((int) DataContext.getActiveServiceLocation().getId());
        // An empty field leaves any earlier email in userAccess, but the Done check stops such a
        // request from being sent.
        if (!(emailAddress.getLabel().isEmpty())) {
            userAccess.setEmail(emailAddress.getLabel());
        }
    }


    private void alert() {
        new AlertDialog.Builder(getActivity())
                .setTitle(R.string.connection_options_share)
                .setMessage(R.string.share_alert)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                })
                .setIcon(R.drawable.ic_launcher)
                .show();
    }

    private void onCreationError(Throwable throwable) {
        // A 204 inside an HttpException gets the same alert as invalid input. Other HTTP codes go
        // to ValretroAPIExceptionHandler, and other failures are only logged.
        if (throwable instanceof HttpException) {
            HttpException httpException = (HttpException) throwable;
            if (httpException.code() == 204) {
                alert();
            } else {
                new ValretroAPIExceptionHandler().onException(httpException);
            }
        } else {
            Logger.e(this, "Could not share", throwable);
        }
    }

    /**
     * Only 200 closes the page. A 204 shows a toast and keeps the form open, and any other code
     * does nothing.
     */
    private void onShared(int code) {
        if (code == 200) {
            Toast.makeText(getContext(), R.string.share_shared, Toast.LENGTH_SHORT).show();
            finishWithResult(true);
        } else if (code == 204) {
            Toast.makeText(getContext(), R.string.share_not_found, Toast.LENGTH_LONG).show();
        }
    }
}
