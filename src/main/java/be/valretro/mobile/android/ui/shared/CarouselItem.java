package be.valretro.mobile.android.ui.shared;

/**
 * Image and label for a carousel page
 */
public class CarouselItem {

    /**
     * Both fields are Android resource ids. CarouselItemFragment.forItem copies them into fragment
     * arguments.
     */
    public final int imageRes;
    public final int labelRes;

    public CarouselItem(int imageRes, int labelRes) {
        this.imageRes = imageRes;
        this.labelRes = labelRes;
    }

}
