/*
 * Page fragment that embeds a YouTube player as a child fragment. Once the player initializes, it
 * loads the install answers, either from the arguments or from the API for the service location,
 * and cues the video they name. Next either moves on to the pictures page with the same answers or
 * finishes with a null result.
 */
package be.valretro.mobile.android.ui.fragment.install;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import be.valretro.mobile.android.R;
import be.valretro.mobile.android.model.InstallQuestions;
import be.valretro.mobile.android.ui.fragment.PageFragment;

import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerSupportFragment;

import rx.Observable;

/**
 * Installation video for the install answers; in the install flow Next opens the pictures.
 */
public class InstallationVideo extends PageFragment<InstallQuestions> implements YouTubePlayer.OnInitializedListener {

    public InstallationVideo() {
        super("configuration/installvideo", R.string.installation_video_title, R.layout.fragment_configuration_video);
    }

    public static InstallationVideo newInstance() {
        return new InstallationVideo();
    }

    /**
     * The "questions" key set here is what getQuestions checks first. newInstance sets no
     * arguments, so that path always loads from the API.
     */
    public static InstallationVideo newInstanceForInstall(InstallQuestions questions) {
        Bundle args = new Bundle();
        args.putBoolean("forInstall", true);
        args.putParcelable("questions", questions);

        InstallationVideo fragment = new InstallationVideo();
        fragment.setArguments(args);
        return fragment;
    }

    private Observable<InstallQuestions> getQuestions() {
        if (getArguments() != null && getArguments().containsKey("questions"))
            return Observable.just((InstallQuestions) getArguments().getParcelable("questions"));
        else
            return getAPI().getInstallQuestions(getServiceLocationId());
    }

    void onQuestionsLoaded(YouTubePlayer player, InstallQuestions questions) {
        // A null answer is swapped for a default InstallQuestions, so getVideo is still called on
        // an object.
        player.cueVideo((questions == null ? new InstallQuestions() : questions).getVideo());
    }

    private void onClickedNext() {
        if (getArguments() != null && getArguments().getBoolean("forInstall")) {
            // Reuses the parcelable stored by newInstanceForInstall, so the pictures page gets the
            // same answers as this page.
            load(InstallationPictures.newInstanceForInstall(getArguments().<InstallQuestions>getParcelable("questions")));
        } else {
            finishWithResult(null);
        }
    }

    @Override
    public void onCreateView(View view, Bundle savedInstanceState) {
        super.onCreateView(view, savedInstanceState);

        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        YouTubePlayerSupportFragment playerSupportFragment = new YouTubePlayerSupportFragment();
        // Passing this as the listener routes the player's success or failure back to this
        // fragment.
        playerSupportFragment.initialize("YOUR_YOUTUBE_API_KEY", this);
        transaction.add(R.id.configuration_video, playerSupportFragment);
        transaction.commit();

        view.findViewById(R.id.install_next).setOnClickListener(v -> onClickedNext());
    }

    /**
     * Failure is ignored, so no answers are loaded and no video is cued.
     */
    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult result) {}

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean restored) {
        // Answers are loaded only after the player exists. The subscribed action holds both this
        // fragment and the player to receive them.
        getQuestions().subscribe(new InstallationVideoQuestionsAction(this, player));
    }
}
