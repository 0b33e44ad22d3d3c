/*
 * Shows one carousel image: forItem flattens a CarouselItem into the fragment's argument Bundle,
 * and onCreateView rebuilds the item from those arguments and puts its image into the bound
 * ImageView.
 */
package be.valretro.mobile.android.ui.shared;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import be.valretro.mobile.android.R;
import be.valretro.mobile.android.ui.fragment.ButterFragment;

import butterknife.BindView;

/**
 * Displays the image of a single {@link CarouselItem}
 */
public class CarouselItemFragment extends ButterFragment {

    @BindView(R.id.carousel_image)
    ImageView image;

    private CarouselItem item;

    public CarouselItemFragment() {
        super(R.layout.partial_carousel_image);
    }

    /**
     * Only the two int resource ids go into the Bundle, so item must not be null here.
     */
    public static CarouselItemFragment forItem(CarouselItem item) {
        final Bundle args = new Bundle();
        args.putInt("imageRes", item.imageRes);
        args.putInt("labelRes", item.labelRes);
        final CarouselItemFragment fragment = new CarouselItemFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreateView(View view, Bundle bundle) {
        // read the args content back into a CarouselItem
        if (getArguments() == null) {
            // A fragment built with the no-argument constructor instead of forItem has no
            // arguments and fails here.
            throw new IllegalArgumentException("Arguments are required");
        }
        item = new CarouselItem(getArguments().getInt("imageRes"), getArguments().getInt("labelRes"));
        image.setImageResource(item.imageRes);
    }

}
