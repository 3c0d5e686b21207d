/*
 * Maps a five-slot array from the result-item layout and hands slots 1 to 4 to
 * RecognizeResultItemBinding, whose fields then hold the four child views. The constructor then
 * clears the tags of the root and children, links the root to this binding and schedules a pass.
 * That pass changes no view.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Binds ng_dish_photo_recognize_result_item: nameEdit, priceEdit, descriptionText, deleteButton are slots 1 to 4. It binds no variables, so a pass only
 * clears the dirty flag.
 */
public class NgDishPhotoRecognizeResultItemBinding extends RecognizeResultItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because the four children are not found by id; mapBindings places them by the tags that
     * the later setTag(null) calls clear.
     */
    private static final SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags = -1L;

    public NgDishPhotoRecognizeResultItemBinding(DataBindingComponent bindingComponent, View root) {
        // The 5 covers the root at slot 0 and the four item views at slots 1 to 4, in the order
        // the super constructor takes them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private NgDishPhotoRecognizeResultItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (EditText) bindings[1], (EditText) bindings[2], (TextView) bindings[3], (ImageView) bindings[4]);
        ((View) bindings[0]).setTag(null);
        // The fields are set by the super call, so clearing their tags here is safe, and the tags
        // stay free after mapBindings has used them.
        this.nameEdit.setTag(null);
        this.priceEdit.setTag(null);
        this.descriptionText.setTag(null);
        this.deleteButton.setTag(null);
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
