package com.sankuai.ngboss.mainfeature.dish.displaycategory.model.to;

import com.sankuai.ngboss.mainfeature.dish.model.bean.FieldControlDetails;

/**
 * A dish in a plain list (such as the dishes without a display category): its spu id, its name
 * and the template's field control.
 */
public class SimpleDishTo {
    public Long spuId;
    public String name;
    public FieldControlDetails fieldControl;

    public Long getSpuId() {
        return spuId;
    }

    public String getName() {
        return name;
    }

    /**
     * A dish with no field control is editable; a template-controlled one only if the template
     * leaves every field editable.
     */
    public boolean isControlEditable() {
        return fieldControl == null || fieldControl.isAllFieldEditable();
    }
}
