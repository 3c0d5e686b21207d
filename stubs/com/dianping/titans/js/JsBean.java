/*
 * Stand-in for the web container's (KNB) JS bridge call: the method that the page calls and its
 * arguments as JSON.
 */
package com.dianping.titans.js;

public class JsBean {

    public String method;

    public String args;
}
