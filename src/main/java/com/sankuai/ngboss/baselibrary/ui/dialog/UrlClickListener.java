/*
 * Callback that receives the URL string of a clicked link.
 */
package com.sankuai.ngboss.baselibrary.ui.dialog;

public interface UrlClickListener {
    void onURLClick(String url);
}
