/*
 * Edits one channel configuration on an install page and shows live power readings for its
 * channel. The configuration and a validation snapshot arrive as fragment arguments and are read
 * in onCreate, then shown in the views in onCreateView. The four picker dialogs write their choice
 * into mChannelConfiguration straight away. The name and the three switches are copied in only
 * when Save is pressed. Save then builds a fresh validation and compares it with the snapshot,
 * which leads either to a warning dialog or to a confirm dialog that sends the update and closes
 * the page. Otto socket events keep the active and reactive power rows up to date while the page
 * is shown.
 */
package be.valretro.mobile.android.ui.fragment.install.pro;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.TextView;

import be.valretro.mobile.android.R;
import be.valretro.mobile.android.helper.KeyboardHelper;
import be.valretro.mobile.android.model.InstallQuestions;
import be.valretro.mobile.android.model.socket.GenericMessage;
import be.valretro.mobile.android.model.socket.channelconfiguration.ChannelConfiguration;
import be.valretro.mobile.android.model.socket.channelconfiguration.ChannelConfigurationConnectionEnum;
import be.valretro.mobile.android.model.socket.channelconfiguration.ChannelConfigurationConsumptionEnum;
import be.valretro.mobile.android.model.socket.channelconfiguration.ChannelConfigurationPhaseEnum;
import be.valretro.mobile.android.model.socket.channelconfiguration.ChannelConfigurationTypeEnum;
import be.valretro.mobile.android.model.socket.channelconfiguration.ChannelConfigurationValidation;
import be.valretro.mobile.android.model.socket.messages.RealtimeMessage;
import be.valretro.mobile.android.system.socket.SocketEvent;
import be.valretro.mobile.android.ui.custom.CustomDualItem;
import be.valretro.mobile.android.ui.custom.CustomEditItem;
import be.valretro.mobile.android.ui.custom.CustomSwitchItem;
import be.valretro.mobile.android.ui.dialog.SelectChannelConfigurationConnectionDialog;
import be.valretro.mobile.android.ui.dialog.SelectChannelConfigurationConsumptionDialog;
import be.valretro.mobile.android.ui.dialog.SelectChannelConfigurationPhaseDialog;
import be.valretro.mobile.android.ui.dialog.SelectChannelConfigurationTypeDialog;
import be.valretro.mobile.android.ui.fragment.PageFragment;
import be.valretro.mobile.android.util.UIUtil;

import butterknife.BindView;
import butterknife.OnClick;

import com.squareup.otto.Subscribe;

import java.text.NumberFormat;
import java.util.Locale;

