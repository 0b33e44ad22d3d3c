/*
 * Supplies the first question and, given the current one, the next.
 */
package be.valretro.mobile.android.system.questions;

public interface QuestionProvider {
    Question getFirst();
    Question getNext(Question current);
}
