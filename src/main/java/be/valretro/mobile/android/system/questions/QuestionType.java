/*
 * Lists the kinds of question control by input or button count.
 */
package be.valretro.mobile.android.system.questions;

public enum QuestionType {
    SINGLE_INPUT,
    INPUT,
    SINGLE_BUTTON,
    TRIPLE_BUTTON,
    DUAL_BUTTON
}
