/*
 * Builds the list shown on the configuration summary screen: one header row with the device serial
 * and monitor type, followed by one icon-and-text row for each install answer that applies. The
 * constructor calls `trim` on the questions, then picks which rows to add, and in what order, from
 * the monitor type held in `GlobalState`. The rows are frozen into an array, so later changes to
 * the questions do not reach the list. Position 0 is always the header, with view type 1. Every
 * other position is a configuration row, with view type 0.
 */
package be.valretro.mobile.android.ui.fragment.configuration;

import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import be.valretro.mobile.android.GlobalState;
import be.valretro.mobile.android.R;
import be.valretro.mobile.android.model.InstallQuestionPhase;
import be.valretro.mobile.android.model.InstallQuestions;
import be.valretro.mobile.android.model.ValretroMonitorTypeEnum;
import be.valretro.mobile.android.ui.activity.MainActivity;

import java.util.ArrayList;
import java.util.List;

public class ConfigurationSummaryAdapter extends RecyclerView.Adapter<ConfigurationSummaryAdapter.SummaryItem> {

  private final LayoutInflater inflater;
  private final Item[] items;
  private final String serial;

  public ConfigurationSummaryAdapter(MainActivity activity, InstallQuestions questions, String serial) {
    this.inflater = LayoutInflater.from(activity);
    questions.trim();
    this.serial = serial;

    List<Item> itemsList = new ArrayList<>();
    // The header's `set` ignores the values in its `Item`, so the zeros are never used as resource
    // ids.
    itemsList.add(new Item(0, 0)); // needed for header item

    // The order of the add calls is the order of the rows on screen. Plus and Pro get only phase
    // rows and then the dials row. Every other type gets solar, dials, phase, export and then
    // counter style.
    switch (GlobalState.getServiceLocationMetaInfo().getMonitorType()) {

      case VALRETRO_PLUS:
      case VALRETRO_PRO:
        addPhaseQuestionItem(itemsList, questions);
        addNumberOfDialQuestionItem(itemsList, questions);
        break;

      default:
        // default Valretro also asks for 1, 2 or 3 dials
        addSolarQuestionItem(itemsList, questions);
        addNumberOfDialQuestionItem(itemsList, questions);
        addPhaseQuestionItem(itemsList, questions);
        addExportQuestionItem(itemsList, questions);
        addCounterStyleQuestionItem(itemsList, questions);
        break;
    }
    items = itemsList.toArray(new Item[itemsList.size()]);
  }

  /**
   * Adds nothing until the solar meter answer has been given. After that it adds one row: separate
   * dial when there is a solar meter, backwards-running dials when there is not.
   */
  private void addCounterStyleQuestionItem(List<Item> items, InstallQuestions questions) {

    if (questions.isSolarMeterSet()) {
      if (questions.getHasSolarMeter()) {
        items.add(new Item(R.drawable.icn_separatedial, R.string.configuration_meter_separate));
      } else {
        items.add(new Item(R.drawable.icn_dials_backwards, R.string.configuration_meter_backwards));
      }
    }
  }

  /**
   * Adds a row only when an export answer exists: export all when `getIsExport` is true, otherwise
   * export surplus.
   */
  private void addExportQuestionItem(List<Item> items, InstallQuestions questions) {
    if (questions.hasExport()) {
      if (questions.getIsExport()) {
        items.add(new Item(R.drawable.icn_export_all, R.string.configuration_export_all));
      } else {
        items.add(new Item(R.drawable.icn_export_part, R.string.configuration_export_surplus));
      }
    }
  }

  /**
   * Only 1, 2 or 3 dials give a row, and all three use the same icon. Any other count, such as 0
   * or 4, adds nothing.
   */
  private void addNumberOfDialQuestionItem(List<Item> items, InstallQuestions questions) {
    if (questions.getNumberOfDials() == 1) {
      items.add(new Item(R.drawable.icn_separatedial, R.string.configuration_dials_1));
    } else if (questions.getNumberOfDials() == 2) {
      items.add(new Item(R.drawable.icn_separatedial, R.string.configuration_dials_2));
    } else if (questions.getNumberOfDials() == 3) {
      items.add(new Item(R.drawable.icn_separatedial, R.string.configuration_dials_3));
    }
  }

