/*
 * Holds the switch container, switch line and dish list views of the publish detail screen, plus a
 * nullable PublishMenuDetailTO for a subclass to bind. There is no inflate or bind factory and no
 * getter, so a concrete subclass builds the binding and setPublishMenuDetail is the way data comes
 * in.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.sankuai.ngboss.mainfeature.dish.timeinterval.model.PublishMenuDetailTO;
import com.sankuai.ngboss.ui.line.NGSwitchLineView;

/**
 * Binding for layout ng_dish_publish_detail_fragment: the publish details of a time-interval
 * menu, its switch and the list of its dishes.
 */
public abstract class PublishMenuDetailBindingBase extends ViewDataBinding {
    public final LinearLayout ngSwitchContainer;
    public final NGSwitchLineView switchView;
    public final RecyclerView ngTimePublishRcv;
    @Nullable
    protected PublishMenuDetailTO publishMenuDetail;

    protected PublishMenuDetailBindingBase(Object bindingComponent, View root, int localFieldCount,
            LinearLayout ngSwitchContainer, NGSwitchLineView switchView, RecyclerView ngTimePublishRcv) {
        super(bindingComponent, root, localFieldCount);
        this.ngSwitchContainer = ngSwitchContainer;
        this.switchView = switchView;
        this.ngTimePublishRcv = ngTimePublishRcv;
    }

    /**
     * Takes null, so whatever the subclass binds from the detail must cope with a missing one.
     */
    public abstract void setPublishMenuDetail(@Nullable PublishMenuDetailTO publishMenuDetail);
}
