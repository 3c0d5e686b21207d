/*
 * Hosts a WebFragment that shows an H5 page and bridges it to native features. onCreate builds the
 * fragment's arguments from the launch intent, which is extras plus an optional url= query in the
 * intent data. That step also sets targetUrl and pageUrl, which the login check, the route match
 * in onResume and the report in onDestroy use. While the activity is started, broadcast receivers
 * turn H5 requests into native actions such as scanning, payment, orientation and store filtering.
 * Requests that need a result store the H5 callback name in pendingAction and are answered from
 * onActivityResult through KnbBroadcastUtils.
 */
package com.sankuai.ngboss.mainfeature.knb;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.Window;

import com.meituan.android.privacy.aop.PermissionGuard;
import com.sankuai.ng.common.log.LogHelper;
import com.sankuai.ng.commonutils.CollectionUtils;
import com.sankuai.ng.commonutils.GsonUtils;
import com.sankuai.ngboss.baselibrary.R;
import com.sankuai.ngboss.baselibrary.brand.BrandManager;
import com.sankuai.ngboss.baselibrary.log.ELog;
import com.sankuai.ngboss.baselibrary.qrcode.CaptureActivity;
import com.sankuai.ngboss.baselibrary.qrcode.QRCodeBean;
import com.sankuai.ngboss.baselibrary.runtime.RuntimeEnv;
import com.sankuai.ngboss.baselibrary.runtime.merchant.MerchantTO;
import com.sankuai.ngboss.baselibrary.utils.JsonUtils;
import com.sankuai.ngboss.baselibrary.utils.SpHelper;
import com.sankuai.ngboss.baselibrary.utils.WebContainerAction;
import com.sankuai.ngboss.baselibrary.utils.WebContainerReporter;
import com.sankuai.ngboss.knb.JsHandler.BroadcastMessage;
import com.sankuai.ngboss.knb.JsHandler.JsResult;
import com.sankuai.ngboss.knb.JsHandler.KnbBroadcastUtils;
import com.sankuai.ngboss.knb.KnbUrlChecker;
import com.sankuai.ngboss.knb.MeituanShopLoginBroadcast;
import com.sankuai.ngboss.knb.SSOLoginBroadcast;
import com.sankuai.ngboss.knb.WebFragment;
import com.sankuai.ngboss.knb.bean.ActionData;
import com.sankuai.ngboss.knb.bean.CompanyPayData;
import com.sankuai.ngboss.knb.bean.OpenPoiFilterResultData;
import com.sankuai.ngboss.mainfeature.base.BaseServiceFloatActivity;
import com.sankuai.ngboss.mainfeature.base.smartsupport.SmartSupportConfig;
import com.sankuai.ngboss.mainfeature.base.smartsupport.SmartSupportConfigHolder;
import com.sankuai.ngboss.mainfeature.base.smartsupport.WebMatchType;
import com.tencent.msepay.sdk.openapi.MSEPayAPIFactory;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

/**
 * 业务 Native 侧 WebView 容器
 */
public class BizNativeWebActivity extends BaseServiceFloatActivity {

    /**
     * log tag
     */
    private final String tag = "BizNativeWebActivity";

    /**
     * 请求扫描码给WebView返回结果
     */
    private int scanRequestCode = 18;
    /**
     * 筛选门店 requestCode
     */
    private int poiFilterRequestCode = 19;

    /**
     * Pay Sdk Result
     */
    enum PayStatus {
        /**
         * 未知
         */
        UNKNOWN(0, "UNKNOWN"),
        /**
         * 成功
         */
        SUCCEEDED(1, "SUCCEEDED"),
        /**
         * 失败
         */
        FAILED(2, "FAILED");

        // 码值
        private int code;
        // 名字
        private String statusName;

        PayStatus(int code, String statusName) {
            this.code = code;
            this.statusName = statusName;
        }

        public int getCode() {
            return code;
        }

        /**
         * 根据名字获取状态
         *
         * @param statusName
         * @return int code
         */
        public static int parseStatus(String statusName) {
            // Comparison is exact and case-sensitive, with the constant on the left of equals, so
            // a null or unknown name falls through to UNKNOWN: "SUCCEEDED" gives 1, "FAILED" gives
            // 2, and "succeeded" or null gives 0.
            if (SUCCEEDED.statusName.equals(statusName)) {
                return SUCCEEDED.code;
            } else if (FAILED.statusName.equals(statusName)) {
                return FAILED.code;
            }
            return UNKNOWN.code;
        }
    }

