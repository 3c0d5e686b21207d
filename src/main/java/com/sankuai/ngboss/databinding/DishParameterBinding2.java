/*
 * Binds a DishMethodOrSideContentVO and a DishLinkItemAdapter to a row of name, price, price-type,
 * link, category and belong views, and writes name and price edits back into the VO. Each setter
 * records a dirty bit under the object lock and requests a rebind: 0x1 for the VO, 0x2 for the
 * adapter, and 0x4 from invalidateAll. executeBindings later takes and clears those bits and
 * updates only the views that depend on them. VO-derived text, visibility and editability are
 * pushed when bit 0x1 or 0x4 is set, and click listeners come from the adapter. Fixed titles,
 * hints, limits and the two text watchers are applied only on the full rebind, and the three small
 * listener classes are created once per binding and pointed at the current adapter.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sankuai.ngboss.AppResources;
import com.sankuai.ngboss.BR;
import com.sankuai.ngboss.mainfeature.dish.parameters.enums.DishMethodControl;
import com.sankuai.ngboss.mainfeature.dish.parameters.ui.adapter.DishLinkItemAdapter;
import com.sankuai.ngboss.mainfeature.dish.parameters.ui.vo.DishMethodOrSideContentVO;
import com.sankuai.ngboss.mainfeature.other.adapter.ViewMarginUtils;
import com.sankuai.ngboss.ui.line.NGSingleLineEditView;
import com.sankuai.ngboss.ui.line.NGSingleLineView;
import com.sankuai.ngboss.ui.wheel.bean.WheelValueFormatter;

/**
 * Holds the seventeen views of the layout: eleven passed to DishParameterBindingBase2 and six kept
 * here as private finals. It also keeps cached click listeners and the two inverse listeners that
 * copy edits back into the VO.
 */
public class DishParameterBinding2 extends DishParameterBindingBase2 {
    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Views located by resource id rather than by binding tag; here only ng_link_tv, which
     * mapBindings stores in slot 16 of the bindings array.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    private final NGSingleLineEditView belongEditView;
    private final View dividerView;
    private final NGSingleLineView sellOutView;
    private final View separatorView;
    private final LinearLayout rootLayout;
    private final ImageView arrowImage;
    private MenuItemClickListener mAdapterMenuItemClickAndroidViewViewOnClickListener;
    private PriceClickListener mAdapterPriceClickAndroidViewViewOnClickListener;
    private EditClickListener mAdapterEditClickAndroidViewViewOnClickListener;
    /**
     * Inverse listener for the name field: on each text change it copies nameEditView's current
     * text into parameters.setName, and does nothing while no VO is bound. It is attached only
     * when executeBindings sees bit 0x4.
     */
    private InverseBindingListener nameTextwatcherText = new InverseBindingListener() {
        @Override
        public void onChange() {
            String parametersName = NGSingleLineEditView.getText(DishParameterBinding2.this.nameEditView);
            DishMethodOrSideContentVO parameters = DishParameterBinding2.this.parameters;
            boolean parametersJavaLangObjectNull = (parameters) != (null);
            if (parametersJavaLangObjectNull) {
                parameters.setName(parametersName);
            }
        }
    };
    /**
     * Inverse listener for the price field: copies priceEditView's raw text string into
     * parameters.setPrice, and is skipped while the VO is null.
     */
    private InverseBindingListener priceTextwatcherText = new InverseBindingListener() {
        @Override
        public void onChange() {
            String dishMethodPriceStr = NGSingleLineEditView.getText(DishParameterBinding2.this.priceEditView);
            DishMethodOrSideContentVO parameters = DishParameterBinding2.this.parameters;
            boolean parametersJavaLangObjectNull = (parameters) != (null);
            if (parametersJavaLangObjectNull) {
                parameters.setPrice(dishMethodPriceStr);
            }
        }
    };
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x4, which still
     * drives every branch, since each test below includes bit 0x4.
     */
    private long mDirtyFlags = -1L;

    static {
        viewsWithIds.put(AppResources.ViewIds.ng_link_tv, 16);
    }

