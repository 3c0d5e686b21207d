/*
 * Stand-in for the IM SDK's retry policy type; no request runner here calls its members.
 */
package com.sankuai.xm.network.httpurlconnection.retry;

public interface RetryPolicy {
}
