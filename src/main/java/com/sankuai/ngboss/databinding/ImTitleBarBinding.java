/*
 * Holds the IM title bar's six views and gives three of them a second name. closeView,
 * statusBackground and arrowView are the same objects as backButton, statusContainer and
 * statusArrow. The constructor receives only the six views and copies three of them into those
 * extra fields. Both names therefore always refer to one view, and a listener or visibility set
 * through either name applies to both.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sankuai.ngboss.R;

/**
 * Binding of ng_im_home_titlebar_layout, the IM home's title bar: back (the popup's close), settings, and the online-status chip with its text and arrow, under the popup's names too.
 */
public abstract class ImTitleBarBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final ImageView settingsButton;
    @NonNull
    public final LinearLayout statusContainer;
    @NonNull
    public final View statusAnchor;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final ImageView statusArrow;
    /**
     * Same object as backButton, not a view of its own.
     */
    @NonNull
    public final ImageView closeView;
    /**
     * Same object as statusContainer.
     */
    @NonNull
    public final LinearLayout statusBackground;
    /**
     * Same object as statusArrow.
     */
    @NonNull
    public final ImageView arrowView;

    /**
     * Takes six views only; the three second names get no argument of their own and are filled
     * from these parameters.
     */
    protected ImTitleBarBinding(Object bindingComponent, View root, int localFieldCount, ImageView backButton, ImageView settingsButton, LinearLayout statusContainer, View statusAnchor, TextView statusText, ImageView statusArrow) {
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.settingsButton = settingsButton;
        this.statusContainer = statusContainer;
        this.statusAnchor = statusAnchor;
        this.statusText = statusText;
        this.statusArrow = statusArrow;
        // Each second name copies the parameter's reference, so closeView == backButton holds for
        // the binding's whole life.
        this.closeView = backButton;
        this.statusBackground = statusContainer;
        this.arrowView = statusArrow;
    }

    @NonNull
    public static ImTitleBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates ng_im_home_titlebar_layout on its own; when the bar is included, the parent
        // binding supplies this object instead.
        return inflateInternal(inflater, R.layout.ng_im_home_titlebar_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ImTitleBarBinding bind(@NonNull View view) {
        return (ImTitleBarBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.ng_im_home_titlebar_layout);
    }
}
