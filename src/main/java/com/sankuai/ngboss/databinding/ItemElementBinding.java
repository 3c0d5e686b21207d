/*
 * Wraps an inflated element view and keeps one nullable Element whose name is copied into the name
 * view on each binding pass. A setter marks the binding dirty and asks for a rebind, and
 * executeBindings then reads and clears the flag under the object's lock before writing the text,
 * so several calls before a frame cost one pass.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sankuai.ngboss.R;
import com.sankuai.ngboss.mainfeature.main.home.model.to.Element;

/**
 * Binds ng_home_item_element: one report entry of a report card, its icon and name; the item sets the name.
 */
public class ItemElementBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView nameView;
    /** The name view as the report card item (ng_home_report_card_item_layout) calls it. */
    @NonNull
    public final TextView titleView;
    @Nullable
    protected Element element;
    @Nullable
    private Element mItem;
    /**
     * Starts at -1 so hasPendingBindings reports true until the first pass runs; only bit 0x1 is
     * set after that.
     */
    private long mDirtyFlags = -1L;

    private ItemElementBinding(@NonNull View root) {
        super(DataBindingUtil.getDefaultComponent(), root, 0);
        iconView = root.findViewById(R.id.icon_view);
        nameView = root.findViewById(R.id.name_view);
        // Both fields hold the same TextView, so text set through titleView is overwritten by the
        // next pass.
        titleView = nameView;
        setRootTag(root);
        // Marks the binding dirty so the first pass runs even if no item is ever set; with mItem
        // still null, that pass sets null text.
        invalidateAll();
    }

    /**
     * Unlike the private constructor, this one neither tags the root nor invalidates, so it
     * schedules no first pass.
     */
    protected ItemElementBinding(Object bindingComponent, View root, int localFieldCount, ImageView iconView, TextView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.nameView = titleView;
        this.titleView = titleView;
    }

    @NonNull
    public static ItemElementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; the view is added by hand, so the returned root
        // is the item and not the parent.
        View root = inflater.inflate(R.layout.ng_home_item_element, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new ItemElementBinding(root);
    }

    public void setItem(@Nullable Element item) {
        this.mItem = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    public void setElement(@Nullable Element element) {
        this.element = element;
        // Keeps the protected element field in step with mItem; calling setItem alone leaves
        // element unchanged.
        setItem(element);
    }

    @Nullable
    public Element getItem() {
        return mItem;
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
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if (dirtyFlags != 0) {
            nameView.setText(mItem == null ? null : mItem.getName());
        }
    }
}
