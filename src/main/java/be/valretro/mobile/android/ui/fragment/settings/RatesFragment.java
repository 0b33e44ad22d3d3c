/*
 * Lets the user edit the energy, solar, water and gas rates of the current service location, plus
 * an optional second electricity rate tied to an hour window and a set of day types. Rates are
 * fetched through getAPI() when the view is created, on resume while none have been applied, and
 * after the second rate is switched on or off. onReceivedRates puts the RATE_1 record into
 * primaryRate and the "2" controls, and the RATE_2 record into secondaryRate and the "1" controls.
 * The hour and day dialogs write straight into secondaryRate. Saving checks the inputs, writes
 * them back into these records and creates or updates them, running the second save after the
 * first when the dual rate is active.
 */
package be.valretro.mobile.android.ui.fragment.settings;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import be.valretro.mobile.android.GlobalState;
import be.valretro.mobile.android.R;
import be.valretro.mobile.android.helper.KeyboardHelper;
import be.valretro.mobile.android.model.Rate2Types;
import be.valretro.mobile.android.model.RateDetail;
import be.valretro.mobile.android.model.RateDisableDetail;
import be.valretro.mobile.android.model.RateTypes;
import be.valretro.mobile.android.model.ServiceLocation;
import be.valretro.mobile.android.model.ServiceLocationMetaInfo;
import be.valretro.mobile.android.ui.controls.EditRateControl;
import be.valretro.mobile.android.ui.custom.CustomDualItem;
import be.valretro.mobile.android.ui.dialog.ConfirmationDialog;
import be.valretro.mobile.android.ui.dialog.SelectHourPickerDialog;
import be.valretro.mobile.android.ui.dialog.SelectRatesDaysDialog;
import be.valretro.mobile.android.ui.fragment.PageFragment;
import be.valretro.mobile.android.util.Logger;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.Collections;
import java.util.List;

import rx.Observable;

public class RatesFragment extends PageFragment<Void> implements TextView.OnEditorActionListener {

	/**
	 * Matches digits with an optional dot and fraction, or a dot followed by digits: "12.5", "12."
	 * and ".5" match, while "1,5", "1.2.3" and "-1" do not.
	 */
	private static final String NUMBER_PATTERN = "^([0-9]+\\.?[0-9]*|\\.[0-9]+)$";

	@BindView(R.id.fragment_rates_energy_rate_1) EditRateControl energyRate1;
	@BindView(R.id.fragment_rates_solar_rate_1) EditRateControl solarRate1;
	@BindView(R.id.fragment_rates_rate_start_at) CustomDualItem rateStartAt;
	@BindView(R.id.fragment_rates_rate_end_at) CustomDualItem rateEndAt;
	@BindView(R.id.fragment_rates_select_days) CustomDualItem selectDays;
	@BindView(R.id.fragment_rates_energy_rate_2) EditRateControl energyRate2;
	@BindView(R.id.fragment_rates_solar_rate_2) EditRateControl solarRate2;
	@BindView(R.id.fragment_rates_water) EditRateControl rateWater;
	@BindView(R.id.fragment_rates_gas) EditRateControl rateGas;
	@BindView(R.id.ratesSwitchDual) View switchDual;
	@BindView(R.id.fragment_rates_checkbox_enable_rates) CheckBox enableDualRate;
	@BindView(R.id.fragment_rates_rate_one) TextView rate1Label;
	@BindView(R.id.fragment_rates_rate_two) TextView rate2Label;
	@BindView(R.id.ll_rate_watergas) LinearLayout linearLayoutWaterGas;
	@BindView(R.id.ll_rate1) LinearLayout lineaLayoutRate1;
	@BindView(R.id.ll_rate2) LinearLayout lineaLayoutRate2;

	/**
	 * Holds the RATE_1 record, which is shown in the energyRate2 and solarRate2 controls and in
	 * the water and gas controls.
	 */
	@NonNull private RateDetail primaryRate = new RateDetail();
	/**
	 * Holds the RATE_2 record, shown in the energyRate1 and solarRate1 controls; the hour and day
	 * dialogs change it directly before any save.
	 */
	@NonNull private RateDetail secondaryRate = new RateDetail();
	/**
	 * Set once a fetched list has been applied, so later responses are ignored until refresh() or
	 * onCreateView clears it.
	 */
	private boolean hasRates = false;
	private boolean hasEnergy = false;
	/**
	 * True only when the location has energy and the RATE_2 record is not inactive; saveRates uses
	 * it to decide whether secondaryRate is saved as well.
	 */
	private boolean hasEnergyDual = false;
	private boolean hasGas = false;
	private boolean hasWater = false;

