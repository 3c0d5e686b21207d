/*
 * Adapts a BoxInfo to the shared parameter edit form. Each getter and setter the form calls reads
 * or writes one BoxInfo field, converting prices, flags and the barcode list on the way.
 * useMultimedia records which media is in use, and the two image setters switch it between the
 * list and a single image. linkDishList and otherPriceList are filled from outside, as the lunch
 * box view model does when it builds this object.
 */
package com.sankuai.ngboss.mainfeature.dish.parameters.ui.vo;

import com.sankuai.ngboss.baselibrary.utils.NgPriceUtils;
import com.sankuai.ngboss.mainfeature.dish.model.ImageVerifyData;
import com.sankuai.ngboss.mainfeature.dish.model.bean.MultimediaTO;
import com.sankuai.ngboss.mainfeature.dish.model.bean.PrintInfo;
import com.sankuai.ngboss.mainfeature.dish.model.enums.DishDiscountType;
import com.sankuai.ngboss.mainfeature.dish.model.enums.PublishType;
import com.sankuai.ngboss.mainfeature.dish.otherprice.model.bean.OtherPriceItemVO;
import com.sankuai.ngboss.mainfeature.dish.parameters.enums.BelongType;
import com.sankuai.ngboss.mainfeature.dish.parameters.model.bean.BoxInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 餐盒编辑页的内容：读写都落在 boxInfo 上，另带关联菜品和其它价格
 */
public class ParamsContentVO extends DishParamsBaseVO {
    public BoxInfo boxInfo;
    public List<ParamsLinkDishVO> linkDishList = new ArrayList<>();
    public ArrayList<OtherPriceItemVO> otherPriceList = new ArrayList<>();
    public boolean lunchBoxListTitleVisible;
    public boolean isBoxSupport;
    /**
     * Null until an image setter runs; it becomes 1 after setMultimedias and 0 after setImgUrl.
     */
    public Integer useMultimedia;

    /**
     * Every accessor below dereferences boxInfo, so it must not be null.
     */
    public ParamsContentVO(BoxInfo boxInfo) {
        this.boxInfo = boxInfo;
    }

    @Override
    public String getName() {
        return boxInfo.name;
    }

    @Override
    public void setName(String name) {
        // Trims on write, so "  Box  " is stored as "Box"; null stays null.
        boxInfo.name = name == null ? null : name.trim();
    }

    @Override
    public String getBelongStr() {
        // Only a publishType equal to the headquarters dish code shows headquarters; any other
        // value shows the store.
        return boxInfo.publishType == PublishType.HQ_DISH.getCode() ? BelongType.HEAD_QUARTERS.getTypeName()
                : BelongType.POI.getTypeName();
    }

    @Override
    public ImageVerifyData getAuditMultimedia() {
        return boxInfo.auditMultimedia;
    }

    @Override
    public void setAuditMultimedia(ImageVerifyData auditMultimedia) {
        boxInfo.auditMultimedia = auditMultimedia;
    }

    @Override
    public ArrayList<MultimediaTO> getMultimedias() {
        return boxInfo.multimedias;
    }

    @Override
    public void setMultimedias(ArrayList<MultimediaTO> multimedias) {
        boxInfo.multimedias = multimedias;
        // Marks the list as the media in use; setImgUrl undoes this.
        useMultimedia = 1;
    }

    @Override
    public String getImgUrl() {
        return boxInfo.imgUrl;
    }

    @Override
    public void setImgUrl(String imgUrl) {
        // A single image replaces the multimedia list.
        boxInfo.imgUrl = imgUrl;
        boxInfo.multimedias = null;
        useMultimedia = 0;
    }

    @Override
    public double getMaxPrice() {
        return 99999.99;
    }

    @Override
    public String getPriceStr() {
        // A null price shows as "", and setPriceStr turns "" back into null, so a blank field
        // stays blank across a round trip.
        return boxInfo.price == null ? "" : NgPriceUtils.getMoneyStr(boxInfo.price);
    }

    @Override
    public void setPriceStr(String priceStr) {
        boxInfo.price = priceStr == null || priceStr.isEmpty() ? null : NgPriceUtils.parseToFen(priceStr, 1);
    }

    @Override
    public String getCostPriceStr() {
        // A cost of zero or below shows as "", the same as having no cost.
        return boxInfo.costPrice != null && boxInfo.costPrice > 0 ? NgPriceUtils.getMoneyStr(boxInfo.costPrice) : "";
    }

    @Override
    public void setCostPriceStr(String costPriceStr) {
        boxInfo.costPrice = NgPriceUtils.parseToFen(costPriceStr, 1);
    }

    @Override
    public String getBarcodeStr() {
        List<String> barcodeList = boxInfo.barcodeList;
        // Only the first barcode is shown; any others stay in the list until setBarcodeStr
        // replaces it.
        return barcodeList == null || barcodeList.isEmpty() ? "" : barcodeList.get(0);
    }

    @Override
    public void setBarcodeStr(String barcodeStr) {
        // Builds a fresh one-element list, so setting a barcode drops every barcode the box had
        // before.
        List<String> barcodeList = new ArrayList<>();
        barcodeList.add(barcodeStr);
        boxInfo.barcodeList = barcodeList;
    }

    @Override
    public String getPinyinCode() {
        return boxInfo.letterMnemonicCode;
    }

    @Override
    public void setPinyinCode(String pinyinCode) {
        boxInfo.letterMnemonicCode = pinyinCode;
    }

    @Override
    public String getNumberCode() {
        return boxInfo.numMnemonicCode;
    }

    @Override
    public void setNumberCode(String numberCode) {
        boxInfo.numMnemonicCode = numberCode;
    }

    @Override
    public List<PrintInfo> getPrints() {
        // A missing list gives a new empty list that is not stored, so adding to the result does
        // not reach boxInfo; use setPrints instead.
        return boxInfo.printConfigs == null ? new ArrayList<>() : boxInfo.printConfigs;
    }

    @Override
    public void setPrints(List<PrintInfo> prints) {
        boxInfo.printConfigs = prints;
    }

    @Override
    public boolean isTempCorrect() {
        // Only the value 1 reads as true; 0 or any other code reads false, and the setter writes
        // only 1 or 0.
        return boxInfo.priceChangeSupport == 1;
    }

    @Override
    public void setTempCorrect(boolean tempCorrect) {
        boxInfo.priceChangeSupport = tempCorrect ? 1 : 0;
    }

    @Override
    public boolean isManualDiscount() {
        // True only for the can-discount value; the setter maps false to the cannot-discount
        // value.
        return boxInfo.manualDiscount == DishDiscountType.CAN_DISCOUNT.getValue();
    }

    @Override
    public void setManualDiscount(boolean manualDiscount) {
        boxInfo.manualDiscount = manualDiscount ? DishDiscountType.CAN_DISCOUNT.getValue()
                : DishDiscountType.CANNOT_DISCOUNT.getValue();
    }
}
