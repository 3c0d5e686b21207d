/*
 * Checks a route url against one fixed scheme and two accepted hosts, then looks up its path in
 * RouteTable.routes to decide whether the target class extends Activity. A bad scheme or host is
 * logged, and any rejected url counts as a non-activity route.
 */
package com.sankuai.ngboss.mainfeature.router;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;

import com.sankuai.ngboss.baselibrary.log.ELog;
import com.sankuai.ngboss.baselibrary.utils.StringUtils;

public class RouteHelper {

    // Returns the parsed uri, or null if the url is empty or its scheme/host is not accepted
    public static Uri parseUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }

        Uri uri = Uri.parse(url);
        if (!StringUtils.contentEquals("erpbosspro-lightboat", uri.getScheme())) {
            ELog.e("RouterRequest", "Url Scheme 错误 " + url);
            return null;
        }
        if (!StringUtils.contentEquals("erp.vendor.example", uri.getHost())
                && !StringUtils.contentEquals("www.vendor.example", uri.getHost())) {
            ELog.e("RouterRequest", "Url Host 错误 " + url);
            return null;
        }

        return uri;
    }

    public static boolean isActivityRoute(String url) {
        Uri uri = parseUrl(url);
        if (uri == null) {
            return false;
        }

        // The query is not part of getPath, so a url with path /dishHome and any query still finds
        // DishMainFragment; a trailing slash or a different letter case misses and returns false.
        Class routeClass = RouteTable.routes.get(uri.getPath());
        if (routeClass == null) {
            return false;
        }

        return Activity.class.isAssignableFrom(routeClass);
    }
}