	public RatesFragment() {
		super("rates", R.string.rates_title, R.layout.fragment_rates);
	}

	public static RatesFragment newInstance() {
		return new RatesFragment();
	}

	private static boolean isValidNumber(final String text) {

		final boolean valid;

		if (!text.isEmpty() && text.matches(NUMBER_PATTERN)) {
			valid = true;
		} else {
			valid = false;
		}

		return valid;
	}

	@Override
	public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {

		super.onCreateOptionsMenu(menu, inflater);
		inflater.inflate(R.menu.menu_rates, menu);
	}

	@Override
	public void onCreateView(final View view, final Bundle savedInstanceState) {

		super.onCreateView(view, savedInstanceState);

		setHasOptionsMenu(true);
		final ServiceLocation serviceLocation = getServiceLocation();
		final ServiceLocationMetaInfo locationMetaInfo = GlobalState.getServiceLocationMetaInfo();
		final String currencySymbol = serviceLocation.getCurrencySymbol();

		// Each rate control reports its editor actions to onEditorAction, which checks the number
		// format when the user presses enter or done.
		energyRate1.setOnEditorActionListener(this);
		energyRate1.setPostfix(currencySymbol + "/kWh");
		solarRate1.setOnEditorActionListener(this);
		solarRate1.setPostfix(currencySymbol + "/kWh");
		energyRate2.setOnEditorActionListener(this);
		energyRate2.setPostfix(currencySymbol + "/kWh");
		solarRate2.setOnEditorActionListener(this);
		solarRate2.setPostfix(currencySymbol + "/kWh");
		// The rate sections stay hidden until onReceivedRates chooses which of them to show.
		switchDual.setVisibility(View.GONE);
		lineaLayoutRate1.setVisibility(View.GONE);
		lineaLayoutRate2.setVisibility(View.GONE);
		primaryRate.setDayType(Collections.singletonList(Rate2Types.ALL_DAYS));


		rateWater.setPostfix(currencySymbol + "/" + locationMetaInfo.getWaterUnit().unit);
		rateGas.setPostfix(currencySymbol + "/" + locationMetaInfo.getGasUnit().unit);

		// The water and gas section is shown or hidden from hasFroggee here; hasWater and hasGas
		// only decide which fields are checked when saving.
		linearLayoutWaterGas.setVisibility((getServiceLocation().hasFroggee()) ? View.VISIBLE : View.GONE);

		KeyboardHelper.hideKeyboard(getActivity(), energyRate2);

		// Clearing the flag lets this response be applied even if an earlier load had set it.
		hasRates = false;
		getAPI().getRates(getServiceLocationId()).subscribe(rates -> {
			onReceivedRates(rates);
		});


	}

	private void onReceivedRates(List<RateDetail> rates) {
		// Drops a response that arrives after the view is gone, or after another response was
		// already applied; onCreateView and onResume can both start a fetch.
		if (!isUILoaded() || hasRates) {
			return;
		}
		hasRates = true;
		// Fresh records stand in for any rate type missing from the list, so a location without
		// RATE_2 ends up with an empty secondaryRate.
		primaryRate = new RateDetail();
		secondaryRate = new RateDetail();

		// If the list holds the same rate type twice, the last entry overwrites the controls and
		// the field.
		for (RateDetail r : rates) {
			switch (r.getRateType()) {
				case RATE_1:
					primaryRate = r;
					energyRate2.setValue(String.valueOf(primaryRate.getElectricityCost()));
					solarRate2.setValue(String.valueOf(primaryRate.getSolarCost()));
					if (primaryRate.getWaterCost() != null) {
						rateWater.setValue(String.valueOf(primaryRate.getWaterCost()));
					}
					if (primaryRate.getGasCost() != null) {
						rateGas.setValue(String.valueOf(primaryRate.getGasCost()));
					}
					break;
				case RATE_2:
					secondaryRate = r;
					energyRate1.setValue(String.valueOf(secondaryRate.getElectricityCost()));
					solarRate1.setValue(String.valueOf(secondaryRate.getSolarCost()));
					// Hours are shown with a fixed minutes part, so a toTime of 22 reads "22:00".
					rateEndAt.setSubLabel(secondaryRate.getToTime() + ":00");
					rateStartAt.setSubLabel(secondaryRate.getFromTime() + ":00");
					setDayTypes();
					break;
			}
		}

		final ServiceLocation serviceLocation = getServiceLocation();
		final ServiceLocationMetaInfo locationMetaInfo = GlobalState.getServiceLocationMetaInfo();

		hasEnergy = serviceLocation.hasValretro();
		hasEnergyDual = hasEnergy && !secondaryRate.getInactive();
		hasWater = locationMetaInfo.hasWater();
		hasGas = locationMetaInfo.hasGas();

		// Without energy, all three sections are hidden; with energy but an inactive RATE_2, only
		// the single-rate fields are shown; otherwise both rates are shown.
		if (!hasEnergy) {
			disableDualRate();
			switchDual.setVisibility(View.GONE);
			lineaLayoutRate1.setVisibility(View.GONE);
			lineaLayoutRate2.setVisibility(View.GONE);
		} else if (!hasEnergyDual) {
			disableDualRate();
			switchDual.setVisibility(View.VISIBLE);
		} else {
			// both rates visible
			enableDualRate();
			switchDual.setVisibility(View.VISIBLE);
		}

	}

