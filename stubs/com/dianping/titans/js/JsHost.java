/*
 * Stand-in for the web container's (KNB) JS bridge host: the page's container, whose context the
 * handlers run in.
 */
package com.dianping.titans.js;

import android.app.Activity;
import android.content.Context;

public interface JsHost {

    Context getContext();

    Activity getActivity();
}
