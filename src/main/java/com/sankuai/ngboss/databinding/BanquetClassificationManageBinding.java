/*
 * Binds the banquet classification list screen, whose only bound behaviour is the add button's
 * click. setListHandler stores the list fragment. A full refresh attaches a ClickCallback to the
 * add button, and onClick forwards each tap to the fragment's openAddPage. The empty view and the
 * RecyclerView are only captured here.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sankuai.ngboss.AppResources;
import com.sankuai.ngboss.BR;
import com.sankuai.ngboss.generated.callback.ClickCallback;
import com.sankuai.ngboss.mainfeature.dish.banquetclassification.view.BanquetClassificationFragment2;

public class BanquetClassificationManageBinding extends BanquetClassificationManageBindingBase implements ClickCallback.ClickCallbackListener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The empty view and the list have ids but no expressions, so mapBindings puts them in
        // slots 2 and 3 of the 4-slot array. The root takes slot 0 and the add button slot 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(AppResources.ViewIds.ng_dish_banquet_classification_manage_empty, 2);
        sViewsWithIds.put(AppResources.ViewIds.ng_rv_dish_banquest_classification_list, 3);
    }

    /**
     * Bits: 1 means the list handler changed and 2 means a full refresh; access is guarded by the
     * lock on this.
     */
    private long mDirtyFlags;
    @NonNull
    private final RelativeLayout rootLayout;
    @Nullable
    private final View.OnClickListener clickListener;

    public BanquetClassificationManageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private BanquetClassificationManageBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
                , (TextView) bindings[1]
                , (LinearLayout) bindings[2]
                , (RecyclerView) bindings[3]
        );
        this.mDirtyFlags = -1L;
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.addButton.setTag(null);

        this.setRootTag(view);

        this.clickListener = new ClickCallback(this, 1);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting 2 during construction makes the first executeBindings pass attach the add
            // button's listener.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void setListHandler(@Nullable BanquetClassificationFragment2 listHandler) {
        // Bit 1 requests a rebind, but the handler itself is read in onClick at tap time, so it
        // can be set after the views are bound.
        this.listHandler = listHandler;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(BR.listHandler);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        BanquetClassificationFragment2 clickHandler = this.listHandler;
        // Only a full refresh touches the button, because the listener stays the same when the
        // handler changes.
        if ((dirtyFlags & 2L) != 0L) {
            this.addButton.setOnClickListener(this.clickListener);

        }
    }

    @Override
    public final void onClick(int sourceId, View view) {
        // Every tap arrives with source id 1, so the id is not checked. With no handler set, the
        // tap is ignored.
        BanquetClassificationFragment2 listHandler = this.listHandler;
        if (listHandler != null) {
            listHandler.openAddPage();
        }

    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
