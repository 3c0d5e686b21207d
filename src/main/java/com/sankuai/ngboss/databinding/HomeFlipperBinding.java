/*
 * Holds the views of a home-page flipper block for a subclass to supply: three layouts, each with
 * a button and a text, plus a check box, a FlipperViewpager and one plain view. It has no binding
 * logic of its own.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sankuai.ngboss.mainfeature.main.home.view.widget.FlipperViewpager;

public abstract class HomeFlipperBinding extends ViewDataBinding {
    public final View view;
    public final Button firstButton;
    public final Button secondButton;
    public final Button thirdButton;
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;
    public final LinearLayout firstLayout;
    public final LinearLayout secondLayout;
    public final LinearLayout thirdLayout;
    public final CheckBox checkBox;
    public final FlipperViewpager flipperViewpager;

    /**
     * Parameters come in layout order, not field order: first and second layout, check box, pager,
     * plain view, third layout, then the three buttons and the three texts. A subclass must pass
     * them in exactly this order, or views land in the wrong fields.
     */
    protected HomeFlipperBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout linearLayout, LinearLayout linearLayout2, CheckBox checkBox, FlipperViewpager flipperViewpager, View view, LinearLayout linearLayout3, Button button, Button button2, Button button3, TextView textView, TextView textView2, TextView textView3) {
        super(bindingComponent, root, localFieldCount);
        this.firstLayout = linearLayout;
        this.secondLayout = linearLayout2;
        this.checkBox = checkBox;
        this.flipperViewpager = flipperViewpager;
        this.view = view;
        this.thirdLayout = linearLayout3;
        this.firstButton = button;
        this.secondButton = button2;
        this.thirdButton = button3;
        this.firstText = textView;
        this.secondText = textView2;
        this.thirdText = textView3;
    }
}
