// Stand-in for the YouTube Android Player API's YouTubePlayer (not served here): keeps the video it is given to cue.
package com.google.android.youtube.player;

public class YouTubePlayer {

    public interface Provider {
        void initialize(String developerKey, OnInitializedListener listener);
    }

    public interface OnInitializedListener {
        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

        void onInitializationFailure(Provider provider, YouTubeInitializationResult result);
    }

    private String videoId;

    YouTubePlayer() {
    }

    public void cueVideo(String videoId) {
        this.videoId = videoId;
    }
}
