/*
 * Gives direct access to twelve views grouped by status: four containers, four titles and four
 * label views. The protected constructor takes them in that grouped order, containers first, then
 * titles, then labels. Within each group the order is all, in progress, not started, over. Each
 * view is stored in the field of the same name once the base binding is initialised. No inflate or
 * bind factory is declared here, so instances come only from a subclass.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Binding for layout ng_promotion_manage_indicator: the four status tabs (all, in progress, not
 * started, over), each a container, a title and a label, named after their view ids.
 */
public abstract class PromotionManageIndicatorStatusBaseBinding extends ViewDataBinding {
    /**
     * Tab containers, one per status, following the same all, in progress, not started, over order
     * as the titles and labels.
     */
    public final LinearLayout ngLlPromotionManageIndicatorStatusAll;
    public final LinearLayout ngLlPromotionManageIndicatorStatusInProgress;
    public final LinearLayout ngLlPromotionManageIndicatorStatusNotStarted;
    public final LinearLayout ngLlPromotionManageIndicatorStatusOver;
    /**
     * Title texts of the four tabs, paired with the containers above by their status suffix.
     */
    public final TextView ngTvPromotionManageIndicatorStatusAllTitle;
    public final TextView ngTvPromotionManageIndicatorStatusInProgressTitle;
    public final TextView ngTvPromotionManageIndicatorStatusNotStartedTitle;
    public final TextView ngTvPromotionManageIndicatorStatusOverTitle;
    /**
     * The labels are typed as plain View, so only generic View operations such as visibility or
     * background are available on them without a cast.
     */
    public final View ngViewPromotionManageIndicatorStatusAllLabel;
    public final View ngViewPromotionManageIndicatorStatusInProgressLabel;
    public final View ngViewPromotionManageIndicatorStatusNotStartedLabel;
    public final View ngViewPromotionManageIndicatorStatusOverLabel;

    protected PromotionManageIndicatorStatusBaseBinding(Object bindingComponent, View root, int localFieldCount,
            LinearLayout ngLlPromotionManageIndicatorStatusAll,
            LinearLayout ngLlPromotionManageIndicatorStatusInProgress,
            LinearLayout ngLlPromotionManageIndicatorStatusNotStarted,
            LinearLayout ngLlPromotionManageIndicatorStatusOver,
            TextView ngTvPromotionManageIndicatorStatusAllTitle,
            TextView ngTvPromotionManageIndicatorStatusInProgressTitle,
            TextView ngTvPromotionManageIndicatorStatusNotStartedTitle,
            TextView ngTvPromotionManageIndicatorStatusOverTitle,
            View ngViewPromotionManageIndicatorStatusAllLabel,
            View ngViewPromotionManageIndicatorStatusInProgressLabel,
            View ngViewPromotionManageIndicatorStatusNotStartedLabel,
            View ngViewPromotionManageIndicatorStatusOverLabel) {
        // The base constructor must run first; localFieldCount tells it how many observable fields
        // this binding may watch.
        super(bindingComponent, root, localFieldCount);
        this.ngLlPromotionManageIndicatorStatusAll = ngLlPromotionManageIndicatorStatusAll;
        this.ngLlPromotionManageIndicatorStatusInProgress = ngLlPromotionManageIndicatorStatusInProgress;
        this.ngLlPromotionManageIndicatorStatusNotStarted = ngLlPromotionManageIndicatorStatusNotStarted;
        this.ngLlPromotionManageIndicatorStatusOver = ngLlPromotionManageIndicatorStatusOver;
        this.ngTvPromotionManageIndicatorStatusAllTitle = ngTvPromotionManageIndicatorStatusAllTitle;
        this.ngTvPromotionManageIndicatorStatusInProgressTitle = ngTvPromotionManageIndicatorStatusInProgressTitle;
        this.ngTvPromotionManageIndicatorStatusNotStartedTitle = ngTvPromotionManageIndicatorStatusNotStartedTitle;
        this.ngTvPromotionManageIndicatorStatusOverTitle = ngTvPromotionManageIndicatorStatusOverTitle;
        this.ngViewPromotionManageIndicatorStatusAllLabel = ngViewPromotionManageIndicatorStatusAllLabel;
        this.ngViewPromotionManageIndicatorStatusInProgressLabel = ngViewPromotionManageIndicatorStatusInProgressLabel;
        this.ngViewPromotionManageIndicatorStatusNotStartedLabel = ngViewPromotionManageIndicatorStatusNotStartedLabel;
        this.ngViewPromotionManageIndicatorStatusOverLabel = ngViewPromotionManageIndicatorStatusOverLabel;
    }
}
