/*
 * Binds one DishParamsBaseVO to a dish-parameter form made of edit rows, switch rows, image rows
 * and dividers, and sends the form's clicks to a DishParamsContentBinder. setVo, setAdapter,
 * invalidateAll and changes in the two included bindings (tax rate item and department) store what
 * they are given and set bits in mDirtyFlags. The actual view work is left to a later rebind.
 * executeBindings then takes and clears those bits under the object lock and writes only the
 * groups of views that the bits select. Text typed into the edit rows flows the other way, through
 * InverseBindingListener fields that copy it into whichever vo is current at that moment. Clicks
 * arrive through ClickCallback objects numbered 1 to 7, which onClick routes to adapter methods,
 * and through one AdapterClickListener on the adapter layout.
 */
package com.sankuai.ngboss.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.support.v7.content.res.AppCompatResources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sankuai.ngboss.BR;
import com.sankuai.ngboss.R;
import com.sankuai.ngboss.generated.callback.ClickCallback;
import com.sankuai.ngboss.mainfeature.dish.model.ImageVerifyData;
import com.sankuai.ngboss.mainfeature.dish.parameters.enums.DishFieldType;
import com.sankuai.ngboss.mainfeature.dish.parameters.ui.adapter.DishParamsContentBinder;
import com.sankuai.ngboss.mainfeature.dish.parameters.ui.vo.DishParamsBaseVO;
import com.sankuai.ngboss.mainfeature.dish.view.widget.NgImageDisplayLineView;
import com.sankuai.ngboss.ui.line.NGSingleLineEditView;
import com.sankuai.ngboss.ui.line.NGSingleLineView;
import com.sankuai.ngboss.ui.line.NGSwitchLineView;

/**
 * Implements ClickCallbackListener so that each ClickCallback built in the constructor reports its
 * number back to onClick on this object. The views inherited from DishParameterBindingBase and the
 * private views below are all taken from one bindings array filled by mapBindings.
 */
