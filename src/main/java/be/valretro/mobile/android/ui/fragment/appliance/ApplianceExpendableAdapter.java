/*
 * Adapts a flat list of appliances into five fixed groups for an ExpandableListView, keyed by
 * appliance status. setAppliances clears every group, sorts each appliance into one group by its
 * status, sorts the groups and notifies the list. getGroupView and getChildView then draw headers
 * and rows from those groups, using view holders so recycled rows are reused. The
 * status-to-position mapping comes from the fixed order of the array built in the constructor.
 */
package be.valretro.mobile.android.ui.fragment.appliance;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import be.valretro.mobile.android.R;
import be.valretro.mobile.android.helper.UIHelper;
import be.valretro.mobile.android.model.Appliance;
import be.valretro.mobile.android.model.ApplianceStatus;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class ApplianceExpendableAdapter extends BaseExpandableListAdapter {

	/**
	 * Group order is fixed here and gives each group's position. DISCOVERED has no group of its
	 * own.
	 */
	private final ApplianceGroup[] mApplianceGroups;
	private Context mContext;

	public ApplianceExpendableAdapter(Context context) {
		this.mContext = context;

		mApplianceGroups = new ApplianceGroup[5];
		mApplianceGroups[0] = new ApplianceGroup(ApplianceStatus.USER_CREATED);
		mApplianceGroups[1] = new ApplianceGroup(ApplianceStatus.CHANNEL_APPLIANCE);
		mApplianceGroups[2] = new ApplianceGroup(ApplianceStatus.RECOGNIZED);
		mApplianceGroups[3] = new ApplianceGroup(ApplianceStatus.UNRECOGNIZED);
		mApplianceGroups[4] = new ApplianceGroup(ApplianceStatus.HIDDEN);
	}

	/**
	 * Finds a group by status. It throws for a status with no group, such as DISCOVERED.
	 */
	private ApplianceGroup getGroup(ApplianceStatus status) {
		for (ApplianceGroup group : mApplianceGroups)
			if (group.status == status)
				return group;
		throw new IllegalArgumentException("Group not available");
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		// childPosition indexes the group's list after sorting, so it stays valid only until the
		// next setAppliances.
		return mApplianceGroups[groupPosition].appliances.get(childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// Ids are plain positions, which matches hasStableIds returning false.
		return childPosition;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
		// View holder pattern
		ViewHolder updateHolder = null;
		// A new row is inflated and its holder is kept in the tag. A recycled row reuses the
		// holder, so every field set below must be reset in each branch.
		if (convertView == null) {
			convertView = View.inflate(this.mContext, R.layout.item_appliance, null);
			updateHolder = new ViewHolder(convertView);
			convertView.setTag(updateHolder);
		} else {
			updateHolder = (ViewHolder) convertView.getTag();
		}

		ApplianceStatus groupStatus = mApplianceGroups[groupPosition].status;
		// groupStatus is the group's status, which can differ from the appliance's own status: a
		// DISCOVERED appliance lives in the RECOGNIZED group.
		Appliance appliance  = mApplianceGroups[groupPosition].appliances.get(childPosition);

		updateHolder.label.setText(appliance.getLabel());

		// The new sticker takes precedence over the guess sticker. For example, a DISCOVERED
		// appliance with suggestions still shows the new sticker.
		if (appliance.getStatus() == ApplianceStatus.DISCOVERED) {
			updateHolder.label.setTypeface(null, Typeface.BOLD);
			updateHolder.sticker.setVisibility(View.VISIBLE);
			updateHolder.sticker.setText(R.string.appliance_item_sticker_new);
		}
		else if (groupStatus == ApplianceStatus.UNRECOGNIZED && appliance.hasSuggestions()) {
			updateHolder.label.setTypeface(null, Typeface.BOLD);
			updateHolder.sticker.setVisibility(View.VISIBLE);
			updateHolder.sticker.setText(R.string.appliance_item_sticker_guess);
		}
		else {
			updateHolder.label.setTypeface(null, Typeface.NORMAL);
			// INVISIBLE rather than GONE, so the row layout keeps the sticker's space.
			updateHolder.sticker.setVisibility(View.INVISIBLE);
		}

		// User-created rows get a fixed training sublabel and icon and do not show power.
		if (groupStatus == ApplianceStatus.USER_CREATED) {
			updateHolder.sublabel.setTypeface(null, Typeface.NORMAL);
			updateHolder.sublabel.setTextColor(this.mContext.getResources().getColor(R.color.detail_list_item_selected));
			updateHolder.sublabel.setText(this.mContext.getString(R.string.appliance_training));
			updateHolder.icon.setImageResource(R.drawable.icn_appliances_training);
		} else if (groupStatus == ApplianceStatus.CHANNEL_APPLIANCE) {

			// Nonzero power is bold. The colour is green above zero, red below zero and the
			// default item colour at zero. For example, -120 gives bold red text, formatted with
			// the default locale's grouping.
			updateHolder.sublabel.setTypeface(null, appliance.getPower() != 0 ? Typeface.BOLD : Typeface.NORMAL);
			updateHolder.sublabel.setTextColor(this.mContext.getResources().getColor(
					appliance.getPower() > 0 ? R.color.valretro_green_normal : (appliance.getPower() < 0 ? R.color.estimation_red : R.color.detail_list_item_selected)));
			updateHolder.sublabel.setText(this.mContext.getString(R.string.appliance_power, NumberFormat.getInstance(Locale.getDefault()).format(appliance.getPower())));

			// Get icon through ApplianceType
			int icon = appliance.getType().icon;
			if (groupStatus == ApplianceStatus.HIDDEN) {
				updateHolder.icon.setImageResource(icon);
			} else if (groupStatus == ApplianceStatus.RECOGNIZED) {
				updateHolder.icon.setImageResource(icon);
			} else {
				updateHolder.icon.setImageResource(R.drawable.icn_category_other);
			}
		} else {
			updateHolder.sublabel.setTypeface(null, Typeface.NORMAL);
			updateHolder.sublabel.setTextColor(this.mContext.getResources().getColor(R.color.detail_list_item_selected));

			updateHolder.sublabel.setText(this.mContext.getString(R.string.appliance_power, NumberFormat.getInstance(Locale.getDefault()).format(appliance.getPower())));

			// Get icon through ApplianceType
			int icon = appliance.getType().icon;
			if (groupStatus == ApplianceStatus.HIDDEN) {
				updateHolder.icon.setImageResource(icon);
			} else if (groupStatus == ApplianceStatus.RECOGNIZED) {
				updateHolder.icon.setImageResource(icon);
			} else {
				updateHolder.icon.setImageResource(R.drawable.icn_category_other);
			}
		}

		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return mApplianceGroups[groupPosition].appliances.size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return mApplianceGroups[groupPosition];
	}

	@Override
	public int getGroupCount() {
		return mApplianceGroups.length;
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	/**
	 * Returns the index of a status in the fixed group order. For example, HIDDEN gives 4. A
	 * status with no group throws.
	 */
	public int getGroupPosition(ApplianceStatus status) {
		for (int i = 0; i < mApplianceGroups.length; i++)
			if (mApplianceGroups[i].status == status)
				return i;
		throw new IllegalArgumentException("Group Position Not Available");
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		GroupViewHolder updateHolder = null;
		if (convertView == null) {
			convertView = View.inflate(this.mContext, R.layout.group_item_appliance, null);
			updateHolder = new GroupViewHolder(convertView);
			convertView.setTag(updateHolder);
		} else {
			updateHolder = (GroupViewHolder) convertView.getTag();
		}

		// Both are hidden first because a recycled header may have them shown from another group.
		UIHelper.switchVisibility(updateHolder.more, false);
		UIHelper.switchVisibility(updateHolder.seperator, false);

		ApplianceGroup applianceGroup = mApplianceGroups[groupPosition];
		// The count is written for every group, including empty ones, which show 0.
		updateHolder.count.setText(String.valueOf(applianceGroup.appliances.size()));

		// Empty groups keep the extras hidden and skip the label change.
		if (!applianceGroup.appliances.isEmpty()) {

			switch (applianceGroup.status) {
				case DISCOVERED:
					UIHelper.switchVisibility(updateHolder.more, true);
					UIHelper.switchVisibility(updateHolder.seperator, true);
					updateHolder.label.setText(R.string.appliance_unlabeled);
					break;
				case USER_CREATED:
					break;
				case RECOGNIZED:
					UIHelper.switchVisibility(updateHolder.seperator, true);
					break;
				case UNRECOGNIZED:
					UIHelper.switchVisibility(updateHolder.more, true);
					UIHelper.switchVisibility(updateHolder.seperator, true);
					updateHolder.label.setText(R.string.appliance_unlabeled);
					break;
				case HIDDEN:
					UIHelper.switchVisibility(updateHolder.more, true);
					UIHelper.switchVisibility(updateHolder.seperator, true);
					updateHolder.label.setText(R.string.appliance_hidden);
					break;
				case CHANNEL_APPLIANCE:
					UIHelper.switchVisibility(updateHolder.seperator, true);
					break;
			}

		}

		return convertView;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	/**
	 * The five groups are cleared, then refilled from the given list, so stale appliances never
	 * remain. The list itself is not kept, only its elements.
	 */
	public void setAppliances(List<Appliance> appliances) {

		ApplianceGroup normalAppliances = getGroup(ApplianceStatus.RECOGNIZED);
		ApplianceGroup unlabeledAppliances = getGroup(ApplianceStatus.UNRECOGNIZED);
		ApplianceGroup trainingAppliances = getGroup(ApplianceStatus.USER_CREATED);
		ApplianceGroup channelAppliances = getGroup(ApplianceStatus.CHANNEL_APPLIANCE);
		ApplianceGroup hiddenAppliances = getGroup(ApplianceStatus.HIDDEN);

		normalAppliances.clear();
		unlabeledAppliances.clear();
		trainingAppliances.clear();
		channelAppliances.clear();
		hiddenAppliances.clear();

		for (Appliance appliance : appliances) {
			switch (appliance.getStatus()) {
				case CHANNEL_APPLIANCE:
					channelAppliances.appliances.add(appliance);
					break;
				// DISCOVERED appliances go into the RECOGNIZED group, where getChildView marks
				// them with the new sticker.
				case DISCOVERED:
					normalAppliances.appliances.add(appliance);
					break;
				case HIDDEN:
					hiddenAppliances.appliances.add(appliance);
					break;
				case RECOGNIZED:
					normalAppliances.appliances.add(appliance);
					break;
				case UNRECOGNIZED:
					unlabeledAppliances.appliances.add(appliance);
					break;
				case USER_CREATED:
					trainingAppliances.appliances.add(appliance);
					break;
				default:
					break;
			}
		}

		// Groups are sorted after all appliances are added, so sort order never depends on input
		// order.
		for (ApplianceGroup group : mApplianceGroups)
			group.sort();

		notifyDataSetChanged();
	}

	/**
	 * Pairs a status with the mutable list of appliances shown under it. setAppliances is the only
	 * place in this adapter that fills it.
	 */
	class ApplianceGroup {
		public final ApplianceStatus status;
		public final List<Appliance> appliances = new ArrayList<>();

		public ApplianceGroup(ApplianceStatus status) {
			this.status = status;
		}

		public void clear() {
			this.appliances.clear();
		}

		public void sort() {
			// Channel appliances sort by power, highest first. For example, 300, 50, -20.
			if (status == ApplianceStatus.CHANNEL_APPLIANCE) {
				Collections.sort(appliances, (a1, a2) -> {
					return Double.compare(a2.getPower(), a1.getPower());
				});
			} else {
				// Other groups sort by label in alphabetical order, ignoring case.
				Collections.sort(appliances, (a, b) -> a.getLabel().compareToIgnoreCase(b.getLabel()));
			}
		}
	}

	/**
	 * Caches the header's child views so getGroupView avoids a findViewById on each call.
	 */
	static class GroupViewHolder {
		public ViewGroup more;
		public TextView count;
		public View seperator;
		public TextView label;

		public GroupViewHolder(View view) {
			more = (ViewGroup)view.findViewById(R.id.group_item_appliance_more);
			count = (TextView)view.findViewById(R.id.custom_more_count);
			seperator = view.findViewById(R.id.group_item_appliance_seperator);
			label = (TextView)view.findViewById(R.id.custom_more_label);
		}
	}

	/**
	 * Caches a row's child views for getChildView.
	 */
	static class ViewHolder {
		public ImageView icon;
		public TextView label;
		public TextView sticker;
		public TextView sublabel;

		public ViewHolder(View view) {
			icon = (ImageView) view.findViewById(R.id.item_appliance_icon);
			label = (TextView) view.findViewById(R.id.consumption_item_label);
			sublabel = (TextView) view.findViewById(R.id.consumption_item_value);
			sticker = (TextView) view.findViewById(R.id.item_appliance_new);
		}
	}
}
