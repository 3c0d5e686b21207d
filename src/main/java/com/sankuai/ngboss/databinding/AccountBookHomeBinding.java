/*
 * Binds the account book home layout and switches between two nested header bindings: firstItem
 * (the in/out header) and secondItem (the loan header). The integer view model picks which one
 * shows: value 0 shows the first, value 1 shows the second, and any other value hides both. The
 * nested headers share this binding's lifecycle owner, invalidation and pending-binding checks,
 * and executeBindings runs their own bindings after setting their visibility. The mDirtyFlags bit
 * mask records what changed: 0x1 for the loan header, 0x2 for the in/out header, 0x4 for the view
 * model and 0x8 for a full invalidation. Setters and field-change callbacks set these bits, and
 * executeBindings reads and clears them under the object lock.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

public class AccountBookHomeBinding extends AccountBookHomeInformationHeaderBinding {

    /**
     * Both included layouts go into the container at slot 1 of the bindings array: the in/out
     * header fills slot 2 and the loan header fills slot 3. The 16 is the total slot count, the
     * same size passed to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;

    static {
        includes = new ViewDataBinding.IncludedLayouts(16);
        includes.setIncludes(1,
                new String[]{"ng_account_book_information_header_inout", "ng_account_book_information_header_loan"},
                new int[]{2, 3},
                new int[]{com.sankuai.ngboss.AppResources.LayoutIds.ng_account_book_information_header_inout, com.sankuai.ngboss.AppResources.LayoutIds.ng_account_book_information_header_loan}
        );
        // Maps view ids that carry no binding expression to fixed slots 4 to 15, so the private
        // constructor can cast each slot to its view type.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(com.sankuai.ngboss.AppResources.ViewIds.ng_account_book_home_tab, 4);
        viewsWithIds.put(com.sankuai.ngboss.AppResources.ViewIds.ng_account_tab_layout, 5);
        viewsWithIds.put(com.sankuai.ngboss.AppResources.ViewIds.ng_title_view, 6);
        viewsWithIds.put(com.sankuai.ngboss.AppResources.ViewIds.ng_title_view_title, 7);
        viewsWithIds.put(com.sankuai.ngboss.AppResources.ViewIds.ng_all_details, 8);
        viewsWithIds.put(com.sankuai.ngboss.AppResources.ViewIds.ng_empty_view, 9);
        viewsWithIds.put(com.sankuai.ngboss.AppResources.ViewIds.ng_account_book_home_empty_text, 10);
        viewsWithIds.put(com.sankuai.ngboss.AppResources.ViewIds.ng_account_book_error_view, 11);
        viewsWithIds.put(com.sankuai.ngboss.AppResources.ViewIds.ng_account_book_home_list, 12);
        viewsWithIds.put(com.sankuai.ngboss.AppResources.ViewIds.ng_category_tip, 13);
        viewsWithIds.put(com.sankuai.ngboss.AppResources.ViewIds.ng_loan_tip, 14);
        viewsWithIds.put(com.sankuai.ngboss.AppResources.ViewIds.ng_loan_tip_close, 15);
    }

    /**
     * Every bit is set at first, so the binding counts as pending until the constructor's
     * invalidateAll replaces the mask with 0x8.
     */
    private long mDirtyFlags = -1L;
    private final android.support.constraint.ConstraintLayout rootLayout;

    public AccountBookHomeBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root hierarchy and returns a 16-slot array with the root
        // ConstraintLayout in slot 0. The casts in the private constructor depend on this exact
        // slot layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, includes, viewsWithIds));
    }

    private AccountBookHomeBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed fields, which matches localFieldId 0 and 1 in
        // onFieldChange. Each cast must match the inflated view's type, or a ClassCastException is
        // thrown here.
        super(bindingComponent, root, 2
                , (android.widget.LinearLayout) bindings[11]
                , (android.widget.TextView) bindings[10]
                , (android.widget.ImageView) bindings[12]
                , (android.widget.FrameLayout) bindings[4]
                , (android.widget.FrameLayout) bindings[1]
                , (com.sankuai.ngboss.ui.tablayout.NGTabLayout) bindings[5]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[13]
                , (android.widget.LinearLayout) bindings[9]
                , (com.sankuai.ngboss.databinding.ItemBindingHelper) bindings[2]
                , (com.sankuai.ngboss.databinding.ItemBindingHelperTwo) bindings[3]
                , (android.widget.LinearLayout) bindings[14]
                , (android.widget.ImageView) bindings[15]
                , (android.widget.RelativeLayout) bindings[6]
                , (android.widget.TextView) bindings[7]
        );
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        // Clears the tags that mapBindings used to find the root and the header container.
        this.rootLayout.setTag(null);
        this.rightContainer.setTag(null);
        // Registers each nested header binding as a child of this binding.
        setContainedBinding(this.firstItem);
        setContainedBinding(this.secondItem);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is the full-invalidation bit. Because 0x8 & 0xC is nonzero, the next pass
            // recomputes header visibility from whatever mViewModel holds, even if setViewModel
            // was never called.
            mDirtyFlags = 0x8L;
        }
        // The nested bindings keep their own dirty state, so they have to be invalidated
        // separately.
        firstItem.invalidateAll();
        secondItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending work in this mask or in either header counts as pending for the whole
            // binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (firstItem.hasPendingBindings()) {
            return true;
        }
        if (secondItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(int viewModel) {
        // executeBindings reads mViewModel only after it has cleared the mask, so the next pass
        // uses this value.
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.sankuai.ngboss.BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.firstItem.setLifecycleOwner(lifecycleOwner);
        this.secondItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // localFieldId 0 is the loan header and 1 is the in/out header. Any other id reports no
        // change.
        switch (localFieldId) {
            case 0:
                return onChangeHeaderLoan((com.sankuai.ngboss.databinding.ItemBindingHelperTwo) variable, fieldId);
            case 1:
                return onChangeHeaderInout((com.sankuai.ngboss.databinding.ItemBindingHelper) variable, fieldId);
        }
        return false;
    }

    private boolean onChangeHeaderLoan(com.sankuai.ngboss.databinding.ItemBindingHelperTwo HeaderLoan, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change (BR._all) marks the loan header with bit 0x1. Any other
            // field id returns false and marks nothing.
            case com.sankuai.ngboss.BR._all:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeHeaderInout(com.sankuai.ngboss.databinding.ItemBindingHelper HeaderInout, int fieldId) {
        switch (fieldId) {
            // Only BR._all marks the in/out header with bit 0x2. Any other field id returns false.
            case com.sankuai.ngboss.BR._all:
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Both results default to VISIBLE, but they are applied only when bit 0x4 or 0x8 is set.
        int viewModelJavaLangObjectVisibleViewVISIBLEViewGONE = View.VISIBLE;
        int viewModelJavaLangObjectVisibleViewVISIBLEViewGONE1 = View.VISIBLE;
        // Because the mask is copied and cleared under the lock, a setter that runs during this
        // pass sets fresh bits for the next pass.
        synchronized (this) {
            // Read and clear dirty flags with lock held.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelInt0 = 0;
        boolean viewModelInt0JavaLangObjectFalse = false;
        int viewModelInt1 = 0;
        boolean viewModelInt1JavaLangObjectTrue = false;
        // localize variables for thread safety
        // viewModel
        int viewModel = mViewModel;

        // 0xC combines the view-model bit 0x4 and the full bit 0x8. The header bits 0x1 and 0x2 on
        // their own skip this block.
        if ((dirtyFlags & 0xCL) != 0) {
            viewModelInt0 = 0;
            // Worked example: viewModel 0 makes the first header VISIBLE and the second GONE, and
            // viewModel 1 does the reverse. viewModel 2 makes both comparisons false, so both
            // headers are GONE.
            viewModelInt0JavaLangObjectFalse = (viewModel) == (viewModelInt0);
            viewModelInt1 = 1;
            viewModelInt1JavaLangObjectTrue = (viewModel) == (viewModelInt1);

            if (viewModelInt0JavaLangObjectFalse) {
                dirtyFlags |= 0x20L;
            } else {
                dirtyFlags |= 0x10L;
            }
            if (viewModelInt1JavaLangObjectTrue) {
                dirtyFlags |= 0x80L;
            } else {
                dirtyFlags |= 0x40L;
            }


            // tab 0 shows the in/out header, tab 1 the loan header
            if (viewModelInt0JavaLangObjectFalse) {
                viewModelJavaLangObjectVisibleViewVISIBLEViewGONE = android.view.View.VISIBLE;
            } else {
                viewModelJavaLangObjectVisibleViewVISIBLEViewGONE = android.view.View.GONE;
            }
            if (viewModelInt1JavaLangObjectTrue) {
                viewModelJavaLangObjectVisibleViewVISIBLEViewGONE1 = android.view.View.VISIBLE;
            } else {
                viewModelJavaLangObjectVisibleViewVISIBLEViewGONE1 = android.view.View.GONE;
            }
        }
        // Sets each nested header's root visibility, only when that visibility was recomputed
        // above.
        if ((dirtyFlags & 0xCL) != 0) {
            // api: android.view.View.setVisibility
            this.firstItem.getRoot().setVisibility(viewModelJavaLangObjectVisibleViewVISIBLEViewGONE);
            // api: android.view.View.setVisibility
            this.secondItem.getRoot().setVisibility(viewModelJavaLangObjectVisibleViewVISIBLEViewGONE1);
        }
        // Each nested header flushes its own pending bindings on every pass, after this binding's
        // work and whatever the bits say.
        executeBindingsOn(this.firstItem);
        executeBindingsOn(this.secondItem);
    }

}
