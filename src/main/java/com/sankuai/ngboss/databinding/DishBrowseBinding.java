/*
 * Fills a dish detail screen's rows from one DishSpuWrapper and wires four click targets to a
 * DishBrowseFragment presenter. Setters and observed-field callbacks set bits in mDirtyFlags under
 * the object lock and ask for a rebind. executeBindings then takes and clears those bits, reads
 * most dish fields only when the dish bit or the full-rebind bit is set, and updates just the
 * matching views. Row titles and click listeners are applied only on a full rebind. The two box
 * rows also depend on the view model's hideBoxSettings LiveData. The included spec title binding
 * is invalidated, rebound and given the lifecycle owner along with this one.
 */
package com.sankuai.ngboss.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.sankuai.ngboss.BR;
import com.sankuai.ngboss.R;
import com.sankuai.ngboss.baselibrary.utils.StringUtils;
import com.sankuai.ngboss.generated.callback.ClickCallback;
import com.sankuai.ngboss.mainfeature.dish.browse.DishBrowseFragment;
import com.sankuai.ngboss.mainfeature.dish.browse.DishBrowseViewModel;
import com.sankuai.ngboss.mainfeature.dish.model.bean.DishSpuWrapper;
import com.sankuai.ngboss.mainfeature.dish.view.widget.BrowseSingleLineView;

import java.util.List;

/**
 * Receives onClick from the four ClickCallback listeners built in the constructor, each carrying
 * its own id from 1 to 4, so one switch dispatches every click to the presenter.
 */
public class DishBrowseBinding extends DishBrowseBindingBase implements ClickCallback.ClickCallbackListener {