	private void refresh() {
		hasRates = false;
		getAPI().getRates(getServiceLocationId()).subscribe(this::onRatesReceivedFromRefresh);
	}

	/**
	 * Callback for refresh(); passes the fetched list on to the same handler as the initial load.
	 */
	void onRatesReceivedFromRefresh(List<RateDetail> rates) {
		onReceivedRates(rates);
	}

	@OnClick(R.id.fragment_rates_select_days)
	public void onSelectDays() {
		dialogForResult(SelectRatesDaysDialog.newInstance(secondaryRate.getDayType())).subscribe(this::onDayTypesSelected);
	}

	void onDayTypesSelected(final List<Rate2Types> rate2Type) {

		// A null result means the dialog was cancelled, so the current day types are kept.
		if (rate2Type == null) {
			// Cancelled
			return;
		}
		secondaryRate.setDayType(rate2Type);
		setDayTypes();
	}

	private void setDayTypes() {
		StringBuilder sb = new StringBuilder();

		for (Rate2Types t : secondaryRate.getDayType()) {
			String dayType = getString(t.getResource());
			sb.append(dayType).append(",");
		}
		// drop the trailing separator
		String label = sb.toString().substring(0, sb.length() - 1 > 0 ? sb.length() - 1 : 0);
		selectDays.setSubLabel(label);
	}

	@OnClick(R.id.fragment_rates_rate_end_at)
	public void onRateEndAt() {
		// A RATE_2 record without an end hour opens the picker at 0.
		dialogForResult(SelectHourPickerDialog.newInstance(secondaryRate.getToTime() == null ? 0 : secondaryRate.getToTime()))
				.subscribe(this::onEndHourSelected);
	}

	/**
	 * Writes the chosen hour straight into secondaryRate; it reaches the server only when the user
	 * saves.
	 */
	void onEndHourSelected(final Integer hours) {
		secondaryRate.setToTime(hours);
		rateEndAt.setSubLabel(hours + ":00");
	}

	@OnClick(R.id.fragment_rates_rate_start_at)
	public void onRateStartAt() {
		dialogForResult(SelectHourPickerDialog.newInstance(secondaryRate.getFromTime() == null ? 0 : secondaryRate.getFromTime()))
				.subscribe(this::onStartHourSelected);

	}

	void onStartHourSelected(final Integer hours) {
		{
			rateStartAt.setSubLabel(hours + ":00");
			secondaryRate.setFromTime(hours);
		}
	}

	@Override
	public boolean onOptionsItemSelected(final MenuItem item) {

		final int itemId = item.getItemId();
		switch (itemId) {
			case R.id.menu_rates_save:
				// A dual rate with no selected days is not saved; the dialog only informs the user
				// and does nothing when dismissed.
				if (secondaryRate.getDayType().isEmpty() && enableDualRate.isChecked()) {
					final AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
					dialog.setTitle(R.string.app_name);
					dialog.setMessage(R.string.rates_warning_select_days_dialog);
					dialog.setIcon(R.drawable.ic_launcher);
					dialog.setPositiveButton(R.string.ok, (dialog1, which) -> {
					});
					dialog.create().show();
				} else {
					saveRates();
				}
				// The save item is reported as handled whether or not the save actually ran.
				return true;
		}

		return super.onOptionsItemSelected(item);
	}

