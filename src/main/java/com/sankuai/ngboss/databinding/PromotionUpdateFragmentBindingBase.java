/*
 * Abstract binding for the promotion update screen, exposing a container layout and a RecyclerView
 * plus a bindable BasePromotionFragment presenter. The inflate helpers hand the layout ID to the
 * library and cast the result. The implementation supplies the setter and calls the presenter when
 * the button in slot 1 is tapped.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.sankuai.ngboss.AppResources;
import com.sankuai.ngboss.mainfeature.promotion.view.base.BasePromotionFragment;

public abstract class PromotionUpdateFragmentBindingBase extends ViewDataBinding {

    public final LinearLayout container;

    public final RecyclerView recyclerView;

    /**
     * The implementation reads this at click time; it stays null until setListPresenter is called.
     */
    @Bindable
    protected BasePromotionFragment listPresenter;

    protected PromotionUpdateFragmentBindingBase(Object bindingComponent, View root, int localFieldCount,
                                                 LinearLayout container, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.recyclerView = recyclerView;
    }

    /**
     * The implementation stores the presenter, sets bit 0x1 and requests a rebind.
     */
    public abstract void setListPresenter(BasePromotionFragment listPresenter);

    public static PromotionUpdateFragmentBindingBase inflate(LayoutInflater inflater, ViewGroup
            root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PromotionUpdateFragmentBindingBase inflate(LayoutInflater inflater, ViewGroup
            root, boolean attachToRoot, Object bindingComponent) {
        return (PromotionUpdateFragmentBindingBase) ViewDataBinding.inflateInternal(inflater, AppResources.LayoutIds
                .ng_promotion_update_fragment, root, attachToRoot, bindingComponent);
    }

    /**
     * Returns the last value set, possibly null.
     */
    public BasePromotionFragment getListPresenter() {
        return listPresenter;
    }
}
