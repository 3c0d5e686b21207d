/*
 * Carries one dish (SPU) between app and server as a plain bean. Its fields are mostly boxed, so a
 * value that was never given stays null. Beyond accessors it derives a few values. hasPermission
 * defers to fieldControl and grants every field when there is none. getSaleStatusStr prefers the
 * stored text and otherwise uses the label of saleStatus. getDefaultSku scans skus for the default
 * spec, and the two-argument setAuditMultimedia builds the image audit record. Because
 * setSaleStatus clears saleStatusStr, the stored text survives only when it is set after the
 * status.
 */
package com.sankuai.ngboss.mainfeature.dish.model.bean;

import com.sankuai.ngboss.mainfeature.dish.displaycategory.model.to.PrintTO;
import com.sankuai.ngboss.mainfeature.dish.model.AuditStatus;
import com.sankuai.ngboss.mainfeature.dish.model.ImageVerifyData;
import com.sankuai.ngboss.mainfeature.dish.model.enums.SaleStatus;
import com.sankuai.ngboss.mainfeature.dish.parameters.model.bean.DishTagTO;

import java.util.ArrayList;
import java.util.List;

/**
 * 菜品(SPU) as the server sends and takes it: name, category, specs (skus), weighing, unit,
 * methods and sides, printing, mnemonic codes, pricing and discount rules, sale state and time,
 * memos, images, tags, tax rate and department (each inherited or set), the field control that
 * says which fields may be edited, the operations allowed (bit 1 edit, bit 2 delete) and remarks.
 */
public class DishSpuTO {
    private Long id;
    private String name;
    private Long categoryId;
    private String categoryName;
    /**
     * getDefaultSku searches this list. When the list is null or empty, there is no default.
     */
    private List<DishSkuTO> skus;
    private Integer canWeight;
    private Double minAmount;
    private String deltaAmount;
    private String unitName;
    private String methodStr;
    private Integer method;
    private Integer methodRequired;
    private ArrayList<MethodTO> methods;
    private List<PoiSideSpuTO> sideSpus;
    private Integer sideSpuCountConfig;
    private Integer maxSideSpuCount;
    /**
     * Holds ids only. printConfigs, which has a getter but no setter here, holds the named
     * entries.
     */
    private List<Long> printConfigIds;
    /** The print configurations of printConfigIds, with their names, as the detail lists them. */
    private List<PrintTO> printConfigs;
    private String letterMnemonicCode;
    private String numMnemonicCode;
    private String aliasName;
    private Integer priceChangeSupport;
    private Integer manualDiscount;
    private Integer shelfLifeDays;
    /**
     * getSaleStatusStr reads this through SaleStatus.fromCode, passing 0 when it is null.
     */
    private Integer saleStatus;
    /**
     * Display text for the status. setSaleStatus clears it, and while it is null getSaleStatusStr
     * builds the label from saleStatus instead.
     */
    private String saleStatusStr;
    private Long effectiveTime;
    private String memo;
    private String detailMemo;
    private Integer diancanDisplay;
    private Integer onlyCombo;
    private Integer spicyDegree;
    /**
     * imageUrl, imgUrls and multimedias are separate fields with no derivation between them, so
     * setting one leaves the others unchanged.
     */
    private String imageUrl;
    private List<String> imgUrls;
    private ArrayList<MultimediaTO> multimedias;
    /**
     * Set directly, or built by the two-argument setAuditMultimedia with content type 1.
     */
    private ImageVerifyData auditMultimedia;
    /**
     * While this is null, hasPermission answers true for every field code.
     */
    private FieldControlDetails fieldControl;
    private List<DishTagTO> tags;
    private List<DishTagTO> statisticTags;
    private Integer taxRateInherit;
    private Integer taxFree;
    private Integer taxRateValue;
    private String taxCategoryName;
    private Integer departmentInherit;
    private String departmentName;
    private Long unitId;
    private Integer type;
    private Integer publishType;
    private Integer useMultimedia;
    private Integer checkNumMnemonicCode;
    private Long departmentOrgId;
    private String taxRateUuid;
    private Integer limitCount;
    /** Bit 1: may be edited; bit 2: may be deleted. */
    public int operations;
    /**
     * A public field with no accessors, read and written directly.
     */
    public List<RemarkTO> remarks;

