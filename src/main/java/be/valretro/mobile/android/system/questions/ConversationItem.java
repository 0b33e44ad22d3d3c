/*
 * Common view of a conversation entry: its kind, display time and text.
 */
package be.valretro.mobile.android.system.questions;

public interface ConversationItem {
    ConversationItemType getType();
    String getTime();
    String getMessage();
}
