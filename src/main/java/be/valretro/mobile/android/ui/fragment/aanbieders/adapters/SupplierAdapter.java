/*
 * Lists suppliers in a RecyclerView, showing each one's name and an icon that Glide loads from
 * getSupplierIcon, and reports taps through the constructor's click listener. setSuppliers
 * replaces the whole list, turning null into an empty list, and rebinds every row. Rows are
 * inflated in onCreateViewHolder and filled through ViewHolder.set, which also records the
 * supplier used for click handling.
 */
package be.valretro.mobile.android.ui.fragment.aanbieders.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import be.valretro.mobile.android.R;
import be.valretro.mobile.android.model.Supplier;
import be.valretro.mobile.android.util.IConsumer;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SupplierAdapter extends RecyclerView.Adapter<SupplierAdapter.ViewHolder> {

    private final Context mContext;
    private final LayoutInflater inflater;
    private final IConsumer<Supplier> clickListener;
    /**
     * Empty until setSuppliers is called, so the list starts with no rows.
     */
    private List<Supplier> mSuppliers = Collections.emptyList();

    public SupplierAdapter(Context context, IConsumer<Supplier> clickListener) {
        mContext = context;
        inflater = LayoutInflater.from(mContext);
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        return mSuppliers.size();
    }

    @Override
    public long getItemId(int i) {
        // The id is the position, not anything tied to the supplier.
        return i;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        viewHolder.set(mSuppliers.get(i));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ViewHolder(inflater.inflate(R.layout.item_supplier, viewGroup, false));
    }

    /**
     * Stores the caller's list by reference; null becomes an empty list so counting and binding
     * never hit null.
     */
    public void setSuppliers(List<Supplier> suppliers) {
        mSuppliers = suppliers;
        if (mSuppliers == null) {
            mSuppliers = new ArrayList<>();
        }
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Stays null until the first bind.
         */
        private Supplier supplier;
        private TextView name;
        private ImageView icon;

        public ViewHolder(View itemView) {
            super(itemView);
            name = (TextView)itemView.findViewById(R.id.item_supplier_name);
            icon = (ImageView)itemView.findViewById(R.id.item_supplier_icon);
            itemView.setClickable(true);
            itemView.setOnClickListener(v -> onClicked());
        }

        private void onClicked() {
            // A tap on a row that was never bound is ignored.
            if (supplier == null) {
                return;
            }
            clickListener.accept(supplier);
        }

        public void set(Supplier supplier) {
            this.supplier = supplier;
            name.setText(supplier.getSupplierName());
            // Glide ties the load to the adapter's context, and loading into the same ImageView
            // replaces that view's earlier request, so a recycled row does not end up with a stale
            // icon.
            Glide.with(mContext).load(supplier.getSupplierIcon()).into(icon);
        }
    }

}
