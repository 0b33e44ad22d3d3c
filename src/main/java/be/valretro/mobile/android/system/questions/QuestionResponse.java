/*
 * Records a user's answer as an ANSWER conversation item, stamped when it is created and reporting
 * that time as 24-hour hours and minutes, for example 14:05.
 */
package be.valretro.mobile.android.system.questions;

import java.text.SimpleDateFormat;
import java.util.Date;

public class QuestionResponse implements ConversationItem {
    private static final SimpleDateFormat HH_MM = new SimpleDateFormat("HH:mm");

    private final String message;

    /**
     * Set when the object is constructed, not when it is displayed.
     */
    private final Date timestamp = new Date();

    public QuestionResponse(String message) {
        this.message = message;
    }

    @Override
    public String getMessage() {
        return message;
    }

    @Override
    public String getTime() {
        return HH_MM.format(timestamp);
    }

    @Override
    public ConversationItemType getType() {
        return ConversationItemType.ANSWER;
    }
}
