/*
 * Routes an app link to a screen. The path picks the target: /webview opens a web page, /mrn opens
 * the MRN container activity, /mmp opens the MMP router activity, and any other path is looked up
 * in RouteTable and opened as a fragment or activity. When the dish-library switch is on,
 * /dishLibrary is rewritten to a fixed MRN link first. The startMrn* methods open the MRN
 * container directly, some of them for a result, and getResultData reads the "resultData" string
 * that comes back.
 */
package com.sankuai.ngboss.mainfeature.router;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.meituan.mmp.lib.RouterCenterActivity;
import com.sankuai.ngboss.baselibrary.log.ELog;
import com.sankuai.ngboss.baselibrary.runtime.RuntimeEnv;
import com.sankuai.ngboss.baselibrary.ui.fragment.BaseFragment;
import com.sankuai.ngboss.baselibrary.ui.fragment.PageHost;
import com.sankuai.ngboss.baselibrary.utils.MrnControlStore;
import com.sankuai.ngboss.baselibrary.utils.StringUtils;
import com.sankuai.ngboss.mainfeature.knb.WebNavigator;
import com.sankuai.ngboss.mainfeature.mrn.MrnBundleContainerActivity;

import java.util.Objects;
import java.util.Set;

/**
 * 路由封装
 */
public class RouterNavigator {

    private static final String TAG = "BossRouter";

    /**
     * Empty or null input gives null without calling the parser.
     */
    public static Uri parseUri(String uri) {
        if (TextUtils.isEmpty(uri)) {
            return null;
        }
        return RouteHelper.parseUrl(uri);
    }

    public static void navigate(final PageHost fragmentTagHost, Uri request) {
        if (fragmentTagHost == null || request == null) {
            return;
        }
        // When the switch is on, the /dishLibrary request is replaced by the fixed MRN link, which
        // then routes through the /mrn branch below.
        if (StringUtils.contentEquals("/dishLibrary", request == null ? null : request.getPath()) && MrnControlStore.Companion.isDishLibraryEnabled()) {
            request = RouteHelper.parseUrl("erpbosspro-lightboat://www.vendor.example/mrn?mrn_biz=rms&mrn_entry=boss-dish-library&mrn_component=boss-dish-library");
        }
        // Only the reparsed dish-library link can be null here, because a null request already
        // returned above.
        if (request == null) {
            ELog.e(TAG, "Router Request 解析失败 " + request);
            return;
        } else {
            ELog.e(TAG, "RouterRequest解析成功 " + request);
        }
        if (StringUtils.contentEquals("/webview", request.getPath())) {
            startWebUrl(fragmentTagHost.getHostActivity(), request);
        } else if (StringUtils.contentEquals("/mrn", request.getPath())) {
            startMrn(fragmentTagHost.getHostActivity(), request);
        } else if (StringUtils.contentEquals("/mmp", request.getPath())) {
            startMmp(fragmentTagHost.getHostActivity(), request);
        } else {
            navigateByPath(fragmentTagHost, request);
        }
    }

    /**
     * Parses the text and uses the same dispatch as the Uri overload.
     */
    public static void navigate(final PageHost fragmentTagHost, String uri) {
        if (fragmentTagHost == null || TextUtils.isEmpty(uri)) {
            return;
        }
        Uri request = RouteHelper.parseUrl(uri);
        navigate(fragmentTagHost, request);
    }

    /**
     * Same dispatch as navigate(PageHost, Uri), except that unmatched paths go to the container's
     * launchForResult. That call gets the original uri string, so the callback can receive a
     * result.
     */
    public static void navigate(final MrnBundleContainerActivity mrnBundleContainerActivity, String uri, MrnBundleContainerActivity.ResultCallback resultCallback) {
        if (mrnBundleContainerActivity == null || TextUtils.isEmpty(uri)) {
            return;
        }
        Uri request = RouteHelper.parseUrl(uri);

        if (StringUtils.contentEquals("/dishLibrary", request == null ? null : request.getPath()) && MrnControlStore.Companion.isDishLibraryEnabled()) {
            request = RouteHelper.parseUrl("erpbosspro-lightboat://www.vendor.example/mrn?mrn_biz=rms&mrn_entry=boss-dish-library&mrn_component=boss-dish-library");
        }
        if (request == null) {
            ELog.e(TAG, "Router Request 解析失败 " + uri);
            return;
        } else {
            ELog.e(TAG, "RouterRequest解析成功 " + request);
        }
        if (StringUtils.contentEquals("/webview", request.getPath())) {
            startWebUrl(mrnBundleContainerActivity, request);
        } else if (StringUtils.contentEquals("/mrn", request.getPath())) {
            startMrn(mrnBundleContainerActivity, request);
        } else if (StringUtils.contentEquals("/mmp", request.getPath())) {
            startMmp(mrnBundleContainerActivity, request);
        } else {
            mrnBundleContainerActivity.launchForResult(uri, resultCallback);
        }
    }

