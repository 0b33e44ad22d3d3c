/*
 * Base for configuration steps that show a text prompt, a swipeable carousel of help pages with a
 * label and dot indicator, and a vertical list of options. Subclasses pass the prompt, carousel
 * pages and options to the constructor and implement onSelected, which the option adapter reaches
 * through selectOption on each tap. The adapter is built in onCreateView before the parent's
 * onCreateView runs, because the parent may hand over questions synchronously and subclasses then
 * call setSelected on it. getSelected reads the current choice back from the adapter for
 * validation.
 */
package be.valretro.mobile.android.ui.fragment.configuration;

import android.os.Bundle;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import be.valretro.mobile.android.R;
import be.valretro.mobile.android.ui.controls.DotsView;
import be.valretro.mobile.android.ui.shared.CarouselItem;
import be.valretro.mobile.android.ui.shared.CarouselPagerAdapter;
import be.valretro.mobile.android.ui.shared.OptionItem;
import be.valretro.mobile.android.ui.shared.OptionListAdapter;

import butterknife.BindView;

public abstract class ConfigurationCarousel extends ConfigurationFragment {

    private final int textRes;
    private final CarouselItem[] carouselItems;
    private final OptionItem[] optionItems;
    /**
     * Created in onCreateView and null before it, so getSelected and setSelected need the view to
     * exist.
     */
    private OptionListAdapter adapter;

    @BindView(R.id.configuration_pager_dots)
    DotsView pagerDots;

    @BindView(R.id.configuration_pager_label)
    TextView pagerLabel;

    @BindView(R.id.configuration_text)
    TextView text;

    @BindView(R.id.configuration_pager)
    ViewPager pager;

    @BindView(R.id.configuration_options)
    RecyclerView options;

    public ConfigurationCarousel(final String path, final ConfigurationStep step, @StringRes final int textRes,
        final CarouselItem[] carouselItems, final OptionItem[] optionItems) {
        super(path, step, R.layout.fragment_configuration_carousel);
        this.textRes = textRes;
        this.carouselItems = carouselItems;
        this.optionItems = optionItems;
    }

    /**
     * Selection callback handed to the adapter; it forwards each tap to the subclass's onSelected.
     */
    void selectOption(final OptionItem optionItem) {
        onSelected(optionItem);
    }

    public OptionItem getSelected() {
        return adapter.getSelected();
    }

    @Override
    public void onCreateView(final View view, final Bundle savedInstanceState) {
        // Must come before super.onCreateView: the parent may deliver known questions
        // synchronously via onReceivedQuestions, and subclasses then call setSelected on this
        // adapter.
        adapter = new OptionListAdapter(getMainActivity(), optionItems, null, this::selectOption);
        super.onCreateView(view, savedInstanceState);
        text.setText(textRes);
        // The label starts at the first page's text, so carouselItems must hold at least one item;
        // onPageSelected keeps it in sync afterwards.
        pagerLabel.setText(carouselItems[0].labelRes);
        // One dot per carousel page, so two pages give two dots.
        pagerDots.setDots(carouselItems.length);
        pager.setAdapter(new CarouselPagerAdapter(getChildFragmentManager(), carouselItems));
        pager.addOnPageChangeListener(new MyPagerChangeListener());
        options.setAdapter(adapter);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        options.setLayoutManager(layoutManager);
        // Rows are separated with the app's separator drawable rather than the default divider.
        final DividerItemDecoration itemDecoration = new DividerItemDecoration(
            getContext(),
            layoutManager.getOrientation());
        itemDecoration.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.separator));
        options.addItemDecoration(itemDecoration);
    }

    protected abstract void onSelected(OptionItem optionItem);

    protected void setSelected(final OptionItem optionItem) {
        adapter.setSelected(optionItem);
    }

    /**
     * Keeps the label and dot indicator in step with the page the pager settles on; scroll
     * progress and scroll state changes are ignored.
     */
    private class MyPagerChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(final int i, final float v, final int i1) {

        }

        @Override
        public void onPageSelected(final int i) {
            // The position matches carouselItems order because the same array feeds the pager
            // adapter.
            pagerLabel.setText(carouselItems[i].labelRes);
            pagerDots.setSelected(i);
        }

        @Override
        public void onPageScrollStateChanged(final int i) {

        }
    }

}
