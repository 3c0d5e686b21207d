/*
 * Binds an EndPointSetting to a single NGSingleLineView row, with the endpoint name as the title
 * and the category group name as the text. setItem sets dirty bit 0x1 and requests a rebind;
 * executeBindings takes and clears the bits under the lock, then applies the two strings. Bold
 * text is applied only on a full pass.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

public class DishDisplayCategorySettingItemBinding extends DishDisplayCategorySettingItemBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view is located by id; the row view is the root itself, in slot 0.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // 0x1: item, 0x2: all bindings
    private long dirtyFlags = -1L;

    public DishDisplayCategorySettingItemBinding(DataBindingComponent bindingComponent, View root) {
        // One slot, because the root view is the only bound view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private DishDisplayCategorySettingItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.sankuai.ngboss.ui.line.NGSingleLineView) bindings[0]
            );
        // Clearing the layout tag keeps it off the view once the binding is attached.
        this.settingLine.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 marks a full pass, which refreshes both the texts and the bold style.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                return dirtyFlags != 0;
        }
    }


    @Override
    public void setItem(com.sankuai.ngboss.mainfeature.dish.displaycategory.model.to.EndPointSetting item) {
        this.item = item;
        synchronized(this) {
            // OR keeps a pending full pass instead of overwriting it.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.sankuai.ngboss.BR.item);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.sankuai.ngboss.mainfeature.dish.displaycategory.model.to.EndPointSetting item = this.item;
        java.lang.String endpointName = null;
        java.lang.String categoryGroupName = null;

        // On a new item or a full pass; a null item sets both title and text to null.
        if ((dirtyFlags & 0x3L) != 0) {


                if (item != null) {
                    // read item.getEndpointName()
                    endpointName = item.getEndpointName();
                    // read item.getCategoryGroupName()
                    categoryGroupName = item.getCategoryGroupName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.sankuai.ngboss.ui.line.NGSingleLineView.setTitle(this.settingLine, endpointName);
            com.sankuai.ngboss.ui.line.NGSingleLineView.setText(this.settingLine, categoryGroupName);
        }
        // The bold style depends on no variable, so it is set only on a full pass.
        if ((dirtyFlags & 0x2L) != 0) {

            com.sankuai.ngboss.ui.line.NGSingleLineView.setTextBold(settingLine, true);
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // Nothing is observed, so field changes never trigger a rebind.
        return false;
    }

}
