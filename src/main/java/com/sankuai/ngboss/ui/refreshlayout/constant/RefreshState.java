/*
 * Lists the steps of a pull, marks each one as a header or a footer step, and maps header steps
 * and footer steps onto each other by ordinal.
 */
package com.sankuai.ngboss.ui.refreshlayout.constant;

/**
 * The steps of a pull: each header step has its footer counterpart at the same place.
 */
public enum RefreshState {
    None(false, false),
    PullDownToRefresh(true, false),
    ReleaseToRefresh(true, false),
    Refreshing(true, false),
    RefreshFinish(true, false),
    PullUpToLoad(false, true),
    ReleaseToLoad(false, true),
    Loading(false, true),
    LoadFinish(false, true);

    public final boolean isHeader;
    public final boolean isFooter;

    RefreshState(boolean isHeader, boolean isFooter) {
        this.isHeader = isHeader;
        this.isFooter = isFooter;
    }

    /**
     * Shifts the ordinal across to the footer run, so Refreshing (3) + 5 - 1 = 7 gives Loading;
     * None stays None.
     */
    public RefreshState toFooter() {
        return isHeader ? values()[ordinal() + PullUpToLoad.ordinal() - PullDownToRefresh.ordinal()] : this;
    }

    public RefreshState toHeader() {
        return isFooter ? values()[ordinal() - PullUpToLoad.ordinal() + PullDownToRefresh.ordinal()] : this;
    }
}
