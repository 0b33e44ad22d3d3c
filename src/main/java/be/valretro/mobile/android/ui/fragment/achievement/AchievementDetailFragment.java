/*
 * Shows one achievement's image, description and title, taken either from a passed Achievement or
 * from an id looked up through the API. A passed object is read in onCreate and drawn in
 * onCreateView. For an id, onCreate requests the service location's achievement list, and
 * onAchievementsReceived fills the views and the activity title when a code matches. getTitle
 * returns "---" until an achievement is known.
 */
package be.valretro.mobile.android.ui.fragment.achievement;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import be.valretro.mobile.android.R;
import be.valretro.mobile.android.model.Achievement;
import be.valretro.mobile.android.storage.DataContext;
import be.valretro.mobile.android.ui.fragment.PageFragment;

import butterknife.BindView;

import java.util.List;

public class AchievementDetailFragment extends PageFragment<Void> {

    private static final String EXTRA_ACHIEVEMENT = "EXTRA_ACHIEVEMENT";
    private static final String EXTRA_ACHIEVEMENT_ID = "EXTRA_ACHIEVEMENT_ID";
    /**
     * Code to match against the API list; either argument sets it.
     */
    private int achievementId;
    private Achievement mAchievement;

    @BindView(R.id.fragment_achievement_detail_image)
    ImageView mImage;
    @BindView(R.id.fragment_achievement_detail_name)
    TextView mText;

    /**
     * The title resource is empty; the real title comes from getTitle or from the response
     * handler.
     */
    public AchievementDetailFragment() {
        super("achievement", R.string.empty, R.layout.fragment_achievement_detail);
    }

    /**
     * Create a new instance of the AchievementDetailFragment from its ID.
     */
    public static AchievementDetailFragment newInstance(int achievementId) {
        Bundle args = new Bundle();
        // Stored as a boxed Integer and read back with getInt in onCreate.
        args.putSerializable(EXTRA_ACHIEVEMENT_ID, achievementId);

        AchievementDetailFragment fragment = new AchievementDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Create a new instance of the AchievementDetailFragment from an Achievement object.
     */
    public static AchievementDetailFragment newInstance(Achievement achievement) {
        Bundle args = new Bundle();
        args.putSerializable(EXTRA_ACHIEVEMENT, achievement);

        AchievementDetailFragment fragment = new AchievementDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @SuppressWarnings("unchecked")
    private void onAchievementsReceived(List<Achievement> response) {
        // If the views are not ready yet, the response is dropped and mAchievement stays null.
        if (!isUILoaded()) {
            return;
        }

        // Every entry is checked, so with duplicate codes the last match wins. For id 7 and codes
        // 3 and 7, the second entry fills the text, image and title.
        for (Achievement achievement : response) {
            if (achievementId == achievement.getCode()) {
                mAchievement = achievement;
                setAchievement(mAchievement);
                getMainActivity().setTitle(mAchievement.getAchievement());
            }
        }
    }

    private void setAchievement(Achievement achievement) {
        mText.setText(achievement.getDescription());
        mImage.setImageResource(achievement.getIcon());
    }

    @Override
    public String getTitle() {
        return mAchievement == null ? "---" : mAchievement.getAchievement();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // With neither key present, or with an id but no active service location, nothing is
        // loaded and the views stay empty.
        if (getArguments() != null) {
            if (getArguments().containsKey(EXTRA_ACHIEVEMENT)) {
                mAchievement = (Achievement) getArguments().getSerializable(EXTRA_ACHIEVEMENT);
                achievementId = mAchievement.getCode();
            }

            if (getArguments().containsKey(EXTRA_ACHIEVEMENT_ID)) {
                if (DataContext.getActiveServiceLocation() != null) {
                    achievementId = getArguments().getInt(EXTRA_ACHIEVEMENT_ID);
                    getAPI().getAchievements(getServiceLocationId())
                            .subscribe(this::onAchievementsReceived);
                }
            }
        }
    }

    @Override
    public void onCreateView(View view, Bundle savedInstanceState) {
        super.onCreateView(view, savedInstanceState);
        // On the id path this is still null here; onAchievementsReceived fills the views later.
        if (mAchievement == null) {
            return;
        }

        setAchievement(mAchievement);
    }
}
