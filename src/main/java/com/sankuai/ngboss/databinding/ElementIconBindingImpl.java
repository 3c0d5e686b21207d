/*
 * Writes an Element's name into one text view. The constructor maps three slots: the root, the
 * name view by tag, and the icon by id. It passes the two views to the superclass and starts a
 * full bind. setElement stores the element, sets bit 0x1, notifies BR.element and requests a
 * rebind. executeBindings copies and clears the flags under the lock, and when 0x1 or 0x2 is set
 * it writes the name, or null when there is no element. The icon view is only passed on and is
 * never written here.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sankuai.ngboss.AppResources;
import com.sankuai.ngboss.BR;
import com.sankuai.ngboss.mainfeature.main.home.model.to.Element;

public class ElementIconBindingImpl extends ElementBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only slot 2, the icon, is found by id; slot 1 is found by its tag.
     */
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout rootLayout;

    /**
     * Nonzero means a rebind is pending; the constructor's invalidateAll turns -1 into 0x2.
     */
    private long dirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(AppResources.ViewIds.icon_view, 2);
    }

    public ElementIconBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ElementIconBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (TextView) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // nameView is a superclass field, read after super returns; its tag is cleared because it
        // is written in executeBindings.
        this.nameView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns, dropping any pending 0x1; 0x2 alone still passes the 0x3 test.
            dirtyFlags = 0x2L;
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
    public void setElement(Element element) {
        // The element is stored before the bit is set, so a pass that sees 0x1 also sees the new
        // element.
        this.element = element;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.element);
        super.requestRebind();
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
            // Copy and clear happen together under the lock, so a setElement made during the pass
            // causes another pass.
            this.dirtyFlags = 0;
        }
        Element element = this.element;
        String elementName = null;
        if ((dirtyFlags & 0x3L) != 0) {
            // A null element leaves the name null, and that null is written to the view.
            if (element != null) {
                elementName = element.getName();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(nameView, elementName);
        }
    }
}