    /**
     * Passes the whole uri to the MMP router activity as intent data.
     */
    public static void startMmp(Activity activity, Uri uri) {
        if (activity == null || uri == null) {
            ELog.e(TAG, "startMMP uri is null");
            return;
        }

        Intent intent = new Intent(activity, RouterCenterActivity.class);
        intent.setData(uri);
        activity.startActivity(intent);
    }

    private static void startWebUrl(Activity activity, Uri appRouterUri) {
        if (activity == null || appRouterUri == null) {
            ELog.e(TAG, "startWebUrl uri is null");
            return;
        }
        String url = appRouterUri.getQueryParameter("url");
        if (StringUtils.isEmpty(url)) {
            return;
        }
        url = appendQueryParams(url, appRouterUri);
        url = appendFragment(url, appRouterUri);

        if (RuntimeEnv.ins().isRelease()) {
            WebNavigator.launchWebActivity(activity, url);
        } else {
            Uri innerWebUrl = Uri.parse(url);
            String host = innerWebUrl.getHost();
            String path = innerWebUrl.getPath();
            if (TextUtils.isEmpty(host)) {
                return;
            }
            if (TextUtils.isEmpty(path)) {
                WebNavigator.launchWebActivity(activity, url);
                return;
            }
            // The host is searched for after the "//", and the path after the host, so that equal
            // text earlier in the url cannot be matched by mistake.
            int hostIndex = url.indexOf(host, url.indexOf("//") + 2);
            int pathIndex = url.indexOf(path, hostIndex < 0 ? 0 : hostIndex + host.length());
            if (pathIndex < 0) {
                return;
            }
            path = url.substring(pathIndex);

            if (host.contains("common-biz")) {
                WebNavigator.openPage(activity, path);
            } else if (host.contains("rms.sjst.test.corp.example") || host.contains("rms.sjst.test.vendor.example")) {
                WebNavigator.openRmsPage(activity, path);
            } else if (host.contains("vip.sjst.test.corp.example")) {
                WebNavigator.openVipPage(activity, path);
            } else {
                WebNavigator.launchWebActivity(activity, url);
            }
        }
    }

    /**
     * Copies the router link's own query parameters onto the web url only when replace_query
     * parses as true. The values are appended, so a name the url already has ends up there twice.
     */
    private static String appendQueryParams(String url, Uri appRouterUri) {
        boolean replaceQuery = Boolean.parseBoolean(appRouterUri.getQueryParameter("replace_query"));
        Uri.Builder webUriBuilder = Uri.parse(url).buildUpon();
        if (replaceQuery) {
            Set<String> queryParameterNames = appRouterUri.getQueryParameterNames();
            for (String name : queryParameterNames) {
                // url 和 replace_query 参数忽略，不继续追加
                if (TextUtils.equals("url", name) || TextUtils.equals("replace_query", name)) {
                    continue;
                }
                webUriBuilder.appendQueryParameter(name, appRouterUri.getQueryParameter(name));
            }
        }
        return webUriBuilder.build().toString();
    }

    /**
     * The router link's fragment is only added when the web url has no "#" yet, so an existing
     * fragment is kept.
     */
    private static String appendFragment(String url, Uri appRouterUri) {
        String fragment = appRouterUri.getFragment();
        if (fragment != null && !url.contains("#")) {
            url += "#" + fragment;
        }
        return url;
    }

    private static void startMrn(Activity activity, Uri uri) {
        if (activity == null || uri == null) {
            ELog.e(TAG, "startMrn uri is null");
            return;
        }
        Intent intent = new Intent(activity, MrnBundleContainerActivity.class);
        // FLAG_ACTIVITY_FORWARD_RESULT passes any result meant for the calling activity on to the
        // new one.
        intent.setFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        intent.setData(uri);
        activity.startActivity(intent);
    }

    /**
     * Reuses the caller's intent, so its extras and flags travel with it; only the target class
     * and the data are replaced.
     */
    public static void startMrnWithIntent(Activity activity, String uri, Intent intent) {
        if (activity == null || TextUtils.isEmpty(uri)) {
            ELog.e(TAG, "startMrn uri is null");
            return;
        }
        Uri appRouterUri = RouteHelper.parseUrl(uri);
        if (appRouterUri == null) {
            ELog.e(TAG, "Router Request 解析失败 " + uri);
            return;
        }
        intent.setClass(activity, MrnBundleContainerActivity.class);
        intent.setData(appRouterUri);
        activity.startActivity(intent);
    }

