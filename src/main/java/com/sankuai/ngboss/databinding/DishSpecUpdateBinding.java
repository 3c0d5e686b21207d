/*
 * Binds one dish spec (sku) editing cell: it pushes the sku's values, permission-based editability
 * and several visibility states into the row views, and writes user edits back into the sku
 * through inverse listeners. Each of the four variable setters stores its value, ORs one bit into
 * mDirtyFlags and requests a rebind. executeBindings then takes and clears those flags under the
 * lock and updates only the views whose bits are set. The view model's loading LiveData is
 * observed as local field 0, so its changes set a bit too, and two click callbacks forward to the
 * spec handler.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sankuai.ngboss.BR;
import com.sankuai.ngboss.R;
import com.sankuai.ngboss.generated.callback.ClickCallback;
import com.sankuai.ngboss.mainfeature.dish.model.bean.DishPermission;
import com.sankuai.ngboss.mainfeature.dish.model.bean.DishSkuTO;
import com.sankuai.ngboss.mainfeature.dish.otherprice.OtherPriceConfig;
import com.sankuai.ngboss.mainfeature.dish.update.spec.DishSpecHandler;
import com.sankuai.ngboss.mainfeature.dish.update.spec.DishSpecUpdateViewModel;
import com.sankuai.ngboss.mainfeature.main.version.VersionFeature;
import com.sankuai.ngboss.ui.addsubcount.AddSubNumberLayout;
import com.sankuai.ngboss.ui.line.NGSingleLineEditView;
import com.sankuai.ngboss.ui.line.NGSingleLineView;
import com.sankuai.ngboss.ui.line.NGSwitchLineView;
import com.sankuai.ngboss.ui.line.NgSingleLineNumView;

/**
 * Implements ClickCallbackListener so the two ClickCallback instances built in the constructor can
 * route their clicks back into onClick with their numeric ids.
 */
public class DishSpecUpdateBinding extends DishSpecCellBinding implements ClickCallback.ClickCallbackListener {

    /**
     * No included layouts, so mapBindings gets null here and only collects plain views.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids of views that have no binding expressions to their slots in the bindings array.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The constructor casts bindings[14], [15] and [16] to View, TextView and View, so these
        // slot numbers must stay in step with those casts.
        sViewsWithIds.put(R.id.spec_head_divide, 14);
        sViewsWithIds.put(R.id.spec_number, 15);
        sViewsWithIds.put(R.id.ng_view_dish_update_bottom_divide, 16);
    }
    // views
    private final LinearLayout rootLayout;
    // listeners writing view values back into the sku
    private android.databinding.InverseBindingListener boxCountListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the current count from the view and writes it into whichever sku is bound when
            // the change fires; with no sku bound the edit is dropped.
            final int value = NgSingleLineNumView.getNumber(boxCountView);
            DishSkuTO variable = sku;
            if (variable != null) {
                variable.setRelationBoxCount(value);
            }
        }
    };
    private android.databinding.InverseBindingListener costPriceListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Same pattern as the box count listener, but for text: the edit view's current string
            // becomes the sku's cost price text, or is dropped when sku is null.
            final String value = NGSingleLineEditView.getText(costPriceView);
            DishSkuTO variable = sku;
            if (variable != null) {
                variable.setCostPriceText(value);
            }
        }
    };
    private android.databinding.InverseBindingListener barcodeListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Copies the barcode text into the sku; this listener is attached as a text watcher
            // during the static setup pass.
            final String value = NGSingleLineEditView.getText(barcodeView);
            DishSkuTO variable = sku;
            if (variable != null) {
                variable.setBarcode(value);
            }
        }
    };
    private android.databinding.InverseBindingListener useBoxListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the switch state rather than text; it is attached as the switch's click
            // listener, not as a text watcher.
            final boolean value = NGSwitchLineView.getSwitch(useBoxSwitchView);
            DishSkuTO variable = sku;
            if (variable != null) {
                variable.setUseBox(value);
            }
        }
    };
    private android.databinding.InverseBindingListener priceListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the price text into the sku; price editability itself is decided by the sku's
            // permission check in executeBindings.
            final String value = NGSingleLineEditView.getText(priceView);
            DishSkuTO variable = sku;
            if (variable != null) {
                variable.setPriceText(value);
            }
        }
    };
    private android.databinding.InverseBindingListener memberPriceListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the member price text into the sku, dropping it when no sku is bound.
            final String value = NGSingleLineEditView.getText(memberPriceView);
            DishSkuTO variable = sku;
            if (variable != null) {
                variable.setMemberPriceText(value);
            }
        }
    };
    // clicks
    private final View.OnClickListener lowVersionTagClickListener;
    /**
     * Both click listeners are ClickCallback instances created in the constructor with ids 1 and
     * 2, which onClick switches on.
     */
    private final View.OnClickListener questionClickListener;
    // bit 0x1: loading, 0x2: otherPriceConfig, 0x4: specHandler, 0x8: sku, 0x10: viewModel, 0x20: static bindings
    private long mDirtyFlags = -1L;

