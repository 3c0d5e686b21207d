/*
 * Binds the bottom message dialog layout, which has no data variables. The public constructor maps
 * the tree into five slots, root at 0 and tv_title, tv_msg, iv_content and btn_i_know at 1 to 4.
 * The private constructor casts these into the base fields, clears the root tag and calls
 * invalidateAll to queue one bind.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TableBottomMsgDialogBindingImpl extends TableBottomMsgDialogBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.sankuai.ngboss.R.id.tv_title, 1);
        sViewsWithIds.put(com.sankuai.ngboss.R.id.tv_msg, 2);
        sViewsWithIds.put(com.sankuai.ngboss.R.id.iv_content, 3);
        sViewsWithIds.put(com.sankuai.ngboss.R.id.btn_i_know, 4);
    }
    private final LinearLayout rootLayout;

    public TableBottomMsgDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private TableBottomMsgDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[4]
            , (ImageView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reports pending work only while mDirtyFlags is non-zero, read under the same lock that
     * invalidateAll and executeBindings use to write it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }
    private long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Clears the flags without touching any view, since nothing in this layout is bound to data;
     * after it runs hasPendingBindings returns false.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
