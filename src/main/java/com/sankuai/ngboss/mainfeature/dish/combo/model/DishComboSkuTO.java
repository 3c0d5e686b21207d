/*
 * Models one sku entry of a combo group as a Parcelable, sortable, cloneable object whose equality
 * rests only on spuId and skuId. Most fields are nullable boxed values, and the getters supply
 * defaults for them. Paired string getters and setters turn sale price, price change and combo
 * price into text and back through NgPriceUtils, and percent and amounts through Double parsing.
 * getShowName, getPercent(boolean) and getPriceChangeStr build the display text. Field edit rights
 * come from an optional FieldControlDetails, checked the same way as in DishComboGroupTO.
 */
package com.sankuai.ngboss.mainfeature.dish.combo.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.sankuai.ngboss.AppResources;
import com.sankuai.ngboss.baselibrary.utils.BooleanUtils;
import com.sankuai.ngboss.baselibrary.utils.NgPriceUtils;
import com.sankuai.ngboss.baselibrary.utils.ResourceUtils;
import com.sankuai.ngboss.baselibrary.utils.StringUtils;
import com.sankuai.ngboss.mainfeature.dish.model.bean.FieldControlDetails;
import com.sankuai.ngboss.mainfeature.dish.model.enums.SaleStatus;
import com.sankuai.ngboss.ui.sort.SortableItem;

import lombok.EqualsAndHashCode;

/**
 * Lombok generates equals and hashCode from spuId and skuId alone, so two entries for the same sku
 * compare equal even when their amounts, prices or flags differ; this decides list lookups such as
 * contains and remove.
 */
@EqualsAndHashCode(callSuper = false, of = {"spuId", "skuId"})
public class DishComboSkuTO implements Parcelable, SortableItem, Cloneable {

    // Text returned for an unset price change.
    private static final String ZERO = "0";
    private Long spuId;
    private Long skuId;
    private String skuName;
    private String secondCategoryName;
    private String firstCategoryName;
    private String unitName;
    private String specName;
    private Long salePrice;
    private Integer requiredSku;
    private Integer defaultSku;
    private Double percent;
    private Double minAmount;
    private transient String minAmountStr;
    private Double maxAmount;
    private Long priceChange;
    // Unlike the other fields, status is a primitive int, so it starts at 0 and is boxed when
    // parcelled.
    private int status;
    private Boolean multiSpec;
    private Long skuComboPrice; //定价组合菜品价格
    private Integer canWeight;// 是否可单规格称重：0-否，1-是

    public long getSpuId() {
        return BooleanUtils.getOrDefault(spuId, 0L);
    }

    public void setSpuId(long spuId) {
        this.spuId = spuId;
    }

    public long getSkuId() {
        return BooleanUtils.getOrDefault(skuId, 0L);
    }

    public void setSkuId(long skuId) {
        this.skuId = skuId;
    }

