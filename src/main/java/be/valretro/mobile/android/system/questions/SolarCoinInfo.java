/*
 * A two-button question fixed to the SOLARCOIN_INFO state, labelled with the later and register
 * strings, which reports SOLARCOIN_INFO as its conversation item type.
 */
package be.valretro.mobile.android.system.questions;

import android.content.Context;

import be.valretro.mobile.android.R;

public class SolarCoinInfo extends QuestionBinary {

    public SolarCoinInfo(Context context, Runnable onFirst, Runnable onSecond) {
        super(context, QuestionState.SOLARCOIN_INFO, R.string.solarcoin_conversation_later, R.string.solarcoin_conversation_register, onFirst, onSecond);
    }

    @Override
    public ConversationItemType getType() {
        return ConversationItemType.SOLARCOIN_INFO;
    }
}
