/*
 * Base screen for a configuration step that shows a text, an embedded YouTube video and a vertical
 * list of options to pick from. `onCreateView` builds the option adapter, sets the text, adds a
 * YouTube player as a child fragment and sets up the list with dividers. Subclasses react to a
 * pick through `onSelected` and can preselect an option with `setSelected`. The player reports
 * back through this class's initialization callbacks, which cue the stored video once it is ready.
 */
package be.valretro.mobile.android.ui.fragment.configuration;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import be.valretro.mobile.android.R;
import be.valretro.mobile.android.ui.shared.OptionItem;
import be.valretro.mobile.android.ui.shared.OptionListAdapter;

import butterknife.BindView;

import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerSupportFragment;

public abstract class ConfigurationVideo extends ConfigurationFragment implements YouTubePlayer.OnInitializedListener {

  private final int textRes;
  private final String video;
  private final OptionItem[] optionItems;
  private OptionListAdapter adapter;

  @BindView(R.id.configuration_options) RecyclerView options;
  @BindView(R.id.configuration_text) TextView text;

  /**
   * `text` is a string resource id shown in the text view. `video` is the YouTube video id cued in
   * the player. `items` are the selectable options.
   */
  public ConfigurationVideo(String title, ConfigurationStep step, int text, String video, OptionItem[] items) {
    super(title, step, R.layout.fragment_configuration_video);

    this.textRes = text;
    this.video = video;
    this.optionItems = items;
  }

  /**
   * `getSelected` and `setSelected` both delegate to the adapter, which exists only after
   * `onCreateView` has run, so they must not be called before then.
   */
  public OptionItem getSelected() {
    return adapter.getSelected();
  }

  @Override public void onCreateView(View view, Bundle savedInstanceState) {
    // Each pick in the list is forwarded to the subclass's `onSelected`.
    adapter = new OptionListAdapter(getMainActivity(), optionItems, null, item -> onSelected(item));
    super.onCreateView(view, savedInstanceState);
    this.text.setText(textRes);

    FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
    YouTubePlayerSupportFragment playerSupportFragment = new YouTubePlayerSupportFragment();
    // Registers this fragment as the listener, so one of the two initialization callbacks below
    // runs when the player is ready or fails.
    playerSupportFragment.initialize("YOUR_YOUTUBE_API_KEY", this);
    transaction.add(R.id.configuration_video, playerSupportFragment);
    transaction.commit();

    options.setAdapter(adapter);
    LinearLayoutManager manager = new LinearLayoutManager(getContext());
    manager.setOrientation(LinearLayoutManager.VERTICAL);
    options.setLayoutManager(manager);

    // The divider takes the same orientation as the layout manager, so the separators appear
    // between the vertical rows.
    DividerItemDecoration divider = new DividerItemDecoration(getContext(), manager.getOrientation());
    divider.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.separator));
    options.addItemDecoration(divider);
  }

  protected abstract void onSelected(OptionItem item);

  protected void setSelected(OptionItem item) {
    adapter.setSelected(item);
  }

  @Override public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult result) {}

  @Override public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean restored) {
    // `cueVideo` loads the video without starting playback, so it plays only when the user starts
    // it.
    player.cueVideo(video);
  }
}
