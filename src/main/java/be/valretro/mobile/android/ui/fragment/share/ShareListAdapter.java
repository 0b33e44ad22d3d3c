/*
 * Builds one CustomDualItem row per SharedUser and reports the user of a tapped row to the
 * callback passed in; ArrayAdapter keeps the list and serves the count and getItem.
 */
package be.valretro.mobile.android.ui.fragment.share;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import be.valretro.mobile.android.model.SharedUser;
import be.valretro.mobile.android.ui.custom.CustomDualItem;
import be.valretro.mobile.android.util.IConsumer;

import java.util.List;

/**
 * One row per user with access, showing the e-mail address and the role.
 */
public class ShareListAdapter extends ArrayAdapter<SharedUser> {

    private final IConsumer<SharedUser> onSelected;

    public ShareListAdapter(Context context, List<SharedUser> users, IConsumer<SharedUser> onSelected) {
        // Resource id 0 is given because getView builds its own rows and never inflates one.
        super(context, 0, users);
        this.onSelected = onSelected;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused, so both labels and the click listener are set again for the
        // user at this position.
        CustomDualItem row = convertView == null ? new CustomDualItem(getContext()) : (CustomDualItem) convertView;
        SharedUser user = getItem(position);
        row.setLabel(user.emailAddress);
        row.setSubLabel(getContext().getString(user.role.name));
        row.setOnClickListener(v -> onSelected.accept(user));
        return row;
    }
}
