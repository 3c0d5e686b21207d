/*
 * Hands the KNB web manager three allow-lists: URL schemes (http and https), hosts, and link
 * prefixes such as tel, mailto or map apps. Each getter builds a fresh HashSet from its fixed
 * list, so a caller that changes the returned set leaves the lists untouched.
 */
package com.sankuai.ngboss.knb;

import com.sankuai.meituan.android.knb.KNBWebManager;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class KnbWhiteListProvider implements KNBWebManager.IWhiteSet {
    /**
     * Still returned by getHostWhiteSet despite the Deprecated mark.
     */
    @Deprecated
    private static final List<String> hostWhiteList = Arrays.asList("company.example", "corp.example",
            "reviews.example", "movies.example", "reviews-test.example", "reviews-files.example", "alpha.example", "reviews-staff.example", "travel.example",
            "company-net.example", "m-zl-st.cfcmu.cn", "m-zl.mucfc.com", "homestay.example", "taobao.com", "tmall.com", "jd.com", "store.company.example"
    );

    private static final List<String> schemeWhiteList = Arrays.asList(
            "http", "https");

    /**
     * Unlike the other two lists, this one is an instance field, so each provider object holds its
     * own.
     */
    private final List<String> prefixWhiteList = Arrays.asList(
            "tel", "geo", "mailto", "imeituan", "meituanpayment",
            "weixin", "mqqapi", "alipay", "alipays", "mttower",
            "wtloginmqq", "qqmap", "androidamap", "baidumap", "bizmeituan",
            "taobao", "tbopen", "openapp.jdmobile",
            "yoda", "merchant", "erpboss", "erpbosspro", "erpbosspro-lightboat",
            "wxwork",
            "tencentdocs"

    );

    @Override
    public Set<String> getSchemeWhiteSet() {
        return new HashSet<>(schemeWhiteList);
    }

    @Override
    public Set<String> getHostWhiteSet() {
        return new HashSet<>(hostWhiteList);
    }

    @Override
    public Set<String> getPrefixWhiteSet() {
        return new HashSet<>(prefixWhiteList);
    }
}
