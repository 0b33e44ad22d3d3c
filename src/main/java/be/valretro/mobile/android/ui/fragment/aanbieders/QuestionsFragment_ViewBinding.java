/*
 * Binds QuestionsFragment's list and control fields to views found by id in the source view, and
 * clears them on unbind. findRequiredViewAsType throws if a view is missing or of another type,
 * naming the field in its message.
 */
package be.valretro.mobile.android.ui.fragment.aanbieders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import be.valretro.mobile.android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class QuestionsFragment_ViewBinding implements Unbinder {
    private QuestionsFragment target;

    @UiThread
    public QuestionsFragment_ViewBinding(QuestionsFragment target, View source) {
        this.target = target;

        target.mList = Utils.findRequiredViewAsType(source, R.id.fragment_questions_list, "field 'mList'", RecyclerView.class);
        target.control = Utils.findRequiredViewAsType(source, R.id.fragment_questions_control, "field 'control'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        QuestionsFragment target = this.target;
        // unbind works only once: target is nulled before the fields are cleared, so a second call
        // throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mList = null;
        target.control = null;
    }
}
