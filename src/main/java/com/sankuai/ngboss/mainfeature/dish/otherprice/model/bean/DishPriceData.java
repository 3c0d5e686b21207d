package com.sankuai.ngboss.mainfeature.dish.otherprice.model.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * The prices of one dish (or sku) being edited: sale, member and cost price in fen, its other
 * prices, and which of them may be edited. The sale and member prices the user typed are the
 * rows of otherPriceList flagged as sale and member price (see getPriceItems).
 */
public class DishPriceData {
    private String title;
    private Long skuId;
    private long priceId;
    private String specName;
    private String unit;
    private Boolean selected;
    private Long price;
    private Long memberPrice;
    private Long costPrice;
    private Long basePrice;
    private Integer type;
    private boolean showCostPrice;
    private boolean showIcon;
    private boolean enabled = true;
    private boolean salePriceEditable = true;
    private boolean memberPriceEditable = true;
    private boolean costPriceEditable = true;
    private boolean otherPriceEditable = true;
    private List<MultiPriceTO> goodsPriceList;
    private ArrayList<OtherPriceItemVO> otherPriceList = new ArrayList<>();

    public DishPriceData(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public String getDishName() {
        return title;
    }

    public String getSkuName() {
        return title;
    }

    public Long getSkuId() {
        return skuId;
    }

    public void setSkuId(Long skuId) {
        this.skuId = skuId;
    }

    public long getPriceId() {
        return priceId;
    }

    public void setPriceId(long priceId) {
        this.priceId = priceId;
    }

    public String getSpecName() {
        return specName;
    }

    public void setSpecName(String specName) {
        this.specName = specName;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public Boolean getSelected() {
        return selected;
    }

    public void setSelected(Boolean selected) {
        this.selected = selected;
    }

    public Long getPrice() {
        return price;
    }

    public void setPrice(Long price) {
        this.price = price;
    }

    public Long getSalePrice() {
        return price;
    }

    public Long getMemberPrice() {
        return memberPrice;
    }

    public void setMemberPrice(Long memberPrice) {
        this.memberPrice = memberPrice;
    }

    public Long getCostPrice() {
        return costPrice;
    }

    public Long getBasePrice() {
        return basePrice;
    }

    public void setBasePrice(Long basePrice) {
        this.basePrice = basePrice;
    }

    public Integer getType() {
        return type;
    }

    public boolean getShowCostPrice() {
        return showCostPrice;
    }

    public boolean isShowIcon() {
        return showIcon;
    }

    public void setShowIcon(boolean showIcon) {
        this.showIcon = showIcon;
    }

    /**
     * A disabled dish has none of its prices editable.
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean getSalePriceEditable() {
        return enabled && salePriceEditable;
    }

    public void setPriceEditable(boolean editable) {
        salePriceEditable = editable;
    }

    public void setPriceFieldEditable(boolean editable) {
        salePriceEditable = editable;
    }

    public boolean getMemberPriceEditable() {
        return enabled && memberPriceEditable;
    }

    public void setMemberPriceEditable(boolean editable) {
        memberPriceEditable = editable;
    }

    public boolean getCostPriceEditable() {
        return enabled && costPriceEditable;
    }

    public boolean getOtherPriceEditable() {
        return enabled && otherPriceEditable;
    }

    public void setGoodsPriceListEditable(boolean editable) {
        otherPriceEditable = editable;
    }

    public List<MultiPriceTO> getGoodsPriceList() {
        return goodsPriceList;
    }

    public void setGoodsPriceList(List<MultiPriceTO> goodsPriceList) {
        this.goodsPriceList = goodsPriceList;
    }

    /** The spec (sku) these prices are for, as the store's spec prices name it. */
    public Long getPoiSpuId() {
        return skuId;
    }

    /**
     * Every price row of the spec: sale, member and the other prices; with none set yet, they are
     * made from the price, the member price and goodsPriceList.
     */
    public ArrayList<OtherPriceItemVO> getPriceItems() {
        if (otherPriceList.isEmpty()) {
            OtherPriceItemVO sale = new OtherPriceItemVO("售卖价", price, 0);
            sale.setSalePrice(true);
            otherPriceList.add(sale);
            OtherPriceItemVO member = new OtherPriceItemVO("会员价", memberPrice, 0);
            member.setMemBerPrice(true);
            otherPriceList.add(member);
            for (MultiPriceTO goodsPrice : goodsPriceList == null ? new ArrayList<MultiPriceTO>() : goodsPriceList) {
                otherPriceList.add(new OtherPriceItemVO(null, goodsPrice.getPrice(), goodsPrice.getCode()));
            }
        }
        return otherPriceList;
    }

    public ArrayList<OtherPriceItemVO> getOtherPriceList() {
        return otherPriceList;
    }

    public void setMultiPriceList(ArrayList<OtherPriceItemVO> list) {
        otherPriceList = list == null ? new ArrayList<>() : list;
    }

    /**
     * The sale price typed into the sale-price row, else the price; null when the row is emptied.
     */
    public Long getInputPrice() {
        for (OtherPriceItemVO item : otherPriceList) {
            if (item.isSalePrice()) {
                return item.getPrice();
            }
        }
        return price;
    }

    /**
     * The member price typed into the member-price row, else the member price.
     */
    public Long getInputMemberPrice() {
        for (OtherPriceItemVO item : otherPriceList) {
            if (item.isMemBerPrice()) {
                return item.getPrice();
            }
        }
        return memberPrice;
    }
}
