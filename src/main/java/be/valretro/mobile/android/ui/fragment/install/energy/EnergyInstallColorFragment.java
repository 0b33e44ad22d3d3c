/*
 * Lists every EnergyInstallColor as an icon-and-title row in the shared choose-type layout.
 * Tapping a row builds that color's page from the current install state and loads it. The row
 * position indexes values() directly, so the list and the enum stay in the same order.
 */
package be.valretro.mobile.android.ui.fragment.install.energy;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import be.valretro.mobile.android.R;
import be.valretro.mobile.android.ui.controls.ArrayAdapter;

import butterknife.BindView;

/**
 * Asks which light the monitor shows and opens the page for that light.
 */
public class EnergyInstallColorFragment extends EnergyInstallFragment {

    @BindView(R.id.install_choose_type)
    ListView listView;

    public EnergyInstallColorFragment() {
        super("energy/color", R.string.energy_install_color_title, R.layout.fragment_install_choose_type);
    }

    public static EnergyInstallColorFragment newInstance(EnergyInstallState state) {
        EnergyInstallColorFragment fragment = new EnergyInstallColorFragment();
        fragment.setArguments(getArguments(state));
        return fragment;
    }

    @Override
    public void onCreateView(View view, Bundle savedInstanceState) {
        super.onCreateView(view, savedInstanceState);
        listView.setAdapter(new ColorAdapter(getContext()));
        // Position 3 picks YELLOW_FLASHING, the fourth constant; its factory receives this
        // fragment's state, and load replaces this page with the result.
        listView.setOnItemClickListener((parent, row, position, id) -> load(EnergyInstallColor.values()[position].factory.apply(state)));
    }

    private static class ColorAdapter extends ArrayAdapter<EnergyInstallColor> {

        ColorAdapter(Context context) {
            // values() returns the constants in declaration order, so each row matches one
            // constant.
            super(context, EnergyInstallColor.values(), R.layout.item_device_type);
        }

        @Override
        public ArrayAdapter.ViewHolder<EnergyInstallColor> getViewHolder(View view) {
            ImageView icon = view.findViewById(R.id.custom_dual_icon);
            TextView title = view.findViewById(R.id.custom_dual_label);
            return item -> {
                icon.setImageResource(item.icon);
                title.setText(item.title);
            };
        }
    }
}
