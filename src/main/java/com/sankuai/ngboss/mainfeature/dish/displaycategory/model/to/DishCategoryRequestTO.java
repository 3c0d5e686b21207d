/*
 * Carries the fields of a dish category request on top of RemoveReqTO: identity, name, parent,
 * level, type, rank, mnemonic code, department, tax, multimedia and point-of-order display
 * settings. The fields are public; getters and setters exist only for the nine core fields and
 * diancanDisplay. toString, equals and hashCode cover only the nine core fields, from categoryId
 * through checkNumMnemonicCode, and equals and hashCode also take in RemoveReqTO's own equals and
 * hashCode. As a result, two requests that differ only in department, tax, multimedia or display
 * values compare equal and hash the same.
 */
package com.sankuai.ngboss.mainfeature.dish.displaycategory.model.to;

import com.sankuai.ngboss.mainfeature.dish.model.bean.MultimediaTO;

import java.util.List;
import java.util.Objects;

public class DishCategoryRequestTO extends RemoveReqTO {

    public Long categoryId;

    public String name; // 目录名称

    public Long parentId; // 父类目ID

    public String aliasName; // 目录别名

    public Integer level; // 目录级别

    public Integer type; // 目录类型

    public Integer rank; // 排序序号

    public String numMnemonicCode; // 数字助记码

    public Integer checkNumMnemonicCode; // 助记码校验


    /**
     * 部门ID
     */
    public Long departmentOrgId;

    /**
     * 部门名称
     */
    public String departmentName;

    /**
     * 部门模板ID
     */
    public Long departmentTemplateId;

    /**
     * 是否继承部门信息
     */
    public Integer departmentInherit;


    /**
     * 类目所属税率UUID
     */
    public String taxRateUuid;

    /**
     * 类目所属税率值
     */
    public Integer taxRateValue;

    /**
     * 是否继承父类目的税率
     */
    public Integer taxRateInherit;

    /**
     * 类目多媒体信息
     */
    public List<MultimediaTO> multimedias;

    /**
     * 类目是否显示到点餐端
     */
    public Integer diancanDisplay;

    /**
     * The department, tax and multimedia fields have no accessors and are read and written
     * directly.
     */
    public Long getCategoryId() {
        return categoryId;
    }

    public String getName() {
        return name;
    }

    public Long getParentId() {
        return parentId;
    }

    public String getAliasName() {
        return aliasName;
    }

    public Integer getLevel() {
        return level;
    }

    public Integer getType() {
        return type;
    }

    public Integer getRank() {
        return rank;
    }

    public String getNumMnemonicCode() {
        return numMnemonicCode;
    }

    public Integer getCheckNumMnemonicCode() {
        return checkNumMnemonicCode;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    public void setAliasName(String aliasName) {
        this.aliasName = aliasName;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setRank(Integer rank) {
        this.rank = rank;
    }

    public void setNumMnemonicCode(String numMnemonicCode) {
        this.numMnemonicCode = numMnemonicCode;
    }

    public void setCheckNumMnemonicCode(Integer checkNumMnemonicCode) {
        this.checkNumMnemonicCode = checkNumMnemonicCode;
    }

    public Integer getDiancanDisplay() {
        return diancanDisplay;
    }

    public void setDiancanDisplay(Integer diancanDisplay) {
        this.diancanDisplay = diancanDisplay;
    }

    /**
     * Lists only the nine core fields and leaves out RemoveReqTO's state and the other fields.
     */
    @Override
    public String toString() {
        return "DishCategoryRequestTO(categoryId=" + getCategoryId() + ", name=" + getName()
                + ", parentId=" + getParentId() + ", aliasName=" + getAliasName() + ", level=" + getLevel()
                + ", type=" + getType() + ", rank=" + getRank() + ", numMnemonicCode=" + getNumMnemonicCode()
                + ", checkNumMnemonicCode=" + getCheckNumMnemonicCode() + ")";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof DishCategoryRequestTO)) {
            return false;
        }
        DishCategoryRequestTO other = (DishCategoryRequestTO) o;
        // canEqual is called on the other object, so a subclass that overrides it to demand its
        // own type refuses to equal a plain instance, which keeps equals symmetric.
        if (!other.canEqual(this)) {
            return false;
        }
        // The superclass state must also match, as decided by RemoveReqTO.equals.
        if (!super.equals(o)) {
            return false;
        }
        // Objects.equals treats two nulls as equal. The department, tax, multimedia and
        // diancanDisplay fields are not compared.
        return Objects.equals(getCategoryId(), other.getCategoryId())
                && Objects.equals(getName(), other.getName())
                && Objects.equals(getParentId(), other.getParentId())
                && Objects.equals(getAliasName(), other.getAliasName())
                && Objects.equals(getLevel(), other.getLevel())
                && Objects.equals(getType(), other.getType())
                && Objects.equals(getRank(), other.getRank())
                && Objects.equals(getNumMnemonicCode(), other.getNumMnemonicCode())
                && Objects.equals(getCheckNumMnemonicCode(), other.getCheckNumMnemonicCode());
    }

    /**
     * Subclasses that add compared state should override this so that equality stays symmetric
     * with this class.
     */
    protected boolean canEqual(Object other) {
        return other instanceof DishCategoryRequestTO;
    }

    @Override
    public int hashCode() {
        // Seeding the hash with super.hashCode keeps it in step with the super.equals check above.
        int result = super.hashCode();
        // Each step multiplies by 59 and adds the field's hash, or 43 for null, wrapping on int
        // overflow. For example, a super hash of 0 with a null categoryId gives 43, and a null
        // name then gives 43*59+43 = 2580.
        result = result * 59 + (getCategoryId() == null ? 43 : getCategoryId().hashCode());
        result = result * 59 + (getName() == null ? 43 : getName().hashCode());
        result = result * 59 + (getParentId() == null ? 43 : getParentId().hashCode());
        result = result * 59 + (getAliasName() == null ? 43 : getAliasName().hashCode());
        result = result * 59 + (getLevel() == null ? 43 : getLevel().hashCode());
        result = result * 59 + (getType() == null ? 43 : getType().hashCode());
        result = result * 59 + (getRank() == null ? 43 : getRank().hashCode());
        result = result * 59 + (getNumMnemonicCode() == null ? 43 : getNumMnemonicCode().hashCode());
        result = result * 59 + (getCheckNumMnemonicCode() == null ? 43 : getCheckNumMnemonicCode().hashCode());
        // Hashes the same nine fields that equals compares, so objects that are equal always have
        // equal hash codes.
        return result;
    }
}
