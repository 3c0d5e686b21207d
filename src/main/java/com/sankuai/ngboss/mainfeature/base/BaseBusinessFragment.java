package com.sankuai.ngboss.mainfeature.base;

import com.sankuai.ngboss.baselibrary.ui.viewmodel.BaseViewModel;

/**
 * A business page of the main features: a page with states (baselibrary's BaseBusinessFragment)
 * that names the smart-support page type of its floating service entry.
 */
public abstract class BaseBusinessFragment<T extends BaseViewModel> extends com.sankuai.ngboss.baselibrary.ui.fragment.BaseBusinessFragment<T> {

    /**
     * The smart-support page type (ServiceFloatHelper.PageType code) of this page, or null for none.
     */
    protected Integer getSmartSupportType() {
        return null;
    }
}
