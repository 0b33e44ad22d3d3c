// Stand-in for the YouTube Android Player API's YouTubePlayerSupportFragment (not served here): an android.support
// Fragment whose view is its player's screen; once initialized and its view exists, it reports success with the player.
package com.google.android.youtube.player;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class YouTubePlayerSupportFragment extends Fragment implements YouTubePlayer.Provider {
    private YouTubePlayer player;
    private YouTubePlayer.OnInitializedListener listener;

    @Override
    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        this.listener = listener;
        reportInitialized();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView screen = new TextView(inflater.getContext());
        player = new YouTubePlayer(screen);
        return screen;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        reportInitialized();
    }

    private void reportInitialized() {
        if (listener != null && getView() != null) {
            listener.onInitializationSuccess(this, player, false);
            listener = null;
        }
    }
}
