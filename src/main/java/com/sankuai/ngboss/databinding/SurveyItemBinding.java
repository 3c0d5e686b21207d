/*
 * Binds a survey item layout of an image and a close icon inside a RelativeLayout root, with no
 * bound variables. The constructor maps the views into three slots and passes the close icon (slot
 * 2) and the image (slot 1) to SurveyItemBindingBase. It keeps the root, clears its tag and marks
 * everything dirty.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.sankuai.ngboss.AppResources;

public class SurveyItemBinding extends SurveyItemBindingBase {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(AppResources.ViewIds.ng_survey_item_image, 1);
        viewsWithIds.put(AppResources.ViewIds.ng_survey_item_close, 2);
    }
    /**
     * Starts at -1 and is reset to 0x1 by invalidateAll; executeBindings sets it to 0, after which
     * hasPendingBindings returns false.
     */
    private long dirtyFlags = -1L;
    // views
    private final RelativeLayout rootLayout;

    public SurveyItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }
    private SurveyItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    /**
     * Returns false for every field: localFieldCount is 0 and no observable is registered, so
     * nothing here triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
