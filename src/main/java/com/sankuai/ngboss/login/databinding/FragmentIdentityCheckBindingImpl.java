/*
 * Maps the identity-check layout's tagged views into the base class fields and connects the two
 * buttons to whatever presenter is set. setPresenter and setVariable mark bit 0x1 and request a
 * rebind, and invalidateAll sets 0x2. executeBindings consumes both bits together.
 */
package com.sankuai.ngboss.login.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.epassport.base.ui.CountdownButton;
import com.sankuai.ngboss.login.BR;
import com.sankuai.ngboss.login.forget.IdentityCheckFragment;

/**
 * Binds ng_fragment_identity_check: slots 1-7 in field order; the send button sends the SMS code
 * and the next button verifies it.
 */
public class FragmentIdentityCheckBindingImpl extends FragmentIdentityCheckBinding {

    /**
     * All bits start set; the constructor's invalidateAll replaces them with 0x2.
     */
    private long mDirtyFlags = -1L;

    public FragmentIdentityCheckBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eight slots: slot 0 is the root and slots 1 to 7 are the views handed to the base
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, null));
    }

    private FragmentIdentityCheckBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[1], (TextView) bindings[2], (ImageView) bindings[3],
                (EditText) bindings[4], (EditText) bindings[5], (CountdownButton) bindings[6], (Button) bindings[7]);
        // Clears each tag, the root's too, before setRootTag links this binding to the root.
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
        // Only the presenter variable is known here; returning false for any other id tells the
        // caller it was not set.
        if (BR.presenter == variableId) {
            setPresenter((IdentityCheckFragment) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setPresenter(IdentityCheckFragment presenter) {
        this.presenter = presenter;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Flags are read and cleared under the lock, so a setter running during this pass
        // schedules another one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        IdentityCheckFragment presenter = this.presenter;
        if ((dirtyFlags & 0x3L) != 0) {
            // A bound method reference on a null receiver throws NullPointerException when
            // evaluated, hence the null check. Each pass builds fresh listeners that capture the
            // presenter read above.
            this.submitButton.setOnClickListener(presenter == null ? null : presenter::onSendCodeClick);
            this.nextButton.setOnClickListener(presenter == null ? null : presenter::onSubmitClick);
        }
    }
}
