/*
 * Shows the ordering tab as one tappable entry built from the shared ng_tab_mrn_entry layout. A
 * tap hands ORDERING_URL to RouterNavigator, which opens the ordering page from this fragment.
 * Unlike the order tab, it keeps no field for the entry view and has no public method that
 * navigates, so within this fragment only a tap opens the page.
 */
package com.sankuai.ngboss.mainfeature.ordering;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sankuai.ngboss.R;
import com.sankuai.ngboss.baselibrary.ui.fragment.BaseFragment;
import com.sankuai.ngboss.baselibrary.ui.viewmodel.BaseViewModel;
import com.sankuai.ngboss.mainfeature.router.RouterNavigator;

/**
 * 点餐 tab：点餐是 MRN 页面，点击后在 MRN 容器中打开。
 */
public class OrderingFragment extends BaseFragment<BaseViewModel> {

    static final String ORDERING_URL =
            "erpbosspro-lightboat://erp.vendor.example/mrn?mrn_biz=rms&mrn_entry=boss-ordering&mrn_component=boss-ordering";

    public static OrderingFragment newInstance() {
        return new OrderingFragment();
    }

    @Override
    protected BaseViewModel obtainViewModel() {
        return new BaseViewModel();
    }

    @Override
    protected View onInitContentView(LayoutInflater inflater, ViewGroup container) {
        setTitle(getString(R.string.ng_ordering_tab_title));
        View view = inflater.inflate(R.layout.ng_tab_mrn_entry, container, false);
        TextView entryView = view.findViewById(R.id.ng_tab_mrn_entry);
        entryView.setText(R.string.ng_ordering_tab_open);
        entryView.setOnClickListener(v -> RouterNavigator.navigate(this, ORDERING_URL));
        return view;
    }
}
