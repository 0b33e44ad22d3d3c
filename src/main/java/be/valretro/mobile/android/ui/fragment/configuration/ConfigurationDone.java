/*
 * Final configuration step: shows a closing image, text and button label, and on next saves the
 * collected questions through the API, creating them when new and updating them otherwise. Once
 * the save emits, it finishes the flow with the questions as its result. It overrides the parent's
 * next, so the parent's validation and step navigation do not run here.
 */
package be.valretro.mobile.android.ui.fragment.configuration;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import be.valretro.mobile.android.R;

import butterknife.BindView;

import rx.Observable;

public class ConfigurationDone extends ConfigurationFragment {

    @BindView(R.id.install_image)
    ImageView image;

    @BindView(R.id.install_next)
    TextView next;

    @BindView(R.id.install_text)
    TextView text;

    public ConfigurationDone() {
        super("configuration/done", ConfigurationStep.DONE, R.layout.fragment_install_image);
    }

    public static ConfigurationDone newInstance(final ConfigurationState state) {
        final ConfigurationDone done = new ConfigurationDone();
        done.setArguments(getArguments(state));
        return done;
    }

    /**
     * Runs when the save observable emits; the emitted value is ignored.
     */
    void onQuestionsSaved(final Void result) {
        finishWithResult(questions);
    }

    @Override
    public void next() {
        Observable<Void> createOrUpdate = null;
        // New questions get the service location id attached before the create call; existing ones
        // are updated under the same location id.
        if (questions.isNew()) {
            questions.setServiceLocationId(getServiceLocationId());
            createOrUpdate = getAPI().createInstallationQuestions(getServiceLocationId(), questions);
        }
        else {
            createOrUpdate = getAPI().updateInstallQuestions(getServiceLocationId(), questions);
        }
        // The flow finishes only when the save emits, not at the moment next is tapped.
        createOrUpdate.subscribe(this::onQuestionsSaved);
    }

    @Override
    public void onCreateView(final View view, final Bundle savedInstanceState) {
        super.onCreateView(view, savedInstanceState);
        text.setText(R.string.configuration_done);
        image.setImageResource(R.drawable.img_plantatree);
        next.setText(R.string.configuration_done_button);
    }

}
