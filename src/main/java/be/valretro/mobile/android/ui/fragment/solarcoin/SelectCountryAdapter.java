/*
 * Shows a list of countries in a RecyclerView and reports the tapped one to an ItemListener.
 * onCreateViewHolder inflates one row per holder and onBindViewHolder hands the country at a
 * position to that holder. Each holder's click handler passes on the country it was last bound to.
 * The list starts empty and setCountries replaces it as a whole.
 */
package be.valretro.mobile.android.ui.fragment.solarcoin;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import be.valretro.mobile.android.R;
import be.valretro.mobile.android.util.Country;

import java.util.Collections;
import java.util.List;

public class SelectCountryAdapter extends RecyclerView.Adapter<SelectCountryAdapter.SelectCountryItem> {

    private final LayoutInflater inflater;
    private final ItemListener listener;
    /**
     * Starts as an empty list so getItemCount returns zero before setCountries is called.
     */
    private List<Country> countries = Collections.emptyList();


    public SelectCountryAdapter(Context context, ItemListener listener) {
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return countries.size();
    }

    @Override
    public void onBindViewHolder(SelectCountryAdapter.SelectCountryItem holder, int position) {
        holder.set(countries.get(position));
    }

    @Override
    public SelectCountryAdapter.SelectCountryItem onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SelectCountryItem(inflater.inflate(R.layout.item_country, parent, false));
    }

    /**
     * Stores the given list itself; the fragment calls this before attaching the adapter to its
     * RecyclerView.
     */
    public void setCountries(List<Country> countries) {
        this.countries = countries;
    }

    public interface ItemListener {
        void onClicked(Country country);
    }

    public class SelectCountryItem extends RecyclerView.ViewHolder {

        private final TextView label;
        private Country item;

        public SelectCountryItem(View itemView) {
            super(itemView);
            itemView.setClickable(true);
            // The click reads item when the tap happens, not when the holder is built, so a
            // recycled row reports the country it currently shows.
            itemView.setOnClickListener(v -> listener.onClicked(item));
            label = itemView.findViewById(R.id.country_label);
        }

        public void set(Country country) {
            item = country;
            label.setText(country.name);
        }

    }

}
