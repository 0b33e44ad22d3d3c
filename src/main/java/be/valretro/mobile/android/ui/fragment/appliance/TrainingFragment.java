/*
 * Runs the appliance training screen for one Appliance passed in the arguments. A tap on the
 * visual while in START asks the API to start training. Spin gestures reported by CustomTraining
 * then swap the on and off prompts, and training states arriving over the web socket move the
 * visual through recording, failure or success. On success the appliance is either used as is or,
 * when flagged as existing, checked against other appliances the user may merge into it, and the
 * result is marked recognized, saved and returned as the page result. Pausing asks the API to stop
 * training and, once that completes, resets the screen to its start prompt.
 */
package be.valretro.mobile.android.ui.fragment.appliance;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import be.valretro.mobile.android.R;
import be.valretro.mobile.android.model.Appliance;
import be.valretro.mobile.android.model.ApplianceStatus;
import be.valretro.mobile.android.model.ApplianceTrainingState;
import be.valretro.mobile.android.model.MergeAppliancesRequest;
import be.valretro.mobile.android.model.socket.GenericMessage;
import be.valretro.mobile.android.model.socket.messages.ApplianceLearnMessage;
import be.valretro.mobile.android.system.socket.SocketEvent;
import be.valretro.mobile.android.ui.custom.CustomTraining;
import be.valretro.mobile.android.ui.dialog.ConfirmationDialog;
import be.valretro.mobile.android.ui.fragment.PageFragment;
import be.valretro.mobile.android.util.StringUtil;

import butterknife.BindView;
import butterknife.OnClick;

import com.squareup.otto.Subscribe;

import java.util.HashMap;

import rx.Observable;

public class TrainingFragment extends PageFragment<Appliance> implements CustomTraining.Listener {

    /**
     * Argument key under which newInstance stores the Appliance and onCreate reads it back.
     */
    private static final String EXTRA_APPLIANCE = "EXTRA_APPLIANCE";

    @BindView(R.id.fragment_training_title)
    TextView mTitle;
    @BindView(R.id.fragment_training_subtitle)
    TextView mSubTitle;
    @BindView(R.id.fragment_training_ok)
    Button mButton;
    @BindView(R.id.fragment_training_restart_button)
    Button mRestartButton;
    @BindView(R.id.fragment_training_visual)
    CustomTraining mTrainingVisual;

    /**
     * Appliance being trained; replaced by the fetched or reloaded appliance on the success path,
     * and the object that onClickOK saves and returns.
     */
    private Appliance mAppliance;
    /**
     * Current step of the training flow as driven by the user's actions
     */
    private ApplianceTrainingState mState;

    /**
     * Set once a forward spin has been handled; reset by a reverse spin
     */
    private boolean mForwardSpinningRecieved = false;

    public TrainingFragment() {
        // Hands PageFragment a fixed name, the title string and the fragment_training layout that
        // holds the bound views.
        super("applianceTraining", R.string.training_title, R.layout.fragment_training);
    }

