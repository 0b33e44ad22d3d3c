/*
 * Hosts a four-tab pager of estimation pages for one appliance and offers edit and share menu
 * actions. The appliance comes from one of three places: a network lookup by id, the fragment
 * arguments, or saved state after recreation. Each path ends by building an EstimationAdapter over
 * the child fragment manager. The titles are built in onCreateView before any adapter is created,
 * because the adapter reads them for its tab labels.
 */
package be.valretro.mobile.android.ui.fragment.estimation;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.MenuItem;
import android.view.View;

import be.valretro.mobile.android.R;
import be.valretro.mobile.android.helper.IntentHelper;
import be.valretro.mobile.android.model.Appliance;
import be.valretro.mobile.android.ui.fragment.PageFragment;
import be.valretro.mobile.android.ui.fragment.appliance.ApplianceDetailFragment;
import be.valretro.mobile.android.util.ScreenCaptureUtil;

import butterknife.BindView;

import java.io.File;

public class EstimationFragment extends PageFragment<Void> {
    /**
     * Held per instance. onSaveInstanceState writes the appliance of this fragment.
     */
    private Appliance mAppliance;
    private EstimationAdapter mAdapter;
    private String[] mTitles;
    @BindView(R.id.activity_estimation_viewpager)
    ViewPager mViewPager;

    public EstimationFragment() {
        super("applianceConsumption", R.string.estimations_title, R.layout.activity_estimation);
    }

    public static EstimationFragment newInstance(Appliance appliance) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("EXTRA_APPLIANCE", appliance);
        EstimationFragment estimationFragment = new EstimationFragment();
        estimationFragment.setArguments(bundle);
        return estimationFragment;
    }

    /**
     * Runs when the appliance arrives asynchronously. It replaces the stored appliance and
     * installs a new adapter, so the pages are built from the fetched data.
     */
    private void onApplianceReceived(Appliance appliance) {
        mAppliance = appliance;
        this.mAdapter = new EstimationAdapter(this.getChildFragmentManager(), mAppliance, this.mTitles);
        this.mViewPager.setAdapter(this.mAdapter);
    }

    void onApplianceReceivedCallback(Appliance appliance) {
        this.onApplianceReceived(appliance);
    }

    @Override
    public int getOptionsMenu() {
        return R.menu.menu_estimation;
    }

    @Override
    public void onCreateView(View view, Bundle bundle) {
        super.onCreateView(view, bundle);
        // The order must match EstimationAdapter.getItem: index 0 day, 1 week, 2 month, 3 year.
        this.mTitles = new String[]{this.getString(R.string.estimation_day), this.getString(R.string.estimation_week), this.getString(R.string.estimation_month), this.getString(R.string.estimation_year)};
        // An id argument takes priority over a passed appliance and over saved state. The
        // appliance is then fetched again on each view creation, and the pager has no adapter
        // until the fetch completes.
        if (this.getArguments().containsKey("EXTRA_APPLIANCE_ID")) {
            this.getAPI().getAppliance(this.getServiceLocationId(), this.getArguments().getLong("EXTRA_APPLIANCE_ID")).subscribe(new ApplianceReceivedAction(this));
        } else {
            // A null bundle means first creation, so the argument is used; after recreation, the
            // value written by onSaveInstanceState wins.
            if (bundle == null) {
                mAppliance = (Appliance)this.getArguments().getParcelable("EXTRA_APPLIANCE");
            } else {
                mAppliance = (Appliance)bundle.getParcelable("EXTRA_APPLIANCE");
            }
            this.mAdapter = new EstimationAdapter(this.getChildFragmentManager(), mAppliance, this.mTitles);
            this.mViewPager.setAdapter(this.mAdapter);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.menu_edit: {
                // The detail screen is subscribed to with no handlers, so its result is ignored
                // here.
                this.loadForResult(ApplianceDetailFragment.newInstance(mAppliance)).subscribe();
                return true;
            }
            case R.id.menu_share: {
                // When no file comes back, nothing is shared, yet true is still returned so the
                // menu event counts as handled.
                File file = ScreenCaptureUtil.take(this.getMainActivity(), this.getView());
                if (file != null) {
                    this.startActivity(Intent.createChooser(IntentHelper.getIntentForSharePicture(file), this.getResources().getText(R.string.menu_share)));
                }
                return true;
            }
            default: {
                return super.onOptionsItemSelected(menuItem);
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        bundle.putParcelable("EXTRA_APPLIANCE", mAppliance);
    }
}
