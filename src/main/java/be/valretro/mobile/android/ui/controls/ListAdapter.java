/*
 * Binds a List to an AdapterView, one row layout per item, with a subclass-made ViewHolder stored
 * as each row's tag. getView inflates only when no recycled view is passed, so getViewHolder runs
 * once per new row and later binds reuse that holder. Items start as an empty list, so getCount is
 * 0 until set is called.
 */
package be.valretro.mobile.android.ui.controls;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.Collections;
import java.util.List;

/**
 * List adapter that inflates one row layout per item and binds it through a ViewHolder kept as
 * the row's tag.
 */
public abstract class ListAdapter<T> extends BaseAdapter {

    protected final Context context;
    private final LayoutInflater inflater;
    private final int layout;
    private List<T> items = Collections.emptyList();

    public ListAdapter(Context context, int layout) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.layout = layout;
    }

    public abstract ViewHolder<T> getViewHolder(View view);

    /**
     * The list is kept by reference, so later edits to it show only after another
     * notifyDataSetChanged.
     */
    public void set(List<T> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they change whenever set reorders items.
        return position;
    }

    @Override
    @SuppressWarnings("unchecked")
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(layout, parent, false);
            convertView.setTag(getViewHolder(convertView));
        }
        ((ViewHolder<T>) convertView.getTag()).set(getItem(position));
        return convertView;
    }

    public interface ViewHolder<T> {
        void set(T item);
    }
}
