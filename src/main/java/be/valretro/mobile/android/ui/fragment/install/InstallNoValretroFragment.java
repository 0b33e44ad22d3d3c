/*
 * Fills a generic image-and-text layout with a fixed message, a large monitor image and a next
 * label. Tapping next loads EnergyInstallStartFragment.
 */
package be.valretro.mobile.android.ui.fragment.install;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import be.valretro.mobile.android.R;
import be.valretro.mobile.android.ui.fragment.PageFragment;
import be.valretro.mobile.android.ui.fragment.install.energy.EnergyInstallStartFragment;

import butterknife.BindView;

public class InstallNoValretroFragment extends PageFragment<Void> {
    @BindView(R.id.install_next)
    public TextView nextView;
    @BindView(R.id.install_image)
    public ImageView imageView;
    @BindView(R.id.install_text)
    public TextView textView;

    public InstallNoValretroFragment() {
        super(4, "install/no_valretro", R.string.gwm_gen_Valretro_Energy, R.layout.fragment_install_image);
    }

    public static InstallNoValretroFragment newInstance() {
        return new InstallNoValretroFragment();
    }

    void onNextClick(View ignored) {
        this.onClickedNext();
    }

    public void onClickedNext() {
        // Uses the no-argument newInstance, so neither a monitor type nor a location name is
        // passed on, unlike the path through InstallChooseTypeFragment.
        this.load(EnergyInstallStartFragment.newInstance());
    }

    @Override
    public void onCreateView(View layout, Bundle savedInstanceState) {
        super.onCreateView(layout, savedInstanceState);

        this.textView.setText(R.string.valretro_configuration_no_device);
        this.imageView.setImageResource(R.drawable.img_valretro_energymonitor_large);
        this.nextView.setText(R.string.valretro_configuration_next);
        // The listener is attached in code each time the view is created.
        this.nextView.setOnClickListener(new InstallNoValretroClickListener(this));
    }
}
