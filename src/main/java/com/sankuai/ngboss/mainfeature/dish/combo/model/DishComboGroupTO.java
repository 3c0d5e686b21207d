/*
 * Holds one group of a combo dish as a Parcelable, sortable, cloneable model with its
 * DishComboSkuTO entries in a list. Its getters give defaults for its nullable boxed fields.
 * String getters and setters turn the share percent and the optional surcharge into editable text
 * and back, the surcharge through NgPriceUtils. getComboPercent and getPriceShowTitle branch on
 * whether type is the fixed-group code: a fixed group takes its share from its skus, and any other
 * group uses its own percent. Field edit rights come from an optional FieldControlDetails, and a
 * missing one allows every field.
 */
package com.sankuai.ngboss.mainfeature.dish.combo.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.sankuai.ngboss.baselibrary.utils.BooleanUtils;
import com.sankuai.ngboss.baselibrary.utils.CollectionUtils;
import com.sankuai.ngboss.baselibrary.utils.NgPriceUtils;
import com.sankuai.ngboss.baselibrary.utils.StringUtils;
import com.sankuai.ngboss.mainfeature.dish.model.bean.FieldControlDetails;
import com.sankuai.ngboss.mainfeature.dish.model.enums.ComboGroupType;
import com.sankuai.ngboss.ui.sort.SortableItem;

import java.util.ArrayList;

public class DishComboGroupTO implements Parcelable, SortableItem, Cloneable {

    private Integer amount;
    private Integer canCheckBox;
    private Long comboGroupId;
    private Long id;
    private String name;
    private Integer type;
    private ArrayList<DishComboSkuTO> skus;
    private Integer saleStatus;

