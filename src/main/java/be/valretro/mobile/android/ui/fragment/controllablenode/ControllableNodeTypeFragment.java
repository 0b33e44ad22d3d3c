/*
 * Lets the user choose the type of a new controllable node that arrives through the arguments. The
 * choices are the types valid for the current monitor type, shown in a vertical RecyclerView.
 * newInstance stores the node in the arguments bundle, and onCreate reads it back and builds the
 * adapter with onTypeSelected as its callback. Picking LEAF opens the leaf installation flow with
 * only the node's label. Picking PLUG first creates the node through the API, stores the returned
 * id and then opens plug removal. Leaving with back deletes a node that already has an id.
 */
package be.valretro.mobile.android.ui.fragment.controllablenode;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import be.valretro.mobile.android.GlobalState;
import be.valretro.mobile.android.R;
import be.valretro.mobile.android.model.ControllableNode;
import be.valretro.mobile.android.model.ControllableNodeTypeEnum;
import be.valretro.mobile.android.model.LongValue;
import be.valretro.mobile.android.ui.custom.CustomSimpleDividerItemDecoration;
import be.valretro.mobile.android.ui.fragment.PageFragment;
import be.valretro.mobile.android.ui.fragment.controllablenode.adapters.ControllableNodeTypesAdapter;
import be.valretro.mobile.android.ui.fragment.controllablenode.leaf.LeafInstallationStartFragment;
import be.valretro.mobile.android.ui.fragment.controllablenode.plug.PlugRemovalFragment;

import butterknife.BindView;

import java.util.Arrays;

public class ControllableNodeTypeFragment extends PageFragment<Void>
{
    private ControllableNode mControllableNode;

    @BindView(R.id.fragment_controllable_nodes_type_listview)
    RecyclerView mRecyclerView;

    private ControllableNodeTypesAdapter mControllableNodeTypesAdapter;

    public ControllableNodeTypeFragment()
    {
        super("controllablenode_type", R.string.controllable_node_title, R.layout.fragment_controllable_nodes_type);
    }

    public static ControllableNodeTypeFragment newInstance(ControllableNode node)
    {
        final Bundle args = new Bundle();
        // onCreate looks the node up under this same key, so both keys must stay identical or the
        // node is never restored.
        args.putSerializable("EXTRA_CONTROLLABLE_NODE_TYPE_PARAM", node);
        args.putInt("requestId", 12321);
        final ControllableNodeTypeFragment fragment = new ControllableNodeTypeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getTitle()
    {
        // Until onCreate has restored the node from the arguments, the superclass title is used.
        return mControllableNode != null ? mControllableNode.getLabel() : super.getTitle();
    }

    @Override
    public boolean onBackPressed()
    {
        // if the controllable node was already created, delete it again when leaving this page
        if (mControllableNode.getControllableNodeId() != null) {
            // The delete is subscribed with no callbacks, so the page is left at once without
            // waiting for the server. An id exists only after onPlugCreatedResult has run.
            getAPI().deleteControllableNode(getServiceLocationId(), mControllableNode.getControllableNodeId())
                    .subscribe();
        }
        return super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        if (getArguments() != null && getArguments().containsKey("EXTRA_CONTROLLABLE_NODE_TYPE_PARAM")) {
            mControllableNode = (ControllableNode) getArguments().getSerializable("EXTRA_CONTROLLABLE_NODE_TYPE_PARAM");
        }

        // The adapter is built in onCreate, before any view exists, and onCreateView attaches it
        // later. Taps come back through onTypeSelected, and the service location's country code is
        // handed to the adapter.
        mControllableNodeTypesAdapter = new ControllableNodeTypesAdapter(getActivity(),
                this::onTypeSelected,
                getServiceLocation().getCountryCode(getMainActivity()));

    }

    @Override
    public void onCreateView(View v, Bundle savedInstanceState)
    {
        super.onCreateView(v, savedInstanceState);
        mRecyclerView.setAdapter(mControllableNodeTypesAdapter);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new CustomSimpleDividerItemDecoration(getContext()));

        // load controllable node types for the monitor type
        ControllableNodeTypeEnum[] types = ControllableNodeTypeEnum.valuesForMonitorType(GlobalState.getServiceLocationMetaInfo().getMonitorType());
        // valuesForMonitorType may return null, and then no types are set on the adapter.
        if (types != null) {
            mControllableNodeTypesAdapter.setControllableNodeTypes(Arrays.asList(types));
        }
    }

    private void onTypeSelected(ControllableNodeTypeEnum type)
    {
        switch (type) {
            case LEAF:
                load(LeafInstallationStartFragment.newInstance(mControllableNode.getLabel()));
                break;
            case PLUG:
                // For a plug the node is created on the server first, and navigation waits for the
                // returned id in onPlugCreatedResult.
                getAPI().createControllableNode(getServiceLocationId(), mControllableNode)
                        .subscribe(this::onPlugCreatedResult);
                break;
            // Any other type is ignored, and the user stays on this page.
            default:
                break;
        }
    }

    private void onPlugCreatedResult(LongValue result)
    {
        // Setting the id marks the node as created, which makes onBackPressed delete it if the
        // user later backs out of this page. The plug removal page also receives the node with
        // this id.
        mControllableNode.setControllableNodeId(result.getValue());
        load(PlugRemovalFragment.newInstance(mControllableNode));
    }
}
