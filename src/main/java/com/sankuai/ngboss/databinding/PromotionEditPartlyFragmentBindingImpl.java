/*
 * Binds a StoreCampaignTO and a PromotionEditCommonView onto a promotion edit form built from line
 * views, switches, texts and dividers. Each setter records a dirty bit and requests a rebind.
 * executeBindings later takes and clears those bits and writes only to the views whose inputs
 * changed, while bit 0x20 (set by invalidateAll) redraws everything, including fixed titles and
 * listeners. User edits flow back through two inverse listeners that write the switch state and
 * the title into the campaign. Taps go through numbered ClickCallback objects into onClick, which
 * forwards each one to a method on editView. The channel text is observed through an
 * ObservableField registered in local slot 0.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sankuai.ngboss.AppResources;
import com.sankuai.ngboss.BR;
import com.sankuai.ngboss.generated.callback.ClickCallback;
import com.sankuai.ngboss.mainfeature.main.version.VersionFeature;
import com.sankuai.ngboss.mainfeature.main.version.VersionManager;
import com.sankuai.ngboss.mainfeature.promotion.model.StoreCampaignTO;
import com.sankuai.ngboss.mainfeature.promotion.view.widget.PromotionEditCommonView;
import com.sankuai.ngboss.ui.line.NGSingleLineEditView;
import com.sankuai.ngboss.ui.line.NGSingleLineView;
import com.sankuai.ngboss.ui.line.NGSwitchLineView;

/**
 * Implements ClickCallbackListener so that every ClickCallback created in the constructor reports
 * back to onClick with its own numeric id. The fields campaign, editView, name and switchOn, and
 * the views container, switchLine, editLine, secondSwitchLine, lineView, secondLineView and
 * hintText, are inherited from PromotionEditCommonBinding2.
 */
public class PromotionEditPartlyFragmentBindingImpl extends PromotionEditCommonBinding2 implements ClickCallback.ClickCallbackListener {

