/*
 * Abstract binding for the account-opening confirm layout. It holds a confirm dialog as its
 * bindable view model and inflates the layout through the data binding library. A subclass
 * implements the setter, rebinds the views and routes clicks.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.sankuai.ngboss.mainfeature.codepay.view.CodePayConfirmDialog;

public abstract class OpenAccountDialogBinding extends ViewDataBinding {
    @Bindable
    protected CodePayConfirmDialog mViewModel;

    protected OpenAccountDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    
    public static com.sankuai.ngboss.databinding.OpenAccountDialogBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with an explicit binding component. The cast expects the library to bind this
     * layout to this type, and the overload above passes the library default.
     */
    @Deprecated
    public static com.sankuai.ngboss.databinding.OpenAccountDialogBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (com.sankuai.ngboss.databinding.OpenAccountDialogBinding)ViewDataBinding.inflateInternal(inflater, com.sankuai.ngboss.R.layout.ng_open_account_dialog, root, attachToRoot, bindingComponent);
    }

    /**
     * Left to the subclass, which stores the dialog, marks it dirty and requests a rebind.
     */
    public abstract void setViewModel(CodePayConfirmDialog viewModel);

    public CodePayConfirmDialog getViewModel() {
        return mViewModel;
    }

}
