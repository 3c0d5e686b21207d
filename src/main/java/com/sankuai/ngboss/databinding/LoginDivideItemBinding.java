/*
 * Base type for a divider row in the login list, with no view fields and no variables. The static
 * bind overloads wrap a view already inflated with the ng_login_divide_item layout.
 */
package com.sankuai.ngboss.databinding;

import android.view.View;

import com.sankuai.ngboss.AppResources;

@SuppressWarnings("unchecked")
public abstract class LoginDivideItemBinding extends android.databinding.ViewDataBinding {

    protected LoginDivideItemBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }


    @SuppressWarnings("deprecation")
    public static LoginDivideItemBinding bind(View view) {
        // Delegates to the two-argument overload with the component from DataBindingUtil.getDefaultComponent().
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LoginDivideItemBinding bind(View view, Object bindingComponent) {
        // Throws ClassCastException if the binding registered for ng_login_divide_item does not
        // extend LoginDivideItemBinding.
        return (LoginDivideItemBinding)bind(bindingComponent, view, AppResources.LayoutIds.ng_login_divide_item);
    }
}
