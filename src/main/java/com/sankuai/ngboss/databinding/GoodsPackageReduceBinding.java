/*
 * Binds one package reduction row: a read-only title, two editable fields for an input title and a
 * rate, and a delete icon shown only when the item allows deleting. When the item changes or on a
 * full invalidation, executeBindings copies the item's values into the views. On a full
 * invalidation it also attaches text watchers, whose inverse listeners write edits back into the
 * item. Bit 0x1 marks a new item and 0x4 a full invalidation, and the mask is read and cleared
 * under the object lock.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

public class GoodsPackageReduceBinding extends GoodsPackageReduceBase {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * No id-only views exist, because every slot used here carries a binding expression.
     */
    private static final SparseIntArray viewsWithIds = null;

    // views
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private android.databinding.InverseBindingListener titleListener = new android.databinding.InverseBindingListener() {
        // Runs after the user edits titleInput and copies its text into the item's inputTitle, not
        // its title. With no item set, the edit is not stored.
        @Override
        public void onChange() {
            //         is presenter.inputTitle
            String title = android.databinding.adapters.TextViewBindingAdapter.getTextString(titleInput);
            // localize variables for thread safety
            // presenter
            com.sankuai.ngboss.mainfeature.promotion.view.goodspackagereduce.GoodsPackageReduceItem presenter = GoodsPackageReduceBinding.this.presenter;
            // presenter != null
            boolean presenterJavaLangObjectNull = false;

            presenterJavaLangObjectNull = (presenter) != (null);
            if (presenterJavaLangObjectNull) {



                presenter.setInputTitle(title);
            }
        }
    };
    private android.databinding.InverseBindingListener rateListener = new android.databinding.InverseBindingListener() {
        // Same flow for rateInput: its text goes to setRate when an item is set.
        @Override
        public void onChange() {
            //         is presenter.rate
            String rate = android.databinding.adapters.TextViewBindingAdapter.getTextString(rateInput);
            // localize variables for thread safety
            // presenter
            com.sankuai.ngboss.mainfeature.promotion.view.goodspackagereduce.GoodsPackageReduceItem presenter = GoodsPackageReduceBinding.this.presenter;
            // presenter != null
            boolean presenterJavaLangObjectNull = false;

            presenterJavaLangObjectNull = (presenter) != (null);
            if (presenterJavaLangObjectNull) {


                // The rate stays a string here, and this binding does no parsing.
                presenter.setRate(rate);
            }
        }
    };

    private final android.widget.TextView mboundView1;
    /**
     * Every bit is set until the constructor's invalidateAll narrows the mask to 0x4.
     */
    private long mDirtyFlags = -1L;

    public GoodsPackageReduceBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Allocates 5 slots: 0 is the root, 1 the read-only title, 2 the delete icon, and 3 and 4
        // the edit fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    private GoodsPackageReduceBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.EditText) bindings[4]
                , (android.widget.EditText) bindings[3]
                , (android.widget.ImageView) bindings[2]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.titleInput.setTag(null);
        this.rateInput.setTag(null);
        this.deleteIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 falls inside mask 0x5, so a full invalidation refreshes the texts and the icon
            // as well as attaching the watchers.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setPresenter(com.sankuai.ngboss.mainfeature.promotion.view.goodspackagereduce.GoodsPackageReduceItem presenter) {
        // Bit 0x1 refreshes the texts and the icon without attaching the watchers again.
        this.presenter = presenter;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.sankuai.ngboss.BR.item);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // These defaults apply when the item is null: deleting is disabled and all texts are null.
        boolean presenterEnableDelete = false;
        String presenterRate = null;
        String presenterTitle = null;
        int deleteIconAndroidVisibility = View.VISIBLE;
        String presenterInputTitle = null;
        synchronized (this) {
            // Read and clear dirty flags with lock held.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // presenter
        com.sankuai.ngboss.mainfeature.promotion.view.goodspackagereduce.GoodsPackageReduceItem presenter = GoodsPackageReduceBinding.this.presenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;

        presenterJavaLangObjectNull = (presenter) != (null);
        // The item bit 0x1 or the full bit 0x4 recomputes every displayed value.
        if ((dirtyFlags & 0x5L) != 0) {
            if (presenterJavaLangObjectNull) {



                presenterEnableDelete = presenter.isEnableDelete();
                presenterRate = presenter.getRate();
                presenterTitle = presenter.getTitle();
                presenterInputTitle = presenter.getInputTitle();
            }
            if (presenterEnableDelete) {
                dirtyFlags |= 0x10L;
            } else {
                dirtyFlags |= 0x8L;
            }


            // the delete icon is hidden unless deleting is enabled
            if (presenterEnableDelete) {
                // Worked example: isEnableDelete returning false, or having no item at all, gives
                // GONE, which also takes the icon out of the layout.
                deleteIconAndroidVisibility = android.view.View.VISIBLE;
            } else {
                deleteIconAndroidVisibility = android.view.View.GONE;
            }
        }
        // inputTitle, not title, fills the editable field, and the read-only text view gets title.
        if ((dirtyFlags & 0x5L) != 0) {
            // api: android.databinding.adapters.TextViewBindingAdapter.setText
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, presenterTitle);
            // api: android.databinding.adapters.TextViewBindingAdapter.setText
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleInput, presenterInputTitle);
            // api: android.databinding.adapters.TextViewBindingAdapter.setText
            android.databinding.adapters.TextViewBindingAdapter.setText(this.rateInput, presenterRate);
            this.deleteIcon.setVisibility(deleteIconAndroidVisibility);
        }
        // Watchers are installed only on a full invalidation, so replacing the item keeps the same
        // listeners. Each listener reads the presenter field when the edit happens.
        if ((dirtyFlags & 0x4L) != 0) {
            // api: android.databinding.adapters.TextViewBindingAdapter.setTextWatcher
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.titleInput
                    , (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null
                    , (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null
                    , (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null
                    , titleListener);
            // api: android.databinding.adapters.TextViewBindingAdapter.setTextWatcher
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.rateInput
                    , (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null
                    , (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null
                    , (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null
                    , rateListener);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // No fields are observed, so this never reports a change.
        return false;
    }

}