    private Integer choiceType; // 规格组的多选规则type
    private Integer lowerCount; // 已选规格组的规格范围，下限
    private Integer upperCount; // 已选规格组的规格范围，上限
    private Long spuId;
    private Double percent; // 分摊比例
    private Long price; //加价
    private Integer rank; // 本组排序
    /**
     * Falls back to 1 when no amount has been set, so a group read without an amount counts as one
     * selection.
     */
    public int getAmount() {
        return BooleanUtils.getOrDefault(amount, 1);
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public Integer getCanCheckBox() {
        return canCheckBox;
    }

    public void setCanCheckBox(int canCheckBox) {
        this.canCheckBox = canCheckBox;
    }

    public long getComboGroupId() {
        return BooleanUtils.getOrDefault(comboGroupId, 0L);
    }

    public void setComboGroupId(Long comboGroupId) {
        this.comboGroupId = comboGroupId;
    }

    public Long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    /**
     * Stores the trimmed name, so surrounding spaces typed by a user are dropped; a null name
     * cannot be passed because trim is called on it.
     */
    public void setName(String name) {
        this.name = name.trim();
    }

    /**
     * Unboxes type directly, so callers must know it is set; getComboPercent and getPriceShowTitle
     * check type for null before calling this.
     */
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public ArrayList<DishComboSkuTO> getSkuList() {
        return skus;
    }

    public void setSkuList(ArrayList<DishComboSkuTO> skus) {
        this.skus = skus;
    }

    /**
     * Only a stored 1 means multi-select; null and any other value read as false.
     */
    public boolean getCanMultiChecked() {
        return BooleanUtils.getOrDefault(canCheckBox, 0) == 1;
    }

    public void setCanMultiChecked(boolean canMultiChecked) {
        if (canMultiChecked) {
            canCheckBox = 1;
        } else {
            canCheckBox = 0;
        }
    }

    /**
     * Returns true for a null or 0 saleStatus and false for any other value, so the boolean is the
     * inverse of a nonzero status.
     */
    public boolean getSaleStatus() {
        return BooleanUtils.getOrDefault(saleStatus, 0) == 0;
    }

    public void setSaleStatus(int saleStatus) {
        this.saleStatus = saleStatus;
    }

    public int getRank() {
        return BooleanUtils.getOrDefault(rank, 0);
    }

    public void setRank(Integer rank) {
        this.rank = rank;
    }

    public DishComboGroupTO() {
    }

    /**
     * Fields are read in exactly the order writeToParcel writes them, so the two lists must change
     * together.
     */
    protected DishComboGroupTO(Parcel in) {
        amount = (Integer) in.readValue(Integer.class.getClassLoader());
        canCheckBox = (Integer) in.readValue(Integer.class.getClassLoader());
        comboGroupId = (Long) in.readValue(Long.class.getClassLoader());
        id = (Long) in.readValue(Long.class.getClassLoader());
        name = (String) in.readValue(String.class.getClassLoader());
        type = (Integer) in.readValue(Integer.class.getClassLoader());
        // The sku list is written as a typed list, so it is rebuilt with DishComboSkuTO.CREATOR
        // rather than readValue; a null list round-trips as null.
        skus = in.createTypedArrayList(DishComboSkuTO.CREATOR);
        saleStatus = (Integer) in.readValue(Integer.class.getClassLoader());
        choiceType = (Integer) in.readValue(Integer.class.getClassLoader());
        lowerCount = (Integer) in.readValue(Integer.class.getClassLoader());
        upperCount = (Integer) in.readValue(Integer.class.getClassLoader());
        spuId = (Long) in.readValue(Long.class.getClassLoader());
        percent = (Double) in.readValue(Double.class.getClassLoader());
        price = (Long) in.readValue(Long.class.getClassLoader());
        rank = (Integer) in.readValue(Integer.class.getClassLoader());
        fieldControl = (FieldControlDetails) in.readValue(FieldControlDetails.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(amount);
        dest.writeValue(canCheckBox);
        dest.writeValue(comboGroupId);
        dest.writeValue(id);
        dest.writeValue(name);
        dest.writeValue(type);
        dest.writeTypedList(skus);
        dest.writeValue(saleStatus);
        dest.writeValue(choiceType);
        dest.writeValue(lowerCount);
        dest.writeValue(upperCount);
        dest.writeValue(spuId);
        dest.writeValue(percent);
        dest.writeValue(price);
        dest.writeValue(rank);
        dest.writeValue(fieldControl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DishComboGroupTO> CREATOR = new Creator<DishComboGroupTO>() {
        @Override
        public DishComboGroupTO createFromParcel(Parcel in) {
            return new DishComboGroupTO(in);
        }

        @Override
        public DishComboGroupTO[] newArray(int size) {
            return new DishComboGroupTO[size];
        }
    };

    @Override
    public String getItemName() {
        return name;
    }

    @Override
    public String getItemId() {
        return "";
    }

    /**
     * Counts the skus in the group, giving 0 for a null or empty list.
     */
    public int getTotalAmount() {
        if (CollectionUtils.isEmpty(getSkuList())) {
            return 0;
        }
        return getSkuList().size();
    }

    public int getSelectedAmount() {
        return getAmount();
    }

    /**
     * Marks a group as added locally; it is not written to the parcel, so it is false after a
     * round trip, though clone copies it.
     */
    private transient boolean tempAdd;

    public void setTempAdd(boolean tempAdd) {
        this.tempAdd = tempAdd;
    }

    public boolean isTempAdd() {
        return tempAdd;
    }

    @Override
    public DishComboGroupTO clone() {
        // super.clone makes a shallow copy: the clone shares the same skus list and
        // FieldControlDetails with the original, so changing sku entries through either one
        // affects both.
        try {
            return (DishComboGroupTO) super.clone();
        } catch (CloneNotSupportedException e) {
            return new DishComboGroupTO();
        }
    }

    public Double getPercent() {
        return percent;
    }

    /**
     * Formats the percent through Double.toString and NgPriceUtils.trimTrailingZeros, e.g. 12.5
     * becomes "12.5" before trimming; a null percent gives an empty string.
     */
    public String getPercentStr() {
        if (percent == null) {
            return "";
        }
        return NgPriceUtils.trimTrailingZeros(Double.toString(percent));
    }

    /**
     * Text that does not parse as a double, such as "abc", clears the percent to null instead of
     * throwing.
     */
    public void setPercentStr(String percentStr) {
        try {
            this.percent = Double.parseDouble(percentStr);
        } catch (NumberFormatException e) {
            this.percent = null;
        }
    }

    /**
     * 分摊比例
     */
    public double getComboPercent() {
        double comboPercent = 0d;
        // A null type is treated as an optional group; the null check also keeps getType from
        // unboxing null.
        if (type != null && this.getType() == ComboGroupType.FIXED_GROUP.getCode()) {
            // fixed group
            if (!CollectionUtils.isEmpty(this.getSkuList())) {
                for (DishComboSkuTO skuTO : this.getSkuList()) {
                    // A sku with no percent contributes 0; each sku's percent is weighted by its
                    // minimum amount before it is added to the total.
                    double amount = BooleanUtils.getOrDefault(skuTO.getPercent(), 0d);
                    double totalAmount = BooleanUtils.multiply(amount, skuTO.getMinAmount());
                    comboPercent = BooleanUtils.add(comboPercent, totalAmount);
                }
            }
        } else {
            // optional group
            if (this.percent != null) {
                // An optional group uses its own percent, e.g. 12.5 returns 12.5, and a null
                // percent leaves the result at 0.
                comboPercent = this.percent;
            }
        }
        return comboPercent;
    }

    public String getComboPercentStr() {
        return "本组分摊比例(%)：" + BooleanUtils.format(this.getComboPercent());
    }

    public String getComboOptionalPriceStr() {
        if (price == null) {
            return "";
        }
        return NgPriceUtils.formatYuan(BooleanUtils.getOrDefault(price, 0L));
    }

    /**
     * An empty entry clears the surcharge to null, so getComboOptionalPriceStr then returns an
     * empty string; any other text goes through NgPriceUtils.parseToFen.
     */
    public void setComboOptionalPriceStr(String priceStr) {
        if (StringUtils.isEmpty(priceStr)) {
            price = null;
            return;
        }
        price = NgPriceUtils.parseToFen(priceStr, 1);
    }

    /**
     * Chooses the column title: a fixed group shows the price title in dish mode and the
     * share-ratio title otherwise, while any other group, including one with a null type, shows
     * the surcharge title.
     */
    public String getPriceShowTitle(boolean isDishMode) {
        if (type != null && this.getType() == ComboGroupType.FIXED_GROUP.getCode()) {
            if(isDishMode) {
                return "价格";
            }else {
                return "分摊比例";
            }
        } else {
            return "加价";
        }
    }

    /**
     * 菜品权限
     */
    private FieldControlDetails fieldControl;

    public FieldControlDetails getFieldControlDetails() {
        return fieldControl;
    }

    public void setFieldControlDetails(FieldControlDetails fieldControl) {
        this.fieldControl = fieldControl;
    }

    /**
     * 检查Field权限
     *
     * @param bizFieldName 字段名
     */
    public boolean hasPermission(String bizFieldName) {
        // With no control details every field counts as editable.
        if (fieldControl == null) {
            return true;
        }
        return fieldControl.isFieldEditable(bizFieldName);
    }

    /**
     * An unset choice rule reads as 0; lowerCount and upperCount have no such default and may
     * return null.
     */
    public Integer getChoiceType() {
        if (choiceType != null) {
            return choiceType;
        }

        return 0;
    }

    public Integer getLowerCount() {
        return lowerCount;
    }

    public Integer getUpperCount() {
        return upperCount;
    }
}
