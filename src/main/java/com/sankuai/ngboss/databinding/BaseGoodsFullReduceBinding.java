/*
 * Base binding for a full-reduce rule cell that holds nine views of the cell and four nullable
 * inputs: the rule, a summary text, a per-item flag and a map of dish extension info keyed by
 * Long. The generated subclass implements the four setters and decides how they drive the views.
 * The constructor only stores the views it is handed, in the order the subclass passes them, so
 * that order must match the parameter list.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sankuai.ngboss.mainfeature.promotion.model.DishExtensionInfoTO;
import com.sankuai.ngboss.mainfeature.promotion.model.GoodsFullReduceElementRuleTO;
import com.sankuai.ngboss.ui.line.NGSingleLineView;

import java.util.HashMap;

/**
 * Binding of ng_goods_full_reduce_rule_cell: a goods full-reduce rule, either as one rule line or,
 * per item, as its threshold and reduce value inputs.
 */
public abstract class BaseGoodsFullReduceBinding extends ViewDataBinding {
    @NonNull
    public final TextView mDishAddText;
    @NonNull
    public final TextView mHeaderDescText;
    @NonNull
    public final View mDivider;
    @NonNull
    public final RelativeLayout mHeaderDescLayout;
    @NonNull
    public final EditText mReduceValueEdit;
    @NonNull
    public final TextView mReducePrefText;
    @NonNull
    public final EditText mThresholdEdit;
    @NonNull
    public final TextView mReduceTypeText;
    @NonNull
    public final NGSingleLineView mRuleView;

    /**
     * None of the four inputs is marked bindable, so they change only through the abstract setters
     * below.
     */
    @Nullable
    protected GoodsFullReduceElementRuleTO mRule;
    @Nullable
    protected String mSummary;
    /**
     * Boxed Boolean, so it has three states: true, false and null. Callers must handle null before
     * unboxing.
     */
    @Nullable
    protected Boolean mPerItemMode;
    /**
     * Declared as HashMap rather than Map, so callers must pass that concrete type or a subclass
     * of it.
     */
    @Nullable
    protected HashMap<Long, DishExtensionInfoTO> mDishExtensionMap;

    protected BaseGoodsFullReduceBinding(Object bindingComponent, View root, int localFieldCount,
            TextView dishAddText, TextView headerDescText, View divider, RelativeLayout headerDescLayout,
            EditText reduceValueEdit, TextView reducePrefText, EditText thresholdEdit, TextView reduceTypeText,
            NGSingleLineView ruleView) {
        // The super call must come first; it registers the root and the count of observable fields
        // the subclass tracks.
        super(bindingComponent, root, localFieldCount);
        this.mDishAddText = dishAddText;
        this.mHeaderDescText = headerDescText;
        this.mDivider = divider;
        this.mHeaderDescLayout = headerDescLayout;
        this.mReduceValueEdit = reduceValueEdit;
        this.mReducePrefText = reducePrefText;
        this.mThresholdEdit = thresholdEdit;
        this.mReduceTypeText = reduceTypeText;
        this.mRuleView = ruleView;
    }

    public abstract void setRule(@Nullable GoodsFullReduceElementRuleTO rule);

    public abstract void setSummary(@Nullable String summary);

    public abstract void setPerItemMode(@Nullable Boolean perItemMode);

    public abstract void setDishExtensionMap(@Nullable HashMap<Long, DishExtensionInfoTO> dishExtensionMap);
}
