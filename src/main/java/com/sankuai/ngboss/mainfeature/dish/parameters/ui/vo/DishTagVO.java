/*
 * Holds one dish tag as the tag page lists and edits it, on top of the shared parameter base.
 * getBelongStr works out who made the tag from systemTag and orgType. The edit and delete checks
 * read separate bits of controlFlags. The linked dishes sit in goods and are read back through
 * getLinkDishes.
 */
package com.sankuai.ngboss.mainfeature.dish.parameters.ui.vo;

import com.sankuai.ngboss.mainfeature.dish.model.ImageVerifyData;
import com.sankuai.ngboss.mainfeature.dish.model.bean.MultimediaTO;
import com.sankuai.ngboss.mainfeature.dish.parameters.enums.BelongType;
import com.sankuai.ngboss.mainfeature.dish.parameters.enums.DishSystemDefault;

import java.util.ArrayList;
import java.util.List;

/**
 * A dish tag on the tag page: its name, who made it, and the dishes linked to it. Bit 1 of the
 * control flags allows editing, bit 2 deleting.
 */
public class DishTagVO extends DishParamsBaseVO {
    /**
     * Boxed, so unlike the other numeric fields it may be null.
     */
    private Long id;
    private String name;
    private int itemCount;
    private int rank;
    private int systemTag;
    private int orgType;
    private int systemDefault;
    private int controlFlags;
    /**
     * Starts empty, but setGoods stores whatever list it is given, null included, and
     * getLinkDishes hands out that same list.
     */
    private List<ParamsLinkDishVO> goods = new ArrayList<>();

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }

    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setSystemTag(int systemTag) {
        this.systemTag = systemTag;
    }

    public int getOrgType() {
        return orgType;
    }

    public void setOrgType(int orgType) {
        this.orgType = orgType;
    }

    public int getSystemDefault() {
        return systemDefault;
    }

    public void setSystemDefault(int systemDefault) {
        this.systemDefault = systemDefault;
    }

    public void setControlFlags(int controlFlags) {
        this.controlFlags = controlFlags;
    }

    public void setGoods(List<ParamsLinkDishVO> goods) {
        this.goods = goods;
    }

    public List<ParamsLinkDishVO> getLinkDishes() {
        return goods;
    }

    public boolean isEditable() {
        // Tests bit 1 alone: controlFlags 2 is not editable but is deletable through canDelete,
        // and 3 allows both.
        return (controlFlags & 1) > 0;
    }

    public boolean canDelete() {
        return (controlFlags & 2) > 0;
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

    /**
     * A system tag shows its system default description; one the user made shows headquarters or
     * the store.
     */
    @Override
    public String getBelongStr() {
        // The system check comes first, so a system tag shows its system description even when
        // headquarters owns it.
        if (systemTag != DishSystemDefault.USER_CREATE.getCode()) {
            return DishSystemDefault.getDesc(systemTag);
        }
        if (orgType == BelongType.HEAD_QUARTERS.getCode()) {
            return BelongType.getDesc(orgType);
        }
        // Any orgType other than headquarters, an unknown code included, shows the store's
        // description.
        return BelongType.POI.getDesc();
    }
}
