// Stand-in for the YouTube Android Player API's YouTubePlayer (not served here): shows the id of the video it is given
// to cue on its screen, where the real player shows the video's first frame.
package com.google.android.youtube.player;

import android.widget.TextView;

public class YouTubePlayer {

    public interface Provider {
        void initialize(String developerKey, OnInitializedListener listener);
    }

    public interface OnInitializedListener {
        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

        void onInitializationFailure(Provider provider, YouTubeInitializationResult result);
    }

    private final TextView screen;

    YouTubePlayer(TextView screen) {
        this.screen = screen;
    }

    public void cueVideo(String videoId) {
        screen.setText(videoId);
    }
}
