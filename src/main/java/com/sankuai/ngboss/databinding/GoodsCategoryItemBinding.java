/*
 * Binds a goods-category row to a GoodsCategoryBaseTO and shows the category's name. The delete
 * image view is only handed to the base class; this class sets no listener on it. setCategory
 * stores the object and marks a dirty bit. executeBindings copies getName into the text view when
 * that bit or the full-invalidation bit is set.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sankuai.ngboss.AppResources;
import com.sankuai.ngboss.BR;
import com.sankuai.ngboss.mainfeature.promotion.model.GoodsCategoryBaseTO;

public class GoodsCategoryItemBinding extends BaseGoodsCategoryItemBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 2 is the delete icon found by id. The root and the name view in slots 0 and 1 are
        // found by binding tag, so their tags are cleared in the constructor.
        sViewsWithIds.put(AppResources.ViewIds.ng_delete, 2);
    }

    // views
    private final LinearLayout rootLayout;
    private final TextView categoryNameView;
    /**
     * Bit 0x1 marks a new category and 0x2 a full invalidation; -1 keeps bindings pending until
     * invalidateAll replaces it.
     */
    private long mDirtyFlags = -1;

    public GoodsCategoryItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private GoodsCategoryItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (android.widget.ImageView) bindings[(2)]    // ng_delete
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[(0)];
        this.rootLayout.setTag(null);
        this.categoryNameView = (android.widget.TextView) bindings[(1)];
        this.categoryNameView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
    public void setCategory(GoodsCategoryBaseTO category) {
        this.category = category;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = -1L;
        String categoryName = null;
        {
            synchronized (this) {
                dirtyFlags = mDirtyFlags;
                // The flags are read and zeroed in one locked step, so a setter running
                // concurrently leaves its bit for the next pass.
                mDirtyFlags = 0;
            }
            // category
            com.sankuai.ngboss.mainfeature.promotion.model.GoodsCategoryBaseTO category = this.category;


            // With a null category the name stays null, and the text view is given null text.
            if (((dirtyFlags & 0x3L) != 0) && (category != null)) {
                // read category.getName()
                categoryName = category.getName();
            }

            // Runs for a new category or a full rebind; mask 0x3 combines both bits.
            if ((dirtyFlags & 0x3L) != 0) {
                TextViewBindingAdapter.setText(this.categoryNameView, categoryName);
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        return false;
    }
}
