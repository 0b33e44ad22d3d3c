/*
 * Presents the currency list as a page whose result type is Currency. A tap on a row flows from
 * SelectCurrencyAdapter to onCurrencySelected, which ends the page with that currency through
 * finishWithResult. SettingsFragment opens this page with loadForResult and applies the emitted
 * currency in updateCurrency.
 */
package be.valretro.mobile.android.ui.fragment.settings;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import be.valretro.mobile.android.R;
import be.valretro.mobile.android.ui.fragment.PageFragment;

import butterknife.BindView;

import java.util.Currency;

/**
 * Fragment that lets the user select a currency.
 */
public class SelectCurrencyFragment extends PageFragment<Currency> {

    public static SelectCurrencyFragment newInstance() {
        SelectCurrencyFragment fragment = new SelectCurrencyFragment();
        return fragment;
    }

    @BindView(R.id.select_country_list) RecyclerView list;

    public SelectCurrencyFragment() {
        super("select currency", R.string.location_detail_energy_currency_title, R.layout.fragment_select_country);
    }

    void onCurrencySelected(Currency currency) {
        // Passes currency to PageFragment's finishWithResult; when SettingsFragment opened this
        // page, that value arrives in its updateCurrency.
        finishWithResult(currency);
    }

    @Override
    public void onCreateView(View view, Bundle savedInstanceState) {
        // super runs first, and the code below relies on list already being bound.
        super.onCreateView(view, savedInstanceState);

        // configure list
        LinearLayoutManager layout = new LinearLayoutManager(getContext());
        layout.setOrientation(LinearLayoutManager.VERTICAL);
        list.setLayoutManager(layout);
        // add separator decoration
        DividerItemDecoration divider = new DividerItemDecoration(getContext(), layout.getOrientation());
        divider.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.separator));
        list.addItemDecoration(divider);

        // init adapter
        SelectCurrencyAdapter adapter = new SelectCurrencyAdapter(getContext(), this::onCurrencySelected);
        list.setAdapter(adapter);

    }

}
