/*
 * Binds a layout whose views need no data: the constructor gathers 11 view slots from the inflated
 * tree, hands them to the superclass, tags the root with this binding, and asks for a first
 * rebind. invalidateAll and hasPendingBindings share one flag word under the instance lock.
 * executeBindings writes to no view; it only clears that word, so a pass does nothing beyond
 * ending the pending state.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import com.sankuai.ngboss.AppResources;

public class ActionBarItemBindingImpl extends AccountBookHomeItemBinding {

    /**
     * No included layouts are mapped, so mapBindings looks only at tags and the id table below.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view id to its slot in the bindings array; slot 0 holds the root and slots 1 to 10
     * are filled from these ids.
     */
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout rootLayout;

    /**
     * Any nonzero value means a rebind is pending; it starts as -1 (all bits set) until the
     * constructor's invalidateAll replaces it with 0x1.
     */
    private long dirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(AppResources.ViewIds.ng_icon, 1);
        sViewsWithIds.put(AppResources.ViewIds.ng_text, 2);
        sViewsWithIds.put(AppResources.ViewIds.ng_back_tag_icon, 3);
        sViewsWithIds.put(AppResources.ViewIds.ng_share_tag_icon, 4);
        sViewsWithIds.put(AppResources.ViewIds.ng_money, 5);
        sViewsWithIds.put(AppResources.ViewIds.ng_type_time, 6);
        sViewsWithIds.put(AppResources.ViewIds.ng_comment, 7);
        sViewsWithIds.put(AppResources.ViewIds.divider, 8);
        sViewsWithIds.put(AppResources.ViewIds.top_shadow, 9);
        sViewsWithIds.put(AppResources.ViewIds.bottom_divider, 10);
    }

    public ActionBarItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Walks the root once and returns an array of 11 views, which the private constructor
        // unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ActionBarItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Space) bindings[10]
            , (View) bindings[8]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (ImageView) bindings[1]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[6]
            , (ImageView) bindings[9]
            , (ImageView) bindings[9]
            , (View) bindings[10]
            , (TextView) bindings[7]);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings has already read.
        this.rootLayout.setTag(null);
        // Stores this binding on the root so it can be looked up from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; 0x1 is the only bit this class uses.
            dirtyFlags = 0x1L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields, so a field change never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // no bound variables; only clear the pending flags
        synchronized (this) {
            // Taking the lock keeps this clear from interleaving with invalidateAll's write.
            this.dirtyFlags = 0;
        }
    }
}
