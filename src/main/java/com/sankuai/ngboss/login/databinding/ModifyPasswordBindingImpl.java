/*
 * Connects the new-password page to its ModifyPasswordFragment. setHandler or
 * setVariable(BR.handler) stores the fragment, sets bit 0x1 and requests a rebind. executeBindings
 * then gives the confirm button a listener built from the current handler, or none if it is null.
 * Bit 0x2 is the full rebind set by invalidateAll.
 */
package com.sankuai.ngboss.login.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import com.sankuai.ngboss.login.BR;
import com.sankuai.ngboss.login.forget.ModifyPasswordFragment;

/**
 * Binds ng_fragment_modify_password: slots 1-3 in field order; the confirm button confirms the
 * new password.
 */
public class ModifyPasswordBindingImpl extends ModifyPasswordBinding {

    private long mDirtyFlags = -1L;

    public ModifyPasswordBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root in slot 0 and the three views in slots 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private ModifyPasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (EditText) bindings[1], (CheckBox) bindings[2], (Button) bindings[3]);
        // Clears each slot's tag, the root's included, before setRootTag links this binding to the
        // root.
        for (Object view : bindings) {
            ((View) view).setTag(null);
        }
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
        if (BR.handler == variableId) {
            setHandler((ModifyPasswordFragment) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setHandler(ModifyPasswordFragment handler) {
        this.handler = handler;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.handler);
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
            // Taken and zeroed under the lock, so a setHandler call during this pass leads to
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ModifyPasswordFragment handler = this.handler;
        if ((dirtyFlags & 0x3L) != 0) {
            // The null check is needed because evaluating handler::onConfirmClick on null throws
            // NullPointerException.
            this.confirmButton.setOnClickListener(handler == null ? null : handler::onConfirmClick);
        }
    }
}