    /**
     * Uses a new intent with no extras, and the result arrives in the activity's onActivityResult
     * under requestCode.
     */
    public static void startMrnForResult(Activity activity, String uri, int requestCode) {
        if (activity == null || TextUtils.isEmpty(uri)) {
            return;
        }
        Uri innerRouterUri = RouteHelper.parseUrl(uri);
        if (innerRouterUri == null) {
            ELog.e(TAG, "Router Request 解析失败 " + uri);
            return;
        } else {
            ELog.e(TAG, "RouterRequest解析成功 " + innerRouterUri);
        }
        Intent intent = new Intent(activity, MrnBundleContainerActivity.class);
        intent.setData(innerRouterUri);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Delegates with an empty intent, so the result is delivered to the fragment.
     */
    public static void startMrnForResult(Fragment fragment, String uri, int requestCode) {
        startMrnForResult(fragment, uri, new Intent(), requestCode);
    }

    /**
     * Returns null for a null intent or when the "resultData" extra is absent.
     */
    public static String getResultData(Intent data) {
        if (data != null) {
            return data.getStringExtra("resultData");
        }
        return null;
    }

    /**
     * An exact path match in RouteTable (after trimming) wins. Otherwise the mrn_native_realpath
     * parameter, prefixed with "/", is tried. Unknown routes open DefaultRoutePage with an empty
     * bundle. Every query parameter is passed to the page as a String extra.
     */
    private static void navigateByPath(PageHost host, Uri uri) {
        if (host == null || uri == null) {
            return;
        }
        String path = uri.getPath();
        if (StringUtils.isEmpty(path)) {
            return;
        }
        Class pageClass;
        if (RouteTable.routes.get(path.trim()) == null) {
            String nativePath = uri.getQueryParameter("mrn_native_realpath");
            pageClass = RouteTable.routes.get("/" + nativePath);
        } else {
            pageClass = RouteTable.routes.get(path.trim());
        }
        if (pageClass == null) {
            openPage(host, DefaultRoutePage.class, new Bundle());
            ELog.e(TAG, "请在Router中配置对应的Path " + path);
            return;
        }
        Bundle bundle = new Bundle();
        Set<String> paramKeys = uri.getQueryParameterNames();
        for (String paramKey : paramKeys) {
            String paramValue = uri.getQueryParameter(paramKey);
            bundle.putString(paramKey, paramValue);
        }

        openPage(host, pageClass, bundle);
    }

    /**
     * Fragments start inside the host under their class name as tag, and activities start with the
     * bundle as extras. A class that is neither is silently ignored.
     */
    private static void openPage(PageHost host, Class clazz, Bundle bundle) {
        if (BaseFragment.class.isAssignableFrom(clazz)) {
            host.startPage(clazz, bundle, clazz.getName());
        } else if (Activity.class.isAssignableFrom(clazz)) {
            Intent intent = new Intent(host.getHostActivity(), clazz);
            intent.putExtras(bundle);
            intent.setFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
            host.getHostActivity().startActivity(intent);
        }
    }

    /**
     * Like the plain activity overload, but sends the caller's intent, which is given a new target
     * class and data.
     */
    public static void startMrnForResult(Activity activity, String uri, Intent fixedInnerRouterUri, int requestCode) {
        if (activity == null || TextUtils.isEmpty(uri)) {
            return;
        }
        Uri innerRouterUri = RouteHelper.parseUrl(uri);
        if (innerRouterUri == null) {
            ELog.e(TAG, "Router Request 解析失败 " + uri);
            return;
        } else {
            ELog.e(TAG, "RouterRequest解析成功 " + innerRouterUri);
        }
        fixedInnerRouterUri.setClass(activity, MrnBundleContainerActivity.class);
        fixedInnerRouterUri.setData(innerRouterUri);
        activity.startActivityForResult(fixedInnerRouterUri, requestCode);
    }

    /**
     * requireNonNull throws if the fragment is not attached to an activity, and the result goes
     * back to the fragment.
     */
    public static void startMrnForResult(Fragment fragment, String uri, Intent intent, int requestCode) {
        if (fragment == null || TextUtils.isEmpty(uri)) {
            return;
        }
        Uri innerRouterUri = RouteHelper.parseUrl(uri);
        if (innerRouterUri == null) {
            ELog.e(TAG, "Router Request 解析失败 " + uri);
            return;
        } else {
            ELog.e(TAG, "RouterRequest解析成功 " + innerRouterUri);
        }
        intent.setClass(Objects.requireNonNull(fragment.getActivity()), MrnBundleContainerActivity.class);
        intent.setData(innerRouterUri);
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * Returns false and does nothing when the switch is off or host is null. Otherwise it opens
     * the dish library and closes the current activity, or just the page when there is no host
     * activity. A result of -1 skips the "result" extra, while any other value is sent back with
     * RESULT_OK.
     */
    public static Boolean returnToDishLibrary(PageHost host, int result) {
        if (host == null || !MrnControlStore.Companion.isDishLibraryEnabled()) {
            return false;
        } else {
            navigate(host, "erpbosspro-lightboat://www.vendor.example/mrn?mrn_biz=rms&mrn_entry=boss-dish-library&mrn_component=boss-dish-library");
            final Activity activity = host.getHostActivity();
            if (activity != null) {
                if (result != -1) {
                    activity.setResult(Activity.RESULT_OK, new Intent().putExtra("result", result));
                }
                activity.finish();
            } else {
                host.finishPage();
            }
            return true;
        }
    }
}
