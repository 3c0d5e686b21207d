/*
 * Binds one dish parameter row from a DishCategoryNode: a label, a name and a content text, the
 * visibility of the label text and of its container, and a click listener on the row. Two setters
 * feed it; setParameter sets dirty bit 0 and setClickListener bit 1, and both request a rebind.
 * executeBindings refreshes texts and visibilities only for bit 0 or the full-rebind bit 2 (mask
 * 0x5), and reattaches the listener only for bit 1 or bit 2 (mask 0x6), so changing one input does
 * not redo the other's work.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sankuai.ngboss.BR;
import com.sankuai.ngboss.R;
import com.sankuai.ngboss.mainfeature.dish.parameters.DishCategoryNode;

/**
 * 菜品参数条目
 */
public class DishParameterBinding3 extends DishParameterBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only the arrow image is found by id, at slot 5; slots 0 to 4 come from binding tags.
        sViewsWithIds.put(R.id.ng_right_arrow, 5);
    }

    private final TextView labelText;

    // bit 0: parameter, bit 1: clickListener, bit 2: full rebind
    private long mDirtyFlags = -1L;

    public DishParameterBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private DishParameterBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[0], (LinearLayout) bindings[3], (TextView) bindings[1], (TextView) bindings[4],
                (ImageView) bindings[5]);

        // The label text at slot 2 is the one view this class holds itself; the other five go to
        // the base class.
        this.labelText = (TextView) bindings[2];
        this.labelText.setTag(null);
        this.rowContainer.setTag(null);
        this.labelContainer.setTag(null);
        this.nameView.setTag(null);
        this.contentView.setTag(null);

        setRootTag(root);

        // Replaces the initial -1 with bit 2, so the first pass both fills the texts and attaches
        // whatever listener is set, even null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void setParameter(DishCategoryNode parameter) {
        this.parameter = parameter;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DishCategoryNode parameter = this.parameter;
        View.OnClickListener clickListener = this.clickListener;
        String parameterLabel = null;
        // This defaults to View.VISIBLE. Only a non-null, empty label hides the label text; a
        // null label keeps it shown with no text.
        int labelTextVisibility = View.VISIBLE;
        String parameterMyName;
        String parameterContent;
        int labelContainerVisibility;

        if ((dirtyFlags & 0x5L) != 0) {
            boolean parameterIsLabelVisible;
            // With a null node every text becomes null and isLabelVisible counts as false, so the
            // label container ends up GONE.
            if (parameter != null) {
                parameterLabel = parameter.getLabel();
                parameterMyName = parameter.getMyName();
                parameterIsLabelVisible = parameter.isLabelVisible();
                parameterContent = parameter.getContent();
            } else {
                parameterContent = null;
                parameterMyName = null;
                parameterIsLabelVisible = false;
            }

            if ((dirtyFlags & 0x5L) != 0) {
                if (parameterIsLabelVisible) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            boolean parameterLabelEmpty;
            if (parameterLabel != null) {
                parameterLabelEmpty = parameterLabel.isEmpty();
            } else {
                parameterLabelEmpty = false;
            }

            if ((dirtyFlags & 0x5L) != 0) {
                if (parameterLabelEmpty) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            // The container follows isLabelVisible alone while the label text follows emptiness:
            // with isLabelVisible true and label "", the container shows but the text inside is
            // GONE; with isLabelVisible false the container is GONE whatever the label holds.
            labelContainerVisibility = parameterIsLabelVisible ? View.VISIBLE : View.GONE;
            if (parameterLabelEmpty) {
                labelTextVisibility = View.GONE;
            }
        } else {
            parameterContent = null;
            parameterMyName = null;
            labelContainerVisibility = View.VISIBLE;
        }
        // Example: after only setClickListener the flags are 2; 2 & 0x5 is 0, so the texts are
        // left alone, and 2 & 0x6 is 2, so the listener is reapplied.
        long clickListenerDirty = dirtyFlags & 0x6L;
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.labelText, parameterLabel);
            this.labelText.setVisibility(labelTextVisibility);
            this.labelContainer.setVisibility(labelContainerVisibility);
            TextViewBindingAdapter.setText(this.nameView, parameterMyName);
            TextViewBindingAdapter.setText(this.contentView, parameterContent);
        }
        if (clickListenerDirty != 0) {
            // A null listener is passed through as is, replacing any earlier one.
            this.rowContainer.setOnClickListener(clickListener);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
