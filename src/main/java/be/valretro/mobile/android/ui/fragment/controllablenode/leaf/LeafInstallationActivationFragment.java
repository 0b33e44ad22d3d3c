/*
 * Activates a discovered leaf through the API, then polls its status until it reports connected,
 * polling gives up, or the user skips. Each outcome ends by loading LeafInstallationEndFragment.
 * Creating the view sends the activation request, and its result starts polling. Each status reply
 * either finishes or schedules the next poll on a handler five seconds later. The handler is
 * emptied when the view is destroyed.
 */
package be.valretro.mobile.android.ui.fragment.controllablenode.leaf;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import be.valretro.mobile.android.R;
import be.valretro.mobile.android.model.ControllableNode;
import be.valretro.mobile.android.model.ControllableNodeStatusResponse;
import be.valretro.mobile.android.ui.fragment.PageFragment;

import butterknife.BindView;

public class LeafInstallationActivationFragment extends PageFragment<Void> {

    /**
     * pollingCounter rises before each request, so replies to requests 1 to 12 schedule another
     * poll and a 13th reply that is not CONNECTED times out. That is twelve waits of 5 s, about 60
     * seconds.
     */
    private final static int MAX_POLLING_COUNT = 12;
    private static final String EXTRA_LEAF_DISCOVERED_DEVICE_PARAM = "EXTRA_LEAF_DISCOVERED_DEVICE_PARAM";
    private static final String EXTRA_LEAF_NAME_PARAM = "EXTRA_LEAF_NAME_PARAM";

    public static LeafInstallationActivationFragment newInstance(DiscoveredLeaf discoveredLeaf, String name) {
        LeafInstallationActivationFragment leafInstallationChargingStationSelectedFragment = new LeafInstallationActivationFragment();

        Bundle bundle = new Bundle();
        bundle.putParcelable(EXTRA_LEAF_DISCOVERED_DEVICE_PARAM, discoveredLeaf);
        bundle.putString(EXTRA_LEAF_NAME_PARAM, name);
        leafInstallationChargingStationSelectedFragment.setArguments(bundle);
        return leafInstallationChargingStationSelectedFragment;
    }

    private DiscoveredLeaf mDiscoveredLeaf;
    private String mName;

    private ControllableNode activatedControllableNode;

    private int pollingCounter = 0;

    /**
     * Bound to the looper of the thread that constructs the fragment. Delayed polls run there.
     */
    private final Handler mPollHandler = new Handler();
	
	@BindView(R.id.leaf_installation_activation_skip_button)
    Button mSkipButton;
	
	@BindView(R.id.leaf_installation_activation_imageView)
    ImageView mImageView;
	
    public LeafInstallationActivationFragment() {
        super("leaf_installation_activation", R.string.leaf_installation_activation, R.layout.fragment_leaf_installation_activation);
    }

    private void activateLeaf() {
        // Sends the serial and the chosen name, both taken from the arguments set in newInstance.
        getAPI().activateLeaf(getServiceLocationId(), mDiscoveredLeaf.serial, mName)
                .subscribe(this::onActivatedLeafReceived);
    }

    private void goToFinishActivation(boolean timeOutHasOccurred) {
        load(LeafInstallationEndFragment.newInstance(
                activatedControllableNode,
                timeOutHasOccurred));
    }

    private void onActivatedLeaf(ControllableNode controllableNode) {
        // A null node means activation failed, and the end page gets no node and no timeout.
        if(controllableNode != null) {
            // Skip stays disabled until a node exists, so a skip never passes a null node to the
            // end page.
            mSkipButton.setEnabled(true);
            activatedControllableNode = controllableNode;
            pollStatus();
        } else {
            load(LeafInstallationEndFragment.newInstance(null, false));
        }
    }

    private void onMonitorStatusReceived(ControllableNodeStatusResponse controllableNodeStatusResponse) {
        // Any status other than CONNECTED falls through to the retry decision.
        switch(controllableNodeStatusResponse.getStatus()) {
            case CONNECTED:
                goToFinishActivation(false);
                // connected: stop polling
                return;
            default:
                break;
        }

        if(pollingCounter <= MAX_POLLING_COUNT) {
            // Posted rather than called directly, so polls are 5000 ms apart.
            mPollHandler.postDelayed(this::onPollStatusRequested, 5000);
        } else {
            goToFinishActivation(true);
        }
    }

    private void onSkipClicked() {
        // Skipping is reported to the end page the same way as a timeout.
        goToFinishActivation(true);
    }

    private void pollStatus() {
        pollingCounter++;
        getAPI().getMonitorStatus(getServiceLocationId(), mDiscoveredLeaf.serial).subscribe(this::onMonitorStatusResponse);
    }

    void onActivatedLeafReceived(ControllableNode controllableNode) {
        onActivatedLeaf(controllableNode);
    }

    void onMonitorStatusResponse(ControllableNodeStatusResponse controllableNodeStatusResponse) {
        onMonitorStatusReceived(controllableNodeStatusResponse);
    }

    void onPollStatusRequested() {
        pollStatus();
    }

    void onSkipButtonClicked(View view) {
        onSkipClicked();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Missing arguments leave mName and mDiscoveredLeaf null, and activateLeaf later reads the
        // serial.
        if (getArguments() != null) {
            if (getArguments().containsKey(EXTRA_LEAF_NAME_PARAM)) {
                mName = getArguments().getString(EXTRA_LEAF_NAME_PARAM);
            }

            if (getArguments().containsKey(EXTRA_LEAF_DISCOVERED_DEVICE_PARAM)) {
                mDiscoveredLeaf = getArguments().getParcelable(EXTRA_LEAF_DISCOVERED_DEVICE_PARAM);
            }
        }
    }

    @Override
    public void onCreateView(View view, Bundle savedInstanceState) {
        super.onCreateView(view, savedInstanceState);

        mImageView.setImageResource(R.drawable.anim_connecting);

        // The cast expects anim_connecting to be an animation-list drawable.
        AnimationDrawable frameAnimation = (AnimationDrawable) mImageView.getDrawable();
        frameAnimation.start();

        mSkipButton.setText(R.string.leaf_installation_activation_skip_button);
        mSkipButton.setOnClickListener(view1 -> onSkipButtonClicked(view1));
        mSkipButton.setEnabled(false);

        // Activation is requested again each time the view is created.
        activateLeaf();
    }

    @Override
    public void onDestroyView() {
        // The null token removes every pending poll, so no request fires after the view is gone.
        mPollHandler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

}