    /**
     * The way to supply the appliance: onCreate throws IllegalArgumentException when the arguments
     * lack EXTRA_APPLIANCE.
     */
    public static TrainingFragment newInstance(Appliance appliance) {
        Bundle args = new Bundle();
        args.putParcelable(EXTRA_APPLIANCE, appliance);
        TrainingFragment fragment = new TrainingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Applies a training state taken from a socket message; existing matters only for SUCCESS.
     * States with no case here, such as START or ON1, leave the screen unchanged, and mState is
     * not touched.
     */
    private void onReceiveState(ApplianceTrainingState state, boolean existing) {
        // Drops the state when isUILoaded reports false, so the view fields below are not used
        // before the layout is ready.
        if (!isUILoaded()) {
            return;
        }

        switch (state) {
            case SUCCESS:
                mTrainingVisual.setFinish(true);
                mTitle.setVisibility(View.VISIBLE);
                mTitle.setText(R.string.training_complete_title);
                mSubTitle.setText(getString(R.string.training_complete_subtitle, mAppliance.getLabel()));
                mTrainingVisual.stopSpinning();
                mTrainingVisual.stopBarcodeGeneration();
                mTrainingVisual.stopGlowing();

                mButton.setVisibility(View.VISIBLE);

                // When existing is set, fetch the other appliances this one may match and offer a
                // merge; otherwise keep the current one. Either way the chosen appliance goes to
                // updateAppliance, which saves it and finishes.
                Observable<Appliance> appliance = existing ?
						getAPI()
								.getExistingAppliances(getServiceLocationId(), mAppliance.getId())
								.flatMap(this::onReceivedExistingAppliances) :
						Observable.just(mAppliance);

                appliance.subscribe(this::updateAppliance);
                break;
            case FAILED:
                mTitle.setVisibility(View.VISIBLE);
                mTitle.setText(R.string.training_failed_title);
                mSubTitle.setText(getString(R.string.training_failed_subtitle, mAppliance.getLabel()));
                mTrainingVisual.stopSpinning();
                mTrainingVisual.stopBarcodeGeneration();
                mTrainingVisual.stopGlowing();

                mRestartButton.setVisibility(View.VISIBLE);
                break;
            // OFF1 and OFF2 run the barcode forward and ON2 runs it in reverse; all three stop the
            // spin and hide the title while recording.
            case OFF1:
                mTitle.setVisibility(View.INVISIBLE);
                mSubTitle.setText(R.string.training_recording);
                mTrainingVisual.stopSpinning();
                mTrainingVisual.startBarcodeGeneration();
                break;

            case ON2:
                mTitle.setVisibility(View.INVISIBLE);
                mSubTitle.setText(R.string.training_recording);
                mTrainingVisual.stopSpinning();
                mTrainingVisual.startReverseBarcodeGeneration();
                break;

            case OFF2:
                mTitle.setVisibility(View.INVISIBLE);
                mSubTitle.setText(R.string.training_recording);
                mTrainingVisual.stopSpinning();
                mTrainingVisual.startBarcodeGeneration();
                break;
        }
    }

    /**
     * Runs once the start-training request completes and moves mState from START to ON1, so later
     * taps on the visual no longer start training.
     */
    private void onStartedTraining() {
        mTitle.setText(getString(R.string.training_on_title, mAppliance.getLabel()));
        mSubTitle.setText(R.string.training_on_subtitle);
        mTrainingVisual.startGlowing();
        mTrainingVisual.startSpinning();
        mState = ApplianceTrainingState.ON1;
    }

    /**
     * Skips the reset when mTitle is null, since onClickRestart writes to every bound view field.
     */
    private void onStoppedTraining() {
        if (mTitle == null) {
            return;
        }
        onClickRestart();
    }

    /**
     * Takes a map of appliance ids to labels and removes the current one from it. Example: current
     * id 7 and {7:Fridge, 9:Freezer} leaves {9:Freezer}, so the dialog lists Freezer; a null map,
     * or one holding only id 7, skips the dialog and emits the current appliance.
     */
    public Observable<Appliance> onReceivedExistingAppliances(HashMap<Long, String> applianceIds) {
        if (applianceIds == null) {
            return Observable.just(mAppliance);
        }

        applianceIds.remove(mAppliance.getId());

        if (applianceIds.isEmpty()) {
            return Observable.just(mAppliance);
        }

        // The dialog result goes to mergeIfConfirmed with the same trimmed map, so the ids merged
        // match the labels shown.
        return this.dialogForResult(ConfirmationDialog.create(
                R.string.dialog_merge_title,
                getString(R.string.dialog_merge_message, StringUtil.concat(", ", applianceIds.values().toArray())),
                R.string.dialog_merge_confirm,
                R.string.dialog_merge_cancel))
                .flatMap(result -> this.mergeIfConfirmed(applianceIds, result));
    }

    /**
     * YES merges every remaining id into the current appliance and then reloads it from the
     * server; any other result emits the current appliance unchanged.
     */
    Observable mergeIfConfirmed(HashMap<Long, String> applianceIds, ConfirmationDialog.Result result) {
        if (result == ConfirmationDialog.Result.YES) {
            Long[] ids = applianceIds.keySet().toArray(new Long[applianceIds.size()]);
            MergeAppliancesRequest request = new MergeAppliancesRequest(ids);
            return getAPI().mergeAppliances(getServiceLocationId(), mAppliance.getId(), request)
                    .flatMap(this::reloadAppliance);
        } else {
            return Observable.just(mAppliance);
        }
    }

    /**
     * Ignores the merge call's empty result and fetches the appliance again, so the server's
     * merged copy replaces mAppliance.
     */
    Observable reloadAppliance(Void v) {
        return getAPI()
                .getAppliance(getServiceLocationId(), mAppliance.getId());
    }

    /**
     * End of the success path: the chosen appliance becomes mAppliance, then onClickOK saves and
     * returns it.
     */
    void updateAppliance(Appliance appliance) {
        mAppliance = appliance;
        onClickOK();
    }

    @Override
    public boolean needsWebSocket() {
        return true;
    }

    @OnClick(R.id.fragment_training_ok)
    public void onClickOK() {
        // The status is set on the local object before the update, so the appliance passed to
        // finishWithResult carries RECOGNIZED.
        mAppliance.setStatus(ApplianceStatus.RECOGNIZED);
        getAPI().updateAppliance(getServiceLocationId(), mAppliance).subscribe(v -> finishWithResult(mAppliance));
    }

    /**
     * Bound to the restart button and a second restart view, and also called from
     * onStoppedTraining after a pause. It returns the views, the forward-spin flag and mState to
     * their START values.
     */
    @OnClick({R.id.fragment_training_restart_button, R.id.fragment_training_restart})
    public void onClickRestart() {
        mButton.setVisibility(View.GONE);
        mRestartButton.setVisibility(View.GONE);

        mTitle.setVisibility(View.VISIBLE);
        mTitle.setText(R.string.training_start_title);
        mSubTitle.setVisibility(View.VISIBLE);
        mSubTitle.setText(R.string.training_start_subtitle);

        mTrainingVisual.setFinish(false);
        mTrainingVisual.stopGlowing();
        mTrainingVisual.stopBarcodeGeneration();
        mTrainingVisual.stopSpinning();

        // Cleared so the first forward spin after a restart updates the prompt again.
        mForwardSpinningRecieved = false;
        mState = ApplianceTrainingState.START;
    }

    @OnClick(R.id.fragment_training_visual)
    public void onClickVisual() {
        // Any tap hides the OK button and shows the title unless mState is FAILED or SUCCESS.
        if (mState != ApplianceTrainingState.FAILED &&
                mState != ApplianceTrainingState.SUCCESS) {
            mButton.setVisibility(View.GONE);
            mTitle.setVisibility(View.VISIBLE);
        }

        // Only START sends the start request; onStartedTraining then sets ON1 when it completes.
        if (mState == ApplianceTrainingState.START) {
            getAPI().startTraining(getServiceLocationId(), mAppliance.getId())
                    .subscribe(this::onStartTrainingDone);
        }
    }

    void onStartTrainingDone(Void v) {
        onStartedTraining();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Fails fast when the fragment was built without newInstance, since every later step reads
        // mAppliance.
        if (getArguments() == null || !getArguments().containsKey(EXTRA_APPLIANCE)) {
            throw new IllegalArgumentException("Appliance is required");
        }
        mAppliance = getArguments().getParcelable(EXTRA_APPLIANCE);
        mState = ApplianceTrainingState.START;
    }

    @Override
    public void onCreateView(View v, Bundle savedInstanceState) {
        super.onCreateView(v, savedInstanceState);
        // Registers this fragment for the visual's onSpinForward and onSpinReverse callbacks.
        mTrainingVisual.setListener(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Every pause asks the server to stop training, and its completion resets the screen
        // through onStoppedTraining.
        getAPI().stopTraining(getServiceLocationId(), mAppliance.getId())
                .subscribe(this::onStopTrainingDone);
    }

    void onStopTrainingDone(Void v) {
        onStoppedTraining();
    }

    /**
     * Receives SocketEvent posts through Otto's Subscribe; events without a generic message are
     * ignored.
     */
    @Subscribe
    public void onReceiveSocketEvent(SocketEvent socketEvent) {
        GenericMessage genericMessage = socketEvent.message.getGenericMessage();
        if (genericMessage == null) {
            return;
        }

        switch (genericMessage.getMessageType()) {
            // Only message type 774 is handled: its content is cast to ApplianceLearnMessage and
            // its state and existing flag are passed on, while other types fall through.
            case 774:
                ApplianceLearnMessage learnMessage = (ApplianceLearnMessage) genericMessage.getContent();
                onReceiveState(learnMessage.getState(), learnMessage.isExisting());
                break;
        }
    }

    @Override
    public void onSpinForward() {
        // Handle only the first forward spin until a reverse spin resets the flag
        if (!mForwardSpinningRecieved) {
            mTitle.setText(getString(R.string.training_off_title, mAppliance.getLabel()));
            mSubTitle.setText(R.string.training_off_subtitle);
            mTrainingVisual.startSpinning();
            mTitle.setVisibility(View.VISIBLE);
            mForwardSpinningRecieved = true;
        }
    }

    @Override
    public void onSpinReverse() {
        // Returns to the on prompt, stops the barcode and clears the forward flag so the next
        // forward spin is handled again.
        mTitle.setText(getString(R.string.training_on_title, mAppliance.getLabel()));
        mSubTitle.setText(R.string.training_on_subtitle);
        mTrainingVisual.startGlowing();
        mTrainingVisual.startSpinning();
        mTrainingVisual.stopBarcodeGeneration();
        mTitle.setVisibility(View.VISIBLE);
        mForwardSpinningRecieved = false;
    }
}
