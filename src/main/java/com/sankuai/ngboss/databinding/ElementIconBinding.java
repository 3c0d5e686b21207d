/*
 * Binds an Element's name into titleView of an icon-plus-text item. setElement stores the element,
 * ORs flag value 1 into dirtyFlags and requests a rebind, while invalidateAll sets the flags to 2.
 * executeBindings takes and clears the flags under the lock. If either flag is set, it writes
 * element.getName() into titleView, or null when no element is set. The icon view is only located,
 * never bound here.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.AppCompatImageView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sankuai.ngboss.AppResources;
import com.sankuai.ngboss.BR;
import com.sankuai.ngboss.mainfeature.main.home.model.to.Element;

public class ElementIconBinding extends ItemElementBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the icon has an id entry; the title view in slot 1 is placed by mapBindings from
        // its binding tag.
        sViewsWithIds.put(AppResources.ViewIds.icon_view, 2);
    }

    private long dirtyFlags;
    private final LinearLayout rootLayout;

    public ElementIconBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private ElementIconBinding(DataBindingComponent dataBindingComponent, View view, Object[] boundViews) {
        super(dataBindingComponent, view, 0, (AppCompatImageView) boundViews[2], (TextView) boundViews[1]);
        this.dirtyFlags = -1;
        this.titleView.setTag(null);
        this.rootLayout = (LinearLayout) boundViews[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        // invalidateAll() replaces the -1 with 2 so the first pass binds the name.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void setElement(Element element) {
        this.element = element;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // notifyPropertyChanged informs property callbacks registered on this binding; the rebind
        // request that follows is what schedules executeBindings.
        notifyPropertyChanged(BR.element);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Element element = this.element;
        String name = null;
        // Mask 3 accepts either flag: dirty is 2 after construction, 1 after a later setElement,
        // and 3 if both happen before a pass; any of these rewrites the text.
        long changed = dirty & 3;
        if (changed != 0 && element != null) {
            name = element.getName();
        }
        if (changed != 0) {
            TextViewBindingAdapter.setText(this.titleView, name);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
