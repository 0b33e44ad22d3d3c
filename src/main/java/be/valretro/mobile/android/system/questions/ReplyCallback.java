/*
 * Receives one answer; the text questions pass the field's string.
 */
package be.valretro.mobile.android.system.questions;

public interface ReplyCallback<X> {
    void onReply(X reply);
}
