/*
 * Exposes the category select view and the button of the parameter category page, and holds the
 * CategorySelectPage as a nullable bindable presenter. The subclass setter writes mPresenter and
 * getPresenter reads it back, giving null until a page is set. inflate creates the view and
 * binding from the layout, and bind wraps a view already inflated from it; both use the default
 * binding component.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.sankuai.ngboss.R;
import com.sankuai.ngboss.mainfeature.dish.parameters.ui.CategorySelectPage;
import com.sankuai.ngboss.ui.select.NGSelectView;

/**
 * Binding of ng_choose_params_category_fragment: a parameter category picker's select view and its
 * button. The page is the bound presenter.
 */
public abstract class SelectBaseBinding extends ViewDataBinding {
    @NonNull
    public final Button button;
    @NonNull
    public final NGSelectView ngChooseCategory;

    @Bindable
    @Nullable
    protected CategorySelectPage mPresenter;

    protected SelectBaseBinding(Object bindingComponent, View root, int localFieldCount,
            Button button, NGSelectView ngChooseCategory) {
        super(bindingComponent, root, localFieldCount);
        this.button = button;
        this.ngChooseCategory = ngChooseCategory;
    }

    public abstract void setPresenter(@Nullable CategorySelectPage presenter);

    /**
     * Reads the field directly, so it reflects only what setPresenter stored and returns null
     * before that.
     */
    @Nullable
    public CategorySelectPage getPresenter() {
        return mPresenter;
    }

    @NonNull
    public static SelectBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root supplies layout params even when attachToRoot is false; with true the new view is
        // also added to root.
        return inflateInternal(inflater, R.layout.ng_choose_params_category_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SelectBaseBinding bind(@NonNull View view) {
        // view must be the root of ng_choose_params_category_fragment; the cast throws
        // ClassCastException for a binding of another type.
        return (SelectBaseBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.ng_choose_params_category_fragment);
    }
}
