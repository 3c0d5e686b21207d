/*
 * Stand-in for the web-container SDK (KNB) handler asked when a page wants its window closed.
 */
package com.sankuai.meituan.android.knb.listener;

public interface OnFinishHandler {
    /** @return true when the handler closed the window itself */
    boolean onFinish();
}
