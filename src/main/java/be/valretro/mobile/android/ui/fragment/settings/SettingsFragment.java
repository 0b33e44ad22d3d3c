/*
 * Shows the settings menu, where each item opens another page and onResume hides or shows items
 * based on the service location's meta info in GlobalState. Most items just load a page. The
 * currency item instead waits for a Currency result from SelectCurrencyFragment and sends it to
 * the API as the electricity cost currency. It then refreshes its sub-label once the call emits.
 * ButterKnife binds the items and routes their clicks to the OnClick methods.
 */
package be.valretro.mobile.android.ui.fragment.settings;

import android.view.View;

import be.valretro.mobile.android.GlobalState;
import be.valretro.mobile.android.R;
import be.valretro.mobile.android.model.ChangeServiceLocationNameRequest;
import be.valretro.mobile.android.model.ServiceLocationMetaInfo;
import be.valretro.mobile.android.storage.DataContext;
import be.valretro.mobile.android.ui.custom.CustomDualItem;
import be.valretro.mobile.android.ui.fragment.PageFragment;
import be.valretro.mobile.android.ui.fragment.aanbieders.AanbiedersQuestionsFragment;
import be.valretro.mobile.android.ui.fragment.about.AboutFragment;
import be.valretro.mobile.android.ui.fragment.install.InstallNoValretroFragment;
import be.valretro.mobile.android.ui.fragment.location.LocationDetailFragment;
import be.valretro.mobile.android.ui.fragment.profile.ProfileFragment;
import be.valretro.mobile.android.ui.fragment.settings.froggee.FroggeeListFragment;
import be.valretro.mobile.android.ui.fragment.solarcoin.SolarCoinInfoFragment;
import be.valretro.mobile.android.ui.fragment.solarcoin.SolarCoinSettingsFragment;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.Currency;

public class SettingsFragment extends PageFragment<Void> {

    public static SettingsFragment newInstance() {
        SettingsFragment fragment = new SettingsFragment();
        return fragment;
    }

    @BindView(R.id.settings_valretro) CustomDualItem valretro;
    @BindView(R.id.settings_gas_water) CustomDualItem gasWater;
    @BindView(R.id.settings_location) CustomDualItem location;
    @BindView(R.id.settings_solarcoin) CustomDualItem solarcoin;
    @BindView(R.id.settings_currency) CustomDualItem currency;
    @BindView(R.id.settings_aanbieders) CustomDualItem aanbieders;
    @BindView(R.id.settings_rates) CustomDualItem rates;
    @BindView(R.id.settings_expert_mode) CustomDualItem expert_mode;

    public SettingsFragment() {
        super(1, "settings", R.string.settings_activity_title, R.layout.fragment_settings);
    }

    /**
     * Builds the request from getServiceLocation() and sets only the currency code on it, for
     * example EUR for the euro; the sub-label refresh runs only when the update call emits.
     */
    void updateCurrency(Currency item) {
        ChangeServiceLocationNameRequest request= new ChangeServiceLocationNameRequest(getServiceLocation());
        request.setElectricityCostCurrency(item.getCurrencyCode());
        getAPI().updateServiceLocation(getServiceLocationId(), request)
            .subscribe(this::onCurrencySymbolUpdated);
    }

    void onCurrencySymbolUpdated(Void v) {
        // The symbol is read back from GlobalState instead of being derived from the chosen
        // Currency.
        currency.setSubLabel(GlobalState.getCurrencySymbol());
    }

    @OnClick(R.id.settings_help)
    public void onAboutClick() {
        load(AboutFragment.newInstance());
    }

    @OnClick(R.id.settings_aanbieders)
    public void onClickedAanbieders() {
        // subscribe() with no consumer ignores whatever the opened page returns; the same holds
        // for the location and solarcoin items.
        loadForResult(AanbiedersQuestionsFragment.newInstance()).subscribe();
    }

    @OnClick(R.id.settings_currency)
    public void onClickedCurrency() {
        loadForResult(SelectCurrencyFragment.newInstance()).subscribe(this::updateCurrency);
    }

    @OnClick(R.id.settings_gas_water)
    public void onClickedGasWater() {
        load(FroggeeListFragment.newInstance());
    }

    @OnClick(R.id.settings_location)
    public void onClickedLocation() {
        loadForResult(LocationDetailFragment.newInstance(DataContext.getActiveServiceLocation())).subscribe();
    }

    @OnClick(R.id.settings_profile)
    public void onClickedProfile() {
        load(ProfileFragment.newInstance());
    }

    @OnClick(R.id.settings_rates)
    public void onClickedRates() {
        load(RatesFragment.newInstance());
    }

    @OnClick(R.id.settings_valretro)
    public void onClickedValretro() {
        // A location with zero meters gets the install page; any other meter count goes to
        // ValretroSettingsFragment.
        if (GlobalState.getServiceLocation().getMeterCount() == 0)
            load(InstallNoValretroFragment.newInstance());
        else
            load(ValretroSettingsFragment.newInstance());
    }

    @OnClick(R.id.settings_solarcoin)
    public void onClickedSolarcoin() {
        // hasSolarCoin decides between the solarcoin settings page and the solarcoin information
        // page.
        if (GlobalState.getServiceLocationMetaInfo().hasSolarCoin()) {
            loadForResult(SolarCoinSettingsFragment.newInstance()).subscribe();
        } else {
            loadForResult(SolarCoinInfoFragment.newInstance()).subscribe();
        }
    }

    @OnClick(R.id.settings_expert_mode)
    public void onExpertModeClick() {
        load(ExpertModeFragment.newInstance());
    }

    @Override
    public void onResume() {
        // Visibility is recomputed on every resume, so the items reflect changes made on pages
        // opened from here.
        super.onResume();

        ServiceLocationMetaInfo info = GlobalState.getServiceLocationMetaInfo();
        // A data source means valretro, gas or water. For example, a location with only water and
        // solar data has hasDataSource true, so location, valretro, gas/water, rates, currency and
        // expert mode show, and solarcoin shows because of hasSolar; aanbieders also needs
        // isAanbiedersAllowed. With none of the three sources, all these items hide except
        // solarcoin, which depends on hasSolar alone.
        boolean hasDataSource = info.hasValretro() || info.hasGas() || info.hasWater();

        location.setVisibility(hasDataSource ? View.VISIBLE : View.GONE);
        solarcoin.setVisibility(info.hasSolar() ? View.VISIBLE : View.GONE);
        // The valretro item's icon and label both come from the location's monitor type.
        valretro.setIcon(info.getMonitorType().drawableResId);
        valretro.setLabel(getString(info.getMonitorType().nameResId));
        valretro.setVisibility(hasDataSource ? View.VISIBLE : View.GONE);
        gasWater.setVisibility(hasDataSource ? View.VISIBLE : View.GONE);
        rates.setVisibility(hasDataSource ? View.VISIBLE : View.GONE);
        // The currency sub-label is refreshed here as well as after a currency update.
        currency.setSubLabel(GlobalState.getCurrencySymbol());
        currency.setVisibility(hasDataSource ? View.VISIBLE : View.GONE);
        aanbieders.setVisibility(hasDataSource && info.isAanbiedersAllowed() ? View.VISIBLE : View.GONE);
        expert_mode.setVisibility(hasDataSource ? View.VISIBLE : View.GONE);
    }
}
