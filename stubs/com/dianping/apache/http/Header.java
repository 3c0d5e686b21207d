/*
 * Stand-in for the HTTP header type of the network SDK's repackaged Apache HTTP classes.
 */
package com.dianping.apache.http;

public interface Header {

    String getName();

    String getValue();
}
