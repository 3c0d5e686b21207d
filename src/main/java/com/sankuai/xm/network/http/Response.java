package com.sankuai.xm.network.http;

/**
 * The response a handler chain ends with.
 */
public class Response {
}
