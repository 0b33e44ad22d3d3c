/*
 * Shows every currency the Java runtime reports as available in a RecyclerView, sorted by display
 * name, and reports a tapped row to the IConsumer passed in. The list is built once in the
 * constructor and does not change afterwards. Each SelectItem row keeps the currency it last
 * displayed and forwards that currency on click.
 */
package be.valretro.mobile.android.ui.fragment.settings;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import be.valretro.mobile.android.R;
import be.valretro.mobile.android.util.IConsumer;
import be.valretro.mobile.android.util.LocaleUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Currency;
import java.util.List;

/**
 * Adapter to display a list of selectable currencies.
 */
public class SelectCurrencyAdapter extends RecyclerView.Adapter<SelectCurrencyAdapter.SelectItem> {

    private final LayoutInflater inflater;
    private final IConsumer<Currency> listener;

    private List<Currency> currencies = Collections.emptyList();

    public SelectCurrencyAdapter(Context context, IConsumer<Currency> listener) {
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
        currencies = new ArrayList<>();
        currencies.addAll(Currency.getAvailableCurrencies());
        // Sorting uses String.compareTo on display names in the default locale, which is
        // case-sensitive, so every uppercase letter orders before every lowercase one.
        Collections.sort(currencies, (c1, c2) -> c1.getDisplayName().compareTo(c2.getDisplayName()));
    }

    @Override
    public int getItemCount() { return currencies.size(); }

    @Override
    public void onBindViewHolder(SelectItem holder, int position) {
        holder.set(currencies.get(position));
    }

    @Override
    public SelectItem onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent is still passed
        // so the row's layout params resolve against it.
        return new SelectItem(inflater.inflate(R.layout.item_currency, parent, false));
    }

    public class SelectItem
            extends RecyclerView.ViewHolder {

        private final TextView label;
        private final TextView symbol;

        private Currency item;

        public SelectItem(View view) {
            super(view);
            view.setClickable(true);
            // The listener is set once per holder and reads item at click time, so after recycling
            // it reports whatever set last bound.
            view.setOnClickListener(this::onItemClicked);

            label = (TextView) view.findViewById(R.id.currency_label);
            symbol = (TextView) view.findViewById(R.id.currency_symbol);
        }

        public void set(Currency item) {
            this.item = item;
            this.label.setText(item.getDisplayName());
            this.symbol.setText(LocaleUtil.getCurrencySymbol(item));
        }

        void onItemClicked(View view) {
            listener.accept(item);
        }
    }

}
