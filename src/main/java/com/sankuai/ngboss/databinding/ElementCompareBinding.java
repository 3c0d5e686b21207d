/*
 * Abstract binding that holds the views of an element comparison item: five ImageViews, two
 * LinearLayouts, five TextViews, one AppCompatTextView and one MTFontTextView. It also holds a
 * bindable Element. ElementCompareBindingImpl maps its layout, passes the 14 views through the
 * constructor, and reads the element in executeBindings to fill the result text and badge. The
 * rest of the views are only exposed as fields for callers to set directly.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sankuai.ngboss.mainfeature.main.home.model.to.Element;
import com.sankuai.ngboss.ui.fonttext.MTFontTextView;

public abstract class ElementCompareBinding extends ViewDataBinding {

    public final ImageView businessIcon;
    public final ImageView trendUpIcon;
    public final ImageView trendDownIcon;
    public final ImageView ringTrendUpIcon;
    public final ImageView ringTrendDownIcon;
    public final LinearLayout compareContainer;
    public final LinearLayout ringCompareContainer;
    public final TextView valueView;
    public final TextView compareTextView;
    public final TextView compareResultView;
    public final AppCompatTextView compareResultBadge;
    public final TextView ringCompareTextView;
    public final TextView ringCompareResultView;
    public final MTFontTextView titleView;

    @Bindable
    protected Element element;

    /**
     * Stores each view exactly as given, with no checks; the subclass decides which mapped slot
     * goes to each parameter, so the argument order in its super call must line up with this list.
     */
    protected ElementCompareBinding(Object bindingComponent, View root, int localFieldCount,
                                    ImageView businessIcon, ImageView trendUpIcon, ImageView trendDownIcon,
                                    ImageView ringTrendUpIcon, ImageView ringTrendDownIcon,
                                    LinearLayout compareContainer, LinearLayout ringCompareContainer,
                                    TextView valueView, TextView compareTextView, TextView compareResultView,
                                    AppCompatTextView compareResultBadge, TextView ringCompareTextView,
                                    TextView ringCompareResultView, MTFontTextView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.businessIcon = businessIcon;
        this.trendUpIcon = trendUpIcon;
        this.trendDownIcon = trendDownIcon;
        this.ringTrendUpIcon = ringTrendUpIcon;
        this.ringTrendDownIcon = ringTrendDownIcon;
        this.compareContainer = compareContainer;
        this.ringCompareContainer = ringCompareContainer;
        this.valueView = valueView;
        this.compareTextView = compareTextView;
        this.compareResultView = compareResultView;
        this.compareResultBadge = compareResultBadge;
        this.ringCompareTextView = ringCompareTextView;
        this.ringCompareResultView = ringCompareResultView;
        this.titleView = titleView;
    }
}
