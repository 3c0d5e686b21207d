package com.sankuai.ngboss.mainfeature.base;

import android.support.v4.app.FragmentActivity;

import com.sankuai.ngboss.baselibrary.ui.viewmodel.BaseViewModel;
import com.sankuai.ngboss.mainfeature.base.smartsupport.ServiceFloatHelper;

/**
 * A business page of the app that carries the floating customer-service / AI assistant entry
 * while it is in front. The page gives its smart-support code under one of the hook names below
 * (each falls back to the next); a null code shows no entry.
 */
public abstract class BaseBusinessFragment<T extends BaseViewModel>
        extends com.sankuai.ngboss.baselibrary.ui.fragment.BaseBusinessFragment<T> {

    private ServiceFloatHelper serviceFloatHelper;

    protected Integer getSmartSupportType() {
        return getSmartSupportPageType();
    }

    protected Integer getSmartSupportPageType() {
        return getSmartSupportMode();
    }

    protected Integer getSmartSupportMode() {
        return getSmartSupportScene();
    }

    protected Integer getSmartSupportScene() {
        return getPageType();
    }

    protected Integer getPageType() {
        return getBizType();
    }

    protected Integer getBizType() {
        return getSupportType();
    }

    protected Integer getSupportType() {
        return null;
    }

    @Override
    public void onResume() {
        super.onResume();
        Integer type = getSmartSupportType();
        FragmentActivity activity = getActivity();
        if (type == null || activity == null || !BaseServiceFloatActivity.isFloatVisible()) {
            return;
        }
        if (serviceFloatHelper == null) {
            serviceFloatHelper = new ServiceFloatHelper(activity, ServiceFloatHelper.FloatConfig.forPageType(type));
            serviceFloatHelper.attach();
        }
        serviceFloatHelper.setVisible(true, false);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (serviceFloatHelper != null) {
            serviceFloatHelper.setVisible(false, false);
        }
    }
}
