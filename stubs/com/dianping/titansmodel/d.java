/*
 * Stand-in for the web container's (KNB) JS bridge models: the answer to a login or logout call.
 */
package com.dianping.titansmodel;

public class d {
}
