/*
 * Holds one dish specification's prices, packaging-box settings, barcode, default flag and
 * per-meal prices, and converts the nullable Long prices to display text and back through
 * NgPriceUtils. A null price means "not set": the numeric getters read it as 0, while the text
 * getters return "" so an input can show an empty field. The text setters compare the new text
 * with the current formatted text and return true only when a non-empty value was parsed and
 * stored. setOtherPriceList keeps the item list and builds goodsPriceList from it, and
 * getOtherPriceList copies goodsPriceList prices back onto those same items.
 */
package com.sankuai.ngboss.mainfeature.dish.model.bean;

import android.text.TextUtils;

import com.sankuai.ngboss.baselibrary.utils.BooleanUtils;
import com.sankuai.ngboss.baselibrary.utils.CollectionUtils;
import com.sankuai.ngboss.baselibrary.utils.NgPriceUtils;
import com.sankuai.ngboss.baselibrary.utils.StringUtils;
import com.sankuai.ngboss.mainfeature.dish.otherprice.model.bean.MultiPriceTO;
import com.sankuai.ngboss.mainfeature.dish.otherprice.model.bean.OtherPriceItemVO;

import java.util.ArrayList;
import java.util.List;

public class DishSkuTO {
    private Long id;    //菜品id
    private Long specId;//规格id
    private String specName;//规格名字
    private Long price;//菜品销售价
    private Long memberPrice;//会员价
    private Long costPrice;//成本价
    private boolean useBox;
    /**
     * isDefaultSpec treats null the same as 0.
     */
    private Integer defaultSku;//是否是默认规格  0:不是 1:是
    private List<String> barcodeList;
    private String boxName;
    private Long boxId;
    private Long boxPrice;
    private Integer relationBoxCount;

    private List<MultiPriceTO> goodsPriceList;//多餐别价格

    /**
     * getOtherPriceList updates the items in this list in place, so callers holding the list see
     * the new prices.
     */
    private ArrayList<OtherPriceItemVO> mPrices;
    private FieldControlDetails fieldControl;

    public void setDefaultSpec(boolean isDefault) {
        defaultSku = isDefault ? 1 : 0;
    }

    public boolean isDefaultSpec() {
        return 1 == BooleanUtils.valueOrDefault(defaultSku, 0);
    }

    public void setRelationBoxCount(int count) {
        // Zero is stored as null, and getRelationBoxCount maps null back to 0, so "zero" and
        // "unset" read the same.
        this.relationBoxCount = count == 0 ? null : count;
    }

    public int getRelationBoxCount() {
        return relationBoxCount != null ? relationBoxCount : 0;
    }

    public void setUseBox(boolean useBox) {
        this.useBox = useBox;
    }
    public boolean getUseBox() {
        return useBox;
    }

    public String getBoxPriceText() {
        return (boxPrice == null) ? "" : NgPriceUtils.formatYuan(getBoxPrice());
    }

    public String getPriceText() {
        return (price == null) ? "" : NgPriceUtils.formatYuan(getPrice());
    }

    public String getMemberPriceText() {
        return (memberPrice == null) ? "" : NgPriceUtils.formatYuan(getMemberPrice());
    }

    public String getPriceAndMemberPriceText() {
        // The slash is added only when a sale price exists. For example, a sale price with no
        // member price gives "¥" + price + "/— —", and no sale price with a member price gives "—
        // —¥" + member price.
        return (StringUtils.isBlank(getPriceText()) ? "— —" : "¥" + getPriceText() + "/") +
                (StringUtils.isBlank(getMemberPriceText()) ? "— —" : "¥" + getMemberPriceText());

    }

    public String getBoxNameText() {
        // The placeholder is returned whenever useBox is false, even if a box name is stored. When
        // useBox is true, the name is returned as is and may be null.
        return getUseBox() ? getBoxName() : "— —";
    }

    public String getDishBoxPriceText() {
        // The result starts with a space and is empty when the box is unused or has no price.
        return getUseBox() && !StringUtils.isBlank(getBoxPriceText()) ? " ¥" + getBoxPriceText() : "";
    }

    public String getCostPriceText() {
        return (costPrice == null) ? "" : NgPriceUtils.formatYuan(getCostPrice());
    }

    /**
     * Text equal to the current formatted price changes nothing and returns false. Empty text
     * clears the price to null but also returns false, so true means a new value was parsed and
     * stored.
     */
    public boolean setPriceText(String text) {
        if (StringUtils.contentEquals(getPriceText(), text)) {
            return false;
        }
        if (TextUtils.isEmpty(text)) {
            price = null;
            return false;
        }

        price = NgPriceUtils.parseToFen(text, 1);
        return true;
    }

    /**
     * Follows the same compare, clear and parse rules as setPriceText, applied to the member
     * price.
     */
    public boolean setMemberPriceText(String text) {
        if (StringUtils.contentEquals(getMemberPriceText(), text)) {
            return false;
        }
        if (TextUtils.isEmpty(text)) {
            memberPrice = null;
            return false;
        }

        memberPrice = NgPriceUtils.parseToFen(text, 1);
        return true;
    }

