/*
 * Binds one dish-unit row from a DishUnitDetailVO. The row has a unit-name edit view, a conversion
 * edit view, either a unit type text or labels, a link row, a hint block and a remark. Setting the
 * detail marks bit 0x1, and the next pass reads every value from the detail at once and applies
 * texts, required marks, editability and visibility together. A full rebind (bit 0x4) also applies
 * fixed titles, the hint, a length cap, both text watchers and the click listener. Watchers copy
 * edits into the detail held at that moment, and clicks on the action text reach the label binder
 * held at click time.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import com.sankuai.ngboss.BR;
import com.sankuai.ngboss.R;
import com.sankuai.ngboss.generated.callback.ClickCallback;
import com.sankuai.ngboss.mainfeature.dish.parameters.enums.DishFieldKey;
import com.sankuai.ngboss.mainfeature.dish.parameters.ui.DishLabelBinder;
import com.sankuai.ngboss.mainfeature.dish.parameters.ui.vo.DishUnitDetailVO;
import com.sankuai.ngboss.ui.line.NGSingleLineEditView;

/**
 * The binding is itself the click target: the ClickCallback it creates reports back through
 * onClick.
 */
public class ParameterUnitBinding extends ItemDishUnitBinding implements ClickCallback.ClickCallbackListener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The three views listed by id take slots 11 to 13 of the 14-slot bindings array, and
        // slots 0 to 10 come from layout tags.
        sViewsWithIds.put(R.id.ng_belong_text, 11);
        sViewsWithIds.put(R.id.ng_link_tv, 12);
        sViewsWithIds.put(R.id.ng_link_count, 13);
    }

    // views
    private final android.widget.LinearLayout mboundView0;
    private final android.view.View mboundView6;
    // listeners
    private final android.view.View.OnClickListener mUnitClickListener;
    // Inverse Binding Event Handlers
    private InverseBindingListener unitTextWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // The conversion goes back as raw text through setStandardConversion, while the
            // display side reads getFormattedStandardConversion, so the two directions need not
            // carry the same string.
            String unitStr = NGSingleLineEditView.getTextString(unitConversionView);
            DishUnitDetailVO unitDetail = ParameterUnitBinding.this.unitDetail;
            boolean unitDetailJavaLangObjectNull = false;

            unitDetailJavaLangObjectNull = (unitDetail) != (null);
            if (unitDetailJavaLangObjectNull) {
                unitDetail.setStandardConversion(unitStr);
            }
        }
    };
    private InverseBindingListener nameTextWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Copies the typed name into the detail that is current when the edit happens; nothing
            // is stored when no detail is set.
            String unitName = NGSingleLineEditView.getTextString(unitNameView);
            DishUnitDetailVO unitDetail = ParameterUnitBinding.this.unitDetail;
            boolean unitDetailJavaLangObjectNull = false;

            unitDetailJavaLangObjectNull = (unitDetail) != (null);
            if (unitDetailJavaLangObjectNull) {
                unitDetail.setName(unitName);
            }
        }
    };

    // 0x1: detail changed, 0x2: labelBinder changed, 0x4: full rebind
    private long mDirtyFlags = -1;

    public ParameterUnitBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private ParameterUnitBinding(android.databinding.DataBindingComponent bindingComponent,
                                 View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, so onFieldChange has
        // nothing to report.
        super(bindingComponent, root, 0
                , (com.sankuai.ngboss.ui.line.NGSingleLineEditView) bindings[5]
                , (android.view.View) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (com.sankuai.ngboss.mainfeature.dish.view.widget.LabelsView) bindings[2]
                , (android.widget.TextView) bindings[10]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[13]
                , (android.widget.RelativeLayout) bindings[9]
                , (android.widget.TextView) bindings[12]
                , (com.sankuai.ngboss.ui.line.NGSingleLineEditView) bindings[1]
                , (android.widget.TextView) bindings[8]
        );
        this.unitConversionView.setTag(null);
        this.topDivider.setTag(null);
        this.unitTypeText.setTag(null);
        this.labelsView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (android.view.View) bindings[6];
        this.mboundView6.setTag(null);
        this.actionText.setTag(null);
        this.linkContainer.setTag(null);
        this.hintContainer.setTag(null);
        this.unitNameView.setTag(null);
        this.remarkText.setTag(null);
        // Tags used to locate the views are cleared, and the root is tagged with this binding.
        setRootTag(root);
        // listeners
        mUnitClickListener = new ClickCallback(this, 1);
        // Called after the click listener exists, so the first full pass can attach it to
        // actionText.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 alone is enough, because the view-updating mask 0x5 includes it.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setDetail(com.sankuai.ngboss.mainfeature.dish.parameters.ui.vo.DishUnitDetailVO Detail) {
        this.unitDetail = Detail;
        synchronized (this) {
            // Bit 0x1 makes the next pass reread every value from the new detail.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.detail);
        super.requestRebind();
    }

    @Override
    public void setLabelBinder(com.sankuai.ngboss.mainfeature.dish.parameters.ui.DishLabelBinder labelBinder) {
        this.labelBinder = labelBinder;
        synchronized (this) {
            // Bit 0x2 is in neither mask that executeBindings tests (0x5 and 0x4), so a new binder
            // changes no view. The binder is read only when the action text is clicked.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.labelBinder);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taken and cleared under the lock, so a setter that runs during this pass sets new
            // bits and asks for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DishUnitDetailVO unitDetail = this.unitDetail;
        DishLabelBinder labelBinder = this.labelBinder;
        java.lang.String unitDetailGetConversionDescription = null;
        java.lang.String unitDetailGetConversionText = null;
        java.lang.String unitDetailGetUnitTypeText = null;
        java.lang.String unitDetailGetRemarkText = null;
        java.lang.String unitDetailGetUnitName = null;
        boolean unitDetailIsRequired = false;
        boolean unitDetailIsConversionEditable = false;
        boolean unitDetailIsUnitNameEditable = false;
        int hintVisibility = View.VISIBLE;
        int linkVisibility = View.VISIBLE;
        int conversionVisibility = View.VISIBLE;
        int unitTypeVisibility = View.VISIBLE;
        int labelsVisibility = View.VISIBLE;

        // With a null detail, every flag stays false. The hint, link row and conversion view are
        // hidden, the unit type text is shown, the labels are hidden, and all texts are set to
        // null.
        if ((dirtyFlags & 0x5L) != 0) {
            // These keys let the detail answer, field by field, whether the name and the
            // conversion may be edited.
            java.lang.String unitNameKey = DishFieldKey.UNIT_NAME.getKey();
            java.lang.String conversionKey = DishFieldKey.STANDARD_CONVERSION_DOUBLE.getKey();
            boolean unitDetailIsShowHint = false;
            boolean unitDetailIsShowLink = false;
            boolean unitDetailIsShowConversion = false;
            boolean unitDetailIsShowLabels = false;

            if (unitDetail != null) {
                // isWeightUnit drives two flags: isShowHint controls the hint block, and
                // isShowConversion controls the conversion view together with its top divider.
                unitDetailIsShowHint = unitDetail.isWeightUnit();
                unitDetailGetConversionText = unitDetail.getFormattedStandardConversion();
                unitDetailGetUnitTypeText = unitDetail.getUnitTypeText();
                unitDetailIsRequired = unitDetail.isNameRequired();
                // The link row appears only for a positive item count. A count of 3 makes both
                // linkContainer and mboundView6 VISIBLE; a count of 0 makes both GONE.
                unitDetailIsShowLink = unitDetail.getItemCount() > 0;
                unitDetailGetRemarkText = unitDetail.getRemark();
                unitDetailGetUnitName = unitDetail.getName();
                unitDetailIsShowConversion = unitDetail.isWeightUnit();
                unitDetailGetConversionDescription = unitDetail.getUnitHint();
                // isNameRequired sets the required marks on both edit views and also decides which
                // of the unit type text or the labels is shown.
                unitDetailIsShowLabels = unitDetail.isNameRequired();
                unitDetailIsUnitNameEditable = unitDetail.isFieldEditable(unitNameKey);
                unitDetailIsConversionEditable = unitDetail.isFieldEditable(conversionKey);
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (unitDetailIsShowHint) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (unitDetailIsShowLink) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (unitDetailIsShowConversion) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (unitDetailIsShowLabels) {
                    dirtyFlags |= 0x100L | 0x1000L;
                } else {
                    dirtyFlags |= 0x80L | 0x800L;
                }
            }

            // Example: a weight unit with 0 items and a name that is not required gives hint
            // VISIBLE, link GONE, conversion and divider VISIBLE, unit type text VISIBLE and
            // labels GONE.
            hintVisibility = ((unitDetailIsShowHint) ? (View.VISIBLE) : (View.GONE));
            linkVisibility = ((unitDetailIsShowLink) ? (View.VISIBLE) : (View.GONE));
            conversionVisibility = ((unitDetailIsShowConversion) ? (View.VISIBLE) : (View.GONE));
            // the unit type text and the labels are shown alternately
            unitTypeVisibility = ((unitDetailIsShowLabels) ? (View.GONE) : (View.VISIBLE));
            labelsVisibility = ((unitDetailIsShowLabels) ? (View.VISIBLE) : (View.GONE));
        }

        if ((dirtyFlags & 0x5L) != 0) {
            // Texts, required marks, editability and visibility are all pushed again whenever the
            // detail changes, so a reused row reflects only the detail set now.
            this.unitConversionView.setVisibility(conversionVisibility);
            NGSingleLineEditView.setDescription(this.unitConversionView, unitDetailGetConversionDescription);
            NGSingleLineEditView.setRequired(this.unitConversionView, unitDetailIsRequired);
            NGSingleLineEditView.setText(this.unitConversionView, unitDetailGetConversionText);
            // When the field is editable, this literal is passed as the prompt; the name view
            // takes its prompt from a string resource instead.
            NGSingleLineEditView.setControlEditable(this.unitConversionView, unitDetailIsConversionEditable, "请输入");
            this.topDivider.setVisibility(conversionVisibility);
            TextViewBindingAdapter.setText(this.unitTypeText, unitDetailGetUnitTypeText);
            this.unitTypeText.setVisibility(unitTypeVisibility);
            this.labelsView.setVisibility(labelsVisibility);
            this.mboundView6.setVisibility(linkVisibility);
            this.linkContainer.setVisibility(linkVisibility);
            this.hintContainer.setVisibility(hintVisibility);
            NGSingleLineEditView.setRequired(this.unitNameView, unitDetailIsRequired);
            NGSingleLineEditView.setText(this.unitNameView, unitDetailGetUnitName);
            NGSingleLineEditView.setControlEditable(this.unitNameView, unitDetailIsUnitNameEditable, this.unitNameView.getResources().getString(R.string.ng_dish_input_prompt_text));
            TextViewBindingAdapter.setText(this.remarkText, unitDetailGetRemarkText);
        }
        // Fixed setup that runs only on a full rebind: watchers, titles, the unit text, the click
        // listener, an emoji limit, a hint and a 20-character cap on the name. It runs after the
        // text updates above, so the first fill happens before the watchers are attached.
        if ((dirtyFlags & 0x4L) != 0) {
            NGSingleLineEditView.setTextWatcher(this.unitConversionView, unitTextWatcher);
            NGSingleLineEditView.setTitle(this.unitConversionView, this.unitConversionView.getResources().getString(R.string.ng_dish_unit_conversion));
            NGSingleLineEditView.setUnitText(this.unitConversionView, this.unitConversionView.getResources().getString(R.string.ng_dish_unit_standard_unit));
            this.actionText.setOnClickListener(mUnitClickListener);
            NGSingleLineEditView.setEmojiLimit(this.unitNameView, true);
            NGSingleLineEditView.setHint(this.unitNameView, unitNameView.getResources().getString(R.string.ng_dish_input_prompt_text));
            NGSingleLineEditView.setMaxLength(this.unitNameView, 20);
            NGSingleLineEditView.setTextWatcher(this.unitNameView, nameTextWatcher);
            NGSingleLineEditView.setTitle(this.unitNameView, this.unitNameView.getResources().getString(R.string.ng_dish_unit_name_prompt_text));
        }
    }

    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        boolean labelBinderJavaLangObjectNull = false;
        DishLabelBinder labelBinder = this.labelBinder;

        labelBinderJavaLangObjectNull = (labelBinder) != (null);
        if (labelBinderJavaLangObjectNull) {
            labelBinder.onActionClick();
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
