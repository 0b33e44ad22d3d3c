/*
 * Shows the users who have access to the current service location, fetched through
 * getAPI().getUserAccess when the view is created and displayed by a ShareListAdapter. The add
 * button opens ShareWithOthersFragment blank, and tapping a user opens it for that user. Only the
 * user path reloads the list when that screen returns. listSize holds the last loaded count, so
 * the edit screen can tell whether the chosen user is the only one.
 */
package be.valretro.mobile.android.ui.fragment.share;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import be.valretro.mobile.android.R;
import be.valretro.mobile.android.model.SharedUser;
import be.valretro.mobile.android.ui.fragment.PageFragment;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.List;

public class ShareListFragment extends PageFragment<Void> {

    @BindView(R.id.share_list)
    ListView list;
    int listSize;

    @OnClick(R.id.share_add)
    public void onClickedAdd() {
        // The returned result is subscribed to without a handler, so nothing here reloads the list
        // after an add.
        loadForResult(ShareWithOthersFragment.newInstance()).subscribe();
    }

    private void onSelected(SharedUser user) {
        // isLast is true when listSize <= 1. For example, one loaded user gives true and three
        // give false. During a pending reload listSize is 0, so a selection also counts as last.
        loadForResult(ShareWithOthersFragment.newInstance(user, listSize <= 1))
                .subscribe(result -> refresh());
    }

    private void refresh() {
        // The count is cleared before the request so that a stale count is not used while the new
        // list loads.
        listSize = 0;
        getAPI().getUserAccess(getServiceLocationId()).subscribe(users -> {
            // If the UI is gone when the response arrives, the page finishes with a null result
            // instead of touching the unbound list.
            if (!isUILoaded()) {
                finishWithResult(null);
                return;
            }

            listSize = users.size();
            list.setAdapter(new ShareListAdapter(getContext(), users, this::onSelected));
        });
    }

    public ShareListFragment() {
        super("share/list", R.string.connection_options_share, R.layout.fragment_share_list);
    }

    public static ShareListFragment newInstance() {
        return new ShareListFragment();
    }

    @Override
    public void onCreateView(View view, Bundle savedInstanceState) {
        super.onCreateView(view, savedInstanceState);

        refresh();
    }
}
