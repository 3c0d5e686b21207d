package com.sankuai.xm.network.httpurlconnection;

/**
 * An option a request is sent with.
 */
public class RequestOption {
}
