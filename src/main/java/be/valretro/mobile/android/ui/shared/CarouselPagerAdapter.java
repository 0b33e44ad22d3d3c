/*
 * Gives a pager one page per carousel item, in array order: the count is the array length, and
 * CarouselItemFragment.forItem builds each page on demand from items[position].
 */
package be.valretro.mobile.android.ui.shared;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * One CarouselItemFragment page per {@link CarouselItem}, in array order.
 */
public class CarouselPagerAdapter extends FragmentPagerAdapter {

    private final CarouselItem[] items;

    public CarouselPagerAdapter(FragmentManager fragmentManager, CarouselItem[] items) {
        super(fragmentManager);
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.length;
    }

    @Override
    public Fragment getItem(int position) {
        return CarouselItemFragment.forItem(items[position]);
    }
}
