/*
 * Stand-in for the web container's (KNB) JS bridge: one call of the page as the app's JS
 * performer sees it, answered once with success or failure.
 */
package com.dianping.titans.js;

import android.content.Context;

public interface IJSHandlerDelegate<T> {

    Context getContext();

    JsHost getJsHost();

    void successCallback(T result);

    void failCallback(T result);
}
