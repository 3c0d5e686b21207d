/*
 * Wraps one ng_element_base view, an icon plus a name, and shows an Element's name in the name
 * view. setItem or setElement stores the element, raises the dirty bit and asks for a rebind.
 * executeBindings then takes and clears the bits under the lock and writes the name, or null when
 * no item is set. A private constructor used by inflate finds the views by id, and a protected one
 * for subclasses is handed its views. tvName and nameView refer to the same TextView in both
 * constructors.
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
 * Binds ng_element_base: one function entry of a home or workbench grid, its icon and name; the item sets the name.
 */
public class ElementBaseBinding extends ViewDataBinding {
    @NonNull
    public final ImageView tvIcon;
    @NonNull
    public final TextView tvName;
    /** The name view as the menu card item (ng_home_menu_card_item_layout) calls it. */
    @NonNull
    public final TextView nameView;
    @Nullable
    protected Element element;
    @Nullable
    private Element mItem;
    private long mDirtyFlags = -1L;

    private ElementBaseBinding(@NonNull View root) {
        super(DataBindingUtil.getDefaultComponent(), root, 0);
        tvIcon = root.findViewById(R.id.tv_icon);
        tvName = root.findViewById(R.id.tv_name);
        // Both fields point to one view, so text set through either shows in both.
        nameView = tvName;
        setRootTag(root);
        invalidateAll();
    }

    /**
     * This path skips setRootTag and invalidateAll, so nothing is scheduled until a setter or the
     * subclass asks for a rebind.
     */
    protected ElementBaseBinding(Object bindingComponent, View root, int localFieldCount, ImageView tvIcon, TextView nameView) {
        super(bindingComponent, root, localFieldCount);
        this.tvIcon = tvIcon;
        this.tvName = nameView;
        this.nameView = nameView;
    }

    @NonNull
    public static ElementBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ng_element_base, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new ElementBaseBinding(root);
    }

    public void setItem(@Nullable Element item) {
        // The field is written outside the lock, and only the flag update is synchronized.
        this.mItem = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    public void setElement(@Nullable Element element) {
        // Keeps the protected copy for subclasses and goes through setItem so the rebind still
        // fires.
        this.element = element;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id, so the item can only be set through setItem or setElement,
        // never through setVariable.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing the flags in one step means a setItem that arrives during the
            // pass raises the bit again and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if (dirtyFlags != 0) {
            // A null item, or an item with a null name, clears the text.
            tvName.setText(mItem == null ? null : mItem.getName());
        }
    }
}
