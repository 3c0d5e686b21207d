/*
 * Holds the display state of one cooking-method or side-dish edit form, with Lombok @Data
 * generating accessors for the fields. Name input is trimmed on the way in. Whether a given field
 * may be edited is decided first by the canModify flag and then by the optional per-field control
 * details.
 */
package com.sankuai.ngboss.mainfeature.dish.parameters.ui.vo;

import com.sankuai.ngboss.baselibrary.utils.StringUtils;
import com.sankuai.ngboss.mainfeature.dish.model.bean.FieldControlDetails;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@Data
public class DishMethodOrSideContentVO {
    private String title;
    private String name;
    private int textLength;
    private String hintName;
    private boolean canModify;
    private boolean changePriceVisible;
    private int changePriceType;
    private String priceTypeText;
    private boolean pricePromptVisible;
    private String price;
    private double maxPrice;
    private boolean priceNecessary;
    private String categoryTitle;
    private String category;
    private boolean canModifyCategory;
    private String belongStr;
    private boolean belongVisible;

    private String linkCountStr;
    private boolean linkDishVisible;

    /**
     * Left out of the generated equals, hashCode and toString, so two forms with the same values
     * compare equal whatever control details they hold.
     */
    @EqualsAndHashCode.Exclude
    @ToString.Exclude
    private FieldControlDetails fieldControl;

    public void setName(String name) {
        this.name = StringUtils.trimSafe(name);
    }

    public void setFieldControl(FieldControlDetails fieldControl) {
        this.fieldControl = fieldControl;
    }

    public FieldControlDetails getFieldControl() {
        return fieldControl;
    }

    /**
     * Returns false whenever canModify is off. Otherwise every field counts as editable when there
     * are no control details, and when there are, isFieldEditable decides.
     */
    public boolean isControlEditable(String field) {
        if (!canModify) {
            return false;
        }

        if (fieldControl == null) {
            return true;
        }

        return fieldControl.isFieldEditable(field);
    }
}
