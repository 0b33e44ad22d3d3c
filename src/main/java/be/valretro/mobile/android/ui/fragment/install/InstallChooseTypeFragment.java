/*
 * Shows the device types in a ListView. On a row click it opens the start screen built by the
 * chosen type's factory, passing the monitor type and, when present, the service location name.
 * onLoadHome loads a new HomeFragment and ignores whatever result it receives.
 */
package be.valretro.mobile.android.ui.fragment.install;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import be.valretro.mobile.android.R;
import be.valretro.mobile.android.ui.fragment.PageFragment;
import be.valretro.mobile.android.ui.fragment.home.HomeFragment;

import butterknife.BindView;

public class InstallChooseTypeFragment extends PageFragment<Void> {
    @BindView(R.id.install_choose_type)
    ListView listView;

    public InstallChooseTypeFragment() {
        super(6, "installChooseType", R.string.gwm_gen_Install_Valretro, R.layout.fragment_install_choose_type);
    }

    public static InstallChooseTypeFragment newInstance() {
        return new InstallChooseTypeFragment();
    }

    /**
     * Stored under serviceLocationName so that onClickedDevice can forward it to the next screen.
     */
    public static InstallChooseTypeFragment newInstance(final String name) {
        Bundle args = new Bundle();
        args.putString("serviceLocationName", name);

        InstallChooseTypeFragment fragment = new InstallChooseTypeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void onClickedDevice(int position) {
        // Position maps straight to the enum ordinal, matching DeviceTypeAdapter's row order; for
        // example, position 4 is FROGGEE.
        InstallDeviceType select = InstallDeviceType.values()[position];
        Bundle args = new Bundle();
        if (getArguments() != null && getArguments().containsKey("serviceLocationName")) {
            // Reuses this fragment's own arguments bundle, so the monitor type put below is also
            // written into it. Without a stored name, a fresh Bundle is used instead.
            args = getArguments();
        }
        args.putSerializable("INSTALL_MONITOR_TYPE", select.monitorType);
        this.loadForResult(select.factory.apply(args)).subscribe(new InstallChooseTypeFragmentAction(this));
    }

    void onDeviceItemClick(AdapterView ignored, View clickedView, int position, long rowId) {
        this.onClickedDevice(position);
    }

    void onLoadHome(Object result) {
        this.load(HomeFragment.newInstance());
    }

    @Override
    public void onCreateView(View layout, Bundle savedInstanceState) {
        super.onCreateView(layout, savedInstanceState);
        this.listView.setAdapter(new DeviceTypeAdapter(this.getContext()));
        // A new adapter and listener are attached on every view creation, so nothing carries over
        // from a previous view.
        this.listView.setOnItemClickListener(new InstallChooseTypeItemClickListener(this));
    }
}
