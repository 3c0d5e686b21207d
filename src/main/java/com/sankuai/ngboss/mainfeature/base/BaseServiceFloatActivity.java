package com.sankuai.ngboss.mainfeature.base;

import com.sankuai.ngboss.baselibrary.ui.activity.BaseActivity;

/**
 * An activity that carries the floating customer-service entry. Whether the entry shows is one
 * setting for all such activities.
 */
public class BaseServiceFloatActivity extends BaseActivity {
    private static boolean floatVisible = true;

    /** The entry's switch, as the image previews reach it. */
    public static final FloatController floatController = new FloatController();

    public static class FloatController {
        public void setEnabled(boolean enabled) {
            setFloatVisible(enabled);
        }
    }

    public static boolean isFloatVisible() {
        return floatVisible;
    }

    public static void setFloatVisible(boolean visible) {
        floatVisible = visible;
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
    }
}
