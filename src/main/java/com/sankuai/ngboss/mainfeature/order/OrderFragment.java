/*
 * Shows the order tab as one tappable entry built from the shared ng_tab_mrn_entry layout. A tap
 * on the entry, or a call to refresh from outside, hands ORDER_URL to RouterNavigator, which opens
 * the order list from this fragment. The view model is a plain BaseViewModel that holds no state
 * of its own.
 */
package com.sankuai.ngboss.mainfeature.order;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sankuai.ngboss.R;
import com.sankuai.ngboss.baselibrary.ui.fragment.BaseFragment;
import com.sankuai.ngboss.baselibrary.ui.viewmodel.BaseViewModel;
import com.sankuai.ngboss.mainfeature.router.RouterNavigator;

/**
 * 订单 tab：订单列表是 MRN 页面，点击后在 MRN 容器中打开；refresh 由 OrderFragmentLauncher 在切到本 tab 后调用。
 */
public class OrderFragment extends BaseFragment<BaseViewModel> {

    /**
     * Both the entry tap and refresh navigate to this one route, so the two paths open the same
     * page.
     */
    static final String ORDER_URL =
            "erpbosspro-lightboat://erp.vendor.example/mrn?mrn_biz=rms&mrn_entry=boss-order&mrn_component=boss-order";

    private TextView entryView;

    public static OrderFragment newInstance() {
        return new OrderFragment();
    }

    @Override
    protected BaseViewModel obtainViewModel() {
        return new BaseViewModel();
    }

    @Override
    protected View onInitContentView(LayoutInflater inflater, ViewGroup container) {
        setTitle(getString(R.string.ng_order_tab_title));
        View view = inflater.inflate(R.layout.ng_tab_mrn_entry, container, false);
        entryView = view.findViewById(R.id.ng_tab_mrn_entry);
        entryView.setText(R.string.ng_order_tab_open);
        // The tap goes through refresh, so a tap and an outside refresh share one navigation path.
        entryView.setOnClickListener(v -> refresh());
        return view;
    }

    /**
     * Opens the order list again, so it shows the orders as they are now.
     */
    public void refresh() {
        // Each call asks RouterNavigator to open the route again; this fragment keeps no record of
        // whether the page is already open.
        RouterNavigator.navigate(this, ORDER_URL);
    }
}
