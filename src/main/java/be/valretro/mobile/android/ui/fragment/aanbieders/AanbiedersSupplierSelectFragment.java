/*
 * Lists the suppliers for one contract type and hands the supplier the user taps back to the page
 * that opened it. Unlike the contract page, it reads the contract type in onCreateView, right
 * before the first load, and keeps the list in the order the API returns it. Pull-to-refresh
 * reloads the list. An empty answer shows the error panel with no-suppliers text.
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
import be.valretro.mobile.android.ui.fragment.PageFragment;
import be.valretro.mobile.android.ui.fragment.aanbieders.adapters.SupplierAdapter;
import be.valretro.mobile.android.util.LocaleUtil;

import butterknife.BindView;

public class AanbiedersSupplierSelectFragment extends PageFragment<Supplier> {

    /**
     * This field is package-private and set in onCreateView, not onCreate. refresh passes it to
     * the API, so it must be set before the first refresh.
     */
    AanbiedersContractType contractType;
    @BindView(R.id.fragment_aanbieders_suppliers_list)
    RecyclerView mList;
    @BindView(R.id.error_title)
    TextView errorTitle;
    @BindView(R.id.error_message)
    TextView errorMessage;
    @BindView(R.id.aanbieders_error)
    ViewGroup error;
    @BindView(R.id.swipeContainer)
    SwipeRefreshLayout swipeRefreshLayout;

    private SupplierAdapter mAdapter;

    public AanbiedersSupplierSelectFragment() {
        super("aanbieders/supplier", R.string.aanbieders_question_title, R.layout.fragment_aanbieders_suppliers);
    }

    /**
     * Only the contract type goes into the arguments, under the key read back in onCreateView.
     */
    public static AanbiedersSupplierSelectFragment newInstance(AanbiedersContractType contractType) {
        Bundle args = new Bundle();
        args.putSerializable("contractType", contractType);
        AanbiedersSupplierSelectFragment fragment = new AanbiedersSupplierSelectFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void onClickSupplier(Supplier supplier) {
        finishWithResult(supplier);
    }

    /**
     * As on the contract page, a failed request only stops the spinner. Both callbacks check
     * isUILoaded because the answer can come after the views are gone.
     */
    private void refresh() {
        getAPI().getSuppliers(LocaleUtil.getUrlLocaleLanguage(getContext()), contractType)
                .doOnError(throwable -> {
                    if (isUILoaded()) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                })
                .subscribe(result -> {
                    if (!isUILoaded()) {
                        return;
                    }
                    // The panel is shown or hidden before the adapter gets the list. The adapter
                    // receives the list either way, even when it is empty.
                    if (result.isEmpty()) {
                        error.setVisibility(View.VISIBLE);
                        errorTitle.setText(R.string.aanbieders_no_suppliers_title);
                        errorMessage.setText(R.string.aanbieders_no_suppliers_message);
                    } else {
                        error.setVisibility(View.GONE);
                    }
                    mAdapter.setSuppliers(result);
                    swipeRefreshLayout.setRefreshing(false);
                });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter is made here so it already exists when onCreateView attaches it to the list.
        mAdapter = new SupplierAdapter(getActivity(), this::onClickSupplier);
    }

    @Override
    public void onCreateView(View view, Bundle savedInstanceState) {
        super.onCreateView(view, savedInstanceState);

        swipeRefreshLayout.setOnRefreshListener(this::refresh);
        // The spinner is switched on for the first load, which does not come from a swipe.
        swipeRefreshLayout.setRefreshing(true);
        mList.setAdapter(mAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        mList.setLayoutManager(linearLayoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), linearLayoutManager.getOrientation());
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.separator));
        mList.addItemDecoration(dividerItemDecoration);

        // The contract type must be read before this refresh, which is the first one and sends it
        // to the API.
        contractType = (AanbiedersContractType) getArguments().getSerializable("contractType");
        refresh();
    }
}
