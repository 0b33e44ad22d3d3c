/*
 * Shows a list of triggers, each row with the trigger's label and its type's icon, reusing row
 * views through a holder kept in the view's tag. The list starts empty and is replaced by
 * setTrigger, which turns null into an empty list and redraws.
 */
package be.valretro.mobile.android.ui.fragment.controllablenode.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import be.valretro.mobile.android.R;
import be.valretro.mobile.android.model.Trigger;

import java.util.ArrayList;
import java.util.List;

public class TriggersAdapter extends BaseAdapter {

    private Context mContext;

    private List<Trigger> mTrigger;

    public TriggersAdapter(Context context) {
        mContext = context;

        // Starts empty, so getCount is zero before setTrigger is called.
        mTrigger = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return mTrigger.size();
    }

    @Override
    public Trigger getItem(int position) {
        return mTrigger.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions serve as ids, so they change when the list is replaced.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_trigger, null);

            holder = new ViewHolder();
            holder.label = (TextView) convertView.findViewById(R.id.item_trigger_label);
            holder.icon = (ImageView) convertView.findViewById(R.id.item_trigger_icon);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final Trigger trigger = mTrigger.get(position);

        holder.label.setText(trigger.getLabel());
        // The icon comes from the trigger's type, not from the trigger itself.
        holder.icon.setImageResource(trigger.getType().getIcon());

        return convertView;
    }

    public void setTrigger(List<Trigger> trigger) {
        // Stores the caller's list reference; later edits to it show only after another notify.
        mTrigger = trigger;

        if (mTrigger == null) {
            mTrigger = new ArrayList<>();
        }

        notifyDataSetChanged();
    }

    static class ViewHolder {
        public TextView label;
        public ImageView icon;
    }

}
