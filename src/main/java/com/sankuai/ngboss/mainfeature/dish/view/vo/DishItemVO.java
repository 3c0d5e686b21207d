/*
 * Holds one dish's ids, names, prices, spec and category names, media, image audit data and
 * permission data. Image state is linked: setMultimedias copies the first media URL into imgUrl,
 * getOriginalImgUrl freezes imgUrl on its first call, getImgUrlOrAuditUrl prefers the audit file
 * URL whenever one is set, and getMultimediaOrAudit hides the media list while an audit is pending
 * or failed. Permissions combine the operations bit mask with an item-level and a sku-level
 * FieldControlDetails. Equality and hashing use only the core display fields, so selection count,
 * cost price, barcodes, media, audit and permission data never affect them.
 */
package com.sankuai.ngboss.mainfeature.dish.view.vo;

import com.sankuai.model.ListUtils;
import com.sankuai.ngboss.baselibrary.utils.CollectionUtils;
import com.sankuai.ngboss.baselibrary.utils.StringUtils;
import com.sankuai.ngboss.mainfeature.dish.batch.model.BatchPermission;
import com.sankuai.ngboss.mainfeature.dish.model.AuditStatus;
import com.sankuai.ngboss.mainfeature.dish.model.ImageVerifyData;
import com.sankuai.ngboss.mainfeature.dish.model.bean.FieldControlDetails;
import com.sankuai.ngboss.mainfeature.dish.model.bean.MultimediaTO;
import com.sankuai.ngboss.mainfeature.dish.model.bean.PoiSpuPriceTO;
import com.sankuai.ngboss.mainfeature.dish.model.enums.DishType;
import com.sankuai.ngboss.mainfeature.dish.otherprice.model.bean.OtherPriceItemVO;

import java.util.ArrayList;
import java.util.List;

public class DishItemVO {

    // 菜品id
    public long skuId;

    // 商品id
    public long spuId;

    // 分类id
    public long categoryId;

    // 商品名称
    public String name;

    // 商品图片Url，针对多媒体，存储一张图片，仍然保留这个字段
    public String imgUrl;

    // 原图url，首次读取时取自imgUrl
    private String originalImgUrl = null;

    // 商品多媒体列表
    public ArrayList<MultimediaTO> multimedias;

    // 图片审核状态，多媒体需要
    private ImageVerifyData imageVerifyData;

    // 单位
    public String unitName;

    // 是否为称重商品
    public int canWeight;

    // 展示给用户看的格式化价格
    public String showPrice;

    // 实际价格
    public long price;

    // 会员价格
    public Long memberPrice;

    // 是否为会员价
    public boolean hasMemberPrice;

    // 状态
    public int status;

    // 售卖状态
    public int saleStatus;

    // 是否多规格
    public boolean multiSpec;

    // 多做法的商品
    public boolean multiMethod;

    // 是否有配菜商品
    public boolean hasSideSpu;

    // 商品类型
    public int type;

    // 发布类型
    public int publishType;

    //根父级分类名称
    public String firstCategoryName;

    //分类名称
    public String secondCategoryName;

    // 规格名
    public String specName;

    // 全规格名
    public String allSpecName;

    // 菜品权限位
    public int operations;

    // 数字助记码
    public String numMnemonicCode;

    // 字母助记码
    public String letterMnemonicCode;

    // 选中数量
    public transient int selectCount;

    // 商品成本价
    private Long costPrice;

    // 菜品的条码
    private List<String> barcodeList;

    // 商品是否多规格
    public boolean spuMultiSpec;

    // 是否为选菜或搜索模式
    public boolean selectOrSearchMode;

    // 菜品点餐显示
    public int diancanDisplay;

    // 菜品收银显示
    public int shouyinDisplay;

    /**
     * Other price entries, reached only through its getter and setter and left out of equals and
     * hashCode.
     */
    private List<OtherPriceItemVO> otherPriceItemVOS;

    // 适用分店的信息
    private List<PoiSpuPriceTO> skuList;

    /**
     * Item-level field edit rules; when this is null, canEditDishIcon denies the image edit while
     * hasPermission allows every field.
     */
    private FieldControlDetails fieldControl;

    // skuList里面的字段控制
    private FieldControlDetails skuFieldControl;

