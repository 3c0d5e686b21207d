/*
 * Abstract data binding base for the promotion detail layout. The implementing class passes in the
 * action buttons, their layouts and the list, and supplies the setters for the two bindable
 * variables: the detail screen and the campaign. setFragment and getFragment are second names for
 * the promotionView variable, and getCampaign reads the campaign back. inflate builds the instance
 * for ng_base_promotion_show_fragment.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.sankuai.ngboss.R;
import com.sankuai.ngboss.mainfeature.promotion.model.StoreCampaignTO;
import com.sankuai.ngboss.mainfeature.promotion.view.base.BasePromotionDetailFragment;

/**
 * Binding for layout ng_base_promotion_show_fragment: a promotion's detail list with its edit,
 * stop, delete and copy actions.
 */
public abstract class FragmentPromotionDetailBinding extends ViewDataBinding {
    public final Button editButton;
    public final LinearLayout deleteLayout;
    public final LinearLayout editLayout;
    public final LinearLayout stopLayout;
    public final RecyclerView recyclerView;
    public final Button copyButton;
    @Bindable
    protected BasePromotionDetailFragment promotionView;
    /**
     * Read back by getCampaign; nothing in this class writes it.
     */
    @Bindable
    protected StoreCampaignTO campaign;

    /**
     * The six views arrive in this order from the implementing class. Swapping two of the
     * LinearLayout arguments would still compile, so the order of the arguments must match the
     * order of the fields.
     */
    protected FragmentPromotionDetailBinding(Object bindingComponent, View root, int localFieldCount,
            Button editButton, LinearLayout deleteLayout, LinearLayout editLayout, LinearLayout stopLayout,
            RecyclerView recyclerView, Button copyButton) {
        super(bindingComponent, root, localFieldCount);
        this.editButton = editButton;
        this.deleteLayout = deleteLayout;
        this.editLayout = editLayout;
        this.stopLayout = stopLayout;
        this.recyclerView = recyclerView;
        this.copyButton = copyButton;
    }

    public abstract void setPromotionView(BasePromotionDetailFragment promotionView);

    public abstract void setCampaign(StoreCampaignTO campaign);

    public StoreCampaignTO getCampaign() {
        return campaign;
    }

    /** The fragment sets itself as "fragment"; it is the promotionView variable. */
    public void setFragment(BasePromotionDetailFragment fragment) {
        setPromotionView(fragment);
    }

    /**
     * Reads promotionView directly; there is no separate fragment field.
     */
    public BasePromotionDetailFragment getFragment() {
        return promotionView;
    }

    public static FragmentPromotionDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The explicit type argument makes inflateInternal return this base type; it creates the
        // class mapped to the layout with the default component.
        return ViewDataBinding.<FragmentPromotionDetailBinding>inflateInternal(inflater,
                R.layout.ng_base_promotion_show_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
