/*
 * Runs a question sequence in a RecyclerView whose active question's input sits in a separate
 * FrameLayout. initCreate must come first to create the adapter and store the QuestionProvider;
 * onCreateView then starts the first question or rebuilds the current one's control. respond
 * appends an answer and calls next, which shows a waiting item and then asks the provider for the
 * question after current. setControl hides the keyboard or shows it depending on whether the
 * control has an input view.
 */
package be.valretro.mobile.android.ui.fragment.aanbieders;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.StringRes;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import be.valretro.mobile.android.R;
import be.valretro.mobile.android.helper.KeyboardHelper;
import be.valretro.mobile.android.system.questions.Question;
import be.valretro.mobile.android.system.questions.QuestionControl;
import be.valretro.mobile.android.system.questions.QuestionProvider;
import be.valretro.mobile.android.system.questions.QuestionResponse;
import be.valretro.mobile.android.system.questions.QuestionWaiting;
import be.valretro.mobile.android.ui.fragment.PageFragment;
import be.valretro.mobile.android.ui.fragment.aanbieders.adapters.QuestionsAdapter;

import butterknife.BindView;

public abstract class QuestionsFragment extends PageFragment<Boolean> {
    @BindView(R.id.fragment_questions_list) RecyclerView mList;
    @BindView(R.id.fragment_questions_control) FrameLayout control;
    private QuestionsAdapter mAdapter;
    private QuestionProvider questions;
    /**
     * The question now awaiting an answer. It stays null until the first question starts, and
     * onCreateView uses that to tell a first start from a recreated view.
     */
    private Question current;
    private final Handler handler = new Handler();

    public QuestionsFragment(final String title, final @StringRes int titleRes) {
        super(title, titleRes, R.layout.fragment_aanbieders_questions);
    }

    private void setControl(final QuestionControl control) {
        // Does nothing while the UI isn't loaded; onCreateView and onResume call this again, so
        // the control is restored later.
        if (!isUILoaded())
            return;

        this.control.removeAllViews();
        this.control.addView(control.view);
        // With no input view, the keyboard is hidden from whichever view has focus; otherwise it
        // is shown for the input after a post.
        if (control.inputView == null) {
            final View currentFocus = getMainActivity().getCurrentFocus();
            if (currentFocus != null)
                KeyboardHelper.hideKeyboard(getContext(), currentFocus);
        } else {
            final Handler handler = new Handler();
            handler.post(() -> {
                KeyboardHelper.showKeyboard(getContext(), control.inputView);
                final View view = getView();
                if (view == null)
                    return;
                // Once the keyboard has resized the layout, scroll to the last item
                view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                    @Override
                    public void onLayoutChange(final View v, final int left, final int top, final int right, final int bottom, final int oldLeft, final int oldTop, final int oldRight, final int oldBottom) {
                        // Removed on its first call, so the scroll happens once per control rather
                        // than on every later layout.
                        v.removeOnLayoutChangeListener(this);
                        handler.post(() -> mList.scrollToPosition(mAdapter.getItemCount() - 1));
                    }
                });
            });
        }
    }

    private void startQuestion(final Question question) {
        // The question is added to the list before its controls are built, then the list scrolls
        // so the new item is visible.
        current = question;
        mAdapter.add(current);
        setControl(current.createControls(this.control));
        mList.scrollToPosition(mAdapter.getItemCount() - 1);
    }

    protected void initCreate(final QuestionProvider questions) {
        mAdapter = new QuestionsAdapter(getActivity());
        this.questions = questions;
    }

    /**
     * Adds a placeholder item, then after a delay of 1000 to 1999 ms (Math.random() in [0,1) gives
     * [1000,2000), truncated by the int cast) swaps it for the provider's next question.
     */
    public void next() {
        mAdapter.add(QuestionWaiting.INSTANCE);
        // Shows the waiting item for one to two seconds before the next question
        handler.postDelayed(() -> {
            // The delay can outlive the view, so the callback quits when the UI is gone, leaving
            // the waiting item in the adapter.
            if (!isUILoaded())
                return;

            mAdapter.remove(QuestionWaiting.INSTANCE);
            // getNext receives the question just answered; startQuestion then replaces current.
            startQuestion(questions.getNext(current));
        }, (int)(Math.random() * 1000 + 1000));
    }

    public void respond(final QuestionResponse response) {
        mAdapter.add(response);
        next();
    }

    @Override
    public void onCreateView(final View view, final Bundle savedInstanceState) {
        super.onCreateView(view, savedInstanceState);

        // mAdapter and questions come from initCreate, so initCreate must have run before the view
        // is created.
        mList.setAdapter(mAdapter);
        final LinearLayoutManager layout = new LinearLayoutManager(getContext());
        layout.setOrientation(LinearLayoutManager.VERTICAL);
        mList.setLayoutManager(layout);

        // A recreated view keeps current and only rebuilds its control instead of restarting the
        // sequence.
        if (current == null)
            startQuestion(questions.getFirst());
        else
            setControl(current.createControls(this.control));
    }

    @Override
    public void onResume() {
        super.onResume();

        if (current != null)
            setControl(current.createControls(this.control));
    }
}
