/*
 * Base class for the questions in a conversation. It records when it was created and shows that
 * time as HH:mm. Its text comes from the string resource of its QuestionState. Subclasses supply
 * the input controls.
 */
package be.valretro.mobile.android.system.questions;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.ViewGroup;

import java.text.SimpleDateFormat;
import java.util.Date;

public abstract class Question implements ConversationItem {
    /**
     * A single 24-hour formatter is shared by all questions, e.g. 14:05.
     */
    @SuppressLint("SimpleDateFormat")
    private static final SimpleDateFormat HH_MM = new SimpleDateFormat("HH:mm");

    protected final Context context;

    private final QuestionState question;
    private final Date timestamp;

    public Question(Context context, QuestionState state) {
        this.context = context;
        this.question = state;
        // Fixed at construction, so the time shown is when the question was created, not when it
        // was drawn.
        this.timestamp = new Date();
    }

    @Override
    public ConversationItemType getType() {
        return ConversationItemType.QUESTION;
    }

    @Override
    public String getMessage() {
        return context.getString(question.question);
    }

    @Override
    public String getTime() {
        return HH_MM.format(timestamp);
    }

    public QuestionState getState() {
        return question;
    }

    public abstract QuestionControl createControls(ViewGroup parent);
}
