/*
 * Binds the end page's image, text and button into the fragment's fields and routes button clicks
 * to onClickButton. unbind reverses both steps. The button view is also kept here so its listener
 * can still be removed after the fragment's fields are nulled.
 */
package be.valretro.mobile.android.ui.fragment.controllablenode.leaf;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import be.valretro.mobile.android.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LeafInstallationEndFragment_ViewBinding implements Unbinder {
    private LeafInstallationEndFragment target;

    /**
     * Separate reference to the button. The fragment's mButton is nulled in unbind before the
     * listener is detached, so this field is what unbind uses.
     */
    private View view2131755556;

    @UiThread
    public LeafInstallationEndFragment_ViewBinding(final LeafInstallationEndFragment target, View source) {
        this.target = target;

        View view;
        target.mTextView = Utils.findRequiredViewAsType(source, R.id.leaf_installation_end_info_textView, "field 'mTextView'", TextView.class);
        target.mImageView = Utils.findRequiredViewAsType(source, R.id.leaf_installation_end_imageView, "field 'mImageView'", ImageView.class);
        // Looking the view up first and casting it afterwards lets the same view serve as both the
        // mButton field and the click source.
        view = Utils.findRequiredView(source, R.id.leaf_installation_end_next_button, "field 'mButton' and method 'onClickButton'");
        target.mButton = Utils.castView(view, R.id.leaf_installation_end_next_button, "field 'mButton'", Button.class);
        view2131755556 = view;
        // DebouncingOnClickListener ignores further clicks that arrive before the first one has
        // been handled, so a quick double tap calls onClickButton once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickButton();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LeafInstallationEndFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTextView = null;
        target.mImageView = null;
        target.mButton = null;

        // Detaching the listener stops the anonymous listener, which holds the fragment, from
        // staying reachable through the view after unbind.
        view2131755556.setOnClickListener(null);
        view2131755556 = null;
    }
}
