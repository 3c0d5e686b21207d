package com.sankuai.ngboss.knb.bean;

/**
 * An H5 request to open a native page by its URL.
 */
public class ActionData {
    public String url;
}