    public int getDiancanDisplay() {
        return diancanDisplay;
    }

    public void setDiancanDisplay(int diancanDisplay) {
        this.diancanDisplay = diancanDisplay;
    }

    public int getShouyinDisplay() {
        return shouyinDisplay;
    }

    public void setShouyinDisplay(int shouyinDisplay) {
        this.shouyinDisplay = shouyinDisplay;
    }

    //是否有权限编辑
    public boolean canEdit() {
        // Bit 0 of operations grants editing: operations 3 (binary 11) allows edit and delete,
        // while 2 allows only delete.
        return (operations & 1) == 1;
    }

    //是否有权限修改菜品图片
    public boolean canEditDishIcon() {
        // Needs the edit bit plus an item-level control that marks the image field editable; the
        // sku-level control plays no part here.
        return canEdit() && fieldControl != null && fieldControl.isFieldEditable(BatchPermission.BATCH_IMGURL_PERMISSION.getKey());
    }

    //是否有权限删除
    public boolean canDelete() {
        // Bit 1 of operations grants deleting; for operations 1 this is 1 & 2 = 0, so false.
        return (operations & 2) == 2;
    }

    public long getSkuId() {
        return skuId;
    }


    public long getSpuId() {
        return spuId;
    }


    public long getCategoryId() {
        return categoryId;
    }


    public String getName() {
        return name;
    }


    public String getImgUrl() {
        return imgUrl;
    }

    public String getImgUrlOrAuditUrl() {
        // Any non-empty audit file URL wins over imgUrl whatever the audit status, so the audited
        // image is returned in place of imgUrl.
        if (imageVerifyData != null && StringUtils.isNotEmpty(imageVerifyData.getFileUrl())) {
            return imageVerifyData.getFileUrl();
        }
        return getImgUrl();
    }


    public String getUnitName() {
        return unitName;
    }


    public int getCanWeight() {
        return canWeight;
    }


    public String getShowPrice() {
        return showPrice;
    }


    public long getPrice() {
        return price;
    }


    public Long getMemberPrice() {
        return memberPrice;
    }


    public boolean isHasMemberPrice() {
        return hasMemberPrice;
    }


    public int getSaleStatus() {
        return saleStatus;
    }


    public boolean isMultiSpec() {
        return multiSpec;
    }


    public boolean isMultiMethod() {
        return multiMethod;
    }


    public boolean isHasSideSpu() {
        return hasSideSpu;
    }


    public int getType() {
        return type;
    }


    public int getPublishType() {
        return publishType;
    }


    public String getFirstCategoryName() {
        return firstCategoryName;
    }


    public String getSecondCategoryName() {
        return secondCategoryName;
    }


    public String getSpecName() {
        return specName;
    }


    public String getAllSpecName() {
        return allSpecName;
    }


    public int getOperations() {
        return operations;
    }


    public String getNumMnemonicCode() {
        return numMnemonicCode;
    }


    public String getLetterMnemonicCode() {
        return letterMnemonicCode;
    }


    public int getSelectCount() {
        return selectCount;
    }


    public void setSkuId(long skuId) {
        this.skuId = skuId;
    }


    public void setSpuId(long spuId) {
        this.spuId = spuId;
    }


    public void setCategoryId(long categoryId) {
        this.categoryId = categoryId;
    }


