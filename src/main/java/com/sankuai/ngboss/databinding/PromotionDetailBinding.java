/*
 * Binds a promotion detail layout to a StoreCampaignTO and a BasePromotionDetailFragment. The
 * campaign's canEdit, canRestart, canDelete and canStop results decide whether the edit button is
 * enabled and whether the delete and stop rows are shown. Clicks on the three rows go through
 * numbered ClickCallback objects into onClick, which dispatches by number to the fragment. The
 * copy button gets a lambda set directly in the constructor. The lambda and onClick both read the
 * current fields at click time, so changing the fragment or campaign needs no rebind for the
 * clicks to follow it.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.sankuai.ngboss.AppResources;
import com.sankuai.ngboss.BR;
import com.sankuai.ngboss.mainfeature.promotion.model.StoreCampaignTO;
import com.sankuai.ngboss.mainfeature.promotion.view.base.BasePromotionDetailFragment;

public class PromotionDetailBinding extends FragmentPromotionDetailBinding implements com.sankuai
        .ngboss.generated.callback.ClickCallback.ClickCallbackListener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(AppResources.ViewIds.rv_promotion_detail, 5);
        // Slots 5 and 6 are found by id. Slots 0 to 4 are found by binding tag, so their tags are
        // cleared in the constructor.
        sViewsWithIds.put(com.sankuai.ngboss.R.id.copy_button, 6);
    }

    // views
    private final LinearLayout rootLayout;
    /**
     * Bits are 0x1 for promotionView, 0x2 for campaign and 0x4 for full invalidation.
     * executeBindings adds 0x8 to 0x100 on its local copy to record which branch each check took.
     */
    private long mDirtyFlags = -1;

    public PromotionDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private PromotionDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.Button) bindings[(4)]
                , (android.widget.LinearLayout) bindings[(3)]
                , (android.widget.LinearLayout) bindings[(1)]
                , (android.widget.LinearLayout) bindings[(2)]
                , (android.support.v7.widget.RecyclerView) bindings[(5)]    // rv_promotion_detail
                , (android.widget.Button) bindings[(6)]    // copy_button
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[(0)];
        this.rootLayout.setTag(null);
        this.editButton.setTag(null);
        this.deleteLayout.setTag(null);
        this.editLayout.setTag(null);
        this.stopLayout.setTag(null);
        setRootTag(root);
        // The copy button opens the campaign's copy as a new campaign.
        this.copyButton.setOnClickListener(v -> {
            if (promotionView != null && campaign != null) {
                promotionView.copyCampaign(campaign);
            }
        });
        // Numbers 1, 2 and 3 select the edit, stop and delete branches of onClick.
        editCallback = new com.sankuai.ngboss.generated.callback.ClickCallback(this, 1);
        confirmCallback = new com.sankuai.ngboss.generated.callback.ClickCallback(this, 2);
        deleteCallback = new com.sankuai.ngboss.generated.callback.ClickCallback(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void setPromotionView(BasePromotionDetailFragment promotionView) {
        // No view update in executeBindings depends on bit 0x1 alone, because the callbacks read
        // this field when clicked.
        this.promotionView = promotionView;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.view);
        super.requestRebind();
    }

    @Override
    public void setCampaign(StoreCampaignTO campaign) {
        this.campaign = campaign;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.campaign);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = -1L;
        boolean campaignEdit = false;
        int campaignDeleteCampaignDeleteLayoutGONEInt0VISIBLE = View.VISIBLE;
        int campaignStopCampaignStopLayoutGONEInt0VISIBLE = View.VISIBLE;
        boolean campaignCanEdit = false;
        boolean campaignCanRestart = false;

        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // promotionView
        BasePromotionDetailFragment promotionView = this.promotionView;
        // campaign
        StoreCampaignTO campaign = this.campaign;
        // Mask 0x6 means the campaign changed or a full rebind. With a null campaign every check
        // is false, so the delete and stop rows are GONE and the edit button is disabled.
        if ((dirtyFlags & 0x6L) != 0) {

            // read campaign.canDelete()
            final boolean campaignCanDelete = (campaign != null) ? campaign.canDelete() : false;
            if ((dirtyFlags & 0x6L) != 0) {
                if (campaignCanDelete) {
                    // Of the branch bits set in this block, only 0x80 is read afterwards; 0x8,
                    // 0x10, 0x20, 0x40 and 0x100 are not.
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            // read campaign.canEdit()
            campaignCanEdit = (campaign != null) ? campaign.canEdit() : false;
            if ((dirtyFlags & 0x6L) != 0) {
                if (campaignCanEdit) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            // read campaign.canStop()
            final boolean campaignCanStop = (campaign != null) ? campaign.canStop() : false;
            if ((dirtyFlags & 0x6L) != 0) {
                if (campaignCanStop) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }


            // read campaign.canDelete() ? View.VISIBLE : View.GONE
            campaignDeleteCampaignDeleteLayoutGONEInt0VISIBLE = ((campaignCanDelete) ? (View.VISIBLE) : (View.GONE));
            // read campaign.canStop() ? View.VISIBLE : View.GONE
            campaignStopCampaignStopLayoutGONEInt0VISIBLE = ((campaignCanStop) ? (View.VISIBLE) : (View.GONE));
        }
        // canRestart() is only read when the campaign cannot be edited
        if ((dirtyFlags & 0x80L) != 0) {
            // Skipped for a null campaign, which leaves campaignCanRestart false.
            if (campaign != null) {
                // read campaign.canRestart()
                campaignCanRestart = campaign.canRestart();
            }
        }

        // Examples: canEdit true enables the button without calling canRestart. canEdit false with
        // canRestart true also enables it, and both false disable it.
        if ((dirtyFlags & 0x6L) != 0) {
            if (campaignCanEdit) {
                campaignEdit = true;
            } else {
                campaignEdit = campaignCanRestart;
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.editButton.setEnabled(campaignEdit);
            this.deleteLayout.setVisibility(campaignDeleteCampaignDeleteLayoutGONEInt0VISIBLE);
            this.stopLayout.setVisibility(campaignStopCampaignStopLayoutGONEInt0VISIBLE);
        }
        // Listeners are attached only on a full invalidation, since the callback objects never
        // change after construction.
        if ((dirtyFlags & 0x4L) != 0) {
            this.deleteLayout.setOnClickListener(deleteCallback);
            this.editLayout.setOnClickListener(editCallback);
            this.stopLayout.setOnClickListener(confirmCallback);
        }
    }

    // callback impls
    private final View.OnClickListener editCallback;
    /**
     * These final fields are assigned in the constructor before invalidateAll, so they are
     * non-null whenever executeBindings attaches them.
     */
    private final View.OnClickListener confirmCallback;
    private final View.OnClickListener deleteCallback;

    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                // campaign
                com.sankuai.ngboss.mainfeature.promotion.model.StoreCampaignTO campaign = this.campaign;
                // promotionView != null
                boolean promotionViewJavaLangObjectNull = false;
                // promotionView
                com.sankuai.ngboss.mainfeature.promotion.view.base.BasePromotionDetailFragment promotionView = this.promotionView;


                // A null fragment makes the edit click a no-op; otherwise the clicked view is
                // handed to onEditButtonClick.
                promotionViewJavaLangObjectNull = (promotionView) != (null);
                if (promotionViewJavaLangObjectNull) {


                    promotionView.onEditButtonClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // promotionView != null
                boolean promotionViewJavaLangObjectNull = false;
                // promotionView
                com.sankuai.ngboss.mainfeature.promotion.view.base.BasePromotionDetailFragment promotionView = this.promotionView;


                promotionViewJavaLangObjectNull = (promotionView) != (null);
                if (promotionViewJavaLangObjectNull) {


                    // Reached from the stop row, whose listener is the callback numbered 2.
                    promotionView.stopCampaign();
                }
                break;
            }
            case 3: {
                // promotionView != null
                boolean promotionViewJavaLangObjectNull = false;
                // promotionView
                com.sankuai.ngboss.mainfeature.promotion.view.base.BasePromotionDetailFragment promotionView = this.promotionView;


                promotionViewJavaLangObjectNull = (promotionView) != (null);
                if (promotionViewJavaLangObjectNull) {


                    // Reached from the delete row through the callback numbered 3.
                    promotionView.deleteCampaign();
                }
                break;
            }
        }

    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        // Returns false because the local field count passed to super is 0, so no observable
        // fields are tracked.
        return false;
    }
}
