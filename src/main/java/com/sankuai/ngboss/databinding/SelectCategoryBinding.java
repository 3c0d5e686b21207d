/*
 * Connects a category selection page's button to its CategorySelectPage presenter. setPresenter
 * stores the presenter and requests a rebind. executeBindings then binds a reusable ClickHandler
 * to that presenter and makes the handler the button's click listener, so a tap calls the
 * presenter's onButtonClick with the tapped view. The selection view is only handed to the base
 * class.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.sankuai.ngboss.BR;
import com.sankuai.ngboss.R;
import com.sankuai.ngboss.mainfeature.dish.parameters.ui.CategorySelectPage;
import com.sankuai.ngboss.ui.select.NGSelectView;

public class SelectCategoryBinding extends SelectBaseBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private ClickHandler mClickHandler;
    private long mDirtyFlags;
    private final LinearLayout mRootLayout;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // The selection view has no binding tag, so it is found by id and placed in slot 2. The
        // button is tagged and sits in slot 1, and slot 0 holds the root.
        sparseIntArray.put(R.id.ng_choose_category, 2);
    }

    public SelectCategoryBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private SelectCategoryBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (Button) bindings[1], (NGSelectView) bindings[2]);
        this.mDirtyFlags = -1L;
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.button.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 ensures the first bind sets the button listener, even to null when no
            // presenter exists yet.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void setPresenter(CategorySelectPage presenter) {
        this.mPresenter = presenter;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        ClickHandler clickHandler;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        CategorySelectPage presenter = this.mPresenter;
        if ((dirtyFlags & 3) == 0 || presenter == null) {
            clickHandler = null;
        } else {
            // The handler is created once and rebound on each pass, so a presenter change reuses
            // the same listener object.
            ClickHandler handler = this.mClickHandler;
            if (handler == null) {
                handler = new ClickHandler();
                this.mClickHandler = handler;
            }
            clickHandler = handler.bind(presenter);
        }
        // Example: with a null presenter, clickHandler is null here and the button's listener is
        // set to null, so taps reach no page.
        if ((dirtyFlags & 3) != 0) {
            this.button.setOnClickListener(clickHandler);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public static class ClickHandler implements View.OnClickListener {
        private CategorySelectPage presenter;

        public ClickHandler bind(CategorySelectPage categorySelectPage) {
            this.presenter = categorySelectPage;
            // Returning null lets the caller clear the button listener instead of installing a
            // handler that has no presenter.
            if (categorySelectPage == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(View v) {
            // Inside this binding, the handler is only installed after bind returned it with a
            // non-null presenter.
            this.presenter.onButtonClick(v);
        }
    }
}
