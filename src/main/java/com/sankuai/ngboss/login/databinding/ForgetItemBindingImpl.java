/*
 * Data binding for one option row on the forgot-password screen, driven by a ForgetOptionBean. The
 * row text shows the option's name. When the option's type is "headquarters_type", the text gets
 * the smaller left margin and the optional label is shown; otherwise it gets the larger margin and
 * the label is hidden. Pending work is tracked in mDirtyFlags: invalidateAll marks everything
 * dirty and requests a rebind, and executeBindings reads and clears the flags under the lock
 * before updating views.
 */
package com.sankuai.ngboss.login.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sankuai.ngboss.login.AppResources;
import com.sankuai.ngboss.login.forget.model.bean.ForgetOptionBean;
import com.sankuai.ngboss.mainfeature.other.adapter.ViewMarginUtils;

public class ForgetItemBindingImpl extends ForgetItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views with an id but no binding expression get fixed slots 3 and 4 in the array
        // mapBindings builds, which is sized 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(AppResources.id.ng_title_ll, 3);
        sViewsWithIds.put(AppResources.id.ng_tv_no, 4);
    }
    private long mDirtyFlags = -1L;

    public ForgetItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ForgetItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 0 to 2 hold the bound views and slots 3 and 4 the id-only views registered above;
        // only the bound views have their tags cleared below.
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[0]
                , (LinearLayout) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[4]
                , (TextView) bindings[1]
        );
        this.rootLayout.setTag(null);
        this.valueText.setTag(null);
        this.optionalText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets 0x2, which lies inside the 0x3 mask that executeBindings tests, so the next
            // pass rebinds every view.
            mDirtyFlags = 0x2L;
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
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change flagged during this pass stays set
        // for the next one instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ForgetOptionBean option = this.option;
        String machineDescription = null;
        boolean machineType = false;
        int optionalTextOptionalTextVISIBLEOptionalTextVISIBLEGONE = View.VISIBLE;
        String optionType = null;
        float valueTextMachineTypeFloat0FloatR0Dimension = 0f;

        if ((dirtyFlags & 0x3L) != 0) {



            // With a null option, name and type stay null: the text is cleared and the row is
            // treated as not headquarters.
            if (option != null) {
                // read option.name
                machineDescription = option.getName();
                // read option.type
                optionType = option.getType();
            }
            // headquarters items use a smaller margin and show the optional label
            machineType = optionType != null && optionType.equals("headquarters_type");
            // These extra bits only record which branch was taken; later code tests only the 0x3
            // mask.
            if((dirtyFlags & 0x3L) != 0) {
                if(machineType) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }


                        // For example, a headquarters option gets ng_px20 as its left margin and a
                        // visible label, while any other type gets ng_px40 and a gone label.
                        valueTextMachineTypeFloat0FloatR0Dimension = this.valueText.getResources().getDimension(machineType ? AppResources.dimen.ng_px20 : AppResources.dimen.ng_px40);


                        optionalTextOptionalTextVISIBLEOptionalTextVISIBLEGONE = machineType ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.valueText, machineDescription);
            ViewMarginUtils.setLeftMargin(this.valueText, valueTextMachineTypeFloat0FloatR0Dimension);
            this.optionalText.setVisibility(optionalTextOptionalTextVISIBLEOptionalTextVISIBLEGONE);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
