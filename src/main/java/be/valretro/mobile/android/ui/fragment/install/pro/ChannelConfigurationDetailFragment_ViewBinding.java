/*
 * Ties ChannelConfigurationDetailFragment's annotated fields to the views found under a root view
 * and sends clicks on five of them to the fragment's handlers. The constructor does all the
 * lookups and listener setup in one pass. unbind undoes it: it clears the fragment's view fields
 * and removes each listener it set, so it may run only once per binding.
 */
package be.valretro.mobile.android.ui.fragment.install.pro;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import be.valretro.mobile.android.R;
import be.valretro.mobile.android.ui.custom.CustomDualItem;
import be.valretro.mobile.android.ui.custom.CustomEditItem;
import be.valretro.mobile.android.ui.custom.CustomSwitchItem;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ChannelConfigurationDetailFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are bound. unbind sets it to null, which marks the binding as
   * cleared.
   */
  private ChannelConfigurationDetailFragment target;

  /**
   * Each of the five View fields keeps one clickable view so that unbind can detach its listener
   * later. view2131755376 holds the CT type item, view2131755370 the phase item, view2131755371
   * consumption, view2131755372 connection and view2131755380 the save button.
   */
  private View view2131755376;

  private View view2131755370;

  private View view2131755371;

  private View view2131755372;

  private View view2131755380;

  /**
   * Must run on the UI thread. Every lookup is required, so a missing view, or one of the wrong
   * class, stops binding with an exception whose message names the field.
   */
  @UiThread
  public ChannelConfigurationDetailFragment_ViewBinding(
      final ChannelConfigurationDetailFragment target, View source) {
    this.target = target;

    // A scratch variable reused for each view that needs both a field and a click listener. It is
    // cast into the field and also stored for unbind.
    View view;
    target.mReversed =
        Utils.findRequiredViewAsType(
            source, R.id.fragment_channel_configuration_detail_reversed, "field 'mReversed'", CustomSwitchItem.class);
    view =
        Utils.findRequiredView(
            source, R.id.fragment_channel_configuration_detail_cttype, "field 'mCTType' and method 'onClickCTType'");
    target.mCTType = Utils.castView(view, R.id.fragment_channel_configuration_detail_cttype, "field 'mCTType'", CustomDualItem.class);
    view2131755376 = view;
    // ButterKnife's DebouncingOnClickListener drops further clicks until the main loop has moved
    // on, so a quick double tap runs the handler once. doClick then calls the fragment method
    // named in the lookup's description.
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onClickCTType();
          }
        });
    view =
        Utils.findRequiredView(
            source, R.id.fragment_channel_configuration_detail_phase, "field 'mPhase' and method 'onClickPhase'");
    target.mPhase = Utils.castView(view, R.id.fragment_channel_configuration_detail_phase, "field 'mPhase'", CustomDualItem.class);
    view2131755370 = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onClickPhase();
          }
        });
    target.mBalanced =
        Utils.findRequiredViewAsType(
            source, R.id.fragment_channel_configuration_detail_balanced, "field 'mBalanced'", CustomSwitchItem.class);
    view =
        Utils.findRequiredView(
            source,
            R.id.fragment_channel_configuration_detail_consumption,
            "field 'mConsumption' and method 'onClickConsumption'");
    target.mConsumption =
        Utils.castView(view, R.id.fragment_channel_configuration_detail_consumption, "field 'mConsumption'", CustomDualItem.class);
    view2131755371 = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onClickConsumption();
          }
        });
    // Views without a click handler are looked up and cast in one step, and no reference to them
    // is kept for unbind.
    target.mReactivePower =
        Utils.findRequiredViewAsType(
            source,
            R.id.fragment_channel_configuration_detail_reactivepower,
            "field 'mReactivePower'",
            CustomDualItem.class);
    target.mName =
        Utils.findRequiredViewAsType(source, R.id.fragment_channel_configuration_detail_name, "field 'mName'", CustomEditItem.class);
    view =
        Utils.findRequiredView(
            source, R.id.fragment_channel_configuration_detail_connection, "field 'mConnection' and method 'onClickConnection'");
    target.mConnection =
        Utils.castView(view, R.id.fragment_channel_configuration_detail_connection, "field 'mConnection'", CustomDualItem.class);
    view2131755372 = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onClickConnection();
          }
        });
    target.mNilm =
        Utils.findRequiredViewAsType(source, R.id.fragment_channel_configuration_detail_nilm, "field 'mNilm'", CustomSwitchItem.class);
    target.mWarning =
        Utils.findRequiredViewAsType(source, R.id.fragment_channel_configuration_warning, "field 'mWarning'", TextView.class);
    target.mActivePower =
        Utils.findRequiredViewAsType(
            source,
            R.id.fragment_channel_configuration_detail_activepower,
            "field 'mActivePower'",
            CustomDualItem.class);
    // The save button is bound like the picker rows, and its clicks go to onClickSave.
    view = Utils.findRequiredView(source, R.id.fragment_channel_configuration_detail_button_save, "field 'mSaveButton' and method 'onClickSave'");
    target.mSaveButton = Utils.castView(view, R.id.fragment_channel_configuration_detail_button_save, "field 'mSaveButton'", Button.class);
    view2131755380 = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onClickSave();
          }
        });
  }

  /**
   * Reads target into a local variable and nulls the field first, so a second call fails with
   * IllegalStateException instead of clearing twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    ChannelConfigurationDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mReversed = null;
    target.mCTType = null;
    target.mPhase = null;
    target.mBalanced = null;
    target.mConsumption = null;
    target.mReactivePower = null;
    target.mName = null;
    target.mConnection = null;
    target.mNilm = null;
    target.mWarning = null;
    target.mActivePower = null;
    target.mSaveButton = null;

    // Each anonymous listener holds a reference to the fragment, so it is removed from its view to
    // stop the views from keeping the fragment alive. The stored view is then dropped.
    view2131755376.setOnClickListener(null);
    view2131755376 = null;
    view2131755370.setOnClickListener(null);
    view2131755370 = null;
    view2131755371.setOnClickListener(null);
    view2131755371 = null;
    view2131755372.setOnClickListener(null);
    view2131755372 = null;
    view2131755380.setOnClickListener(null);
    view2131755380 = null;
  }
}
