/*
 * Binds FroggeeListFragment's list and add views and routes clicks on the add item to onClickedAdd
 * through a debouncing listener. The add view is held in addClickView, so unbind can remove that
 * listener after nulling the fields. unbind is valid once; a second call throws.
 */
package be.valretro.mobile.android.ui.fragment.settings.froggee;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import be.valretro.mobile.android.R;
import be.valretro.mobile.android.ui.custom.CustomDualItem;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FroggeeListFragment_ViewBinding implements Unbinder {

    private FroggeeListFragment target;
    /**
     * Kept because unbind nulls target.add before the listener is removed.
     */
    private View addClickView;

    @UiThread
    public FroggeeListFragment_ViewBinding(FroggeeListFragment target, View source) {
        this.target = target;
        target.list = Utils.findRequiredViewAsType(source, R.id.froggee_list_view, "field 'list'", ListView.class);

        // One lookup provides both the add field and the click target; castView then requires the
        // view to be a CustomDualItem.
        View view = Utils.findRequiredView(source, R.id.froggee_list_add, "field 'add' and method 'onClickedAdd'");
        target.add = Utils.castView(view, R.id.froggee_list_add, "field 'add'", CustomDualItem.class);
        addClickView = view;
        // The debouncing listener ignores a tap that follows too soon after an accepted one, so a
        // double tap starts the install flow only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickedAdd();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FroggeeListFragment target = this.target;
        // A null target means unbind already ran.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;
        target.list = null;
        target.add = null;

        // Removing the listener releases the fragment that the listener captured.
        addClickView.setOnClickListener(null);
        addClickView = null;
    }
}
