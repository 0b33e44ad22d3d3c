/*
 * Supplies a grid or list with one row per achievement, showing its name and icon from
 * item_achievement. setAchievements replaces the whole list and notifies observers, so the view
 * redraws.
 */
package be.valretro.mobile.android.ui.fragment.achievement;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import be.valretro.mobile.android.R;
import be.valretro.mobile.android.model.Achievement;

import java.util.ArrayList;
import java.util.List;

public class AchievementsAdapter extends BaseAdapter {

    private Context mContext;
    private List<Achievement> mAchievements;

    public AchievementsAdapter(Context context) {
        mContext = context;
        mAchievements = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return mAchievements.size();
    }

    @Override
    public Achievement getItem(int position) {
        return mAchievements.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they are not stable across a new list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        // A recycled row already carries its ViewHolder in its tag, which skips inflation and
        // findViewById. Only a fresh row is inflated and tagged.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_achievement, null);
            holder = new ViewHolder();
            holder.name = (TextView) convertView.findViewById(R.id.item_achievement_name);
            holder.image = (ImageView) convertView.findViewById(R.id.item_achievement_image);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.name.setText(mAchievements.get(position).getAchievement());
        holder.image.setImageResource(mAchievements.get(position).getIcon());

        return convertView;
    }

    public void setAchievements(List<Achievement> achievements) {
        // The given list is kept by reference; null becomes an empty list, so getCount returns 0
        // instead of failing.
        mAchievements = achievements;

        if (mAchievements == null) {
            mAchievements = new ArrayList<>();
        }

        notifyDataSetChanged();
    }

    /**
     * Caches a row's two child views.
     */
    static class ViewHolder {
        public TextView name;
        public ImageView image;
    }
}
