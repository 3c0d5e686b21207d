/*
 * Stand-in for the web container's (KNB) JS bridge models: the page's arguments of a photo upload call.
 */
package com.dianping.titansmodel.apimodel;

public class g {
}
