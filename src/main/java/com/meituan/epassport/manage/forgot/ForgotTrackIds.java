package com.meituan.epassport.manage.forgot;

import java.util.HashMap;
import java.util.Map;

/**
 * The by-mobile page's names for the forgot-password tracking keys (see ForgotPasswordTrackKeys),
 * with the page's details.
 */
public final class ForgotTrackIds {

    private ForgotTrackIds() {
    }

    public static String getCid(int launchType, int step) {
        return ForgotPasswordTrackKeys.pageCid(launchType, step);
    }

    public static Map<String, Object> getPageInfo(int launchType, int step) {
        Map<String, Object> info = new HashMap<>();
        info.put("launch_type", launchType);
        info.put("step", step);
        return info;
    }
}
