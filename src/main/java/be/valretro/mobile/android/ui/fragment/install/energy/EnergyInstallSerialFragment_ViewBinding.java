/*
 * Connects EnergyInstallSerialFragment's four view fields to its layout. Taps on install_next go
 * to onClickedNext, and each text change in install_serial is forwarded to updateNext. The next
 * and serial views are looked up once each and serve as both field and listener target, so unbind
 * detaches the same listeners it attached. unbind must run once; a second call throws because
 * target is already null.
 */
package be.valretro.mobile.android.ui.fragment.install.energy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import be.valretro.mobile.android.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Butterknife class which binds the fragment.
 */
public class EnergyInstallSerialFragment_ViewBinding implements Unbinder {
    private EnergyInstallSerialFragment target;

    /**
     * Held only so that unbind can remove the click listener and the text watcher from the same
     * view objects.
     */
    private View nextButtonView;
    private TextWatcher serialFieldTextWatcher;
    private View serialFieldView;

    @UiThread
    public EnergyInstallSerialFragment_ViewBinding(final EnergyInstallSerialFragment target, View source) {
        this.target = target;

        target.image = Utils.findRequiredViewAsType(source, R.id.install_image, "field 'image'", ImageView.class);
        target.label = Utils.findRequiredViewAsType(source, R.id.install_text, "field 'label'", TextView.class);

        View view;

        view = Utils.findRequiredView(source, R.id.install_next, "field 'next' and method 'onClickedNext'");
        target.next = Utils.castView(view, R.id.install_next, "field 'next'", TextView.class);
        nextButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickedNext();
            }
        });

        view = Utils.findRequiredView(source, R.id.install_serial, "field 'serial' and method 'updateNext'");
        target.serial = Utils.castView(view, R.id.install_serial, "field 'serial'", EditText.class);
        serialFieldView = view;
        // Only onTextChanged does work and the other two callbacks are empty. updateNext therefore
        // sees the text after each edit, including setText calls made by the fragment.
        serialFieldTextWatcher = new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int count, int after) {
                // updateNext reads only the text length, so the other three arguments have no
                // effect on it.
                target.updateNext(charSequence, start, count, after);
            }
        };
        ((TextView) view).addTextChangedListener(serialFieldTextWatcher);
    }

    @Override
    @CallSuper
    public void unbind() {
        EnergyInstallSerialFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.image = null;
        target.next = null;
        target.serial = null;
        target.label = null;

        // Listeners are removed before the references are dropped. The views may outlive this
        // binding and would otherwise keep calling into the fragment.
        nextButtonView.setOnClickListener(null);
        nextButtonView = null;

        ((TextView) serialFieldView).removeTextChangedListener(serialFieldTextWatcher);
        serialFieldTextWatcher = null;
        serialFieldView = null;
    }
}
