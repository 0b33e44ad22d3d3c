/*
 * List adapter that shows the suggestions of an ApplianceCategories followed by its other
 * categories as one flat list. getItem maps a position into whichever list it falls in. getView
 * reuses rows through the ViewHolder tag and shows a section header only on the row that starts a
 * section. The "others" header appears only when there are suggestions, so a list without
 * suggestions shows no headers.
 */
package be.valretro.mobile.android.ui.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import be.valretro.mobile.android.R;
import be.valretro.mobile.android.model.ApplianceCategories;
import be.valretro.mobile.android.model.Category;

public class CategoryAdapter extends BaseAdapter {

    private ApplianceCategories mCategories;
    private Context mContext;

    public CategoryAdapter(final Context context, final ApplianceCategories categories) {
        mCategories = categories;
        mContext = context;
    }

    @Override
    public int getCount() {
        // The count is the sum of both lists, matching the index split in getItem.
        return mCategories.getOthers().size() + mCategories.getSuggestions().size();
    }

    @Override
    public Category getItem(final int position) {
        // With 2 suggestions and 3 others, positions 0–1 come from the suggestions and positions
        // 2–4 map to others indices 0–2.
        int i = mCategories.getSuggestions().size();
        if (position >= i) {
            return mCategories.getOthers().get(position - i);
        } else {
            return mCategories.getSuggestions().get(position);
        }
    }

    @Override
    public long getItemId(final int position) {
        // Ids are just the positions and carry no identity of the category.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // The holder is stored in the view tag so recycled rows skip the findViewById lookups.
            convertView = View.inflate(mContext, R.layout.dialog_item_category, null);
            holder = new ViewHolder();
            holder.mLabel = convertView.findViewById(R.id.dialog_item_category_name);
            holder.mTitle = convertView.findViewById(R.id.dialog_item_category_title);
            holder.mTitleLayout = convertView.findViewById(R.id.dialog_item_category_title_layout);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final Category item = getItem(position);
        holder.mLabel.setText(item.getTypeLabel());
        holder.mLabel.setCompoundDrawablesWithIntrinsicBounds(item.getType().icon, 0, 0, 0);

        // Visibility is reset on every bind because a recycled row may have hidden its header for
        // an earlier position.
        holder.mTitle.setVisibility(View.VISIBLE);
        holder.mTitleLayout.setVisibility(View.VISIBLE);
        // The section start is found by equality with the first element, not by position, so any
        // item equal to it also gets the header. With 3 suggestions the plural title is formatted
        // with "3".
        if (mCategories.getSuggestions().size() > 0 && mCategories.getSuggestions().get(0).equals(item)) {
            if (mCategories.getSuggestions().size() == 1) {
                holder.mTitle.setText(R.string.appliance_detail_category_suggestions_title_singular);
            } else {
                holder.mTitle.setText(mContext.getString(R.string.appliance_detail_category_suggestions_title_plural, String.valueOf(mCategories.getSuggestions().size())));
            }
        } else if (mCategories.getOthers().size() > 0 && mCategories.getOthers().get(0).equals(item) && mCategories.getSuggestions().size() > 0) {
            // This branch is reached only when suggestions exist, so the "others" header separates
            // two sections.
            holder.mTitle.setText(R.string.appliance_detail_category_others_title);
        } else {
            // Rows that don't start a section hide both the title and its layout.
            holder.mTitle.setVisibility(View.GONE);
            holder.mTitleLayout.setVisibility(View.GONE);
        }

        return convertView;
    }

    public static class ViewHolder {
        public TextView mLabel;
        public TextView mTitle;
        public LinearLayout mTitleLayout;
    }
}
