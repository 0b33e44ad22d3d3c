/*
 * Page that lists every country from Country.getAll in a vertical list and closes with the tapped
 * country as its result. The adapter's click callback goes straight to finishWithResult, so a
 * caller waiting through loadForResult receives that Country.
 */
package be.valretro.mobile.android.ui.fragment.solarcoin;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import be.valretro.mobile.android.R;
import be.valretro.mobile.android.ui.fragment.PageFragment;
import be.valretro.mobile.android.util.Country;

import butterknife.BindView;

public class SelectCountryFragment extends PageFragment<Country> {

    @BindView(R.id.select_country_list)
    RecyclerView list;


    public SelectCountryFragment() {
        super("select_country", R.string.select_country_title, R.layout.fragment_select_country);
    }

    public static SelectCountryFragment newInstance() {
        return new SelectCountryFragment();
    }

    @Override
    public void onCreateView(View view, Bundle savedInstanceState) {
        super.onCreateView(view, savedInstanceState);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        list.setLayoutManager(layoutManager);

        SelectCountryAdapter adapter = new SelectCountryAdapter(getContext(), country -> finishWithResult(country));
        // Countries are set before the adapter is attached, so the first layout already sees the
        // full list.
        adapter.setCountries(Country.getAll());
        list.setAdapter(adapter);
    }
}
