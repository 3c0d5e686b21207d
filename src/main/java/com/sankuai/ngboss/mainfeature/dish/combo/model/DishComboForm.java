/*
 * Wraps a combo update transfer object as a form model, turning its nullable integers, flag codes
 * and prices into the text, booleans and labels a form shows, and parsing form input back into it.
 * Nearly every accessor reads or writes the wrapped object directly, so changes land in it at once
 * and it is the object to submit. Three pieces of state live only here: a remark map keyed by
 * code, a cached list of other-price items, and a multi-price flag. The box sub-object is created
 * on first write, and reading the SKU price mode stores a default of 1 when the value is unset.
 */
package com.sankuai.ngboss.mainfeature.dish.combo.model;

import com.sankuai.ngboss.baselibrary.utils.NgPriceUtils;
import com.sankuai.ngboss.baselibrary.utils.StringUtils;
import com.sankuai.ngboss.baselibrary.utils.DateUtils;
import com.sankuai.ngboss.baselibrary.utils.BooleanUtils;
import com.sankuai.ngboss.baselibrary.utils.CollectionUtils;
import com.sankuai.ngboss.mainfeature.dish.model.ImageVerifyData;
import com.sankuai.ngboss.mainfeature.dish.model.bean.MultimediaTO;
import com.sankuai.ngboss.mainfeature.dish.model.bean.RemarkTO;
import com.sankuai.ngboss.mainfeature.dish.model.enums.DishDiscountType;
import com.sankuai.ngboss.mainfeature.dish.model.enums.SaleStatus;
import com.sankuai.ngboss.mainfeature.dish.model.enums.SkuPriceMode;
import com.sankuai.ngboss.mainfeature.dish.otherprice.model.bean.MultiPriceTO;
import com.sankuai.ngboss.mainfeature.dish.otherprice.model.bean.OtherPriceItemVO;
import com.sankuai.ngboss.mainfeature.dish.parameters.enums.DishFieldType;
import com.sankuai.ngboss.mainfeature.dish.parameters.model.bean.DishTagTO;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DishComboForm {

    /**
     * The wrapped object that almost all accessors read and write directly; the constructor
     * dereferences it, so it must be non-null there.
     */
    private DishComboUpdateTO comboUpdate;

    /**
     * Remarks keyed by remark code, filled by loadRemarks and then edited through putRemark;
     * lookups use this map rather than the wrapped object's list.
     */
    public HashMap<Integer, RemarkTO> remarks;

    private boolean multiPriceEnabled;

    /**
     * Item list kept from setOtherPriceItems; getOtherPriceItems copies prices from the wrapped
     * goods price list into these same objects before returning them.
     */
    private ArrayList<OtherPriceItemVO> otherPriceItems;

    /**
     * Only stored by its setter; no other method here reads it.
     */
    private List<Integer> priceTypes;

    public DishComboForm(DishComboUpdateTO combo) {
        super();
        this.comboUpdate = combo;
        // The raw cast lets the wrapped object's remark list be handed to loadRemarks as a
        // RemarkTO list.
        loadRemarks((List) combo.remarks);
    }

    /**
     * Replaces the map with a new one on every call, so earlier edits are dropped; a null or empty
     * list leaves it empty, and if two remarks share a code the later one wins.
     */
    public void loadRemarks(List<RemarkTO> remarkList) {
        remarks = new HashMap<>();
        if (CollectionUtils.isNotEmpty(remarkList)) {
            for (RemarkTO remark : remarkList) {
                remarks.put(remark.getCode(), remark);
            }
        }
    }

    public DishComboUpdateTO getComboUpdate() {
        return comboUpdate;
    }

    public String getAliasName() {
        return comboUpdate.getAliasName();
    }

    public void setAliasName(String aliasName) {
        // Trims before storing, so "  Set A " is saved as "Set A".
        comboUpdate.setAliasName(aliasName.trim());
    }

    public String getBarcode() {
        return comboUpdate.getBarcode();
    }

    public void setBarcode(String barcode) {
        comboUpdate.setBarcode(barcode);
    }

    public String getDeltaAmountText() {
        if (comboUpdate.getDeltaAmount() == null)
            return "";
        return comboUpdate.getDeltaAmount().toString();
    }

    /**
     * Any text Integer.parseInt rejects, including null, "" or "1.5", clears the amount to null
     * instead of throwing; "3" stores 3.
     */
    public void setDeltaAmountText(String text) {
        try {
            comboUpdate.setDeltaAmount(Integer.parseInt(text));
        } catch (NumberFormatException e) {
            comboUpdate.setDeltaAmount(null);
        }
    }

    public void setDeltaAmount(int deltaAmount) {
        comboUpdate.setDeltaAmount(deltaAmount);
    }

    public String getDetailMemo() {
        return comboUpdate.getDetailMemo();
    }

    public void setDetailMemo(String detailMemo) {
        comboUpdate.setDetailMemo(detailMemo);
    }

    public String getLetterMnemonicCode() {
        return comboUpdate.getLetterMnemonicCode();
    }

    public void setLetterMnemonicCode(String letterMnemonicCode) {
        comboUpdate.setLetterMnemonicCode(letterMnemonicCode);
    }

    /**
     * An unset price shows as an empty string, not a formatted zero.
     */
    public String getMemberPriceText() {
        if (comboUpdate.getMemberPrice() == null)
            return "";
        return NgPriceUtils.formatPrice(comboUpdate.getMemberPrice());
    }

    /**
     * Empty or null text clears the price to null; anything else goes through
     * NgPriceUtils.parsePrice with the same second argument the sale price setter uses.
     */
    public void setMemberPriceText(String text) {
        if (StringUtils.isEmpty(text)) {
            comboUpdate.setMemberPrice(null);
        } else {
            comboUpdate.setMemberPrice(NgPriceUtils.parsePrice(text, 1));
        }
    }

    public String getMemo() {
        return comboUpdate.getMemo();
    }
    public String getThirdPartySkuId() {
        return comboUpdate.getThirdPartySkuId();
    }

    public void setMemo(String memo) {
        comboUpdate.setMemo(memo);
    }

    /**
     * Null reads as false, but any other value except 2 reads as true, so 0 or 3 give true; the
     * setter writes only 1 or 2.
     */
    public boolean isMethodPriceContain() {
        if (comboUpdate.getMethodPriceContain() == null)
            return false;
        return comboUpdate.getMethodPriceContain() == 1 || comboUpdate.getMethodPriceContain() != 2;
    }

    public void setMethodPriceContain(boolean methodPriceContain) {
        if (methodPriceContain) {
            comboUpdate.setMethodPriceContain(1);
        } else {
            comboUpdate.setMethodPriceContain(2);
        }
    }

    public String getMinAmountText() {
        if (comboUpdate.getMinAmount() == null)
            return "";
        return comboUpdate.getMinAmount().toString();
    }

    /**
     * Parses the same way as setDeltaAmountText: input Integer.parseInt rejects becomes null, and
     * "5" stores 5.
     */
    public void setMinAmountText(String text) {
        try {
            comboUpdate.setMinAmount(Integer.parseInt(text));
        } catch (NumberFormatException e) {
            comboUpdate.setMinAmount(null);
        }
    }

    public void setMinAmount(int minAmount) {
        comboUpdate.setMinAmount(minAmount);
    }
    
    public String getComboName() {
        return comboUpdate.getName();
    }

    public void setComboName(String name) {
        // Trims before storing, like setAliasName.
        comboUpdate.setName(name.trim());
    }

    public String getNumMnemonicCode() {
        return comboUpdate.getNumMnemonicCode();
    }

    public void setNumMnemonicCode(String numMnemonicCode) {
        comboUpdate.setNumMnemonicCode(numMnemonicCode);
    }

    /**
     * Writes remark code 301 into the map; getPrimaryRemark reads that same key back.
     */
    public void setPrimaryRemark(String primaryRemark) {
        putRemark(301, primaryRemark);
    }

    public void setSecondaryRemark(String secondaryRemark) {
        putRemark(302, secondaryRemark);
    }

    public String getPrimaryRemark() {
        return findRemarkValue(301);
    }

    public String getSecondaryRemark() {
        return findRemarkValue(302);
    }

    /**
     * Returns "" when no remark has this code, so callers never get null for a missing remark.
     */
    private String findRemarkValue(int code) {
        if (remarks.get(code) != null) {
            return remarks.get(code).getValue();
        }
        return "";
    }

    private void putRemark(int code, String value) {
        // Input that is blank after trimming, such as "   ", removes the entry; anything else is
        // stored trimmed under the code as a new RemarkTO.
        if (value.trim().isEmpty()) {
            remarks.remove(Integer.valueOf(code));
        } else {
            remarks.put(code, new RemarkTO(code, value.trim()));
        }
    }

    public long getSalePriceValue() {
        // An unset sale price counts as 0 here, while getSalePriceText shows it as "".
        return BooleanUtils.valueOrDefault(comboUpdate.getSalePrice(), 0L);
    }

    public String getSalePriceText() {
        if (comboUpdate.getSalePrice() == null)
            return "";
        return NgPriceUtils.formatPrice(comboUpdate.getSalePrice());
    }

    /**
     * Empty or null text clears the sale price; other text is parsed by NgPriceUtils.parsePrice.
     */
    public void setSalePriceText(String text) {
        if (StringUtils.isEmpty(text)) {
            comboUpdate.setSalePrice(null);
        } else {
            comboUpdate.setSalePrice(NgPriceUtils.parsePrice(text, 1));
        }
    }

    /**
     * An unset status counts as on sale, and only the START_SEAL code counts as on, so
     * START_SEAL_ONTIME reads false here while isSealOnTime reads true.
     */
    public boolean isSaleOn() {
        if (comboUpdate.getSaleStatus() == null)
            return true;
        return comboUpdate.getSaleStatus() == SaleStatus.START_SEAL.getCode();
    }

    /**
     * Writes only START_SEAL or STOP_SEAL, so a START_SEAL_ONTIME status is overwritten by either
     * value.
     */
    public void setSaleOn(boolean saleOn) {
        if (saleOn) {
            comboUpdate.setSaleStatus(SaleStatus.START_SEAL.getCode());
        } else {
            comboUpdate.setSaleStatus(SaleStatus.STOP_SEAL.getCode());
        }
    }

    public String getSaleStatusLabel() {
        if (comboUpdate.getSaleStatus() == null)
            return "";
        // Maps the stored code to its enum and then to the label shown in the form.
        return SaleStatus.fromCode(comboUpdate.getSaleStatus()).getLabel();
    }

    public void setSaleStatusByLabel(String label) {
        // Inverse of getSaleStatusLabel: looks up the enum by label and stores its code.
        comboUpdate.setSaleStatus(SaleStatus.fromLabel(label).getCode());
    }

    public boolean isSealOnTime() {
        if (comboUpdate.getSaleStatus() == null)
            return false;
        return SaleStatus.fromCode(comboUpdate.getSaleStatus()) == SaleStatus.START_SEAL_ONTIME;
    }

    public String getEffectiveTimeText() {
        // Both null and 0 count as no effective time here, whereas formatEffectiveTime formats 0.
        if (comboUpdate.getEffectiveTime() == null || comboUpdate.getEffectiveTime() == 0) {
            return "";
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm");
        return DateUtils.format(comboUpdate.getEffectiveTime(), sdf);
    }

    public String getCategoryName() {
        return comboUpdate.getCategoryName();
    }

    public void setCategoryId(Long categoryId) {
        comboUpdate.setCategoryId(categoryId);
    }

    public void setCategoryName(String categoryName) {
        comboUpdate.setCategoryName(categoryName);
    }

    public boolean isSideSpuPriceContain() {
        if (comboUpdate.getSideSpuPriceContain() == null) {
            return false;
        }
        // Same reading as isMethodPriceContain: null is false, 2 is false, and any other value is
        // true.
        return comboUpdate.getSideSpuPriceContain() == 1 || comboUpdate.getSideSpuPriceContain() != 2;
    }

    public void setSideSpuPriceContain(boolean sideSpuPriceContain) {
        if (sideSpuPriceContain) {
            comboUpdate.setSideSpuPriceContain(1);
        } else {
            comboUpdate.setSideSpuPriceContain(2);
        }
    }

    public int getSpicyDegreeValue() {
        // An unset degree reads as 0, while getSpicyDegreeText shows it as "".
        return BooleanUtils.valueOrDefault(comboUpdate.getSpicyDegree(), 0);
    }

    public void setSpicyDegree(int spicyDegree) {
        comboUpdate.setSpicyDegree(spicyDegree);
    }

    public String getSpicyDegreeText() {
        if (comboUpdate.getSpicyDegree() == null) {
            return "";
        } else {
            // Adds the 星 suffix, so a degree of 3 shows as "3星".
            return comboUpdate.getSpicyDegree().toString() + "星";
        }
    }

    public boolean isPriceChangeSupport() {
        if (comboUpdate.getPriceChangeSupport() == null) {
            return false;
        }
        // Null is false and any non-zero value is true; the setter writes only 1 or 0.
        return comboUpdate.getPriceChangeSupport() != 0;
    }

    public void setPriceChangeSupport(boolean priceChangeSupport) {
        if (priceChangeSupport) {
            comboUpdate.setPriceChangeSupport(1);
        } else {
            comboUpdate.setPriceChangeSupport(0);
        }
    }

    public boolean isManualDiscount() {
        // An unset value counts as discountable, the same as CAN_DISCOUNT.
        return comboUpdate.getManualDiscount() == null || comboUpdate.getManualDiscount() == DishDiscountType.CAN_DISCOUNT.getCode();
    }

    public void setManualDiscount(boolean manualDiscount) {
        if (manualDiscount) {
            comboUpdate.setManualDiscount(DishDiscountType.CAN_DISCOUNT.getCode());
        } else {
            comboUpdate.setManualDiscount(DishDiscountType.CANNOT_DISCOUNT.getCode());
        }
    }

    public String getImageUrl() {
        return comboUpdate.getImageUrl();
    }

    public ImageVerifyData getAuditMultimedia() {
        // Guards a null wrapped object and returns null instead of throwing.
        if (comboUpdate == null) return null;

        return comboUpdate.getAuditMultimedia();
    }

    public void setAuditMultimedia(ImageVerifyData auditMultimedia) {
        if (comboUpdate == null) return;

        comboUpdate.setAuditMultimedia(auditMultimedia);
    }

    public List<String> getImgUrls() {
        return comboUpdate.getImgUrls();
    }

    public void setImgUrls(List<String> imgUrls) {
        comboUpdate.setImgUrls(imgUrls);
    }

    /**
     * Creates the list on the first add, so a combo without images can still take one.
     */
    public void addImgUrl(String imgUrl) {
        if (getImgUrls() == null) {
            comboUpdate.setImgUrls(new ArrayList<>());
        }
        comboUpdate.getImgUrls().add(imgUrl);
    }

    public List<DishTagTO> getTags() {
        return comboUpdate.getTags();
    }

    public List<DishTagTO> getStatisticTags() {
        return comboUpdate.getStatisticTags();
    }

    public List<DishTagTO> getDescTags() {
        return comboUpdate.getDescTags();
    }

    public List<DishTagTO> getFilterTags() {
        return comboUpdate.getFilterTags();
    }

    public void setTags(List<DishTagTO> tags) {
        comboUpdate.setTags(tags);
    }

    public void setStatisticTags(List<DishTagTO> tags) {
        comboUpdate.setStatisticTags(tags);
    }

    /**
     * Joins tag names with the full-width comma "，" and no trailing separator, so ["A","B"] gives
     * "A，B"; a null or empty list gives "".
     */
    public String getTagNames() {
        StringBuilder tagNames = new StringBuilder();
        List<DishTagTO> tags = getTags();
        if (!CollectionUtils.isEmpty(tags)) {
            for (int i = 0; i < tags.size(); i++) {
                tagNames.append(tags.get(i).getName());
                if (i != tags.size() - 1) tagNames.append("，");
            }
        }
        return tagNames.toString();
    }

    /**
     * Same joining as getTagNames, applied to the statistic tags.
     */
    public String getStatisticTagNames() {
        StringBuilder tagNames = new StringBuilder();
        List<DishTagTO> tags = getStatisticTags();
        if (!CollectionUtils.isEmpty(tags)) {
            for (int i = 0; i < tags.size(); i++) {
                tagNames.append(tags.get(i).getName());
                if (i != tags.size() - 1) tagNames.append("，");
            }
        }
        return tagNames.toString();
    }

    /**
     * Same joining as getTagNames, applied to the description tags.
     */
    public String getDescTagNames() {
        StringBuilder descTagNames = new StringBuilder();
        List<DishTagTO> descTags = getDescTags();
        if (!CollectionUtils.isEmpty(descTags)) {
            for (int i = 0; i < descTags.size(); i++) {
                descTagNames.append(descTags.get(i).getName());
                if (i != descTags.size() - 1) descTagNames.append("，");
            }
        }
        return descTagNames.toString();
    }


    /**
     * Same joining as getTagNames, applied to the filter tags.
     */
    public String getFilterTagNames() {
        StringBuilder filterTagNames = new StringBuilder();
        List<DishTagTO> filterTags = getFilterTags();
        if (!CollectionUtils.isEmpty(filterTags)) {
            for (int i = 0; i < filterTags.size(); i++) {
                filterTagNames.append(filterTags.get(i).getName());
                if (i != filterTags.size() - 1) filterTagNames.append("，");
            }
        }
        return filterTagNames.toString();
    }

    public ArrayList<DishComboGroupTO> getComboGroups() {
        return comboUpdate.getComboGroupTOS();
    }

    public long getSpuId() {
        // A null wrapped object or unset SPU id both read as 0.
        return comboUpdate != null ? BooleanUtils.valueOrDefault(comboUpdate.getSpuId(), 0L) : 0L;
    }

    public long getCategoryIdValue() {
        return BooleanUtils.valueOrDefault(comboUpdate.getCategoryId(), 0L);
    }

    public void setType(int type) {
        comboUpdate.setType(type);
    }

    public String getBoxConfigLabel() {
        // With no box, or with a custom type whose box id is unset, the label falls back to
        // DEFAULT; a valid box with no type also maps to DEFAULT.
        if (comboUpdate.getBox() == null || !isBoxConfigValid())
            return ComboBoxConfigType.DEFAULT.getDescription();

        return ComboBoxConfigType
                .fromCode(BooleanUtils.valueOrDefault(comboUpdate.getBox().getBoxConfigType(), ComboBoxConfigType.DEFAULT.getCode()))
                .getDescription();
    }

    public String getBoxName() {
        if (comboUpdate.getBox() == null)
            return "";
        return comboUpdate.getBox().getName();
    }

    /**
     * The box setters each create the box object when it is missing, so they can be called in any
     * order.
     */
    public void setBoxName(String boxName) {
        if (comboUpdate.getBox() == null) {
            comboUpdate.setBox(new DishComboBoxTO());
        }
        comboUpdate.getBox().setName(boxName);
    }

    public void setBoxId(Long boxId) {
        if (comboUpdate.getBox() == null) {
            comboUpdate.setBox(new DishComboBoxTO());
        }
        comboUpdate.getBox().setBoxId(boxId);
    }

    public void setBoxConfigType(String boxConfigLabel) {
        if (comboUpdate.getBox() == null) {
            comboUpdate.setBox(new DishComboBoxTO());
        }
        // Looks up the enum by its description, the inverse of getBoxConfigLabel, and stores its
        // code.
        comboUpdate.getBox().setBoxConfigType(ComboBoxConfigType.fromDescription(boxConfigLabel).getCode());
    }

    /**
     * Valid unless the type is CUSTOM and no box id is set; an unset type counts as DEFAULT and so
     * is valid.
     */
    public boolean isBoxConfigValid() {
        if (comboUpdate.getBox() == null)
            return false;

        // 选择自定义规则，则需要存在包装的相关数据
        return BooleanUtils.valueOrDefault(comboUpdate.getBox().getBoxConfigType(), ComboBoxConfigType.DEFAULT.getCode()) != ComboBoxConfigType.CUSTOM.getCode()
                || comboUpdate.getBox().getBoxId() != null;
    }

    /**
     * Clearing the box id leaves the box invalid until setBoxId is called, so isCustomBox stays
     * false and getBoxConfigLabel shows the default until a box is chosen.
     */
    public void setCustomBoxConfig() {
        if (comboUpdate.getBox() == null) {
            comboUpdate.setBox(new DishComboBoxTO());
        }
        comboUpdate.getBox().setBoxConfigType(ComboBoxConfigType.CUSTOM.getCode());
        comboUpdate.getBox().setBoxId(null);
    }

    public int getRelationBoxCountValue() {
        // 未配置包装时默认为1
        if (comboUpdate.getBox() == null) {
            return 1;
        }

        // Clamps to at least 1: unset, 0 or -2 all read as 1, while 3 stays 3.
        int boxCount = BooleanUtils.valueOrDefault(comboUpdate.getBox().getRelationBoxCount(), 1);
        return boxCount > 1 ? boxCount : 1;
    }

    public String getRelationBoxCountText() {
        // Appends the 个 suffix, so a count of 2 shows as "2个".
        return getRelationBoxCountValue() + "个";
    }

    public void setRelationBoxCount(int relationBoxCount) {
        if (comboUpdate.getBox() == null) {
            comboUpdate.setBox(new DishComboBoxTO());
        }
        // Stores the value as given; the clamp to at least 1 applies only when reading.
        comboUpdate.getBox().setRelationBoxCount(relationBoxCount);
    }

    public boolean isCustomBox() {
        if (comboUpdate.getBox() == null)
            return false;

        // True only for a box whose type is CUSTOM and whose box id is set.
        return isBoxConfigValid() && BooleanUtils.valueOrDefault(comboUpdate.getBox().getBoxConfigType(), ComboBoxConfigType.DEFAULT.getCode()) == ComboBoxConfigType.CUSTOM.getCode();
    }

    public void setBoxPrice(Long price) {
        if (comboUpdate.getBox() == null) {
            comboUpdate.setBox(new DishComboBoxTO());
        }
        comboUpdate.getBox().setPrice(price);
    }

    public String formatEffectiveTime() {
        // Only null counts as unset here, so 0 is formatted; getEffectiveTimeText treats 0 as
        // unset too.
        if (comboUpdate.getEffectiveTime() == null) {
            return "";
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm");
        return DateUtils.format(comboUpdate.getEffectiveTime(), sdf);
    }

    public Long getEffectiveTime() {
        return comboUpdate.getEffectiveTime();
    }

    public void setEffectiveTime(Long effectiveTime) {
        comboUpdate.setEffectiveTime(effectiveTime);
    }

    public void setCheckNumMnemonicCode(boolean checkNumMnemonicCode) {
        // Stores the flag as 1 or 0.
        comboUpdate.setCheckNumMnemonicCode(checkNumMnemonicCode ? 1 : 0);
    }

    public DishComboUpdateTO getComboUpdateData() {
        return comboUpdate;
    }

    public boolean isMultiPriceEnabled() {
        return multiPriceEnabled;
    }

    public void setMultiPriceEnabled(boolean multiPriceEnabled) {
        this.multiPriceEnabled = multiPriceEnabled;
    }

    /**
     * Rebuilds the wrapped goods price list from the items that have a price, so unpriced items
     * are dropped; e.g. three items with one null price give two MultiPriceTO entries.
     */
    public void setOtherPriceItems(ArrayList<OtherPriceItemVO> otherPriceItems) {
        this.otherPriceItems = otherPriceItems;
        List<MultiPriceTO> multiPriceList = new ArrayList<>();
        for (OtherPriceItemVO item : otherPriceItems) {
            if (item.getPrice() != null) {
                multiPriceList.add(new MultiPriceTO(item.getCode(), item.getPrice()));
            }
        }
        comboUpdate.setGoodsPriceList(multiPriceList);
    }

    public void setPriceTypes(List<Integer> priceTypes) {
        this.priceTypes = priceTypes;
    }

    public ArrayList<OtherPriceItemVO> getOtherPriceItems() {
        List<MultiPriceTO> goodsPriceList;
        // Runs only when items are cached and the wrapped list has entries; each item takes the
        // price of the first entry with a matching code, and items with no match keep their
        // current price.
        if (otherPriceItems != null && !CollectionUtils.isEmpty(goodsPriceList = comboUpdate.getGoodsPriceList())) {
            for (OtherPriceItemVO item : otherPriceItems) {
                for (MultiPriceTO goodsPrice : goodsPriceList) {
                    if (item.getCode() == goodsPrice.getCode()) {
                        item.setPrice(goodsPrice.getPrice());
                        break;
                    }
                }
            }
        }
        return otherPriceItems;
    }

    /**
     * Counts items with a price; two priced items give "已设置 2 项", and none or an empty list give
     * "".
     */
    public String getOtherPriceSummary() {
        if (CollectionUtils.isEmpty(otherPriceItems))
            return "";
        int count = 0;
        for (int i = 0; i < otherPriceItems.size(); i++) {
            if (otherPriceItems.get(i).getPrice() != null) {
                count++;
            }
        }
        return count > 0 ? "已设置 " + count + " 项" : "";
    }

    /**
     * The group section shows once the combo has a group.
     */
    public boolean isGroupVisible() {
        // A null or empty group list hides the section.
        return !CollectionUtils.isEmpty(getComboGroups());
    }

    public boolean hasEditOperation() {
        // Tests bit 0 of operations: 1 or 3 allow editing, 2 does not.
        return (comboUpdate.operations & 1) == 1;
    }

    public boolean canEditImage() {
        // Image editing needs the edit bit, field control present, and the IMG field marked
        // editable.
        return hasEditOperation() && comboUpdate.getFieldControl() != null &&
                comboUpdate.getFieldControl().isFieldEditable(DishFieldType.IMG.getCode());
    }
    public boolean hasOperationBitTwo() {
        // Tests the bit with value 2 in operations, so 2 or 3 give true.
        return (comboUpdate.operations & 2) == 2;
    }

    public String getSkuPriceModeName() {
        // Reading the mode stores 1 when it is unset, so the wrapped object carries that value
        // from then on; the value is compared with the AUTO_PRICE code.
        if (comboUpdate.getSettingSkuPrice() == null) {
            comboUpdate.setSettingSkuPrice(1);
        }
        if(BooleanUtils.valueOrDefault(comboUpdate.getSettingSkuPrice(),SkuPriceMode.AUTO_PRICE.getCode()) == SkuPriceMode.AUTO_PRICE.getCode()){
            return SkuPriceMode.AUTO_PRICE.getName();
        }

        return SkuPriceMode.MANUAL_PRICE.getName();
    }

    public String getSkuPriceModeCode() {
        // Same default and comparison as getSkuPriceModeName, but returns the code string instead
        // of the name.
        if (comboUpdate.getSettingSkuPrice() == null) {
            comboUpdate.setSettingSkuPrice(1);
        }
        if(BooleanUtils.valueOrDefault(comboUpdate.getSettingSkuPrice(),SkuPriceMode.AUTO_PRICE.getCode()) == SkuPriceMode.AUTO_PRICE.getCode()){
            return SkuPriceMode.AUTO_PRICE.getCodeString();
        }

        return SkuPriceMode.MANUAL_PRICE.getCodeString();
    }

    public void setSettingSkuPrice(int settingSkuPrice) {
        this.comboUpdate.setSettingSkuPrice(settingSkuPrice);
    }

    public int getSettingSkuPriceValue() {
        // Also writes the default 1 into the wrapped object before returning the value.
        if (comboUpdate.getSettingSkuPrice() == null) {
            comboUpdate.setSettingSkuPrice(1);
        }
        int settingSkuPrice = BooleanUtils.valueOrDefault(comboUpdate.getSettingSkuPrice(), SkuPriceMode.AUTO_PRICE.getCode());
        return settingSkuPrice;
    }

    public ArrayList<MultimediaTO> getMultimedias() {
        return comboUpdate.getMultimedias();
    }

    public void setMultimedias(ArrayList<MultimediaTO> multimedias) {
        comboUpdate.setMultimedias(multimedias);
        // Setting media also sets the use-multimedia flag to 1, even for an empty list.
        comboUpdate.setUseMultimedia(1);
    }

    public String getPreviewImageUrl() {
        return comboUpdate.getImageUrl();
    }

    public boolean isDiancanDisplay() {
        // True only when the stored value is 1; the setter writes 1 for true and 2 for false.
        return BooleanUtils.valueOrDefault(Integer.valueOf(this.comboUpdate.getDiancanDisplay()), 1) == 1;
    }

    public void setDiancanDisplay(boolean diancanDisplay) {
        this.comboUpdate.setDiancanDisplay(diancanDisplay ? 1 : 2);
    }

    public boolean isHideBySubSku() {
        // True only when the stored value is exactly 1.
        return this.comboUpdate.getHideBySubSku() == 1;
    }

    public boolean hasPermission(String operationCode) {
        // The edit bit is checked first, so no permission code passes without it.
        return hasEditOperation() && comboUpdate.hasPermission(operationCode);
    }

    public boolean hasBoxPermission(String boxPermissionCode) {
        // Same as hasPermission but uses the wrapped object's box permission check.
        return hasEditOperation() && comboUpdate.hasBoxPermission(boxPermissionCode);
    }

    public DishComboUpdateTO getRawComboUpdate() {
        return comboUpdate;
    }

}
