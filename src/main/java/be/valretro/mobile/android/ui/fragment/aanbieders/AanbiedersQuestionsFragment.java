/*
 * Runs the question flow for switching energy contracts around one shared Aanbieders object.
 * onCreate makes that object, fills in the account e-mail when known, and gives it to an
 * AanbiederQuestionProvider together with this fragment. selectCurrentSupplier and selectContract
 * open a selection page, write the chosen Supplier into the state and answer the current question
 * with a text built from it. finish opens the final page with the completed state.
 */
package be.valretro.mobile.android.ui.fragment.aanbieders;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;

import be.valretro.mobile.android.GlobalState;
import be.valretro.mobile.android.R;
import be.valretro.mobile.android.model.LoginInformation;
import be.valretro.mobile.android.model.Supplier;
import be.valretro.mobile.android.storage.DataContext;
import be.valretro.mobile.android.system.questions.AanbiederQuestionProvider;
import be.valretro.mobile.android.system.questions.Aanbieders;
import be.valretro.mobile.android.system.questions.QuestionResponse;
import be.valretro.mobile.android.util.LocaleUtil;

import butterknife.BindView;

public class AanbiedersQuestionsFragment extends QuestionsFragment {

    /**
     * The state is made once in onCreate and shared with the provider. The contract page reads
     * contractType and supplier from it, so both must be set before selectContract runs.
     */
    private Aanbieders state;
    @BindView(R.id.fragment_questions_control)
    FrameLayout control;
    @BindView(R.id.fragment_questions_list)
    RecyclerView mList;

    public AanbiedersQuestionsFragment() {
        super("aanbieders/questions", R.string.aanbieders_question_title);
    }

    public static AanbiedersQuestionsFragment newInstance() {
        return new AanbiedersQuestionsFragment();
    }

    public void finish() {
        load(AanbiedersFinishFragment.newInstance(state));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        state = new Aanbieders();

        // The e-mail is copied only when it is non-null and non-empty. Otherwise accountEmail
        // keeps its default.
        LoginInformation loginInformation = DataContext.getLoginInformation();
        if (loginInformation != null) {
            if (loginInformation.getEmailAddress() != null && !loginInformation.getEmailAddress().isEmpty()) {
                state.accountEmail = loginInformation.getEmailAddress();
            }
        }

        // The state must be filled in before the provider is built, since the provider receives
        // this same object.
        initCreate(new AanbiederQuestionProvider(this, state));
    }

    public void selectContract() {
        loadForResult(AanbiedersContractSelectFragment.newInstance(state))
                .subscribe(contract -> {
                    // A null result means the page closed without a choice. Nothing is stored and
                    // the question stays unanswered.
                    if (contract == null) return;

                    state.contract = contract;
                    // Zero or negative savings give the plain answer. A positive amount, such as
                    // 85.5, is added as the currency symbol, a space and the formatted amount.
                    if (contract.getSavingsYearCost() <= 0d) {
                        respond(new QuestionResponse(getString(R.string.aanbieders_response_contract,
                                contract.getProductName(),
                                contract.getSupplierName())));
                    }
                    else {
                        final String year_savings = GlobalState.getCurrencySymbol() + " " + LocaleUtil.formatCurrency(contract.getSavingsYearCost());
                        respond(new QuestionResponse(getString(R.string.aanbieders_response_contract_save,
                                contract.getProductName(),
                                contract.getSupplierName(),
                                year_savings)));
                    }
                });
    }

    public void selectCurrentSupplier() {
        loadForResult(AanbiedersSupplierSelectFragment.newInstance(state.contractType))
                .subscribe(supplier -> {
                    // As with contracts, leaving the page without a choice records nothing.
                    if (supplier == null) return;
                    state.supplier = supplier;

                    respond(new QuestionResponse(supplier.getSupplierName()));
                });
    }
}