    /**
     * Follows the same compare, clear and parse rules as setPriceText, applied to the cost price.
     */
    public boolean setCostPriceText(String text) {
        if (StringUtils.contentEquals(getCostPriceText(), text)) {
            return false;
        }
        if (TextUtils.isEmpty(text)) {
            costPrice = null;
            return false;
        }

        costPrice = NgPriceUtils.parseToFen(text, 1);
        return true;
    }

    /**
     * Replaces the whole list with this one barcode, which getBarcode then reads back as the first
     * element.
     */
    public void setBarcode(String barcode) {
        if (null == barcodeList) {
            barcodeList = new ArrayList<String>();
        }
        barcodeList.clear();
        barcodeList.add(barcode);
    }

    public String getBarcode() {
        return CollectionUtils.isNotEmpty(barcodeList) ? barcodeList.get(0) : "";
    }

    public long getPrice() {
        // An unset price reads as 0 here, while getPriceText gives "" for the same state.
        return BooleanUtils.valueOrDefault(price, 0L);
    }

    public long getMemberPrice() {
        return BooleanUtils.valueOrDefault(memberPrice, 0L);
    }

    public long getCostPrice() {
        return BooleanUtils.valueOrDefault(costPrice, 0L);
    }

    public Long getId() {
        return id;
    }

    public Long getSpecId() {
        return specId;
    }

    public String getSpecName() {
        return specName;
    }

    public Integer getDefaultSku() {
        return defaultSku;
    }

    public String getBoxName() {
        return boxName;
    }

    public Long getBoxId() {
        return boxId;
    }

    public Long getBoxPrice() {
        return boxPrice;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setSpecId(Long specId) {
        this.specId = specId;
    }

    public void setSpecName(String specName) {
        this.specName = specName;
    }

    public void setPrice(Long price) {
        this.price = price;
    }

    public void setMemberPrice(Long memberPrice) {
        this.memberPrice = memberPrice;
    }

    public void setCostPrice(Long costPrice) {
        this.costPrice = costPrice;
    }

    public void setDefaultSku(Integer defaultSku) {
        this.defaultSku = defaultSku;
    }

    public void setBoxName(String boxName) {
        this.boxName = boxName;
    }

    public void setBoxId(Long boxId) {
        this.boxId = boxId;
    }

    public void setBoxPrice(Long boxPrice) {
        this.boxPrice = boxPrice;
    }

    public List<MultiPriceTO> getGoodsPriceList() {
        return goodsPriceList;
    }

    public void setGoodsPriceList(List<MultiPriceTO> goodsPriceList) {
        this.goodsPriceList = goodsPriceList;
    }

    public void setOtherPriceList(ArrayList<OtherPriceItemVO> prices) {
        mPrices = prices;

        List<MultiPriceTO> priceList = new ArrayList<>();

        // Items with a null price are left out, so goodsPriceList holds only the prices that were
        // actually set.
        for (OtherPriceItemVO priceItemVO : prices) {
            if (priceItemVO.getPrice() != null) {
                priceList.add(new MultiPriceTO(priceItemVO.getCode(), priceItemVO.getPrice()));
            }
        }

        setGoodsPriceList(priceList);
    }

    public ArrayList<OtherPriceItemVO> getOtherPriceList() {
        if (mPrices != null) {
            List<MultiPriceTO> multiPriceTOS = getGoodsPriceList();

            // With no goodsPriceList entries, the items are returned unchanged.
            if (!CollectionUtils.isEmpty(multiPriceTOS)) {
                for (OtherPriceItemVO priceItemVO : mPrices) {
                    for (MultiPriceTO multiPriceTO : multiPriceTOS) {
                        // Each item takes the price of the first entry with a matching code. Items
                        // with no match keep their current price.
                        if (priceItemVO.getCode() == multiPriceTO.getCode()) {
                            priceItemVO.setPrice(multiPriceTO.getPrice());
                            break;
                        }
                    }
                }
            }
        }

        return mPrices;
    }

    public String getOtherPriceStr() {
        if (CollectionUtils.isEmpty(mPrices)) {
            return "";
        }

        int count = 0;

        for (int i = 0; i < mPrices.size(); i++) {
            if (mPrices.get(i).getPrice() != null) {
                count++;
            }
        }

        // An empty list gives "", but a non-empty list with no priced item gives null. For
        // example, three items with two priced give "已设置 2 项".
        return count > 0 ? "已设置 " + count + " 项" : null;
    }

    public FieldControlDetails getFieldControl() {
        return fieldControl;
    }

    public void setFieldControl(FieldControlDetails fieldControl) {
        this.fieldControl = fieldControl;
    }

    public boolean hasPermission(String field) {
        // Without field-control details, every field counts as editable.
        if (fieldControl == null) {
            return true;
        }
        return fieldControl.isFieldEditable(field);
    }
}
