/*
 * Spec data for the spec parameter page; its Lombok-generated name accessors satisfy the base
 * class's abstract ones. It carries no media, so the media getters return null and the setters
 * ignore their input. Ownership text comes from the system tag and org type. Field editability
 * depends on bit 0 of controlFlags rather than on canEdit.
 */
package com.sankuai.ngboss.mainfeature.dish.parameters.ui.vo;

import com.sankuai.ngboss.baselibrary.utils.StringUtils;
import com.sankuai.ngboss.mainfeature.dish.model.ImageVerifyData;
import com.sankuai.ngboss.mainfeature.dish.model.bean.MultimediaTO;
import com.sankuai.ngboss.mainfeature.dish.parameters.enums.BelongType;
import com.sankuai.ngboss.mainfeature.dish.parameters.enums.DishSystemDefault;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@Data
@EqualsAndHashCode(callSuper = false)
public class DishSpecDetailVO extends DishParamsBaseVO {
    private Long id;
    private String name;
    private int itemCount;
    private int rank;
    private int systemTag;
    private int orgType;
    private List<ParamsLinkDishVO> goods;

    /**
     * Bit flags left out of equals, hashCode and toString. Only bit 0 is read, by
     * isControlEnabled.
     */
    @EqualsAndHashCode.Exclude
    @ToString.Exclude
    private int controlFlags;

    public void setControlFlags(int controlFlags) {
        this.controlFlags = controlFlags;
    }

    /**
     * The spec's id, under the name the spec page and its view model use.
     */
    public Long getSpecId() {
        return id;
    }

    public void setSpecId(Long specId) {
        this.id = specId;
    }
    @Override
    public boolean isNameEditable() {
        return canEdit;
    }

    @Override
    public ImageVerifyData getAuditMultimedia() {
        return null;
    }

    @Override
    public void setAuditMultimedia(ImageVerifyData publishConf) {

    }

    @Override
    public ArrayList<MultimediaTO> getMultimedias() {
        return null;
    }

    @Override
    public void setMultimedias(ArrayList<MultimediaTO> multimedias) {

    }

    @Override
    public String getBelongStr() {
        // A system-default tag wins and returns its own description. Only user-created specs fall
        // through to the headquarters description or, for any other org type, the POI description.
        if (systemTag != DishSystemDefault.USER_CREATE.getCode()) {
            return DishSystemDefault.getDesc(systemTag);
        }

        if (orgType == BelongType.HEAD_QUARTERS.getCode()) {
            return BelongType.getDesc(orgType);
        }
        return BelongType.POI.getDesc();
    }

    public boolean isControlEnabled() {
        // Tests bit 0: controlFlags 3 gives 1 and is enabled, while 2 gives 0 and is not.
        return (controlFlags & 1) > 0;
    }

    @Override
    public boolean isControlEditable(String field) {

        // Unlike the base version, this ignores canEdit. With bit 0 set, an empty field name or
        // missing control details count as editable; otherwise the per-field rule decides.
        if (!isControlEnabled()) {
            return false;
        }

        if (StringUtils.isEmpty(field) || fieldControl == null) {
            return true;
        }


        return fieldControl.isFieldEditable(field);
    }
}