    /**
     * Sized 49, the same count handed to mapBindings, so slots 0 to 48 of the bindings array line
     * up with it; adding a bound view means raising both numbers.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(49);
    /**
     * Maps view ids to slots 46 to 48, for views that mapBindings finds by their id rather than by
     * a binding tag.
     */
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        // Declares that the view in slot 11 holds the included ng_dish_add_spec_title layout, and
        // that its binding object goes into slot 45, which the base class receives as its
        // DishAddSpecTitleBinding argument.
        INCLUDES.setIncludes(11, new String[]{"ng_dish_add_spec_title"}, new int[]{45}, new int[]{R.layout.ng_dish_add_spec_title});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.ng_ll_dish_browse_single_spec, 46);
        VIEWS_WITH_IDS.put(R.id.ng_rv_dish_browse_spec_list, 47);
        VIEWS_WITH_IDS.put(R.id.ng_dish_more_info, 48);
    }

    /**
     * Pending-change bits: 0x1 spec title binding, 0x2 hideBoxSettings LiveData, 0x4 dishItem, 0x8
     * presenter, 0x10 viewModel, 0x20 full rebind. executeBindings tests masks built from these:
     * 0x24 for dish content and 0x36 for box visibility. After construction, higher bits appear
     * only in its local copy.
     */
    private long mDirtyFlags;
    /**
     * Shows the detail memo, or the empty-description string when that memo is empty;
     * descriptionView does the same for memo.
     */
    private final TextView descriptionTextView;
    /**
     * mSpecClickListener (id 3) is set on detailToggleText, mDeltaClickListener (id 4) on
     * moreInfoToggleText, mSpecTitleClickListener (id 1) on addSpecText and mImageClickListener
     * (id 2) on deleteButton.
     */
    private final View.OnClickListener mSpecClickListener;
    private final View.OnClickListener mDeltaClickListener;
    private final View.OnClickListener mSpecTitleClickListener;
    private final View.OnClickListener mImageClickListener;
    /**
     * Each BrowseSingleLineView field gets its title once per full rebind, and its content each
     * time the dish or a full rebind is pending.
     */
    private final BrowseSingleLineView aliasNameView;
    private final BrowseSingleLineView barCodeView;
    private final BrowseSingleLineView batchPrintView;
    private final BrowseSingleLineView categoryView;
    private final BrowseSingleLineView comboBoxNumView;
    private final BrowseSingleLineView comboBoxSelectView;
    private final BrowseSingleLineView comboOnlyView;
    private final BrowseSingleLineView costPriceView;
    /**
     * Tapping it makes the same presenter call as tapping addSpecText: openBrowsePage.
     */
    private final ImageView deleteButton;
    private final BrowseSingleLineView dishNameView;
    private final TextView descriptionView;
    /**
     * Row for the dish images. Its text content is set to an empty string on a full rebind, and
     * the URL list is passed to setImage on each dish change.
     */
    private final BrowseSingleLineView imageView;
    private final BrowseSingleLineView letterMnemonicView;
    private final BrowseSingleLineView manualDiscountView;
    private final BrowseSingleLineView memberPriceView;
    private final BrowseSingleLineView numMnemonicView;
    private final BrowseSingleLineView priceChangeView;
    private final BrowseSingleLineView priceView;
    private final BrowseSingleLineView remark1View;
    private final BrowseSingleLineView remark2View;
    private final BrowseSingleLineView requiredView;
    private final BrowseSingleLineView saleMinAmountView;
    private final BrowseSingleLineView saleStatusView;
    private final BrowseSingleLineView saleTimeView;
    private final BrowseSingleLineView selectPrintView;
    private final BrowseSingleLineView shelfLifeView;
    private final BrowseSingleLineView singleOrNotView;
    private final BrowseSingleLineView spicyView;
    private final TextView addSpecText;
    private final BrowseSingleLineView unitView;
    private final BrowseSingleLineView weightView;

    /**
     * Entry point for an inflated root: mapBindings walks the view tree and returns the 49-slot
     * array that the private constructor unpacks.
     */
    public DishBrowseBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 49, INCLUDES, VIEWS_WITH_IDS));
    }

    /**
     * Unpacks the slots by fixed index. Each index must match the slot mapBindings gives that
     * view, or a cast fails or a row is wired to the wrong view.
     */
    private DishBrowseBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed fields, matching local field ids 0 and 1 in
        // onFieldChange. The other arguments are views and the included binding that the base
        // class keeps as fields.
        super(bindingComponent, root, 2, (BrowseSingleLineView) bindings[24], (BrowseSingleLineView) bindings[23], (BrowseSingleLineView) bindings[10], (BrowseSingleLineView) bindings[9], (DishAddSpecTitleBinding) bindings[45], (BrowseSingleLineView) bindings[16], (BrowseSingleLineView) bindings[19], (BrowseSingleLineView) bindings[38], (BrowseSingleLineView) bindings[39], (LinearLayout) bindings[48], (LinearLayout) bindings[11], (LinearLayout) bindings[46], (RecyclerView) bindings[47], (BrowseSingleLineView) bindings[35], (ScrollView) bindings[0], (TextView) bindings[44], (TextView) bindings[20]);
        // Marks every bit pending for the rest of construction; invalidateAll at the end replaces
        // it with the single full-rebind bit 0x20.
        this.mDirtyFlags = -1L;
        // mapBindings has already placed each view in its slot, so the tag the layout set for that
        // lookup is cleared.
        this.departmentCustomView.setTag(null);
        this.departmentView.setTag(null);
        this.taxRateCustomView.setTag(null);
        this.taxRateView.setTag(null);
        // Makes this binding the parent of specTitle, which invalidateAll, hasPendingBindings,
        // setLifecycleOwner and executeBindings also pass work to.
        setContainedBinding(this.specTitle);
        this.dishNameView = (BrowseSingleLineView) bindings[1];
        this.dishNameView.setTag(null);
        this.addSpecText = (TextView) bindings[12];
        this.addSpecText.setTag(null);
        this.deleteButton = (ImageView) bindings[13];
        this.deleteButton.setTag(null);
        this.weightView = (BrowseSingleLineView) bindings[14];
        this.weightView.setTag(null);
        this.unitView = (BrowseSingleLineView) bindings[15];
        this.unitView.setTag(null);
        this.singleOrNotView = (BrowseSingleLineView) bindings[17];
        this.singleOrNotView.setTag(null);
        this.requiredView = (BrowseSingleLineView) bindings[18];
        this.requiredView.setTag(null);
        this.categoryView = (BrowseSingleLineView) bindings[2];
        this.categoryView.setTag(null);
        this.batchPrintView = (BrowseSingleLineView) bindings[21];
        this.batchPrintView.setTag(null);
        this.selectPrintView = (BrowseSingleLineView) bindings[22];
        this.selectPrintView.setTag(null);
        this.aliasNameView = (BrowseSingleLineView) bindings[25];
        this.aliasNameView.setTag(null);
        this.numMnemonicView = (BrowseSingleLineView) bindings[26];
        this.numMnemonicView.setTag(null);
        this.letterMnemonicView = (BrowseSingleLineView) bindings[27];
        this.letterMnemonicView.setTag(null);
        this.shelfLifeView = (BrowseSingleLineView) bindings[28];
        this.shelfLifeView.setTag(null);
        this.remark1View = (BrowseSingleLineView) bindings[29];
        this.remark1View.setTag(null);
        this.priceView = (BrowseSingleLineView) bindings[3];
        this.priceView.setTag(null);
        this.remark2View = (BrowseSingleLineView) bindings[30];
        this.remark2View.setTag(null);
        this.saleStatusView = (BrowseSingleLineView) bindings[31];
        this.saleStatusView.setTag(null);
        this.saleTimeView = (BrowseSingleLineView) bindings[32];
        this.saleTimeView.setTag(null);
        this.comboOnlyView = (BrowseSingleLineView) bindings[33];
        this.comboOnlyView.setTag(null);
        this.saleMinAmountView = (BrowseSingleLineView) bindings[34];
        this.saleMinAmountView.setTag(null);
        this.priceChangeView = (BrowseSingleLineView) bindings[36];
        this.priceChangeView.setTag(null);
        this.manualDiscountView = (BrowseSingleLineView) bindings[37];
        this.manualDiscountView.setTag(null);
        this.memberPriceView = (BrowseSingleLineView) bindings[4];
        this.memberPriceView.setTag(null);
        this.spicyView = (BrowseSingleLineView) bindings[40];
        this.spicyView.setTag(null);
        this.imageView = (BrowseSingleLineView) bindings[41];
        this.imageView.setTag(null);
        this.descriptionView = (TextView) bindings[42];
        this.descriptionView.setTag(null);
        this.descriptionTextView = (TextView) bindings[43];
        this.descriptionTextView.setTag(null);
        this.costPriceView = (BrowseSingleLineView) bindings[5];
        this.costPriceView.setTag(null);
        this.barCodeView = (BrowseSingleLineView) bindings[6];
        this.barCodeView.setTag(null);
        this.comboBoxSelectView = (BrowseSingleLineView) bindings[7];
        this.comboBoxSelectView.setTag(null);
        this.comboBoxNumView = (BrowseSingleLineView) bindings[8];
        this.comboBoxNumView.setTag(null);
        this.methodView.setTag(null);
        this.sideView.setTag(null);
        this.statisticTagView.setTag(null);
        this.cornerTagView.setTag(null);
        this.specContainer.setTag(null);
        this.deltaAmountView.setTag(null);
        this.scrollView.setTag(null);
        this.moreInfoToggleText.setTag(null);
        this.detailToggleText.setTag(null);
        // Stores this binding on the root view, so the root can be mapped back to its binding.
        setRootTag(root);
        // Created once and reused; executeBindings attaches them only during a full rebind.
        this.mSpecClickListener = new ClickCallback(this, 3);
        this.mDeltaClickListener = new ClickCallback(this, 4);
        this.mSpecTitleClickListener = new ClickCallback(this, 1);
        this.mImageClickListener = new ClickCallback(this, 2);
        // Starts with the full-rebind bit and schedules the first executeBindings, which sets
        // titles, listeners and every content row.
        invalidateAll();
    }

    /**
     * Requests a full rebind. Bit 0x20 is in both the 0x24 and 0x36 masks, so one pass refreshes
     * titles, listeners, dish content and box visibility. Assigning the bit instead of OR-ing it
     * drops other bits, which 0x20 already covers.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 32L;
        }
        // The included binding is invalidated too, so both are rebuilt in the same pass through
        // executeBindingsOn.
        this.specTitle.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if any own bit is set or the included spec title binding has work of
     * its own; a presenter-only change (0x8) still counts.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.specTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Stores the dish, sets bit 0x4 and schedules a rebind. Dish values are read from the wrapper
     * at executeBindings time, not here.
     */
    @Override
    public void setDishItem(DishSpuWrapper DishItem) {
        this.dishItem = DishItem;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(BR.dishItem);
        // Several setter calls before the scheduled pass are merged into one executeBindings, with
        // their bits OR-ed together in mDirtyFlags.
        super.requestRebind();
    }

    /**
     * Bit 0x8 is in no mask that executeBindings tests, so setting the presenter updates no view.
     * onClick reads the field when a tap arrives, and a null presenter makes taps do nothing.
     */
    @Override
    public void setPresenter(DishBrowseFragment Presenter) {
        this.presenter = Presenter;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    /**
     * Bit 0x10 falls only inside the 0x36 mask, so a new view model refreshes the two box rows
     * without touching dish content.
     */
    @Override
    public void setViewModel(DishBrowseViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 16L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Forwarded so the included spec title binding uses the same owner as this binding.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.specTitle.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Routes a change of an observed field by its local id: 0 goes to the spec title handler, and
     * 1 goes to the hideBoxSettings handler, the id executeBindings registers the LiveData under.
     * Returning true tells the base class the change needs a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeSpecTitle((DishAddSpecTitleBinding) object, fieldId);
            case 1:
                return onChangeViewModelFlag((android.arch.lifecycle.MutableLiveData) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Only a whole-object change (BR._all) counts; any other field id returns false and leaves the
     * flags alone.
     */
    private boolean onChangeSpecTitle(DishAddSpecTitleBinding SpecTitle, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        return true;
    }

    /**
     * Sets bit 0x2 for a new hideBoxSettings value. 0x2 is in the 0x36 mask, so the next pass
     * recomputes box visibility from the new value and useBox.
     */
    private boolean onChangeViewModelFlag(android.arch.lifecycle.MutableLiveData<Boolean> ViewModelFlag, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        return true;
    }

    /**
     * Works on a snapshot: the flags are copied and zeroed under the lock, so a setter that runs
     * meanwhile sets bits for the next pass instead of being lost. Derived values are computed
     * first. Views are then written in blocks gated by 0x20, 0x24 and 0x36.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Fields are read into locals once, so each pass uses one consistent dish, presenter and
        // view model.
        DishSpuWrapper dishItem = this.dishItem;
        DishBrowseFragment presenter = this.presenter;
        DishBrowseViewModel viewModel = this.viewModel;
        // Null fallback used when the view model has no hideBoxSettings LiveData; safeUnbox turns
        // it into false.
        Boolean defaultHideBox = null;
        String defaultBarcode;
        String detailMemo;
        String memo;
        String methodMultipleText;
        boolean detailMemoEmpty;
        boolean memoEmpty;
        boolean useBox;
        String manualDiscountText;
        String firstTagName;
        String relationBoxCountText;
        String unitName;
        String shelfLifeDaysDisplay;
        String methodRequiredText;
        String printConfigNames;
        String name3;
        String remark301;
        String aliasName;
        String remark302;
        String sideSpuNames;
        String firstSkuPriceText;
        String defaultSkuCostPriceText;
        String letterMnemonicCode;
        List<String> imgUrls;
        String effectiveTimeText;
        String methodText;
        String spicyDegreeText;
        String categoryName;
        int sealOnTimeVisibility;
        String priceChangeText;
        String statisticTagNames;
        String printEnabledText;
        String firstSkuMemberPriceText;
        String weighableText;
        String minAmountText;
        String numMnemonicCode;
        String deltaAmountInteger;
        String defaultBoxName;
        String onlyComboText;
        String saleStatusText;
        int printEnabledVisibility;
        // 0x36 means full rebind, hideBoxSettings, dishItem or viewModel, and only then is any
        // value derived. A presenter-only pass skips this and every view write below, leaving only
        // the included binding to run.
        if ((dirtyFlags & 0x36L) != 0L) {
            // 0x24 means dishItem or full rebind. When only the view model or its flag changed,
            // the dish getters are skipped. The else branch then fills placeholders, which are
            // never written, since the 0x24 write block is skipped too.
            long dishItemDirty = dirtyFlags & 0x24L;
            if (dishItemDirty != 0L) {
                boolean methodMultiple;
                boolean manualDiscount;
                boolean methodRequired;
                boolean sealOnTime;
                boolean priceChangeSupported;
                boolean printEnabled;
                boolean weighable;
                boolean onlyCombo;
                // A null dish yields null texts and false booleans. Every content row is then
                // given null, and the yes/no rows below show the no string.
                if (dishItem != null) {
                    defaultBarcode = dishItem.getDefaultBarcode();
                    methodMultiple = dishItem.isMethodMultiple();
                    firstTagName = dishItem.getFirstTagName();
                    relationBoxCountText = dishItem.getRelationBoxCountText();
                    unitName = dishItem.getUnitName();
                    shelfLifeDaysDisplay = dishItem.getShelfLifeDaysDisplay();
                    manualDiscount = dishItem.isManualDiscount();
                    printConfigNames = dishItem.getPrintConfigNames();
                    name3 = dishItem.getName();
                    remark301 = dishItem.getRemark301();
                    aliasName = dishItem.getAliasName();
                    remark302 = dishItem.getRemark302();
                    methodRequired = dishItem.isMethodRequired();
                    sideSpuNames = dishItem.getSideSpuNames();
                    firstSkuPriceText = dishItem.getFirstSkuPriceText();
                    defaultSkuCostPriceText = dishItem.getDefaultSkuCostPriceText();
                    detailMemo = dishItem.getDetailMemo();
                    letterMnemonicCode = dishItem.getLetterMnemonicCode();
                    imgUrls = dishItem.getImgUrls();
                    effectiveTimeText = dishItem.getEffectiveTimeText();
                    methodText = dishItem.getMethodText();
                    spicyDegreeText = dishItem.getSpicyDegreeText();
                    categoryName = dishItem.getCategoryName();
                    memo = dishItem.getMemo();
                    sealOnTime = dishItem.isSealOnTime();
                    priceChangeSupported = dishItem.isPriceChangeSupported();
                    statisticTagNames = dishItem.getStatisticTagNames();
                    printEnabled = dishItem.isPrintEnabled();
                    firstSkuMemberPriceText = dishItem.getFirstSkuMemberPriceText();
                    weighable = dishItem.isWeighable();
                    minAmountText = dishItem.getMinAmountText();
                    numMnemonicCode = dishItem.getNumMnemonicCode();
                    deltaAmountInteger = dishItem.getDeltaAmountInteger();
                    defaultBoxName = dishItem.getDefaultBoxName();
                    onlyCombo = dishItem.isOnlyCombo();
                    saleStatusText = dishItem.getSaleStatusText();
                } else {
                    defaultBarcode = null;
                    firstTagName = null;
                    relationBoxCountText = null;
                    unitName = null;
                    shelfLifeDaysDisplay = null;
                    printConfigNames = null;
                    name3 = null;
                    remark301 = null;
                    aliasName = null;
                    remark302 = null;
                    sideSpuNames = null;
                    firstSkuPriceText = null;
                    defaultSkuCostPriceText = null;
                    detailMemo = null;
                    letterMnemonicCode = null;
                    imgUrls = null;
                    effectiveTimeText = null;
                    methodText = null;
                    spicyDegreeText = null;
                    categoryName = null;
                    memo = null;
                    statisticTagNames = null;
                    firstSkuMemberPriceText = null;
                    minAmountText = null;
                    numMnemonicCode = null;
                    deltaAmountInteger = null;
                    defaultBoxName = null;
                    saleStatusText = null;
                    methodMultiple = false;
                    manualDiscount = false;
                    methodRequired = false;
                    sealOnTime = false;
                    priceChangeSupported = false;
                    printEnabled = false;
                    weighable = false;
                    onlyCombo = false;
                }
                // Each boolean ORs in one bit of a distinct pair, recording in the local flags
                // which side was taken. For example, methodMultiple true adds 0x80000000 and false
                // adds 0x40000000.
                if (dishItemDirty != 0L) {
                    dirtyFlags |= methodMultiple ? 2147483648L : 1073741824L;
                }
                // Inside this branch the repeated 0x24 tests always pass, because dishItemDirty
                // was non-zero; each one just adds its pair bit.
                if ((dirtyFlags & 0x24L) != 0L) {
                    dirtyFlags |= manualDiscount ? 32768L : 16384L;
                }
                if ((dirtyFlags & 0x24L) != 0L) {
                    dirtyFlags |= methodRequired ? 8388608L : 4194304L;
                }
                if ((dirtyFlags & 0x24L) != 0L) {
                    dirtyFlags |= sealOnTime ? 524288L : 262144L;
                }
                if ((dirtyFlags & 0x24L) != 0L) {
                    dirtyFlags |= priceChangeSupported ? 2048L : 1024L;
                }
                // printEnabled true adds 0x2000000 and 0x8000000; false adds 0x1000000 and
                // 0x4000000.
                if ((dirtyFlags & 0x24L) != 0L) {
                    long printVisibilityFlags;
                    long printTextFlag;
                    if (printEnabled) {
                        printVisibilityFlags = dirtyFlags | 0x2000000L;
                        printTextFlag = 134217728L;
                    } else {
                        printVisibilityFlags = dirtyFlags | 0x1000000L;
                        printTextFlag = 67108864L;
                    }
                    dirtyFlags = printVisibilityFlags | printTextFlag;
                }
                if ((dirtyFlags & 0x24L) != 0L) {
                    dirtyFlags |= weighable ? 2097152L : 1048576L;
                }
                if ((dirtyFlags & 0x24L) != 0L) {
                    dirtyFlags |= onlyCombo ? 536870912L : 268435456L;
                }
                // Each boolean becomes the yes or the no string literal shown as the row content.
                methodMultipleText = methodMultiple ? "是" : "否";
                manualDiscountText = manualDiscount ? "是" : "否";
                methodRequiredText = methodRequired ? "是" : "否";
                // Emptiness is decided here, but the placeholder text is substituted later, in the
                // step that reads the view resources.
                detailMemoEmpty = StringUtils.isEmpty(detailMemo);
                memoEmpty = StringUtils.isEmpty(memo);
                // The sale time row is hidden unless sealOnTime is true.
                sealOnTimeVisibility = sealOnTime ? View.VISIBLE : View.GONE;
                priceChangeText = priceChangeSupported ? "是" : "否";
                // The select-print row is set to GONE when printing is off, so it takes no space;
                // a null dish hides it too.
                printEnabledVisibility = printEnabled ? View.VISIBLE : View.GONE;
                printEnabledText = printEnabled ? "是" : "否";
                weighableText = weighable ? "是" : "否";
                onlyComboText = onlyCombo ? "是" : "否";
                if ((dirtyFlags & 0x24L) != 0L) {
                    dirtyFlags |= detailMemoEmpty ? 131072L : 65536L;
                }
                if ((dirtyFlags & 0x24L) != 0L) {
                    dirtyFlags |= memoEmpty ? 8192L : 4096L;
                }
            } else {
                defaultBarcode = null;
                methodMultipleText = null;
                manualDiscountText = null;
                firstTagName = null;
                relationBoxCountText = null;
                unitName = null;
                shelfLifeDaysDisplay = null;
                methodRequiredText = null;
                printConfigNames = null;
                name3 = null;
                remark301 = null;
                aliasName = null;
                remark302 = null;
                sideSpuNames = null;
                firstSkuPriceText = null;
                defaultSkuCostPriceText = null;
                detailMemo = null;
                letterMnemonicCode = null;
                imgUrls = null;
                effectiveTimeText = null;
                methodText = null;
                spicyDegreeText = null;
                categoryName = null;
                memo = null;
                priceChangeText = null;
                statisticTagNames = null;
                printEnabledText = null;
                firstSkuMemberPriceText = null;
                weighableText = null;
                minAmountText = null;
                numMnemonicCode = null;
                deltaAmountInteger = null;
                defaultBoxName = null;
                onlyComboText = null;
                saleStatusText = null;
                detailMemoEmpty = false;
                sealOnTimeVisibility = View.VISIBLE;
                memoEmpty = false;
                printEnabledVisibility = View.VISIBLE;
            }
            // useBox is read whenever box visibility must be recomputed, even if the dish did not
            // change, because that result combines the dish with the view model flag.
            if (dishItem != null) {
                useBox = dishItem.isUseBox();
            } else {
                useBox = false;
            }
            // Picks 0x200 when the dish uses a box and 0x100 otherwise. Only 0x200 is tested
            // below, where it gates reading the LiveData.
            if ((dirtyFlags & 0x36L) != 0L) {
                if (useBox) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
        } else {
            defaultBarcode = null;
            methodMultipleText = null;
            manualDiscountText = null;
            detailMemo = null;
            memo = null;
            firstTagName = null;
            relationBoxCountText = null;
            unitName = null;
            shelfLifeDaysDisplay = null;
            methodRequiredText = null;
            printConfigNames = null;
            name3 = null;
            remark301 = null;
            aliasName = null;
            remark302 = null;
            sideSpuNames = null;
            firstSkuPriceText = null;
            defaultSkuCostPriceText = null;
            letterMnemonicCode = null;
            imgUrls = null;
            effectiveTimeText = null;
            methodText = null;
            spicyDegreeText = null;
            categoryName = null;
            priceChangeText = null;
            statisticTagNames = null;
            printEnabledText = null;
            firstSkuMemberPriceText = null;
            weighableText = null;
            minAmountText = null;
            numMnemonicCode = null;
            deltaAmountInteger = null;
            defaultBoxName = null;
            onlyComboText = null;
            saleStatusText = null;
            useBox = false;
            detailMemoEmpty = false;
            memoEmpty = false;
            sealOnTimeVisibility = View.VISIBLE;
            printEnabledVisibility = View.VISIBLE;
        }
        String detailMemoDisplay;
        String memoDisplay;
        // Example: a dish whose memo StringUtils reports empty shows the ng_dish_description_empty
        // string, while a non-empty memo is shown as is. The detail memo follows the same rule in
        // its own view.
        if ((dirtyFlags & 0x24L) != 0L) {
            memoDisplay = memoEmpty ? this.descriptionView.getResources().getString(R.string.ng_dish_description_empty) : memo;
            detailMemoDisplay = detailMemoEmpty ? this.descriptionTextView.getResources().getString(R.string.ng_dish_description_empty) : detailMemo;
        } else {
            detailMemoDisplay = null;
            memoDisplay = null;
        }
        boolean showBoxViews;
        // The LiveData is read and registered under local id 1 only when useBox is true. With
        // useBox false the box rows are hidden anyway, so its value is not needed.
        if ((0x200L & dirtyFlags) != 0L) {
            android.arch.lifecycle.MutableLiveData<Boolean> hideBoxSettings;
            if (viewModel != null) {
                hideBoxSettings = viewModel.hideBoxSettings;
            } else {
                hideBoxSettings = null;
            }
            // Registering lets a later value change reach onFieldChange with local id 1.
            updateLiveDataRegistration(1, hideBoxSettings);
            // A null view model or null flag unboxes the null default as false, so the rows show.
            // With useBox true and a flag value of false, showBoxViews is true and boxVisibility
            // becomes VISIBLE. A flag value of true gives GONE.
            showBoxViews = ViewDataBinding.safeUnbox(Boolean.valueOf(!ViewDataBinding.safeUnbox(hideBoxSettings != null ? hideBoxSettings.getValue() : defaultHideBox)));
        } else {
            showBoxViews = false;
        }
        // When 0x36 is clear, visibility keeps the VISIBLE default but is not applied, since the
        // write at the end sits behind the same mask.
        long boxDirty = dirtyFlags & 0x36L;
        int boxVisibility;
        if (boxDirty != 0L) {
            // box views are only shown for dishes that use a box
            if (!useBox) {
                showBoxViews = false;
            }
            if (boxDirty != 0L) {
                dirtyFlags |= showBoxViews ? 128L : 64L;
            }
            boxVisibility = !showBoxViews ? View.GONE : View.VISIBLE;
        } else {
            boxVisibility = View.VISIBLE;
        }
        // Full rebind only. Titles come from string resources or literals, the barcode and
        // statistic tag rows are limited to two lines, and the four click listeners are attached.
        // None of this is redone when only the dish or the view model changes.
        if ((0x20L & dirtyFlags) != 0L) {
            BrowseSingleLineView.setTitle(this.departmentCustomView, this.departmentCustomView.getResources().getString(R.string.ng_department_title_custom));
            BrowseSingleLineView.setTitle(this.departmentView, this.departmentView.getResources().getString(R.string.ng_department_title));
            BrowseSingleLineView.setTitle(this.taxRateCustomView, this.taxRateCustomView.getResources().getString(R.string.ng_tax_rate_title_custom));
            BrowseSingleLineView.setTitle(this.taxRateView, this.taxRateView.getResources().getString(R.string.ng_tax_rate_title));
            BrowseSingleLineView.setTitle(this.dishNameView, this.dishNameView.getResources().getString(R.string.ng_dish_name));
            // addSpecText and deleteButton both get listeners that end in openBrowsePage;
            // moreInfoToggleText and detailToggleText, set below, both end in toggleView.
            this.addSpecText.setOnClickListener(this.mSpecTitleClickListener);
            this.deleteButton.setOnClickListener(this.mImageClickListener);
            BrowseSingleLineView.setTitle(this.weightView, this.weightView.getResources().getString(R.string.ng_dish_browse_weight_or_not));
            BrowseSingleLineView.setTitle(this.unitView, this.unitView.getResources().getString(R.string.ng_dish_unit));
            BrowseSingleLineView.setTitle(this.singleOrNotView, this.singleOrNotView.getResources().getString(R.string.ng_dish_method_is_single_or_not));
            BrowseSingleLineView.setTitle(this.requiredView, this.requiredView.getResources().getString(R.string.ng_dish_method_is_required_or_not));
            BrowseSingleLineView.setTitle(this.categoryView, this.categoryView.getResources().getString(R.string.ng_dish_category_title));
            BrowseSingleLineView.setTitle(this.batchPrintView, this.batchPrintView.getResources().getString(R.string.ng_dish_batch_print_enable_title));
            BrowseSingleLineView.setTitle(this.selectPrintView, this.selectPrintView.getResources().getString(R.string.ng_dish_select_print));
            BrowseSingleLineView.setTitle(this.aliasNameView, this.aliasNameView.getResources().getString(R.string.ng_dish_alias_name));
            BrowseSingleLineView.setTitle(this.numMnemonicView, this.numMnemonicView.getResources().getString(R.string.ng_dish_num_mnemonic_code));
            BrowseSingleLineView.setTitle(this.letterMnemonicView, this.letterMnemonicView.getResources().getString(R.string.ng_dish_letter_mnemonic_code));
            BrowseSingleLineView.setTitle(this.shelfLifeView, this.shelfLifeView.getResources().getString(R.string.ng_dish_shelf_life_days));
            BrowseSingleLineView.setTitle(this.remark1View, "备注1");
            BrowseSingleLineView.setTitle(this.priceView, this.priceView.getResources().getString(R.string.ng_dish_price_title));
            BrowseSingleLineView.setTitle(this.remark2View, "备注2");
            BrowseSingleLineView.setTitle(this.saleStatusView, this.saleStatusView.getResources().getString(R.string.ng_dish_sale_status));
            BrowseSingleLineView.setTitle(this.saleTimeView, this.saleTimeView.getResources().getString(R.string.ng_dish_sale_time));
            BrowseSingleLineView.setTitle(this.comboOnlyView, this.comboOnlyView.getResources().getString(R.string.ng_dish_sale_combo_only_or_not));
            BrowseSingleLineView.setTitle(this.saleMinAmountView, this.saleMinAmountView.getResources().getString(R.string.ng_dish_sale_min_amount));
            BrowseSingleLineView.setTitle(this.priceChangeView, this.priceChangeView.getResources().getString(R.string.ng_dish_price_change_support));
            BrowseSingleLineView.setTitle(this.manualDiscountView, this.manualDiscountView.getResources().getString(R.string.ng_dish_manual_discount_support));
            BrowseSingleLineView.setTitle(this.memberPriceView, this.memberPriceView.getResources().getString(R.string.ng_dish_member_price_title));
            BrowseSingleLineView.setTitle(this.spicyView, this.spicyView.getResources().getString(R.string.ng_dish_spicy_degree));
            // The image row has no text content, only the URL list passed to setImage on each dish
            // change.
            BrowseSingleLineView.setContent(this.imageView, "");
            BrowseSingleLineView.setTitle(this.imageView, this.imageView.getResources().getString(R.string.ng_dish_img));
            BrowseSingleLineView.setTitle(this.costPriceView, this.costPriceView.getResources().getString(R.string.ng_dish_cost_price));
            BrowseSingleLineView.setMaxLines(this.barCodeView, 2);
            BrowseSingleLineView.setTitle(this.barCodeView, this.barCodeView.getResources().getString(R.string.ng_dish_bar_code));
            BrowseSingleLineView.setTitle(this.comboBoxSelectView, this.comboBoxSelectView.getResources().getString(R.string.ng_dish_combo_box_select));
            BrowseSingleLineView.setTitle(this.comboBoxNumView, this.comboBoxNumView.getResources().getString(R.string.ng_dish_combo_box_num));
            BrowseSingleLineView.setTitle(this.methodView, this.methodView.getResources().getString(R.string.ng_dish_method));
            BrowseSingleLineView.setTitle(this.sideView, this.sideView.getResources().getString(R.string.ng_dish_side));
            BrowseSingleLineView.setMaxLines(this.statisticTagView, 2);
            BrowseSingleLineView.setTitle(this.statisticTagView, "统计标签");
            BrowseSingleLineView.setTitle(this.cornerTagView, "菜品角标");
            BrowseSingleLineView.setTitle(this.deltaAmountView, this.deltaAmountView.getResources().getString(R.string.ng_dish_delta_amount));
            this.moreInfoToggleText.setOnClickListener(this.mDeltaClickListener);
            this.detailToggleText.setOnClickListener(this.mSpecClickListener);
        }
        // Dish content block: runs when the dish was set or on a full rebind. It writes every
        // content row and the two visibility results derived from sealOnTime and printEnabled.
        if ((0x24L & dirtyFlags) != 0L) {
            BrowseSingleLineView.setContent(this.dishNameView, name3);
            BrowseSingleLineView.setContent(this.weightView, weighableText);
            BrowseSingleLineView.setContent(this.unitView, unitName);
            BrowseSingleLineView.setContent(this.singleOrNotView, methodMultipleText);
            BrowseSingleLineView.setContent(this.requiredView, methodRequiredText);
            BrowseSingleLineView.setContent(this.categoryView, categoryName);
            BrowseSingleLineView.setContent(this.batchPrintView, printEnabledText);
            // Visibility is applied first, and a hidden row still receives its content.
            this.selectPrintView.setVisibility(printEnabledVisibility);
            BrowseSingleLineView.setContent(this.selectPrintView, printConfigNames);
            BrowseSingleLineView.setContent(this.aliasNameView, aliasName);
            BrowseSingleLineView.setContent(this.numMnemonicView, numMnemonicCode);
            BrowseSingleLineView.setContent(this.letterMnemonicView, letterMnemonicCode);
            BrowseSingleLineView.setContent(this.shelfLifeView, shelfLifeDaysDisplay);
            BrowseSingleLineView.setContent(this.remark1View, remark301);
            BrowseSingleLineView.setContent(this.priceView, firstSkuPriceText);
            BrowseSingleLineView.setContent(this.remark2View, remark302);
            BrowseSingleLineView.setContent(this.saleStatusView, saleStatusText);
            this.saleTimeView.setVisibility(sealOnTimeVisibility);
            BrowseSingleLineView.setContent(this.saleTimeView, effectiveTimeText);
            BrowseSingleLineView.setContent(this.comboOnlyView, onlyComboText);
            BrowseSingleLineView.setContent(this.saleMinAmountView, minAmountText);
            BrowseSingleLineView.setContent(this.priceChangeView, priceChangeText);
            BrowseSingleLineView.setContent(this.manualDiscountView, manualDiscountText);
            BrowseSingleLineView.setContent(this.memberPriceView, firstSkuMemberPriceText);
            BrowseSingleLineView.setContent(this.spicyView, spicyDegreeText);
            BrowseSingleLineView.setImage(this.imageView, imgUrls, true);
            TextViewBindingAdapter.setText(this.descriptionView, memoDisplay);
            TextViewBindingAdapter.setText(this.descriptionTextView, detailMemoDisplay);
            BrowseSingleLineView.setContent(this.costPriceView, defaultSkuCostPriceText);
            BrowseSingleLineView.setContent(this.barCodeView, defaultBarcode);
            BrowseSingleLineView.setContent(this.comboBoxSelectView, defaultBoxName);
            BrowseSingleLineView.setContent(this.comboBoxNumView, relationBoxCountText);
            BrowseSingleLineView.setContent(this.methodView, methodText);
            BrowseSingleLineView.setContent(this.sideView, sideSpuNames);
            BrowseSingleLineView.setContent(this.statisticTagView, statisticTagNames);
            BrowseSingleLineView.setContent(this.cornerTagView, firstTagName);
            BrowseSingleLineView.setContent(this.deltaAmountView, deltaAmountInteger);
        }
        // The box rows are written on any 0x36 change, so a hideBoxSettings update alone toggles
        // both rows without rewriting dish text.
        if ((dirtyFlags & 0x36L) != 0L) {
            this.comboBoxSelectView.setVisibility(boxVisibility);
            this.comboBoxNumView.setVisibility(boxVisibility);
        }
        // Runs the included spec title binding's pending work in every pass, even when none of
        // this binding's masks matched.
        executeBindingsOn(this.specTitle);
    }

    /**
     * Each id comes from the ClickCallback that fired: ids 1 and 2 open the browse page, and ids 3
     * and 4 call toggleView. The presenter is read at tap time, and a null presenter or any other
     * id makes the tap do nothing.
     */
    public final void onClick(int flag, View arg1) {
        DishBrowseFragment DishBrowseFragment;
        switch (flag) {
            case 1:
                DishBrowseFragment = this.presenter;
                boolean resultParam = DishBrowseFragment != null;
                if (resultParam) {
                    DishBrowseFragment.openBrowsePage();
                    return;
                }
                return;
            case 2:
                DishBrowseFragment = this.presenter;
                boolean resultParam2 = DishBrowseFragment != null;
                if (resultParam2) {
                    DishBrowseFragment.openBrowsePage();
                    return;
                }
                return;
            case 3:
                DishBrowseFragment = this.presenter;
                boolean resultParam3 = DishBrowseFragment != null;
                if (resultParam3) {
                    DishBrowseFragment.toggleView();
                    return;
                }
                return;
            case 4:
                DishBrowseFragment = this.presenter;
                boolean resultParam4 = DishBrowseFragment != null;
                if (resultParam4) {
                    DishBrowseFragment.toggleView();
                    return;
                }
                return;
            default:
                return;
        }
    }
}
