/*
 * Holds the five views of the code-pay layout and the screen object that handles them. It gives
 * two static ways to get an instance: inflate builds the view tree from the layout resource and
 * returns its binding, and bind attaches a binding to a tree that already exists. Both use the
 * default binding component. A subclass passes the views through the constructor and implements
 * setPresenter.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.sankuai.ngboss.R;
import com.sankuai.ngboss.mainfeature.codepay.view.CodePayFragment;

/**
 * Binding of ng_code_pay_fragment, the code-pay page: the scan, code and email bind buttons, the
 * back image and the bound count. CodePayBinding binds it.
 */
public abstract class CodePayBaseBinding extends ViewDataBinding {
    @NonNull
    public final Button firstButton;
    @NonNull
    public final Button secondButton;
    @NonNull
    public final Button thirdButton;
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final TextView boundCountText;

    @Bindable
    protected CodePayFragment mPresenter;

    protected CodePayBaseBinding(Object bindingComponent, View root, int localFieldCount, Button firstButton,
            Button secondButton, Button thirdButton, ImageView backImage, TextView boundCountText) {
        // The superclass keeps the root and sizes its table of observed fields from
        // localFieldCount.
        super(bindingComponent, root, localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.backImage = backImage;
        this.boundCountText = boundCountText;
    }

    public abstract void setPresenter(@Nullable CodePayFragment presenter);

    @Nullable
    public CodePayFragment getPresenter() {
        return mPresenter;
    }

    @NonNull
    public static CodePayBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.ng_code_pay_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CodePayBaseBinding bind(@NonNull View view) {
        // The cast holds because the lookup is keyed by this layout's id.
        return (CodePayBaseBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.ng_code_pay_fragment);
    }
}
