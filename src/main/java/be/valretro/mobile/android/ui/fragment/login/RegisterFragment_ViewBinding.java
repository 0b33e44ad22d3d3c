/*
 * Connects RegisterFragment to its inflated layout. The constructor finds the five required input
 * views, stores them in the fragment's fields and attaches one click listener to the register
 * button that forwards the clicked view to onRegister, which uses it to close the keyboard. unbind
 * may run only once: it clears the five fields and removes the listener.
 */
package be.valretro.mobile.android.ui.fragment.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import be.valretro.mobile.android.R;
import be.valretro.mobile.android.ui.custom.CustomEditItem;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RegisterFragment_ViewBinding implements Unbinder {
    private RegisterFragment target;
    /**
     * Kept only so unbind can remove its listener.
     */
    private View     registerButtonView;

    @UiThread
    public RegisterFragment_ViewBinding(final RegisterFragment target, View source) {
        this.target = target;

        View view;
        target.mPassword = Utils.findRequiredViewAsType(source, R.id.fragment_register_password, "field 'mPassword'", CustomEditItem.class);
        target.mFirstName = Utils.findRequiredViewAsType(source, R.id.fragment_register_first_name, "field 'mFirstName'", CustomEditItem.class);
        target.mUsername = Utils.findRequiredViewAsType(source, R.id.fragment_register_username, "field 'mUsername'", CustomEditItem.class);
        target.mPasswordConfirm = Utils.findRequiredViewAsType(source, R.id.fragment_register_password_confirm, "field 'mPasswordConfirm'", CustomEditItem.class);
        target.mEmailAddress = Utils.findRequiredViewAsType(source, R.id.fragment_register_emailaddress, "field 'mEmailAddress'", CustomEditItem.class);
        // Bound only for its click; the fragment has no field for the register button.
        view = Utils.findRequiredView(source, R.id.fragment_register_register, "method 'onRegister'");
        registerButtonView = view;
        // Debouncing drops a second click that arrives before the first has been handled, so one
        // tap does not start two registrations.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRegister(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RegisterFragment target = this.target;
        // A second call throws instead of clearing views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPassword = null;
        target.mFirstName = null;
        target.mUsername = null;
        target.mPasswordConfirm = null;
        target.mEmailAddress = null;

        // The anonymous listener captures the fragment, so removing it stops the button from
        // holding a reference to it.
        registerButtonView.setOnClickListener(null);
        registerButtonView = null;
    }
}
