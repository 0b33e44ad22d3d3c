/*
 * First step of the configuration flow: shows a start text and button label, and picks an
 * illustration from the monitor type of the current service location. It can be created empty,
 * from an existing state, or for an install with a serial. In the install case the state carries
 * no questions, so the parent loads them from the API. Next uses the parent's default validation,
 * which always passes.
 */
package be.valretro.mobile.android.ui.fragment.configuration;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import be.valretro.mobile.android.GlobalState;
import be.valretro.mobile.android.R;
import be.valretro.mobile.android.model.ValretroMonitorTypeEnum;

import butterknife.BindView;

public class ConfigurationIntro extends ConfigurationFragment {

    @BindView(R.id.install_image)
    ImageView image;

    @BindView(R.id.install_next)
    TextView next;

    @BindView(R.id.install_text)
    TextView text;

    public ConfigurationIntro() {
        super("configuration/intro", ConfigurationStep.INTRO, R.layout.fragment_install_image);
    }

    /**
     * Without arguments the parent restores nothing, so serial is empty, forInstall is false and
     * the questions are fetched.
     */
    public static ConfigurationIntro newInstance() { return new ConfigurationIntro(); }

    public static ConfigurationIntro newInstance(final ConfigurationState state) {
        final ConfigurationIntro intro = new ConfigurationIntro();
        intro.setArguments(getArguments(state));
        return intro;
    }

    public static ConfigurationIntro newInstanceForInstall(final String serial) {
        // Null questions make the parent fetch them when the view is created; forInstall is set to
        // true.
        final ConfigurationState state = new ConfigurationState(null, serial, true);
        return newInstance(state);
    }

    @Override
    public void onCreateView(final View view, final Bundle savedInstanceState) {
        super.onCreateView(view, savedInstanceState);
        text.setText(R.string.configuration_start);
        final ValretroMonitorTypeEnum monitorType = GlobalState.getServiceLocationMetaInfo().getMonitorType();
        // The plus and pro monitor types share one image; every other type gets the default
        // illustration.
        switch (monitorType) {
            case VALRETRO_PLUS:
            case VALRETRO_PRO: {
                image.setImageResource(R.drawable.img_config_smappeepro);
                break;
            }
            default: {
                image.setImageResource(R.drawable.img_configuration);
                break;
            }
        }
        next.setText(R.string.configuration_start_button);
    }
}
