/*
 * Shows a read-only detail screen for a combo dish and keeps it in step with three bound
 * variables. A DishComboForm supplies the row texts. A DishComboViewModel supplies two
 * MutableLiveData<Boolean> flags that decide which rows are visible. A DishComboFragment receives
 * taps. Setters and live-data changes only OR a bit into mDirtyFlags and ask for a rebind;
 * executeBindings later takes and clears those bits under the lock, recomputes only the values
 * whose inputs are dirty, and writes them to the views. Titles, line limits and click listeners
 * are applied only on the pass that carries the initial-bind bit, so the constructor must end with
 * invalidateAll.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.sankuai.ngboss.BR;
import com.sankuai.ngboss.R;
import com.sankuai.ngboss.baselibrary.utils.StringUtils;
import com.sankuai.ngboss.generated.callback.ClickCallback;
import com.sankuai.ngboss.mainfeature.dish.combo.DishComboViewModel;
import com.sankuai.ngboss.mainfeature.dish.combo.model.DishComboForm;
import com.sankuai.ngboss.mainfeature.dish.combo.view.DishComboFragment;
import com.sankuai.ngboss.mainfeature.dish.view.widget.BrowseSingleLineView;

import java.util.List;

/**
 * Implements ClickCallbackListener so that both ClickCallback instances created in the constructor
 * route taps back into onClick, each carrying its own source id.
 */
public class DishComboBrowseBindingImpl extends DishComboBrowseBinding  implements com.sankuai.ngboss.generated.callback.ClickCallback.ClickCallbackListener {

    /**
     * Null because this layout includes no other bound layouts, which also means
     * hasPendingBindings only needs to check this object's own flags.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the three ids that carry no binding expressions to binding slots 34 to 36, so
        // mapBindings still finds those views and the superclass can hold them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ng_dish_combo_browse_fixed_group, 34);
        sViewsWithIds.put(R.id.ng_dish_combo_browse_optional_group, 35);
        sViewsWithIds.put(R.id.ng_dish_combo_more_info, 36);
    }
    // bits 0-1: observed live data, 2-4: variables, 5: initial bind
    private long mDirtyFlags = -1L;
    // views
    private final BrowseSingleLineView mName;
    private final BrowseSingleLineView mSelectBox;
    private final BrowseSingleLineView mBoxNum;
    private final BrowseSingleLineView mSidePrice;
    private final BrowseSingleLineView mMethodPrice;
    private final BrowseSingleLineView mAliasName;
    private final BrowseSingleLineView mNumMnemonic;
    private final BrowseSingleLineView mLetterMnemonic;
    private final BrowseSingleLineView mRemark1;
    private final BrowseSingleLineView mRemark2;
    private final BrowseSingleLineView mThirdPartySku;
    private final BrowseSingleLineView mSaleStatus;
    private final BrowseSingleLineView mSaleTime;
    private final BrowseSingleLineView mDeltaAmount;
    private final BrowseSingleLineView mPriceChange;
    private final BrowseSingleLineView mStatTag;
    private final BrowseSingleLineView mDishCorner;
    private final BrowseSingleLineView mDescTag;
    private final BrowseSingleLineView mMenuTag;
    private final BrowseSingleLineView mImage;
    private final BrowseSingleLineView mCategory;
    private final BrowseSingleLineView mSpicy;
    /**
     * These two are plain TextViews and are filled through TextViewBindingAdapter.setText, unlike
     * the BrowseSingleLineView rows, which go through setContent.
     */
    private final TextView mDescription;
    private final TextView mDescriptionExtra;
    private final BrowseSingleLineView mPrice;
    private final BrowseSingleLineView mMemberPrice;
    private final BrowseSingleLineView mBarCode;
    private final BrowseSingleLineView mPriceShare;
    private final BrowseSingleLineView mBoxSetting;
    private final LinearLayout mBoxGroup;
    // listeners
    private final View.OnClickListener mCallback9;
    /**
     * mCallback9 (source id 1) is attached to mToggleView and mCallback10 (source id 2) to
     * mMoreInfo, both on the initial pass of executeBindings.
     */
    private final View.OnClickListener mCallback10;