    /**
     * 主要用来收集webview，在主动请求跳转扫一扫等页面的时候，返回给js 回调时候使用
     */
    private String pendingAction;
    /**
     * Created in onCreate; it receives forwarded activity results, back presses and permission
     * results.
     */
    private WebFragment webFragment;
    /**
     * Receivers are created lazily in registerReceivers. The two login receivers are dropped in
     * unregisterReceivers and rebuilt on the next start, while dishFinishReceiver is kept and
     * registered again.
     */
    private MeituanShopLoginBroadcast shopLoginReceiver;
    private SSOLoginBroadcast ssoLoginReceiver;
    private ExportDishFinishBroadcast dishFinishReceiver;
    /**
     * The "url" extra of the launch intent, set in buildArguments. It drives the login exemption
     * check, the WebRoute match in onResume and the container reports.
     */
    private String targetUrl;
    /**
     * Set by the WebViewDidAppear broadcasts. If it is still false in onDestroy for a watched URL,
     * the page is reported as left before it appeared.
     */
    private Boolean webViewAppeared = false;
    /**
     * The text after "url=" in the intent data, when present. It replaces the fragment's "url"
     * argument and is checked for login exemption alongside targetUrl.
     */
    private String pageUrl;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.ng_boss_activity_webview);
        // buildArguments must run before the login check below, because it is what fills targetUrl
        // and pageUrl.
        webFragment = (WebFragment) Fragment.instantiate(this, WebFragment.class.getName(), buildArguments());
        // The fragment is added even when the login check then finishes the activity.
        getSupportFragmentManager().beginTransaction().add(R.id.ng_knb_container, webFragment).commit();
        if (!RuntimeEnv.ins().isLoginSuccess()) {
            // 未登录时，两个链接都不在免登录范围内则关闭页面
            if (!KnbUrlChecker.isLoginExempt(this.pageUrl) && !KnbUrlChecker.isLoginExempt(this.targetUrl)) {
                ELog.error(tag, "\u83b7\u53d6\u767b\u5f55Token\u5931\u8d25");
                showToast("\u8bf7\u767b\u5f55\u540e\u91cd\u8bd5");
                finish();
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Receivers live only between onStart and onStop, so H5 broadcasts sent while the activity
        // is stopped, WebViewDidAppear included, are not seen here.
        registerReceivers();
    }

    @Override
    protected void onStop() {
        super.onStop();
        unregisterReceivers();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Reports an objective exit with value 1 only for URLs the reporter watches, and only when
        // no WebViewDidAppear broadcast arrived during the activity's life.
        if (WebContainerReporter.instance.containsReportKeyword(targetUrl) && !webViewAppeared) {
            WebContainerReporter.instance.reportBusinessSync(WebContainerAction.WebContainerObjectiveOutAction.getActionName(),
                    1, null, targetUrl);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // For a matching route the shared service float is turned off; nothing in this class turns
        // it back on.
        if (targetUrl != null && WebRoute.matchesRoute(targetUrl)) {
            BaseServiceFloatActivity.setServiceFloatEnabled(false);
        }
    }

    /**
     * 构建Fragment参数
     *
     * @return
     */
    protected Bundle buildArguments() {
        Bundle arguments = new Bundle();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // All launch extras pass through to the fragment unchanged.
            arguments.putAll(bundle);
            targetUrl = bundle.getString("url");
            if (targetUrl != null) {
                // The noquery4SaaS parameter is copied only when a "url" extra exists, since
                // addNoQueryParam parses targetUrl.
                addNoQueryParam("noquery4SaaS", arguments);
            }
        }
        // The intent data, if any, is an outer URI whose query holds the page URL. That page URL
        // overrides the "url" argument copied from the extras.
        Uri targetUri = getIntent().getData();
        if (targetUri != null) {
            try {
                String query = targetUri.getEncodedQuery();
                String[] urlSlices = targetUri.toString().split("#");
                if (urlSlices.length > 1) {
                    query += "#" + urlSlices[1];
                }
                if (!TextUtils.isEmpty(query) && query.length() > "url=".length()) {
                    String pageUrl = query.substring("url=".length());
                    arguments.putString("url", pageUrl);
                    this.pageUrl = pageUrl;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return arguments;
    }

    private void addNoQueryParam(String paramName, Bundle arguments) {
        // Reads the parameter from targetUrl, so this must run after targetUrl is set. The value
        // is stored under the key "noquery", and only when it is non-empty; with the single caller
        // passing "noquery4SaaS", the name check always holds.
        Uri uri = Uri.parse(targetUrl);
        String queryValue = uri.getQueryParameter(paramName);
        if (!TextUtils.isEmpty(queryValue) && paramName.equals("noquery4SaaS")) {
            arguments.putString("noquery", queryValue);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // PermissionGuard.onActivityResult is called first and PermissionGuard.clear last,
        // enclosing both the fragment's handling and the H5 replies below.
        PermissionGuard.onActivityResult();
        super.onActivityResult(requestCode, resultCode, data);
        // The fragment sees every result first; the two request codes below are handled in
        // addition, not instead.
        if (this.webFragment != null) {
            this.webFragment.onActivityResult(requestCode, resultCode, data);
        }
        // pendingAction is shared by the scan and store filter flows, so only the most recently
        // started one can be answered. A null pendingAction means nothing is sent back.
        if (requestCode == scanRequestCode && this.pendingAction != null) {
            // 扫码请求返回
            BroadcastMessage broadcastMessage = new BroadcastMessage();
            broadcastMessage.setAction(this.pendingAction);
            // 返回data到H5
            if (resultCode == RESULT_OK && data != null) {
                String resultStr = data.getStringExtra("result");
                broadcastMessage.setData(new JsResult(true, resultStr));
            } else {
                // Any result other than RESULT_OK with data still sends a reply carrying a failed
                // JsResult, so each scan with a pending action gets one answer.
                broadcastMessage.setData(new JsResult(false, "\u672a\u626b\u63cf\u5230\u7ed3\u679c"));
            }
            KnbBroadcastUtils.send(broadcastMessage);
            // Cleared after replying, so a later result with the same code sends nothing.
            this.pendingAction = null;
        } else if (requestCode == poiFilterRequestCode && this.pendingAction != null) {
            // 筛选页面返回
            if (resultCode == RESULT_OK && data != null) {
                // The filter page replies only on success, with the JSON {"needRefrsh":"1"}. A
                // cancel sends nothing but still clears pendingAction below.
                BroadcastMessage broadcastMessage = new BroadcastMessage();
                broadcastMessage.setAction(this.pendingAction);
                Map<String, String> returnData = new HashMap<>();
                returnData.put("needRefrsh", "1");
                broadcastMessage.setData(GsonUtils.toJson(returnData));
                KnbBroadcastUtils.send(broadcastMessage);
            }
            this.pendingAction = null;
        }
        PermissionGuard.clear();
    }

    @Override
    public void onBackPressed() {
        // Back handling is left entirely to the fragment. super is not called, so the activity's
        // default back behaviour does not run here, and any exception from the fragment is
        // dropped.
        try {
            if (this.webFragment != null) {
                webFragment.onBackPressed();
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 将权限请求结果转交给 WebFragment
        webFragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * 注册所有广播监听
     */
    private void registerReceivers() {

        // 获取从h5发送来的消息：扫描二维码 点菜 返回原生页
        IntentFilter itFinish = new android.content.IntentFilter();
        // Each action added to this filter has its own case in
        // ExportDishFinishBroadcast.onReceive.
        itFinish.addAction(ExportDishFinishBroadcast.ACTION_SCAN_QRCODE);
        itFinish.addAction(ExportDishFinishBroadcast.ACTION_CHOOSE_DISHES);
        itFinish.addAction(ExportDishFinishBroadcast.ACTION_OPEN_NATIVE);
        itFinish.addAction(ExportDishFinishBroadcast.ACTION_SCREEN_CHANGE);
        itFinish.addAction(ExportDishFinishBroadcast.ACTION_SCREEN_CHANGE_BOSS);
        itFinish.addAction(ExportDishFinishBroadcast.ACTION_H5_DIDAPPEAR);
        itFinish.addAction(ExportDishFinishBroadcast.ACTION_H5_DIDAPPEAR_BOSS);
        itFinish.addAction(ExportDishFinishBroadcast.ACTION_COMPANY);
        itFinish.addAction(ExportDishFinishBroadcast.ACTION_COMPARED);
        itFinish.addAction(ExportDishFinishBroadcast.ACTION_OPEN_POI_FILTER_RESULT);
        // Created once and reused across start and stop cycles; unlike the login receivers, it is
        // not set to null when unregistered.
        if (this.dishFinishReceiver == null) {
            this.dishFinishReceiver = new ExportDishFinishBroadcast();
        }
        registerNotExported(dishFinishReceiver, itFinish);


        // 获取从h5发送来的消息：登录和登出门店
        IntentFilter loginFilter = new android.content.IntentFilter();
        // Store login and logout actions go to shopLoginReceiver.
        loginFilter.addAction("erpboss:loginStore");
        loginFilter.addAction("erpboss:logoutStore");
        if (this.shopLoginReceiver == null) {
            this.shopLoginReceiver = new MeituanShopLoginBroadcast();
        }
        registerNotExported(this.shopLoginReceiver, loginFilter);

        // 获取从H5发送来的消息 sso token登录
        IntentFilter ssoLoginFilter = new IntentFilter("SSOTokenLoginSuccess");
        if (this.ssoLoginReceiver == null) {
            ssoLoginReceiver = new SSOLoginBroadcast();
        }
        registerNotExported(ssoLoginReceiver, ssoLoginFilter);
    }

    /**
     * Registers the receiver so that only the app's own broadcasts reach it: not exported from Android 13 on,
     * before that behind the app's signature permission.
     */
    private void registerNotExported(BroadcastReceiver receiver, IntentFilter filter) {
        // The RECEIVER_NOT_EXPORTED flag exists only from API 33, hence the version branch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver, filter, getPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION", null);
        }
    }

    private void unregisterReceivers() {
        // 清理注册的广播接收器
        if (dishFinishReceiver != null) {
            unregisterReceiver(dishFinishReceiver);
        }

        if (shopLoginReceiver != null) {
            unregisterReceiver(shopLoginReceiver);
            this.shopLoginReceiver = null;
        }

        if (this.ssoLoginReceiver != null) {
            unregisterReceiver(this.ssoLoginReceiver);
            ssoLoginReceiver = null;
        }
    }

    /**
     * Path fragments of pages that turn off the service float. matchesRoute checks a URL against
     * the remote smart-support config first and against these constants second.
     */
    enum WebRoute {
        SETTLEMENT_ACCOUNT("mobileAcountInput"),
        CS_CENTER("csCenter"),
        QRCODE_MANAGEMENT("qrcode-management"),
        ORDER_DISH("orderdishsettingentry"),
        VIDEO_DETAIL("video-detail"),
        KE_FU("cs-fe-mai-portal");

        private String path;

        private WebRoute(String path) {
            this.path = path;
        }

        public String getPath() {
            return path;
        }

        public static String extractPath(String url) {
            int index = url.indexOf("/", url.indexOf("://") + 3);
            String routePath = "";
            if (index != -1) {
                routePath = url.substring(index);
                int end = routePath.indexOf("?");
                if (end != -1) {
                    routePath = routePath.substring(0, end);
                }
            }
            return routePath;
        }

        public static boolean matchesRoute(String url) {
            // If decoding threw, decodedUrl would stay empty; UTF-8 is a standard charset, so the
            // decoded form is what gets used.
            String decodedUrl = "";
            try {
                decodedUrl = URLDecoder.decode(url, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            // 获取 URL 中的路由路径部分
            String routePath = extractPath(decodedUrl);
            // 获取动态配置
            SmartSupportConfig smartSupportConfig = SmartSupportConfigHolder.Companion.getConfig();
            // The config is consulted first, and a config match returns at once; the fixed route
            // list is checked only otherwise. An account-check URL fails both checks, since each
            // one applies isAccountCheckUrl.
            if (matchesSmartSupport(smartSupportConfig, routePath, decodedUrl)) {
                return true;
            }
            if (containsRoute(decodedUrl)) {
                return true;
            }
            return false;
        }

        /**
         * url 同时包含给定路径和换账号校验路径
         */
        private static boolean isAccountCheckUrl(String url, String accountPath) {
            // Example: a URL containing both mobileAcountInput and change-account/check is
            // excluded from the float-disabling routes, even though it contains a listed path.
            if (url.contains(accountPath) && url.contains("change-account/check")) {
                return true;
            }
            return false;
        }

        /**
         * 匹配配置中心的路由配置
         *
         * @param smartSupportConfig
         * @param routePath
         * @param decodedUrl
         * @return
         */
        private static boolean matchesSmartSupport(SmartSupportConfig smartSupportConfig, String routePath, String decodedUrl) {
            if (smartSupportConfig != null) {
                Map<String, Integer> webEntranceConfig = smartSupportConfig.getWebEntranceConfig();
                if (!CollectionUtils.isEmpty(webEntranceConfig)) {
                    // The first entry whose rule matches decides the result, and later entries are
                    // not looked at. EXACT compares the whole route path and FUZZY looks for the
                    // key inside it; both use only the path, not the host or query.
                    for (Map.Entry<String, Integer> entry : webEntranceConfig.entrySet()) {
                        String webMatchPath = entry.getKey();
                        int matchType = entry.getValue();
                        // 精确匹配
                        if (WebMatchType.EXACT.getCode() == matchType && webMatchPath.equals(routePath)) {
                            return !isAccountCheckUrl(decodedUrl, SETTLEMENT_ACCOUNT.getPath());
                        } else if (WebMatchType.FUZZY.getCode() == matchType && routePath.contains(webMatchPath)) {
                            // 模糊匹配
                            return !isAccountCheckUrl(decodedUrl, SETTLEMENT_ACCOUNT.getPath());
                        }
                    }
                }
            }
            return false;
        }

        /**
         * 是否包含特殊route路径
         *
         * @param url
         * @return
         */
        private static boolean containsRoute(String url) {
            // Unlike the config check, this looks for each path anywhere in the decoded URL, host
            // and query included; for example, any URL containing csCenter matches.
            for (WebRoute route : values()) {
                if (url.contains(route.getPath()) && !isAccountCheckUrl(url, SETTLEMENT_ACCOUNT.getPath())) {
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * 从h5消息接收到的广播
     */
    class ExportDishFinishBroadcast extends BroadcastReceiver {
        public final static String ACTION_CHOOSE_DISHES = "erpboss:chooseDishes";
        public final static String ACTION_SCAN_QRCODE = "erpboss:scanQRCode";
        public final static String ACTION_OPEN_NATIVE = "erpbosspro-lightboat:openNativePage";
        public static final String ACTION_COMPANY = "erpboss:companyPay";

        /**
         * DATA_KEY is the extra that carries each request's payload: JSON for most actions, and a
         * plain orientation word for screen changes. PAY_STATUS is the key read from the payment
         * SDK result map.
         */
        public static final String DATA_KEY = "data";
        public static final String PAY_STATUS = "pay_status";

        /**
         * The screen-orientation and did-appear actions each have two spellings, and both
         * spellings go to the same case.
         */
        public final static String ACTION_SCREEN_CHANGE = "erpbosspro_lightboat:screenOrientation";
        public final static String ACTION_SCREEN_CHANGE_BOSS = "erpbosspro:screenOrientation";
        public final static String ACTION_H5_DIDAPPEAR = "erpbosspro_lightboat:WebViewDidAppear";
        public final static String ACTION_H5_DIDAPPEAR_BOSS = "erpbosspro:WebViewDidAppear";

        public static final String DATA_SCREEN_LANDSCAPE = "landscape";
        public static final String DATA_SCREEN_PROTRAIL = "portrait";

        public static final String ACTION_COMPARED = "erpboss:dataComparedStatus";

        /**
         * Reply action for the comparison status; it is sent, not listened for.
         */
        public static final String ACTION_COMPARED_SUBSCRIBE = "erpboss:subscribeDataComparedStatus";

        public static final String ACTION_OPEN_POI_FILTER_RESULT = "erpboss:openPoiFilterResult";


        @Override
        public void onReceive(Context context, android.content.Intent intentIn) {
            // As a non-static inner receiver registered without a handler, it runs on the main
            // thread and reads and writes the activity's fields, such as pendingAction and
            // webViewAppeared, directly.
            String action = intentIn.getAction();
            Log.i(tag, "ExportDishFinishBroadcast->" + action);
            if (action == null) {
                return;
            }
            switch (action) {
                case ACTION_H5_DIDAPPEAR:
                case ACTION_H5_DIDAPPEAR_BOSS:
                    //收到WebViewDidAppear事件后上报
                    try {
                        // Set before reporting, so a failing report still keeps onDestroy from
                        // counting the page as never shown.
                        webViewAppeared = true;
                        WebContainerReporter.instance.reportBusinessSync(
                                WebContainerAction.WebContainerEndAction.getActionName(), 0, null, targetUrl);
                    } catch (Exception e) {
                        ELog.error(tag, "report monitor webview did appear failure : " + e);
                    }
                    break;
                case ACTION_CHOOSE_DISHES:
                    try {
                        String data = intentIn.getStringExtra(DATA_KEY);
                        ELog.debug(tag, "TitansXReceiver " + action + "-> data : " + data);
                        if (data != null) {
                            // 以收到的广播的 action 和参数在本应用内启动页面
                            Intent chooseDishesIntent = new Intent(action);
                            chooseDishesIntent.putExtras(intentIn);
                            chooseDishesIntent.setPackage(BizNativeWebActivity.this.getPackageName());
                            BizNativeWebActivity.this.startActivity(chooseDishesIntent);
                        }
                    } catch (Throwable ex) {
                        ELog.error(tag, "choose dish fail:" + ex);
                    }
                    break;
                case ACTION_SCAN_QRCODE:
                    // 扫码结果通过pendingAction回调到H5
                    try {
                        String data = intentIn.getStringExtra(DATA_KEY);
                        // If the JSON cannot be parsed or yields null, the catch below still opens
                        // the scanner without a bean. pendingAction then keeps its previous value,
                        // so the result is answered only if an older callback name is still
                        // pending.
                        QRCodeBean qrCodeBean = JsonUtils.fromJson(data, QRCodeBean.class);
                        // The callback name is saved before the scanner starts; onActivityResult
                        // replies to it under scanRequestCode.
                        BizNativeWebActivity.this.pendingAction = qrCodeBean.getAction();
                        CaptureActivity.startForResult(BizNativeWebActivity.this, scanRequestCode, qrCodeBean);
                    } catch (Exception e) {
                        CaptureActivity.startForResult(BizNativeWebActivity.this, scanRequestCode, null);
                    }
                    break;
                case ACTION_OPEN_NATIVE:
                    try {
                        String data = intentIn.getStringExtra(DATA_KEY);
                        ELog.debug(tag, "TitansXReceiver " + action + "-> data : " + data);
                        if (data != null) {
                            ActionData actionData = JsonUtils.fromJson(data, ActionData.class);
                            // Opens whatever activity handles ACTION_VIEW for the given url.
                            // Errors, including a missing handler or bad JSON, are only logged.
                            Uri nativePageUri = Uri.parse(actionData.url);
                            Intent nativePageIntent = new Intent(Intent.ACTION_VIEW, nativePageUri);
                            // 打开新页面
                            BizNativeWebActivity.this.startActivity(nativePageIntent);
                        }
                    } catch (Throwable e) {
                        ELog.error(tag, "\u89e3\u6790H5\u901a\u77e5\u51fa\u9519" + e);
                    }
                    break;
                case ACTION_COMPANY:
                    try {
                        String data = intentIn.getStringExtra(DATA_KEY);
                        LogHelper.debug("onReceive#ACTION_COMPANY data:", data);
                        CompanyPayData companyPayData = JsonUtils.fromJson(data, CompanyPayData.class);
                        // 发起企业收款
                        MSEPayAPIFactory.createMSEPayAPI(BizNativeWebActivity.this, RuntimeEnv.ins().getWxAppId()).start(
                                companyPayData.getPayUrl(),
                                (resultCode, resultData) -> {
                                    LogHelper.info("onReceiveResult", resultCode, resultData);
                                    BroadcastMessage broadcastMessage = new BroadcastMessage();
                                    broadcastMessage.setAction(ACTION_COMPANY);
                                    if (!CollectionUtils.isEmpty(resultData)
                                            && resultData.get(PAY_STATUS) != null) {
                                        broadcastMessage.setData(PayStatus.parseStatus(resultData.get(PAY_STATUS)));
                                    } else {
                                        broadcastMessage.setData(PayStatus.UNKNOWN.getCode());
                                    }
                                    KnbBroadcastUtils.send(broadcastMessage);
                                });
                    } catch (Exception e) {
                        ELog.error(tag, "company pay error : " + e);
                    }
                    break;
                case ACTION_SCREEN_CHANGE_BOSS:
                case ACTION_SCREEN_CHANGE:
                    try {
                        String data = intentIn.getStringExtra(DATA_KEY);
                        // Only the exact words landscape and portrait change orientation, using
                        // the sensor variants so either side of that orientation is allowed; any
                        // other value is ignored.
                        if (DATA_SCREEN_LANDSCAPE.equals(data)) {
                            BizNativeWebActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                        } else if (DATA_SCREEN_PROTRAIL.equals(data)) {
                            BizNativeWebActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
                        }
                    } catch (Throwable e) {
                        ELog.error(tag, "no data when receive screen change : " + e);
                    }
                    break;
                case ACTION_COMPARED:
                    //告诉前端店铺的可比状态
                    try {
                        MerchantTO merchantTO = RuntimeEnv.ins().getCurrentMerchant();
                        // A null merchant counts as multi-store. Worked example: with nothing
                        // stored, a multi-store merchant gives comparable 1, delta type 2 and
                        // chain ratio 1, and a single store gives 1, 1 and 2; under the light-boat
                        // brand all three become 2 whatever is stored.
                        boolean isSinglePoi = false;
                        if (merchantTO != null) {
                            // 是否单店
                            isSinglePoi = merchantTO.isSinglePoi();
                        }

                        //可比状态
                        int MEPComparableMetricStatus = SpHelper.getInstance().getInt("sp_key_comparable_metric", -1);
                        //默认值
                        if (MEPComparableMetricStatus == -1) {
                            MEPComparableMetricStatus = 1;
                        }
                        //默认类型
                        int MEPComparisonDeltaTypeStatus = SpHelper.getInstance().getInt("sp_key_comparison_Delta", -1);
                        if (MEPComparisonDeltaTypeStatus == -1) {
                            //单店默认1，集团默认2
                            MEPComparisonDeltaTypeStatus = isSinglePoi ? 1 : 2;
                        }
                        // 环比状态
                        int MEPChainRelativeRatioStatus = SpHelper.getInstance().getInt("sp_key_chain_relative_ratio", -1);
                        //默认类型
                        if (MEPChainRelativeRatioStatus == -1) {
                            //单店默认2，集团默认1
                            MEPChainRelativeRatioStatus = isSinglePoi ? 2 : 1;
                        }

                        //该品牌下强制变为不可比
                        if (BrandManager.INSTANCE.isLightBoat()) {
                            MEPComparableMetricStatus = 2;
                            MEPComparisonDeltaTypeStatus = 2;
                            MEPChainRelativeRatioStatus = 2;
                        }

                        Map<String, Integer> returnData = new HashMap<>();
                        returnData.put("MEPComparableMetricStatus", MEPComparableMetricStatus);
                        returnData.put("MEPChainRelativeRatioStatus", MEPChainRelativeRatioStatus);
                        // The JSON key for the delta type is MEPComparisonDeltaType, without the
                        // Status suffix of the local name.
                        returnData.put("MEPComparisonDeltaType", MEPComparisonDeltaTypeStatus);

                        BroadcastMessage broadcastMessage = new BroadcastMessage();
                        // The answer goes out under the subscribe action, not under the request
                        // action.
                        broadcastMessage.setAction(ACTION_COMPARED_SUBSCRIBE);
                        broadcastMessage.setData(JsonUtils.toJson(returnData));
                        KnbBroadcastUtils.send(broadcastMessage);

                    } catch (Exception e) {
                        ELog.error(tag, "compared  error : " + e);
                    }
                    break;
                case ACTION_OPEN_POI_FILTER_RESULT:
                    // 打开筛选页面
                    try {
                        String data = intentIn.getStringExtra(DATA_KEY);
                        LogHelper.debug("onReceive#ACTION_OPEN_POI_FILTER_RESULT data:", data);
                        OpenPoiFilterResultData openPoiFilterResultData = JsonUtils.fromJson(data, OpenPoiFilterResultData.class);
                        // The callback name is stored before launching; onActivityResult under
                        // poiFilterRequestCode answers it with a refresh flag on success.
                        BizNativeWebActivity.this.pendingAction = openPoiFilterResultData.getAction();
                        Uri groupFilterUri = Uri.parse(openPoiFilterResultData.getUrl());
                        Intent groupFilterIntent = new Intent(Intent.ACTION_VIEW, groupFilterUri);
                        BizNativeWebActivity.this.startActivityForResult(groupFilterIntent, poiFilterRequestCode);
                    } catch (Exception e) {
                        ELog.error(tag, "openPoiFilterResult error : " + e);
                    }
                    break;
                default:
                    // Any action without a case closes the activity. Each action in the registered
                    // filter has a case, so this runs only for other actions.
                    BizNativeWebActivity.this.finish();
            }
        }
    }
}
