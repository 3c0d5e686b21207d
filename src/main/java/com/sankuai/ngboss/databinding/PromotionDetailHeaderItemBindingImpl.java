/*
 * Binds a store campaign and its presenter to the promotion detail header views. Each setter
 * records which input changed as a bit in dirtyFlags and requests a rebind; executeBindings later
 * takes and clears those bits, reads the campaign fields and the presenter's channel checks into
 * locals, then writes texts and visibility only for the groups whose bits were set. Bit 0x1 marks
 * storeCampaign, 0x2 the presenter and 0x4 a full invalidation, which is also the only case that
 * writes the row titles. Access to dirtyFlags is synchronized so a bit set while a pass runs is
 * kept for the next pass.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sankuai.ngboss.AppResources;
import com.sankuai.ngboss.BR;
import com.sankuai.ngboss.mainfeature.dish.view.widget.BrowseSingleLineView;
import com.sankuai.ngboss.mainfeature.promotion.model.StoreCampaignTO;
import com.sankuai.ngboss.mainfeature.promotion.view.base.StoreCampaignViewHolder;
import com.sankuai.ngboss.mainfeature.promotion.view.bean.CampaignSourceFormatter;

public class PromotionDetailHeaderItemBindingImpl extends PromotionDetailHeaderItemBinding {


    /**
     * Starts with all bits set, so hasPendingBindings reports true until the constructor's
     * invalidateAll replaces it with 0x4 and the first executeBindings clears it.
     */
    private long dirtyFlags = -1L;

    private final LinearLayout rootLayout;

    /**
     * Shows the campaign title; nameView receives the same title as its content.
     */
    private final TextView titleView;

    private final BrowseSingleLineView nameView;

    private final BrowseSingleLineView typeView;

    private final BrowseSingleLineView dateTypeView;

    private final BrowseSingleLineView sourceView;

    private final BrowseSingleLineView dateView;

    /**
     * Shows the presenter's description for channel 1 and is visible only when the presenter
     * reports that channel as valid.
     */
    private final TextView periodView;

    /**
     * Same as periodView, but for channel 2.
     */
    private final TextView secondaryStatusView;

    /**
     * There are no included layouts, so mapBindings has none to bind.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 18 of the bindings array is filled by looking up this id; the other slots come from
        // the views that mapBindings finds through their binding tags.
        sViewsWithIds.put(AppResources.ViewIds.ll_campaign_time, 18);
    }

    public PromotionDetailHeaderItemBindingImpl(DataBindingComponent bindingComponent,
            View root) {
        // Maps the inflated tree into 19 slots, one per bound view, and hands the array to the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private PromotionDetailHeaderItemBindingImpl(DataBindingComponent bindingComponent,
            final View root, Object[] bindings) {
        // Passes the views that the base type exposes publicly; each cast assumes the slot holds
        // that class, for example slot 18 must be the LinearLayout found by ll_campaign_time.
        super(bindingComponent, root, 0, (LinearLayout) bindings[18],
                (BrowseSingleLineView) bindings[13], (BrowseSingleLineView) bindings[11],
                (BrowseSingleLineView) bindings[14], (BrowseSingleLineView) bindings[12],
                (BrowseSingleLineView) bindings[17], (BrowseSingleLineView) bindings[9],
                (BrowseSingleLineView) bindings[10], (BrowseSingleLineView) bindings[8],
                (TextView) bindings[2]);
        // Views used only in this class are kept private; clearing each tag after mapping frees
        // the view's tag, since mapBindings has already used it to place the view.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.periodView = (TextView) bindings[15];
        this.periodView.setTag(null);
        this.secondaryStatusView = (TextView) bindings[16];
        this.secondaryStatusView.setTag(null);
        this.nameView = (BrowseSingleLineView) bindings[3];
        this.nameView.setTag(null);
        this.typeView = (BrowseSingleLineView) bindings[4];
        this.typeView.setTag(null);
        this.dateTypeView = (BrowseSingleLineView) bindings[5];
        this.dateTypeView.setTag(null);
        this.sourceView = (BrowseSingleLineView) bindings[6];
        this.sourceView.setTag(null);
        this.dateView = (BrowseSingleLineView) bindings[7];
        this.dateView.setTag(null);
        // The public views get the same tag reset; campaignTimeLayout is skipped because it was
        // found by id, not by tag.
        this.excludedAreaView.setTag(null);
        this.channelView.setTag(null);
        this.ruleView.setTag(null);
        this.autoJoinView.setTag(null);
        this.roleView.setTag(null);
        this.unavailableDateView.setTag(null);
        this.memberOnlyView.setTag(null);
        this.weeksView.setTag(null);
        this.statusView.setTag(null);
        // Stores this binding on the root view, and invalidateAll then schedules the first full
        // pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs: 0x4 alone makes every group in executeBindings run,
            // because 0x5 and 0x7 both include it, and it is the only bit that writes titles.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any change bit is still waiting for executeBindings.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Neither variable is observed for field changes, so nothing here triggers a rebind.
        return false;
    }

    @Override
    public void setPresenter(StoreCampaignViewHolder Presenter) {
        this.presenter = Presenter;
        synchronized (this) {
            // Marks the presenter group; executeBindings tests 0x7 for it, so when only this bit
            // is set only periodView and secondaryStatusView are rewritten.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }


    @Override
    public void setStoreCampaign(StoreCampaignTO StoreCampaign) {
        this.storeCampaign = StoreCampaign;
        synchronized (this) {
            // Marks the campaign group; because 0x7 also contains 0x1, a new campaign reruns the
            // presenter's channel checks too.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.storeCampaign);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Works on a local snapshot of the bits and clears the field under the same lock, so a
        // setter that runs during this pass leaves its bit for the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Reads each variable once so the whole pass uses one value of each, even if a setter runs
        // meanwhile.
        StoreCampaignTO storeCampaign = this.storeCampaign;
        StoreCampaignViewHolder presenter = this.presenter;
        int storeCampaignSource = 0;
        String storeCampaignPromotionTypeStr = null;
        // Both channel visibilities start as View.VISIBLE but are recomputed whenever the 0x7
        // group runs, which is the only time they are written to the views.
        int observeBooleanPresenterIsChannelValid2 = View.VISIBLE;
        String storeCampaignUnavailableDateShowText = null;
        String periodPresenterGetChannelDescription = null;
        String storeCampaignChannelStr = null;
        boolean periodLimited = false;
        int storeCampaignSourceNameVisibility = View.VISIBLE;
        String campaignSourceName = null;
        int observeBooleanPresenterIsChannelValid1 = View.VISIBLE;
        String storeCampaignDateType = null;
        String storeCampaignStatusStr = null;
        int observeBooleanPeriodLimited = View.VISIBLE;
        String secondaryStatusPresenterGetChannelDescription = null;
        boolean presenterIsChannelValid1 = false;
        boolean presenterIsChannelValid2 = false;
        String storeCampaignLimitWeekStr = null;
        CharSequence storeCampaignRoleSettingTextDetail = null;
        String limitDate = null;
        boolean vipSupport = false;
        String storeCampaignTitle = null;
        String storeCampaignAutoEffectedStr = null;
        String storeCampaignAreaStr = null;
        int observeBooleanVipSupportViewGoneViewVisible = View.VISIBLE;
        String observeBooleanVipSupportYesNo = null;
        int observeBooleanVipAndHindView = View.VISIBLE;
        boolean vipAndHindView = false;

        // Runs for any of the three bits; the nested 0x5 group covers campaign-derived values and
        // the rest covers the presenter's channel checks.
        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x5L) != 0) {
                // With a null storeCampaign the texts stay null and the booleans stay false.
                // sourceView visibility stays View.VISIBLE, and
                // CampaignSourceFormatter.format still runs with source 0.
                if (storeCampaign != null) {
                    // read storeCampaign.promotionTypeStr
                    storeCampaignPromotionTypeStr = storeCampaign.getPromotionTypeStr();
                    // read storeCampaign.statusStr
                    storeCampaignStatusStr = storeCampaign.getStatusStr();
                    // read storeCampaign.unavailableDateShowText
                    storeCampaignUnavailableDateShowText = storeCampaign
                            .getUnavailableDateShowText();
                    // read storeCampaign.autoEffectedStr
                    storeCampaignAutoEffectedStr = storeCampaign.getAutoEffectedStr();
                    // read storeCampaign.title
                    storeCampaignTitle = storeCampaign.getTitle();
                    // read storeCampaign.roleSettingTextDetail
                    storeCampaignRoleSettingTextDetail = storeCampaign.getRoleSettingTextDetail();
                    // read storeCampaign.channelStr
                    storeCampaignChannelStr = storeCampaign.getChannelStr();
                    // read storeCampaign.dateType
                    storeCampaignDateType = storeCampaign.getDateType();
                    // read storeCampaign.vipSupport
                    vipSupport = storeCampaign.getVipSupport();
                    // read storeCampaign.sourceNameVisibility
                    storeCampaignSourceNameVisibility = storeCampaign
                            .getSourceNameVisibility();
                    // read storeCampaign.periodLimited
                    periodLimited = storeCampaign.getPeriodLimited();
                    // read storeCampaign.source
                    storeCampaignSource = storeCampaign.getSource();
                    // read storeCampaign.limitWeekStr
                    storeCampaignLimitWeekStr = storeCampaign.getLimitWeekStr();
                    // read storeCampaign.limitDate
                    limitDate = storeCampaign.getLimitDate();
                    // read storeCampaign.areaStr
                    storeCampaignAreaStr = storeCampaign.getAreaStr();
                    // read storeCampaign.isVipAndHindView()
                    vipAndHindView = storeCampaign.isVipAndHindView();
                }
                if ((dirtyFlags & 0x5L) != 0) {
                    if (vipSupport) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x800L;
                    }
                }
                if ((dirtyFlags & 0x5L) != 0) {
                    if (periodLimited) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }
                if ((dirtyFlags & 0x5L) != 0) {
                    if (vipAndHindView) {
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                }

                // read vipSupport ? View.GONE : View.VISIBLE
                observeBooleanVipSupportViewGoneViewVisible = vipSupport ? View.GONE
                        : View.VISIBLE;
                // read vipSupport ? "是" : "否"
                observeBooleanVipSupportYesNo = vipSupport ? "是" : "否";

                // read periodLimited ? View.VISIBLE : View.GONE
                observeBooleanPeriodLimited = periodLimited ? View.VISIBLE : View.GONE;
                // read CampaignSourceFormatter.format(source)
                campaignSourceName = CampaignSourceFormatter
                        .format(storeCampaignSource);
                // read vipAndHindView ? View.GONE : View.VISIBLE
                observeBooleanVipAndHindView = vipAndHindView ? View.GONE : View.VISIBLE;
            }

            // The presenter calls receive whatever storeCampaign holds, including null; with a
            // null presenter both channel flags stay false, so periodView and secondaryStatusView
            // are hidden and their texts cleared.
            if (presenter != null) {
                // read Presenter.getChannelDescription(2,storeCampaign)
                secondaryStatusPresenterGetChannelDescription = presenter
                        .getChannelDescription(2, storeCampaign);
                // read Presenter.isChannelValid(2,storeCampaign)
                presenterIsChannelValid2 = presenter.isChannelValid(2,
                        storeCampaign);
                // read Presenter.isChannelValid(1,storeCampaign)
                presenterIsChannelValid1 = presenter.isChannelValid(1,
                        storeCampaign);
                // read Presenter.getChannelDescription(1,storeCampaign)
                periodPresenterGetChannelDescription = presenter
                        .getChannelDescription(1, storeCampaign);
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if (presenterIsChannelValid2) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if (presenterIsChannelValid1) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }

            // read Presenter.isChannelValid(2,storeCampaign) ? View.VISIBLE : View.GONE
            observeBooleanPresenterIsChannelValid2 = presenterIsChannelValid2 ? View.VISIBLE
                    : View.GONE;
            // read Presenter.isChannelValid(1,storeCampaign) ? View.VISIBLE : View.GONE
            observeBooleanPresenterIsChannelValid1 = presenterIsChannelValid1 ? View.VISIBLE : View.GONE;
        }
        // Campaign-driven rows, for example: vipAndHindView true hides excludedAreaView,
        // channelView, ruleView, unavailableDateView and weeksView together, and vipSupport true
        // hides autoJoinView and puts the first of the two labels on memberOnlyView.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, storeCampaignTitle);
            BrowseSingleLineView.setContent(this.nameView, storeCampaignTitle);
            BrowseSingleLineView.setContent(this.typeView, storeCampaignPromotionTypeStr);
            BrowseSingleLineView.setContent(this.dateTypeView, storeCampaignDateType);
            // The visibility value comes from the campaign and is passed unchanged to
            // setVisibility.
            this.sourceView.setVisibility(storeCampaignSourceNameVisibility);
            BrowseSingleLineView.setContent(this.sourceView, campaignSourceName);
            // dateView is shown only when periodLimited is true; its content is limitDate either
            // way.
            this.dateView.setVisibility(observeBooleanPeriodLimited);
            BrowseSingleLineView.setContent(this.dateView, limitDate);
            this.excludedAreaView.setVisibility(observeBooleanVipAndHindView);
            BrowseSingleLineView.setContent(this.excludedAreaView, storeCampaignAreaStr);
            this.channelView.setVisibility(observeBooleanVipAndHindView);
            BrowseSingleLineView.setContent(this.channelView, storeCampaignChannelStr);
            // ruleView gets no content here, only visibility.
            this.ruleView.setVisibility(observeBooleanVipAndHindView);
            this.autoJoinView.setVisibility(observeBooleanVipSupportViewGoneViewVisible);
            BrowseSingleLineView.setContent(this.autoJoinView, storeCampaignAutoEffectedStr);
            // roleView's visibility is not bound here; its content is a CharSequence rather than a
            // String.
            BrowseSingleLineView.setContent(this.roleView,
                    storeCampaignRoleSettingTextDetail);
            this.unavailableDateView.setVisibility(observeBooleanVipAndHindView);
            BrowseSingleLineView.setContent(this.unavailableDateView,
                    storeCampaignUnavailableDateShowText);
            BrowseSingleLineView.setContent(this.memberOnlyView,
                    observeBooleanVipSupportYesNo);
            this.weeksView.setVisibility(observeBooleanVipAndHindView);
            BrowseSingleLineView.setContent(this.weeksView, storeCampaignLimitWeekStr);
            TextViewBindingAdapter.setText(this.statusView,
                    storeCampaignStatusStr);
        }
        // Channel rows, for example: with isChannelValid(1, c) true, the text from
        // getChannelDescription(1, c) shows in periodView; a false check hides the view with
        // View.GONE.
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.periodView, periodPresenterGetChannelDescription);
            this.periodView.setVisibility(observeBooleanPresenterIsChannelValid1);
            TextViewBindingAdapter.setText(this.secondaryStatusView, secondaryStatusPresenterGetChannelDescription);
            this.secondaryStatusView.setVisibility(observeBooleanPresenterIsChannelValid2);
        }
        // Row titles are written only on a full invalidation, since they depend on neither
        // variable; setting a new campaign leaves them as they are.
        if ((dirtyFlags & 0x4L) != 0) {
            // Resource-backed titles are looked up through each view's own Resources; the other
            // titles are fixed text.
            BrowseSingleLineView.setTitle(this.nameView, this.nameView.getResources()
                    .getString(AppResources.StringIds.ng_promotion_name));
            BrowseSingleLineView.setTitle(this.typeView, this.typeView.getResources()
                    .getString(AppResources.StringIds.ng_promotion_type));
            BrowseSingleLineView.setTitle(this.dateTypeView, this.dateTypeView.getResources()
                    .getString(AppResources.StringIds.ng_promotion_date_type));
            BrowseSingleLineView.setTitle(this.sourceView, this.sourceView.getResources()
                    .getString(AppResources.StringIds.ng_promotion_source));
            BrowseSingleLineView.setTitle(this.dateView,
                    this.dateView.getResources().getString(AppResources.StringIds.ng_promotion_date));
            BrowseSingleLineView.setTitle(this.excludedAreaView, "不参与该活动的桌台区域");
            BrowseSingleLineView.setTitle(this.channelView, "活动渠道（多选）");
            BrowseSingleLineView.setTitle(this.ruleView, "活动执行规则");
            BrowseSingleLineView.setTitle(this.autoJoinView, "收银机点餐自动参与活动");
            BrowseSingleLineView.setTitle(this.roleView, "活动执行角色");
            BrowseSingleLineView.setTitle(this.unavailableDateView, "不可用日期");
            BrowseSingleLineView.setTitle(this.memberOnlyView, "仅用于设置会员权益");
            BrowseSingleLineView.setTitle(this.weeksView, this.weeksView.getResources().getString(
                    AppResources.StringIds.ng_promotion_weeks));
        }
    }

}
