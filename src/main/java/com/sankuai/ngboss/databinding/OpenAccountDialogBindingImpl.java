/*
 * Binds the confirm layout by finding the root, a close image and a confirm button, then attaching
 * a click callback to each of the two buttons that forwards to the current view model. Two dirty
 * bits drive rebinding: 0x1 marks a new view model and 0x2 marks a full refresh, which is the only
 * bit executeBindings acts on. Clicks read mViewModel when they happen, so swapping the view model
 * needs no view updates at all.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.sankuai.ngboss.BR;

public class OpenAccountDialogBindingImpl extends OpenAccountDialogBinding implements com.sankuai.ngboss.generated.callback.ClickCallback.ClickCallbackListener  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.ImageView closeView;
    private final android.widget.Button confirmButton;
    // listeners
    private final android.view.View.OnClickListener confirmListener;
    private final android.view.View.OnClickListener closeListener;

    public OpenAccountDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills three slots: root at 0, close view at 1 and confirm button at 2. There
        // is no id table, so all three are found by their binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private OpenAccountDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Each view's tag is cleared once the view has been picked up from its slot.
        this.rootLayout.setTag(null);
        this.closeView = (android.widget.ImageView) bindings[1];
        this.closeView.setTag(null);
        this.confirmButton = (android.widget.Button) bindings[2];
        this.confirmButton.setTag(null);
        setRootTag(root);
        // listeners
        confirmListener = new com.sankuai.ngboss.generated.callback.ClickCallback(this, 2);
        closeListener = new com.sankuai.ngboss.generated.callback.ClickCallback(this, 1);
        // Sets the full-refresh bit so the first binding pass attaches both listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, so a pending 0x1 is dropped. That loses nothing,
                // because 0x2 alone makes executeBindings attach the listeners and the view model
                // is read at click time.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable id is recognised; any other id returns false and changes
        // nothing.
        if (BR.viewModel == variableId) {
            setViewModel((com.sankuai.ngboss.mainfeature.codepay.view.CodePayConfirmDialog) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(com.sankuai.ngboss.mainfeature.codepay.view.CodePayConfirmDialog ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Marks bit 0x1, which executeBindings ignores. The rebind that follows therefore
            // changes no view, but the next click reaches the new dialog.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Dirty bits are copied and cleared under the lock, so a setter running meanwhile
            // leaves its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.sankuai.ngboss.mainfeature.codepay.view.CodePayConfirmDialog viewModel = mViewModel;
        // Only a full refresh reattaches listeners, and the same two callback objects are reused
        // each time.
        if ((dirtyFlags & 0x2L) != 0) {

            this.closeView.setOnClickListener(this.closeListener);
            this.confirmButton.setOnClickListener(this.confirmListener);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        switch(sourceId) {
            case 2: {
                // ViewModel != null
                boolean ViewModelJavaLangObjectNull = false;
                // ViewModel
                com.sankuai.ngboss.mainfeature.codepay.view.CodePayConfirmDialog viewModel = mViewModel;


                // A null view model makes the click do nothing, for example a confirm tap before
                // setViewModel has been called.
                ViewModelJavaLangObjectNull = (viewModel) != (null);
                if (ViewModelJavaLangObjectNull) {



                    viewModel.runConfirmAction();
                }
                break;
            }
            case 1: {
                // ViewModel != null
                boolean ViewModelJavaLangObjectNull = false;
                // ViewModel
                com.sankuai.ngboss.mainfeature.codepay.view.CodePayConfirmDialog viewModel = mViewModel;


                ViewModelJavaLangObjectNull = (viewModel) != (null);
                if (ViewModelJavaLangObjectNull) {



                    // A close tap dismisses whichever dialog is currently bound as the view model.
                    viewModel.dismiss();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
