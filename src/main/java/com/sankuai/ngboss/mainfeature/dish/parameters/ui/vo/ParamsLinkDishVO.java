/*
 * Holds one dish, either an SPU or an SKU, linked to a dish parameter, with prices in fen, their
 * yuan text, edit permissions and other-price data. The price text getters always derive from the
 * numeric price fields, and the text setters parse into those fields; the stored text fields are
 * written but never read here. The relation id is derived from relationType, not read from its
 * field. equals, hashCode and toString use the same fields and derived values, and leave out
 * fieldControl, publishType and the two other-price fields.
 */
package com.sankuai.ngboss.mainfeature.dish.parameters.ui.vo;

import com.sankuai.ngboss.baselibrary.utils.CollectionUtils;
import com.sankuai.ngboss.baselibrary.utils.NgPriceUtils;
import com.sankuai.ngboss.baselibrary.utils.StringUtils;
import com.sankuai.ngboss.mainfeature.dish.model.bean.FieldControlDetails;
import com.sankuai.ngboss.mainfeature.dish.otherprice.model.bean.DishPriceData;
import com.sankuai.ngboss.mainfeature.dish.otherprice.model.bean.MultiPriceTO;
import com.sankuai.ngboss.mainfeature.dish.otherprice.model.bean.OtherPriceItemVO;
import com.sankuai.ngboss.mainfeature.dish.otherprice.util.OtherPriceCalculator;

import java.util.ArrayList;
import java.util.List;

public class ParamsLinkDishVO {
    public long id; // spu/sku id
    public String name; // spu/sku名称
    public String showName; // spu/sku名称
    public int relationType; // SPU(sub_pointer) = 1; SKU(sub_sku) = 10;
    public Long price; // 价格(分)
    public Long memberPrice; //会员价(分)
    public int specType;
    public String priceText;
    public String memberPriceText;
    public String skuName;
    /**
     * Bit field of allowed operations; canEdit reads only the lowest bit.
     */
    public int operations;
    /**
     * When null, every field counts as editable as long as canEdit is true.
     */
    public FieldControlDetails fieldControl;
    public Integer publishType;
    public long skuId;//sub_sku时传
    /**
     * setRelationId writes this field, but getRelationId and equals ignore it and derive the id
     * instead.
     */
    public long relationId;//spu id,SPU(sub_pointer) = 1 时等同于id
    /**
     * 关联菜品数量
     */
    public int relationBoxCount = 0;

    //0-不可以编辑
    public boolean canEdit() {
        // Masks the lowest bit: operations 3 gives true, operations 2 gives false.
        return (operations & 1) > 0 ;
    }

    /**
     * 字段是否可编辑
     */
    public boolean isControlEditable(String field) {
        // Both conditions must hold: operations 0 makes every field read-only whatever
        // fieldControl says.
        return canEdit() && (fieldControl == null ? true :fieldControl.isFieldEditable(field));
    }

    public String getPriceText() {
        // A null price gives ""; any other value, including 0, is formatted from fen to yuan.
        return ((getPrice() != null) ?(NgPriceUtils.formatYuan(getPrice())) :"");
    }

    public void setPriceText(String priceText) {
        this.priceText = priceText;
        // The numeric price is what getPriceText later formats, so the stored text is only kept,
        // never read here.
        setPrice(NgPriceUtils.parseToFen(priceText, 1));
    }

    public String getMemberPriceText() {
        // Unlike the sale price, a member price of 0 or below also shows as "".
        return ((getMemberPrice()!=null && getMemberPrice()>0)  ? NgPriceUtils.formatYuan(getMemberPrice()):"");
    }

    public void setMemberPriceText(String memberPrice) {
        this.memberPriceText = memberPrice;
        // Empty text clears the member price to null instead of parsing it.
        if (!StringUtils.isEmpty(memberPrice)) {
            setMemberPrice(NgPriceUtils.parseToFen(memberPrice, 1));
        } else {
            setMemberPrice(null);
        }
    }