  /**
   * Adds up to two rows. The phase row takes its icon and text straight from the phase enum value.
   * A second row, delta or star, follows only for three-phase. A null phase adds no rows, because
   * the THREE check is also false.
   */
  private void addPhaseQuestionItem(List<Item> items, InstallQuestions questions) {

    if (questions.getPhase() != null) {
      items.add(new Item(questions.getPhase().icon, questions.getPhase().text));
    }

    if (questions.getPhase() == InstallQuestionPhase.THREE) {
      if (questions.getIsDelta()) {
        items.add(new Item(R.drawable.icn_delta, R.string.configuration_delta));
      } else {
        items.add(new Item(R.drawable.icn_star, R.string.configuration_star));
      }
    }
  }

  /**
   * Always adds exactly one row, so every non-Plus/Pro summary has at least the header and a solar
   * row.
   */
  private void addSolarQuestionItem(List<Item> items, InstallQuestions questions) {

    if (questions.getIsSolar()) {
      items.add(new Item(R.drawable.icn_solar, R.string.configuration_has_solar));
    } else {
      items.add(new Item(R.drawable.icn_nosolar, R.string.configuration_no_solar));
    }
  }

  @Override
  public int getItemCount() {
    return items.length;
  }

  @Override
  public int getItemViewType(int position) {
    // The header placeholder sits at index 0, so position 0 maps to type 1 and every other
    // position maps to type 0.
    return position == 0 ? 1 : 0;
  }

  @Override
  public void onBindViewHolder(SummaryItem holder, int position) {
    holder.set(items[position]);
  }

  @Override
  public ConfigurationSummaryAdapter.SummaryItem onCreateViewHolder(ViewGroup parent, int type) {

    // Type 1 inflates the header layout. Any other type inflates the plain configuration row.
    return type == 1 ? new HeaderItem(inflater.inflate(R.layout.item_configuration_header, parent, false)) :
        new ConfigurationItem(inflater.inflate(R.layout.item_configuration_item, parent, false));
  }

  /**
   * Common holder type, so `onBindViewHolder` can call `set` without knowing which kind of row it
   * is binding.
   */
  public abstract class SummaryItem extends RecyclerView.ViewHolder {

    public SummaryItem(View view) {
      super(view);
    }

    public abstract void set(Item item);
  }

  private class HeaderItem extends SummaryItem {

    private TextView serial;
    private ImageView icon;
    private TextView type;

    public HeaderItem(View view) {
      super(view);
      serial = (TextView) view.findViewById(R.id.valretro_serial);
      icon = (ImageView) view.findViewById(R.id.valretro_icon);
      type = (TextView) view.findViewById(R.id.valretro_type);
    }

    /**
     * Reads the serial captured by the adapter and looks up the monitor type again from
     * `GlobalState` at each bind. The passed item is ignored.
     */
    @Override
    public void set(Item item) {
      this.serial.setText(ConfigurationSummaryAdapter.this.serial);
      this.icon.setImageResource(GlobalState.getServiceLocationMetaInfo().getMonitorType().iconDrawableResId);
      this.type.setText(GlobalState.getServiceLocationMetaInfo().getMonitorType().nameResId);
    }
  }

  private class ConfigurationItem extends SummaryItem {

    private ImageView icon;
    private TextView content;

    public ConfigurationItem(View view) {
      super(view);
      icon = (ImageView) view.findViewById(R.id.configuration_icon);
      content = (TextView) view.findViewById(R.id.configuration_content);
    }

    @Override
    public void set(Item item) {
      icon.setImageResource(item.icon);
      content.setText(item.text);
    }
  }

  /**
   * Pairs a drawable resource id with a string resource id for one summary row.
   */
  private class Item {

    private final int icon;
    private final int text;

    public Item(@DrawableRes int icon, @StringRes int text) {
      this.icon = icon;
      this.text = text;
    }
  }
}