public class DishParameterBinding extends DishParameterBindingBase implements ClickCallback.ClickCallbackListener {
    /**
     * Holds 49 slots, the same count that the public constructor passes to mapBindings. Slot 0,
     * the root, includes two layouts, and their bindings land in slots 42 and 43 as registered in
     * the static block.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(49);

    /**
     * Lists views that have ids but no binding expressions. The static block maps each such id to
     * a slot from 44 to 48, so mapBindings still finds these views and the constructor can hand
     * them to the base class.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final LinearLayout mRootLayout;
    /**
     * These divider views have only one binding, a visibility taken from a vo flag in
     * executeBindings. Several share a flag with an edit row: for example, mRemarkOneDivider and
     * mRemarkTwoDivider both follow isRemarksVisibility, as do the two remark edits.
     */
    private final View mBarCodeDivider;
    private final View mCategoryDivider;
    private final View mCostEstimateDivider;
    private final View mManualDiscountDivider;
    private final View mNumberCodeDivider;
    private final View mPrintCodeDivider;
    private final View mPrintKitchenDivider;
    private final View mRemarkOneDivider;
    private final View mRemarkTwoDivider;
    private final View mShelfLifeDivider;
    private final View mSideSupportDivider;
    private final View mPictureDivider;
    /**
     * Shown or hidden by vo.isOtherPriceVisibility. Its click listener, callback 2, is installed
     * only during a full invalidate.
     */
    private final LinearLayout mOtherPriceLayout;
    /**
     * The row is made non-editable and given a fixed title only during a full invalidate. Its text
     * and visibility are then refreshed from vo.getBelongStr and mBelongVisible on every vo pass.
     */
    private final NGSingleLineEditView mBelongEdit;
    /**
     * The row is editable and clickable only while the linked-dish section is hidden. Its clicks
     * arrive as callback 1 and lead to adapter.onDefaultAction.
     */
    private final NGSingleLineView mCategoryView;
    /**
     * Inverse binding for the barcode row. It is attached as the row's text watcher during a full
     * invalidate, and on each change it reads the row's current text and stores it through
     * setBarcodeStr on whatever vo is set at that moment. A null vo drops the edit. Nothing here
     * sets a dirty bit, so storing the text does not trigger a rebind.
     */
    private InverseBindingListener barcodeWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String barcodeTemp = NGSingleLineEditView.getText(barcodeEdit);
            DishParamsBaseVO vo = DishParameterBinding.this.vo;
            if (vo != null) {
                vo.setBarcodeStr(barcodeTemp);
            }
        }
    };
    /**
     * Same pattern as barcodeWatcher, for the cost price row, writing through setCostPriceStr. It
     * reads this.vo at call time, so after setVo the edits go to the new object.
     */
    private InverseBindingListener costPriceWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String costEditStr = NGSingleLineEditView.getText(costPriceEdit);
            DishParamsBaseVO vo = DishParameterBinding.this.vo;
            if (vo != null) {
                vo.setCostPriceStr(costEditStr);
            }
        }
    };
    /**
     * Click listeners are built once in the constructor. The number given to each ClickCallback
     * selects the case that onClick runs; this one is 7, which passes the side image view to
     * adapter.chooseImage.
     */
    private final android.view.View.OnClickListener mSideImageClickListener;
    private final android.view.View.OnClickListener mOtherPriceLayoutClickListener;
    /**
     * Follows mBelongVisible, the same flag as mBelongEdit, so the divider and its row are shown
     * or hidden together.
     */
    private final View mBelongDivider;
    /**
     * Copies the name row's text into the current vo through setName and does nothing while vo is
     * null.
     */
    private InverseBindingListener nameWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String nameEditText = NGSingleLineEditView.getText(nameEdit);
            DishParamsBaseVO vo = DishParameterBinding.this.vo;
            if (vo != null) {
                vo.setName(nameEditText);
            }
        }
    };
    /**
     * Writes the number-code text through setNumberCode. During a full invalidate the number-code
     * row is given a max length of 5.
     */
    private InverseBindingListener numberCodeWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String numberCodeEditText = NGSingleLineEditView.getText(numberCodeEdit);
            DishParamsBaseVO vo = DishParameterBinding.this.vo;
            if (vo != null) {
                vo.setNumberCode(numberCodeEditText);
            }
        }
    };
    /**
     * Writes the pinyin row's text through setPinyinCode. The row is given setCanEdit(false) once
     * during a full invalidate, while its control editability is refreshed from the
     * LETTER_MNEMONIC_CODE key on each vo pass.
     */
    private InverseBindingListener pinyinCodeWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String pinyinEditText = NGSingleLineEditView.getText(pinyinEdit);
            DishParamsBaseVO vo = DishParameterBinding.this.vo;
            if (vo != null) {
                vo.setPinyinCode(pinyinEditText);
            }
        }
    };
    /**
     * mPriceDivider and mPriceTopDivider both follow vo.priceVisible, together with priceEdit.
     */
    private final View mPriceDivider;
    /**
     * Writes the price row's text through setPriceStr. The vo, not this binding, holds the entered
     * text from then on.
     */
    private InverseBindingListener priceWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String priceEditStr = NGSingleLineEditView.getText(priceEdit);
            DishParamsBaseVO vo = DishParameterBinding.this.vo;
            if (vo != null) {
                vo.setPriceStr(priceEditStr);
            }
        }
    };
    private final View mPriceTopDivider;
    /**
     * Writes through setRemarkTwo. Remark two shares its visibility flag and its REMARKS
     * editability with remark one.
     */
    private InverseBindingListener remarkTwoWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String remarkTwoEditText = NGSingleLineEditView.getText(remarkTwoEdit);
            DishParamsBaseVO vo = DishParameterBinding.this.vo;
            if (vo != null) {
                vo.setRemarkTwo(remarkTwoEditText);
            }
        }
    };
    /**
     * These are callbacks 1, 6, 5, 4 and 3 in order of declaration. The matching cases in onClick
     * show which adapter method each one reaches.
     */
    private final android.view.View.OnClickListener mCategoryClickListener;
    private final android.view.View.OnClickListener mBoxImageClickListener;
    private final android.view.View.OnClickListener mBarCodeIconClickListener;
    private final android.view.View.OnClickListener mBarCodeQuestionClickListener;
    private final android.view.View.OnClickListener mOtherPriceTagClickListener;
    // bits: 0x1 tax rate item, 0x2 department, 0x4 vo, 0x8 adapter, 0x10 invalidate all
    private long mDirtyFlags = -1L;
    /**
     * Created lazily on the first rebind that has a non-null adapter, then reused. Each later
     * rebind that touches the adapter points it at the current adapter through bind.
     */
    private DishParameterBinding.AdapterClickListener mAdapterClickListener;
    /**
     * Writes through setRemarkOne. Both remark rows are given a max size of 48 during a full
     * invalidate.
     */
    private InverseBindingListener remarkOneWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String remarkOneEditText = NGSingleLineEditView.getText(remarkOneEdit);
            DishParamsBaseVO vo = DishParameterBinding.this.vo;
            if (vo != null) {
                vo.setRemarkOne(remarkOneEditText);
            }
        }
    };
    /**
     * Writes the shelf-life text as a String through setShelfLife. During a full invalidate the
     * row is given a max size of 3 and a unit text.
     */
    private InverseBindingListener shelfLifeWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String shelfLifeEditStr = NGSingleLineEditView.getText(shelfLifeEdit);
            DishParamsBaseVO vo = DishParameterBinding.this.vo;
            if (vo != null) {
                vo.setShelfLife(shelfLifeEditStr);
            }
        }
    };

    static {
        // Registers the two included layouts on slot 0 at slots 42 and 43. The layout names, slots
        // and layout resource ids are matched by position, so all three arrays must keep the same
        // order.
        sIncludes.setIncludes(
                0,
                new String[]{"ng_base_tax_rate_item", "ng_base_department"},
                new int[]{42, 43},
                new int[]{
                        R.layout.ng_base_tax_rate_item, R.layout.ng_base_department
                }
        );
        // Views found only by id for slots 44 to 48. The constructor casts these slots to TextView
        // for the base class.
        sViewsWithIds.put(R.id.ng_link_tv, 44);
        sViewsWithIds.put(R.id.ng_link_title_name, 45);
        sViewsWithIds.put(R.id.ng_link_title_sale_price, 46);
        sViewsWithIds.put(R.id.ng_link_title_vip_price, 47);
        sViewsWithIds.put(R.id.ng_lunch_name, 48);
    }

    /**
     * Receives the 49 views found by mapBindings and must cast each slot to the type the layout
     * has there; a mismatch fails with ClassCastException during construction. The 2 passed to
     * super is the number of observed local fields, which are the two included bindings handled in
     * onFieldChange as ids 0 and 1.
     */
    private DishParameterBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // Argument order must follow the base constructor's parameter list. Note that the
        // department binding comes from slot 43 and the tax rate item from slot 42, the reverse of
        // their order in the static block.
        super(
                bindingComponent,
                root,
                2,
                (TextView) bindings[39],
                (DepartmentBaseBinding) bindings[43],
                (NgBaseTaxRateItemBinding) bindings[42],
                (NgImageDisplayLineView) bindings[33],
                (NGSwitchLineView) bindings[29],
                (NGSingleLineView) bindings[27],
                (NGSingleLineEditView) bindings[13],
                (RelativeLayout) bindings[41],
                (NGSingleLineEditView) bindings[9],
                (NGSwitchLineView) bindings[25],
                (TextView) bindings[38],
                (RelativeLayout) bindings[37],
                (TextView) bindings[45],
                (TextView) bindings[46],
                (TextView) bindings[47],
                (TextView) bindings[44],
                (TextView) bindings[48],
                (NGSingleLineEditView) bindings[1],
                (NGSingleLineEditView) bindings[17],
                (NGSingleLineView) bindings[12],
                (NGSingleLineEditView) bindings[15],
                (NGSingleLineEditView) bindings[7],
                (View) bindings[26],
                (NGSingleLineView) bindings[34],
                (NGSingleLineEditView) bindings[19],
                (NgImageDisplayLineView) bindings[36],
                (RelativeLayout) bindings[40],
                (NGSwitchLineView) bindings[31],
                (NGSingleLineEditView) bindings[21],
                (NGSingleLineEditView) bindings[23]
        );
        // Each view's layout tag is cleared once the view has been found. mapBindings needs those
        // tags only to locate the slots.
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mBarCodeDivider = (View) bindings[10];
        this.mBarCodeDivider.setTag(null);
        this.mOtherPriceLayout = (LinearLayout) bindings[11];
        this.mOtherPriceLayout.setTag(null);
        this.mPrintCodeDivider = (View) bindings[14];
        this.mPrintCodeDivider.setTag(null);
        this.mNumberCodeDivider = (View) bindings[16];
        this.mNumberCodeDivider.setTag(null);
        this.mShelfLifeDivider = (View) bindings[18];
        this.mShelfLifeDivider.setTag(null);
        this.mBelongDivider = (View) bindings[2];
        this.mBelongDivider.setTag(null);
        this.mRemarkOneDivider = (View) bindings[20];
        this.mRemarkOneDivider.setTag(null);
        this.mRemarkTwoDivider = (View) bindings[22];
        this.mRemarkTwoDivider.setTag(null);
        this.mPrintKitchenDivider = (View) bindings[24];
        this.mPrintKitchenDivider.setTag(null);
        this.mPriceDivider = (View) bindings[28];
        this.mPriceDivider.setTag(null);
        this.mBelongEdit = (NGSingleLineEditView) bindings[3];
        this.mBelongEdit.setTag(null);
        this.mManualDiscountDivider = (View) bindings[30];
        this.mManualDiscountDivider.setTag(null);
        this.mPictureDivider = (View) bindings[32];
        this.mPictureDivider.setTag(null);
        this.mSideSupportDivider = (View) bindings[35];
        this.mSideSupportDivider.setTag(null);
        this.mCategoryDivider = (View) bindings[4];
        this.mCategoryDivider.setTag(null);
        this.mCategoryView = (NGSingleLineView) bindings[5];
        this.mCategoryView.setTag(null);
        this.mPriceTopDivider = (View) bindings[6];
        this.mPriceTopDivider.setTag(null);
        this.mCostEstimateDivider = (View) bindings[8];
        this.mCostEstimateDivider.setTag(null);
        this.adapterLayout.setTag(null);
        // Registers the included bindings as children of this binding. invalidateAll,
        // hasPendingBindings, setLifecycleOwner and executeBindings below each forward to both of
        // them.
        setContainedBinding(this.departmentBinding);
        setContainedBinding(this.taxRateItemBinding);
        this.boxImageView.setTag(null);
        this.tempCorrectSwitch.setTag(null);
        this.printsView.setTag(null);
        this.barcodeEdit.setTag(null);
        this.lunchBoxTitle.setTag(null);
        this.costPriceEdit.setTag(null);
        this.printKitchenSwitch.setTag(null);
        this.linkCountText.setTag(null);
        this.linkDishLayout.setTag(null);
        this.nameEdit.setTag(null);
        this.numberCodeEdit.setTag(null);
        this.otherPriceView.setTag(null);
        this.pinyinEdit.setTag(null);
        this.priceEdit.setTag(null);
        this.printKitchenLayout.setTag(null);
        this.saleStatusView.setTag(null);
        this.shelfLifeEdit.setTag(null);
        this.sideImageView.setTag(null);
        this.listTitleDivider.setTag(null);
        this.manualDiscountSwitch.setTag(null);
        this.remarkOneEdit.setTag(null);
        this.remarkTwoEdit.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // The numbers 1 to 7 given here are matched one for one by the cases in onClick. A new
        // clickable element needs both a new number here and a new case there.
        this.mSideImageClickListener = new ClickCallback(this, 7);
        this.mOtherPriceLayoutClickListener = new ClickCallback(this, 2);
        this.mCategoryClickListener = new ClickCallback(this, 1);
        this.mBoxImageClickListener = new ClickCallback(this, 6);
        this.mBarCodeIconClickListener = new ClickCallback(this, 5);
        this.mBarCodeQuestionClickListener = new ClickCallback(this, 4);
        this.mOtherPriceTagClickListener = new ClickCallback(this, 3);
        // Leaves only the full-invalidate bit 0x10 set, so the first executeBindings runs every
        // group, including the one-time titles, hints, limits and text watchers.
        invalidateAll();
    }

    /**
     * mapBindings walks the inflated root and fills 49 slots using sIncludes and sViewsWithIds.
     * The private constructor then takes each view out by slot number.
     */
    public DishParameterBinding(DataBindingComponent bindingComponent, View root) {
        this(
                bindingComponent,
                root,
                mapBindings(bindingComponent, root, 49, sIncludes, sViewsWithIds)
        );
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 16L;
        }

        // The children are invalidated too, so their next pass is also a full one.
        this.taxRateItemBinding.invalidateAll();
        this.departmentBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.taxRateItemBinding.hasPendingBindings()) {
            return true;
        } else if (this.departmentBinding.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void setVo(DishParamsBaseVO vo) {
        this.vo = vo;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(BR.vo);
        super.requestRebind();
    }

    @Override
    public void setAdapter(DishParamsContentBinder adapter) {
        this.adapter = adapter;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.taxRateItemBinding.setLifecycleOwner(lifecycleOwner);
        this.departmentBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object,
                                    int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeTaxRateItem((NgBaseTaxRateItemBinding) object, fieldId);
            }
            case 1: {
                return onChangeDepartment((DepartmentBaseBinding) object, fieldId);
            }
        }
        return false;
    }

    /**
     * Only an all-properties change (BR._all) of the included binding sets bit 0x1 and returns
     * true, which makes the binding framework schedule a rebind. Any other field id returns false
     * and changes nothing.
     */
    private boolean onChangeTaxRateItem(
            NgBaseTaxRateItemBinding TaxRateItem,
            int fieldId
    ) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same rule as onChangeTaxRateItem, applied to the department binding and using bit 0x2.
     */
    private boolean onChangeDepartment(
            DepartmentBaseBinding Department,
            int fieldId
    ) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        DishParamsBaseVO vo = this.vo;
        DishParamsContentBinder adapter = this.adapter;
        // Non-zero when the vo changed (0x4) or everything was invalidated (0x10). For example,
        // after only setAdapter the flags are 0x8, this value is 0, and the whole vo block is
        // skipped.
        long voDirtyFlags = dirtyFlags & 0x14L;
        // Every local declared below gets a value on both branches that follow, which Java
        // requires before the writes further down may read them.
        boolean saleStateVisibility;
        boolean dishPictureVisibility;
        int listTitleVisibility;
        boolean printKitchenSwitchDisabled;
        boolean shelfLifeEditable;
        boolean priceEditable;
        boolean tempCorrectSwitchDisabled;
        int priceViewVisibility;
        boolean pinyinCodeEditable;
        String remarkOne;
        String remarkTwo;
        boolean printKitchen;
        String belongStr;
        String printsStr;
        String costPriceStr;
        String categoryTitle;
        int belongViewVisibility;
        String barcodeStr;
        int shelfLifeViewVisibility;
        boolean tempCorrect;
        String shelfLife;
        int tempCorrectViewVisibility;
        String priceStr;
        String numberCode;
        int otherPriceViewVisibility;
        String pinyinCode;
        String otherPriceStr;
        int linkDishViewVisibility;
        String category;
        boolean nameEditable;
        String saleStatusStr;
        String name;
        String linkCountStr;
        int lunchBoxTitleVisibility;
        String mTitle;
        boolean barcodeEditable;
        boolean manualDiscountSwitchDisabled;
        boolean saleStatusEditable;
        int saleStatusViewVisibility;
        boolean manualDiscount;
        int printCodeViewVisibility;
        int numberCodeViewVisibility;
        boolean costPriceEditable;
        boolean numberCodeEditable;
        int barCodeViewVisibility;
        int printKitchenViewVisibility;
        int pictureViewVisibility;
        int manualDiscountViewVisibility;
        int categoryViewVisibility;
        boolean categoryEditable;
        int costEstimateViewVisibility;
        String imgUrl;
        String originalImgUrl;
        ImageVerifyData imageVerifyData;
        int printSettingVisibility;
        int mTextLength;
        String hintName;
        boolean canEdit;
        int remarksViewVisibility;
        boolean remarksEditable;
        // The DishFieldType keys are looked up first so that each row's editability can be asked
        // of vo.isControlEditable by key. For example, the price row uses PRICE, the temp-correct
        // switch uses PRICE_CHANGE and the print switch uses PRINT_CONFIG_IDS.
        if (voDirtyFlags != 0L) {
            String saleStatusKey = DishFieldType.SALE_STATUS.getKey();
            String letterCodeKey = DishFieldType.LETTER_MNEMONIC_CODE.getKey();
            String numberCodeKey = DishFieldType.NUM_MNEMONIC_CODE.getKey();
            String priceKey = DishFieldType.PRICE.getKey();
            String priceChangeKey = DishFieldType.PRICE_CHANGE.getKey();
            String costPriceKey = DishFieldType.COST_PRICE.getKey();
            String remarksKey = DishFieldType.REMARKS.getKey();
            String shelfLifeKey = DishFieldType.SHELF_LIFE_DAYS.getKey();
            String printConfigKey = DishFieldType.PRINT_CONFIG_IDS.getKey();
            String barcodeKey = DishFieldType.BAR_CODE_LIST.getKey();
            String manualDiscountKey = DishFieldType.MANUAL_DISCOUNT.getKey();
            boolean priceVisible;
            boolean costEstimateVisibility;
            boolean printCodeVisibility;
            boolean mBelongVisible;
            boolean isShelfLifeDaysVisibility;
            boolean isTempCorrectVisibility;
            boolean categoryVisibility;
            boolean barCodeVisibility;
            boolean isRemarksVisibility;
            boolean isOtherPriceVisibility;
            boolean mLinkDishVisible;
            boolean isManualDiscountVisibility;
            boolean isPrintKitchenVisibility;
            boolean isNumberCodeVisibility;
            boolean lunchBoxListTitleVisible;
            boolean priceChangeEditable;
            boolean printConfigEditable;
            boolean manualDiscountEditable;
            boolean mListTitleVisible;
            // Public flags are read directly as fields and the remaining values through getters.
            // Each isControlEditable call decides whether a single row accepts input.
            if (vo != null) {
                priceVisible = vo.priceVisible;
                saleStateVisibility = vo.saleStateVisibility;
                imageVerifyData = vo.getImageVerifyData();
                hintName = vo.getHintName();
                dishPictureVisibility = vo.dishPictureVisibility;
                mTextLength = vo.mTextLength;
                costEstimateVisibility = vo.costEstimateVisibility;
                canEdit = vo.canEdit;
                remarkOne = vo.getRemarkOne();
                remarkTwo = vo.getRemarkTwo();
                manualDiscount = vo.isManualDiscount();
                printKitchen = vo.printKitchen;
                belongStr = vo.getBelongStr();
                mTitle = vo.mTitle;
                printsStr = vo.getPrintsStr();
                printCodeVisibility = vo.printCodeVisibility;
                imgUrl = vo.getImgUrl();
                categoryTitle = vo.categoryTitle;
                costPriceStr = vo.getCostPriceStr();
                mBelongVisible = vo.mBelongVisible;
                isShelfLifeDaysVisibility = vo.isShelfLifeDaysVisibility;
                barcodeStr = vo.getBarcodeStr();
                isTempCorrectVisibility = vo.isTempCorrectVisibility;
                tempCorrect = vo.isTempCorrect();
                shelfLife = vo.getShelfLife();
                categoryVisibility = vo.categoryVisibility;
                barCodeVisibility = vo.barCodeVisibility;
                isRemarksVisibility = vo.isRemarksVisibility;
                priceStr = vo.getPriceStr();
                numberCode = vo.getNumberCode();
                isOtherPriceVisibility = vo.isOtherPriceVisibility;
                mLinkDishVisible = vo.mLinkDishVisible;
                pinyinCode = vo.getPinyinCode();
                otherPriceStr = vo.getOtherPriceStr();
                isManualDiscountVisibility = vo.isManualDiscountVisibility;
                isPrintKitchenVisibility = vo.isPrintKitchenVisibility;
                category = vo.getCategory();
                isNumberCodeVisibility = vo.isNumberCodeVisibility;
                nameEditable = vo.isNameEditable();
                saleStatusStr = vo.getSaleStatusStr();
                lunchBoxListTitleVisible = vo.lunchBoxListTitleVisible;
                originalImgUrl = vo.getOriginalImgUrl();
                name = vo.getName();
                linkCountStr = vo.getLinkCountStr();
                mListTitleVisible = vo.mListTitleVisible;
                saleStatusEditable = vo.isControlEditable(saleStatusKey);
                pinyinCodeEditable = vo.isControlEditable(letterCodeKey);
                numberCodeEditable = vo.isControlEditable(numberCodeKey);
                priceEditable = vo.isControlEditable(priceKey);
                priceChangeEditable = vo.isControlEditable(priceChangeKey);
                costPriceEditable = vo.isControlEditable(costPriceKey);
                remarksEditable = vo.isControlEditable(remarksKey);
                shelfLifeEditable = vo.isControlEditable(shelfLifeKey);
                printConfigEditable = vo.isControlEditable(printConfigKey);
                barcodeEditable = vo.isControlEditable(barcodeKey);
                manualDiscountEditable = vo.isControlEditable(manualDiscountKey);
            } else {
                mTitle = null;
                imageVerifyData = null;
                hintName = null;
                remarkOne = null;
                remarkTwo = null;
                belongStr = null;
                printsStr = null;
                imgUrl = null;
                costPriceStr = null;
                categoryTitle = null;
                barcodeStr = null;
                shelfLife = null;
                priceStr = null;
                numberCode = null;
                pinyinCode = null;
                otherPriceStr = null;
                category = null;
                saleStatusStr = null;
                originalImgUrl = null;
                name = null;
                linkCountStr = null;
                mListTitleVisible = false;
                printConfigEditable = false;
                barcodeEditable = false;
                manualDiscountEditable = false;
                saleStatusEditable = false;
                shelfLifeEditable = false;
                priceEditable = false;
                priceChangeEditable = false;
                costPriceEditable = false;
                remarksEditable = false;
                numberCodeEditable = false;
                priceVisible = false;
                pinyinCodeEditable = false;
                saleStateVisibility = false;
                dishPictureVisibility = false;
                mTextLength = 0;
                costEstimateVisibility = false;
                manualDiscount = false;
                canEdit = false;
                printKitchen = false;
                printCodeVisibility = false;
                mBelongVisible = false;
                isShelfLifeDaysVisibility = false;
                tempCorrect = false;
                isTempCorrectVisibility = false;
                categoryVisibility = false;
                barCodeVisibility = false;
                isRemarksVisibility = false;
                isOtherPriceVisibility = false;
                mLinkDishVisible = false;
                isManualDiscountVisibility = false;
                isPrintKitchenVisibility = false;
                nameEditable = false;
                isNumberCodeVisibility = false;
                lunchBoxListTitleVisible = false;
            }
            // Each flag ORs one bit of a pair into the local dirtyFlags copy: one bit when the
            // flag is true, the other when it is false. These bits exist only within this call and
            // are never written back to mDirtyFlags.
            if (voDirtyFlags != 0L) {
                dirtyFlags |= priceVisible ? 4096L : 2048L;
            }
            if ((dirtyFlags & 0x14L) != 0L) {
                dirtyFlags |= saleStateVisibility ? 64L : 32L;
            }
            if ((dirtyFlags & 0x14L) != 0L) {
                // 0x100 / 0x1000000000 gate reading isSideSupport / isBoxSupport below
                if (dishPictureVisibility) {
                    // For example, dishPictureVisibility false sets 0x80 and 0x800000000 instead,
                    // so bits 0x100 and 0x1000000000 stay clear and both support flags below keep
                    // their false value.
                    dirtyFlags |= 0x100L | 0x1000000000L | 4398046511104L;
                } else {
                    dirtyFlags |= 0x80L | 0x800000000L | 2199023255552L;
                }
            }
            if ((dirtyFlags & 0x14L) != 0L) {
                dirtyFlags |= costEstimateVisibility ? 1125899906842624L : 562949953421312L;
            }
            if ((dirtyFlags & 0x14L) != 0L) {
                dirtyFlags |= printKitchen ? 1099511627776L : 549755813888L;
            }
            if ((dirtyFlags & 0x14L) != 0L) {
                dirtyFlags |= printCodeVisibility ? 262144L : 131072L;
            }
            if ((dirtyFlags & 0x14L) != 0L) {
                dirtyFlags |= mBelongVisible ? 4194304L : 2097152L;
            }
            if ((dirtyFlags & 0x14L) != 0L) {
                dirtyFlags |= isShelfLifeDaysVisibility ? 4294967296L : 2147483648L;
            }
            if ((dirtyFlags & 0x14L) != 0L) {
                dirtyFlags |= isTempCorrectVisibility ? 268435456L : 134217728L;
            }
            if ((dirtyFlags & 0x14L) != 0L) {
                dirtyFlags |= categoryVisibility ? 281474976710656L : 140737488355328L;
            }
            if ((dirtyFlags & 0x14L) != 0L) {
                dirtyFlags |= barCodeVisibility ? 70368744177664L : 35184372088832L;
            }
            if ((dirtyFlags & 0x14L) != 0L) {
                dirtyFlags |= isRemarksVisibility ? 16777216L : 8388608L;
            }
            if ((dirtyFlags & 0x14L) != 0L) {
                dirtyFlags |= isOtherPriceVisibility ? 17179869184L : 8589934592L;
            }
            if ((dirtyFlags & 0x14L) != 0L) {
                dirtyFlags |= mLinkDishVisible ? 274877906944L : 137438953472L;
            }
            if ((dirtyFlags & 0x14L) != 0L) {
                dirtyFlags |= isManualDiscountVisibility ? 67108864L : 33554432L;
            }
            if ((dirtyFlags & 0x14L) != 0L) {
                dirtyFlags |= isPrintKitchenVisibility ? 65536L : 32768L;
            }
            if ((dirtyFlags & 0x14L) != 0L) {
                dirtyFlags |= isNumberCodeVisibility ? 1024L : 512L;
            }
            if ((dirtyFlags & 0x14L) != 0L) {
                dirtyFlags |= lunchBoxListTitleVisible ? 16384L : 8192L;
            }
            if ((dirtyFlags & 0x14L) != 0L) {
                dirtyFlags |= mListTitleVisible ? 1073741824L : 536870912L;
            }
            // Example: priceVisible true gives VISIBLE and false gives GONE. Every row below uses
            // the same mapping.
            priceViewVisibility = priceVisible ? View.VISIBLE : View.GONE;
            saleStatusViewVisibility = saleStateVisibility ? View.VISIBLE : View.GONE;
            pictureViewVisibility = dishPictureVisibility ? View.VISIBLE : View.GONE;
            costEstimateViewVisibility = costEstimateVisibility ? View.VISIBLE : View.GONE;
            printSettingVisibility = printKitchen ? View.VISIBLE : View.GONE;
            printCodeViewVisibility = printCodeVisibility ? View.VISIBLE : View.GONE;
            belongViewVisibility = mBelongVisible ? View.VISIBLE : View.GONE;
            shelfLifeViewVisibility = isShelfLifeDaysVisibility ? View.VISIBLE : View.GONE;
            tempCorrectViewVisibility = isTempCorrectVisibility ? View.VISIBLE : View.GONE;
            categoryViewVisibility = categoryVisibility ? View.VISIBLE : View.GONE;
            barCodeViewVisibility = barCodeVisibility ? View.VISIBLE : View.GONE;
            remarksViewVisibility = isRemarksVisibility ? View.VISIBLE : View.GONE;
            otherPriceViewVisibility = isOtherPriceVisibility ? View.VISIBLE : View.GONE;
            // The category row can be edited and clicked only while the linked-dish section is
            // hidden: mLinkDishVisible true gives categoryEditable false and
            // linkDishViewVisibility VISIBLE. With a null vo, categoryEditable is true, but the
            // row is then GONE.
            categoryEditable = !mLinkDishVisible;
            linkDishViewVisibility = mLinkDishVisible ? View.VISIBLE : View.GONE;
            manualDiscountViewVisibility = isManualDiscountVisibility ? View.VISIBLE : View.GONE;
            printKitchenViewVisibility = isPrintKitchenVisibility ? View.VISIBLE : View.GONE;
            numberCodeViewVisibility = isNumberCodeVisibility ? View.VISIBLE : View.GONE;
            lunchBoxTitleVisibility = lunchBoxListTitleVisible ? View.VISIBLE : View.GONE;
            // Switch rows take a disabled flag, so the editable answers are inverted here. Manual
            // discount follows MANUAL_DISCOUNT, the print switch follows PRINT_CONFIG_IDS and the
            // temp-correct switch follows PRICE_CHANGE.
            manualDiscountSwitchDisabled = !manualDiscountEditable;
            listTitleVisibility = mListTitleVisible ? View.VISIBLE : View.GONE;
            printKitchenSwitchDisabled = !printConfigEditable;
            tempCorrectSwitchDisabled = !priceChangeEditable;
        } else {
            // Reached only when neither 0x4 nor 0x10 is set. The view writes below are gated on
            // the same 0x14 mask, so they do not run on this path; these values exist only so that
            // every local has a definite value.
            belongStr = null;
            mTitle = null;
            imageVerifyData = null;
            hintName = null;
            remarkOne = null;
            remarkTwo = null;
            printsStr = null;
            imgUrl = null;
            costPriceStr = null;
            categoryTitle = null;
            barcodeStr = null;
            shelfLife = null;
            priceStr = null;
            numberCode = null;
            pinyinCode = null;
            otherPriceStr = null;
            category = null;
            saleStatusStr = null;
            originalImgUrl = null;
            name = null;
            linkCountStr = null;
            belongViewVisibility = View.VISIBLE;
            shelfLifeViewVisibility = View.VISIBLE;
            pictureViewVisibility = View.VISIBLE;
            numberCodeViewVisibility = View.VISIBLE;
            printCodeViewVisibility = View.VISIBLE;
            remarksViewVisibility = View.VISIBLE;
            priceViewVisibility = View.VISIBLE;
            otherPriceViewVisibility = View.VISIBLE;
            printKitchenViewVisibility = View.VISIBLE;
            manualDiscountViewVisibility = View.VISIBLE;
            barCodeViewVisibility = View.VISIBLE;
            manualDiscountSwitchDisabled = false;
            manualDiscount = false;
            saleStatusEditable = false;
            saleStatusViewVisibility = View.VISIBLE;
            saleStateVisibility = false;
            dishPictureVisibility = false;
            numberCodeEditable = false;
            canEdit = false;
            printKitchen = false;
            costPriceEditable = false;
            mTextLength = 0;
            lunchBoxTitleVisibility = View.VISIBLE;
            barcodeEditable = false;
            tempCorrect = false;
            tempCorrectViewVisibility = View.VISIBLE;
            categoryEditable = false;
            categoryViewVisibility = View.VISIBLE;
            shelfLifeEditable = false;
            listTitleVisibility = View.VISIBLE;
            remarksEditable = false;
            printKitchenSwitchDisabled = false;
            priceEditable = false;
            linkDishViewVisibility = View.VISIBLE;
            printSettingVisibility = View.VISIBLE;
            tempCorrectSwitchDisabled = false;
            nameEditable = false;
            pinyinCodeEditable = false;
            costEstimateViewVisibility = View.VISIBLE;
        }
        // The upload placeholder image is chosen only during a full invalidate, and the image rows
        // receive it only in the block that needs that same bit.
        int defaultImgRes = (dirtyFlags & 0x10L) != 0L ? R.drawable.ng_dish_icon_upload_default : 0;
        boolean needsUpgrade;
        DishParameterBinding.AdapterClickListener adapterClickListener;
        // Runs when the adapter changed (0x8) or on a full invalidate, and only if the adapter is
        // non-null. Otherwise the adapter layout's listener is set to null and the upgrade tag
        // gets false when the 0x18 write below runs.
        if ((dirtyFlags & 0x18L) != 0L && adapter != null) {
            DishParameterBinding.AdapterClickListener listener = this.mAdapterClickListener;
            if (listener == null) {
                listener = new DishParameterBinding.AdapterClickListener();
                this.mAdapterClickListener = listener;
            }
            // bind stores the adapter in the reused listener and returns that listener. The null
            // case of bind is never reached from here because of the guard above.
            adapterClickListener = listener.bind(adapter);
            needsUpgrade = adapter.needsUpgrade();
        } else {
            adapterClickListener = null;
            needsUpgrade = false;
        }
        boolean isSideSupport;
        // vo.isSideSupport is read only when bit 0x100 was set above, meaning the vo group ran
        // with pictures visible. For example, a pass after only setAdapter leaves it false, but in
        // that pass no view write uses it.
        if ((dirtyFlags & 0x100L) != 0L && vo != null) {
            isSideSupport = vo.isSideSupport;
        } else {
            isSideSupport = false;
        }
        boolean isBoxSupport;
        if ((dirtyFlags & 0x1000000000L) != 0L && vo != null) {
            isBoxSupport = vo.isBoxSupport;
        } else {
            isBoxSupport = false;
        }
        // Uses the same mask as the vo block, so the support flags are turned into visibilities
        // only when the vo-driven views are about to be written.
        long pictureDirtyFlags = dirtyFlags & 0x14L;
        int sideSupportVisibility;
        int boxSupportVisibility;
        if (pictureDirtyFlags != 0L) {
            // A hidden picture section forces both support rows off, whatever vo says. For
            // example, dishPictureVisibility false with isBoxSupport true still gives
            // boxSupportVisibility GONE.
            if (!dishPictureVisibility) {
                isSideSupport = false;
            }
            if (!dishPictureVisibility) {
                isBoxSupport = false;
            }
            if (pictureDirtyFlags != 0L) {
                dirtyFlags |= isSideSupport ? 17592186044416L : 8796093022208L;
            }
            if ((dirtyFlags & 0x14L) != 0L) {
                dirtyFlags |= isBoxSupport ? 1048576L : 524288L;
            }
            if (isSideSupport) {
                sideSupportVisibility = View.VISIBLE;
            } else {
                sideSupportVisibility = View.GONE;
            }
            boxSupportVisibility = isBoxSupport ? View.VISIBLE : View.GONE;
        } else {
            boxSupportVisibility = View.VISIBLE;
            sideSupportVisibility = View.VISIBLE;
        }
        // Writes every vo-driven value. Views that share a flag are shown or hidden together here:
        // both price dividers with priceEdit, both remark dividers with both remark edits,
        // printsView with printKitchenLayout through printKitchen, and the pinyin edit with
        // mPrintCodeDivider through printCodeVisibility.
        if ((dirtyFlags & 0x14L) != 0L) {
            this.mBarCodeDivider.setVisibility(barCodeViewVisibility);
            this.mOtherPriceLayout.setVisibility(otherPriceViewVisibility);
            this.mPrintCodeDivider.setVisibility(printCodeViewVisibility);
            this.mNumberCodeDivider.setVisibility(numberCodeViewVisibility);
            this.mShelfLifeDivider.setVisibility(shelfLifeViewVisibility);
            this.mBelongDivider.setVisibility(belongViewVisibility);
            this.mRemarkOneDivider.setVisibility(remarksViewVisibility);
            this.mRemarkTwoDivider.setVisibility(remarksViewVisibility);
            this.mPrintKitchenDivider.setVisibility(printKitchenViewVisibility);
            this.mPriceDivider.setVisibility(priceViewVisibility);
            this.mBelongEdit.setVisibility(belongViewVisibility);
            // The belong row's text is refreshed on each vo pass, while its fixed title and
            // non-editable state come only from the one-time block.
            NGSingleLineEditView.setText(mBelongEdit, belongStr);
            this.mManualDiscountDivider.setVisibility(manualDiscountViewVisibility);
            this.mPictureDivider.setVisibility(pictureViewVisibility);
            this.mSideSupportDivider.setVisibility(sideSupportVisibility);
            this.mCategoryDivider.setVisibility(categoryViewVisibility);
            this.mCategoryView.setVisibility(categoryViewVisibility);
            NGSingleLineView.setEditable(mCategoryView, categoryEditable);
            NGSingleLineView.setText(mCategoryView, category);
            NGSingleLineView.setTitle(mCategoryView, categoryTitle);
            // Passes categoryEditable as the clickable flag, so the category row stops taking
            // clicks while linked dishes are shown.
            ViewBindingAdapter.setOnClick(mCategoryView, mCategoryClickListener, categoryEditable);
            this.mPriceTopDivider.setVisibility(priceViewVisibility);
            this.mCostEstimateDivider.setVisibility(costEstimateViewVisibility);
            // The box and side image rows receive the same imgUrl, original URL and verify data;
            // only their visibility flags differ. The box row also gets a line controlled by
            // saleStateVisibility.
            this.boxImageView.setVisibility(boxSupportVisibility);
            NgImageDisplayLineView.setImg(boxImageView, imgUrl);
            NgImageDisplayLineView.setOriginalImgUrl(boxImageView, originalImgUrl);
            NgImageDisplayLineView.setImageVerifyData(boxImageView, imageVerifyData);
            NgImageDisplayLineView.setLineVisible(boxImageView, Boolean.valueOf(saleStateVisibility), 0);
            this.tempCorrectSwitch.setVisibility(tempCorrectViewVisibility);
            NGSwitchLineView.setSwitch(tempCorrectSwitch, tempCorrect);
            NGSwitchLineView.setSwitchDisable(tempCorrectSwitch, tempCorrectSwitchDisabled);
            this.printsView.setVisibility(printSettingVisibility);
            NGSingleLineView.setText(printsView, printsStr);
            this.barcodeEdit.setVisibility(barCodeViewVisibility);
            NGSingleLineEditView.setText(barcodeEdit, barcodeStr);
            // The barcode row's editability is applied together with its hint and scan icon, which
            // are looked up again from resources on each vo pass.
            NGSingleLineEditView.setIconEditable(barcodeEdit, barcodeEditable,
                    barcodeEdit.getResources().getString(R.string.ng_dish_bar_code_hint),
                    AppCompatResources.getDrawable(barcodeEdit.getContext(), R.drawable.ng_icon_scan));
            this.lunchBoxTitle.setVisibility(lunchBoxTitleVisibility);
            this.costPriceEdit.setVisibility(costEstimateViewVisibility);
            // costPriceEdit, nameEdit and priceEdit all take their max length from vo.mTextLength,
            // which is 0 when vo is null.
            NGSingleLineEditView.setMaxLength(costPriceEdit, mTextLength);
            NGSingleLineEditView.setText(costPriceEdit, costPriceStr);
            NGSingleLineEditView.setControlEditable(costPriceEdit, costPriceEditable,
                    costPriceEdit.getResources().getString(R.string.ng_dish_input_prompt_text));
            this.printKitchenSwitch.setVisibility(printKitchenViewVisibility);
            NGSwitchLineView.setSwitch(printKitchenSwitch, printKitchen);
            NGSwitchLineView.setSwitchDisable(printKitchenSwitch, printKitchenSwitchDisabled);
            TextViewBindingAdapter.setText(linkCountText, linkCountStr);
            this.linkDishLayout.setVisibility(linkDishViewVisibility);
            // The name row uses vo.getHintName both as its hint and as the text passed to
            // setControlEditable. The canEdit flag from vo also goes to priceEdit and decides
            // whether saleStatusView is clickable.
            NGSingleLineEditView.setHint(nameEdit, hintName);
            NGSingleLineEditView.setCanEdit(nameEdit, canEdit);
            NGSingleLineEditView.setMaxLength(nameEdit, mTextLength);
            NGSingleLineEditView.setText(nameEdit, name);
            NGSingleLineEditView.setTitle(nameEdit, mTitle);
            NGSingleLineEditView.setControlEditable(nameEdit, nameEditable, hintName);
            this.numberCodeEdit.setVisibility(numberCodeViewVisibility);
            NGSingleLineEditView.setText(numberCodeEdit, numberCode);
            // The same prompt string is set as this row's hint in the one-time block, so the two
            // strings should be kept equal.
            NGSingleLineEditView.setControlEditable(numberCodeEdit, numberCodeEditable, "请输入不超过5位数字");
            NGSingleLineView.setText(otherPriceView, otherPriceStr);
            this.pinyinEdit.setVisibility(printCodeViewVisibility);
            NGSingleLineEditView.setText(pinyinEdit, pinyinCode);
            NGSingleLineEditView.setControlEditable(pinyinEdit, pinyinCodeEditable, "请输入字母或数字");
            this.priceEdit.setVisibility(priceViewVisibility);
            NGSingleLineEditView.setCanEdit(priceEdit, canEdit);
            NGSingleLineEditView.setMaxLength(priceEdit, mTextLength);
            NGSingleLineEditView.setText(priceEdit, priceStr);
            NGSingleLineEditView.setControlEditable(priceEdit, priceEditable,
                    priceEdit.getResources().getString(R.string.ng_dish_input_prompt_text));
            this.printKitchenLayout.setVisibility(printSettingVisibility);
            // saleStatusView's clickability follows canEdit, while its editable display follows
            // the SALE_STATUS key.
            this.saleStatusView.setClickable(canEdit);
            this.saleStatusView.setVisibility(saleStatusViewVisibility);
            NGSingleLineView.setText(saleStatusView, saleStatusStr);
            NGSingleLineView.setEditAble(saleStatusView, saleStatusEditable, "");
            this.shelfLifeEdit.setVisibility(shelfLifeViewVisibility);
            NGSingleLineEditView.setText(shelfLifeEdit, shelfLife);
            NGSingleLineEditView.setControlEditable(shelfLifeEdit, shelfLifeEditable, "请输入");
            this.sideImageView.setVisibility(sideSupportVisibility);
            NgImageDisplayLineView.setImg(sideImageView, imgUrl);
            NgImageDisplayLineView.setOriginalImgUrl(sideImageView, originalImgUrl);
            NgImageDisplayLineView.setImageVerifyData(sideImageView, imageVerifyData);
            this.listTitleDivider.setVisibility(listTitleVisibility);
            this.manualDiscountSwitch.setVisibility(manualDiscountViewVisibility);
            NGSwitchLineView.setSwitch(manualDiscountSwitch, manualDiscount);
            NGSwitchLineView.setSwitchDisable(manualDiscountSwitch, manualDiscountSwitchDisabled);
            this.remarkOneEdit.setVisibility(remarksViewVisibility);
            NGSingleLineEditView.setText(remarkOneEdit, remarkOne);
            NGSingleLineEditView.setControlEditable(remarkOneEdit, remarksEditable, "请输入");
            this.remarkTwoEdit.setVisibility(remarksViewVisibility);
            NGSingleLineEditView.setText(remarkTwoEdit, remarkTwo);
            NGSingleLineEditView.setControlEditable(remarkTwoEdit, remarksEditable, "请输入");
        }
        // One-time setup, run only during a full invalidate: fixed titles, hints, limits, icons,
        // the click callbacks and the inverse text watchers. Because the watchers are attached
        // only here, typed text reaches vo only after the first executeBindings, and setVo never
        // has to attach them again.
        if ((dirtyFlags & 0x10L) != 0L) {
            this.mOtherPriceLayout.setOnClickListener(mOtherPriceLayoutClickListener);
            NGSingleLineEditView.setEditable(mBelongEdit, false);
            NGSingleLineEditView.setTitle(mBelongEdit, mBelongEdit.getResources().getString(R.string.ng_dish_belong_prompt_text));
            NgImageDisplayLineView.setOnClickListener(boxImageView, mBoxImageClickListener);
            // defaultImgRes holds the upload placeholder here, because this block runs only when
            // 0x10 is set.
            NgImageDisplayLineView.setDefaultImg(boxImageView, defaultImgRes);
            NgImageDisplayLineView.setDescription(boxImageView, "仅在手机点餐端展示");
            NGSingleLineView.setShowDivider(boxImageView, true);
            NGSingleLineView.setTitle(boxImageView, "图片");
            NGSwitchLineView.setDescription(tempCorrectSwitch, "开启后，可在收银机上临时修改价格");
            NGSwitchLineView.setTitle(tempCorrectSwitch, "收银端可临时改价");
            NGSingleLineView.setHint(printsView, "请选择");
            NGSingleLineView.setShowArrow(printsView, true);
            NGSingleLineView.setTitle(printsView, printsView.getResources().getString(R.string.ng_dish_batch_update_print_title));
            NGSingleLineEditView.setDesMaxWidth(barcodeEdit, barcodeEdit.getResources().getDimension(R.dimen.ng_px280));
            NGSingleLineEditView.setHint(barcodeEdit, barcodeEdit.getResources().getString(R.string.ng_dish_bar_code_hint));
            // The barcode row's max length is 30. Its question mark and scan icon use callbacks 4
            // and 5, which lead to showBarcodeTip and fireClick.
            NGSingleLineEditView.setMaxLength(barcodeEdit, 30);
            NGSingleLineEditView.setQuestionClick(barcodeEdit, mBarCodeQuestionClickListener);
            NGSingleLineEditView.setRightIcon(barcodeEdit, AppCompatResources.getDrawable(barcodeEdit.getContext(), R.drawable.ng_icon_scan));
            NGSingleLineEditView.setIconClick(barcodeEdit, mBarCodeIconClickListener);
            NGSingleLineEditView.setIconEnabled(barcodeEdit, Boolean.valueOf(true));
            NGSingleLineEditView.setTextWatcher(barcodeEdit, barcodeWatcher);
            NGSingleLineEditView.setTitle(barcodeEdit, barcodeEdit.getResources().getString(R.string.ng_dish_bar_code));
            NGSingleLineEditView.setEmojiLimit(costPriceEdit, true);
            NGSingleLineEditView.setHint(costPriceEdit, costPriceEdit.getResources().getString(R.string.ng_dish_input_prompt_text));
            // setCanEdit(false) is applied once here, while setControlEditable in the vo block
            // still follows the COST_PRICE key on each pass.
            NGSingleLineEditView.setCanEdit(costPriceEdit, false);
            NGSingleLineEditView.setTextWatcher(costPriceEdit, costPriceWatcher);
            NGSingleLineEditView.setTitle(costPriceEdit, "预估成本");
            NGSingleLineEditView.setUnitText(costPriceEdit, costPriceEdit.getResources().getString(R.string.ng_dish_method_price_unit_text));
            NGSwitchLineView.setDescription(printKitchenSwitch, printKitchenSwitch.getResources().getString(R.string.ng_dish_batch_print_enable_description));
            NGSwitchLineView.setTitle(printKitchenSwitch, printKitchenSwitch.getResources().getString(R.string.ng_dish_batch_print_enable_title));
            NGSingleLineEditView.setEmojiLimit(nameEdit, true);
            NGSingleLineEditView.setTextWatcher(nameEdit, nameWatcher);
            NGSingleLineEditView.setEmojiLimit(numberCodeEdit, true);
            NGSingleLineEditView.setHint(numberCodeEdit, "请输入不超过5位数字");
            // Max length 5, the same limit given in this row's hint text.
            NGSingleLineEditView.setMaxLength(numberCodeEdit, 5);
            NGSingleLineEditView.setTextWatcher(numberCodeEdit, numberCodeWatcher);
            NGSingleLineEditView.setTitle(numberCodeEdit, "数字助记码");
            NGSingleLineView.setDescription(otherPriceView, "正餐专用设置");
            NGSingleLineView.setHint(otherPriceView, "去设置");
            NGSingleLineView.setTitle(otherPriceView, "其他价格");
            // The other-price row's low-version tag uses callback 3, which leads to
            // adapter.jumpToMultiPrice; clicks on the surrounding layout use callback 2.
            NGSingleLineView.setLowVersionTagClick(otherPriceView, mOtherPriceTagClickListener);
            NGSingleLineEditView.setHint(pinyinEdit, "请输入字母或数字");
            NGSingleLineEditView.setCanEdit(pinyinEdit, false);
            NGSingleLineEditView.setTextWatcher(pinyinEdit, pinyinCodeWatcher);
            NGSingleLineEditView.setTitle(pinyinEdit, "拼音助记码");
            NGSingleLineEditView.setEmojiLimit(priceEdit, true);
            NGSingleLineEditView.setHint(priceEdit, priceEdit.getResources().getString(R.string.ng_dish_input_prompt_text));
            NGSingleLineEditView.setTextWatcher(priceEdit, priceWatcher);
            NGSingleLineEditView.setTitle(priceEdit, "价格");
            NGSingleLineEditView.setUnitText(priceEdit, priceEdit.getResources().getString(R.string.ng_dish_method_price_unit_text));
            NGSingleLineView.setTitle(saleStatusView, "售卖状态");
            NGSingleLineEditView.setHint(shelfLifeEdit, "请输入");
            // The shelf-life row is limited through setMaxSize with 3, not through setMaxLength.
            NGSingleLineEditView.setMaxSize(shelfLifeEdit, 3);
            NGSingleLineEditView.setTextWatcher(shelfLifeEdit, shelfLifeWatcher);
            NGSingleLineEditView.setTitle(shelfLifeEdit, shelfLifeEdit.getResources().getString(R.string.ng_dish_shelf_life_days));
            NGSingleLineEditView.setUnitText(shelfLifeEdit, "天");
            // The side image row uses callback 7 and the box image row uses callback 6; both lead
            // to adapter.chooseImage with their own view.
            NgImageDisplayLineView.setOnClickListener(sideImageView, mSideImageClickListener);
            NgImageDisplayLineView.setDefaultImg(sideImageView, defaultImgRes);
            NgImageDisplayLineView.setDescription(sideImageView, "仅在手机点餐端展示");
            NGSingleLineView.setShowDivider(sideImageView, true);
            NGSingleLineView.setTitle(sideImageView, "图片");
            // The side image row's line is turned off here and is not set anywhere else in this
            // class, unlike the box row, whose line follows saleStateVisibility.
            NgImageDisplayLineView.setLineVisible(sideImageView, Boolean.valueOf(false), 0);
            NGSwitchLineView.setDescription(manualDiscountSwitch, manualDiscountSwitch.getResources().getString(R.string.ng_dish_manual_discount_des));
            NGSwitchLineView.setTitle(manualDiscountSwitch, manualDiscountSwitch.getResources().getString(R.string.ng_dish_manual_discount_support));
            NGSingleLineEditView.setEmojiLimit(remarkOneEdit, true);
            NGSingleLineEditView.setHint(remarkOneEdit, "请输入");
            // Both remark rows get the same max size of 48, the same hint and their own inverse
            // watcher.
            NGSingleLineEditView.setMaxSize(remarkOneEdit, 48);
            NGSingleLineEditView.setTextWatcher(remarkOneEdit, remarkOneWatcher);
            NGSingleLineEditView.setTitle(remarkOneEdit, "备注1");
            NGSingleLineEditView.setEmojiLimit(remarkTwoEdit, true);
            NGSingleLineEditView.setHint(remarkTwoEdit, "请输入");
            NGSingleLineEditView.setMaxSize(remarkTwoEdit, 48);
            NGSingleLineEditView.setTextWatcher(remarkTwoEdit, remarkTwoWatcher);
            NGSingleLineEditView.setTitle(remarkTwoEdit, "备注2");
        }
        // Whenever the adapter changed or everything was invalidated, this installs the adapter
        // listener (or null) on adapterLayout and sets the other-price upgrade tag from
        // adapter.needsUpgrade.
        if ((dirtyFlags & 0x18L) != 0L) {
            this.adapterLayout.setOnClickListener(adapterClickListener);
            NGSingleLineView.setUpgradeTagVisible(otherPriceView, needsUpgrade);
        }
        // Runs the included bindings' pending work after this binding's own views have been
        // written.
        executeBindingsOn(taxRateItemBinding);
        executeBindingsOn(departmentBinding);
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                DishParamsContentBinder adapter = this.adapter;
                if (adapter != null) {
                    adapter.onDefaultAction();
                }
                break;
            }
            case 2: {
                DishParamsContentBinder adapter = this.adapter;
                if (adapter != null) {
                    adapter.clickOtherPrice();
                }
                break;
            }
            case 3: {
                DishParamsContentBinder adapter = this.adapter;
                if (adapter != null) {
                    adapter.jumpToMultiPrice();
                }
                break;
            }
            case 4: {
                DishParamsContentBinder adapter = this.adapter;
                if (adapter != null) {
                    adapter.showBarcodeTip();
                }
                break;
            }
            case 5: {
                DishParamsContentBinder adapter = this.adapter;
                if (adapter != null) {
                    adapter.fireClick();
                }
                break;
            }
            case 6: {
                // The image picker receives the box view from adapter.binding, not from this
                // binding, together with this binding's vo, which may be null. Nothing happens if
                // adapter.binding is null.
                DishParamsBaseVO vo = this.vo;
                DishParamsContentBinder adapter = this.adapter;
                if (adapter != null) {
                    DishParameterBindingBase binding = adapter.binding;
                    if (binding != null) {
                        adapter.chooseImage(vo, binding.boxImageView);
                    }
                }
                break;
            }
            case 7: {
                // Same as case 6, but it passes adapter.binding.sideImageView to chooseImage.
                DishParamsBaseVO vo = this.vo;
                DishParamsContentBinder adapter = this.adapter;
                if (adapter != null) {
                    DishParameterBindingBase binding = adapter.binding;
                    if (binding != null) {
                        adapter.chooseImage(vo, binding.sideImageView);
                    }
                }
                break;
            }
            // Numbers with no matching case are ignored.
            default:
                break;
        }
    }

    /**
     * A reusable click listener that holds one adapter. executeBindings points it at the current
     * adapter with bind and installs it on adapterLayout, and a click passes the clicked view on
     * to addLinkDish.
     */
    public static class AdapterClickListener implements android.view.View.OnClickListener {
        private DishParamsContentBinder mAdapter;

        /**
         * Stores the given adapter, even a null one, and returns null for a null adapter, so the
         * caller can install no listener in that case.
         */
        public DishParameterBinding.AdapterClickListener bind(DishParamsContentBinder adapter) {
            mAdapter = adapter;
            return adapter == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Relies on bind having been called with a non-null adapter. executeBindings installs
            // this listener only after such a call and sets null on adapterLayout otherwise.
            mAdapter.addLinkDish(arg0);
        }
    }
}
