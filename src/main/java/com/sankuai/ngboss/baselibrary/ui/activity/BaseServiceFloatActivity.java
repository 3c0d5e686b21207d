package com.sankuai.ngboss.baselibrary.ui.activity;

import android.os.Bundle;

import com.sankuai.ngboss.mainfeature.base.smartsupport.ServiceFloatHelper;

import java.lang.ref.WeakReference;

/**
 * An activity that carries the floating customer-service entry. Whether the entry shows is one
 * setting for all such activities; the resumed one applies it at once.
 */
public class BaseServiceFloatActivity extends BaseActivity {
    private static boolean floatVisible = true;
    private static WeakReference<BaseServiceFloatActivity> resumed = new WeakReference<>(null);

    private ServiceFloatHelper serviceFloat;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        serviceFloat = new ServiceFloatHelper(this, ServiceFloatHelper.FloatConfig.Companion
                .forPageType(ServiceFloatHelper.PageType.DEFAULT.getCode()));
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumed = new WeakReference<>(this);
        serviceFloat.setVisible(floatVisible, false);
    }

    public static void setFloatVisible(boolean visible) {
        floatVisible = visible;
        BaseServiceFloatActivity activity = resumed.get();
        if (activity != null) {
            activity.serviceFloat.setVisible(visible, true);
        }
    }

    public static void setFloatIconVisible(boolean visible) {
        setFloatVisible(visible);
    }

    public static void setServiceFloatEnabled(boolean enabled) {
        setFloatVisible(enabled);
    }

    public static void setShowFloat(boolean show) {
        setFloatVisible(show);
    }

    /**
     * Re-reads what the entry shows (permissions or the assistant's state changed).
     */
    public static void updateFloatState() {
        BaseServiceFloatActivity activity = resumed.get();
        if (activity != null && floatVisible) {
            activity.serviceFloat.updateVisibility(true);
        }
    }
}
