/*
 * Shows the contracts on offer for one contract type, postcode, current supplier and solar
 * capacity, and hands the contract the user taps back to the page that opened it. newInstance
 * packs those four values into the arguments Bundle, and onCreate copies them into fields.
 * onCreateView wires pull-to-refresh, starts the first load and sets up the list. Each refresh
 * asks the API for contracts, sorts them by yearly cost and fills the adapter; an empty answer
 * shows the error panel. Tapping a row ends the page with that Supplier as its result.
 */
package be.valretro.mobile.android.ui.fragment.aanbieders;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import be.valretro.mobile.android.R;
import be.valretro.mobile.android.model.AanbiedersContractType;
import be.valretro.mobile.android.model.Supplier;
import be.valretro.mobile.android.system.questions.Aanbieders;
import be.valretro.mobile.android.ui.fragment.PageFragment;
import be.valretro.mobile.android.ui.fragment.aanbieders.adapters.ContractsAdapter;
import be.valretro.mobile.android.util.LocaleUtil;

import butterknife.BindView;

import java.util.Collections;
import java.util.List;

public class AanbiedersContractSelectFragment extends PageFragment<Supplier> {

    @BindView(R.id.fragment_aanbieders_contracts_list)
    RecyclerView mList;
    @BindView(R.id.aanbieders_error)
    ViewGroup error;
    @BindView(R.id.error_title)
    TextView errorTitle;
    @BindView(R.id.error_message)
    TextView errorMessage;
    @BindView(R.id.swipeContainer)
    SwipeRefreshLayout swipeRefreshLayout;

    private ContractsAdapter mAdapter;
    /**
     * These four fields are read from the arguments in onCreate. refresh uses all of them, so it
     * must not run before onCreate.
     */
    private AanbiedersContractType contractType;
    private Supplier supplier;
    private String postcode;
    private double solarCapacity;

    public AanbiedersContractSelectFragment() {
        super("aanbieders/contract", R.string.aanbieders_contracts_selection_title, R.layout.fragment_aanbieders_contracts);
    }

    /**
     * Only these four values of the state go with the fragment. Each key must match the one read
     * back in onCreate.
     */
    public static AanbiedersContractSelectFragment newInstance(Aanbieders state) {
        Bundle args = new Bundle();
        args.putSerializable("contractType", state.contractType);
        args.putString("postcode", state.zipCode);
        args.putParcelable("supplier", state.supplier);
        args.putDouble("solarCapacity", state.solarCapacity);
        AanbiedersContractSelectFragment fragment = new AanbiedersContractSelectFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The page closes and passes the tapped contract, a Supplier, to whoever loaded it for a
     * result.
     */
    private void onClickContract(Supplier contract) {
        finishWithResult(contract);
    }

    /**
     * A failed request only stops the spinner: the list and the error panel keep what they showed
     * before. Both callbacks check isUILoaded, because the answer can arrive after the views are
     * gone.
     */
    private void refresh() {
        getAPI().getContracts(getServiceLocationId(), LocaleUtil.getUrlLocaleLanguage(getContext()), contractType.code, postcode,
                supplier.getSupplierId(), solarCapacity)
                .doOnError(throwable -> {
                    if (isUILoaded()) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                })
                .subscribe(result -> {
                    if (!isUILoaded()) {
                        return;
                    }
                    // A null result counts as no contracts. The list is sorted in place, cheapest
                    // yearly cost first, so 950.0 comes before 1200.0.
                    List<Supplier> contracts = result == null ? Collections.emptyList() : result.getResults();
                    Collections.sort(contracts, (o1, o2) -> Double.compare(o1.getYearCost(), o2.getYearCost()));
                    mAdapter.setContracts(contracts);
                    swipeRefreshLayout.setRefreshing(false);

                    // The no-contracts text is set only when the list is empty. A non-empty
                    // refresh hides a panel left over from an earlier empty one.
                    if (contracts.isEmpty()) {
                        errorTitle.setText(R.string.aanbieders_no_contracts_title);
                        errorMessage.setText(R.string.aanbieders_no_contracts_message);
                        error.setVisibility(View.VISIBLE);
                    } else {
                        error.setVisibility(View.GONE);
                    }
                });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mAdapter = new ContractsAdapter(getActivity(), this::onClickContract);
        // getArguments is only filled when the fragment comes from newInstance. Without arguments
        // these reads throw a NullPointerException.
        contractType = (AanbiedersContractType) getArguments().getSerializable("contractType");
        postcode = getArguments().getString("postcode");
        supplier = getArguments().getParcelable("supplier");
        solarCapacity = getArguments().getDouble("solarCapacity");
    }

    @Override
    public void onCreateView(View view, Bundle savedInstanceState) {
        super.onCreateView(view, savedInstanceState);

        // A swipe reloads the list. The spinner is switched on by hand here because the first load
        // does not come from a swipe.
        swipeRefreshLayout.setOnRefreshListener(this::refresh);
        swipeRefreshLayout.setRefreshing(true);
        refresh();
        mList.setAdapter(mAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        mList.setLayoutManager(linearLayoutManager);
        // Rows are divided with the separator drawable, oriented to match the layout manager.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), linearLayoutManager.getOrientation());
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.separator));
        mList.addItemDecoration(dividerItemDecoration);
    }

}
