/*
 * Names each step of the conversations and links it to the string resource holding the text asked
 * at that step. Question subclasses receive one of these, and QuestionInputWithAction resolves its
 * question field into the message it shows.
 */
package be.valretro.mobile.android.system.questions;

import be.valretro.mobile.android.R;

public enum QuestionState {
    WELCOME(R.string.aanbieders_question_welcome),
    ZIPCODE(R.string.aanbieders_question_zipcode),
    CONTRACTTYPE(R.string.aanbieders_question_whichcontract),
    SOLAR_CAPACITY(R.string.aanbieders_question_solar_capacity),
    CURRENT_SUPPLIER(R.string.aanbieders_question_currentsupplier),


    PROPOSALS(R.string.aanbieders_question_proposal),


    FIRSTNAME(R.string.aanbieders_question_firstname),
    LASTNAME(R.string.aanbieders_question_lastname),
    ADDRESS_STREET(R.string.aanbieders_question_street),
    ADDRESS_NUMBER(R.string.aanbieders_question_streetnumber),
    ADDRESS_BOX(R.string.aanbieders_question_boxnumber),
    /**
     * EMAIL_CHECK and EMAIL use the same text, so the two states differ only by identity, not by
     * what is shown.
     */
    EMAIL_CHECK(R.string.aanbieders_question_email),
    EMAIL(R.string.aanbieders_question_email),
    PHONE(R.string.aanbieders_question_phone),

    FINISH(R.string.aanbieders_question_finish),

    SOLARCOIN_HELLO(R.string.solarcoin_hello),
    SOLARCOIN_INFO(R.string.solarcoin_info_1);

    public final int question;

    QuestionState(int question) {
        this.question = question;
    }
}