    /**
     * Both tables are null, so mapBindings takes no included layouts and no id-only views; the
     * 19-slot array it returns holds only the views the layout tags for binding.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final TextView promotionTypeText;
    private final View promotionTypeDivider;
    private final NGSingleLineView regionLine;
    private final View regionDivider;
    private final NGSingleLineView executeRuleLine;
    private final View executeRuleDivider;
    private final View roleDivider;
    private final TextView channelHintText;
    private final TextView descriptionText;
    private final View activityTimeDivider;
    private final View channelDivider;
    private final NGSingleLineView channelLine;
    // click listeners
    private final View.OnClickListener timeClickListener;
    private final View.OnClickListener regionClickListener;
    private final View.OnClickListener regionTagClickListener;
    private final View.OnClickListener channelClickListener;
    private final View.OnClickListener executeRuleClickListener;
    private final View.OnClickListener executeRuleQuestionClickListener;
    private final View.OnClickListener roleClickListener;
    private final View.OnClickListener roleQuestionClickListener;
    private final View.OnClickListener roleTagClickListener;
    private final View.OnClickListener switchTagClickListener;
    private final View.OnClickListener autoEffectTagClickListener;
    private final View.OnClickListener activityChannelClickListener;
    private final View.OnClickListener descriptionClickListener;

    /**
     * Reverse path of the auto-effect switch: when switchLine reports a change, it reads the
     * switch state and stores it as the campaign's effected flag. Nothing is written while
     * campaign is null. It is attached to switchLine only during a full rebind.
     */
    private InverseBindingListener autoEffectSwitchListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean switchValue = NGSwitchLineView.getSwitch(switchLine);
            StoreCampaignTO campaignTO = campaign;
            if (campaignTO != null) {
                campaignTO.setEffected(switchValue);
            }
        }
    };

    /**
     * Reverse path of the name field: it copies the current text of editLine into campaign.title
     * on each change and does nothing while campaign is null. executeBindings attaches it with
     * setTextWatcher.
     */
    private InverseBindingListener titleTextWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String titleValue = NGSingleLineEditView.getText(editLine);
            StoreCampaignTO campaignTO = campaign;
            if (campaignTO != null) {
                campaignTO.setTitle(titleValue);
            }
        }
    };
    // values
    private long mDirtyFlags = -1L;

    /**
     * Asks mapBindings to collect the layout's 19 bound views into an array indexed by their
     * binding tags, then hands that array to the private constructor.
     */
    public PromotionEditPartlyFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    /**
     * Passes 1 as localFieldCount because exactly one observable is tracked: the campaign's
     * channel ObservableField in slot 0. The bindings indexes chosen here decide which view
     * becomes each inherited field, for example bindings[10] becomes switchLine.
     */
    private PromotionEditPartlyFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (LinearLayout) bindings[0]
                , (NGSwitchLineView) bindings[10]
                , (NGSingleLineEditView) bindings[4]
                , (NGSwitchLineView) bindings[7]
                , (NGSingleLineView) bindings[5]
                , (NGSingleLineView) bindings[16]
                , (TextView) bindings[2]
        );
        // Each mapped view has the binding tag that mapBindings used to find it cleared with
        // setTag(null). The inherited views are cleared the same way below.
        this.promotionTypeText = (TextView) bindings[1];
        this.promotionTypeText.setTag(null);
        this.promotionTypeDivider = (View) bindings[11];
        this.promotionTypeDivider.setTag(null);
        this.regionLine = (NGSingleLineView) bindings[12];
        this.regionLine.setTag(null);
        this.regionDivider = (View) bindings[13];
        this.regionDivider.setTag(null);
        this.executeRuleLine = (NGSingleLineView) bindings[14];
        this.executeRuleLine.setTag(null);
        this.executeRuleDivider = (View) bindings[15];
        this.executeRuleDivider.setTag(null);
        this.roleDivider = (View) bindings[17];
        this.roleDivider.setTag(null);
        this.channelHintText = (TextView) bindings[18];
        this.channelHintText.setTag(null);
        this.descriptionText = (TextView) bindings[3];
        this.descriptionText.setTag(null);
        this.activityTimeDivider = (View) bindings[6];
        this.activityTimeDivider.setTag(null);
        this.channelDivider = (View) bindings[8];
        this.channelDivider.setTag(null);
        this.channelLine = (NGSingleLineView) bindings[9];
        this.channelLine.setTag(null);
        container.setTag(null);
        switchLine.setTag(null);
        editLine.setTag(null);
        secondSwitchLine.setTag(null);
        lineView.setTag(null);
        secondLineView.setTag(null);
        hintText.setTag(null);
        // Stores this binding on the root view so that library lookups from the root can find it.
        setRootTag(root);
        // listeners
        regionClickListener = new ClickCallback(this, 6);
        timeClickListener = new ClickCallback(this, 2);
        roleClickListener = new ClickCallback(this, 10);
        regionTagClickListener = new ClickCallback(this, 7);
        switchTagClickListener = new ClickCallback(this, 3);
        roleQuestionClickListener = new ClickCallback(this, 11);
        channelClickListener = new ClickCallback(this, 4);
        roleTagClickListener = new ClickCallback(this, 12);
        executeRuleClickListener = new ClickCallback(this, 8);
        autoEffectTagClickListener = new ClickCallback(this, 5);
        descriptionClickListener = new ClickCallback(this, 13);
        activityChannelClickListener = new ClickCallback(this, 1);
        executeRuleQuestionClickListener = new ClickCallback(this, 9);
        // Schedules the first bind. Views show no data until executeBindings runs with bit 0x20.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs the flags, because 0x20 alone is enough: every guard in
            // executeBindings includes 0x20, so a full rebind rewrites every view.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports true while any dirty bit set by a setter, the channel field or invalidateAll has
        // not yet been consumed by executeBindings.
        synchronized (this) {
            return mDirtyFlags != 0;
        }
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
    public void setEditView(PromotionEditCommonView editView) {
        this.editView = editView;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.editView);
        super.requestRebind();
    }

    @Override
    public void setName(String name) {
        this.name = name;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.name);
        super.requestRebind();
    }

    @Override
    public void setSwitchOn(Boolean switchOn) {
        this.switchOn = switchOn;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.switchOn);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChannelFieldChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    /**
     * Only a notification whose fieldId equals BR.all marks bit 0x1 and returns true to request a
     * rebind; any other fieldId is ignored and leaves the view unchanged.
     */
    private boolean onChannelFieldChanged(ObservableField<String> ChannelField, int fieldId) {
        if (fieldId == BR.all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copies the inherited fields into locals so the whole pass works from one snapshot, even
        // if a setter replaces a field midway.
        StoreCampaignTO campaign = this.campaign;
        PromotionEditCommonView editView = this.editView;
        String name1 = this.name;
        Boolean switchOn1 = this.switchOn;
        String hintTextString = null;
        String promotionTypeStr;
        String regionLimitListTag;
        boolean space;
        int vipSupportVisibility;
        boolean visibility;
        String channelFieldGet;
        CharSequence roleSettingText;
        boolean vipSupport;
        SpannableString crowdLimitDescription;
        int explainUrlVisibility;
        boolean roleSelectDisabled;
        int vipShowVisibility;
        boolean effected;
        String dateType;
        String roleSettingDes;
        String roleSettingTip;
        String title;
        String channelHintTextMoreExpand;
        int vipAndHindViewVISIBLEVISIBLEGONE;

        // Entered for a channel-field change, a campaign change or a full rebind. The inner 0x22
        // test separates campaign reads from the channel-only case.
        if ((dirtyFlags & 0x23L) != 0) {
            if ((dirtyFlags & 0x22L) != 0) {
                String promotionTypeExplainUrl;
                boolean canRoleSelect;
                boolean vipShow;
                boolean vipAndHindView;
                // A null campaign yields nulls and false for every property, which later shows
                // empty rows, an unchecked switch, the "expand" label and the region, rule and
                // role rows hidden.
                if (campaign != null) {
                    // read campaign.promotionTypeStr
                    promotionTypeStr = campaign.getPromotionTypeStr();
                    // read campaign.regionLimitListTag
                    regionLimitListTag = campaign.getRegionLimitListTag();
                    // read campaign.roleSettingText
                    roleSettingText = campaign.getRoleSettingText();
                    // read campaign.vipSupport
                    vipSupport = campaign.getVipSupport();
                    // read campaign.crowdLimitDescription
                    crowdLimitDescription = campaign.getCrowdLimitDescription();
                    // read campaign.promotionTypeExplainUrl
                    promotionTypeExplainUrl = campaign.getPromotionTypeExplainUrl();
                    // read campaign.canRoleSelect
                    canRoleSelect = campaign.canRoleSelect();
                    // read campaign.vipShow
                    vipShow = campaign.isVipShow();
                    // read campaign.moreExpand
                    space = campaign.getMoreExpand();
                    // read campaign.effected
                    effected = campaign.getEffected();
                    // read campaign.dateType
                    dateType = campaign.getDateType();
                    // read campaign.roleSettingDes
                    roleSettingDes = campaign.getRoleSettingDes();
                    // read campaign.vipAndHindView
                    vipAndHindView = campaign.isVipAndHindView();
                    // read campaign.roleSettingTip
                    roleSettingTip = campaign.getRoleSettingTip();
                    // read campaign.title
                    title = campaign.getTitle();
                } else {
                    promotionTypeStr = null;
                    regionLimitListTag = null;
                    roleSettingText = null;
                    crowdLimitDescription = null;
                    promotionTypeExplainUrl = null;
                    dateType = null;
                    roleSettingDes = null;
                    roleSettingTip = null;
                    title = null;
                    vipSupport = false;
                    canRoleSelect = false;
                    vipShow = false;
                    space = false;
                    effected = false;
                    vipAndHindView = false;
                }
                if ((dirtyFlags & 0x22L) != 0) {
                    if (vipSupport) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }
                if ((dirtyFlags & 0x22L) != 0) {
                    if (vipShow) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }
                if ((dirtyFlags & 0x22L) != 0) {
                    if (space) {
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                    }
                }
                if ((dirtyFlags & 0x22L) != 0) {
                    if (vipAndHindView) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }

                // Inverted visibility: vipSupport true hides promotionTypeDivider and switchLine
                // (GONE), and vipSupport false shows them.
                vipSupportVisibility = vipSupport ? View.GONE : View.VISIBLE;
                // read !canRoleSelect
                roleSelectDisabled = !canRoleSelect;
                vipShowVisibility = vipShow ? View.VISIBLE : View.GONE;
                // read moreExpand ? "收起更多设置" : "展开更多设置"
                channelHintTextMoreExpand = space ? "收起更多设置" : "展开更多设置";
                // vipAndHindView true gives GONE for channelHintText, channelDivider and
                // channelLine, so the channel section and its expand label vanish together.
                vipAndHindViewVISIBLEVISIBLEGONE = vipAndHindView ? View.GONE : View.VISIBLE;
                // read !vipAndHindView
                visibility = !vipAndHindView;
                if ((dirtyFlags & 0x22L) != 0) {
                    if (visibility) {
                        dirtyFlags |= 0x80000L;
                    } else {
                        dirtyFlags |= 0x40000L;
                    }
                }
                boolean explainUrlEmpty;
                // Only an empty string counts as empty. A null URL leaves explainUrlEmpty false,
                // so hintText stays VISIBLE: null gives VISIBLE, "" gives GONE, and "abc" gives
                // VISIBLE.
                if (promotionTypeExplainUrl != null) {
                    // read campaign.promotionTypeExplainUrl.isEmpty()
                    explainUrlEmpty = promotionTypeExplainUrl.isEmpty();
                } else {
                    explainUrlEmpty = false;
                }
                if ((dirtyFlags & 0x22L) != 0) {
                    if (explainUrlEmpty) {
                        dirtyFlags |= 0x200000L;
                    } else {
                        dirtyFlags |= 0x100000L;
                    }
                }
                explainUrlVisibility = explainUrlEmpty ? View.GONE : View.VISIBLE;
            } else {
                // Reached when only bit 0x1 is set. These defaults are never written to views,
                // because every view write that uses them sits behind a 0x22 test.
                promotionTypeStr = null;
                regionLimitListTag = null;
                roleSettingText = null;
                crowdLimitDescription = null;
                dateType = null;
                roleSettingDes = null;
                roleSettingTip = null;
                title = null;
                channelHintTextMoreExpand = null;
                vipSupportVisibility = View.VISIBLE;
                vipSupport = false;
                explainUrlVisibility = View.VISIBLE;
                roleSelectDisabled = false;
                vipShowVisibility = View.VISIBLE;
                space = false;
                effected = false;
                visibility = false;
                vipAndHindViewVISIBLEVISIBLEGONE = View.VISIBLE;
            }
            // Runs on every 0x23 pass, so a new campaign moves the slot-0 observation to its own
            // ObservableField. A null campaign or a null field unregisters the slot, and
            // channelLine then gets null text.
            ObservableField<String> channelFieldStr;
            if (campaign != null) {
                // read campaign.channelFieldStr
                channelFieldStr = campaign.getChannelFieldStr();
            } else {
                channelFieldStr = null;
            }
            // read campaign.channelFieldStr.get()
            updateRegistration(0, channelFieldStr);
            channelFieldGet = channelFieldStr != null ? channelFieldStr.get() : null;
        } else {
            channelFieldGet = null;
            roleSettingText = null;
            promotionTypeStr = null;
            regionLimitListTag = null;
            crowdLimitDescription = null;
            dateType = null;
            roleSettingDes = null;
            roleSettingTip = null;
            title = null;
            channelHintTextMoreExpand = null;
            vipSupportVisibility = View.VISIBLE;
            space = false;
            visibility = false;
            vipSupport = false;
            explainUrlVisibility = View.VISIBLE;
            roleSelectDisabled = false;
            vipShowVisibility = View.VISIBLE;
            effected = false;
            vipAndHindViewVISIBLEVISIBLEGONE = View.VISIBLE;
        }
        boolean regionLowVersion;
        boolean roleLowVersion;
        boolean vipLowVersion;
        // Version locks are read only when editView or the full-rebind bit is dirty. A null
        // editView gives false for all three, so the region, member-switch and role upgrade tags
        // are hidden.
        if ((dirtyFlags & 0x24L) != 0 && editView != null) {
            regionLowVersion = editView.isVersionLocked(VersionFeature.PROMOTION_POS_TABLE_CODE);
            roleLowVersion = editView.isVersionLocked(VersionFeature.PROMOTION_EXECUTE_ROLE);
            vipLowVersion = editView.isVersionLocked(VersionFeature.PROMOTION_VIP);
        } else {
            vipLowVersion = false;
            regionLowVersion = false;
            roleLowVersion = false;
        }

        boolean autoEffectLowVersion;
        // Read only on a full rebind, so a later change in VersionManager is not reflected until
        // invalidateAll runs. A null manager gives hasVersionUrl treated as false, so the flag
        // becomes true and the auto-effect upgrade tag is shown.
        if ((dirtyFlags & 0x20L) != 0) {
            VersionManager versionManager = VersionManager.getInstance();
            autoEffectLowVersion = !(versionManager != null ? versionManager.hasVersionUrl(VersionFeature.AUTO_EFFECT) : false);
        } else {
            autoEffectLowVersion = false;
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // read switchOn.booleanValue()
            boolean switchOnValue = ViewDataBinding.safeUnbox(switchOn1);
            if ((dirtyFlags & 0x30L) != 0) {
                if (switchOnValue) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            // read switchOn.booleanValue() ? "当前经营模式下不生效" : ""
            hintTextString = switchOnValue ? "当前经营模式下不生效" : "";
        }
        int moreExpandVisibility;
        // Combines the two campaign flags. For example, moreExpand true and vipAndHindView false
        // gives VISIBLE; moreExpand true and vipAndHindView true gives GONE; moreExpand false
        // always gives GONE.
        if ((dirtyFlags & 0x22L) != 0) {
            // the extra settings only unfold when the view is not hidden for vip
            if (!visibility) {
                space = false;
            }
            if ((dirtyFlags & 0x22L) != 0) {
                if (space) {
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x10000L;
                }
            }
            // read (moreExpand) ? (View.VISIBLE) : (View.GONE)
            moreExpandVisibility = (space) ? (View.VISIBLE) : (View.GONE);
        } else {
            // This default is never applied to views, since every write of moreExpandVisibility
            // sits inside a 0x22 test.
            moreExpandVisibility = View.VISIBLE;
        }
        // Applies every campaign-derived value. The region row, the execute-rule row, the role row
        // (secondLineView) and their dividers all follow moreExpandVisibility, so they appear and
        // disappear as one group.
        if ((dirtyFlags & 0x22L) != 0) {
            TextViewBindingAdapter.setText(this.promotionTypeText, promotionTypeStr);
            promotionTypeDivider.setVisibility(vipSupportVisibility);
            regionLine.setVisibility(moreExpandVisibility);
            NGSingleLineView.setText(this.regionLine, regionLimitListTag);
            this.regionDivider.setVisibility(moreExpandVisibility);
            this.executeRuleLine.setVisibility(moreExpandVisibility);
            executeRuleDivider.setVisibility(moreExpandVisibility);
            roleDivider.setVisibility(moreExpandVisibility);
            TextViewBindingAdapter.setText(this.channelHintText, channelHintTextMoreExpand);
            channelHintText.setVisibility(vipAndHindViewVISIBLEVISIBLEGONE);
            activityTimeDivider.setVisibility(vipShowVisibility);
            channelDivider.setVisibility(vipAndHindViewVISIBLEVISIBLEGONE);
            channelLine.setVisibility(vipAndHindViewVISIBLEVISIBLEGONE);
            switchLine.setVisibility(vipSupportVisibility);
            // Pushes effected into the switch; the resulting change report goes through
            // autoEffectSwitchListener and writes the same value back into campaign.
            NGSwitchLineView.setSwitch(this.switchLine, effected);
            NGSingleLineEditView.setText(editLine, title);
            NGSwitchLineView.setDescription(secondSwitchLine, crowdLimitDescription);
            NGSwitchLineView.setSwitch(secondSwitchLine, vipSupport);
            NGSingleLineView.setText(this.lineView, dateType);
            secondLineView.setVisibility(moreExpandVisibility);
            NGSingleLineView.setDescription(secondLineView, roleSettingDes);
            NGSingleLineView.setArrowHidden(secondLineView, roleSelectDisabled);
            NGSingleLineView.setHint(secondLineView, roleSettingTip);
            NGSingleLineView.setText(secondLineView, roleSettingText);
            hintText.setVisibility(explainUrlVisibility);
        }
        // Fixed setup runs only on a full rebind: titles, hints, text styles and every click and
        // inverse listener are attached once here, not on each data change.
        if ((dirtyFlags & 0x20L) != 0) {
            this.regionLine.setOnClickListener(regionClickListener);
            NGSingleLineView.setTextBold(this.regionLine, true);
            // Resolves the caution colour from resources on the region row's own context and uses
            // it for that row's description text.
            NGSingleLineView.setDescriptionColorColor(this.regionLine, getColorFromResource(this.regionLine, AppResources.ColorRes.NGCautionColor));
            NGSingleLineView.setHint(this.regionLine, "未选择");
            NGSingleLineView.setRequired(this.regionLine, false);
            NGSingleLineView.setTitle(this.regionLine, "不参与该活动的桌台区域");
            NGSingleLineView.setLowVersionTagClick(this.regionLine, regionTagClickListener);
            this.executeRuleLine.setOnClickListener(executeRuleClickListener);
            NGSingleLineView.setTextBold(this.executeRuleLine, true);
            NGSingleLineView.setArrowHidden(this.executeRuleLine, true);
            NGSingleLineView.setQuestionClick(this.executeRuleLine, executeRuleQuestionClickListener);
            NGSingleLineView.setQuestionVisible(this.executeRuleLine, Boolean.valueOf(true));
            NGSingleLineView.setText(this.executeRuleLine, "去设置");
            NGSingleLineView.setTextColor(this.executeRuleLine, getColorFromResource(this.executeRuleLine, AppResources.ColorRes.NGLinkColor));
            // getDimension returns the ng_px28 dimension already converted to pixels for the
            // current screen.
            NGSingleLineView.setTextSize(this.executeRuleLine, this.executeRuleLine.getResources().getDimension(AppResources.DimenRes.ng_px28));
            NGSingleLineView.setTitle(this.executeRuleLine, "活动执行规则");
            this.channelHintText.setOnClickListener(descriptionClickListener);
            channelLine.setOnClickListener(channelClickListener);
            NGSingleLineView.setTextBold(channelLine, true);
            NGSingleLineView.setHint(channelLine, "");
            NGSingleLineView.setRequired(channelLine, false);
            NGSingleLineView.setTag(channelLine, "");
            NGSingleLineView.setTitle(channelLine, "活动渠道（多选）");
            NGSwitchLineView.setTextBold(this.switchLine, true);
            // Hooks autoEffectSwitchListener into switchLine, completing the two-way link between
            // the switch and campaign.effected.
            NGSwitchLineView.setClickListener(this.switchLine, autoEffectSwitchListener);
            NGSwitchLineView.setLowVersionTagVisible(this.switchLine, autoEffectLowVersion);
            NGSwitchLineView.setTitle(this.switchLine, "收银机点餐自动参与活动");
            NGSwitchLineView.setLowVersionTagClick(this.switchLine, autoEffectTagClickListener);
            NGSingleLineEditView.setTextBold(editLine, true);
            NGSingleLineEditView.setDescription(editLine, "");
            NGSingleLineEditView.setEmojiLimit(editLine, true);
            NGSingleLineEditView.setHint(editLine, "请输入20字以内的名称");
            NGSingleLineEditView.setRequired(editLine, false);
            // Limits the name field to 20 characters, matching the fixed hint shown in the same
            // field.
            NGSingleLineEditView.setMaxSize(editLine, 20);
            NGSingleLineEditView.setTag(editLine, "");
            // Hooks titleTextWatcher into editLine, so typed text flows into campaign.title while
            // title values flow the other way in the 0x22 block.
            NGSingleLineEditView.setTextWatcher(editLine, titleTextWatcher);
            NGSingleLineEditView.setTitle(this.editLine, this.editLine.getResources().getString(AppResources.StringRes.ng_promotion_name));
            NGSwitchLineView.setTextBold(secondSwitchLine, true);
            NGSwitchLineView.setLowVersionTagClick(secondSwitchLine, switchTagClickListener);
            NGSwitchLineView.setSwitchable(secondSwitchLine, true);
            NGSwitchLineView.setTitle(secondSwitchLine, "仅用于设置会员权益");
            lineView.setOnClickListener(timeClickListener);
            NGSingleLineView.setTextBold(lineView, true);
            NGSingleLineView.setDescription(lineView, "活动有效期、星期及时间段设置");
            NGSingleLineView.setHint(lineView, "");
            NGSingleLineView.setRequired(lineView, false);
            NGSingleLineView.setTag(lineView, "");
            NGSingleLineView.setTitle(lineView, "活动时间设置");
            secondLineView.setOnClickListener(roleClickListener);
            NGSingleLineView.setTextBold(secondLineView, true);
            NGSingleLineView.setQuestionClick(secondLineView, roleQuestionClickListener);
            NGSingleLineView.setQuestionVisible(secondLineView, Boolean.valueOf(true));
            NGSingleLineView.setTitle(secondLineView, "活动执行角色");
            NGSingleLineView.setLowVersionTagClick(secondLineView, roleTagClickListener);
            hintText.setOnClickListener(activityChannelClickListener);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // The region row gets its description from switchOn, while its text comes from the
            // campaign. For example, switchOn true shows the fixed warning, and switchOn false or
            // null clears it to "".
            NGSingleLineView.setDescription(this.regionLine, hintTextString);
        }
        // Shows or hides the three upgrade tags from the editView version locks; the auto-effect
        // tag is handled separately on the full rebind.
        if ((dirtyFlags & 0x24L) != 0) {
            NGSingleLineView.setLowVersionTagVisible(this.regionLine, regionLowVersion);
            NGSwitchLineView.setLowVersionTagVisible(secondSwitchLine, vipLowVersion);
            NGSingleLineView.setLowVersionTagVisible(secondLineView, roleLowVersion);
        }
        // Written only when name or the full-rebind bit is dirty; a null name gives an empty
        // descriptionText.
        if ((dirtyFlags & 0x28L) != 0) {
            TextViewBindingAdapter.setText(this.descriptionText, name1);
        }
        // Uses the guard that includes the channel field bit 0x1, so a set on the observed
        // ObservableField updates only channelLine's text without redrawing the rest of the
        // campaign.
        if ((dirtyFlags & 0x23L) != 0) {
            NGSingleLineView.setText(channelLine, channelFieldGet);
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            case 6: {
                PromotionEditCommonView editView = this.editView;
                // editView != null
                boolean editViewJavaLangObjectNull = false;

                editViewJavaLangObjectNull = (editView != null);
                if (editViewJavaLangObjectNull) {
                    editView.openPoiRegionSelect();
                }
                break;
            }
            case 2: {
                PromotionEditCommonView editView = this.editView;
                // editView != null
                boolean editViewJavaLangObjectNull = false;

                editViewJavaLangObjectNull = (editView != null);
                if (editViewJavaLangObjectNull) {
                    editView.openDateSetting();
                }
                break;
            }
            case 10: {
                PromotionEditCommonView editView = this.editView;
                // editView != null
                boolean editViewJavaLangObjectNull = false;

                editViewJavaLangObjectNull = (editView != null);
                if (editViewJavaLangObjectNull) {
                    editView.openRoleSelect();
                }
                break;
            }
            case 7: {
                PromotionEditCommonView editView = this.editView;
                // editView != null
                boolean editViewJavaLangObjectNull = false;

                editViewJavaLangObjectNull = (editView != null);
                if (editViewJavaLangObjectNull) {
                    editView.showVersionPage(VersionFeature.PROMOTION_POS_TABLE_CODE);
                }
                break;
            }
            case 3: {
                PromotionEditCommonView editView = this.editView;
                // editView != null
                boolean editViewJavaLangObjectNull = false;

                editViewJavaLangObjectNull = (editView != null);
                if (editViewJavaLangObjectNull) {
                    editView.showVipUpgrade();
                }
                break;
            }
            case 11: {
                PromotionEditCommonView editView = this.editView;
                // editView != null
                boolean editViewJavaLangObjectNull = false;

                editViewJavaLangObjectNull = (editView != null);
                if (editViewJavaLangObjectNull) {
                    editView.showRoleLimitTip();
                }
                break;
            }
            case 4: {
                PromotionEditCommonView editView = this.editView;
                // editView != null
                boolean editViewJavaLangObjectNull = false;

                editViewJavaLangObjectNull = (editView != null);
                if (editViewJavaLangObjectNull) {
                    editView.openChannelSelect();
                }
                break;
            }
            case 12: {
                PromotionEditCommonView editView = this.editView;
                // editView != null
                boolean editViewJavaLangObjectNull = false;

                editViewJavaLangObjectNull = (editView != null);
                if (editViewJavaLangObjectNull) {
                    editView.showUpgradeDialog(VersionFeature.PROMOTION_EXECUTE_ROLE);
                }
                break;
            }
            case 8: {
                PromotionEditCommonView editView = this.editView;
                // editView != null
                boolean editViewJavaLangObjectNull = false;

                editViewJavaLangObjectNull = (editView != null);
                if (editViewJavaLangObjectNull) {
                    editView.openExecutionRulePage();
                }
                break;
            }
            case 5: {
                PromotionEditCommonView editView = this.editView;
                // editView != null
                boolean editViewJavaLangObjectNull = false;

                editViewJavaLangObjectNull = (editView != null);
                if (editViewJavaLangObjectNull) {
                    editView.showVersionPage(VersionFeature.AUTO_EFFECT);
                }
                break;
            }
            case 13: {
                // Id 13 belongs to the expand label channelHintText; the label text and the
                // visibility of the extra rows are redrawn only through the campaign's moreExpand
                // in executeBindings.
                PromotionEditCommonView editView = this.editView;
                // editView != null
                boolean editViewJavaLangObjectNull = false;

                editViewJavaLangObjectNull = (editView != null);
                if (editViewJavaLangObjectNull) {
                    editView.toggleMoreExpand();
                }
                break;
            }
            case 1: {
                // Id 1 belongs to hintText and needs both editView and campaign. The URL is read
                // from the campaign at tap time, not from the bound snapshot, so a null URL is
                // passed on as null.
                PromotionEditCommonView editView = this.editView;
                StoreCampaignTO campaign = this.campaign;
                // editView != null && campaign != null
                boolean editViewJavaLangObjectNullCampaignJavaLangObjectNull = false;
                // campaign != null
                boolean campaignJavaLangObjectNull = false;
                // editView != null
                boolean editViewJavaLangObjectNull = false;

                campaignJavaLangObjectNull = (campaign != null);
                editViewJavaLangObjectNull = (editView != null);
                editViewJavaLangObjectNullCampaignJavaLangObjectNull = ((editViewJavaLangObjectNull) && (campaignJavaLangObjectNull));
                if (editViewJavaLangObjectNullCampaignJavaLangObjectNull) {
                    editView.openUrl(campaign.getPromotionTypeExplainUrl());
                }
                break;
            }
            case 9: {
                // Id 9 belongs to the question mark on the execute-rule row, which is set visible
                // on every full rebind.
                PromotionEditCommonView editView = this.editView;
                // editView != null
                boolean editViewJavaLangObjectNull = false;

                editViewJavaLangObjectNull = (editView != null);
                if (editViewJavaLangObjectNull) {
                    editView.showExecutionRuleDesc();
                }
                break;
            }
        }
    }
}
