/*
 * Collects the fields of one lunch box for a create or edit request. The name is fixed by the
 * constructor and everything else goes through setters. Linked dishes are LinkItem rows, other
 * prices are MultiPriceTO rows and media are MultimediaTO rows. The primitive fields (price,
 * costPrice, priceChangeSupport, checkNumMnemonicCode, manualDiscount) read back as 0 when never
 * set, while boxed and object fields read back as null.
 */
package com.sankuai.ngboss.mainfeature.dish.parameters.model.bean.request;

import com.sankuai.ngboss.mainfeature.dish.model.bean.MultimediaTO;
import com.sankuai.ngboss.mainfeature.dish.model.bean.RemarkTO;
import com.sankuai.ngboss.mainfeature.dish.otherprice.model.bean.MultiPriceTO;

import java.util.List;
import java.util.Map;

/**
 * 新增或编辑餐盒的请求：名称、价格、关联菜品及其它餐盒字段（编辑时带 boxId）
 */
public class LunchBoxTO {
    /**
     * The constructor leaves this null; only setBoxId fills it.
     */
    private Long boxId;
    /**
     * Has no setter, so the constructor is the only place the name is set; a different name needs
     * a new LunchBoxTO.
     */
    private String name;
    /**
     * Null until setItems is called; getItems returns this same list, so adding to it changes the
     * request.
     */
    private List<LinkItem> items;
    /**
     * Primitive long, so an unset price reads 0 and can't be told apart from a price of zero.
     */
    private long price;
    /**
     * Like price, this falls back to 0 when never set.
     */
    private long costPrice;
    private String numMnemonicCode;
    private String letterMnemonicCode;
    private List<String> barcodeList;
    /**
     * This int flag and checkNumMnemonicCode both default to 0; their other values are not defined
     * here.
     */
    private int priceChangeSupport;
    private int checkNumMnemonicCode;
    private List<Long> printConfigIds;
    private List<MultiPriceTO> goodsPriceList;
    /**
     * Maps an Integer key to a RemarkTO. The getter returns this same map, so changes made through
     * it reach the request.
     */
    private Map<Integer, RemarkTO> remarks;
    private String imgUrl;
    /**
     * A boxed Integer that can stay null, unlike the int flags beside it, which fall back to 0.
     */
    private Integer useMultimedia;
    private List<MultimediaTO> multimedias;
    /**
     * Primitive int, so it reads 0 when never set.
     */
    private int manualDiscount;
    /**
     * departmentInherit, departmentOrgId and departmentName are set separately, and nothing here
     * keeps them consistent with one another.
     */
    private Integer departmentInherit;
    private Long departmentOrgId;
    private String departmentName;
    /**
     * The five tax fields are set one by one, and nothing here ties taxRateUuid to taxRateValue or
     * to taxCategoryName.
     */
    private Integer taxRateInherit;
    private String taxRateUuid;
    private Integer taxRateValue;
    private Integer taxFree;
    private String taxCategoryName;

    /**
     * Only the name is taken here; every other field starts at its default of null or 0 until its
     * setter runs.
     */
    public LunchBoxTO(String name) {
        this.name = name;
    }

    public Long getBoxId() {
        return boxId;
    }

    public void setBoxId(Long boxId) {
        this.boxId = boxId;
    }

    public String getName() {
        return name;
    }

    public List<LinkItem> getItems() {
        return items;
    }

    public void setItems(List<LinkItem> items) {
        this.items = items;
    }

    public long getPrice() {
        return price;
    }

    public void setPrice(long price) {
        this.price = price;
    }

    public long getCostPrice() {
        return costPrice;
    }

    public void setCostPrice(long costPrice) {
        this.costPrice = costPrice;
    }

    public String getNumMnemonicCode() {
        return numMnemonicCode;
    }

    public void setNumMnemonicCode(String numMnemonicCode) {
        this.numMnemonicCode = numMnemonicCode;
    }

    public String getLetterMnemonicCode() {
        return letterMnemonicCode;
    }

    public void setLetterMnemonicCode(String letterMnemonicCode) {
        this.letterMnemonicCode = letterMnemonicCode;
    }

    public List<String> getBarcodeList() {
        return barcodeList;
    }

    public void setBarcodeList(List<String> barcodeList) {
        this.barcodeList = barcodeList;
    }

    public int getPriceChangeSupport() {
        return priceChangeSupport;
    }

    public void setPriceChangeSupport(int priceChangeSupport) {
        this.priceChangeSupport = priceChangeSupport;
    }

    public int getCheckNumMnemonicCode() {
        return checkNumMnemonicCode;
    }

    public void setCheckNumMnemonicCode(int checkNumMnemonicCode) {
        this.checkNumMnemonicCode = checkNumMnemonicCode;
    }

    public List<Long> getPrintConfigIds() {
        return printConfigIds;
    }

    public void setPrintConfigIds(List<Long> printConfigIds) {
        this.printConfigIds = printConfigIds;
    }

    public List<MultiPriceTO> getGoodsPriceList() {
        return goodsPriceList;
    }

    public void setGoodsPriceList(List<MultiPriceTO> goodsPriceList) {
        this.goodsPriceList = goodsPriceList;
    }

    public Map<Integer, RemarkTO> getRemarks() {
        return remarks;
    }

    public void setRemarks(Map<Integer, RemarkTO> remarks) {
        this.remarks = remarks;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public Integer getUseMultimedia() {
        return useMultimedia;
    }

    public void setUseMultimedia(Integer useMultimedia) {
        this.useMultimedia = useMultimedia;
    }

    public List<MultimediaTO> getMultimedias() {
        return multimedias;
    }

    public void setMultimedias(List<MultimediaTO> multimedias) {
        this.multimedias = multimedias;
    }

    public int getManualDiscount() {
        return manualDiscount;
    }

    public void setManualDiscount(int manualDiscount) {
        this.manualDiscount = manualDiscount;
    }

    public Integer getDepartmentInherit() {
        return departmentInherit;
    }

    public void setDepartmentInherit(Integer departmentInherit) {
        this.departmentInherit = departmentInherit;
    }

    public Long getDepartmentOrgId() {
        return departmentOrgId;
    }

    public void setDepartmentOrgId(Long departmentOrgId) {
        this.departmentOrgId = departmentOrgId;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public Integer getTaxRateInherit() {
        return taxRateInherit;
    }

    public void setTaxRateInherit(Integer taxRateInherit) {
        this.taxRateInherit = taxRateInherit;
    }

    public String getTaxRateUuid() {
        return taxRateUuid;
    }

    public void setTaxRateUuid(String taxRateUuid) {
        this.taxRateUuid = taxRateUuid;
    }

    public Integer getTaxRateValue() {
        return taxRateValue;
    }

    public void setTaxRateValue(Integer taxRateValue) {
        this.taxRateValue = taxRateValue;
    }

    public Integer getTaxFree() {
        return taxFree;
    }

    public void setTaxFree(Integer taxFree) {
        this.taxFree = taxFree;
    }

    public String getTaxCategoryName() {
        return taxCategoryName;
    }

    public void setTaxCategoryName(String taxCategoryName) {
        this.taxCategoryName = taxCategoryName;
    }
}
