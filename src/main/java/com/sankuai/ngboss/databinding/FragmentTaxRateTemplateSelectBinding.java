/*
 * Wraps the tax-rate template picker layout with no bound variables and no observed fields. Its
 * only work is to hand out three views and keep the library's rebind bookkeeping consistent. The
 * public constructor maps the root into a four-slot array. The private one stores the views,
 * clears their tags and marks the binding dirty. After that, invalidateAll and executeBindings
 * toggle a single flag, which hasPendingBindings reports.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.sankuai.ngboss.mainfeature.dish.view.widget.DishSearchEditBox;
import com.sankuai.ngboss.ui.select.NGSelectView;
import android.widget.TextView;

import com.sankuai.ngboss.R;

/**
 * Binds fragment_tax_rate_template_select: the search box (slot 1), the template list (slot 2) and
 * the no-result text (slot 3). It binds no variables, so a pass only clears the dirty flag.
 */
public class FragmentTaxRateTemplateSelectBinding extends ViewDataBinding {

    /**
     * Both are null: there are no included layouts and no views reached by id alone, so
     * mapBindings fills the slots only from tagged views.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final DishSearchEditBox searchEditBox;
    @NonNull
    public final NGSelectView selectView;
    @NonNull
    public final TextView searchEmptyText;

    /**
     * Starts at -1, with every bit set, so the binding counts as pending even before the
     * constructor's invalidateAll narrows the flags to 0x1.
     */
    private long mDirtyFlags = -1L;

    public FragmentTaxRateTemplateSelectBinding(DataBindingComponent bindingComponent, View root) {
        // Slot 0 holds the root itself, which is why four slots are needed for three views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentTaxRateTemplateSelectBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.searchEditBox = (DishSearchEditBox) bindings[1];
        this.selectView = (NGSelectView) bindings[2];
        this.searchEmptyText = (TextView) bindings[3];
        // Clears the layout markers on all four views, the root included, once each view is held
        // in a field.
        for (int i = 0; i < 4; i++) {
            ((View) bindings[i]).setTag(null);
        }
        // Links this binding to the root view, so a later bind on the same view can find it again.
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static FragmentTaxRateTemplateSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.fragment_tax_rate_template_select, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTaxRateTemplateSelectBinding bind(@NonNull View view) {
        return (FragmentTaxRateTemplateSelectBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_tax_rate_template_select);
    }

    @Override
    public void invalidateAll() {
        // The lock keeps this write from interleaving with the clear in executeBindings when
        // invalidation comes from another thread.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist here, so every id is rejected and the caller is told the value was
        // not applied.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * A pass has nothing to set. For example, flags at 0x1 after invalidateAll drop to 0 here, and
     * hasPendingBindings then returns false.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
