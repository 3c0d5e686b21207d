/*
 * Two-way binding for the lunch-box settings screen, joining a DishLunchBoxViewModel, a
 * LunchBoxSaleFragment presenter and the setting views. executeBindings reads the
 * BusinessSettingReq inside viewModel.getBusinessSetting(), a LiveData registered as local field
 * 0. From it, it writes sale state, charge type, box count and the box-charge layout's visibility.
 * Three InverseBindingListener fields carry view edits back into that same bean. Clicks reach
 * onClick through ClickCallback ids 1 to 3 and are forwarded to the presenter. Dirty bits are 0x1
 * for a LiveData change, 0x2 presenter, 0x4 view model and 0x8 full refresh.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.sankuai.ngboss.BR;
import com.sankuai.ngboss.R;
import com.sankuai.ngboss.mainfeature.dish.parameters.model.bean.request.BoxChargeTypeSetting;
import com.sankuai.ngboss.mainfeature.dish.parameters.model.bean.request.BusinessSettingReq;
import com.sankuai.ngboss.mainfeature.dish.parameters.model.bean.request.LunchBoxSetting;
import com.sankuai.ngboss.mainfeature.dish.parameters.ui.LunchBoxSaleFragment;
import com.sankuai.ngboss.mainfeature.main.version.VersionFeature;
import com.sankuai.ngboss.ui.line.NGSwitchLineView;
import com.sankuai.ngboss.ui.line.NgSingleLineNumView;

public class LunchBoxSettingBinding extends com.sankuai.ngboss.databinding.AbstractLunchBoxSettingBinding implements com.sankuai.ngboss.generated.callback.ClickCallback.ClickCallbackListener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 7 is looked up by id and passed to the base as a LinearLayout; nothing binds to it.
        sViewsWithIds.put(R.id.save, 7);
    }
    // views
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback1;
    /**
     * With mCallback1 above, each ClickCallback carries the id that onClick switches on: 1 action
     * button, 2 low-version tag of the charge-type switch, 3 select-box line. They are created
     * once in the constructor and attached only on a full refresh.
     */
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback3;
    // variables
    private long mDirtyFlags = -1L;
    /**
     * Runs when the box-count view changes. It reads the view's number and walks viewModel, the
     * businessSetting LiveData, its current value and boxChargeTypeSetting, stopping silently at
     * the first null. The count is written into the bean held by the LiveData, and no setValue is
     * called, so the LiveData is not notified by this write.
     */
    private InverseBindingListener boxCountListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.businessSetting.boxChargeTypeSetting.boxCount
            //         is viewModel.businessSetting.boxChargeTypeSetting.setBoxCount((int) callbackArg_0)
            int callbackArg_0 = NgSingleLineNumView.getNumber(boxCountLine);
            // viewModel.businessSetting != null
            boolean viewModelBusinessSettingJavaLangObjectNull = false;
            // viewModel
            com.sankuai.ngboss.mainfeature.dish.parameters.viewmodel.DishLunchBoxViewModel viewModel = LunchBoxSettingBinding.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.businessSetting
            android.arch.lifecycle.MutableLiveData<com.sankuai.ngboss.mainfeature.dish.parameters.model.bean.request.BusinessSettingReq> viewModelBusinessSetting = null;
            // viewModel.businessSetting.boxChargeTypeSetting
            com.sankuai.ngboss.mainfeature.dish.parameters.model.bean.request.BoxChargeTypeSetting viewModelBusinessSettingBoxChargeTypeSetting = null;
            // viewModel.businessSetting.boxChargeTypeSetting != null
            boolean viewModelBusinessSettingBoxChargeTypeSettingJavaLangObjectNull = false;
            // viewModel.businessSetting
            android.arch.lifecycle.MutableLiveData<com.sankuai.ngboss.mainfeature.dish.parameters.model.bean.request.BusinessSettingReq> viewModelBusinessSetting1 = null;


            // A null view model means the edit is dropped: the view keeps its number but nothing
            // is stored.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // getBusinessSetting is read at change time, so the edit goes to the LiveData of
                // whichever view model is currently set.
                viewModelBusinessSetting = viewModel.getBusinessSetting();

                viewModelBusinessSettingJavaLangObjectNull = (viewModelBusinessSetting) != (null);
                if (viewModelBusinessSettingJavaLangObjectNull) {


                    viewModelBusinessSetting1 = viewModelBusinessSetting;
                    // viewModel.businessSetting value
                    BusinessSettingReq viewModelBusinessSettingValue = viewModelBusinessSetting1.getValue();
                    if (viewModelBusinessSettingValue != null) {
                        viewModelBusinessSettingBoxChargeTypeSetting = viewModelBusinessSettingValue.getBoxChargeTypeSetting();

                        viewModelBusinessSettingBoxChargeTypeSettingJavaLangObjectNull = (viewModelBusinessSettingBoxChargeTypeSetting) != (null);
                        if (viewModelBusinessSettingBoxChargeTypeSettingJavaLangObjectNull) {


                            // Example: raising the count from 2 to 3 stores 3 as the box count;
                            // the view's limits of 1 and 99 are set in executeBindings.
                            viewModelBusinessSettingBoxChargeTypeSetting.setBoxCount(callbackArg_0);
                        }
                    }
                }
            }
        }
    };
    /**
     * Same walk for the sale-state switch, ending at lunchBoxSetting instead of
     * boxChargeTypeSetting; the switch's on/off state becomes the saleState.
     */
    private InverseBindingListener saleStateListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.businessSetting.lunchBoxSetting.saleState
            //         is viewModel.businessSetting.lunchBoxSetting.setSaleState(callbackArg_0)
            boolean callbackArg_0 = NGSwitchLineView.getSwitch(saleStateSwitch);
            // viewModel
            com.sankuai.ngboss.mainfeature.dish.parameters.viewmodel.DishLunchBoxViewModel viewModel = LunchBoxSettingBinding.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.businessSetting
            android.arch.lifecycle.MutableLiveData<com.sankuai.ngboss.mainfeature.dish.parameters.model.bean.request.BusinessSettingReq> viewModelBusinessSetting = null;
            // viewModel.businessSetting.lunchBoxSetting
            com.sankuai.ngboss.mainfeature.dish.parameters.model.bean.request.LunchBoxSetting viewModelBusinessSettingLunchBoxSetting = null;
            // viewModel.businessSetting.lunchBoxSetting != null
            boolean viewModelBusinessSettingLunchBoxSettingJavaLangObjectNull = false;
            // viewModel.businessSetting
            android.arch.lifecycle.MutableLiveData<com.sankuai.ngboss.mainfeature.dish.parameters.model.bean.request.BusinessSettingReq> viewModelBusinessSetting1 = null;
            // viewModel.businessSetting != null
            boolean viewModelBusinessSettingJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelBusinessSetting = viewModel.getBusinessSetting();

                viewModelBusinessSettingJavaLangObjectNull = (viewModelBusinessSetting) != (null);
                if (viewModelBusinessSettingJavaLangObjectNull) {


                    viewModelBusinessSetting1 = viewModelBusinessSetting;
                    // viewModel.businessSetting value
                    BusinessSettingReq viewModelBusinessSettingValue = viewModelBusinessSetting1.getValue();
                    // getValue can be null before the LiveData is first set; the switch change is
                    // then not stored.
                    if (viewModelBusinessSettingValue != null) {
                        viewModelBusinessSettingLunchBoxSetting = viewModelBusinessSettingValue.getLunchBoxSetting();

                        viewModelBusinessSettingLunchBoxSettingJavaLangObjectNull = (viewModelBusinessSettingLunchBoxSetting) != (null);
                        if (viewModelBusinessSettingLunchBoxSettingJavaLangObjectNull) {



                            // Example: switching sale state on stores true as saleState in the
                            // current lunchBoxSetting.
                            viewModelBusinessSettingLunchBoxSetting.setSaleState(callbackArg_0);
                        }
                    }
                }
            }
        }
    };
    /**
     * Same walk for the charge-type switch, writing its state as boxChargeType on
     * boxChargeTypeSetting.
     */
    private InverseBindingListener boxChargeTypeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.businessSetting.boxChargeTypeSetting.boxChargeType
            //         is viewModel.businessSetting.boxChargeTypeSetting.setBoxChargeType(callbackArg_0)
            boolean callbackArg_0 = NGSwitchLineView.getSwitch(chargeTypeSwitch);
            // viewModel
            com.sankuai.ngboss.mainfeature.dish.parameters.viewmodel.DishLunchBoxViewModel viewModel = LunchBoxSettingBinding.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.businessSetting
            android.arch.lifecycle.MutableLiveData<com.sankuai.ngboss.mainfeature.dish.parameters.model.bean.request.BusinessSettingReq> viewModelBusinessSetting = null;
            // viewModel.businessSetting
            android.arch.lifecycle.MutableLiveData<com.sankuai.ngboss.mainfeature.dish.parameters.model.bean.request.BusinessSettingReq> viewModelBusinessSetting1 = null;
            // viewModel.businessSetting.boxChargeTypeSetting
            com.sankuai.ngboss.mainfeature.dish.parameters.model.bean.request.BoxChargeTypeSetting viewModelBusinessSettingBoxChargeTypeSetting = null;
            // viewModel.businessSetting != null
            boolean viewModelBusinessSettingJavaLangObjectNull = false;
            // viewModel.businessSetting.boxChargeTypeSetting != null
            boolean viewModelBusinessSettingBoxChargeTypeSettingJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelBusinessSetting = viewModel.getBusinessSetting();

                viewModelBusinessSettingJavaLangObjectNull = (viewModelBusinessSetting) != (null);
                if (viewModelBusinessSettingJavaLangObjectNull) {



                    viewModelBusinessSetting1 = viewModelBusinessSetting;
                    // viewModel.businessSetting value
                    BusinessSettingReq viewModelBusinessSettingValue = viewModelBusinessSetting1.getValue();
                    if (viewModelBusinessSettingValue != null) {
                        viewModelBusinessSettingBoxChargeTypeSetting = viewModelBusinessSettingValue.getBoxChargeTypeSetting();

                        viewModelBusinessSettingBoxChargeTypeSettingJavaLangObjectNull = (viewModelBusinessSettingBoxChargeTypeSetting) != (null);
                        if (viewModelBusinessSettingBoxChargeTypeSettingJavaLangObjectNull) {



                            // Only the boolean boxChargeType changes here; the integer chargeType
                            // that decides the layout's visibility is left as it is.
                            viewModelBusinessSettingBoxChargeTypeSetting.setBoxChargeType(callbackArg_0);
                        }
                    }
                }
            }
        }
    };
    
    public LunchBoxSettingBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LunchBoxSettingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves slot 0 for the businessSetting LiveData registered in
        // executeBindings.
        super(bindingComponent, root, 1
            , (com.sankuai.ngboss.ui.line.NGSingleLineView) bindings[6]
            , (com.sankuai.ngboss.ui.line.NgSingleLineNumView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (com.sankuai.ngboss.ui.line.NGSwitchLineView) bindings[2]
            , (com.sankuai.ngboss.ui.line.NGSwitchLineView) bindings[3]
            , (android.widget.Button) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
            );
        this.selectLunchBoxLine.setTag(null);
        this.boxCountLine.setTag(null);
        this.boxChargeLayout.setTag(null);
        // The root RelativeLayout is kept in its own field so its tag can be cleared.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.saleStateSwitch.setTag(null);
        this.chargeTypeSwitch.setTag(null);
        this.actionButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.sankuai.ngboss.generated.callback.ClickCallback(this, 2);
        // The callbacks must exist before the rebind requested below, because the full-refresh
        // branch attaches them to views.
        mCallback3 = new com.sankuai.ngboss.generated.callback.ClickCallback(this, 3);
        mCallback1 = new com.sankuai.ngboss.generated.callback.ClickCallback(this, 1);
        // configuration
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Of the four bits, only 0x8 passes the 0x8 mask, so titles, hints, limits and
                // listeners are set only on a full refresh; 0x8 also passes 0xa and 0xd, so
                // everything else is rebound too.
                mDirtyFlags = 0x8L;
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
    public void setPresenter(LunchBoxSaleFragment Presenter) {
        this.presenter = Presenter;
        synchronized(this) {
            // Example: setPresenter alone gives 0x2; 0x2 & 0xa is non-zero, so the version check
            // reruns, while 0x2 & 0xd and 0x2 & 0x8 are 0.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    @Override
    public void setViewModel(com.sankuai.ngboss.mainfeature.dish.parameters.viewmodel.DishLunchBoxViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // A new view model sets 0x4, which passes 0xd, so the LiveData is re-read and
            // re-registered for the new model.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the businessSetting LiveData; any other slot returns false.
                return onChangeViewModelBusinessSetting((android.arch.lifecycle.MutableLiveData<com.sankuai.ngboss.mainfeature.dish.parameters.model.bean.request.BusinessSettingReq>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBusinessSetting(android.arch.lifecycle.MutableLiveData<com.sankuai.ngboss.mainfeature.dish.parameters.model.bean.request.BusinessSettingReq> ViewModelBusinessSetting, int fieldId) {
        switch (fieldId) {
            // A LiveData change arrives with BR._all. It marks 0x1, and returning true asks the
            // base to schedule a rebind.
            case BR._all: {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits are taken and cleared under the lock, so a change arriving mid-pass sets fresh
            // bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.sankuai.ngboss.mainfeature.dish.parameters.ui.LunchBoxSaleFragment presenter = this.presenter;
        int dataIsLabelVisibleViewGoneViewVISIBLE = View.VISIBLE;
        boolean dataIsLunchBoxTypeCustomize = false;
        boolean isLowVersionForbidden = false;
        int viewModelBusinessSettingBoxChargeTypeSettingBoxCount = 0;
        com.sankuai.ngboss.mainfeature.dish.parameters.viewmodel.DishLunchBoxViewModel viewModel = this.viewModel;
        boolean viewModelBusinessSettingLunchBoxSettingSaleState = false;
        boolean viewModelBusinessSettingBoxChargeTypeSettingBoxChargeType = false;

        // 0xa is 0x2 | 0x8: only a new presenter or a full refresh reruns the version check.
        if ((dirtyFlags & 0xaL) != 0) {

            // With no presenter the feature is treated as not forbidden.
            isLowVersionForbidden = presenter != null ? presenter.isVersionForbidden(com.sankuai.ngboss.mainfeature.main.version.VersionFeature.LUNCH_BOX_SALE_BY_ORDER) : false;
        }
        // 0xd is 0x1 | 0x4 | 0x8: a LiveData change, a new view model or a full refresh re-reads
        // the settings.
        if ((dirtyFlags & 0xdL) != 0) {
            android.arch.lifecycle.MutableLiveData<BusinessSettingReq> viewModelBusinessSetting = null;
            BusinessSettingReq viewModelBusinessSettingBean = null;
            LunchBoxSetting viewModelBusinessSettingLunchBoxSetting = null;
            BoxChargeTypeSetting viewModelBusinessSettingBoxChargeTypeSetting = null;
            int viewModelBusinessSettingBoxChargeTypeSettingChargeType = 0;

            if (viewModel != null) {
                // read viewModel.businessSetting
                viewModelBusinessSetting = viewModel.getBusinessSetting();
            }
            // Called even when the view model is null, so a previous LiveData is unregistered and
            // a new one is observed; slot 0 must match the case in onFieldChange.
            updateLiveDataRegistration(0, viewModelBusinessSetting);

            if (viewModelBusinessSetting != null) {
                // getValue is read directly; a LiveData with no value yet behaves like a null
                // bean.
                viewModelBusinessSettingBean = viewModelBusinessSetting.getValue();
            }
            // Missing links leave the defaults: sale state and charge type false, count 0 and
            // chargeType 0.
            if (viewModelBusinessSettingBean != null) {
                viewModelBusinessSettingLunchBoxSetting = viewModelBusinessSettingBean.getLunchBoxSetting();
                viewModelBusinessSettingBoxChargeTypeSetting = viewModelBusinessSettingBean.getBoxChargeTypeSetting();
            }
            // Sale state comes from lunchBoxSetting while the other three values come from
            // boxChargeTypeSetting, so either half may be missing independently.
            if (viewModelBusinessSettingLunchBoxSetting != null) {
                // read viewModel.businessSetting.lunchBoxSetting.saleState
                viewModelBusinessSettingLunchBoxSettingSaleState = viewModelBusinessSettingLunchBoxSetting.getSaleState();
            }
            if (viewModelBusinessSettingBoxChargeTypeSetting != null) {
                // read viewModel.businessSetting.boxChargeTypeSetting.boxChargeType
                viewModelBusinessSettingBoxChargeTypeSettingBoxChargeType = viewModelBusinessSettingBoxChargeTypeSetting.getBoxChargeType();
                // read viewModel.businessSetting.boxChargeTypeSetting.boxCount
                viewModelBusinessSettingBoxChargeTypeSettingBoxCount = viewModelBusinessSettingBoxChargeTypeSetting.getBoxCount();
                // read viewModel.businessSetting.boxChargeTypeSetting.chargeType
                viewModelBusinessSettingBoxChargeTypeSettingChargeType = viewModelBusinessSettingBoxChargeTypeSetting.getChargeType();
            }


            // read viewModel.businessSetting.boxChargeTypeSetting.getChargeType() == 1
            dataIsLunchBoxTypeCustomize = (viewModelBusinessSettingBoxChargeTypeSettingChargeType) == (1);
            if((dirtyFlags & 0xdL) != 0) {
                if(dataIsLunchBoxTypeCustomize) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read viewModel.businessSetting.boxChargeTypeSetting.getChargeType() == 1 ? View.GONE : View.VISIBLE
                dataIsLabelVisibleViewGoneViewVISIBLE = ((dataIsLunchBoxTypeCustomize) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Static setup runs only on a full refresh: click callbacks, fixed hint and title strings,
        // the count limits and the three inverse listeners.
        if ((dirtyFlags & 0x8L) != 0) {

            this.selectLunchBoxLine.setOnClickListener(mCallback3);
            // The literal hint and title for the select-box line are applied only here, on a full
            // refresh.
            com.sankuai.ngboss.ui.line.NGSingleLineView.setHint(this.selectLunchBoxLine, "请选择");
            com.sankuai.ngboss.ui.line.NGSingleLineView.setTitle(this.selectLunchBoxLine, "选择餐盒");
            com.sankuai.ngboss.ui.line.NgSingleLineNumView.setMaxValue(this.boxCountLine, 99);
            com.sankuai.ngboss.ui.line.NgSingleLineNumView.setMinValue(this.boxCountLine, 1);
            com.sankuai.ngboss.ui.line.NgSingleLineNumView.setTitle(this.boxCountLine, "每张订单收取餐盒数量");
            // No value-change listener is given, only boxCountListener, so a number change is
            // copied to the bean and nothing else here reacts.
            com.sankuai.ngboss.ui.line.NgSingleLineNumView.setNumberListeners(this.boxCountLine, (com.sankuai.ngboss.ui.addsubcount.AddSubNumberLayout.ValueChangeListener)null, boxCountListener);
            // Title and description strings come from each switch's own resources on every full
            // refresh.
            com.sankuai.ngboss.ui.line.NGSwitchLineView.setDescription(this.saleStateSwitch, this.saleStateSwitch.getResources().getString(R.string.ng_dish_lunch_box_state_desc_prompt_text));
            // Each switch gets its inverse listener through setClickListener, so its state changes
            // reach the bean.
            com.sankuai.ngboss.ui.line.NGSwitchLineView.setClickListener(this.saleStateSwitch, saleStateListener);
            com.sankuai.ngboss.ui.line.NGSwitchLineView.setTitle(this.saleStateSwitch, this.saleStateSwitch.getResources().getString(R.string.ng_dish_lunch_box_state_title_prompt_text));
            com.sankuai.ngboss.ui.line.NGSwitchLineView.setDescription(this.chargeTypeSwitch, this.chargeTypeSwitch.getResources().getString(R.string.ng_dish_lunch_box_sale_support_order_des));
            com.sankuai.ngboss.ui.line.NGSwitchLineView.setClickListener(this.chargeTypeSwitch, boxChargeTypeListener);
            com.sankuai.ngboss.ui.line.NGSwitchLineView.setTitle(this.chargeTypeSwitch, this.chargeTypeSwitch.getResources().getString(R.string.ng_dish_lunch_box_sale_support_order_title));
            // The low-version tag click goes to mCallback2, which asks the presenter to check an
            // upgrade for LUNCH_BOX_SALE_BY_ORDER.
            com.sankuai.ngboss.ui.line.NGSwitchLineView.setLowVersionTagClick(this.chargeTypeSwitch, this.mCallback2);
            this.actionButton.setOnClickListener(this.mCallback1);
        }
        // Values computed above are pushed only when 0xd passed, so a presenter change alone
        // leaves these views untouched.
        if ((dirtyFlags & 0xdL) != 0) {

            com.sankuai.ngboss.ui.line.NgSingleLineNumView.setNumber(this.boxCountLine, viewModelBusinessSettingBoxChargeTypeSettingBoxCount);
            // Example: a bean with chargeType 1 hides boxChargeLayout (GONE); chargeType 0, or a
            // missing bean, shows it (VISIBLE).
            this.boxChargeLayout.setVisibility(dataIsLabelVisibleViewGoneViewVISIBLE);
            com.sankuai.ngboss.ui.line.NGSwitchLineView.setSwitch(this.saleStateSwitch, viewModelBusinessSettingLunchBoxSettingSaleState);
            com.sankuai.ngboss.ui.line.NGSwitchLineView.setSwitch(this.chargeTypeSwitch, viewModelBusinessSettingBoxChargeTypeSettingBoxChargeType);
        }
        // Pushed under the same mask that computed it, so a LiveData-only pass does not reset the
        // forbidden state.
        if ((dirtyFlags & 0xaL) != 0) {

            com.sankuai.ngboss.ui.line.NGSwitchLineView.setVersionForbidden(this.chargeTypeSwitch, isLowVersionForbidden);
        }
    }
    // callback impls
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each ClickCallback in the constructor; a null presenter
        // makes every click a no-op.
        switch(sourceId) {
            case 1: {
                // presenter
                com.sankuai.ngboss.mainfeature.dish.parameters.ui.LunchBoxSaleFragment presenter = this.presenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    // Id 1 comes from the action button; the presenter handles saving.
                    presenter.saveLunchBox();
                }
                break;
            }
            case 2: {
                // presenter
                com.sankuai.ngboss.mainfeature.dish.parameters.ui.LunchBoxSaleFragment presenter = this.presenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    // Id 2 comes from the charge-type switch's low-version tag.
                    presenter.checkVersionUpgrade(VersionFeature.LUNCH_BOX_SALE_BY_ORDER);
                }
                break;
            }
            case 3: {
                // presenter
                com.sankuai.ngboss.mainfeature.dish.parameters.ui.LunchBoxSaleFragment presenter = this.presenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    // Id 3 comes from the select-box line.
                    presenter.openLunchBoxEditor();
                }
                break;
            }
        }
    }
}
