/*
 * Is the last page of the flow. It names the chosen product and supplier and waits for Next. On
 * Next it first sends the configuration, then the registration, each only after the previous call
 * succeeds. It then shows a dialog with the yearly savings, and after the dialog confirms it
 * finishes with true. The loading flag blocks repeated taps while requests run, and any failure
 * clears it and shows an error dialog.
 */
package be.valretro.mobile.android.ui.fragment.aanbieders;

import android.os.Bundle;
import android.view.View;

import be.valretro.mobile.android.GlobalState;
import be.valretro.mobile.android.R;
import be.valretro.mobile.android.system.questions.Aanbieders;
import be.valretro.mobile.android.ui.dialog.ConfirmationDialog;
import be.valretro.mobile.android.ui.fragment.PictureFragment;
import be.valretro.mobile.android.util.LocaleUtil;

public class AanbiedersFinishFragment extends PictureFragment<Boolean> {

    /**
     * This flag is true from the tap until a failure. It stays true after success, so taps after
     * registration are ignored.
     */
    private boolean loading;

    public AanbiedersFinishFragment() {
        super("aanbieders/finish",
                R.string.aanbieders_finish_title,
                R.string.aanbieders_finish_message,
                R.string.aanbieders_button_ready,
                R.drawable.aanbieders);
    }

    /**
     * The whole Aanbieders state is put in the arguments under "responses". Both onCreateView and
     * onClickedNext read it back from there.
     */
    public static AanbiedersFinishFragment newInstance(Aanbieders responses) {
        Bundle args = new Bundle();
        args.putParcelable("responses", responses);
        AanbiedersFinishFragment fragment = new AanbiedersFinishFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Clearing the loading flag re-enables Next, so the user can try both calls again after
     * closing the dialog.
     */
    private void onError(Throwable error) {
        setLoading(false);

        showDialog(
                ConfirmationDialog.create(R.string.aanbieders_error_title, R.string.aanbieders_error_message, R.string.dialog_ok)
        );
    }

    /**
     * The button background shows the state: grey while busy, green when a tap will be accepted.
     */
    private void setLoading(boolean loading) {
        this.loading = loading;
        nextView.setBackgroundResource(loading ? R.drawable.grey_button : R.drawable.green_button);
    }

    @Override
    public void onClickedNext() {
        if (loading) {
            return;
        }
        setLoading(true);

        final Aanbieders responses = getArguments().getParcelable("responses");

        // Registration is only sent after the configuration update succeeds. The savings text is
        // the currency symbol, a space, then the formatted savings year cost of the chosen
        // contract.
        getAPI()
                .updateAanbiedersConfiguration(responses.toConfiguration())
                .subscribe(result -> {
                    getAPI()
                            .registerAanbieders(getServiceLocationId(), responses.toRegistration(getContext()))
                            .subscribe(result1 -> {
                                dialogForResult(
                                        ConfirmationDialog.create(R.string.aanbieders_finished_title,
                                                getString(R.string.aanbieders_finished_message,
                                                        GlobalState.getCurrencySymbol() + " " + LocaleUtil.formatCurrency(responses.contract.getSavingsYearCost())),
                                                R.string.dialog_ok))
                                        .subscribe(confirmed -> finishWithResult(true));
                            }, this::onError);
                }, this::onError);
    }

    @Override
    public void onCreateView(View view, Bundle savedInstanceState) {
        super.onCreateView(view, savedInstanceState);

        final Aanbieders responses = getArguments().getParcelable("responses");

        // responses.contract must already be set, because its product and supplier names fill the
        // message.
        textView.setText(getString(R.string.aanbieders_finish_message,
                responses.contract.getProductName(),
                responses.contract.getSupplierName()));
    }
}
