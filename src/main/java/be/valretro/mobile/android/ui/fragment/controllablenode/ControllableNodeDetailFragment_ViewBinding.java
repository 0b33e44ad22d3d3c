/*
 * Connects ControllableNodeDetailFragment to its inflated layout. The constructor looks up each
 * required view in source, assigns it to the matching fragment field, and attaches click listeners
 * that forward to the fragment's handler methods. Views that get a listener are also kept in
 * fields here so that unbind can detach them. unbind clears the fragment's fields and these
 * listeners, and it works once per instance; a second call throws.
 */
package be.valretro.mobile.android.ui.fragment.controllablenode;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import be.valretro.mobile.android.R;
import be.valretro.mobile.android.ui.custom.CustomEditItem;
import be.valretro.mobile.android.ui.custom.CustomItem;
import be.valretro.mobile.android.ui.custom.CustomOnOffItem;
import be.valretro.mobile.android.ui.custom.CustomSwitchItem;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ControllableNodeDetailFragment_ViewBinding implements Unbinder {
	/**
	 * Fragment whose fields this instance fills. unbind sets it to null, which is also how it
	 * detects a second call.
	 */
	private ControllableNodeDetailFragment target;

	/**
	 * Each field holds a view that got a click listener and is kept only so that unbind can remove
	 * that listener again.
	 */
	private View view2131755454;
	private View view2131755449;
	private View view2131755448;
	private View view2131755450;
	private View view2131755280;
	private View view2131755279;
	private View view2131755453;

	@UiThread
	public ControllableNodeDetailFragment_ViewBinding(final ControllableNodeDetailFragment target, View source) {
		this.target = target;

		View view;
		// findRequiredViewAsType throws when the id is missing from source or the view has a
		// different type; the quoted text names the field in that error.
		target.mShowFullTriggerListLayout = Utils.findRequiredViewAsType(source, R.id.fragment_controllable_node_show_full_trigger_list_layout, "field 'mShowFullTriggerListLayout'", LinearLayout.class);
		target.mControllableNodeAllOff = Utils.findRequiredViewAsType(source, R.id.fragment_controllable_node_detail_all_off, "field 'mControllableNodeAllOff'", CustomSwitchItem.class);
		// mSetupSeparator is declared as a plain View, so no type cast is needed.
		target.mSetupSeparator = Utils.findRequiredView(source, R.id.fragment_controllable_node_detail_setup_separator, "field 'mSetupSeparator'");
		target.mTest = Utils.findRequiredViewAsType(source, R.id.fragment_controllable_node_detail_test, "field 'mTest'", CustomOnOffItem.class);
		// The delete button is looked up once and used for both the field and the click listener,
		// which is why the description names both uses.
		view = Utils.findRequiredView(source, R.id.fragment_controllable_node_detail_delete_button, "field 'mDelete' and method 'onDeleteControllableNode'");
		target.mDelete = Utils.castView(view, R.id.fragment_controllable_node_detail_delete_button, "field 'mDelete'", Button.class);
		view2131755454 = view;
		// ButterKnife's DebouncingOnClickListener drops further clicks until the main thread has
		// handled the current one, and it shares that flag with its other listeners, so a double
		// tap opens one dialog.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onDeleteControllableNode();
			}
		});
		target.mControllableNodeName = Utils.findRequiredViewAsType(source, R.id.fragment_controllable_node_detail_name, "field 'mControllableNodeName'", CustomEditItem.class);
		target.mSetupHeader = Utils.findRequiredViewAsType(source, R.id.fragment_controllable_node_detail_setup_header, "field 'mSetupHeader'", TextView.class);
		target.mControllableNodeSerial = Utils.findRequiredViewAsType(source, R.id.fragment_controllable_node_detail_leaf_serial, "field 'mControllableNodeSerial'", CustomItem.class);
		target.mControllableNodeStatus = Utils.findRequiredViewAsType(source, R.id.fragment_controllable_node_detail_leaf_status, "field 'mControllableNodeStatus'", CustomItem.class);
		view = Utils.findRequiredView(source, R.id.fragment_controllable_node_detail_firmwareupdate, "field 'mFirmwareUpdate' and method 'onClickFirmwareUpgrade'");
		target.mFirmwareUpdate = Utils.castView(view, R.id.fragment_controllable_node_detail_firmwareupdate, "field 'mFirmwareUpdate'", CustomItem.class);
		view2131755449 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClickFirmwareUpgrade();
			}
		});
		view = Utils.findRequiredView(source, R.id.fragment_controllable_node_detail_learn, "field 'mLearn' and method 'onLearn'");
		target.mLearn = Utils.castView(view, R.id.fragment_controllable_node_detail_learn, "field 'mLearn'", CustomItem.class);
		view2131755448 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onLearn();
			}
		});
		target.mTriggerListLayout = Utils.findRequiredViewAsType(source, R.id.fragment_controllable_trigger_list, "field 'mTriggerListLayout'", LinearLayout.class);
		// The create-trigger, on, off and show-all views have no field in the fragment, so only
		// their listeners are attached.
		view = Utils.findRequiredView(source, R.id.fragment_controllable_trigger_create, "method 'onCreateTrigger'");
		view2131755450 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onCreateTrigger();
			}
		});
		// The on and off ids are looked up in source, so they must exist somewhere inside the
		// inflated layout, such as inside the on/off item, or the binding throws.
		view = Utils.findRequiredView(source, R.id.custom_controllable_node_onff_on, "method 'onClickOn'");
		view2131755280 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClickOn();
			}
		});
		view = Utils.findRequiredView(source, R.id.custom_controllable_node_onff_off, "method 'onClickOff'");
		view2131755279 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClickOff();
			}
		});
		view = Utils.findRequiredView(source, R.id.fragment_controllable_node_show_full_trigger_list_button, "method 'onShowFullTriggerList'");
		view2131755453 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onShowFullTriggerList();
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		ControllableNodeDetailFragment target = this.target;
		// A second unbind throws instead of repeating the work silently.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Nulls the fragment's view fields so it no longer holds the old view tree once the view
		// is destroyed.
		target.mShowFullTriggerListLayout = null;
		target.mControllableNodeAllOff = null;
		target.mSetupSeparator = null;
		target.mTest = null;
		target.mDelete = null;
		target.mControllableNodeName = null;
		target.mSetupHeader = null;
		target.mControllableNodeSerial = null;
		target.mControllableNodeStatus = null;
		target.mFirmwareUpdate = null;
		target.mLearn = null;
		target.mTriggerListLayout = null;

		// Removes each listener so that the views drop their reference back to the fragment.
		view2131755454.setOnClickListener(null);
		view2131755454 = null;
		view2131755449.setOnClickListener(null);
		view2131755449 = null;
		view2131755448.setOnClickListener(null);
		view2131755448 = null;
		view2131755450.setOnClickListener(null);
		view2131755450 = null;
		view2131755280.setOnClickListener(null);
		view2131755280 = null;
		view2131755279.setOnClickListener(null);
		view2131755279 = null;
		view2131755453.setOnClickListener(null);
		view2131755453 = null;
	}
}