    /**
     * Takes the 17-slot array from mapBindings and hands the typed views to the superclass; the 1
     * passed there is the count of observable fields, which is the loading LiveData registered as
     * field 0.
     */
    private DishSpecUpdateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , 1
                , (NgSingleLineNumView) bindings[12]
                , (NGSingleLineView) bindings[11]
                , (NGSingleLineEditView) bindings[5]
                , (ImageView) bindings[1]
                , (LinearLayout) bindings[10]
                , (NGSingleLineEditView) bindings[8]
                , (NGSingleLineView) bindings[7]
                , (LinearLayout) bindings[6]
                , (NGSwitchLineView) bindings[9]
                , (View) bindings[16]
                , (NGSingleLineEditView) bindings[3]
                , (View) bindings[14]
                , (NGSingleLineView) bindings[2]
                , (TextView) bindings[15]
                , (NGSwitchLineView) bindings[13]
                , (NGSingleLineEditView) bindings[4]
        );
        // Tags were only needed by mapBindings to find the views, so they are cleared once each
        // view is held in a field.
        this.boxCountView.setTag(null);
        this.boxNameView.setTag(null);
        this.costPriceView.setTag(null);
        this.priceIconView.setTag(null);
        this.useBoxLayout.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.barcodeView.setTag(null);
        this.otherPriceView.setTag(null);
        this.otherPriceLayout.setTag(null);
        this.useBoxSwitchView.setTag(null);
        this.priceView.setTag(null);
        this.specNameView.setTag(null);
        this.defaultSpecSwitchView.setTag(null);
        this.memberPriceView.setTag(null);
        // Links this binding to the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        lowVersionTagClickListener = new ClickCallback(this, 1);
        questionClickListener = new ClickCallback(this, 2);
        // Schedules the first full pass; without it no view would be filled and no watcher
        // attached.
        invalidateAll();
    }

    public DishSpecUpdateBinding(DataBindingComponent bindingComponent, View root) {
        // 17 slots cover indices 0 to 16, matching the highest index cast in the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting only 0x20 is enough for a full pass, because every mask tested in
            // executeBindings (0x28, 0x22, 0x24, 0x39, 0x31, 0x20) includes 0x20; assigning rather
            // than ORing loses nothing, as 0x20 covers every section.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True whenever any bit is set; there are no included bindings whose pending state
            // would also need checking.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setOtherPriceConfig(OtherPriceConfig otherPriceConfig) {
        this.otherPriceConfig = otherPriceConfig;
        synchronized (this) {
            // Bit 0x2 drives only the other-price layout visibility, tested through the mask 0x22.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.otherPriceConfig);
        // The bits accumulate until the scheduled executeBindings reads them, so several setters
        // called in a row are all seen by that pass.
        super.requestRebind();
    }

    @Override
    public void setSpecHandler(DishSpecHandler specHandler) {
        this.specHandler = specHandler;
        synchronized (this) {
            // Bit 0x4 controls the low-version tag through mask 0x24; onClick reads the handler
            // field directly, so clicks use the newest handler even before a rebind.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.specHandler);
        super.requestRebind();
    }

    @Override
    public void setSku(DishSkuTO sku) {
        this.sku = sku;
        synchronized (this) {
            // Bit 0x8 feeds the masks 0x28 and 0x39, so a new sku refreshes every text, every
            // permission-based editability and the box layout visibility.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.sku);
        super.requestRebind();
    }

    @Override
    public void setViewModel(DishSpecUpdateViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x10 appears only in masks 0x31 and 0x39, so a new view model re-registers the
            // loading LiveData and recomputes the two visibilities that depend on it.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the loading LiveData registered through updateLiveDataRegistration(0,
        // ...) in executeBindings; any other id is ignored.
        switch (localFieldId) {
            case 0:
                return onLoadingChanged((android.arch.lifecycle.MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onLoadingChanged(android.arch.lifecycle.MutableLiveData<Boolean> loading, int fieldId) {
        // Only a whole-object change counts; returning true tells the base class to schedule a
        // rebind for the 0x1 bit.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the flags inside the lock means setter calls made during this
            // pass set fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OtherPriceConfig otherPriceConfig = this.otherPriceConfig;
        DishSpecHandler specHandler = this.specHandler;
        DishSkuTO sku = this.sku;
        DishSpecUpdateViewModel viewModel = this.viewModel;

        String memberPricePermission = null;
        String useBoxPermission = null;
        String barcodePermission = null;
        String specNamePermission = null;
        String pricePermission = null;
        String relationBoxCountPermission = null;
        String boxNamePermission = null;
        String defaultSkuPermission = null;
        String costPricePermission = null;
        // 0x28 is sku or static; the permission codes are fetched only then, and they are read
        // only inside the block guarded by the same mask below.
        if ((dirtyFlags & 0x28L) != 0) {
            memberPricePermission = DishPermission.DISH_MEMBERPRICE_PERMISSION.getCode();
            useBoxPermission = DishPermission.DISH_USEBOX_PERMISSION.getCode();
            barcodePermission = DishPermission.DISH_BARCODELIST_PERMISSION.getCode();
            specNamePermission = DishPermission.DISH_SPECNAME_PERMISSION.getCode();
            pricePermission = DishPermission.DISH_PRICE_PERMISSION.getCode();
            relationBoxCountPermission = DishPermission.DISH_RELATIONBOXCOUNT_PERMISSION.getCode();
            boxNamePermission = DishPermission.DISH_BOXNAME_PERMISSION.getCode();
            defaultSkuPermission = DishPermission.DISH_DEFAULTSKU_PERMISSION.getCode();
            costPricePermission = DishPermission.DISH_COSTPRICE_PERMISSION.getCode();
        }

        int otherPriceLayoutVisibility = View.VISIBLE;
        // 0x22 is otherPriceConfig or static; a null config counts as not visible, so the layout
        // becomes GONE.
        long otherPriceFlags = dirtyFlags & 0x22L;
        if (otherPriceFlags != 0) {
            boolean otherPriceVisible = false;
            if (otherPriceConfig != null) {
                otherPriceVisible = otherPriceConfig.isVisible();
            }
            if (otherPriceFlags != 0) {
                if (otherPriceVisible) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            otherPriceLayoutVisibility = otherPriceVisible ? View.VISIBLE : View.GONE;
        }

        boolean lowVersion = false;
        // With a null handler lowVersion stays false, so the low-version tag is hidden rather than
        // failing.
        if ((dirtyFlags & 0x24L) != 0 && specHandler != null) {
            lowVersion = specHandler.isVersionUrlMissing(VersionFeature.DISH_MENU_MULTI_PRICE);
        }

        boolean relationBoxCountEditable = false;
        String barcode = null;
        boolean barcodeEditable = false;
        boolean boxNameEditable = false;
        boolean useBox = false;
        String boxName = null;
        String costPriceText = null;
        boolean defaultSkuDisabled = false;
        int priceIconVisibility = View.VISIBLE;
        String specName = null;
        boolean memberPriceEditable = false;
        int relationBoxCount = 0;
        String priceText = null;
        String memberPriceText = null;
        boolean priceEditable = false;
        boolean costPriceEditable = false;
        boolean specNameEditable = false;
        boolean useBoxDisabled = false;
        String otherPriceStr = null;
        // 0x39 is loading, sku, view model or static; sku fields are read only for 0x28, but
        // useBox is read for any of the four because the box layout visibility combines it with
        // loading.
        if ((dirtyFlags & 0x39L) != 0) {
            long skuFlags = dirtyFlags & 0x28L;
            if (skuFlags != 0) {
                boolean useBoxPermitted = false;
                boolean defaultSkuPermitted = false;
                // With a null sku every editability stays false, so useBoxDisabled and
                // defaultSkuDisabled come out true, texts stay null and the count is 0.
                if (sku != null) {
                    specName = sku.getSpecName();
                    useBoxPermitted = sku.hasPermission(useBoxPermission);
                    otherPriceStr = sku.getOtherPriceStr();
                    relationBoxCountEditable = sku.hasPermission(relationBoxCountPermission);
                    costPriceEditable = sku.hasPermission(costPricePermission);
                    barcode = sku.getBarcode();
                    boxName = sku.getBoxName();
                    priceText = sku.getPriceText();
                    defaultSkuPermitted = sku.hasPermission(defaultSkuPermission);
                    memberPriceText = sku.getMemberPriceText();
                    specNameEditable = sku.hasPermission(specNamePermission);
                    memberPriceEditable = sku.hasPermission(memberPricePermission);
                    priceEditable = sku.hasPermission(pricePermission);
                    barcodeEditable = sku.hasPermission(barcodePermission);
                    boxNameEditable = sku.hasPermission(boxNamePermission);
                    costPriceText = sku.getCostPriceText();
                    relationBoxCount = sku.getRelationBoxCount();
                }
                if (skuFlags != 0) {
                    if (priceEditable) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }
                useBoxDisabled = !useBoxPermitted;
                defaultSkuDisabled = !defaultSkuPermitted;
                // INVISIBLE rather than GONE keeps the price icon's space in the row when price is
                // not editable.
                priceIconVisibility = priceEditable ? View.VISIBLE : View.INVISIBLE;
            }
            if (sku != null) {
                useBox = sku.getUseBox();
            }
            if ((dirtyFlags & 0x39L) != 0) {
                if (useBox) {
                    // Bit 0x2000 marks that the sku uses a box and triggers the block further down
                    // that re-reads loading.
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
        }

        int useBoxSwitchVisibility = View.VISIBLE;
        android.arch.lifecycle.MutableLiveData<Boolean> loading = null;
        Boolean loadingValue = null;
        boolean loadingState = false;
        // 0x31 is loading, view model or static; registering a null LiveData when the view model
        // is null stops observing the previous one.
        long loadingFlags = dirtyFlags & 0x31L;
        if (loadingFlags != 0) {
            if (viewModel != null) {
                loading = viewModel.loading;
            }
            updateLiveDataRegistration(0, loading);
            if (loading != null) {
                loadingValue = loading.getValue();
            }
            // safeUnbox turns a null value into false, so an unset loading value hides the switch.
            loadingState = ViewDataBinding.safeUnbox(loadingValue);
            if (loadingFlags != 0) {
                if (loadingState) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }
            useBoxSwitchVisibility = loadingState ? View.VISIBLE : View.GONE;
        }
        // Needed when only the sku changed: for 0x8 alone, loadingFlags is 0 and loadingState
        // still holds its default false, so this block reads loading again before the box layout
        // uses it.
        if ((dirtyFlags & 0x2000L) != 0) {
            if (viewModel != null) {
                loading = viewModel.loading;
            }
            updateLiveDataRegistration(0, loading);
            // Falls back to loadingValue when loading is null, which is still null in this pass
            // and unboxes to false.
            loadingState = ViewDataBinding.safeUnbox(loading != null ? loading.getValue() : loadingValue);
            if ((dirtyFlags & 0x31L) != 0) {
                if (loadingState) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }
        }

        int useBoxLayoutVisibility = View.VISIBLE;
        long useBoxFlags = dirtyFlags & 0x39L;
        // Example: useBox true and loading true give VISIBLE; useBox false forces GONE whatever
        // loading holds. The switch's own visibility was already computed above, so the reset
        // below does not change it.
        if (useBoxFlags != 0) {
            // the box layout is shown only when the sku uses a box and the flag is set
            if (!useBox) {
                loadingState = false;
            }
            if (useBoxFlags != 0) {
                if (loadingState) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            useBoxLayoutVisibility = loadingState ? View.VISIBLE : View.GONE;
        }

        // This block runs before the static block, so on the first pass values reach the views
        // before any watcher or listener is attached there.
        if ((dirtyFlags & 0x28L) != 0) {
            NgSingleLineNumView.setEditAble(this.boxCountView, relationBoxCountEditable);
            NgSingleLineNumView.setNumber(this.boxCountView, relationBoxCount);
            NGSingleLineView.setText(this.boxNameView, boxName);
            NGSingleLineView.setEditAble(this.boxNameView, boxNameEditable, "\u8bf7\u9009\u62e9");
            NGSingleLineEditView.setText(this.costPriceView, costPriceText);
            NGSingleLineEditView.setControlEditable(this.costPriceView, costPriceEditable, "\u8bf7\u8f93\u5165");
            this.priceIconView.setVisibility(priceIconVisibility);
            NGSingleLineEditView.setText(this.barcodeView, barcode);
            // Besides editability, this passes the barcode hint string and the scan drawable,
            // which are read again from resources on each sku change.
            NGSingleLineEditView.setIconEditable(this.barcodeView, barcodeEditable,
                    this.barcodeView.getResources().getString(R.string.ng_dish_bar_code_hint),
                    android.support.v7.content.res.AppCompatResources.getDrawable(this.barcodeView.getContext(), R.drawable.ng_icon_scan));
            NGSingleLineView.setText(this.otherPriceView, otherPriceStr);
            NGSwitchLineView.setDisable(this.useBoxSwitchView, useBoxDisabled);
            NGSwitchLineView.setSwitch(this.useBoxSwitchView, useBox);
            NGSingleLineEditView.setText(this.priceView, priceText);
            NGSingleLineEditView.setControlEditable(this.priceView, priceEditable, "\u8bf7\u8f93\u5165");
            NGSingleLineView.setText(this.specNameView, specName);
            NGSingleLineView.setEditAble(this.specNameView, specNameEditable, "\u8bf7\u9009\u62e9");
            NGSwitchLineView.setDisable(this.defaultSpecSwitchView, defaultSkuDisabled);
            NGSingleLineEditView.setText(this.memberPriceView, memberPriceText);
            NGSingleLineEditView.setControlEditable(this.memberPriceView, memberPriceEditable, "\u8bf7\u8f93\u5165");
        }
        // Static setup, run on construction and after each invalidateAll(). Text watchers and click listeners
        // are attached here, so view edits reach the sku only after this has run once.
        if ((dirtyFlags & 0x20L) != 0) {
            // Keeps the box count within 1 to 99.
            NgSingleLineNumView.setMaxValue(this.boxCountView, 99);
            NgSingleLineNumView.setMinValue(this.boxCountView, 1);
            NgSingleLineNumView.setTitle(this.boxCountView, "\u9910\u76d2\u6570\u91cf");
            // No value-change listener is given; only the inverse listener carries count changes
            // back to the sku.
            NgSingleLineNumView.setNumberListeners(this.boxCountView, (AddSubNumberLayout.ValueChangeListener) null, boxCountListener);
            NGSingleLineView.setHint(this.boxNameView, "\u8bf7\u9009\u62e9");
            NGSingleLineView.setSelectable(this.boxNameView, true);
            NGSingleLineView.setTitle(this.boxNameView, "\u9009\u62e9\u9910\u76d2");
            NGSingleLineEditView.setHint(this.costPriceView, "\u8bf7\u8f93\u5165");
            NGSingleLineEditView.setTextWatcher(this.costPriceView, costPriceListener);
            NGSingleLineEditView.setTitle(this.costPriceView, "\u9884\u4f30\u6210\u672c");
            NGSingleLineEditView.setUnitText(this.costPriceView, "\u5143");
            NGSingleLineEditView.setDesMaxWidth(this.barcodeView, this.barcodeView.getResources().getDimension(R.dimen.ng_px280));
            NGSingleLineEditView.setHint(this.barcodeView,
                    this.barcodeView.getResources().getString(R.string.ng_dish_bar_code_hint));
            // Barcode input is limited to 30 characters.
            NGSingleLineEditView.setMaxLength(this.barcodeView, 30);
            // The question icon uses ClickCallback id 2, which calls showBarCodeTip on the
            // handler.
            NGSingleLineEditView.setQuestionClick(this.barcodeView, questionClickListener);
            NGSingleLineEditView.setRightIcon(this.barcodeView,
                    android.support.v7.content.res.AppCompatResources.getDrawable(this.barcodeView.getContext(), R.drawable.ng_icon_scan));
            NGSingleLineEditView.setShowRightIcon(this.barcodeView, Boolean.valueOf(true));
            NGSingleLineEditView.setTextWatcher(this.barcodeView, barcodeListener);
            NGSingleLineEditView.setTitle(this.barcodeView, this.barcodeView.getResources().getString(R.string.ng_dish_bar_code));
            NGSingleLineView.setDescription(this.otherPriceView, "\u6b63\u9910\u4e13\u7528\u8bbe\u7f6e");
            NGSingleLineView.setHint(this.otherPriceView, "\u53bb\u8bbe\u7f6e");
            NGSingleLineView.setTitle(this.otherPriceView, "\u5176\u4ed6\u4ef7\u683c");
            // The low-version tag uses ClickCallback id 1, which opens the version page for the
            // multi-price feature.
            NGSingleLineView.setLowVersionTagClick(this.otherPriceView, this.lowVersionTagClickListener);
            // The switch is wired through a click listener, so useBoxListener reads the switch
            // state after each click.
            NGSwitchLineView.setClickListener(this.useBoxSwitchView, useBoxListener);
            NGSwitchLineView.setTitle(this.useBoxSwitchView, "\u662f\u5426\u4f7f\u7528\u9910\u76d2");
            NGSingleLineEditView.setHint(this.priceView, "\u8bf7\u8f93\u5165");
            // Of the edit views set up here, only the price view is switched to number input.
            NGSingleLineEditView.setNumberInput(this.priceView, true);
            NGSingleLineEditView.setTextWatcher(this.priceView, priceListener);
            NGSingleLineEditView.setTitle(this.priceView, "\u4ef7\u683c");
            NGSingleLineEditView.setUnitText(this.priceView, "\u5143");
            NGSingleLineView.setHint(this.specNameView, "\u8bf7\u9009\u62e9");
            NGSingleLineView.setSelectable(this.specNameView, true);
            NGSingleLineView.setTitle(this.specNameView, "\u89c4\u683c\u540d\u79f0");
            NGSwitchLineView.setTitle(this.defaultSpecSwitchView, "\u8bbe\u7f6e\u4e3a\u9ed8\u8ba4\u89c4\u683c");
            NGSingleLineEditView.setHint(this.memberPriceView, "\u8bf7\u8f93\u5165");
            NGSingleLineEditView.setTextWatcher(this.memberPriceView, memberPriceListener);
            NGSingleLineEditView.setTitle(this.memberPriceView, "\u4f1a\u5458\u4ef7");
            NGSingleLineEditView.setUnitText(this.memberPriceView, "\u5143");
        }
        if ((dirtyFlags & 0x39L) != 0) {
            // Applied for any change in loading, sku, view model or static bits, since the
            // visibility computed above depends on both useBox and loading.
            this.useBoxLayout.setVisibility(useBoxLayoutVisibility);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            // Updated whenever the handler or static bit changes, using the value computed from
            // isVersionUrlMissing.
            NGSingleLineView.setLowVersionTagVisible(this.otherPriceView, lowVersion);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            this.otherPriceLayout.setVisibility(otherPriceLayoutVisibility);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // The use-box switch is shown only while loading is true; a null view model or value
            // hides it.
            this.useBoxSwitchView.setVisibility(useBoxSwitchVisibility);
        }
    }

    // callback impls
    @Override
    public final void onClick(int sourceId, View callbackArg) {
        // sourceId is the id passed to ClickCallback in the constructor; unknown ids fall through
        // and nothing happens. A null handler also ignores the click.
        switch (sourceId) {
            case 1: {
                DishSpecHandler handler = this.specHandler;
                if (handler != null) {
                    handler.openVersionUrl(VersionFeature.DISH_MENU_MULTI_PRICE);
                }
                break;
            }
            case 2: {
                DishSpecHandler handler = this.specHandler;
                if (handler != null) {
                    handler.showBarCodeTip();
                }
                break;
            }
        }
    }
}
