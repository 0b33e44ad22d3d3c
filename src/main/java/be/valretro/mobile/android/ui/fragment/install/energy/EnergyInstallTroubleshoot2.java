/*
 * Base for troubleshooting steps that show one message and one done button on a shared layout.
 * Subclasses pass the string resources for both into the constructor and decide in onClickedNext
 * where a tap on done leads.
 */
package be.valretro.mobile.android.ui.fragment.install.energy;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import be.valretro.mobile.android.R;

import butterknife.BindView;
import butterknife.OnClick;

public abstract class EnergyInstallTroubleshoot2 extends EnergyInstallFragment
{
    @BindView(R.id.install_text)
    public TextView text;

    @BindView(R.id.install_done)
    public TextView done;

    private final int textRes;
    private final int doneRes;

    public EnergyInstallTroubleshoot2(String path, int titleRes, int textRes, int doneRes)
    {
        super(path, titleRes, R.layout.fragment_install_troubleshoot2);

        this.textRes = textRes;
        this.doneRes = doneRes;
    }

    @Override
    public void onCreateView(View view, Bundle savedInstanceState)
    {
        // text and done must already be bound when this runs, or the setText calls below would
        // fail on null fields.
        super.onCreateView(view, savedInstanceState);

        this.text.setText(this.textRes);
        this.done.setText(this.doneRes);
    }

    @OnClick(R.id.install_done)
    public abstract void onClickedNext();
}
