/*
 * Calls InstallationVideo.onQuestionsLoaded with the YouTubePlayer captured at construction and
 * each InstallQuestions value emitted.
 */
package be.valretro.mobile.android.ui.fragment.install;

import be.valretro.mobile.android.model.InstallQuestions;

import com.google.android.youtube.player.YouTubePlayer;

import rx.functions.Action1;

final class InstallationVideoQuestionsAction implements Action1 {
    private final Object video;
    private final Object player;

    /**
     * The player is fixed per instance, so the callback always receives the player that was
     * current when this action was built.
     */
    private final void invoke(Object object) {
        ((InstallationVideo) this.video).onQuestionsLoaded((YouTubePlayer) this.player, (InstallQuestions) object);
    }

    public InstallationVideoQuestionsAction(Object video, Object player) {
        this.video = video;
        this.player = player;
    }

    @Override // rx.functions.Action1
    public final void call(Object t) {
        invoke(t);
    }
}
