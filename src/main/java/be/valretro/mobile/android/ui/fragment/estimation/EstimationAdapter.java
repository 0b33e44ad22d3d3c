/*
 * Supplies a four-page pager in which each page is a new EstimationPageFragment. Every page
 * carries the same appliance, and its period is chosen by position: 0 day, 1 week, 2 month, 3
 * year. Tab titles come from the array passed in, indexed by the same position.
 */
package be.valretro.mobile.android.ui.fragment.estimation;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import be.valretro.mobile.android.model.Appliance;
import be.valretro.mobile.android.model.EstimationMode;

public class EstimationAdapter extends FragmentPagerAdapter {
    private final Appliance mAppliance;
    private final String[] mTitles;

    public EstimationAdapter(FragmentManager fragmentManager, Appliance appliance, String[] stringArray) {
        super(fragmentManager);
        this.mAppliance = appliance;
        this.mTitles = stringArray;
    }

    @Override
    public int getCount() {
        // Fixed at four to match the four cases in getItem; the titles array must hold at least
        // four entries, or getPageTitle indexes past its end.
        return 4;
    }

    @Override
    public Fragment getItem(int n) {
        Fragment fragment = EstimationPageFragment.newInstance();
        Bundle bundle = new Bundle();
        bundle.putParcelable("EXTRA_APPLIANCE", this.mAppliance);
        switch (n) {
            case 3: {
                bundle.putSerializable("EXTRA_ESTIMATION_MODE", EstimationMode.YEAR);
                break;
            }
            case 2: {
                bundle.putSerializable("EXTRA_ESTIMATION_MODE", EstimationMode.MONTH);
                break;
            }
            case 1: {
                bundle.putSerializable("EXTRA_ESTIMATION_MODE", EstimationMode.WEEK);
                break;
            }
            case 0: {
                bundle.putSerializable("EXTRA_ESTIMATION_MODE", EstimationMode.DAY);
            }
        }
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getItemPosition(Object object) {
        // -2 is PagerAdapter.POSITION_NONE, so after notifyDataSetChanged every page is treated as
        // gone and is rebuilt through getItem.
        return -2;
    }

    @Override
    public String getPageTitle(int n) {
        return this.mTitles[n].toUpperCase();
    }
}
