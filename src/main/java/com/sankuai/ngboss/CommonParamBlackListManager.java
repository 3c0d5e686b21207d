/*
 * Builds web-page URLs with shared query parameters added. appendCommonParams parses the URL,
 * reports a container start event and reads a stored blacklist setting, which defaults to "false".
 * Unless that setting blacklists the URL, it adds the base session and merchant parameters and the
 * smart cash parameters. It then applies an offline rule for report URLs. setEncodedQueryParameter
 * replaces any existing value with the same name, so base parameters override values already in
 * the URL. Smart cash parameters are only added when they are absent.
 */
package com.sankuai.ngboss;

import android.text.TextUtils;

import com.sankuai.ngboss.baselibrary.brand.BrandManager;
import com.sankuai.ngboss.baselibrary.log.ELog;
import com.sankuai.ngboss.baselibrary.runtime.RuntimeEnv;
import com.sankuai.ngboss.baselibrary.runtime.merchant.MerchantTO;
import com.sankuai.ngboss.baselibrary.utils.WebContainerAction;
import com.sankuai.ngboss.baselibrary.utils.UrlCommonParamHelper;
import com.sankuai.ngboss.baselibrary.utils.WebContainerReporter;
import com.sankuai.ngboss.baselibrary.utils.SpHelper;

import okhttp3.HttpUrl;

public class CommonParamBlackListManager {

    /**
     * 根据 originUrl 返回拼接公共参数后的 url
     *
     * @param originUrl 原始 url
     * @return 拼接参数后的 url，解析失败时为 null
     */
    public static HttpUrl appendCommonParams(String originUrl) {

        // HttpUrl.parse returns null for malformed or non-http(s) input. In that case the caller
        // gets null and no report is sent.
        HttpUrl url = HttpUrl.parse(originUrl);
        if (url == null) {
            ELog.error("CommonParamBlackListManager","originUrl is null, println url:" + originUrl);
            return null;
        }
        // Reported with the unmodified URL, before any parameter is added.
        WebContainerReporter.instance.reportBusiness(WebContainerAction.WebContainerStartAction.getActionName(),
                0, null, originUrl);

        String value =
                SpHelper.getInstance().getString(UrlCommonParamHelper.Companion.getConfigKey(), "false");
        HttpUrl.Builder builder = url.newBuilder();
        // A blacklisted URL gets no base or smart cash parameters, but the offline rule below
        // still applies to it.
        if (!UrlCommonParamHelper.Companion.isBlackListUrl(url, value)) {
            addBaseParams(builder);
            addSmartCashParams(url, builder);
        }

        //特殊处理
        if (originUrl.contains("fe.rms-report") && !originUrl.contains("offline")) {
            builder.setEncodedQueryParameter("offline", "0");
        }
        return builder.build();
    }

    /**
     * Values are inserted as already encoded, so the builder does not percent-escape them.
     * mdcPoiId is skipped when empty, but poiid is always set, even to an empty string.
     */
    public static void addBaseParams(HttpUrl.Builder builder) {
        builder.setEncodedQueryParameter("appCode", String.valueOf(RuntimeEnv.APP_CODE));
        builder.setEncodedQueryParameter("merchantNo", RuntimeEnv.ins().getMerchantNo());
        builder.setEncodedQueryParameter("bizlogintoken", RuntimeEnv.ins().getLoginToken());
        builder.setEncodedQueryParameter("_saas_monitor_traceId", WebContainerReporter.instance.getTraceId());
        builder.setEncodedQueryParameter("_fe_page_start_time", WebContainerReporter.instance.getTraceTime());
        String mdcPoiId = getMdcPoiIdString(RuntimeEnv.ins().getCurrentMerchant());
        if(!TextUtils.isEmpty(mdcPoiId)){
            builder.setEncodedQueryParameter("mdcPoiId", mdcPoiId);
        }
        builder.setEncodedQueryParameter("poiid", getPoiIdString(RuntimeEnv.ins().getCurrentMerchant()));
        builder.setEncodedQueryParameter("subBiz", String.valueOf(BrandManager.INSTANCE.getSubBizValue()));
    }

    private static void addSmartCashParams(HttpUrl url, HttpUrl.Builder builder) {
        // The check reads the original URL, not the builder. An existing parameter is kept even
        // when its value is empty, because queryParameter returns null only when the parameter is
        // missing.
        if (url.queryParameter("smartCashPoiId") == null) {
            builder.setEncodedQueryParameter(
                    "smartCashPoiId",
                    getPoiIdString(RuntimeEnv.ins().getCurrentMerchant())
            );
        }
        if (url.queryParameter("smartCashTenantId") == null) {
            builder.setEncodedQueryParameter(
                    "smartCashTenantId", RuntimeEnv.ins().getTenantId()
            );
        }
    }

    /**
     * Returns "" when there is no merchant or no poi id, so callers always get a non-null string.
     */
    private static String getPoiIdString(MerchantTO merchantTO) {
        if (merchantTO == null || merchantTO.getPoiId() == null) {
            return "";
        }
        return merchantTO.getPoiId().toString();
    }

    private static String getMdcPoiIdString(MerchantTO merchantTO) {
        if (merchantTO == null || merchantTO.getMdcPoiId() == null) {
            return "";
        }
        return merchantTO.getMdcPoiId().toString();
    }
}
