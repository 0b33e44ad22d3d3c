/*
 * Drives the supplier-comparison conversation as a state machine. getFirst returns the welcome
 * question, and getNext maps the state of the answered question to the next one. It branches on
 * the service location meta info in GlobalState and on fields already collected. Each create
 * method builds a Question whose callbacks first write the answer into the shared Aanbieders
 * object and then call fragment.respond with the text to show as the reply. Action questions hand
 * control to fragment methods instead.
 */
package be.valretro.mobile.android.system.questions;

import android.support.annotation.StringRes;
import android.text.InputType;

import be.valretro.mobile.android.GlobalState;
import be.valretro.mobile.android.R;
import be.valretro.mobile.android.model.AanbiedersContractType;
import be.valretro.mobile.android.model.ServiceLocationMetaInfo;
import be.valretro.mobile.android.ui.fragment.aanbieders.AanbiedersQuestionsFragment;

public class AanbiederQuestionProvider implements QuestionProvider {
    /**
     * Supplies the Context for every question and string lookup, and receives every reply;
     * questions can only be built while the fragment has a context.
     */
    private final AanbiedersQuestionsFragment fragment;
    /**
     * Mutable answer holder shared with the fragment; callbacks write to it, and getNext reads
     * contractType, accountEmail and email from it to choose branches.
     */
    private final Aanbieders state;

    public AanbiederQuestionProvider(AanbiedersQuestionsFragment fragment, Aanbieders state) {
        this.fragment = fragment;
        this.state = state;
    }

    @Override
    public Question getFirst() {
        return createWelcomeQuestion();
    }

    @Override
    public Question getNext(Question previous) {
        ServiceLocationMetaInfo serviceLocationMetaInfo;

        switch (previous.getState()) {
            case WELCOME:
                return createZipcodeQuestion();

            case ZIPCODE:
                // A location with both gas and electricity asks which contract to compare. With
                // only one, contractType is set directly and that question is skipped. With
                // neither, contractType keeps whatever value it had.
                serviceLocationMetaInfo = GlobalState.getServiceLocationMetaInfo();

                if (serviceLocationMetaInfo.hasGas() && serviceLocationMetaInfo.hasValretro()) {
                    return createElectricityAndOrGasQuestion();
                }

                if (serviceLocationMetaInfo.hasGas()) {
                    state.contractType = AanbiedersContractType.GAS;
                }
                else if (serviceLocationMetaInfo.hasValretro()) {
                    state.contractType = AanbiedersContractType.ELECTRICITY;
                }

                // Example: a gas-only location with solar gets contractType GAS, then
                // SOLAR_CAPACITY, then CURRENT_SUPPLIER; without solar it goes straight to
                // CURRENT_SUPPLIER.
                if (GlobalState.getServiceLocationMetaInfo().hasSolar()) {
                    return createSolarCapacityQuestion();
                }
                else {
                    return createSelectEnergySupplierQuestion();
                }

            case CONTRACTTYPE:
                if (GlobalState.getServiceLocationMetaInfo().hasSolar()) {
                    return createSolarCapacityQuestion();
                }
                else {
                    return createSelectEnergySupplierQuestion();
                }

            case SOLAR_CAPACITY:
                return createSelectEnergySupplierQuestion();

            case CURRENT_SUPPLIER:
                return createContractProposal();

            case PROPOSALS:
                return createFirstNameQuestion();

            case FIRSTNAME:
                return createLastNameQuestion();

            case LASTNAME:
                return createStreetQuestion();

            case ADDRESS_STREET:
                return createStreetNumberQuestion();

            case ADDRESS_NUMBER:
                return createBoxNumberQuestion();

            case ADDRESS_BOX:
                // A known account email offers reuse through EMAIL_CHECK; otherwise an email
                // already in state skips straight to the phone question.
                if (state.accountEmail != null) {
                    return createEmailCheckQuestion();
                }
                else {
                    return state.email == null ? createEmailQuestion() : createPhoneQuestion();
                }

            case EMAIL_CHECK:
                // The button and the typed answer both set email, so this normally continues with
                // the phone question.
                return state.email == null ? createEmailQuestion() : createPhoneQuestion();

            case EMAIL:
                return createPhoneQuestion();

            // FINISH maps to itself, so asking for the next question after finishing yields
            // another finish question.
            case PHONE:
            case FINISH:
                return createFinishQuestion();
        }

        // Reached only for states not listed in the switch.
        throw new IllegalArgumentException();
    }

    /**
     * Resolves the button labels that are echoed back as the user's reply.
     */
    private String getString(@StringRes int resId) {
        return fragment.getContext().getString(resId);
    }

    private Question createWelcomeQuestion() {
        // The first button closes the flow with a false result; the second echoes its own label as
        // the answer.
        return new QuestionBinary(fragment.getContext(), QuestionState.WELCOME,
                R.string.aanbieders_button_not_interested,
                R.string.aanbieders_button_interested,
                () -> fragment.finishWithResult(false),
                () -> fragment.respond(new QuestionResponse(getString(R.string.aanbieders_button_interested))));
    }

    private Question createZipcodeQuestion() {
        return new QuestionInput(fragment.getContext(), QuestionState.ZIPCODE,
                InputType.TYPE_CLASS_NUMBER,
                (zipcode) -> {
                    // Stored as the raw typed string, with no validation.
                    state.zipCode = zipcode;
                    fragment.respond(new QuestionResponse(zipcode));
                });
    }

