package com.sankuai.ngboss.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sankuai.ngboss.R;
import com.sankuai.ngboss.ui.line.NGSingleLineView;

/**
 * Binding of ng_department_tax_rate, the department and tax-rate rows of a category form: for
 * each, whether it is inherited (type row) and its own value (value row). The pages reach the
 * rows as sections (settingsLayout) or as inherit groups (inheritGroup); both name the same views.
 */
public abstract class DishCategoryObservable extends ViewDataBinding {

    /** The rows of one setting. */
    public static class Section {
        public final LinearLayout container;
        public final TextView requiredMark;
        public final NGSingleLineView typeView;
        public final NGSingleLineView valueView;
        public final View valueDivider;

        Section(View root, int container, int requiredMark, int typeView, int valueView, int valueDivider) {
            this.container = root.findViewById(container);
            this.requiredMark = root.findViewById(requiredMark);
            this.typeView = root.findViewById(typeView);
            this.valueView = root.findViewById(valueView);
            this.valueDivider = root.findViewById(valueDivider);
        }
    }

    /** The department rows under their inherit-group names. */
    public static class DepartmentGroup {
        public final NGSingleLineView departmentInheritView;
        public final NGSingleLineView departmentNameView;

        DepartmentGroup(Section section) {
            departmentInheritView = section.typeView;
            departmentNameView = section.valueView;
        }
    }

    /** The tax-rate rows under their inherit-group names. */
    public static class TaxGroup {
        public final NGSingleLineView taxInheritView;
        public final NGSingleLineView taxRateView;

        TaxGroup(Section section) {
            taxInheritView = section.typeView;
            taxRateView = section.valueView;
        }
    }

    public final Section departmentSection;
    public final Section taxRateSection;
    public final DepartmentGroup departmentGroup;
    public final TaxGroup taxGroup;

    protected DishCategoryObservable(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
        departmentSection = new Section(root, R.id.ng_department_section, R.id.ng_department_required,
                R.id.ng_department_type, R.id.ng_department_value, R.id.ng_department_value_divider);
        taxRateSection = new Section(root, R.id.ng_tax_rate_section, R.id.ng_tax_rate_required,
                R.id.ng_tax_rate_type, R.id.ng_tax_rate_value, R.id.ng_tax_rate_value_divider);
        departmentGroup = new DepartmentGroup(departmentSection);
        taxGroup = new TaxGroup(taxRateSection);
    }
}
