/*
 * setAdapter or setVariable(BR.adapter) stores the adapter, sets bit 0x1 and requests a rebind.
 * executeBindings then hands the list and the stored adapter to bindListView whenever that bit or
 * the full-rebind bit 0x2 is set.
 */
package com.sankuai.ngboss.login.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;
import android.widget.ListView;

import com.sankuai.ngboss.login.BR;
import com.sankuai.ngboss.login.widget.NgListPopupwindow;

/**
 * Binds ng_list_popup_bg: listView is slot 1; the adapter goes to the list through
 * NgListPopupwindow.bindListView.
 */
public class PopupListBindingImpl extends PopupListBinding {

    private long mDirtyFlags = -1L;

    public PopupListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two slots: the root in slot 0, which is not a field, and the list in slot 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private PopupListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ListView) bindings[1]);
        ((View) bindings[0]).setTag(null);
        // The root's tag is cleared from slot 0 just above because no field refers to it; the
        // list's tag is cleared through its field.
        this.listView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, Object variable) {
        if (BR.adapter == variableId) {
            setAdapter((NgListPopupwindow.ItemAdapter) variable);
            return true;
        }
        // Other ids return false and leave the adapter as it was.
        return false;
    }

    @Override
    public void setAdapter(NgListPopupwindow.ItemAdapter adapter) {
        this.adapter = adapter;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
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
        if ((dirtyFlags & 0x3L) != 0) {
            // On the first pass adapter is still null unless setAdapter ran before it, so
            // bindListView receives null in that case.
            NgListPopupwindow.bindListView(this.listView, adapter);
        }
    }
}
