/*
 * Lists the active service location's achievements in a grid and opens AchievementDetailFragment
 * for the tapped one. onCreate makes the adapter and starts one API fetch. onCreateView attaches
 * that same adapter, so a response that arrives before or after the view exists lands in it.
 */
package be.valretro.mobile.android.ui.fragment.achievement;

import android.os.Bundle;
import android.view.View;
import android.widget.GridView;

import be.valretro.mobile.android.R;
import be.valretro.mobile.android.storage.DataContext;
import be.valretro.mobile.android.ui.fragment.PageFragment;

import butterknife.BindView;

public class AchievementsFragment extends PageFragment<Void> {

    @BindView(R.id.fragment_achievements_grid)
    GridView mAchievementGrid;

    private AchievementsAdapter mAchievementsAdapter;

    /**
     * True while a fetch is in flight. It is reset only when a response arrives, so refresh starts
     * no second request in the meantime.
     */
    private boolean loading;

    public AchievementsFragment() {
        super("achievements", R.string.achievements_title, R.layout.fragment_achievements);
    }

    /**
     * Create a new AchievementsFragment (AchievementsFragment receives no arguments).
     */
    public static AchievementsFragment newInstance() {
        return new AchievementsFragment();
    }

    private void onClickedItem(int position) {
        // Passes the full Achievement object, so the detail page needs no second request.
        load(AchievementDetailFragment.newInstance(mAchievementsAdapter.getItem(position)));
    }

    private void refresh() {
        // With no active service location, nothing is requested and the grid stays empty.
        if (!loading && DataContext.getActiveServiceLocation() != null) {
            loading = true;

            getAPI().getAchievements(getServiceLocationId())
                    .subscribe(response -> {
                        // The result is dropped if the fragment was destroyed before it arrived.
                        if (mAchievementsAdapter == null) {
                            return;
                        }

                        mAchievementsAdapter.setAchievements(response);
                        loading = false;
                    });
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created before refresh so the callback has an adapter to fill.
        mAchievementsAdapter = new AchievementsAdapter(getActivity());

        refresh();
    }

    @Override
    public void onCreateView(View view, Bundle savedInstanceState) {
        super.onCreateView(view, savedInstanceState);

        mAchievementGrid.setAdapter(mAchievementsAdapter);
        mAchievementGrid.setOnItemClickListener((adapterView, itemView, position, id) -> onClickedItem(position));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // After this, refresh callbacks reach the adapter only through the null check in refresh().
        mAchievementsAdapter = null;
    }
}
