/*
 * Abstract base for configuration steps that show one prompt line above a vertical, divided list
 * of option rows. A subclass passes its prompt and options to the constructor and implements
 * onSelected, which the list adapter calls on each tap. getSelected and setSelected use that
 * adapter, so they only work after onCreateView has built it.
 */
package be.valretro.mobile.android.ui.fragment.configuration;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import be.valretro.mobile.android.R;
import be.valretro.mobile.android.ui.shared.OptionItem;
import be.valretro.mobile.android.ui.shared.OptionListAdapter;

import butterknife.BindView;

public abstract class ConfigurationSelectOnly extends ConfigurationFragment {

    @BindView(R.id.configuration_options)
    RecyclerView options;

    @BindView(R.id.configuration_text)
    TextView text;

    /**
     * Created in onCreateView; it is null before then, so getSelected and setSelected must not run
     * earlier.
     */
    private OptionListAdapter adapter;
    private final int textRes;
    private final OptionItem[] optionItems;

    public ConfigurationSelectOnly(String key, ConfigurationStep step, int textRes, OptionItem[] optionItems) {
        super(key, step, R.layout.fragment_configuration_selectonly);

        this.textRes = textRes;
        this.optionItems = optionItems;
    }

    public OptionItem getSelected() {
        return adapter.getSelected();
    }

    protected abstract void onSelected(OptionItem item);

    @Override
    public void onCreateView(View root, Bundle savedInstanceState) {
        // The adapter is built before the base onCreateView runs, so any call to getSelected or
        // setSelected reached during the base setup finds it.
        adapter = new OptionListAdapter(getMainActivity(), optionItems, null, this::onSelected);
        super.onCreateView(root, savedInstanceState);

        // text and options are filled by the view binding during the base onCreateView, so they
        // can only be used after that call.
        text.setText(textRes);
        options.setAdapter(adapter);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        options.setLayoutManager(layoutManager);

        // Dividers follow the list orientation and use the shared separator drawable.
        DividerItemDecoration decorator = new DividerItemDecoration(getContext(),
                layoutManager.getOrientation());
        decorator.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.separator));
        options.addItemDecoration(decorator);
    }

    protected void setSelected(OptionItem option) {
        adapter.setSelected(option);
    }
}