	public void onSaved(Boolean result) {
		if (result) {
			Toast.makeText(getContext(), getString(R.string.successfully_saved_rate), Toast.LENGTH_SHORT).show();
			finishWithResult(null);
		} else {
			Toast.makeText(getContext(), getString(R.string.fail_saved_rate), Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Success needs both the RATE_1 and RATE_2 saves to report true; if either fails, the fragment
	 * stays open with a failure toast.
	 */
	public void onSavedBoth(Boolean result0, Boolean result1) {
		if (result0 && result1) {
			Toast.makeText(getContext(), getString(R.string.successfully_saved_rate), Toast.LENGTH_SHORT).show();
			finishWithResult(null);
		} else {
			Toast.makeText(getContext(), getString(R.string.fail_saved_rate), Toast.LENGTH_SHORT).show();
		}
	}

	public void saveRates() {
		KeyboardHelper.hideKeyboard(getContext(), getView());
		Observable<Boolean> saved = savePrimaryRate();
		// With a dual rate the secondary save starts only after the primary Observable emits;
		// otherwise one save decides the result.
		if (hasEnergyDual) {
			saved.subscribe(this::onPrimarySaved);
		} else {
			saved.subscribe(this::onSaved);
		}
	}

	/**
	 * The secondary save runs even when the primary result is false, and onSavedBoth then reports
	 * failure.
	 */
	void onPrimarySaved(Boolean result) {
		saveSecondaryRate().subscribe(result0 -> onSavedBoth(result, result0));
	}

	private Observable<Boolean> savePrimaryRate() {

		// An empty energy or solar field fails without a dialog, so the user sees only the failure
		// toast from onSaved or onSavedBoth.
		if (hasEnergy && energyRate2.getValue().isEmpty()) {
			return Observable.just(false);
		}

		if (hasEnergy && solarRate2.getValue().isEmpty()) {
			return Observable.just(false);
		}

		if (hasEnergy && !isValidNumber(energyRate2.getValue())) {
			warnAboutInvalidRate();
			return Observable.just(false);
		}

		if (hasEnergy && !isValidNumber(solarRate2.getValue())) {
			warnAboutInvalidRate();
			return Observable.just(false);
		}

		// Water and gas are checked only when the location meta info reports them, so a bad value
		// in a hidden field does not stop the save.
		if (hasWater && !isValidNumber(rateWater.getValue())) {
			warnAboutInvalidRate();
			return Observable.just(false);
		}

		if (hasGas && !isValidNumber(rateGas.getValue())) {
			warnAboutInvalidRate();
			return Observable.just(false);
		}

		// A water or gas value is written whenever it parses, whether or not the location reports
		// that meter.
		if (isValidNumber(rateWater.getValue())) {
			primaryRate.setWaterCost(Double.parseDouble(rateWater.getValue().replace(',', '.')));
		}

		if (isValidNumber(rateGas.getValue())) {
			primaryRate.setGasCost(Double.parseDouble(rateGas.getValue().replace(',', '.')));
		}


		if (isValidNumber(energyRate2.getValue())) {
			primaryRate.setElectricityCost(Double.parseDouble(energyRate2.getValue().replace(',', '.')));
		}

		if (isValidNumber(solarRate2.getValue())) {
			primaryRate.setSolarCost(Double.parseDouble(solarRate2.getValue().replace(',', ',')));
		}
		// The type is set before sending, so a fresh record created when no RATE_1 was fetched is
		// stored as RATE_1.
		primaryRate.setRateType(RateTypes.RATE_1);

		// If there is an ID, update, else create
		if (primaryRate.getRateId() != -1) {
			// The API result is discarded and the Observable emits true once the call emits.
			return getAPI().updateRate(getServiceLocationId(), primaryRate).map(nothing -> {
				return true;
			});
		} else {
			return getAPI().createRate(getServiceLocationId(), primaryRate).map(nothing -> {
				return true;
			});
		}

	}

	private Observable<Boolean> saveSecondaryRate() {
		Logger.i(this, "Rate 1: " + energyRate1.getValue());
		Logger.i(this, "Solar 1: " + solarRate1.getValue());

		// Both prices and both hours must be present; the hours come from the fetched record or
		// from the pickers.
		if (energyRate1.getValue().isEmpty()) {
			return Observable.just(false);
		}

		if (solarRate1.getValue().isEmpty()) {
			return Observable.just(false);
		}

		if (secondaryRate.getFromTime() == null) {
			return Observable.just(false);
		}

		if (secondaryRate.getToTime() == null) {
			return Observable.just(false);
		}

		if (!isValidNumber(energyRate1.getValue())) {
			warnAboutInvalidRate();
			return Observable.just(false);
		}

		if (!isValidNumber(solarRate1.getValue())) {
			warnAboutInvalidRate();
			return Observable.just(false);
		}

		// Each input has already passed isValidNumber, so parseDouble gets a dot-separated decimal
		// here.
		secondaryRate.setElectricityCost(Double.parseDouble(energyRate1.getValue().replace(",", ".")));
		secondaryRate.setSolarCost(Double.parseDouble(solarRate1.getValue().replace(",", ".")));
		secondaryRate.setRateType(RateTypes.RATE_2);

		// If there is an ID, update, else create
		if (secondaryRate.getRateId() != -1) {
			return getAPI().updateRate(getServiceLocationId(), secondaryRate).map(nothing -> {
				return true;
			});
		} else {
			return getAPI().createRate(getServiceLocationId(), secondaryRate).
					map(nothing -> {
						return true;
					});
		}

	}

	public void warnAboutInvalidRate() {
		final AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
		dialog.setTitle(R.string.dialog_no_ap_title);
		dialog.setMessage(R.string.rates_number_format_error);
		dialog.setIcon(R.drawable.ic_launcher);
		dialog.setPositiveButton(R.string.ok, (dialog1, which) -> {
		});
		dialog.create().show();
	}

	@OnClick(R.id.fragment_rates_checkbox_enable_rates)
	public void onClickedDualRate() {
		// When RATE_2 is inactive, clicking the checkbox switches it back on straight away; when
		// it is active, the user must confirm before it is switched off.
		if (secondaryRate.getInactive()) {
			getAPI().disableRate(getServiceLocationId(), new RateDisableDetail(false)).subscribe(this::onRefreshAfterDisable);
		} else {
			ConfirmationDialog dialog = ConfirmationDialog.create(
					R.string.rates_disable_rates_dialog_title,
					R.drawable.ic_launcher,
					getString(R.string.rates_disable_rates_dialog),
					R.string.rates_disable_rates_dialog_disable,
					R.string.rates_disable_rates_dialog_cancel
			);

			dialogForResult(dialog).subscribe(this::onDisableRateConfirmed);
		}
	}

	/**
	 * Any answer other than YES leaves the rate as it was on the server.
	 */
	void onDisableRateConfirmed(ConfirmationDialog.Result result) {
		if (result != ConfirmationDialog.Result.YES) {
			return;
		}
		getAPI().disableRate(getServiceLocationId(), new RateDisableDetail(true)).subscribe(this::onRefreshAfterDisable);
	}

	/**
	 * After the on/off call, the rates are fetched again and onReceivedRates rebuilds the layout
	 * from the new inactive flag.
	 */
	void onRefreshAfterDisable(Void nothing) {
		refresh();
	}

	/**
	 * Shows only the RATE_1 fields (lineaLayoutRate2) and empties the RATE_2 inputs; with
	 * hasEnergyDual false, saveRates never reads them.
	 */
	private void disableDualRate() {
		enableDualRate.setChecked(false);
		lineaLayoutRate2.setVisibility(View.VISIBLE);
		lineaLayoutRate1.setVisibility(View.GONE);
		rate2Label.setVisibility(View.GONE);
		energyRate1.setValue("");
		solarRate1.setValue("");
	}

	private void enableDualRate() {
		enableDualRate.setChecked(true);
		lineaLayoutRate1.setVisibility(View.VISIBLE);
		lineaLayoutRate2.setVisibility(View.VISIBLE);
		rate2Label.setVisibility(View.VISIBLE);
	}

	@Override
	public boolean onEditorAction(final TextView v, final int actionId, final KeyEvent event) {

		// Both a hardware enter key and the IME done action trigger the check; an invalid value
		// only shows a warning and is kept in the field.
		if (((event != null) && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || (actionId == EditorInfo.IME_ACTION_DONE)) {
			if (!isValidNumber(v.getText().toString())) {
				warnAboutInvalidRate();
			}
		}

		// Returning false leaves the action unconsumed, so the editor's default handling for it
		// still runs.
		return false;
	}

	@Override
	public void onResume() {
		super.onResume();
		// A fetch is needed only while no response has been applied, for example when the request
		// from onCreateView came back before the UI was ready.
		if (!hasRates) {
			getAPI().getRates(getServiceLocationId()).subscribe(
					this::onRatesReceivedFromResume
			);
		}
	}

	void onRatesReceivedFromResume(List<RateDetail> rates) {
		onReceivedRates(rates);
	}
}