    private Question createElectricityAndOrGasQuestion() {
        return new QuestionTernary(fragment.getContext(), QuestionState.CONTRACTTYPE,
                R.string.aanbieders_button_electricity,
                R.string.aanbieders_button_gas,
                R.string.aanbieders_button_electricity_gas,
                () -> {
                    state.contractType = AanbiedersContractType.ELECTRICITY;
                    fragment.respond(new QuestionResponse(getString(R.string.aanbieders_button_electricity)));
                },
                () -> {
                    state.contractType = AanbiedersContractType.GAS;
                    fragment.respond(new QuestionResponse(getString(R.string.aanbieders_button_gas)));
                },
                () -> {
                    state.contractType = AanbiedersContractType.GAS_ELECTRICITY;
                    fragment.respond(new QuestionResponse(getString(R.string.aanbieders_button_electricity_gas)));
                });
    }

    private Question createSolarCapacityQuestion() {
        return new QuestionInput(fragment.getContext(), QuestionState.SOLAR_CAPACITY, InputType.TYPE_CLASS_NUMBER,
                (capacity) -> {
                    // Typed digits are parsed as a double, e.g. "4" becomes 4.0; the export later
                    // truncates it to an int.
                    state.solarCapacity = Double.parseDouble(capacity);
                    fragment.respond(new QuestionResponse(capacity));
                });
    }

    private Question createSelectEnergySupplierQuestion() {
        // The fragment picks the current supplier itself; this question only offers the button.
        return new QuestionAction(fragment.getContext(), QuestionState.CURRENT_SUPPLIER,
                R.string.aanbieders_button_currentsupplier, R.drawable.icn_list_price, fragment::selectCurrentSupplier);
    }

    private Question createContractProposal() {
        return new QuestionAction(fragment.getContext(), QuestionState.PROPOSALS,
                R.string.aanbieders_button_proposal, R.drawable.icn_list_price, fragment::selectContract);
    }

    private Question createFirstNameQuestion() {
        return new QuestionInput(fragment.getContext(), QuestionState.FIRSTNAME,
                InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PERSON_NAME
                | InputType.TYPE_TEXT_FLAG_CAP_WORDS,
                (firstName) -> {
                    state.firstName = firstName;
                    fragment.respond(new QuestionResponse(firstName));
                });
    }

    private Question createLastNameQuestion() {
        return new QuestionInput(fragment.getContext(), QuestionState.LASTNAME,
                InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PERSON_NAME
                | InputType.TYPE_TEXT_FLAG_CAP_WORDS,
                (lastName) -> {
                    state.lastName = lastName;
                    fragment.respond(new QuestionResponse(lastName));
                });
    }

    private Question createStreetQuestion() {
        return new QuestionInput(fragment.getContext(), QuestionState.ADDRESS_STREET,
                InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_POSTAL_ADDRESS
                | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES,
                (addressStreet) -> {
                    state.addressStreet = addressStreet;
                    fragment.respond(new QuestionResponse(addressStreet));
                });
    }

    private Question createStreetNumberQuestion() {
        return new QuestionInput(fragment.getContext(), QuestionState.ADDRESS_NUMBER,
                InputType.TYPE_CLASS_TEXT,
                (addressNumber) -> {
                    state.addressNumber = addressNumber;
                    fragment.respond(new QuestionResponse(addressNumber));
                });
    }

    private Question createBoxNumberQuestion() {
        return new QuestionInputWithAction(fragment.getContext(), QuestionState.ADDRESS_BOX,
                InputType.TYPE_CLASS_TEXT, R.string.aanbieders_button_noboxnumber,
                (addressNumber) -> {
                    // Only a typed answer sets addressBox; the "no box number" button echoes its
                    // label and leaves addressBox unchanged.
                    state.addressBox = addressNumber;
                    fragment.respond(new QuestionResponse(addressNumber));
                },
                () -> fragment.respond(new QuestionResponse(getString(R.string.aanbieders_button_noboxnumber))));
    }

    private Question createEmailCheckQuestion() {
        // The account email is substituted into the question text so the user can see which
        // address would be reused.
        String text = fragment.getContext().getString(R.string.aanbieders_question_email_check, state.accountEmail);
        return new QuestionInputWithAction(fragment.getContext(), QuestionState.EMAIL_CHECK,
                text, InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS,
                R.string.aanbieders_button_email,
                (email) -> {
                    state.email = email;
                    fragment.respond(new QuestionResponse(state.email));
                },
                () -> {
                    // The button reuses the account email rather than asking for one.
                    state.email = state.accountEmail;
                    fragment.respond(new QuestionResponse(getString(R.string.aanbieders_button_email)));
                });
    }

    private Question createEmailQuestion() {
        return new QuestionInput(fragment.getContext(), QuestionState.EMAIL,
                InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS,
                (email) -> {
                    state.email = email;
                    fragment.respond(new QuestionResponse(state.email));
                });
    }

    private Question createPhoneQuestion() {
        return new QuestionInputWithAction(fragment.getContext(), QuestionState.PHONE, InputType.TYPE_CLASS_PHONE, R.string.aanbieders_button_skip,
            (email) -> {
                // The lambda parameter is named email but holds the phone number; the skip button
                // leaves phone unchanged.
                state.phone = email;
                fragment.respond(new QuestionResponse(state.phone));
            },
            () -> fragment.respond(new QuestionResponse(getString(R.string.aanbieders_button_skip))));
    }

    private Question createFinishQuestion() {
        // Finishing is handed to the fragment's finish method.
        return new QuestionAction(fragment.getContext(), QuestionState.FINISH, R.string.aanbieders_button_finish, R.drawable.icn_list_price, fragment::finish);
    }
}