    public long getRelationId() {
        // Only relationType 10 (SKU) uses skuId; any other type uses id. For example, type 1 with
        // id 5 and skuId 9 gives 5.
        return relationType == 10 ? skuId : id;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getRelationType() {
        return relationType;
    }

    public Long getPrice() {
        return price;
    }

    public Long getMemberPrice() {
        return memberPrice;
    }

    public int getSpecType() {
        return specType;
    }

    public int getOperations() {
        return operations;
    }

    public long getSkuId() {
        return skuId;
    }

    public String getSkuName() {
        return skuName;
    }

    public String getShowName() {
        return showName;
    }

    public int getRelationBoxCount() {
        return relationBoxCount;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRelationType(int relationType) {
        this.relationType = relationType;
    }

    public void setPrice(Long price) {
        this.price = price;
    }

    public void setMemberPrice(Long memberPrice) {
        this.memberPrice = memberPrice;
    }

    public void setSpecType(int specType) {
        this.specType = specType;
    }

    public void setOperations(int operations) {
        this.operations = operations;
    }

    public void setFieldControl(FieldControlDetails fieldControl) {
        this.fieldControl = fieldControl;
    }

    public void setPublishType(Integer publishType) {
        this.publishType = publishType;
    }

    public void setSkuId(long skuId) {
        this.skuId = skuId;
    }

    public void setRelationId(long relationId) {
        this.relationId = relationId;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public void setRelationBoxCount(int relationBoxCount) {
        this.relationBoxCount = relationBoxCount;
    }

    /***
     * 其它价格列表
     */
    private List<OtherPriceItemVO> mOtherPriceItemVOS;

    /**
     * Must be set before getOtherPrice2TO or getMinOtherPrice, since both call it without a null
     * check.
     */
    private DishPriceData mMultiPriceVO;

    public List<OtherPriceItemVO> getOtherPriceItemVOS() {
        // A null or empty list is replaced by a new ArrayList, so callers always get a list they
        // can add to.
        if (CollectionUtils.isEmpty(mOtherPriceItemVOS)) {
            mOtherPriceItemVOS = new ArrayList<>();
        }
        return mOtherPriceItemVOS;
    }

    public void setOtherPriceItemVOS(List<OtherPriceItemVO> otherPrices) {
        mOtherPriceItemVOS = otherPrices;
    }

    public DishPriceData getMultiPriceVO() {
        return mMultiPriceVO;
    }

    public void setMultiPriceVO(DishPriceData mMultiPriceVO) {
        this.mMultiPriceVO = mMultiPriceVO;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ParamsLinkDishVO)) {
            return false;
        }
        ParamsLinkDishVO other = (ParamsLinkDishVO) o;
        // canEqual lets a subclass refuse equality, so a.equals(b) and b.equals(a) give the same
        // answer.
        if (!other.canEqual(this)) {
            return false;
        }
        if (id != other.id) {
            return false;
        }
        if (name == null ? other.name != null : !name.equals(other.name)) {
            return false;
        }
        if (relationType != other.relationType) {
            return false;
        }
        if (price == null ? other.price != null : !price.equals(other.price)) {
            return false;
        }
        if (memberPrice == null ? other.memberPrice != null : !memberPrice.equals(other.memberPrice)) {
            return false;
        }
        if (specType != other.specType) {
            return false;
        }
        // Compares the derived yuan text rather than the stored text fields.
        String thisPriceText = getPriceText();
        String otherPriceText = other.getPriceText();
        if (thisPriceText == null ? otherPriceText != null : !thisPriceText.equals(otherPriceText)) {
            return false;
        }
        String thisMemberPriceText = getMemberPriceText();
        String otherMemberPriceText = other.getMemberPriceText();
        if (thisMemberPriceText == null ? otherMemberPriceText != null : !thisMemberPriceText.equals(otherMemberPriceText)) {
            return false;
        }
        if (operations != other.operations) {
            return false;
        }
        if (skuId != other.skuId) {
            return false;
        }
        // Compares the derived relation id, so the relationId field plays no part.
        if (getRelationId() != other.getRelationId()) {
            return false;
        }
        if (skuName == null ? other.skuName != null : !skuName.equals(other.skuName)) {
            return false;
        }
        if (showName == null ? other.showName != null : !showName.equals(other.showName)) {
            return false;
        }
        return relationBoxCount == other.relationBoxCount;
    }

    protected boolean canEqual(Object o) {
        return o instanceof ParamsLinkDishVO;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Each long is folded to an int by XORing its high and low halves. The multiplier 59 and
        // the null hash 43 are applied over exactly the values equals compares, so equal objects
        // hash alike.
        result = result * 59 + (int) (id >>> 32 ^ id);
        result = result * 59 + (name == null ? 43 : name.hashCode());
        result = result * 59 + relationType;
        result = result * 59 + (price == null ? 43 : price.hashCode());
        result = result * 59 + (memberPrice == null ? 43 : memberPrice.hashCode());
        result = result * 59 + specType;
        String thisPriceText = getPriceText();
        result = result * 59 + (thisPriceText == null ? 43 : thisPriceText.hashCode());
        String thisMemberPriceText = getMemberPriceText();
        result = result * 59 + (thisMemberPriceText == null ? 43 : thisMemberPriceText.hashCode());
        result = result * 59 + operations;
        result = result * 59 + (int) (skuId >>> 32 ^ skuId);
        long thisRelationId = getRelationId();
        result = result * 59 + (int) (thisRelationId >>> 32 ^ thisRelationId);
        result = result * 59 + (skuName == null ? 43 : skuName.hashCode());
        result = result * 59 + (showName == null ? 43 : showName.hashCode());
        result = result * 59 + relationBoxCount;
        return result;
    }

    @Override
    public String toString() {
        // Prints the derived price texts and relation id, matching what equals compares.
        return "ParamsLinkDishVO(id=" + id + ", name=" + name + ", relationType=" + relationType + ", price=" + price
                + ", memberPrice=" + memberPrice + ", specType=" + specType + ", priceText=" + getPriceText()
                + ", memberPriceText=" + getMemberPriceText() + ", operations=" + operations + ", skuId=" + skuId
                + ", relationId=" + getRelationId() + ", skuName=" + skuName + ", showName=" + showName
                + ", relationBoxCount=" + relationBoxCount + ")";
    }


    /**
     * 其它价格转成请求需要的格式
     */

    public List<MultiPriceTO> getOtherPrice2TO() {
        List<MultiPriceTO> otherItemTOS = new ArrayList<>();
        ArrayList<OtherPriceItemVO> list = mMultiPriceVO.getOtherPriceList();
        if (!CollectionUtils.isEmpty(list)) {
            for (OtherPriceItemVO otherPriceItemVO : list) {
                // Sale-price and member-price items, and items with no price, are left out; each
                // other item becomes a code and price pair.
                if (!otherPriceItemVO.isSalePrice()
                        && !otherPriceItemVO.isMemBerPrice()
                        && otherPriceItemVO.getPrice() != null) {
                    otherItemTOS.add(new MultiPriceTO(otherPriceItemVO.getCode(), otherPriceItemVO.getPrice()));
                }
            }
        }
        return otherItemTOS;
    }

    /**
     * 最小价格
     */
    public long getMinOtherPrice() {
        // A null memberPrice counts as 0. It is only the fallback: a min item from the list
        // replaces it without being compared to it.
        long minPrice = memberPrice == null ? 0 : memberPrice;
        ArrayList<OtherPriceItemVO> list = mMultiPriceVO.getOtherPriceList();
        if (!CollectionUtils.isEmpty(list)) {
            // The choice of the minimum item is left to OtherPriceCalculator; a null result keeps
            // the member-price fallback.
            OtherPriceItemVO otherPriceItemVO = OtherPriceCalculator.getMinPriceItem(list);
            if (otherPriceItemVO != null) {
                minPrice = otherPriceItemVO.getPrice();
            }
        }
        return minPrice;
    }
}
