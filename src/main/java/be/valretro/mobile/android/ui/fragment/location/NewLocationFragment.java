/*
 * Collects a name for a new service location. On the create button it passes that text to the
 * install type chooser page. Nothing is saved here; the name moves on as the argument of
 * InstallChooseTypeFragment.newInstance.
 */
package be.valretro.mobile.android.ui.fragment.location;

import be.valretro.mobile.android.R;
import be.valretro.mobile.android.ui.custom.CustomEditItem;
import be.valretro.mobile.android.ui.fragment.PageFragment;
import be.valretro.mobile.android.ui.fragment.install.InstallChooseTypeFragment;

import butterknife.BindView;
import butterknife.OnClick;

public class NewLocationFragment extends PageFragment<Void> {

    @BindView(R.id.new_location_name)
    CustomEditItem nameEdit;

    public NewLocationFragment() {
        super("locations/new", R.string.new_location_activity_title, R.layout.fragment_new_location);
    }

    public static NewLocationFragment newInstance() {
        return new NewLocationFragment();
    }

    @OnClick(R.id.fragment_locations_main_new)
    public void onClickedCreate() {
        // The label is passed as it stands, including when it is empty.
        load(InstallChooseTypeFragment.newInstance(nameEdit.getLabel()));
    }
}
