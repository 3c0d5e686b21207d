/*
 * Gives one tier row of a full-reduce promotion typed access to its inputs and delete icon. It
 * also carries two bound values: the tier's rule object and a repeatable flag. Rows are created
 * through inflate. The rule and the flag are pushed in through setters that a concrete subclass
 * implements. setAllowDelete acts on the view directly, without any binding pass.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.sankuai.ngboss.R;
import com.sankuai.ngboss.mainfeature.promotion.model.OrderFullReduceElementRuleTO;

/**
 * Binding of ng_full_reduce_rule_item: one full-reduce tier (threshold and reduce inputs) with its
 * delete icon; the label reads "每满" for a repeatable rule.
 */
public abstract class FullReduceRuleItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView deleteButton;
    @NonNull
    public final LinearLayout ruleLayout;
    @NonNull
    public final EditText thresholdInput;
    @NonNull
    public final EditText reduceInput;

    /**
     * The tier shown in this row; getRule returns it, and it stays null until setRule runs.
     */
    @Bindable
    protected OrderFullReduceElementRuleTO rule;
    /**
     * A boxed Boolean, so null is a separate state from false until setRepeatable supplies a
     * value.
     */
    @Bindable
    protected Boolean repeatable;

    protected FullReduceRuleItemBinding(Object bindingComponent, View root, int localFieldCount,
            ImageView deleteButton, LinearLayout ruleLayout, EditText thresholdInput, EditText reduceInput) {
        super(bindingComponent, root, localFieldCount);
        this.deleteButton = deleteButton;
        this.ruleLayout = ruleLayout;
        this.thresholdInput = thresholdInput;
        this.reduceInput = reduceInput;
    }

    public abstract void setRule(@Nullable OrderFullReduceElementRuleTO rule);

    public abstract void setRepeatable(@Nullable Boolean repeatable);

    @Nullable
    public OrderFullReduceElementRuleTO getRule() {
        return rule;
    }

    /**
     * Shows the delete icon only where the tier may be removed.
     */
    public void setAllowDelete(boolean allowDelete) {
        // GONE, rather than INVISIBLE, also frees the icon's space in the row's layout.
        deleteButton.setVisibility(allowDelete ? View.VISIBLE : View.GONE);
    }

    @NonNull
    public static FullReduceRuleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.ng_full_reduce_rule_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
