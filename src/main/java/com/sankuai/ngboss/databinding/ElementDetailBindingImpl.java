/*
 * Writes an Element's name and description into two text views. The constructor maps three tagged
 * slots: the root and the two views. It clears their tags, stores this binding on the root, and
 * starts a full bind. executeBindings copies and clears the flags under the lock. When bit 0x1 or
 * 0x2 is set, it reads both strings, or leaves them null if the element is null, and sets them.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sankuai.ngboss.mainfeature.main.home.model.to.Element;
import com.sankuai.ngboss.ui.fonttext.MTFontTextView;

public class ElementDetailBindingImpl extends ElementDetailBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view is looked up by id; all three slots are found by tag.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private final RelativeLayout rootLayout;

    /**
     * Nonzero means a rebind is pending; -1 lasts until the constructor's invalidateAll.
     */
    private long dirtyFlags = -1L;

    public ElementDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: 0 is the RelativeLayout root, 1 the name view, 2 the description view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ElementDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (MTFontTextView) bindings[2]);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Both text views are written in executeBindings, so their mapping tags are cleared here.
        this.nameView.setTag(null);
        this.descriptionView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces any pending bits with 0x2, the full-rebind bit, then calls requestRebind().
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit counts, including bit 0x1.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Clearing inside the lock means a request made during the pass sets fresh bits and
            // causes another pass.
            this.dirtyFlags = 0;
        }
        Element element = this.element;
        String elementName = null;
        String elementDescription = null;
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null element both strings stay null and both views receive null.
            if (element != null) {
                elementName = element.getName();
                elementDescription = element.getDescription();
            }
        }
        // The same 0x3 mask guards the reads and the writes, so the views change only when a read
        // took place.
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(nameView, elementName);
            android.databinding.adapters.TextViewBindingAdapter.setText(descriptionView, elementDescription);
        }
    }
}
