/*
 * Shows a DishParamItem in a title TextView and an NGSwitchLineView. setViewModel stores the item
 * and sets dirty bit 0x1, invalidateAll sets 0x2, and executeBindings rewrites all four values
 * when either bit is set. The binding is one-way: nothing here writes the switch state back into
 * the item.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sankuai.ngboss.BR;
import com.sankuai.ngboss.mainfeature.dish.parameters.ui.vo.DishParamItem;
import com.sankuai.ngboss.ui.line.NGSwitchLineView;

public class SingleSaleItemBindingImpl extends SingleSaleItemBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * This is null because no view is found by id. The switch line and the title reach slots 1 and
     * 2 through their layout tags.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout rootLayout;
    /**
     * Receives the item's title and is not exposed on SingleSaleItemBinding.
     */
    private final TextView titleText;

    /**
     * The value is -1 until invalidateAll sets it to 0x2.
     */
    private long dirtyFlags = -1;
    public SingleSaleItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Uses three slots: the root, the switch line and the title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, sViewsWithIds));
    }
    private SingleSaleItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (NGSwitchLineView) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.switchLine.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(DishParamItem viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies observers before scheduling the rebind. The new values reach the views only
        // when executeBindings runs.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so a setViewModel that arrives during
            // this pass sets a fresh bit and is not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelGetSubTitle = null;
        java.lang.String viewModelTitle = null;
        boolean viewModelChecked = false;
        java.lang.String viewModelDesc = null;
        com.sankuai.ngboss.mainfeature.dish.parameters.ui.vo.DishParamItem viewModel = this.viewModel;

        // Example: after setViewModel alone the flags are 0x1, and 0x1 & 0x3 = 1, so the item's
        // values are read again.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item the defaults remain, meaning null texts and checked false, so
                // the switch shows off.
                if (viewModel != null) {
                    viewModelGetSubTitle = viewModel.getSubTitle();
                    viewModelChecked = viewModel.isChecked();
                    viewModelDesc = viewModel.getDesc();
                    viewModelTitle = viewModel.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, viewModelTitle);
            // getSubTitle fills the switch line's own title, while getTitle goes to the separate
            // title view above it.
            com.sankuai.ngboss.ui.line.NGSwitchLineView.setDescription(this.switchLine, viewModelDesc);
            com.sankuai.ngboss.ui.line.NGSwitchLineView.setTitle(this.switchLine, viewModelGetSubTitle);
            com.sankuai.ngboss.ui.line.NGSwitchLineView.setSwitch(this.switchLine, viewModelChecked);
        }
    }
}
