/*
 * Abstract binding holding the views of a third-party business info layout: two frame containers,
 * two images and five text views, plus a bindable ThirdPartBusinessInfoVO. It declares no setter
 * or inflate helper, so the views come only from a subclass through the constructor.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.sankuai.ngboss.mainfeature.main.home.viewmodel.ThirdPartBusinessInfoVO;

public abstract class ThirdPartBusinessInfoBinding extends ViewDataBinding {

    public final FrameLayout container;
    public final FrameLayout secondContainer;
    public final ImageView imageView1;
    public final ImageView imageView2;
    public final TextView textView1;
    public final TextView textView2;
    public final TextView textView3;
    public final TextView textView4;
    public final TextView textView5;
    /**
     * Protected, so only subclasses read it when they bind; there is no getter here.
     */
    @Bindable
    protected ThirdPartBusinessInfoVO info;

    protected ThirdPartBusinessInfoBinding(Object bindingComponent, View root, int localFieldCount
            , FrameLayout container, FrameLayout secondContainer, ImageView imageView1
            , ImageView imageView2, TextView textView1, TextView textView2, TextView textView3
            , TextView textView4, TextView textView5) {
        // localFieldCount tells ViewDataBinding how many observable fields to track, and the views
        // are stored in the order the subclass passes them.
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.secondContainer = secondContainer;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
    }
}
