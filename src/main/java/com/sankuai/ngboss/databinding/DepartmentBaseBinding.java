package com.sankuai.ngboss.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;

import com.sankuai.ngboss.mainfeature.dish.batch.model.to.DepartmentTO;
import com.sankuai.ngboss.ui.line.NGSingleLineView;

/**
 * Binding for layout ng_base_department: the department select line, its setting line and the
 * divider under them.
 */
public abstract class DepartmentBaseBinding extends ViewDataBinding {
    public final NGSingleLineView selectView;
    public final NGSingleLineView settingView;
    public final View dividerView;
    public final LinearLayout rootLayout;
    /** The dish page's names: the inherit setting line and the department value line. */
    public final NGSingleLineView inheritLine;
    public final NGSingleLineView valueLine;
    @Bindable
    protected DepartmentTO department;
    @Bindable
    protected Boolean readOnly;
    @Bindable
    protected Boolean dividerVisible;

    protected DepartmentBaseBinding(Object bindingComponent, View root, int localFieldCount,
            NGSingleLineView selectView, NGSingleLineView settingView, View dividerView, LinearLayout rootLayout) {
        super(bindingComponent, root, localFieldCount);
        this.selectView = selectView;
        this.settingView = settingView;
        this.dividerView = dividerView;
        this.rootLayout = rootLayout;
        this.inheritLine = settingView;
        this.valueLine = selectView;
    }

    public abstract void setReadOnly(Boolean readOnly);

    public abstract void setDividerVisible(Boolean dividerVisible);

    /** Shows or hides the inherit setting line. */
    public void setShowInherit(Boolean showInherit) {
        settingView.setVisibility(Boolean.TRUE.equals(showInherit) ? View.VISIBLE : View.GONE);
    }

    /** Inherited from the category: the value line is then read-only. */
    public void setInherit(Boolean inherit) {
        valueLine.setEditable(!Boolean.TRUE.equals(inherit));
    }
}
