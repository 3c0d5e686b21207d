/*
 * Binds the promotion time-editing screen: it fills three single-line rows with the date, date
 * type and weekday text of a StoreCampaignTO, shows or hides dividers, the limit-date block and
 * the time options, and sends six click sources to PromotionTimeFragment methods. Setters store a
 * value, set its dirty bit and request a rebind; executeBindings then copies and clears the bits
 * and updates only the views tied to the bits that were set. Bit 0x1 stands for the campaign, 0x2
 * for the presenter and 0x4 for a full rebind that also installs listeners and fixed row
 * attributes. The presenter is looked up again at each click, so clicks follow the latest
 * setPresenter.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.sankuai.ngboss.AppResources;
import com.sankuai.ngboss.BR;
import com.sankuai.ngboss.mainfeature.promotion.model.StoreCampaignTO;
import com.sankuai.ngboss.mainfeature.promotion.view.base.PromotionTimeFragment;

public class PromotionEditTimeBindingImpl extends PromotionEditTimeBinding implements com.sankuai.ngboss.generated.callback.ClickCallback.ClickCallbackListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(AppResources.ViewIds.ng_ll_promotion_edit_common_view, 12);
        sViewsWithIds.put(AppResources.ViewIds.ng_tv_menu_select, 13);
        sViewsWithIds.put(AppResources.ViewIds.ng_tv_promotion_time_title, 14);
        sViewsWithIds.put(AppResources.ViewIds.ng_rl_promotion_time_list, 15);
        sViewsWithIds.put(AppResources.ViewIds.ng_title, 16);
        sViewsWithIds.put(AppResources.ViewIds.ng_sub_title, 17);
        sViewsWithIds.put(AppResources.ViewIds.ng_ll_promotion_time_save, 18);
    }
    // dirty flags
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.RelativeLayout mRelativeLayout;
    @NonNull
    private final android.widget.Button mSaveButton;
    @NonNull
    private final android.view.View mDividerTop;
    @NonNull
    private final android.widget.TextView mLimitDateView;
    @NonNull
    private final android.view.View mDividerBottom;
    @NonNull
    private final android.support.constraint.ConstraintLayout mConstraintLayout;
    @NonNull
    private final android.widget.TextView mWeeksText;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mWeeksClickListener;
    @Nullable
    private final android.view.View.OnClickListener mDateTypeClickListener;
    @Nullable
    private final android.view.View.OnClickListener mSaveClickListener;
    @Nullable
    private final android.view.View.OnClickListener mLimitDateClickListener;
    @Nullable
    private final android.view.View.OnClickListener mDateClickListener;
    @Nullable
    private final android.view.View.OnClickListener mWeekClickListener;

    public PromotionEditTimeBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the slot count, indices 0 to 18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private PromotionEditTimeBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes views in its own parameter order, not slot order: llLimitDate is
        // slot 2, singleLineDateType slot 1, singleLineDate slot 3 and rvTimeOptions slot 10.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[18]
            , (android.support.v7.widget.RecyclerView) bindings[15]
            , (com.sankuai.ngboss.ui.line.NGSingleLineView) bindings[3]
            , (com.sankuai.ngboss.ui.line.NGSingleLineView) bindings[1]
            , (com.sankuai.ngboss.ui.line.NGSingleLineView) bindings[4]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.support.v7.widget.RecyclerView) bindings[10]
            );
        this.mRelativeLayout = (android.widget.RelativeLayout) bindings[0];
        this.mRelativeLayout.setTag(null);
        this.mSaveButton = (android.widget.Button) bindings[11];
        this.mSaveButton.setTag(null);
        this.mDividerTop = (android.view.View) bindings[5];
        this.mDividerTop.setTag(null);
        this.mLimitDateView = (android.widget.TextView) bindings[6];
        this.mLimitDateView.setTag(null);
        this.mDividerBottom = (android.view.View) bindings[7];
        this.mDividerBottom.setTag(null);
        this.mConstraintLayout = (android.support.constraint.ConstraintLayout) bindings[8];
        this.mConstraintLayout.setTag(null);
        this.mWeeksText = (android.widget.TextView) bindings[9];
        this.mWeeksText.setTag(null);
        // Tags used to locate the tagged views are cleared once each view is held in a field.
        this.llLimitDate.setTag(null);
        this.singleLineDate.setTag(null);
        this.singleLineDateType.setTag(null);
        this.singleLineWeeks.setTag(null);
        this.rvTimeOptions.setTag(null);
        setRootTag(root);
        // listeners
        mWeeksClickListener = new com.sankuai.ngboss.generated.callback.ClickCallback(this, 3);
        mDateTypeClickListener = new com.sankuai.ngboss.generated.callback.ClickCallback(this, 1);
        mSaveClickListener = new com.sankuai.ngboss.generated.callback.ClickCallback(this, 6);
        mLimitDateClickListener = new com.sankuai.ngboss.generated.callback.ClickCallback(this, 4);
        mDateClickListener = new com.sankuai.ngboss.generated.callback.ClickCallback(this, 2);
        mWeekClickListener = new com.sankuai.ngboss.generated.callback.ClickCallback(this, 5);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 is enough because 0x4 & 0x5 and 0x4 & 0x6 are both nonzero, so
                // every block in executeBindings runs.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setStoreCampaign(@Nullable StoreCampaignTO StoreCampaign) {
        // Only the reference is stored and nothing here subscribes to changes inside the object,
        // so edits made to it show only after another setStoreCampaign or invalidateAll.
        this.mStoreCampaign = StoreCampaign;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.storeCampaign);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable PromotionTimeFragment Presenter) {
        // Bit 0x2 drives only the time-options visibility; clicks read mPresenter directly and
        // reach a new presenter even before the rebind runs.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock lets a setter that runs during the pass mark
            // bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // storeCampaign
        StoreCampaignTO storeCampaign = mStoreCampaign;
        // presenter
        PromotionTimeFragment presenter = mPresenter;
        // storeCampaign.getLimitWeekStr()
        java.lang.String storeCampaignLimitWeekStr = null;
        // storeCampaign.getLimitDate()
        java.lang.String storeCampaignLimitDate = null;
        // storeCampaign.getDateType()
        java.lang.String storeCampaignDateType = null;
        // storeCampaign.isVipAndHindView()
        boolean storeCampaignIsVipAndHindView = false;
        // storeCampaign.isLimitDate()
        boolean storeCampaignIsLimitDate = false;
        // storeCampaignIsVipAndHindView ? View.GONE : View.VISIBLE
        int storeCampaignIsVipAndHindViewViewGONEViewVISIBLE = View.VISIBLE;
        // storeCampaignIsLimitDate ? View.VISIBLE : View.GONE
        int storeCampaignIsLimitDateAndroidViewViewVISIBLEAndroidViewViewGONE = View.VISIBLE;
        // presenter.isTimeOptionsHidden()
        boolean presenterIsTimeOptionsHidden = false;
        // presenterIsTimeOptionsHidden ? View.GONE : View.VISIBLE
        int presenterIsTimeOptionsHiddenViewGONEViewVISIBLE = View.VISIBLE;

        // Runs for a new campaign (0x1) or a full rebind (0x4); after setPresenter alone the bits
        // are 0x2, 0x2 & 0x5 is 0, and the campaign views keep their values.
        if ((dirtyFlags & 0x5L) != 0) {
            // With a null campaign the strings stay null and both flags stay false, so the
            // dividers and weeks row become VISIBLE and the limit-date block GONE.
            if (storeCampaign != null) {
                // read storeCampaign.getLimitWeekStr()
                storeCampaignLimitWeekStr = storeCampaign.getLimitWeekStr();
                // read storeCampaign.getLimitDate()
                storeCampaignLimitDate = storeCampaign.getLimitDate();
                // read storeCampaign.getDateType()
                storeCampaignDateType = storeCampaign.getDateType();
                // read storeCampaign.isVipAndHindView()
                storeCampaignIsVipAndHindView = storeCampaign.isVipAndHindView();
                // read storeCampaign.isLimitDate()
                storeCampaignIsLimitDate = storeCampaign.isLimitDate();
            }
            // Records in the local copy which branch applies: 0x40 when the VIP view is hidden and
            // 0x20 when shown; the limit-date branch uses 0x100 and 0x80 the same way.
            if((dirtyFlags & 0x5L) != 0) {
                if(storeCampaignIsVipAndHindView) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(storeCampaignIsLimitDate) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            // read storeCampaignIsVipAndHindView ? View.GONE : View.VISIBLE
            storeCampaignIsVipAndHindViewViewGONEViewVISIBLE = ((storeCampaignIsVipAndHindView) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // read storeCampaignIsLimitDate ? View.VISIBLE : View.GONE
            storeCampaignIsLimitDateAndroidViewViewVISIBLEAndroidViewViewGONE = ((storeCampaignIsLimitDate) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Runs for a new presenter (0x2) or a full rebind (0x4).
        if ((dirtyFlags & 0x6L) != 0) {
            if (presenter != null) {
                // read presenter.isTimeOptionsHidden()
                presenterIsTimeOptionsHidden = presenter.shouldHideView();
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(presenterIsTimeOptionsHidden) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            // read presenterIsTimeOptionsHidden ? View.GONE : View.VISIBLE
            presenterIsTimeOptionsHiddenViewGONEViewVISIBLE = ((presenterIsTimeOptionsHidden) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Only a full rebind installs listeners and the fixed row attributes, so this runs after
        // construction and again on each invalidateAll, not on setter calls.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mSaveButton.setOnClickListener(mSaveClickListener);
            this.mLimitDateView.setOnClickListener(mLimitDateClickListener);
            this.mWeeksText.setOnClickListener(mWeekClickListener);
            this.singleLineDate.setOnClickListener(mDateClickListener);
            // Each of the three rows gets bold text, no arrow and a title from string resources;
            // its value text is set in the campaign block below.
            com.sankuai.ngboss.ui.line.NGSingleLineView.setTextBold(this.singleLineDate, true);
            com.sankuai.ngboss.ui.line.NGSingleLineView.setDescription(this.singleLineDate, "");
            com.sankuai.ngboss.ui.line.NGSingleLineView.setHint(this.singleLineDate, "");
            com.sankuai.ngboss.ui.line.NGSingleLineView.setShowArrow(this.singleLineDate, false);
            com.sankuai.ngboss.ui.line.NGSingleLineView.setTag(this.singleLineDate, "");
            com.sankuai.ngboss.ui.line.NGSingleLineView.setTitle(this.singleLineDate, this.singleLineDate.getResources().getString(AppResources.StringRes.ng_promotion_date));

            this.singleLineDateType.setOnClickListener(mDateTypeClickListener);
            com.sankuai.ngboss.ui.line.NGSingleLineView.setTextBold(this.singleLineDateType, true);
            com.sankuai.ngboss.ui.line.NGSingleLineView.setDescription(this.singleLineDateType, "");
            com.sankuai.ngboss.ui.line.NGSingleLineView.setHint(this.singleLineDateType, "");
            com.sankuai.ngboss.ui.line.NGSingleLineView.setShowArrow(this.singleLineDateType, false);
            com.sankuai.ngboss.ui.line.NGSingleLineView.setTag(this.singleLineDateType, "");
            com.sankuai.ngboss.ui.line.NGSingleLineView.setTitle(this.singleLineDateType, this.singleLineDateType.getResources().getString(AppResources.StringRes.ng_promotion_date_type));

            this.singleLineWeeks.setOnClickListener(mWeeksClickListener);
            com.sankuai.ngboss.ui.line.NGSingleLineView.setTextBold(this.singleLineWeeks, true);
            com.sankuai.ngboss.ui.line.NGSingleLineView.setDescription(this.singleLineWeeks, "");
            com.sankuai.ngboss.ui.line.NGSingleLineView.setHint(this.singleLineWeeks, "");
            com.sankuai.ngboss.ui.line.NGSingleLineView.setShowArrow(this.singleLineWeeks, false);
            com.sankuai.ngboss.ui.line.NGSingleLineView.setTag(this.singleLineWeeks, "");
            com.sankuai.ngboss.ui.line.NGSingleLineView.setTitle(this.singleLineWeeks, this.singleLineWeeks.getResources().getString(AppResources.StringRes.ng_promotion_weeks));
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Both dividers and the weeks row share one value, GONE when isVipAndHindView() is
            // true and VISIBLE otherwise; llLimitDate is VISIBLE only when isLimitDate() is true.
            this.mDividerTop.setVisibility(storeCampaignIsVipAndHindViewViewGONEViewVISIBLE);
            this.mDividerBottom.setVisibility(storeCampaignIsVipAndHindViewViewGONEViewVISIBLE);
            this.llLimitDate.setVisibility(storeCampaignIsLimitDateAndroidViewViewVISIBLEAndroidViewViewGONE);
            com.sankuai.ngboss.ui.line.NGSingleLineView.setText(this.singleLineDate, storeCampaignLimitDate);
            com.sankuai.ngboss.ui.line.NGSingleLineView.setText(this.singleLineDateType, storeCampaignDateType);
            this.singleLineWeeks.setVisibility(storeCampaignIsVipAndHindViewViewGONEViewVISIBLE);
            com.sankuai.ngboss.ui.line.NGSingleLineView.setText(this.singleLineWeeks, storeCampaignLimitWeekStr);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The options container and list share one value, GONE when shouldHideView() returned
            // true.
            this.mConstraintLayout.setVisibility(presenterIsTimeOptionsHiddenViewGONEViewVISIBLE);
            this.rvTimeOptions.setVisibility(presenterIsTimeOptionsHiddenViewGONEViewVISIBLE);
        }
    }
    // callback impls
    @Override
    public final void onClick(int sourceId, View callbackArg) {
        // presenter
        PromotionTimeFragment presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        // Ids 3 and 5 both open the week picker, one from the weeks row and one from the weeks
        // text; a sourceId with no case does nothing.
        switch(sourceId) {
            case 3: {

                presenterJavaLangObjectNull = (presenter) != (null);
                // A click with no presenter set is ignored.
                if (presenterJavaLangObjectNull) {


                    presenter.showWeekPicker();
                }
                break;
            }
            case 1: {

                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.showDateTypeDialog();
                }
                break;
            }
            case 6: {

                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    // Id 6 comes from the save button, which confirms the edit.
                    presenter.onConfirmClick();
                }
                break;
            }
            case 4: {

                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    // Id 4 comes from the limit-date text view.
                    presenter.showNewUnavailableDate();
                }
                break;
            }
            case 2: {

                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    // Id 2 comes from the date row.
                    presenter.showDateRangePicker();
                }
                break;
            }
            case 5: {

                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.showWeekPicker();
                }
                break;
            }
        }
    }
}
