/*
 * Base for configuration steps that show a prompt, a single illustrative image and a vertical list
 * of options. Subclasses supply the prompt, image and options through the constructor and
 * implement onSelected, which the adapter reaches via selectOption on each tap. They preselect
 * saved answers with setSelected and read the current choice with getSelected. The adapter is
 * created before the parent's onCreateView, because that call may deliver the questions
 * synchronously and trigger setSelected.
 */
package be.valretro.mobile.android.ui.fragment.configuration;

import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import be.valretro.mobile.android.R;
import be.valretro.mobile.android.ui.shared.OptionItem;
import be.valretro.mobile.android.ui.shared.OptionListAdapter;

import butterknife.BindView;

public abstract class ConfigurationImage extends ConfigurationFragment {

    private final int textRes;
    private final int imageRes;
    private final OptionItem[] optionItems;
    /**
     * Exists only after onCreateView; getSelected and setSelected rely on it.
     */
    private OptionListAdapter adapter;

    @BindView(R.id.configuration_text)
    TextView text;

    @BindView(R.id.configuration_image)
    ImageView image;

    @BindView(R.id.configuration_options)
    RecyclerView options;

    public ConfigurationImage(final String path, final ConfigurationStep step, @StringRes final int textRes,
        @DrawableRes final int imageRes, final OptionItem[] optionItems) {
        super(path, step, R.layout.fragment_configuration_image);
        this.textRes = textRes;
        this.imageRes = imageRes;
        this.optionItems = optionItems;
    }

    /**
     * Selection callback handed to the adapter; it forwards each tap to the subclass.
     */
    void selectOption(final OptionItem optionItem) {
        onSelected(optionItem);
    }

    public OptionItem getSelected() {
        return adapter.getSelected();
    }

    @Override
    public void onCreateView(final View view, final Bundle savedInstanceState) {
        // Built before super.onCreateView because the parent may call onReceivedQuestions right
        // away, and subclasses select on this adapter there.
        adapter = new OptionListAdapter(getMainActivity(), optionItems, null, this::selectOption);
        super.onCreateView(view, savedInstanceState);
        text.setText(textRes);
        image.setImageResource(imageRes);
        options.setAdapter(adapter);
        // Options are stacked vertically with the separator drawable between rows.
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        options.setLayoutManager(layoutManager);
        final DividerItemDecoration itemDecoration = new DividerItemDecoration(
            getContext(),
            layoutManager.getOrientation());
        itemDecoration.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.separator));
        options.addItemDecoration(itemDecoration);
    }

    protected abstract void onSelected(OptionItem optionItem);

    /**
     * Lets subclasses show a previously saved answer in the list.
     */
    protected void setSelected(final OptionItem optionItem) {
        adapter.setSelected(optionItem);
    }

}