    /**
     * Casts each slot of the bindings array to its view and clears the tags mapBindings used to
     * find them. A slot holding a different view type makes the cast throw ClassCastException.
     */
    private DishParameterBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (View) bindings[6]
                , (View) bindings[12]
                , (TextView) bindings[15]
                , (LinearLayout) bindings[2]
                , (TextView) bindings[4]
                , (TextView) bindings[14]
                , (RelativeLayout) bindings[13]
                , (TextView) bindings[16]
                , (NGSingleLineEditView) bindings[1]
                , (NGSingleLineEditView) bindings[7]
                , (TextView) bindings[3]
        );
        this.linkDishDivider.setTag(null);
        this.linkDivider.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.dividerView = (View) bindings[10];
        this.dividerView.setTag(null);
        this.belongEditView = (NGSingleLineEditView) bindings[11];
        this.belongEditView.setTag(null);
        this.arrowImage = (ImageView) bindings[5];
        this.arrowImage.setTag(null);
        this.separatorView = (View) bindings[8];
        this.separatorView.setTag(null);
        this.sellOutView = (NGSingleLineView) bindings[9];
        this.sellOutView.setTag(null);
        this.changePriceView.setTag(null);
        this.linkDishView.setTag(null);
        this.priceTypeText.setTag(null);
        this.linkDishText.setTag(null);
        this.linkLayout.setTag(null);
        this.nameEditView.setTag(null);
        this.priceEditView.setTag(null);
        this.promptView.setTag(null);
        setRootTag(root);
        // Runs last so every field is assigned before the first bind can read it.
        invalidateAll();
    }

    public DishParameterBinding2(DataBindingComponent bindingComponent, View root) {
        // Asks mapBindings for 17 slots, indices 0 to 16, the highest being the id-mapped link
        // text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, includes, viewsWithIds));
    }

    @Override
    public void invalidateAll() {
        // Replaces rather than ORs the bits, so a pending 0x1 or 0x2 is dropped. Nothing is lost,
        // because the VO and adapter branches also run whenever 0x4 is set.
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is left, meaning the last change has not yet been consumed by
        // executeBindings.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setParameters(DishMethodOrSideContentVO Parameters) {
        // The field is written before the dirty bit so the pass that reads it sees the new VO. A
        // null VO is allowed: it nulls the VO's own texts and hides the views whose visibility it
        // controls.
        this.parameters = Parameters;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.parameters);
        super.requestRebind();
    }

    @Override
    public void setAdapter(DishLinkItemAdapter Adapter) {
        // An adapter-only change marks bit 0x2, which rebinds the click listeners but leaves the
        // VO-driven views untouched.
        this.adapter = Adapter;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so changes made inside the VO reach the views only
        // when setParameters is called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copies and clears the bits under the lock, so a setter called during this pass sets
        // fresh bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        DishMethodOrSideContentVO parameters = this.parameters;
        DishLinkItemAdapter adapter = this.adapter;
        PriceClickListener dishLinkItemAdapterToPriceClick = null;
        String promptText = null;
        int priceVisibility;
        int linkVisibility;
        boolean sellOutEditable;
        EditClickListener dishLinkItemAdapterToEditClick;
        MenuItemClickListener dishLinkItemAdapterToMenuItemClick;
        boolean priceRequired;
        String sellOutTitle;
        int priceTypeVisibility;
        int promptVisibility;
        int belongVisibility;
        String belongText;
        boolean required;
        String nameText;
        String sellOutText;
        String linkDishCountText;
        String priceText;
        String priceTypeName;
        float priceTypeMarginRight;
        String nameTitle;
        int arrowVisibility;
        boolean priceTypeEditable;
        String nameHint;
        // Bit 0x7 covers any of the three flags. The defaults in the final else are never applied,
        // because every view block below also needs one of these bits.
        if ((dirtyFlags & 0x7L) != 0) {
            // Key used to ask the VO whether the price-type control may be edited. That answer
            // also decides whether linkDishView is clickable.
            String priceTypeKey = DishMethodControl.FLEXIBLE_PRICE_TYPE.getKey();
            long parametersDirty = dirtyFlags & 0x5L;
            if (parametersDirty != 0) {
                boolean linkVisible;
                boolean priceTypeVisible;
                int priceType;
                boolean promptVisible;
                boolean belongVisible;
                // With no VO every text becomes null and every flag false, which hides the link,
                // price-type, prompt, belong, arrow and price views.
                if (parameters != null) {
                    linkVisible = parameters.isLinkDishVisible();
                    priceRequired = parameters.isPriceNecessary();
                    nameHint = parameters.getHintName();
                    sellOutTitle = parameters.getCategoryTitle();
                    priceTypeVisible = parameters.isChangePriceVisible();
                    priceType = parameters.getChangePriceType();
                    promptVisible = parameters.isPricePromptVisible();
                    nameTitle = parameters.getTitle();
                    belongVisible = parameters.isBelongVisible();
                    belongText = parameters.getBelongStr();
                    // isCanModify drives three things at once: the required marker on the name
                    // field, the arrow's visibility and the price-type text's right margin.
                    required = parameters.isCanModify();
                    nameText = parameters.getName();
                    sellOutText = parameters.getCategory();
                    linkDishCountText = parameters.getLinkCountStr();
                    priceText = parameters.getPrice();
                } else {
                    nameHint = null;
                    sellOutTitle = null;
                    nameTitle = null;
                    belongText = null;
                    nameText = null;
                    sellOutText = null;
                    linkDishCountText = null;
                    priceText = null;
                    linkVisible = false;
                    priceRequired = false;
                    priceTypeVisible = false;
                    priceType = 0;
                    promptVisible = false;
                    belongVisible = false;
                    required = false;
                }
                if (parametersDirty != 0) {
                    dirtyFlags |= linkVisible ? 0x1000L : 0x800L;
                }
                if ((dirtyFlags & 0x5L) != 0) {
                    dirtyFlags |= priceTypeVisible ? 0x40L : 0x20L;
                }
                if ((dirtyFlags & 0x5L) != 0) {
                    dirtyFlags |= promptVisible ? 0x4000L : 0x2000L;
                }
                if ((dirtyFlags & 0x5L) != 0) {
                    dirtyFlags |= belongVisible ? 0x100L : 0x80L;
                }
                if ((dirtyFlags & 0x5L) != 0) {
                    dirtyFlags |= required ? (0x400L | 0x10000L) : (0x200L | 0x8000L);
                }
                linkVisibility = linkVisible ? View.VISIBLE : View.GONE;
                priceTypeVisibility = priceTypeVisible ? View.VISIBLE : View.GONE;
                // The prompt and the display name for the price type both come from
                // WheelValueFormatter, keyed by the integer type.
                promptText = WheelValueFormatter.getTypePrompt(priceType);
                priceTypeName = WheelValueFormatter.getTypeName(priceType);
                // Type 0 hides both the price field and its separator; any other value shows them.
                // For example, changePriceType 0 gives priceVisibility GONE.
                boolean hasPriceType = priceType != 0;
                promptVisibility = promptVisible ? View.VISIBLE : View.GONE;
                belongVisibility = belongVisible ? View.VISIBLE : View.GONE;
                arrowVisibility = required ? View.VISIBLE : View.GONE;
                // a smaller margin leaves room for the arrow beside the price type
                priceTypeMarginRight = required
                        ? this.priceTypeText.getResources().getDimension(AppResources.Dimens.ng_px10)
                        : this.priceTypeText.getResources().getDimension(AppResources.Dimens.ng_px30);
                if ((dirtyFlags & 0x5L) != 0) {
                    dirtyFlags |= hasPriceType ? 0x10L : 0x8L;
                }
                priceVisibility = hasPriceType ? View.VISIBLE : View.GONE;
            } else {
                nameHint = null;
                sellOutTitle = null;
                nameTitle = null;
                belongText = null;
                nameText = null;
                sellOutText = null;
                linkDishCountText = null;
                priceText = null;
                promptText = null;
                priceTypeName = null;
                linkVisibility = View.VISIBLE;
                priceVisibility = View.VISIBLE;
                priceTypeMarginRight = 0.0F;
                priceRequired = false;
                priceTypeVisibility = View.VISIBLE;
                promptVisibility = View.VISIBLE;
                belongVisibility = View.VISIBLE;
                required = false;
                arrowVisibility = View.VISIBLE;
            }
            // Read outside the 0x5 branch because the click bindings at the end also run on an
            // adapter-only change. They use these two flags as the clickable state.
            if (parameters != null) {
                sellOutEditable = parameters.isCanModifyCategory();
                priceTypeEditable = parameters.isControlEditable(priceTypeKey);
            } else {
                sellOutEditable = false;
                priceTypeEditable = false;
            }
            // Each listener object is created once, kept in a field, then pointed at the current
            // adapter. With no adapter both listeners stay null, so setOnClick below clears the
            // handlers.
            if (adapter != null) {
                MenuItemClickListener menuItemClickListener = this.mAdapterMenuItemClickAndroidViewViewOnClickListener;
                if (menuItemClickListener == null) {
                    menuItemClickListener = new MenuItemClickListener();
                    this.mAdapterMenuItemClickAndroidViewViewOnClickListener = menuItemClickListener;
                }
                dishLinkItemAdapterToMenuItemClick = menuItemClickListener.bind(adapter);
                EditClickListener editClickListener = this.mAdapterEditClickAndroidViewViewOnClickListener;
                if (editClickListener == null) {
                    editClickListener = new EditClickListener();
                    this.mAdapterEditClickAndroidViewViewOnClickListener = editClickListener;
                }
                dishLinkItemAdapterToEditClick = editClickListener.bind(adapter);
            } else {
                dishLinkItemAdapterToEditClick = null;
                dishLinkItemAdapterToMenuItemClick = null;
            }
            // The price listener is rebuilt only on an adapter change or a full rebind. A VO-only
            // change skips both this and the setOnClickListener call, leaving the current listener
            // in place.
            if ((dirtyFlags & 0x6L) != 0 && adapter != null) {
                PriceClickListener priceClickListener = this.mAdapterPriceClickAndroidViewViewOnClickListener;
                if (priceClickListener == null) {
                    priceClickListener = new PriceClickListener();
                    this.mAdapterPriceClickAndroidViewViewOnClickListener = priceClickListener;
                }
                dishLinkItemAdapterToPriceClick = priceClickListener.bind(adapter);
            }
        } else {
            belongText = null;
            sellOutText = null;
            sellOutTitle = null;
            nameTitle = null;
            nameHint = null;
            priceTypeName = null;
            nameText = null;
            linkDishCountText = null;
            priceText = null;
            dishLinkItemAdapterToMenuItemClick = null;
            dishLinkItemAdapterToEditClick = null;
            dishLinkItemAdapterToPriceClick = null;
            priceTypeVisibility = View.VISIBLE;
            linkVisibility = View.VISIBLE;
            sellOutEditable = false;
            arrowVisibility = View.VISIBLE;
            priceVisibility = View.VISIBLE;
            belongVisibility = View.VISIBLE;
            priceTypeMarginRight = 0.0F;
            priceTypeEditable = false;
            priceRequired = false;
            promptVisibility = View.VISIBLE;
            required = false;
        }
        // Bits 0x1 and 0x4 are the only ones that change VO-derived views.
        long parametersChanged = 0x5L & dirtyFlags;
        boolean nameEditable;
        boolean priceEditable;
        if (parametersChanged != 0) {
            // Name and price-value editability are looked up by control key, and are only needed
            // when the VO-driven block runs.
            String nameKey = DishMethodControl.METHOD_NAME.getKey();
            String priceValueKey = DishMethodControl.FLEXIBLE_PRICE_VALUE.getKey();
            if (parameters != null) {
                nameEditable = parameters.isControlEditable(nameKey);
                priceEditable = parameters.isControlEditable(priceValueKey);
            } else {
                priceEditable = false;
                nameEditable = false;
            }
        } else {
            priceEditable = false;
            nameEditable = false;
        }
        // Applies all VO-derived state. linkDishDivider and linkDishView follow the price-type
        // visibility, while linkDivider and linkLayout follow the link flag.
        if (parametersChanged != 0) {
            this.linkDishDivider.setVisibility(priceTypeVisibility);
            this.linkDivider.setVisibility(linkVisibility);
            this.dividerView.setVisibility(belongVisibility);
            this.belongEditView.setVisibility(belongVisibility);
            NGSingleLineEditView.setText(this.belongEditView, belongText);
            this.arrowImage.setVisibility(arrowVisibility);
            this.separatorView.setVisibility(priceVisibility);
            NGSingleLineView.setEditable(this.sellOutView, sellOutEditable);
            NGSingleLineView.setTitle(this.sellOutView, sellOutTitle);
            NGSingleLineView.setText(this.sellOutView, sellOutText);
            this.linkDishView.setVisibility(priceTypeVisibility);
            this.priceTypeText.setEnabled(priceTypeEditable);
            TextViewBindingAdapter.setText(this.priceTypeText, priceTypeName);
            ViewMarginUtils.setMarginRight(this.priceTypeText, priceTypeMarginRight);
            TextViewBindingAdapter.setText(this.linkDishText, linkDishCountText);
            this.linkLayout.setVisibility(linkVisibility);
            NGSingleLineEditView.setHint(this.nameEditView, nameHint);
            NGSingleLineEditView.setRequired(this.nameEditView, required);
            NGSingleLineEditView.setText(this.nameEditView, nameText);
            NGSingleLineEditView.setTitle(this.nameEditView, nameTitle);
            NGSingleLineEditView.setControlEditable(this.nameEditView, nameEditable, nameHint);
            NGSingleLineEditView.setText(this.priceEditView, priceText);
            NGSingleLineEditView.setRequired(this.priceEditView, priceRequired);
            NGSingleLineEditView.setEditable(this.priceEditView, priceEditable);
            this.priceEditView.setVisibility(priceVisibility);
            TextViewBindingAdapter.setText(this.promptView, promptText);
            this.promptView.setVisibility(promptVisibility);
        }
        // Static setup done once per full rebind: fixed titles, hints and unit text from
        // resources, and a 100-character cap and emoji limit on the name. It also attaches the two
        // inverse text watchers that write edits back into the VO.
        if ((dirtyFlags & 0x4L) != 0) {
            NGSingleLineEditView.setEditable(this.belongEditView, false);
            NGSingleLineEditView.setTitle(this.belongEditView,
                    this.belongEditView.getResources().getString(AppResources.StringRes.ng_dish_belong_prompt_text));
            NGSingleLineView.setHint(this.sellOutView,
                    this.sellOutView.getResources().getString(AppResources.StringRes.ng_dish_sell_out_import_choose));
            NGSingleLineEditView.setEmojiLimit(this.nameEditView, true);
            NGSingleLineEditView.setMaxLength(this.nameEditView, 100);
            NGSingleLineEditView.setTextWatcher(this.nameEditView, nameTextwatcherText);
            NGSingleLineEditView.setTitle(this.priceEditView,
                    this.priceEditView.getResources().getString(AppResources.StringRes.ng_price));
            NGSingleLineEditView.setHint(this.priceEditView,
                    this.priceEditView.getResources().getString(AppResources.StringRes.ng_dish_input_prompt_text));
            NGSingleLineEditView.setTextWatcher(this.priceEditView, priceTextwatcherText);
            NGSingleLineEditView.setUnitText(this.priceEditView,
                    this.priceEditView.getResources().getString(AppResources.StringRes.ng_dish_method_price_unit_text));
        }
        // ViewBindingAdapter.setOnClick sets both the listener and the clickable state. With
        // sellOutEditable false, the category row is left non-clickable even when an adapter
        // supplies a listener.
        if ((dirtyFlags & 0x7L) != 0) {
            ViewBindingAdapter.setOnClick(this.sellOutView, dishLinkItemAdapterToMenuItemClick, sellOutEditable);
            ViewBindingAdapter.setOnClick(this.linkDishView, dishLinkItemAdapterToEditClick, priceTypeEditable);
        }
        // With bit 0x2 or 0x4 and no adapter, the listener here is null, which removes any earlier
        // click handler from changePriceView.
        if ((dirtyFlags & 0x6L) != 0) {
            this.changePriceView.setOnClickListener(dishLinkItemAdapterToPriceClick);
        }
    }

    /**
     * Forwards clicks on the category row to the adapter's onMenuItemClick. One instance per
     * binding is reused across adapter changes.
     */
    public static class MenuItemClickListener implements View.OnClickListener {
        private DishLinkItemAdapter value;

        /**
         * Stores the adapter and returns this, or null for a null adapter so no listener is
         * attached. onClick dereferences the stored adapter, so it relies on bind having last
         * received a non-null one.
         */
        public MenuItemClickListener bind(DishLinkItemAdapter value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onMenuItemClick(arg0);
        }
    }
    /**
     * Forwards clicks on changePriceView to the adapter's onPriceClick, with the same bind
     * contract as MenuItemClickListener.
     */
    public static class PriceClickListener implements View.OnClickListener {
        private DishLinkItemAdapter value;

        public PriceClickListener bind(DishLinkItemAdapter value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onPriceClick(arg0);
        }
    }
    /**
     * Forwards clicks on linkDishView to the adapter's onEditClick; bind follows the same
     * null-returns-null rule.
     */
    public static class EditClickListener implements View.OnClickListener {
        private DishLinkItemAdapter value;

        public EditClickListener bind(DishLinkItemAdapter value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onEditClick(arg0);
        }
    }

    /* flag mapping
        flag 0 (0x1L): parameters
        flag 1 (0x2L): adapter
        flag 2 (0x4L): full rebind
    flag mapping end*/
}
