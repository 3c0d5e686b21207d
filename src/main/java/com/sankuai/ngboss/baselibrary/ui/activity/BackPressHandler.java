package com.sankuai.ngboss.baselibrary.ui.activity;

/**
 * A page that wants the back key first; BaseActivity asks the newest one before popping a page.
 */
public interface BackPressHandler {
    /**
     * @return true when the press was consumed and the page stays
     */
    boolean onBackPressed();
}
