/*
 * Binds one production-department row to a department, a read-only switch and a divider switch.
 * Setters set bit 0x2 for readOnly or 0x4 for dividerVisible and request a rebind; 0x8 marks a
 * full rebind. executeBindings takes a snapshot of the bits, clears them and updates only the
 * views whose mask matches. Bit 0x1 and the full bit both refresh the department name shown in
 * settingView.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.sankuai.ngboss.BR;
import com.sankuai.ngboss.mainfeature.dish.batch.model.to.DepartmentTO;
import com.sankuai.ngboss.ui.line.NGSingleLineView;

/**
 * 出品部门条目视图
 */
public class DepartmentBinding extends DepartmentBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No untagged views are used, so mapBindings places all four views at slots 0 to 3 by their
     * tags.
     */
    private static final SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags;
    public DepartmentBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private DepartmentBinding(DataBindingComponent dataBindingComponent, View view, Object[] objects) {
        super(dataBindingComponent, view, 0, (NGSingleLineView) objects[1], (NGSingleLineView) objects[2], (View) objects[3], (LinearLayout) objects[0]);
        // -1 stays in place until invalidateAll replaces it with 0x8, which every mask in
        // executeBindings (0x9, 0xa, 0xc, 0x8) matches, so the first pass applies everything.
        this.mDirtyFlags = -1l;
        this.selectView.setTag(null);
        this.settingView.setTag(null);
        this.dividerView.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void setReadOnly(Boolean readOnly) {
        this.readOnly = readOnly;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.readOnly);
        super.requestRebind();
    }

    @Override
    public void setDividerVisible(Boolean dividerVisible) {
        this.dividerVisible = dividerVisible;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.dividerVisible);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DepartmentTO department = this.department;
        boolean readonly = false;
        Boolean readOnly = this.readOnly;
        Boolean dividerVisible = this.dividerVisible;

        String departmentName = null;

        if (((0x9L & dirtyFlags) != 0)) {
            // A null department leaves departmentName null, so the text of settingView is cleared.
            if ((department) != null) {
                departmentName = department.getDepartName();
            }
        }
        String settingViewHint = null;
        if (((0xaL & dirtyFlags) != 0)) {
            if ((dirtyFlags & 0xaL) != 0) {
                // safeUnbox maps null to false, so an unset readOnly leaves the row editable with
                // the hint shown. When readonly is true, the hint is cleared to null.
                readonly = ViewDataBinding.safeUnbox(readOnly);
                if ((dirtyFlags & 0xaL) != 0) {
                    if (readonly) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x100L;
                    }
                }
                settingViewHint = readonly ? null : "请选择";
            }
        }

        int dividerViewVisibility = View.VISIBLE;

        if (((0xcL & dirtyFlags) != 0)) {
            // A null dividerVisible unboxes to false. With no value set, settingView and
            // dividerView are both GONE, unlike the VISIBLE default that applies when neither 0x4
            // nor 0x8 is set.
            if (ViewDataBinding.safeUnbox(dividerVisible)) {
                dirtyFlags |= 0x80L;
            } else {
                dirtyFlags |= 0x40L;
            }
            dividerViewVisibility = ViewDataBinding.safeUnbox(dividerVisible) ? View.VISIBLE : View.GONE;
        }

        // Static titles and a hint are set once per full rebind. selectView gets no data-driven
        // value.
        if ((dirtyFlags & 0x8L) != 0) {
            NGSingleLineView.setHint(this.selectView, "请选择");
            NGSingleLineView.setTitle(this.selectView, "出品部门");
            NGSingleLineView.setTitle(this.settingView, "设置出品部门");
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.settingView.setVisibility(dividerViewVisibility);
            this.dividerView.setVisibility(dividerViewVisibility);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // setEditable and bindEditableState receive the same value.
            NGSingleLineView.setEditable(this.settingView, !readonly);
            NGSingleLineView.setHint(this.settingView, settingViewHint);

            NGSingleLineView.bindEditableState(this.settingView, !readonly);

        }
        if ((dirtyFlags & 0x9L) != 0) {
            NGSingleLineView.setText(this.settingView, departmentName);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
