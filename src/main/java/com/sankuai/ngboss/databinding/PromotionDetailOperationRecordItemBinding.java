/*
 * Declares the binding type for one operation record row. It exposes the row's views as public
 * final fields and keeps the operationItem variable, whose setter
 * PromotionDetailOperationRecordItemBindingImpl implements. Callers inflate
 * ng_promotion_detail_operation_record_item through inflate and then set the item to fill the row.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sankuai.ngboss.AppResources;
import com.sankuai.ngboss.mainfeature.promotion.model.OperationItem;

public abstract class PromotionDetailOperationRecordItemBinding extends ViewDataBinding {


    public final TextView operatorNameView;

    public final TextView operationTimeView;

    public final TextView operationNameView;

    public final TextView headerView;

    public final View whiteDividerView;

    public final View dividerView;

    @Bindable
    protected OperationItem operationItem;

    protected PromotionDetailOperationRecordItemBinding(Object _bindingComponent, View _root,
            int _localFieldCount, TextView operatorNameView, TextView operationTimeView,
            TextView operationNameView, TextView headerView, View whiteDividerView,
            View dividerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.operatorNameView = operatorNameView;
        this.operationTimeView = operationTimeView;
        this.operationNameView = operationNameView;
        this.headerView = headerView;
        this.whiteDividerView = whiteDividerView;
        this.dividerView = dividerView;
    }

    public abstract void setOperationItem(
            OperationItem operationItem);

    public static PromotionDetailOperationRecordItemBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; with attachToRoot true the row is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PromotionDetailOperationRecordItemBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The cast assumes inflateInternal builds a PromotionDetailOperationRecordItemBinding for
        // this layout id.
        return (PromotionDetailOperationRecordItemBinding) ViewDataBinding.inflateInternal(inflater, AppResources.LayoutIds.ng_promotion_detail_operation_record_item, root, attachToRoot, bindingComponent);
    }
}
