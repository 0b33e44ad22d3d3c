/*
 * Adds the control and list fields of AanbiedersQuestionsFragment on top of the bindings of
 * QuestionsFragment_ViewBinding. The parent constructor runs first, then this class looks up its
 * two views. unbind clears these two before the parent clears its own.
 */
package be.valretro.mobile.android.ui.fragment.aanbieders;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import be.valretro.mobile.android.R;

import butterknife.internal.Utils;

public class AanbiedersQuestionsFragment_ViewBinding extends QuestionsFragment_ViewBinding {
    private AanbiedersQuestionsFragment target;

    @UiThread
    public AanbiedersQuestionsFragment_ViewBinding(AanbiedersQuestionsFragment target, View source) {
        // The parent binds its own fields before this class assigns its two.
        super(target, source);

        this.target = target;

        target.control = Utils.findRequiredViewAsType(source, R.id.fragment_questions_control, "field 'control'", FrameLayout.class);
        target.mList = Utils.findRequiredViewAsType(source, R.id.fragment_questions_list, "field 'mList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        AanbiedersQuestionsFragment target = this.target;
        // A second unbind throws here, before super.unbind is reached.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.control = null;
        target.mList = null;

        super.unbind();
    }

}
