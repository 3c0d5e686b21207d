package com.sankuai.ngboss.knb.bean;

/**
 * An H5 request to open the store filter page (url) and report back under action.
 */
public class OpenPoiFilterResultData {
    private String action;
    private String url;

    public String getAction() {
        return action;
    }

    public String getUrl() {
        return url;
    }
}
