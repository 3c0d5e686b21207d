/*
 * Concrete binding for the sixteen views of ng_account_book_home_fragment. The public constructor
 * maps seventeen slots from the root. The private one casts slots 1 to 16 in the order the
 * superclass constructor expects, clears every tag and queues a pass. It defines no inflate or
 * bind, so here the public constructor is the only way in. mDirtyFlags, guarded by a lock on this
 * binding, only says whether that pass is pending.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sankuai.ngboss.baselibrary.ui.fragment.StatusBarView;
import com.sankuai.ngboss.mainfeature.accountbook.view.RootLayout;

/**
 * Binds ng_account_book_home_fragment: its views are slots 1 to 16 in the order of the base
 * class's constructor. It binds no variables, so a pass only clears the dirty flag.
 */
public class AccountBookHomeFragmentBinding2 extends AccountBookHomeFragmentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags = -1L;

    public AccountBookHomeFragmentBinding2(DataBindingComponent bindingComponent, View root) {
        // Seventeen slots: the root at 0 and sixteen views at 1 to 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private AccountBookHomeFragmentBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type at that slot. StatusBarView and RootLayout are this
        // app's own view classes.
        super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2],
                (ExpandableListView) bindings[3], (ConstraintLayout) bindings[4], (LinearLayout) bindings[5],
                (SwipeRefreshLayout) bindings[6], (StatusBarView) bindings[7], (LinearLayout) bindings[8],
                (ImageView) bindings[9], (Button) bindings[10], (TextView) bindings[11], (RootLayout) bindings[12],
                (ImageButton) bindings[13], (FrameLayout) bindings[14],
                (ImageView) bindings[15], (ImageView) bindings[16]);
        ((View) bindings[0]).setTag(null);
        // Starts at 1 because slot 0, the root, was cleared just above; together they clear all
        // seventeen tags.
        for (int i = 1; i < bindings.length; i++) {
            ((View) bindings[i]).setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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

    /**
     * No variables exist, so every id is refused with false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * hasPendingBindings turns false once this clears the flag.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