    public String getSkuName() {
        return skuName;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public String getFirstCategoryName() {
        return firstCategoryName;
    }

    public void setFirstCategoryName(String firstCategoryName) {
        this.firstCategoryName = firstCategoryName;
    }

    public String getSecondCategoryName() {
        return secondCategoryName;
    }

    public void setSecondCategoryName(String secondCategoryName) {
        this.secondCategoryName = secondCategoryName;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public String getSpecName() {
        return specName;
    }

    public void setSpecName(String specName) {
        this.specName = specName;
    }

    public long getSalePrice() {
        return BooleanUtils.getOrDefault(salePrice, 0L);
    }

    public void setSalePrice(Long salePrice) {
        this.salePrice = salePrice;
    }

    // Empty when no sale price is set, otherwise the stored price formatted by
    // NgPriceUtils.formatYuan; getPercent(true) relies on the empty case to leave out the currency
    // sign.
    public String getSalePriceStr() {
        if (salePrice == null) {
            return "";
        }
        return NgPriceUtils.formatYuan(salePrice);
    }

    public int getRequiredSku() {
        return BooleanUtils.getOrDefault(requiredSku, 0);
    }

    public void setRequiredSku(int requiredSku) {
        this.requiredSku = requiredSku;
    }

    public int getDefaultSku() {
        return BooleanUtils.getOrDefault(defaultSku, 0);
    }

    public void setDefaultSku(int defaultSku) {
        this.defaultSku = defaultSku;
    }

    // Double.toString gives text such as "2.0" for 2, which is then passed through
    // NgPriceUtils.trimTrailingZeros; a null minimum yields an empty string.
    public String getMinAmountStr() {
        if (minAmount == null) {
            return "";
        }
        return NgPriceUtils.trimTrailingZeros(Double.toString(minAmount));
    }

    // Sets minimum and maximum to the same parsed value, so the text "2" gives 2.0 for both; text
    // that does not parse clears both to null.
    public void setMinAmountStr(String minAmountStr) {
        try {
            this.minAmount = Double.parseDouble(minAmountStr);
            this.maxAmount = Double.parseDouble(minAmountStr);
        } catch (NumberFormatException e) {
            this.minAmount = null;
            this.maxAmount = null;
        }
    }

    public Double getPercent() {
        return percent;
    }

    public String getPercentStr() {
        if (percent == null) {
            return "";
        }
        return NgPriceUtils.trimTrailingZeros(Double.toString(percent));
    }

    // Text that does not parse clears the percent to null.
    public void setPercentStr(String percentStr) {
        try {
            this.percent = Double.parseDouble(percentStr);
        } catch (NumberFormatException e) {
            this.percent = null;
        }
    }

    // Primitive view with null read as 0; getMinAmountDouble keeps the null for callers that must
    // tell unset from zero.
    public double getMinAmount() {
        return BooleanUtils.getOrDefault(minAmount, 0D);
    }

    public Double getMinAmountDouble() {
        return minAmount;
    }

    public void setMinAmount(Double minAmount) {
        this.minAmount = minAmount;
    }

    public double getMaxAmount() {
        return BooleanUtils.getOrDefault(maxAmount, 0D);
    }

    public Double getMaxAmountDouble() {
        return maxAmount;
    }

    public void setMaxAmount(Double maxAmount) {
        this.maxAmount = maxAmount;
    }

    // Only a stored 1 counts as required or, below, as default; the boolean setters store 1 or 0.
    public boolean getRequiredSkuBoolean() {
        return BooleanUtils.getOrDefault(requiredSku, 0) == 1;
    }

    public void setRequiredSkuBoolean(boolean requiredSku) {
        if (requiredSku) {
            this.requiredSku = 1;
        } else {
            this.requiredSku = 0;
        }
    }

    public boolean getDefaultSkuBoolean() {
        return BooleanUtils.getOrDefault(defaultSku, 0) == 1;
    }

    public void setDefaultSkuBoolean(boolean defaultSku) {
        if (defaultSku) {
            this.defaultSku = 1;
        } else {
            this.defaultSku = 0;
        }
    }

    public Boolean getMultiSpec() {
        return BooleanUtils.getOrDefault(multiSpec, false);
    }

    public void setMultiSpec(boolean multiSpec) {
        this.multiSpec = multiSpec;
    }

    public DishComboSkuTO() {
    }

    // Read order must match writeToParcel.
    protected DishComboSkuTO(Parcel in) {
        spuId = (Long) in.readValue(Long.class.getClassLoader());
        skuId = (Long) in.readValue(Long.class.getClassLoader());
        skuName = (String) in.readValue(String.class.getClassLoader());
        secondCategoryName = (String) in.readValue(String.class.getClassLoader());
        firstCategoryName = (String) in.readValue(String.class.getClassLoader());
        unitName = (String) in.readValue(String.class.getClassLoader());
        specName = (String) in.readValue(String.class.getClassLoader());
        salePrice = (Long) in.readValue(Long.class.getClassLoader());
        requiredSku = (Integer) in.readValue(Integer.class.getClassLoader());
        defaultSku = (Integer) in.readValue(Integer.class.getClassLoader());
        minAmount = (Double) in.readValue(Double.class.getClassLoader());
        maxAmount = (Double) in.readValue(Double.class.getClassLoader());
        priceChange = (Long) in.readValue(Long.class.getClassLoader());
        // status is read back as an Integer and unboxed into the primitive field; writeToParcel
        // boxes it through writeValue.
        status = (Integer) in.readValue(Integer.class.getClassLoader());
        percent = (Double) in.readValue(Double.class.getClassLoader());
        multiSpec = (Boolean) in.readValue(Boolean.class.getClassLoader());
        skuComboPrice = (Long) in.readValue(Long.class.getClassLoader());
        canWeight = (Integer) in.readValue(Integer.class.getClassLoader());
        fieldControl = (FieldControlDetails) in.readValue(FieldControlDetails.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(spuId);
        dest.writeValue(skuId);
        dest.writeValue(skuName);
        dest.writeValue(secondCategoryName);
        dest.writeValue(firstCategoryName);
        dest.writeValue(unitName);
        dest.writeValue(specName);
        dest.writeValue(salePrice);
        dest.writeValue(requiredSku);
        dest.writeValue(defaultSku);
        dest.writeValue(minAmount);
        dest.writeValue(maxAmount);
        dest.writeValue(priceChange);
        dest.writeValue(status);
        dest.writeValue(percent);
        dest.writeValue(multiSpec);
        dest.writeValue(skuComboPrice);
        dest.writeValue(canWeight);
        dest.writeValue(fieldControl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DishComboSkuTO> CREATOR = new Creator<DishComboSkuTO>() {
        @Override
        public DishComboSkuTO createFromParcel(Parcel in) {
            return new DishComboSkuTO(in);
        }

        @Override
        public DishComboSkuTO[] newArray(int size) {
            return new DishComboSkuTO[size];
        }
    };

    // The sort UI shows the same text as getShowName, including the spec suffix for multi-spec
    // skus.
    @Override
    public String getItemName() {
        return getShowName();
    }

    @Override
    public String getItemId() {
        return "";
    }

    @Override
    public DishComboSkuTO clone() {
        try {
            // Shallow copy: the clone shares the FieldControlDetails instance with the original.
            return (DishComboSkuTO) super.clone();
        } catch (CloneNotSupportedException e) {
            return new DishComboSkuTO();
        }
    }

    public int getStatus() {
        return BooleanUtils.getOrDefault(status, SaleStatus.START_SEAL.getCode());
    }

    // Returns an empty string for the START_SEAL status and otherwise the label that
    // SaleStatus.fromCode gives for the stored code.
    public String getStatsuStr() {
        if (this.getStatus() == SaleStatus.START_SEAL.getCode()) {
            return "";
        }
        return SaleStatus.fromCode(status).getLabel();
    }

    // An unset price change displays as "0" rather than as empty text.
    public String getPriceChangeNumStr() {
        if (priceChange == null) {
            return ZERO;
        }
        return NgPriceUtils.formatYuan(priceChange);
    }

    // An empty string stores 0, not null, so getPriceChangeStr then shows the no-change text;
    // other text is converted by NgPriceUtils.parseToFen.
    public void setPriceChangeNumStr(String changeNumStr) {
        if (StringUtils.contentEquals(changeNumStr, "")) {
            priceChange = 0L;
            return;
        }
        priceChange = NgPriceUtils.parseToFen(changeNumStr, 1);
    }

    // Both null and 0 produce the no-price-change resource text; any other amount is shown with
    // its sign through NgPriceUtils.formatSigned.
    public String getPriceChangeStr() {
        if (priceChange != null && priceChange != 0) {
            return NgPriceUtils.formatSigned(priceChange);
        }
        return ResourceUtils.getString(AppResources.StringRes.ng_dish_combo_no_price_change);
    }

    public Long getPriceChange() {
        return priceChange;
    }

    public void setPriceChange(Long priceChange) {
        this.priceChange = priceChange;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    // With skuName empty the result is empty even if a spec is set; the spec is appended in
    // parentheses only when it is non-empty and multiSpec is true, e.g. name Soup and spec Large
    // give "Soup(Large)".
    public String getShowName() {
        if (StringUtils.isEmpty(skuName)) {
            return "";
        }
        if (!StringUtils.isEmpty(specName) && BooleanUtils.getOrDefault(multiSpec, false)) {
            return skuName + "(" + specName + ")";
        } else {
            return skuName;
        }
    }

    /**
     * 菜品权限
     */
    private FieldControlDetails fieldControl;

    // Only a stored 1 means the single spec can be weighed; null reads as false.
    public boolean isCanWeight() {
        return BooleanUtils.getOrDefault(canWeight, 0) == 1;
    }

    public void setCanWeight(Integer canWeight) {
        this.canWeight = canWeight;
    }

    public String getSkuComboPriceStr() {
        if (skuComboPrice == null) {
            return "";
        }
        return NgPriceUtils.formatYuan(skuComboPrice);
    }

    // An empty entry leaves the current combo price unchanged, unlike the group's surcharge
    // setter, which clears to null; only setSkuComboPrice can set it back to null.
    public void setSkuComboPriceStr(String skuComboPrice) {
        if (StringUtils.isEmpty(skuComboPrice)) {
            return;
        }
        this.skuComboPrice = NgPriceUtils.parseToFen(skuComboPrice, 1);
    }

    public void setSkuComboPrice(Long skuComboPrice) {
        this.skuComboPrice = skuComboPrice;
    }

    public Long getSkuComboPrice() {
        return skuComboPrice;
    }

    // 价格模式下返回带¥的售价，否则返回带%的分摊比例
    public String getPercent(boolean isDishMode) {
        String result = "";
        if (isDishMode) {
            result = getSalePriceStr();
            // The currency sign and the percent sign are added only to non-empty text, so an unset
            // price or percent still yields an empty string.
            if (!StringUtils.isEmpty(result)) {
                result = "¥" + result;
            }
        } else {
            result = getPercentStr();
            if (!StringUtils.isEmpty(result)) {
                result = result + "%";
            }
        }
        return result;
    }

    @Override
    public String toString() {
        // Built from getters, so null ids and amounts print as 0, while priceChange is printed raw
        // and can show null; percent, the spec flags and the combo price are not included.
        return "DishComboSkuTO(spuId=" + getSpuId() + ", skuId=" + getSkuId() + ", skuName=" + getSkuName()
                + ", secondCategoryName=" + getSecondCategoryName() + ", firstCategoryName=" + getFirstCategoryName()
                + ", unitName=" + getUnitName() + ", specName=" + getSpecName() + ", salePrice=" + getSalePrice()
                + ", requiredSku=" + getRequiredSku() + ", defaultSku=" + getDefaultSku() + ", minAmount="
                + getMinAmount() + ", minAmountStr=" + getMinAmountStr() + ", maxAmount=" + getMaxAmount()
                + ", priceChange=" + priceChange + ", status=" + getStatus() + ")";
    }

    public FieldControlDetails getFieldControlDetails() {
        return fieldControl;
    }

    public void setFieldControlDetails(FieldControlDetails fieldControl) {
        this.fieldControl = fieldControl;
    }

    // A missing FieldControlDetails allows every field; otherwise the decision is passed to
    // isFieldEditable.
    public boolean hasPermission(String bizFieldName) {
        if (fieldControl == null) {
            return true;
        }
        return fieldControl.isFieldEditable(bizFieldName);
    }
}
