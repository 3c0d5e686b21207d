/*
 * Holds the arrow, area selection text and selected count text of the
 * ng_table_batch_set_men_code_head_layout layout. Callers use the three-argument inflate, which
 * adds the default binding component, or the deprecated four-argument one, which inflates the
 * layout and wraps it with ViewDataBinding.inflateInternal.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class TableBatchSetMenCodeHeadBinding extends ViewDataBinding {
    public final ImageView arrowIndicator;
    public final TextView areaSelectText;
    public final TextView selectCountText;

    /**
     * Stores the three views after the base class records the component, root and a local field
     * count, which the implementation passes as zero.
     */
    protected TableBatchSetMenCodeHeadBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView arrowIndicator, TextView areaSelectText, TextView selectCountText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.arrowIndicator = arrowIndicator;
        this.areaSelectText = areaSelectText;
        this.selectCountText = selectCountText;
    }
    public static TableBatchSetMenCodeHeadBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static TableBatchSetMenCodeHeadBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<TableBatchSetMenCodeHeadBinding>inflateInternal(inflater, com.sankuai.ngboss.R.layout.ng_table_batch_set_men_code_head_layout, root, attachToRoot, component);
    }

}