    /** A field may be edited unless the field control says otherwise. */
    public boolean hasPermission(String fieldCode) {
        // Short-circuits on a null fieldControl, so isFieldEditable is never called then and any
        // code, even one no field uses, counts as editable.
        return fieldControl == null || fieldControl.isFieldEditable(fieldCode);
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public List<DishSkuTO> getSkus() {
        return skus;
    }

    public void setSkus(List<DishSkuTO> skus) {
        this.skus = skus;
    }

    public Integer getCanWeight() {
        return canWeight;
    }

    public void setCanWeight(Integer canWeight) {
        this.canWeight = canWeight;
    }

    public Double getMinAmount() {
        return minAmount;
    }

    public void setMinAmount(Double minAmount) {
        this.minAmount = minAmount;
    }

    public String getDeltaAmount() {
        return deltaAmount;
    }

    public void setDeltaAmount(String deltaAmount) {
        this.deltaAmount = deltaAmount;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public String getMethodStr() {
        return methodStr;
    }

    public void setMethodStr(String methodStr) {
        this.methodStr = methodStr;
    }

    public Integer getMethod() {
        return method;
    }

    public void setMethod(Integer method) {
        this.method = method;
    }

    public Integer getMethodRequired() {
        return methodRequired;
    }

    public void setMethodRequired(Integer methodRequired) {
        this.methodRequired = methodRequired;
    }

    public ArrayList<MethodTO> getMethods() {
        return methods;
    }

    public void setMethods(ArrayList<MethodTO> methods) {
        this.methods = methods;
    }

    public List<PoiSideSpuTO> getSideSpus() {
        return sideSpus;
    }

    public void setSideSpus(List<PoiSideSpuTO> sideSpus) {
        this.sideSpus = sideSpus;
    }

    public Integer getSideSpuCountConfig() {
        return sideSpuCountConfig;
    }

    public void setSideSpuCountConfig(Integer sideSpuCountConfig) {
        this.sideSpuCountConfig = sideSpuCountConfig;
    }

    public Integer getMaxSideSpuCount() {
        return maxSideSpuCount;
    }

    public void setMaxSideSpuCount(Integer maxSideSpuCount) {
        this.maxSideSpuCount = maxSideSpuCount;
    }

    public List<Long> getPrintConfigIds() {
        return printConfigIds;
    }

    public void setPrintConfigIds(List<Long> printConfigIds) {
        this.printConfigIds = printConfigIds;
    }

    public List<PrintTO> getPrintConfigs() {
        return printConfigs;
    }

    public String getLetterMnemonicCode() {
        return letterMnemonicCode;
    }

    public void setLetterMnemonicCode(String letterMnemonicCode) {
        this.letterMnemonicCode = letterMnemonicCode;
    }

    public String getNumMnemonicCode() {
        return numMnemonicCode;
    }

    public void setNumMnemonicCode(String numMnemonicCode) {
        this.numMnemonicCode = numMnemonicCode;
    }

    public String getAliasName() {
        return aliasName;
    }

    public void setAliasName(String aliasName) {
        this.aliasName = aliasName;
    }

    public Integer getPriceChangeSupport() {
        return priceChangeSupport;
    }

    public void setPriceChangeSupport(Integer priceChangeSupport) {
        this.priceChangeSupport = priceChangeSupport;
    }

    public Integer getManualDiscount() {
        return manualDiscount;
    }

    public void setManualDiscount(Integer manualDiscount) {
        this.manualDiscount = manualDiscount;
    }

    public Integer getShelfLifeDays() {
        return shelfLifeDays;
    }

    public void setShelfLifeDays(Integer shelfLifeDays) {
        this.shelfLifeDays = shelfLifeDays;
    }

    public Integer getSaleStatus() {
        return saleStatus;
    }

    public void setSaleStatus(Integer saleStatus) {
        // When filling both from outside, call this before setSaleStatusStr, or the text set first
        // is lost.
        this.saleStatus = saleStatus;
        // A status set here drops the server's text for the old one.
        this.saleStatusStr = null;
    }

    /** The server's text for the status, else the status's own name. */
    public String getSaleStatusStr() {
        // A non-null saleStatusStr is returned as it is, whatever saleStatus holds. With both
        // null, the label of fromCode(0) is returned. With text null and status 3, the label comes
        // from fromCode(3).
        return saleStatusStr != null ? saleStatusStr : SaleStatus.fromCode(saleStatus == null ? 0 : saleStatus).getLabel();
    }

    public void setSaleStatusStr(String saleStatusStr) {
        this.saleStatusStr = saleStatusStr;
    }

    public Long getEffectiveTime() {
        return effectiveTime;
    }

    public void setEffectiveTime(Long effectiveTime) {
        this.effectiveTime = effectiveTime;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getDetailMemo() {
        return detailMemo;
    }

    public void setDetailMemo(String detailMemo) {
        this.detailMemo = detailMemo;
    }

    public Integer getDiancanDisplay() {
        return diancanDisplay;
    }

    public void setDiancanDisplay(Integer diancanDisplay) {
        this.diancanDisplay = diancanDisplay;
    }

    public Integer getOnlyCombo() {
        return onlyCombo;
    }

    public void setOnlyCombo(Integer onlyCombo) {
        this.onlyCombo = onlyCombo;
    }

    public Integer getSpicyDegree() {
        return spicyDegree;
    }

    public void setSpicyDegree(Integer spicyDegree) {
        this.spicyDegree = spicyDegree;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public List<String> getImgUrls() {
        return imgUrls;
    }

    public void setImgUrls(List<String> imgUrls) {
        this.imgUrls = imgUrls;
    }

    public ArrayList<MultimediaTO> getMultimedias() {
        return multimedias;
    }

    public void setMultimedias(ArrayList<MultimediaTO> multimedias) {
        this.multimedias = multimedias;
    }

    public ImageVerifyData getAuditMultimedia() {
        return auditMultimedia;
    }

    public void setAuditMultimedia(ImageVerifyData auditMultimedia) {
        this.auditMultimedia = auditMultimedia;
    }

    public FieldControlDetails getFieldControl() {
        return fieldControl;
    }

    public void setFieldControl(FieldControlDetails fieldControl) {
        this.fieldControl = fieldControl;
    }

    public List<DishTagTO> getTags() {
        return tags;
    }

    public void setTags(List<DishTagTO> tags) {
        this.tags = tags;
    }

    public List<DishTagTO> getStatisticTags() {
        return statisticTags;
    }

    public void setStatisticTags(List<DishTagTO> statisticTags) {
        this.statisticTags = statisticTags;
    }

    public Integer getTaxRateInherit() {
        return taxRateInherit;
    }

    public void setTaxRateInherit(Integer taxRateInherit) {
        this.taxRateInherit = taxRateInherit;
    }

    public Integer getTaxFree() {
        return taxFree;
    }

    public void setTaxFree(Integer taxFree) {
        this.taxFree = taxFree;
    }

    public Integer getTaxRateValue() {
        return taxRateValue;
    }

    public void setTaxRateValue(Integer taxRateValue) {
        this.taxRateValue = taxRateValue;
    }

    public String getTaxCategoryName() {
        return taxCategoryName;
    }

    public void setTaxCategoryName(String taxCategoryName) {
        this.taxCategoryName = taxCategoryName;
    }

    public Integer getDepartmentInherit() {
        return departmentInherit;
    }

    public void setDepartmentInherit(Integer departmentInherit) {
        this.departmentInherit = departmentInherit;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }
    public Long getUnitId() {
        return unitId;
    }

    public void setUnitId(Long unitId) {
        this.unitId = unitId;
    }

    public Integer getType() {
        return type;
    }

    /**
     * Takes a primitive while the getter returns Integer, so this setter cannot put type back to
     * null.
     */
    public void setType(int type) {
        this.type = type;
    }

    public Integer getPublishType() {
        return publishType;
    }

    /**
     * Like setType, it accepts only a primitive, so publishType cannot be cleared to null here.
     */
    public void setPublishType(int publishType) {
        this.publishType = publishType;
    }

    public Integer getUseMultimedia() {
        return useMultimedia;
    }

    /**
     * A primitive parameter, so useMultimedia can be cleared to null only by leaving it unset.
     */
    public void setUseMultimedia(int useMultimedia) {
        this.useMultimedia = useMultimedia;
    }

    public Integer getCheckNumMnemonicCode() {
        return checkNumMnemonicCode;
    }

    /**
     * A primitive parameter, as with the other int setters, while getCheckNumMnemonicCode may
     * still return null.
     */
    public void setCheckNumMnemonicCode(int checkNumMnemonicCode) {
        this.checkNumMnemonicCode = checkNumMnemonicCode;
    }

    public Long getDepartmentOrgId() {
        return departmentOrgId;
    }

    public void setDepartmentOrgId(Long departmentOrgId) {
        this.departmentOrgId = departmentOrgId;
    }

    public String getTaxRateUuid() {
        return taxRateUuid;
    }

    public void setTaxRateUuid(String taxRateUuid) {
        this.taxRateUuid = taxRateUuid;
    }

    /** The SKU marked as the default spec; null when none is. */
    public DishSkuTO getDefaultSku() {
        // A null skus list gives null, the same result as a list with no default spec.
        if (skus != null) {
            // The first match in list order wins. If several SKUs are marked default, only the
            // earliest is returned.
            for (DishSkuTO sku : skus) {
                if (sku.isDefaultSpec()) {
                    return sku;
                }
            }
        }
        return null;
    }

    /** The image waiting for review, with its review state. */
    public void setAuditMultimedia(AuditStatus status, String fileUrl) {
        // Content type 1 is fixed here. A null status becomes AuditStatus.NONE inside
        // ImageVerifyData.create, and msg stays null. A new record replaces any earlier one rather
        // than changing it.
        this.auditMultimedia = ImageVerifyData.create(1, status, fileUrl);
    }
    public Integer getLimitCount() {
        return limitCount;
    }

    public void setLimitCount(Integer limitCount) {
        this.limitCount = limitCount;
    }
}
