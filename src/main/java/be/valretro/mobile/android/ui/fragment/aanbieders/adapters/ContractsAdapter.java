/*
 * Shows Supplier records as contract rows in a RecyclerView, each with product name, supplier
 * name, yearly price and an optional yearly saving. Callers replace the whole list through
 * setContracts, which triggers a full rebind. RecyclerView inflates rows in onCreateViewHolder and
 * fills them in onBindViewHolder through ViewHolder.set. Each row keeps the Supplier it last
 * showed and hands it to the constructor's click listener when tapped. The currency symbol is read
 * once at construction and goes into every price string.
 */
package be.valretro.mobile.android.ui.fragment.aanbieders.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import be.valretro.mobile.android.GlobalState;
import be.valretro.mobile.android.R;
import be.valretro.mobile.android.model.Supplier;
import be.valretro.mobile.android.util.IConsumer;
import be.valretro.mobile.android.util.LocaleUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ContractsAdapter extends RecyclerView.Adapter<ContractsAdapter.ViewHolder> {

    private final Context context;
    private final LayoutInflater inflater;
    private final IConsumer<Supplier> clickListener;
    /**
     * Fixed when the adapter is built, so a later change to the symbol in GlobalState is not seen
     * by this instance.
     */
    private final String currency;
    /**
     * Starts as an empty list so getItemCount returns 0 before setContracts is first called.
     */
    private List<Supplier> mContracts = Collections.emptyList();

    public ContractsAdapter(Context context, IConsumer<Supplier> clickListener) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.clickListener = clickListener;
        this.currency = GlobalState.getCurrencySymbol();
    }

    @Override
    public int getItemCount() {
        return mContracts.size();
    }

    @Override
    public long getItemId(int i) {
        // The id is just the position, so it follows the slot in the list rather than a particular
        // supplier.
        return i;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        viewHolder.set(mContracts.get(i));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ViewHolder(inflater.inflate(R.layout.item_contract, viewGroup, false));
    }

    /**
     * Keeps the caller's list itself rather than a copy.
     */
    public void setContracts(List<Supplier> contracts) {
        mContracts = contracts;
        // A null list becomes an empty one, so getItemCount and onBindViewHolder never dereference
        // null.
        if (mContracts == null) {
            mContracts = new ArrayList<>();
        }
        // Rebinds every row, with no per-item change notifications.
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Null until the first set call, so a click on a row that was never bound does nothing.
         */
        private Supplier contract;
        private TextView productName, supplierName, yearPrice, yearSaving;

        public ViewHolder(View itemView) {
            super(itemView);
            productName = (TextView)itemView.findViewById(R.id.item_contract_product);
            supplierName = (TextView)itemView.findViewById(R.id.item_contract_supplier);
            yearPrice = (TextView)itemView.findViewById(R.id.item_contract_year_price);
            yearSaving = (TextView)itemView.findViewById(R.id.item_contract_year_saving);
            itemView.setClickable(true);
            itemView.setOnClickListener(v -> onClicked());
        }

        private void onClicked() {
            if (contract == null) {
                return;
            }
            clickListener.accept(contract);
        }

        public void set(Supplier contract) {
            this.contract = contract;
            productName.setText(contract.getProductName());
            supplierName.setText(contract.getSupplierName());
            // For example, symbol "€" and a formatted cost of "120,00" give "€ 120,00".
            yearPrice.setText(currency + " " + LocaleUtil.formatCurrency(contract.getYearCost()));
            // The saving is shown only when it is strictly positive; zero or a negative value
            // hides the view with GONE so it takes no space. Both branches set visibility because
            // holders are recycled, and a row that once showed a saving would otherwise keep it
            // visible.
            if (contract.getSavingsYearCost() > 0) {
                yearSaving.setText(context.getString(R.string.aanbieders_save_money, currency + " " + LocaleUtil.formatCurrency(contract.getSavingsYearCost())));
                yearSaving.setVisibility(View.VISIBLE);
            } else {
                yearSaving.setVisibility(View.GONE);
            }
        }
    }

}