public class ChannelConfigurationDetailFragment extends PageFragment<InstallQuestions>
    implements TextView.OnEditorActionListener {

    /**
     * These view fields are filled in by ChannelConfigurationDetailFragment_ViewBinding's
     * constructor and set back to null by its unbind, so they can only be used between those two
     * calls.
     */
    @BindView(R.id.fragment_channel_configuration_detail_balanced) CustomSwitchItem mBalanced;
    @BindView(R.id.fragment_channel_configuration_detail_reversed) CustomSwitchItem mReversed;
    @BindView(R.id.fragment_channel_configuration_detail_cttype) CustomDualItem     mCTType;
    @BindView(R.id.fragment_channel_configuration_detail_phase) CustomDualItem      mPhase;
    @BindView(R.id.fragment_channel_configuration_detail_consumption) CustomDualItem
        mConsumption;
    @BindView(R.id.fragment_channel_configuration_detail_reactivepower) CustomDualItem
        mReactivePower;
    @BindView(R.id.fragment_channel_configuration_detail_name) CustomEditItem       mName;
    @BindView(R.id.fragment_channel_configuration_detail_connection) CustomDualItem mConnection;
    @BindView(R.id.fragment_channel_configuration_detail_nilm) CustomSwitchItem     mNilm;
    /**
     * Visible only while the configuration's cttype is LARGE; both onCreateView and
     * onCtTypeSelected apply that rule.
     */
    @BindView(R.id.fragment_channel_configuration_warning) TextView                 mWarning;
    /**
     * Shows "---" from onCreateView until the first realtime socket message for this channel
     * replaces it.
     */
    @BindView(R.id.fragment_channel_configuration_detail_activepower) CustomDualItem
        mActivePower;
    @BindView(R.id.fragment_channel_configuration_detail_button_save) Button        mSaveButton;

    /**
     * The configuration being edited. It is read from the arguments in onCreate, changed in place
     * by the pickers and by onClickSave, and sent as it is when the save is confirmed. It stays
     * null when the arguments lack the config key; the views are then left unfilled and the picker
     * callbacks return early.
     */
    private ChannelConfiguration           mChannelConfiguration;
    /**
     * The validation snapshot handed over by the list screen, used only as the reference in
     * validateChannelConfiguration's compare.
     */
    private ChannelConfigurationValidation mValidation;

    public ChannelConfigurationDetailFragment() {
        super("channelConfigurationDetail", R.string.channel_configuration_title,
            R.layout.fragment_channel_configuration_detail);
    }

    /**
     * The bundle keys used here must match the ones onCreate reads, or the fragment starts with no
     * configuration.
     */
    public static ChannelConfigurationDetailFragment newInstance(
        ChannelConfiguration channelConfiguration,
        ChannelConfigurationValidation validation) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("CHANNEL_CONFIGURATION_DETAIL_CONFIG", channelConfiguration);
        bundle.putParcelable("CHANNEL_CONFIGURATION_DETAIL_VALIDATION", validation);

        ChannelConfigurationDetailFragment fragment = new ChannelConfigurationDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Asks the user to confirm the save. Cancel only dismisses the dialog and keeps the in-memory
     * edits, so Save can be pressed again.
     */
    private void saveChannelConfigurationDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.dialog_channel_configuration_save_title);
        builder.setMessage(R.string.dialog_channel_configuration_save_message);
        builder.setIcon(R.drawable.icn_warning);
        builder.setNegativeButton(R.string.dialog_cancel, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                }
            });

        builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    // The update is started and the back stack is popped straight away, so the
                    // page closes without waiting for the server's answer.
                    getAPI().updateChannelConfiguration(getServiceLocationId(),
                        mChannelConfiguration).subscribe();

                    getFragmentManager().popBackStack();
                }
            });

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Runs a new ChannelConfigurationValidation over the edited configuration and compares it with
     * the snapshot. When compare returns true, only the warning dialog is shown and nothing is
     * sent. Otherwise the confirm dialog offers the save.
     */
    private void validateChannelConfiguration() {
        ChannelConfigurationValidation tempValidation = new ChannelConfigurationValidation();
        tempValidation.validate(mChannelConfiguration);

        if (tempValidation.compare(mValidation)) {
            validateChannelConfigurationDialog();
        } else {
            saveChannelConfigurationDialog();
        }
    }

    /**
     * A dialog with one button that only dismisses it. The edited values stay in
     * mChannelConfiguration, so the user can change fields and try Save again.
     */
    private void validateChannelConfigurationDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.dialog_channel_configuration_validation_title);
        builder.setMessage(R.string.dialog_channel_configuration_validation_message);
        builder.setIcon(R.drawable.icn_warning);

        builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    //do nothing
                }
            });

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Picker callback. A null phase leaves both the configuration and the label unchanged. The
     * label is read back from the configuration, so it shows the stored value.
     */
    void onPhaseSelected(ChannelConfigurationPhaseEnum phase) {
        if (mChannelConfiguration == null || phase == null) return;

        mChannelConfiguration.setPhase(phase);
        mPhase.setSubLabel(getString(mChannelConfiguration.getPhase().nameResId));
    }

    void onConsumptionSelected(ChannelConfigurationConsumptionEnum consumption) {
        if (mChannelConfiguration == null || consumption == null) {
            return;
        }

        mChannelConfiguration.setConsumption(consumption);
        mConsumption.setSubLabel(
            getString(mChannelConfiguration.getConsumption().nameResId));
    }

    void onConnectionSelected(ChannelConfigurationConnectionEnum connection) {
        if (mChannelConfiguration == null || connection == null) {
            return;
        }

        mChannelConfiguration.setConnection(connection);
        mConnection.setSubLabel(getString(mChannelConfiguration.getConnection().nameResId));
    }

    /**
     * Besides storing the type and its label, this re-applies the LARGE warning rule. Picking
     * LARGE shows mWarning, and any other type hides it again.
     */
    void onCtTypeSelected(ChannelConfigurationTypeEnum ctType) {
        if (mChannelConfiguration == null || ctType == null) {
            return;
        }

        mChannelConfiguration.setCttype(ctType);
        mCTType.setSubLabel(getString(mChannelConfiguration.getCttype().nameResId));
        UIUtil.switchVisibility(mWarning,
            mChannelConfiguration.getCttype() == ChannelConfigurationTypeEnum.LARGE);
    }

    /**
     * Declares that this page needs the web socket. The power rows are fed only by events that
     * reach onReceiveSocketEvent.
     */
    @Override public boolean needsWebSocket() {
        return true;
    }

    /**
     * Opens the CT type picker, and whatever it emits goes to onCtTypeSelected. The other three
     * click handlers follow the same pattern with their own picker and callback.
     */
    @OnClick(R.id.fragment_channel_configuration_detail_cttype) public void onClickCTType() {
        dialogForResult(SelectChannelConfigurationTypeDialog.newInstance())
            .subscribe(this::onCtTypeSelected);
    }

    @OnClick(R.id.fragment_channel_configuration_detail_connection) public void onClickConnection() {
        dialogForResult(SelectChannelConfigurationConnectionDialog.newInstance())
            .subscribe(this::onConnectionSelected);
    }

    @OnClick(R.id.fragment_channel_configuration_detail_consumption) public void onClickConsumption
        () {
        dialogForResult(SelectChannelConfigurationConsumptionDialog.newInstance())
            .subscribe(this::onConsumptionSelected);
    }

    @OnClick(R.id.fragment_channel_configuration_detail_phase) public void onClickPhase() {
        dialogForResult(SelectChannelConfigurationPhaseDialog.newInstance())
            .subscribe(this::onPhaseSelected);
    }

    /**
     * Hides the keyboard, then copies the name text and the reversed, nilm and balanced switches
     * into the configuration. Only these four fields wait for Save, because the pickers already
     * wrote theirs. Validation must run after the copy so that it sees the current values.
     */
    @OnClick(R.id.fragment_channel_configuration_detail_button_save) public void onClickSave() {
        KeyboardHelper.hideKeyboard(getContext(), mSaveButton);

        mChannelConfiguration.setName(mName.getLabel());
        mChannelConfiguration.setReversed(mReversed.isChecked());
        mChannelConfiguration.setNilm(mNilm.isChecked());
        mChannelConfiguration.setBalanced(mBalanced.isChecked());

        validateChannelConfiguration();
    }

    /**
     * Both parcelables are read only when the config key is present. The validation can still come
     * back null if its own key was never put into the bundle.
     */
    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        if (getArguments() != null && getArguments().containsKey("CHANNEL_CONFIGURATION_DETAIL_CONFIG")) {
            mChannelConfiguration = getArguments().getParcelable("CHANNEL_CONFIGURATION_DETAIL_CONFIG");
            mValidation = getArguments().getParcelable("CHANNEL_CONFIGURATION_DETAIL_VALIDATION");
        }
    }

    /**
     * Registers this fragment as the name field's editor listener, then fills every row from the
     * configuration. The live power rows start as "---".
     */
    @Override public void onCreateView(View view, Bundle savedInstanceState) {
        super.onCreateView(view, savedInstanceState);
        mName.setOnEditorActionListener(this);

        if (mChannelConfiguration != null) {
            mName.setLabel(mChannelConfiguration.getName());
            mPhase.setSubLabel(getString(mChannelConfiguration.getPhase().nameResId));
            mConsumption.setSubLabel(getString(mChannelConfiguration.getConsumption().nameResId));
            mConnection.setSubLabel(getString(mChannelConfiguration.getConnection().nameResId));
            mReversed.setChecked(mChannelConfiguration.isReversed());
            mNilm.setChecked(mChannelConfiguration.isNilm());
            mBalanced.setChecked(mChannelConfiguration.isBalanced());
            mCTType.setSubLabel(getString(mChannelConfiguration.getCttype().nameResId));
            mActivePower.setSubLabel("---");
            mReactivePower.setSubLabel("---");
            UIUtil.switchVisibility(mWarning,
                mChannelConfiguration.getCttype() == ChannelConfigurationTypeEnum.LARGE);
        }
    }

    /**
     * Hides the keyboard only on IME_ACTION_DONE, but returns true for every action, so each
     * editor action is reported as handled.
     */
    @Override
    public boolean onEditorAction(TextView origin, int action, KeyEvent keyEvent) {
        if (action == EditorInfo.IME_ACTION_DONE)
            KeyboardHelper.hideKeyboard(getActivity(), origin);
        return true;
    }

    /**
     * Otto subscriber. Events without a generic message are ignored, and only message type 0x203
     * is handled; its content is cast to RealtimeMessage. Any other type falls through the switch
     * with no effect.
     */
    @Subscribe public void onReceiveSocketEvent(SocketEvent e) {
        GenericMessage message = e.message.getGenericMessage();
        if (message == null) return;

        switch (message.getMessageType()) {
            case 0x203:
                RealtimeMessage realtimeMessage = (RealtimeMessage) message.getContent();

                // The channels array is indexed by this configuration's channel number, so each
                // reading belongs to the channel being edited.
                double activePower =
                    realtimeMessage.getChannels()[mChannelConfiguration.getChannel()].getActivePower();
                double reactivePower =
                    realtimeMessage.getChannels()[mChannelConfiguration.getChannel()].getReactivePower();

                // The value is shown bold for any nonzero reading and normal at exactly zero.
                mActivePower.mSubLabel.setTypeface(null,
                    activePower != 0 ? Typeface.BOLD : Typeface.NORMAL);

                // Colour by sign: a positive reading is green_normal, a negative one is
                // estimation_red and zero uses detail_list_item_selected. For example, -12.5 is
                // shown red and bold, and 0.0 is shown in normal weight with the selected colour.
                mActivePower.mSubLabel.setTextColor(getResources().getColor(activePower > 0
                    ? R.color.valretro_green_normal
                    : activePower < 0
                    ? R.color.estimation_red
                    : R.color.detail_list_item_selected));

                // Formatting uses the device locale's default NumberFormat. For example, 1234.5
                // becomes "1,234.5" under an English locale and "1.234,5" under a Dutch one, and
                // the result is then placed into the appliance_power string.
                mActivePower.setSubLabel(getString(R.string.appliance_power,
                    NumberFormat.getInstance(Locale.getDefault()).format(activePower)));

                mReactivePower.setSubLabel(getString(R.string.channel_configuration_reactivepower_value,
                    NumberFormat.getInstance(Locale.getDefault()).format(reactivePower)));

                break;
        }
    }
}
