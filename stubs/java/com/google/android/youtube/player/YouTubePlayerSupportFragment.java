// Stand-in for the YouTube Android Player API's YouTubePlayerSupportFragment (not served here): an android.support
// Fragment with an empty view; once initialized and its view exists, it reports success with its player stand-in.
package com.google.android.youtube.player;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class YouTubePlayerSupportFragment extends Fragment implements YouTubePlayer.Provider {
    private final YouTubePlayer player = new YouTubePlayer();
    private YouTubePlayer.OnInitializedListener listener;

    @Override
    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        this.listener = listener;
        reportInitialized();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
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