    public void setName(String name) {
        this.name = name;
    }


    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }


    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }


    public void setCanWeight(int canWeight) {
        this.canWeight = canWeight;
    }


    public void setShowPrice(String showPrice) {
        this.showPrice = showPrice;
    }


    public void setPrice(long price) {
        this.price = price;
    }


    public void setMemberPrice(long memberPrice) {
        // The primitive parameter is boxed, so this setter never stores null; memberPrice is null
        // only if never set or assigned null through the public field.
        this.memberPrice = memberPrice;
    }


    public void setHasMemberPrice(boolean hasMemberPrice) {
        this.hasMemberPrice = hasMemberPrice;
    }


    public void setSaleStatus(int saleStatus) {
        this.saleStatus = saleStatus;
    }


    public void setMultiSpec(boolean multiSpec) {
        this.multiSpec = multiSpec;
    }


    public void setMultiMethod(boolean multiMethod) {
        this.multiMethod = multiMethod;
    }


    public void setHasSideSpu(boolean hasSideSpu) {
        this.hasSideSpu = hasSideSpu;
    }


    public void setType(int type) {
        this.type = type;
    }


    public void setPublishType(int publishType) {
        this.publishType = publishType;
    }


    public void setFirstCategoryName(String firstCategoryName) {
        this.firstCategoryName = firstCategoryName;
    }


    public void setSecondCategoryName(String secondCategoryName) {
        this.secondCategoryName = secondCategoryName;
    }


    public void setSpecName(String specName) {
        this.specName = specName;
    }


    public void setAllSpecName(String allSpecName) {
        this.allSpecName = allSpecName;
    }


    public void setOperations(int operations) {
        this.operations = operations;
    }


    public void setNumMnemonicCode(String numMnemonicCode) {
        this.numMnemonicCode = numMnemonicCode;
    }


    public void setLetterMnemonicCode(String letterMnemonicCode) {
        this.letterMnemonicCode = letterMnemonicCode;
    }


    public void setSelectCount(int selectCount) {
        // selectCount is transient, so Java serialization drops it and a deserialized copy starts
        // at 0.
        this.selectCount = selectCount;
    }


    public List<OtherPriceItemVO> getOtherPriceItemVOS() {
        return otherPriceItemVOS;
    }


    public void setOtherPriceItemVOS(List<OtherPriceItemVO> otherPriceItemVOS) {
        this.otherPriceItemVOS = otherPriceItemVOS;
    }


    public boolean isLunchBoxOrDishSide() {
        // Returns true for every type except the DISH_BOX and DISH_SIDE values, and false for
        // exactly those two.
        return this.type != DishType.DISH_BOX.getValue() && this.type != DishType.DISH_SIDE.getValue();
    }

    public List<PoiSpuPriceTO> getSkuList() {
        return skuList;
    }

    public void setSkuList(List<PoiSpuPriceTO> skuList) {
        this.skuList = skuList;
    }

    public List<MultimediaTO> getMultimedias() {
        return multimedias;
    }

    /**
     * 获取多媒体列表，如果列表不为空且图片正在审核中或者审核失败，返回null
     */
    public ArrayList<MultimediaTO> getMultimediaOrAudit() {
        // A null or empty list is returned as is even during an audit; null replaces only a
        // non-empty list whose audit is pending or failed, and callers must read that null as no
        // media.
        if (CollectionUtils.isNotEmpty(multimedias) && imageVerifyData != null && (imageVerifyData.isAuditing() || imageVerifyData.isAuditFail())) {
            return null;
        } else {
            return multimedias;
        }
    }

    public void setMultimedias(ArrayList<MultimediaTO> multimedias) {
        this.multimedias = multimedias;
        // Besides storing the list, this overwrites imgUrl with the first item's URL; a null or
        // empty list leaves imgUrl untouched. The new imgUrl does not reach getOriginalImgUrl once
        // that has been called.
        if (!ListUtils.isEmpty(multimedias)) {
            this.imgUrl = multimedias.get(0).getFileUrl();
        }
    }

    //获取原始图片url
    public String getOriginalImgUrl() {
        // Snapshot taken once: with imgUrl "a", the first call stores and returns "a", and after
        // setImgUrl("b") it still returns "a". A null imgUrl is stored as "", so later calls skip
        // this check and never pick up a URL set afterwards.
        if (originalImgUrl == null) {
            originalImgUrl = getImgUrl();
            if (originalImgUrl == null) {
                originalImgUrl = "";
            }
        }
        return originalImgUrl;
    }

    public ImageVerifyData getImageVerifyData() {
        return imageVerifyData;
    }

    /**
     * Replaces the reference, so later updates through the two-argument setter mutate this passed
     * object.
     */
    public void setImageVerifyData(ImageVerifyData imageVerifyData) {
        this.imageVerifyData = imageVerifyData;
    }

    public void setImageVerifyData(AuditStatus auditStatus, String fileUrl) {
        // Creates the audit data on first use; later calls mutate the existing object in place, so
        // anyone holding the instance from getImageVerifyData sees the new status and URL. The
        // update path calls getValue on auditStatus, so it must not be null there.
        if (this.imageVerifyData == null) {
            this.imageVerifyData = ImageVerifyData.CREATOR.create(auditStatus, fileUrl);
        } else {
            this.imageVerifyData.setAuditStatus(auditStatus.getValue());
            this.imageVerifyData.setFileUrl(fileUrl);
        }
    }

    /*
    ---------------------图片审核相关-------------------------------------
     */

    public boolean isAuditing() {
        // With no audit data both this and isAuditFail return false.
        return imageVerifyData != null && imageVerifyData.isAuditing();
    }


    public boolean isAuditFail() {
        return imageVerifyData != null && imageVerifyData.isAuditFail();
    }

    public boolean isOriginalUrl() {
        // True when imgUrl is non-empty; the audit URL is not considered.
        return StringUtils.isNotEmpty(getImgUrl());
    }

    public FieldControlDetails getFieldControl() {
        return fieldControl;
    }

    public void setFieldControl(FieldControlDetails fieldControl) {
        this.fieldControl = fieldControl;
    }

    /**
     * 如果该字段有权限编辑则返回true, 否则返回false
     */
    public boolean hasPermission(String field) {
        // An empty or null field name is allowed without any check, even when the edit bit is off.
        if (StringUtils.isEmpty(field)) {
            return true;
        }
        // 如果skuList中还有一层字段权限控制的话, 任一层允许编辑即可编辑
        if (skuFieldControl != null && fieldControl != null) {
            // && binds tighter than ||, so this reads (edit bit and item allows) or (edit bit and
            // sku allows): with operations 1, the item control denying and the sku control
            // allowing, the result is true; with operations 0 it is false whatever the controls
            // say.
            return canEdit() && fieldControl.isFieldEditable(field) || canEdit() && skuFieldControl.isFieldEditable(field);
        }
        // 如果skuList中不存在字段权限控制对象, 使用原先的逻辑
        if (fieldControl == null) {
            // With no item-level control the field is allowed without checking the edit bit, and a
            // sku-level control on its own is ignored, so operations 0 still gives true.
            return true;
        }
        // Only the item-level control exists here, so both the edit bit and that control must
        // allow the field.
        return canEdit() && fieldControl.isFieldEditable(field);
    }

    /**
     * 设置成本价
     */
    public void setCostPrice(Long costPrice) {
        this.costPrice = costPrice;
    }

    /**
     * 获取成本价
     */
    public Long getCostPrice() {
        return this.costPrice;
    }

    public String getNameWithSpecs() {
        // For name "Cola" and specName "Large" this returns "Cola(Large)"; a null or empty
        // specName returns the bare name.
        if (StringUtils.isEmpty(specName)) {
            return name;
        }
        return (name + "(" + specName + ")");
    }

    // getter
    public List<String> getBarcodeList() {
        return barcodeList;
    }

    // setter

    public void setBarcodeList(List<String> barcodeList) {
        this.barcodeList = barcodeList;
    }

    public boolean isSpuMultiSpec() {
        return spuMultiSpec;
    }

    public void setSpuMultiSpec(boolean spuMultiSpec) {
        this.spuMultiSpec = spuMultiSpec;
    }

    public void setSkuFieldControl(FieldControlDetails skuFieldControl) {
        this.skuFieldControl = skuFieldControl;
    }

    public FieldControlDetails getSkuFieldControl() {
        return skuFieldControl;
    }

    public String getCategoryName() {
        // The second-level name wins when non-empty; otherwise the root name is returned, which
        // may itself be null.
        if (StringUtils.isNotEmpty(secondCategoryName)) {
            return secondCategoryName;
        }
        return firstCategoryName;
    }

    @Override
    public String toString() {
        // originalImgUrl prints as null until getOriginalImgUrl has run once.
        return "DishItemVO{" +
                "skuId=" + skuId +
                ", spuId=" + spuId +
                ", categoryId=" + categoryId +
                ", name='" + name + '\'' +
                ", imgUrl='" + imgUrl + '\'' +
                ", multimedias=" + multimedias +
                ", imageVerifyData=" + imageVerifyData +
                ", unitName='" + unitName + '\'' +
                ", canWeight=" + canWeight +
                ", showPrice='" + showPrice + '\'' +
                ", price=" + price +
                ", memberPrice=" + memberPrice +
                ", hasMemberPrice=" + hasMemberPrice +
                ", status=" + status +
                ", saleStatus=" + saleStatus +
                ", multiSpec=" + multiSpec +
                ", multiMethod=" + multiMethod +
                ", hasSideSpu=" + hasSideSpu +
                ", type=" + type +
                ", publishType=" + publishType +
                ", firstCategoryName='" + firstCategoryName + '\'' +
                ", secondCategoryName='" + secondCategoryName + '\'' +
                ", specName='" + specName + '\'' +
                ", allSpecName='" + allSpecName + '\'' +
                ", operations=" + operations +
                ", numMnemonicCode='" + numMnemonicCode + '\'' +
                ", letterMnemonicCode='" + letterMnemonicCode + '\'' +
                ", selectCount=" + selectCount +
                ", costPrice=" + costPrice +
                ", barcodeList=" + barcodeList +
                ", spuMultiSpec=" + spuMultiSpec +
                ", selectOrSearchMode=" + selectOrSearchMode +
                ", diancanDisplay=" + diancanDisplay +
                ", shouyinDisplay=" + shouyinDisplay +
                ", otherPriceItemVOS=" + otherPriceItemVOS +
                ", skuList=" + skuList +
                ", fieldControl=" + fieldControl +
                ", skuFieldControl=" + skuFieldControl +
                ", originalImgUrl='" + originalImgUrl + '\'' +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        // Compares the same fields that hashCode mixes: ids, name, imgUrl, unit, weight flag, show
        // price, price, member price fields, sale status, spec, method and side flags, type,
        // publish type, category and spec names, operations and mnemonic codes. status,
        // selectCount, costPrice, barcodes, media, audit data, permission controls, sku and other
        // price lists, display fields and mode flags are skipped, so two items differing only
        // there are equal.
        if (o == this) return true;
        if (!(o instanceof DishItemVO)) return false;
        final DishItemVO other = (DishItemVO) o;
        // canEqual lets a subclass that overrides it refuse equality with a plain DishItemVO,
        // keeping equals symmetric in both directions.
        if (!other.canEqual(this)) return false;
        if (this.skuId != other.skuId) return false;
        if (this.spuId != other.spuId) return false;
        if (this.categoryId != other.categoryId) return false;
        final Object this$name = this.name;
        final Object other$name = other.name;
        if (this$name == null ? other$name != null : !this$name.equals(other$name)) return false;
        final Object this$imgUrl = this.imgUrl;
        final Object other$imgUrl = other.imgUrl;
        if (this$imgUrl == null ? other$imgUrl != null : !this$imgUrl.equals(other$imgUrl)) return false;
        final Object this$unitName = this.unitName;
        final Object other$unitName = other.unitName;
        if (this$unitName == null ? other$unitName != null : !this$unitName.equals(other$unitName)) return false;
        if (this.canWeight != other.canWeight) return false;
        final Object this$showPrice = this.showPrice;
        final Object other$showPrice = other.showPrice;
        if (this$showPrice == null ? other$showPrice != null : !this$showPrice.equals(other$showPrice)) return false;
        if (this.price != other.price) return false;
        final Object this$memberPrice = this.memberPrice;
        final Object other$memberPrice = other.memberPrice;
        if (this$memberPrice == null ? other$memberPrice != null : !this$memberPrice.equals(other$memberPrice)) return false;
        if (this.hasMemberPrice != other.hasMemberPrice) return false;
        if (this.saleStatus != other.saleStatus) return false;
        if (this.multiSpec != other.multiSpec) return false;
        if (this.multiMethod != other.multiMethod) return false;
        if (this.hasSideSpu != other.hasSideSpu) return false;
        if (this.type != other.type) return false;
        if (this.publishType != other.publishType) return false;
        final Object this$firstCategoryName = this.firstCategoryName;
        final Object other$firstCategoryName = other.firstCategoryName;
        if (this$firstCategoryName == null ? other$firstCategoryName != null : !this$firstCategoryName.equals(other$firstCategoryName))
            return false;
        final Object this$secondCategoryName = this.secondCategoryName;
        final Object other$secondCategoryName = other.secondCategoryName;
        if (this$secondCategoryName == null ? other$secondCategoryName != null : !this$secondCategoryName.equals(other$secondCategoryName))
            return false;
        final Object this$specName = this.specName;
        final Object other$specName = other.specName;
        if (this$specName == null ? other$specName != null : !this$specName.equals(other$specName)) return false;
        final Object this$allSpecName = this.allSpecName;
        final Object other$allSpecName = other.allSpecName;
        if (this$allSpecName == null ? other$allSpecName != null : !this$allSpecName.equals(other$allSpecName))
            return false;
        if (this.operations != other.operations) return false;
        final Object this$numMnemonicCode = this.numMnemonicCode;
        final Object other$numMnemonicCode = other.numMnemonicCode;
        if (this$numMnemonicCode == null ? other$numMnemonicCode != null : !this$numMnemonicCode.equals(other$numMnemonicCode))
            return false;
        final Object this$letterMnemonicCode = this.letterMnemonicCode;
        final Object other$letterMnemonicCode = other.letterMnemonicCode;
        if (this$letterMnemonicCode == null ? other$letterMnemonicCode != null : !this$letterMnemonicCode.equals(other$letterMnemonicCode))
            return false;
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof DishItemVO;
    }

    @Override
    public int hashCode() {
        // Fields are folded in the order equals checks them; longs mix their high and low 32 bits,
        // booleans add 79 or 97 and nulls add 43. A compared field should not change while the
        // item is a hash set member or map key, since its hash changes with it.
        final int PRIME = 59;
        int result = 1;
        final long $skuId = this.skuId;
        // For skuId 5 the high 32 bits are 0, so this adds 5 and result becomes 1 * 59 + 5 = 64.
        result = result * PRIME + (int) ($skuId >>> 32 ^ $skuId);
        final long $spuId = this.spuId;
        result = result * PRIME + (int) ($spuId >>> 32 ^ $spuId);
        final long $categoryId = this.categoryId;
        result = result * PRIME + (int) ($categoryId >>> 32 ^ $categoryId);
        final Object $name = this.name;
        result = result * PRIME + ($name == null ? 43 : $name.hashCode());
        final Object $imgUrl = this.imgUrl;
        result = result * PRIME + ($imgUrl == null ? 43 : $imgUrl.hashCode());
        final Object $unitName = this.unitName;
        result = result * PRIME + ($unitName == null ? 43 : $unitName.hashCode());
        result = result * PRIME + this.canWeight;
        final Object $showPrice = this.showPrice;
        result = result * PRIME + ($showPrice == null ? 43 : $showPrice.hashCode());
        final long $price = this.price;
        result = result * PRIME + (int) ($price >>> 32 ^ $price);
        final Object $memberPrice = this.memberPrice;
        result = result * PRIME + ($memberPrice == null ? 43 : $memberPrice.hashCode());
        result = result * PRIME + (this.hasMemberPrice ? 79 : 97);
        result = result * PRIME + this.saleStatus;
        result = result * PRIME + (this.multiSpec ? 79 : 97);
        result = result * PRIME + (this.multiMethod ? 79 : 97);
        result = result * PRIME + (this.hasSideSpu ? 79 : 97);
        result = result * PRIME + this.type;
        result = result * PRIME + this.publishType;
        final Object $firstCategoryName = this.firstCategoryName;
        result = result * PRIME + ($firstCategoryName == null ? 43 : $firstCategoryName.hashCode());
        final Object $secondCategoryName = this.secondCategoryName;
        result = result * PRIME + ($secondCategoryName == null ? 43 : $secondCategoryName.hashCode());
        final Object $specName = this.specName;
        result = result * PRIME + ($specName == null ? 43 : $specName.hashCode());
        final Object $allSpecName = this.allSpecName;
        result = result * PRIME + ($allSpecName == null ? 43 : $allSpecName.hashCode());
        result = result * PRIME + this.operations;
        final Object $numMnemonicCode = this.numMnemonicCode;
        result = result * PRIME + ($numMnemonicCode == null ? 43 : $numMnemonicCode.hashCode());
        final Object $letterMnemonicCode = this.letterMnemonicCode;
        result = result * PRIME + ($letterMnemonicCode == null ? 43 : $letterMnemonicCode.hashCode());
        return result;
    }
}
