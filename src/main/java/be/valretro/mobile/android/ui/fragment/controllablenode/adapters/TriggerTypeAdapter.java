/*
 * Lists the accepted trigger types, each with a label, an optional sublabel, an icon, a check mark
 * for the chosen type and an options indicator. Count, items and rows all read
 * TriggerType.getAcceptedTriggerTypes() on every call. The caller picks the checked type with
 * setCheckedTriggerType, which also clears the sub text. It may then set sub text with
 * setCheckedSub, which appears under the checked row when that type has no fixed sublabel. Both
 * setters redraw the list.
 */
package be.valretro.mobile.android.ui.fragment.controllablenode.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import be.valretro.mobile.android.R;
import be.valretro.mobile.android.helper.UIHelper;
import be.valretro.mobile.android.model.TriggerType;

public class TriggerTypeAdapter extends BaseAdapter {

    private Context mContext;

    /**
     * May be a child type; the row for its parent type also shows as checked.
     */
    private TriggerType mCheckedTriggerType;

    /**
     * Shown only on the checked row, and only when that type has no sublabel resource of its own.
     */
    private String mSub;

    public TriggerTypeAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int getCount() {
        return TriggerType.getAcceptedTriggerTypes().size();
    }

    @Override
    public TriggerType getItem(int position) {
        return TriggerType.getAcceptedTriggerTypes().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_trigger_type, null);

            holder = new ViewHolder();
            holder.label = (TextView) convertView.findViewById(R.id.item_trigger_label);
            holder.sublabel = (TextView) convertView.findViewById(R.id.item_trigger_sublabel);
            holder.icon = (ImageView) convertView.findViewById(R.id.item_trigger_icon);
            holder.checked = (ImageView) convertView.findViewById(R.id.item_trigger_checked);
            holder.options = (ImageView) convertView.findViewById(R.id.item_trigger_next);

            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        TriggerType type = TriggerType.getAcceptedTriggerTypes().get(position);

        holder.label.setText(type.getResource());

        // -1 means the type has no fixed sublabel resource.
        if (type.getSubResource() != -1) {
            holder.sublabel.setText(type.getSubResource());
        } else {

            // Every other row gets an empty string, so a recycled view never keeps another row's
            // sub text.
            if (mSub!= null && mCheckedTriggerType != null && mCheckedTriggerType == type) {
                holder.sublabel.setText(mSub);
            } else {
                holder.sublabel.setText("");
            }

        }

        holder.icon.setImageResource(type.getIcon());

        // Example: if the checked type's parent is this row's type, this row is marked; with no
        // checked type, no row is marked.
        boolean match = mCheckedTriggerType == null ? false :
                mCheckedTriggerType == type || mCheckedTriggerType.parent == type;

        UIHelper.switchVisibility(holder.checked, match);
        // The options indicator follows hasOptions for the row's type.
        UIHelper.switchVisibleToInvisible(holder.options, type.hasOptions());

        return convertView;
    }

    public void setCheckedTriggerType(TriggerType triggerType) {
        mCheckedTriggerType = triggerType;
        // Cleared so the previous type's value does not appear under the newly checked one.
        mSub = "";

        notifyDataSetChanged();
    }

    public void setCheckedSub(String valueDisplay) {
        mSub = valueDisplay;
        notifyDataSetChanged();
    }

    public static class ViewHolder {
        public TextView label;
        public TextView sublabel;
        public ImageView icon;
        public ImageView checked;
        public ImageView options;
    }

}