    public DishComboBrowseBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root hierarchy into an array of 37 slots, and each view's slot
        // index is the array index used by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    private DishComboBrowseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 passed to super is the number of observed fields, matching localFieldId 0 and 1 in
        // onFieldChange; slot 0 is the ScrollView root.
        super(bindingComponent, root, 2
            , (RecyclerView) bindings[34]
            , (RecyclerView) bindings[35]
            , (LinearLayout) bindings[36]
            , (ScrollView) bindings[0]
            , (BrowseSingleLineView) bindings[22]
            , (TextView) bindings[33]
            , (TextView) bindings[14]
            );
        // Each view is cast from its slot, and its tag is cleared with setTag(null) so the tag
        // used while mapping bindings does not stay on the view.
        this.mName = (com.sankuai.ngboss.mainfeature.dish.view.widget.BrowseSingleLineView) bindings[1];
        this.mName.setTag(null);
        this.mSelectBox = (com.sankuai.ngboss.mainfeature.dish.view.widget.BrowseSingleLineView) bindings[10];
        this.mSelectBox.setTag(null);
        this.mBoxNum = (com.sankuai.ngboss.mainfeature.dish.view.widget.BrowseSingleLineView) bindings[11];
        this.mBoxNum.setTag(null);
        this.mSidePrice = (com.sankuai.ngboss.mainfeature.dish.view.widget.BrowseSingleLineView) bindings[12];
        this.mSidePrice.setTag(null);
        this.mMethodPrice = (com.sankuai.ngboss.mainfeature.dish.view.widget.BrowseSingleLineView) bindings[13];
        this.mMethodPrice.setTag(null);
        this.mAliasName = (com.sankuai.ngboss.mainfeature.dish.view.widget.BrowseSingleLineView) bindings[15];
        this.mAliasName.setTag(null);
        this.mNumMnemonic = (com.sankuai.ngboss.mainfeature.dish.view.widget.BrowseSingleLineView) bindings[16];
        this.mNumMnemonic.setTag(null);
        this.mLetterMnemonic = (com.sankuai.ngboss.mainfeature.dish.view.widget.BrowseSingleLineView) bindings[17];
        this.mLetterMnemonic.setTag(null);
        this.mRemark1 = (com.sankuai.ngboss.mainfeature.dish.view.widget.BrowseSingleLineView) bindings[18];
        this.mRemark1.setTag(null);
        this.mRemark2 = (com.sankuai.ngboss.mainfeature.dish.view.widget.BrowseSingleLineView) bindings[19];
        this.mRemark2.setTag(null);
        this.mThirdPartySku = (com.sankuai.ngboss.mainfeature.dish.view.widget.BrowseSingleLineView) bindings[2];
        this.mThirdPartySku.setTag(null);
        this.mSaleStatus = (com.sankuai.ngboss.mainfeature.dish.view.widget.BrowseSingleLineView) bindings[20];
        this.mSaleStatus.setTag(null);
        this.mSaleTime = (com.sankuai.ngboss.mainfeature.dish.view.widget.BrowseSingleLineView) bindings[21];
        this.mSaleTime.setTag(null);
        this.mDeltaAmount = (com.sankuai.ngboss.mainfeature.dish.view.widget.BrowseSingleLineView) bindings[23];
        this.mDeltaAmount.setTag(null);
        this.mPriceChange = (com.sankuai.ngboss.mainfeature.dish.view.widget.BrowseSingleLineView) bindings[24];
        this.mPriceChange.setTag(null);
        this.mStatTag = (com.sankuai.ngboss.mainfeature.dish.view.widget.BrowseSingleLineView) bindings[25];
        this.mStatTag.setTag(null);
        this.mDishCorner = (com.sankuai.ngboss.mainfeature.dish.view.widget.BrowseSingleLineView) bindings[26];
        this.mDishCorner.setTag(null);
        this.mDescTag = (com.sankuai.ngboss.mainfeature.dish.view.widget.BrowseSingleLineView) bindings[27];
        this.mDescTag.setTag(null);
        this.mMenuTag = (com.sankuai.ngboss.mainfeature.dish.view.widget.BrowseSingleLineView) bindings[28];
        this.mMenuTag.setTag(null);
        this.mImage = (com.sankuai.ngboss.mainfeature.dish.view.widget.BrowseSingleLineView) bindings[29];
        this.mImage.setTag(null);
        this.mCategory = (com.sankuai.ngboss.mainfeature.dish.view.widget.BrowseSingleLineView) bindings[3];
        this.mCategory.setTag(null);
        this.mSpicy = (com.sankuai.ngboss.mainfeature.dish.view.widget.BrowseSingleLineView) bindings[30];
        this.mSpicy.setTag(null);
        this.mDescription = (android.widget.TextView) bindings[31];
        this.mDescription.setTag(null);
        this.mDescriptionExtra = (android.widget.TextView) bindings[32];
        this.mDescriptionExtra.setTag(null);
        this.mPrice = (com.sankuai.ngboss.mainfeature.dish.view.widget.BrowseSingleLineView) bindings[4];
        this.mPrice.setTag(null);
        this.mMemberPrice = (com.sankuai.ngboss.mainfeature.dish.view.widget.BrowseSingleLineView) bindings[5];
        this.mMemberPrice.setTag(null);
        this.mBarCode = (com.sankuai.ngboss.mainfeature.dish.view.widget.BrowseSingleLineView) bindings[6];
        this.mBarCode.setTag(null);
        this.mPriceShare = (com.sankuai.ngboss.mainfeature.dish.view.widget.BrowseSingleLineView) bindings[7];
        this.mPriceShare.setTag(null);
        this.mBoxSetting = (com.sankuai.ngboss.mainfeature.dish.view.widget.BrowseSingleLineView) bindings[8];
        this.mBoxSetting.setTag(null);
        this.mBoxGroup = (android.widget.LinearLayout) bindings[9];
        this.mBoxGroup.setTag(null);
        // Views held by the superclass fields get the same tag clearing as the ones held here.
        this.mboundView0.setTag(null);
        this.mMinAmount.setTag(null);
        this.mMoreInfo.setTag(null);
        this.mToggleView.setTag(null);
        // Ties the root view to this binding so the binding can later be looked up from the root.
        setRootTag(root);
        // listeners
        mCallback9 = new com.sankuai.ngboss.generated.callback.ClickCallback(this, 1);
        // The ids 1 and 2 given here must match the cases in onClick; a new callback needs a new
        // id and a new case.
        mCallback10 = new com.sankuai.ngboss.generated.callback.ClickCallback(this, 2);
        // Must run last: it replaces the all-ones starting value of mDirtyFlags with the
        // initial-bind bit and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than ORing drops any pending bits, and that loses nothing
                // because 0x20 is inside every mask executeBindings tests (0x35, 0x24, 0x32 and
                // 0x20).
                mDirtyFlags = 0x20L;
        }
        // The rebind runs later, so several invalidations or setter calls before it collapse into
        // one executeBindings pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the all-ones value present before the constructor
            // calls invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The field is stored before the bit is set, so any pass that sees bit 0x4 also reads the new
     * form. Bit 0x4 falls inside masks 0x35 and 0x24, which refreshes both the row contents and
     * the box visibility.
     */
    @Override
    public void setComboModel(com.sankuai.ngboss.mainfeature.dish.combo.model.DishComboForm ComboModel) {
        this.mComboModel = ComboModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.comboModel);
        super.requestRebind();
    }
    /**
     * Bit 0x8 appears in no mask that executeBindings tests, so a new handler updates no view.
     * onClick reads mEventHandler when a tap happens, so the new handler still takes effect at
     * once.
     */
    @Override
    public void setEventHandler(com.sankuai.ngboss.mainfeature.dish.combo.view.DishComboFragment EventHandler) {
        this.mEventHandler = EventHandler;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.eventHandler);
        super.requestRebind();
    }
    /**
     * Bit 0x10 is inside masks 0x35 and 0x32, so a new view model makes the next pass re-read both
     * live-data flags and move their observer registrations to the new instances.
     */
    @Override
    public void setViewModel(com.sankuai.ngboss.mainfeature.dish.combo.DishComboViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId follows the first argument of updateLiveDataRegistration: 0 is
        // boxChargeEnabled and 1 is thirdPartySwitch. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeFirstObservable((android.arch.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeSecondObservable((android.arch.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-value change (BR._all) sets bit 0x1. Returning true tells the base class that
     * the binding is dirty, so it requests a rebind.
     */
    private boolean onChangeFirstObservable(android.arch.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelBoxChargeEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern as the first observable, but sets bit 0x2, which only mask 0x32 (third-party
     * visibility) reacts to.
     */
    private boolean onChangeSecondObservable(android.arch.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelThirdPartySwitch, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared in one locked step, so a change that arrives during
        // this pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each bound variable is read once into a local, so a setter running during the pass
        // cannot mix old and new values within one pass.
        DishComboForm ComboModel = mComboModel;
        DishComboFragment EventHandler = mEventHandler;
        DishComboViewModel ViewModel = mViewModel;
        String numMnemonicCode = null;
        String boxSelectContent = null;
        String description = null;
        String extraDescription = null;
        String methodPriceText = null;
        String sidePriceText = null;
        boolean descriptionEmpty = false;
        boolean extraDescriptionEmpty = false;
        boolean showBoxDetail = false;
        boolean showBoxSetting = false;
        String dishCornerMark = null;
        String price = null;
        String barCode = null;
        String minSaleAmount = null;
        String boxNum = null;
        String memo1 = null;
        String memo2 = null;
        String memberPrice = null;
        String orderTag = null;
        String priceShare = null;
        String saleTime = null;
        String letterMnemonicCode = null;
        String priceChangeText = null;
        String spicyDegree = null;
        // Visibility locals start as VISIBLE but are only written to views under the same mask
        // that computes them, so these defaults never reach the screen unchanged.
        int saleTimeVisibility = View.VISIBLE;
        String thirdPartySkuId = null;
        String descriptionTag = null;
        String aliasName = null;
        String statisticTag = null;
        String saleStatus = null;
        String deltaAmount = null;
        List<String> imageUrls = null;
        String categoryName = null;
        String name = null;
        String boxSetting = null;

        // 0x35 combines initial bind, view model, combo model and boxChargeEnabled, which are the
        // inputs of the box-row visibility. Combo-model text work is nested inside under 0x24.
        if ((dirtyFlags & 0x35L) != 0) {
            long comboModelDirty = dirtyFlags & 0x24L;
            if (comboModelDirty != 0) {
                boolean containMethodPrice = false;
                boolean containSidePrice = false;
                boolean priceChangeSupported = false;
                boolean showSaleTime = false;
                // With a null form every text stays null and every boolean stays false, so for
                // example both price rows show the exclude text and the sale-time row is hidden.
                if (ComboModel != null) {
                    numMnemonicCode = ComboModel.getNumMnemonicCode();
                    boxSelectContent = ComboModel.getBoxName();
                    dishCornerMark = ComboModel.getTagNames();
                    containMethodPrice = ComboModel.isMethodPriceContain();
                    price = ComboModel.getSalePriceText();
                    containSidePrice = ComboModel.isSideSpuPriceContain();
                    barCode = ComboModel.getBarcode();
                    minSaleAmount = ComboModel.getMinAmountText();
                    boxNum = ComboModel.getRelationBoxCountText();
                    memo1 = ComboModel.getPrimaryRemark();
                    memo2 = ComboModel.getSecondaryRemark();
                    memberPrice = ComboModel.getMemberPriceText();
                    description = ComboModel.getMemo();
                    orderTag = ComboModel.getFilterTagNames();
                    priceShare = ComboModel.getSkuPriceModeName();
                    saleTime = ComboModel.getEffectiveTimeText();
                    letterMnemonicCode = ComboModel.getLetterMnemonicCode();
                    priceChangeSupported = ComboModel.isPriceChangeSupport();
                    spicyDegree = ComboModel.getSpicyDegreeText();
                    showSaleTime = ComboModel.isSealOnTime();
                    thirdPartySkuId = ComboModel.getThirdPartySkuId();
                    descriptionTag = ComboModel.getDescTagNames();
                    aliasName = ComboModel.getAliasName();
                    statisticTag = ComboModel.getStatisticTagNames();
                    saleStatus = ComboModel.getSaleStatusLabel();
                    extraDescription = ComboModel.getDetailMemo();
                    deltaAmount = ComboModel.getDeltaAmountText();
                    imageUrls = ComboModel.getImgUrls();
                    categoryName = ComboModel.getCategoryName();
                    name = ComboModel.getComboName();
                    boxSetting = ComboModel.getBoxConfigLabel();
                }
                if (comboModelDirty != 0) {
                    // These higher bits only record which branch was chosen, in the local copy;
                    // mDirtyFlags itself never receives them.
                    dirtyFlags |= containMethodPrice ? 0x200L : 0x100L;
                }
                if ((dirtyFlags & 0x24L) != 0) {
                    dirtyFlags |= containSidePrice ? 0x2000000L : 0x1000000L;
                }
                if ((dirtyFlags & 0x24L) != 0) {
                    dirtyFlags |= priceChangeSupported ? 0x800L : 0x400L;
                }
                if ((dirtyFlags & 0x24L) != 0) {
                    dirtyFlags |= showSaleTime ? 0x8000L : 0x4000L;
                }
                // Example: isMethodPriceContain() true gives the ng_include string and false gives
                // ng_exclude; the side-price row uses the same pair of strings.
                methodPriceText = mMethodPrice.getResources().getString(containMethodPrice ? R.string.ng_include : R.string.ng_exclude);
                sidePriceText = containSidePrice ? mSidePrice.getResources().getString(R.string.ng_include) : mSidePrice.getResources().getString(R.string.ng_exclude);
                descriptionEmpty = StringUtils.isEmpty(description);
                // Fixed yes/no literals are used here, not string resources, so this row is not
                // localised like its neighbours.
                priceChangeText = priceChangeSupported ? "是": "否";
                // GONE rather than INVISIBLE, so a combo not sold on a schedule gives up the
                // sale-time row's space.
                saleTimeVisibility = showSaleTime ? View.VISIBLE : View.GONE;
                // The empty checks are kept in locals and resolved into placeholder text later, at
                // the description step.
                extraDescriptionEmpty = StringUtils.isEmpty(extraDescription);
                if ((dirtyFlags & 0x24L) != 0) {
                    dirtyFlags |= descriptionEmpty ? 0x200000L : 0x100000L;
                }
                if ((dirtyFlags & 0x24L) != 0) {
                    dirtyFlags |= extraDescriptionEmpty ? 0x2000L : 0x1000L;
                }
            }
            // These two are re-read on every 0x35 pass, including one caused only by a
            // boxChargeEnabled change, because the box visibility below needs them every time.
            if (ComboModel != null) {
                showBoxDetail = ComboModel.isCustomBox();
                showBoxSetting = ComboModel.isBoxConfigValid();
            }
            if ((dirtyFlags & 0x35L) != 0) {
                // Bits 0x80 (custom box) and 0x8000000 (box config valid) are the branch bits that
                // the mask 0x8000080 tests before boxChargeEnabled is read.
                dirtyFlags |= showBoxDetail ? 0x80L : 0x40L;
            }
            if ((dirtyFlags & 0x35L) != 0) {
                dirtyFlags |= showBoxSetting ? 0x8000000L : 0x4000000L;
            }
        }
        // 0x32 combines initial bind, view model and the thirdPartySwitch live data, the only
        // inputs of the third-party SKU row's visibility.
        long thirdPartyDirty = dirtyFlags & 0x32L;
        int thirdPartySkuVisibility = View.VISIBLE;
        if (thirdPartyDirty != 0) {
            android.arch.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelThirdPartySwitch = null;
            if (ViewModel != null) {
                ViewModelThirdPartySwitch = ViewModel.thirdPartySwitch;
            }
            // Slot 1 must match case 1 of onFieldChange; passing null when there is no view model
            // stops observing the previous instance.
            updateLiveDataRegistration(1, ViewModelThirdPartySwitch);
            // safeUnbox turns a null Boolean into false. A null view model or an unset switch
            // therefore hides the third-party SKU row.
            boolean thirdPartyOn = ViewDataBinding.safeUnbox(ViewModelThirdPartySwitch != null ? ViewModelThirdPartySwitch.getValue() : null);
            if (thirdPartyDirty != 0) {
                dirtyFlags |= thirdPartyOn ? 0x20000L : 0x10000L;
            }
            thirdPartySkuVisibility = thirdPartyOn ? View.VISIBLE : View.GONE;
        }
        String descriptionText = null;
        String extraDescriptionText = null;
        if ((dirtyFlags & 0x24L) != 0) {
            // When StringUtils.isEmpty reports a memo empty, the ng_dish_description_empty string
            // is shown instead, so the text views never show an empty body.
            extraDescriptionText = extraDescriptionEmpty ? mDescriptionExtra.getResources().getString(R.string.ng_dish_description_empty) : extraDescription;
            descriptionText = descriptionEmpty ? mDescription.getResources().getString(R.string.ng_dish_description_empty) : description;
        }
        int boxSettingVisibility = View.VISIBLE;
        boolean boxChargeDisabled = false;
        // boxChargeEnabled is observed and read only when the form is a custom box or its box
        // config is valid. Otherwise boxChargeDisabled stays false and both box rows end up GONE.
        if ((dirtyFlags & 0x8000080L) != 0) {
            android.arch.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelBoxChargeEnabled = null;
            if (ViewModel != null) {
                ViewModelBoxChargeEnabled = ViewModel.boxChargeEnabled;
            }
            updateLiveDataRegistration(0, ViewModelBoxChargeEnabled);
            // The inner safeUnbox maps a null value to false, and the negation then gives true. A
            // live data with no value yet therefore counts as box charge disabled.
            boxChargeDisabled = ViewDataBinding.safeUnbox(Boolean.valueOf(!ViewDataBinding.safeUnbox(ViewModelBoxChargeEnabled != null ? ViewModelBoxChargeEnabled.getValue() : null)));
        }
        long boxDirty = dirtyFlags & 0x35L;
        int boxGroupVisibility = View.VISIBLE;
        if (boxDirty != 0) {
            // the box rows only show while box charge is off
            boolean showBoxGroup = showBoxDetail ? boxChargeDisabled : false;
            // This override comes after showBoxGroup is computed, so an invalid box config hides
            // only the box-setting row and cannot affect the box group.
            if (!showBoxSetting) {
                boxChargeDisabled = false;
            }
            if (boxDirty != 0) {
                dirtyFlags |= showBoxGroup ? 0x80000L : 0x40000L;
            }
            if ((dirtyFlags & 0x35L) != 0) {
                dirtyFlags |= boxChargeDisabled ? 0x800000L : 0x400000L;
            }
            // Example: custom box true, config valid true, charge enabled false gives disabled
            // true, so both rows are VISIBLE. The same case with charge enabled true hides both
            // rows. With config invalid, only the group is shown.
            boxGroupVisibility = showBoxGroup ? View.VISIBLE : View.GONE;
            // boxSettingVisibility starts at VISIBLE and is only ever lowered to GONE here.
            // The row therefore stays visible only while showBoxSetting holds and box charge is
            // off.
            if (!boxChargeDisabled) {
                boxSettingVisibility = View.GONE;
            }
        }
        // Content writes run only when the form changed or on the initial pass; a live-data change
        // alone never re-pushes these texts.
        if ((dirtyFlags & 0x24L) != 0) {
            com.sankuai.ngboss.mainfeature.dish.view.widget.BrowseSingleLineView.setContent(this.mName, name);
            com.sankuai.ngboss.mainfeature.dish.view.widget.BrowseSingleLineView.setContent(this.mSelectBox, boxSelectContent);
            com.sankuai.ngboss.mainfeature.dish.view.widget.BrowseSingleLineView.setContent(this.mBoxNum, boxNum);
            com.sankuai.ngboss.mainfeature.dish.view.widget.BrowseSingleLineView.setContent(this.mSidePrice, sidePriceText);
            com.sankuai.ngboss.mainfeature.dish.view.widget.BrowseSingleLineView.setContent(this.mMethodPrice, methodPriceText);
            com.sankuai.ngboss.mainfeature.dish.view.widget.BrowseSingleLineView.setContent(this.mAliasName, aliasName);
            com.sankuai.ngboss.mainfeature.dish.view.widget.BrowseSingleLineView.setContent(this.mNumMnemonic, numMnemonicCode);
            com.sankuai.ngboss.mainfeature.dish.view.widget.BrowseSingleLineView.setContent(this.mLetterMnemonic, letterMnemonicCode);
            com.sankuai.ngboss.mainfeature.dish.view.widget.BrowseSingleLineView.setContent(this.mRemark1, memo1);
            com.sankuai.ngboss.mainfeature.dish.view.widget.BrowseSingleLineView.setContent(this.mRemark2, memo2);
            com.sankuai.ngboss.mainfeature.dish.view.widget.BrowseSingleLineView.setContent(this.mThirdPartySku, thirdPartySkuId);
            com.sankuai.ngboss.mainfeature.dish.view.widget.BrowseSingleLineView.setContent(this.mSaleStatus, saleStatus);
            // Visibility is applied before the content, and the content is still set even when the
            // row is GONE, so it is correct if the row reappears.
            this.mSaleTime.setVisibility(saleTimeVisibility);
            com.sankuai.ngboss.mainfeature.dish.view.widget.BrowseSingleLineView.setContent(this.mSaleTime, saleTime);
            com.sankuai.ngboss.mainfeature.dish.view.widget.BrowseSingleLineView.setContent(this.mDeltaAmount, deltaAmount);
            com.sankuai.ngboss.mainfeature.dish.view.widget.BrowseSingleLineView.setContent(this.mPriceChange, priceChangeText);
            com.sankuai.ngboss.mainfeature.dish.view.widget.BrowseSingleLineView.setContent(this.mStatTag, statisticTag);
            com.sankuai.ngboss.mainfeature.dish.view.widget.BrowseSingleLineView.setContent(this.mDishCorner, dishCornerMark);
            com.sankuai.ngboss.mainfeature.dish.view.widget.BrowseSingleLineView.setContent(this.mDescTag, descriptionTag);
            com.sankuai.ngboss.mainfeature.dish.view.widget.BrowseSingleLineView.setContent(this.mMenuTag, orderTag);
            // The image row gets its list of URLs through setImage rather than setContent; its
            // text content is set to an empty string once, on the initial pass.
            com.sankuai.ngboss.mainfeature.dish.view.widget.BrowseSingleLineView.setImage(this.mImage, imageUrls, true);
            com.sankuai.ngboss.mainfeature.dish.view.widget.BrowseSingleLineView.setContent(this.mCategory, categoryName);
            com.sankuai.ngboss.mainfeature.dish.view.widget.BrowseSingleLineView.setContent(this.mSpicy, spicyDegree);
            // Filled with descriptionText, which is already swapped for the placeholder when the
            // memo is empty.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mDescription, descriptionText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mDescriptionExtra, extraDescriptionText);
            com.sankuai.ngboss.mainfeature.dish.view.widget.BrowseSingleLineView.setContent(this.mPrice, price);
            com.sankuai.ngboss.mainfeature.dish.view.widget.BrowseSingleLineView.setContent(this.mMemberPrice, memberPrice);
            com.sankuai.ngboss.mainfeature.dish.view.widget.BrowseSingleLineView.setContent(this.mBarCode, barCode);
            com.sankuai.ngboss.mainfeature.dish.view.widget.BrowseSingleLineView.setContent(this.mPriceShare, priceShare);
            com.sankuai.ngboss.mainfeature.dish.view.widget.BrowseSingleLineView.setContent(this.mBoxSetting, boxSetting);
            // mMinAmount is held by the superclass (slot 22), yet it is filled in the same pass as
            // the rows held here.
            com.sankuai.ngboss.mainfeature.dish.view.widget.BrowseSingleLineView.setContent(this.mMinAmount, minSaleAmount);
        }
        // Titles, line limits and listeners never depend on bound data, so they are applied once,
        // on the pass carrying bit 0x20.
        if ((dirtyFlags & 0x20L) != 0) {
            com.sankuai.ngboss.mainfeature.dish.view.widget.BrowseSingleLineView.setTitle(this.mName, this.mName.getResources().getString(R.string.ng_dish_combo_name));
            com.sankuai.ngboss.mainfeature.dish.view.widget.BrowseSingleLineView.setTitle(this.mSelectBox, this.mSelectBox.getResources().getString(R.string.ng_dish_combo_box_select));
            com.sankuai.ngboss.mainfeature.dish.view.widget.BrowseSingleLineView.setTitle(this.mBoxNum, this.mBoxNum.getResources().getString(R.string.ng_dish_combo_box_num));
            com.sankuai.ngboss.mainfeature.dish.view.widget.BrowseSingleLineView.setTitle(this.mSidePrice, this.mSidePrice.getResources().getString(R.string.ng_dish_combo_contain_side_price));
            com.sankuai.ngboss.mainfeature.dish.view.widget.BrowseSingleLineView.setTitle(this.mMethodPrice, this.mMethodPrice.getResources().getString(R.string.ng_dish_combo_contain_method_price));
            com.sankuai.ngboss.mainfeature.dish.view.widget.BrowseSingleLineView.setTitle(this.mAliasName, this.mAliasName.getResources().getString(R.string.ng_dish_combo_alias_name));
            com.sankuai.ngboss.mainfeature.dish.view.widget.BrowseSingleLineView.setTitle(this.mNumMnemonic, this.mNumMnemonic.getResources().getString(R.string.ng_dish_num_mnemonic_code));
            com.sankuai.ngboss.mainfeature.dish.view.widget.BrowseSingleLineView.setTitle(this.mLetterMnemonic, this.mLetterMnemonic.getResources().getString(R.string.ng_dish_letter_mnemonic_code));
            // A few titles are fixed literals rather than resources and will not follow the device
            // locale.
            com.sankuai.ngboss.mainfeature.dish.view.widget.BrowseSingleLineView.setTitle(this.mRemark1, "备注1");
            com.sankuai.ngboss.mainfeature.dish.view.widget.BrowseSingleLineView.setTitle(this.mRemark2, "备注2");
            com.sankuai.ngboss.mainfeature.dish.view.widget.BrowseSingleLineView.setTitle(this.mThirdPartySku, this.mThirdPartySku.getResources().getString(R.string.ng_dish_combo_third_party_sku_id));
            com.sankuai.ngboss.mainfeature.dish.view.widget.BrowseSingleLineView.setTitle(this.mSaleStatus, this.mSaleStatus.getResources().getString(R.string.ng_dish_sale_status));
            com.sankuai.ngboss.mainfeature.dish.view.widget.BrowseSingleLineView.setTitle(this.mSaleTime, this.mSaleTime.getResources().getString(R.string.ng_dish_sale_time));
            com.sankuai.ngboss.mainfeature.dish.view.widget.BrowseSingleLineView.setTitle(this.mDeltaAmount, this.mDeltaAmount.getResources().getString(R.string.ng_dish_delta_amount));
            com.sankuai.ngboss.mainfeature.dish.view.widget.BrowseSingleLineView.setTitle(this.mPriceChange, this.mPriceChange.getResources().getString(R.string.ng_dish_price_change_support));
            // The tag rows and the bar-code row allow two lines of content; the rest keep the
            // view's own default.
            com.sankuai.ngboss.mainfeature.dish.view.widget.BrowseSingleLineView.setMaxLines(this.mStatTag, 2);
            com.sankuai.ngboss.mainfeature.dish.view.widget.BrowseSingleLineView.setTitle(this.mStatTag, "统计标签");
            com.sankuai.ngboss.mainfeature.dish.view.widget.BrowseSingleLineView.setTitle(this.mDishCorner, "菜品角标");
            com.sankuai.ngboss.mainfeature.dish.view.widget.BrowseSingleLineView.setMaxLines(this.mDescTag, 2);
            com.sankuai.ngboss.mainfeature.dish.view.widget.BrowseSingleLineView.setTitle(this.mDescTag, "描述标签");
            com.sankuai.ngboss.mainfeature.dish.view.widget.BrowseSingleLineView.setMaxLines(this.mMenuTag, 2);
            com.sankuai.ngboss.mainfeature.dish.view.widget.BrowseSingleLineView.setTitle(this.mMenuTag, "点餐标签");
            com.sankuai.ngboss.mainfeature.dish.view.widget.BrowseSingleLineView.setContent(this.mImage, "");
            com.sankuai.ngboss.mainfeature.dish.view.widget.BrowseSingleLineView.setTitle(this.mImage, this.mImage.getResources().getString(R.string.ng_dish_combo_img));
            com.sankuai.ngboss.mainfeature.dish.view.widget.BrowseSingleLineView.setTitle(this.mCategory, this.mCategory.getResources().getString(R.string.ng_dish_combo_category));
            com.sankuai.ngboss.mainfeature.dish.view.widget.BrowseSingleLineView.setTitle(this.mSpicy, this.mSpicy.getResources().getString(R.string.ng_dish_spicy_degree));
            com.sankuai.ngboss.mainfeature.dish.view.widget.BrowseSingleLineView.setTitle(this.mPrice, this.mPrice.getResources().getString(R.string.ng_dish_combo_price));
            com.sankuai.ngboss.mainfeature.dish.view.widget.BrowseSingleLineView.setTitle(this.mMemberPrice, this.mMemberPrice.getResources().getString(R.string.ng_dish_combo_member_price));
            com.sankuai.ngboss.mainfeature.dish.view.widget.BrowseSingleLineView.setMaxLines(this.mBarCode, 2);
            com.sankuai.ngboss.mainfeature.dish.view.widget.BrowseSingleLineView.setTitle(this.mBarCode, this.mBarCode.getResources().getString(R.string.ng_dish_bar_code));
            com.sankuai.ngboss.mainfeature.dish.view.widget.BrowseSingleLineView.setTitle(this.mPriceShare, this.mPriceShare.getResources().getString(R.string.ng_dish_combo_price_share));
            com.sankuai.ngboss.mainfeature.dish.view.widget.BrowseSingleLineView.setTitle(this.mBoxSetting, this.mBoxSetting.getResources().getString(R.string.ng_dish_combo_box_setting));
            com.sankuai.ngboss.mainfeature.dish.view.widget.BrowseSingleLineView.setTitle(this.mMinAmount, this.mMinAmount.getResources().getString(R.string.ng_dish_sale_min_amount));
            // The listeners are attached only once, and the handler is looked up when the tap
            // happens, so replacing the event handler needs no reattachment.
            this.mMoreInfo.setOnClickListener(mCallback10);
            this.mToggleView.setOnClickListener(mCallback9);
        }
        // Same mask as the computation of thirdPartySkuVisibility. The default is therefore
        // never written unless it was computed.
        if ((dirtyFlags & 0x32L) != 0) {
            this.mThirdPartySku.setVisibility(thirdPartySkuVisibility);
        }
        if ((dirtyFlags & 0x35L) != 0) {
            // Both box rows share the 0x35 mask and are always written together, so their
            // visibilities come from one consistent computation.
            this.mBoxSetting.setVisibility(boxSettingVisibility);
            this.mBoxGroup.setVisibility(boxGroupVisibility);
        }
    }
    // callback impls
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // EventHandler != null
        boolean EventHandlerJavaLangObjectNull = false;
        // EventHandler
        com.sankuai.ngboss.mainfeature.dish.combo.view.DishComboFragment EventHandler = mEventHandler;



        // sourceId is the id given to the ClickCallback constructor: 1 for the toggle view and 2
        // for the more-info view.
        switch(sourceId) {
            case 1: {
                // With no event handler bound, a tap does nothing instead of failing.
                EventHandlerJavaLangObjectNull = (EventHandler) != (null);
                if (EventHandlerJavaLangObjectNull) {

                    // Both sources call toggleExpanded, so tapping the toggle view or the
                    // more-info view has the same effect.
                    EventHandler.toggleExpanded();
                }
                break;
            }
            case 2: {
                EventHandlerJavaLangObjectNull = (EventHandler) != (null);
                if (EventHandlerJavaLangObjectNull) {

                    // Same as case 1; separate cases remain so each source can be changed
                    // independently.
                    EventHandler.toggleExpanded();
                }
                break;
            }
        }
    }
}
