/*
 * Final install screen that plays a finish animation and, on OK, makes the newly installed service
 * location the current one before leading into configuration and then home. onClickedNext chains
 * three calls: it fetches all service locations, sets the one whose id matches
 * state.serviceLocationId globally, then opens ConfigurationIntro with state.serial for a result.
 * It loads HomeFragment whatever that result is.
 */
package be.valretro.mobile.android.ui.fragment.install.energy;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import be.valretro.mobile.android.GlobalState;
import be.valretro.mobile.android.R;
import be.valretro.mobile.android.model.ServiceLocation;
import be.valretro.mobile.android.ui.fragment.configuration.ConfigurationIntro;
import be.valretro.mobile.android.ui.fragment.home.HomeFragment;

import butterknife.BindView;
import butterknife.OnClick;

public class EnergyInstallSuccessFragment extends EnergyInstallFragment {
    @BindView(R.id.install_image)
    ImageView image;
    @BindView(R.id.install_next)
    TextView next;
    @BindView(R.id.install_text)
    TextView label;

    public EnergyInstallSuccessFragment() {
        super("energy/install/success", R.string.gwm_gen_Install_Valretro, R.layout.fragment_install_image);
    }

    public static EnergyInstallSuccessFragment newInstance(EnergyInstallState state) {
        EnergyInstallSuccessFragment f = new EnergyInstallSuccessFragment();
        f.setArguments(getArguments(state));
        return f;
    }

    @OnClick(R.id.install_next)
    public void onClickedNext() {
        getAPI().getAllServiceLocations().map(serviceLocations -> {
            // Returns the first location whose id equals state.serviceLocationId, or null when
            // none matches or the list is empty.
            for (int j = 0; j < serviceLocations.size(); j++) {
                ServiceLocation st = serviceLocations.get(j);
                if (st.getId() == state.serviceLocationId) {
                    return serviceLocations.get(j);
                }
            }

            return null;
        }).subscribe(serviceLocations -> {
            // With no matching location nothing happens and the user stays on this screen.
            if (serviceLocations == null) {
                return;
            }

            GlobalState.setServiceLocation(getMainActivity(), serviceLocations).subscribe(aVoid -> loadForResult
                (ConfigurationIntro.newInstanceForInstall(state.serial)).subscribe(result -> load(HomeFragment.newInstance())));
        });
    }

    @Override
    public void onCreateView(View v, Bundle bundle) {
        super.onCreateView(v, bundle);

        label.setText(R.string.install_wps_step5_info);
        // anim_finished must be an animation drawable, because the cast below turns it into an
        // AnimationDrawable to start it.
        image.setImageResource(R.drawable.anim_finished);
        image.setScaleType(ImageView.ScaleType.CENTER);

        ((AnimationDrawable) image.getDrawable()).start();

        next.setText(R.string.ok);
    }
}
