/*
 * Stand-in for the web container's (KNB) JS bridge models: the answer to a share call.
 */
package com.dianping.titansmodel;

public class e {

    /** success, fail or cancel. */
    public String status;
}
