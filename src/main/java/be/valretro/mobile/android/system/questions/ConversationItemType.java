/*
 * Kinds of conversation entries; Question always reports QUESTION.
 */
package be.valretro.mobile.android.system.questions;

public enum ConversationItemType {
    QUESTION,
    ANSWER,
    WAITING,
    SOLARCOIN_INFO
}
