/*
 * A WAITING conversation item with empty message and time; it holds no state, so one shared
 * INSTANCE can be used wherever it is needed.
 */
package be.valretro.mobile.android.system.questions;

public class QuestionWaiting implements ConversationItem {
    public static final QuestionWaiting INSTANCE = new QuestionWaiting();

    @Override
    public String getMessage() {
        return "";
    }

    @Override
    public String getTime() {
        return "";
    }

    @Override
    public ConversationItemType getType() {
        return ConversationItemType.WAITING;
    }
}
