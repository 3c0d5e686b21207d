package com.sankuai.xm.network.http;

/**
 * The request a handler chain handles.
 */
public class Request {
}
