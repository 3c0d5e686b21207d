/*
 * Wraps a dish SPU transfer object for the dish edit and display screens. Getters turn nullable
 * fields into display text or booleans with defaults, and setters write form values back into the
 * same SPU. Per-spec fields are read from the first SKU flagged as default spec and written to
 * every flagged SKU. Remarks, print configurations, other prices and a cached image URL are also
 * held in wrapper fields. Print configurations and other prices are mirrored into the SPU when
 * set, while remark edits stay in remarkMap.
 */
package com.sankuai.ngboss.mainfeature.dish.model.bean;

import com.sankuai.ngboss.AppResources;
import com.sankuai.ngboss.baselibrary.utils.BooleanUtils;
import com.sankuai.ngboss.baselibrary.utils.CollectionUtils;
import com.sankuai.ngboss.baselibrary.utils.DateUtils;
import com.sankuai.ngboss.baselibrary.utils.NgPriceUtils;
import com.sankuai.ngboss.baselibrary.utils.ResourceUtils;
import com.sankuai.ngboss.baselibrary.utils.StringUtils;
import com.sankuai.ngboss.mainfeature.dish.displaycategory.model.to.PrintTO;
import com.sankuai.ngboss.mainfeature.dish.model.ImageVerifyData;
import com.sankuai.ngboss.mainfeature.dish.model.enums.DishDiscountType;
import com.sankuai.ngboss.mainfeature.dish.model.enums.SaleStatus;
import com.sankuai.ngboss.mainfeature.dish.otherprice.model.bean.MultiPriceTO;
import com.sankuai.ngboss.mainfeature.dish.otherprice.model.bean.OtherPriceItemVO;
import com.sankuai.ngboss.mainfeature.dish.parameters.enums.DishFieldType;
import com.sankuai.ngboss.mainfeature.dish.parameters.model.bean.DishTagTO;
import com.sankuai.ngboss.mainfeature.dish.parameters.model.bean.LunchBoxItem;

import io.reactivex.Observable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DishSpuWrapper {
    private final DishSpuTO spu;
    /**
     * Starts true and is not read from the SPU; only setPrintEnabled changes it.
     */
    private boolean printEnabled = true;
    /**
     * Null until setPrintConfigs is called; getPrintConfigNames treats null the same as an empty
     * list.
     */
    private List<PrintTO> printConfigs;
    /**
     * Null means the image URL has not been read yet; getCachedImageUrl fills it on first use.
     */
    private String cachedImageUrl = null;
    /**
     * Held alongside the first SKU's goods price list. It stays null until setOtherPrices runs or
     * getOtherPrices creates an empty list.
     */
    private ArrayList<OtherPriceItemVO> otherPrices;

    /**
     * Keyed by remark code. The class edits only this map and does not write remarks back into the
     * SPU.
     */
    public HashMap<Integer, RemarkTO> remarkMap;

    public DishSpuWrapper(DishSpuTO spu) {
        this.spu = spu;
        // The SPU is dereferenced here, so a null SPU fails at construction.
        setRemarks(spu.remarks);
    }

    public DishSpuTO getSpu() {
        return spu;
    }

    public void setRemarks(List<RemarkTO> remarks) {
        // Each call replaces the whole map, so earlier putRemark edits are lost. A null or empty
        // list gives an empty map, and for duplicate codes the later remark wins.
        remarkMap = new HashMap<>();
        if (CollectionUtils.isNotEmpty(remarks)) {
            for (RemarkTO remark : remarks) {
                remarkMap.put(remark.getCode(), remark);
            }
        }
    }

    // ===== 基础信息 ===============

    public String getName() {
        return spu.getName();
    }

    public void setName(String name) {
        spu.setName(name);
    }

    public long getCategoryId() {
        // A null category id reads as 0.
        return BooleanUtils.toLong(spu.getCategoryId(), 0L);
    }

    public void setCategoryId(Long categoryId) {
        spu.setCategoryId(categoryId);
    }

    public String getCategoryName() {
        return spu.getCategoryName();
    }

    public void setCategoryName(String categoryName) {
        spu.setCategoryName(categoryName);
    }

    /**
     * Returns the price text of the first SKU flagged as default spec, or "" when none is flagged.
     * The other default-spec getters below use the same search.
     */
    public String getDefaultSkuPriceText() {
        List<DishSkuTO> skuTOList = spu.getSkus();
        for (DishSkuTO skuTO : skuTOList) {
            if (skuTO.isDefaultSpec()) {
                return skuTO.getPriceText();
            }
        }
        return "";
    }

    /**
     * Unlike the getter, this writes to every SKU flagged as default, not just the first; the
     * other default-spec setters behave the same way.
     */
    public void setDefaultSkuPriceText(String priceText) {
        List<DishSkuTO> skuTOList = spu.getSkus();
        for (DishSkuTO skuTO : skuTOList) {
            if (skuTO.isDefaultSpec()) {
                skuTO.setPriceText(priceText);
            }
        }
    }

    public String getDefaultSkuMemberPriceText() {
        List<DishSkuTO> skuTOList = spu.getSkus();
        for (DishSkuTO skuTO : skuTOList) {
            if (skuTO.isDefaultSpec()) {
                return skuTO.getMemberPriceText();
            }
        }
        return "";
    }

    public void setDefaultSkuMemberPriceText(String priceText) {
        List<DishSkuTO> skuTOList = spu.getSkus();
        for (DishSkuTO skuTO : skuTOList) {
            if (skuTO.isDefaultSpec()) {
                skuTO.setMemberPriceText(priceText);
            }
        }
    }

    public String getDefaultSkuCostPriceText() {
        List<DishSkuTO> skuTOList = spu.getSkus();
        for (DishSkuTO skuTO : skuTOList) {
            if (skuTO.isDefaultSpec()) {
                return skuTO.getCostPriceText();
            }
        }
        return "";
    }

    public void setDefaultSkuCostPriceText(String costPriceText) {
        List<DishSkuTO> skuTOList = spu.getSkus();
        for (DishSkuTO skuTO : skuTOList) {
            if (skuTO.isDefaultSpec()) {
                skuTO.setCostPriceText(costPriceText);
            }
        }
    }

    public boolean hasMultipleSkus() {
        int size = spu.getSkus().size();
        // True only when the SPU has two or more SKUs.
        return size > 1;
    }

    public boolean isWeighable() {
        // A null flag counts as not weighable; only the value 1 reads as true.
        int canWeighable = BooleanUtils.toInt(spu.getCanWeight(), 0);
        return canWeighable == 1;
    }

    public void setWeighable(boolean weighable) {
        spu.setCanWeight(weighable ? 1 : 0);
        // Toggling weighing also overwrites the minimum order amount: 0.001 when weighable, 1.0
        // when not. A custom minimum must therefore be set after this call to survive.
        spu.setMinAmount(weighable ? 0.001 : 1.0);
    }

    public String getUnitName() {
        return spu.getUnitName();
    }

    public String getUnitDisplay() {
        // The unit description resource is shown only for weighable dishes; otherwise this returns
        // "".
        return isWeighable() ? ResourceUtils.getString(AppResources.StringRes.ng_dish_unit_des) : "";
    }

    public String getMethodText() {
        return spu.getMethodStr();
    }

    // ===== 加料 ===================
    public String getSideSpuNames() {
        List<PoiSideSpuTO> poiSideSpuTOList = spu.getSideSpus();
        StringBuilder sideSpusName = new StringBuilder();
        // Joins the names with a full-width comma, e.g. sides A and B give "A，B"; a null or empty
        // list gives "".
        if (!CollectionUtils.isEmpty(poiSideSpuTOList)) {
            for (int i = 0; i < poiSideSpuTOList.size(); i++) {
                sideSpusName.append(poiSideSpuTOList.get(i).getName());
                if (i != poiSideSpuTOList.size() - 1) {
                    sideSpusName.append("，");
                }
            }
        }
        return sideSpusName.toString();
    }

    public int getSideSpuCount() {
        // A null config reads as 0.
        return spu.getSideSpuCountConfig() == null ? 0 : spu.getSideSpuCountConfig();
    }

    public int getMaxSideSpuCount() {
        return spu.getMaxSideSpuCount() == null ? 0 : spu.getMaxSideSpuCount();
    }

    // ===== 规格 ==================

    public String getDefaultBoxName() {
        List<DishSkuTO> skuTOList = spu.getSkus();
        for (DishSkuTO skuTO : skuTOList) {
            if (skuTO.isDefaultSpec()) {
                return skuTO.getBoxName();
            }
        }
        return "";

    }


    public void setLunchBox(LunchBoxItem lunchBox) {
        List<DishSkuTO> skuTOList = spu.getSkus();
        for (DishSkuTO skuTO : skuTOList) {
            if (skuTO.isDefaultSpec()) {
                // Copies the lunch box's id, name and price into each default-spec SKU.
                skuTO.setBoxId(lunchBox.getBoxId());
                skuTO.setBoxName(lunchBox.getName());
                skuTO.setBoxPrice(lunchBox.getPrice());
            }
        }
    }

    public String getDefaultBarcode() {
        List<DishSkuTO> skuTOList = spu.getSkus();
        for (DishSkuTO skuTO : skuTOList) {
            if (skuTO.isDefaultSpec()) {
                return skuTO.getBarcode();
            }
        }
        return "";
    }

    public void setDefaultBarcode(String barcode) {
        List<DishSkuTO> skuTOList = spu.getSkus();
        for (DishSkuTO skuTO : skuTOList) {
            if (skuTO.isDefaultSpec()) {
                skuTO.setBarcode(barcode);
            }

        }
    }

    public void setRelationBoxCount(int boxCount) {
        List<DishSkuTO> skuTOList = spu.getSkus();
        for (DishSkuTO skuTO : skuTOList) {
            if (skuTO.isDefaultSpec()) {
                skuTO.setRelationBoxCount(boxCount);
            }
        }
    }

    /**
     * 获取默认规格包装单位数量
     */
    public int getRelationBoxCount() {
        List<DishSkuTO> skuTOList = spu.getSkus();

        for (DishSkuTO dishSkuTO : skuTOList) {
            if (dishSkuTO.isDefaultSpec()) {
                return dishSkuTO.getRelationBoxCount();
            }
        }
        return 0;
    }

    public String getRelationBoxCountText() {
        // For example, a count of 3 gives "3个". When no SKU is flagged as default, the result is
        // "0个".
        return getRelationBoxCount() + "个";
    }

    /**
     * 获取默认规格食品包装单位信息
     */

    public boolean isUseBox() {
        List<DishSkuTO> skuTOList = spu.getSkus();

        for (DishSkuTO dishSkuTO : skuTOList) {
            if (dishSkuTO.isDefaultSpec()) {
                return dishSkuTO.getUseBox();
            }
        }
        return false;
    }

    /**
     * 设置默认规格使用包材
     */
    public void setUseBox(boolean useBox) {
        List<DishSkuTO> skuTOList = spu.getSkus();
        for (DishSkuTO skuTO : skuTOList) {
            if (skuTO.isDefaultSpec()) {
                skuTO.setUseBox(useBox);
            }
        }
    }

    public boolean hasAnyBox() {
        boolean useBox = false;
        List<DishSkuTO> skuTOList = spu.getSkus();
        for (DishSkuTO skuTO : skuTOList) {
            // ORs the flag across all SKUs, not only the default one; an empty list gives false.
            useBox |= skuTO.getUseBox();
        }
        return useBox;
    }



    // ===== 出品 ==================

    /**
     * 是否打印小票
     */
    public boolean isPrintEnabled() {
        return printEnabled;
    }

    public void setPrintEnabled(boolean value) {
        printEnabled = value;
        if (!printEnabled) {
            // Disabling printing clears the held configs and, through setPrintConfigs, empties the
            // SPU's id list. Enabling again does not restore them.
            setPrintConfigs(new ArrayList<>());
        }
    }

    public String getPrintConfigNames() {
        if (CollectionUtils.isEmpty(printConfigs)) {
            return "";
        }
        // Same full-width comma join as the side names, one name per config.
        StringBuilder nameBuilder = new StringBuilder();
        for (int i = 0; i < printConfigs.size(); i++) {
            nameBuilder.append(printConfigs.get(i).getName());
            if (i != printConfigs.size() - 1) {
                nameBuilder.append("，");
            }
        }
        return nameBuilder.toString();
    }

    public List<PrintTO> getPrintConfigs() {
        return printConfigs;
    }

    public void setPrintConfigs(List<PrintTO> printConfigs) {
        this.printConfigs = printConfigs;
        List<Long> configIds = new ArrayList<>();
        // fromIterable with forEach and no scheduler runs on the calling thread, so configIds is
        // complete and in list order before the next line.
        Observable.fromIterable(printConfigs).forEach(config -> addPrintConfigId(configIds, config));
        // The SPU receives only the ids; the PrintTO list itself is kept in the wrapper.
        spu.setPrintConfigIds(configIds);
    }

    private static void addPrintConfigId(List<Long> configIds, PrintTO config) throws Exception {
        configIds.add(config.getId());
    }

    /**
     * 首字母拼音
     */
    public String getLetterMnemonicCode() {
        // A null code reads as "".
        if (spu.getLetterMnemonicCode() == null) {
            return "";
        }
        return spu.getLetterMnemonicCode();
    }

    public void setLetterMnemonicCode(String letterMnemonicCode) {
        spu.setLetterMnemonicCode(letterMnemonicCode);
    }

    public String getNumMnemonicCode() {
        if (spu.getNumMnemonicCode() == null) {
            return "";
        }
        return spu.getNumMnemonicCode();
    }

    public void setNumMnemonicCode(String numMnemonicCode) {
        spu.setNumMnemonicCode(numMnemonicCode);
    }

    // Remark
    public void setRemark301(String value) {
        putRemark(301, value);
    }

    public void setRemark302(String value) {
        putRemark(302, value);
    }

    public String getRemark301() {
        return getRemarkValue(301);
    }

    public String getRemark302() {
        return getRemarkValue(302);
    }

    /**
     * An absent code gives "".
     */
    private String getRemarkValue(int remarkCode) {
        if (remarkMap.get(remarkCode) != null) {
            return remarkMap.get(remarkCode).getValue();
        } else {
            return "";
        }
    }

    private void putRemark(int remarkCode, String remarkValue) {
        // A blank value removes the code instead of storing empty text. Other values are stored
        // trimmed, e.g. " a " becomes "a", replacing any earlier remark with that code.
        if (StringUtils.isBlank(remarkValue)) {
            remarkMap.remove(remarkCode);
        } else {
            remarkMap.put(remarkCode, new RemarkTO(remarkCode, remarkValue.trim()));
        }
    }

    // ===== 菜品属性 ===============

    /**
     * 别名
     */
    public String getAliasName() {
        if (spu.getAliasName() == null) {
            return "";
        }
        return spu.getAliasName();
    }

    public void setAliasName(String aliasName) {
        spu.setAliasName(aliasName);
    }

    /**
     * 允许在收银中修改价格
     */
    public boolean isPriceChangeSupported() {
        return BooleanUtils.toInt(spu.getPriceChangeSupport(), 0) == 1;
    }

    public void setPriceChangeSupported(boolean value) {
        spu.setPriceChangeSupport(value ? 1 : 0);
    }

    /**
     * 允许打折
     */
    public boolean isManualDiscount() {

        // A null field falls back to CAN_DISCOUNT, so a missing value reads as discount allowed.
        int manualDiscount = BooleanUtils.toInt(spu.getManualDiscount(), DishDiscountType.CAN_DISCOUNT.getCode());
        return manualDiscount == DishDiscountType.CAN_DISCOUNT.getCode();
    }

    public void setManualDiscount(boolean value) {
        DishDiscountType dishDiscountType = value ? DishDiscountType.CAN_DISCOUNT : DishDiscountType.CANNOT_DISCOUNT;
        spu.setManualDiscount(dishDiscountType.getCode());
    }

    /**
     * 保质期
     */
    public String getShelfLifeDaysText() {
        // -1 marks an unset shelf life; both null and -1 give "".
        if (spu.getShelfLifeDays() == null || spu.getShelfLifeDays() == -1) {
            return "";
        } else {
            return spu.getShelfLifeDays().toString();
        }
    }

    public void setShelfLifeDays(String days) {
        // Text that does not parse is stored as -1, which reads back as "".
        spu.setShelfLifeDays(BooleanUtils.parseInt(days, -1));
    }

    public String getShelfLifeDaysDisplay() {
        int days = BooleanUtils.toInt(spu.getShelfLifeDays(), -1);
        // Only positive days are shown, e.g. 7 gives "7天". A value of 0 gives "" here, although
        // getShelfLifeDaysText shows "0".
        return days > 0 ? days + "天" : "";
    }

    /**
     * 是否定时开售
     */
    public boolean isSealOnTime() {

        // A null sale status reads as 0.
        return BooleanUtils.toInt(spu.getSaleStatus(), 0) == SaleStatus.START_SEAL_ONTIME.getCode();
    }

    public String getMinAmountText() {
        // A null minimum becomes 0.0. Weighable dishes keep the raw double text, e.g. "0.001";
        // other dishes pass the text, e.g. "1.0", through NgPriceUtils.trimTrailingZeros.
        String value = String.valueOf(BooleanUtils.toDouble(spu.getMinAmount(), 0D));
        if (isWeighable()) {
            return value;
        }
        return NgPriceUtils.trimTrailingZeros(value);
    }

    public void setMinAmount(String minAmountText) {
        // Text that does not parse uses 1 as the fallback.
        double minAmount = BooleanUtils.parseDouble(minAmountText, 1D);
        spu.setMinAmount(minAmount);
    }

    public String getDeltaAmountInteger() {
        String deltaAmountText = spu.getDeltaAmount();
        if (StringUtils.isEmpty(deltaAmountText)) {
            return "";
        }
        // Cuts at the first dot, e.g. "2.50" becomes "2", then parses with 0 as the fallback. Null
        // or empty text gives "".
        if (deltaAmountText.contains(".")) {
            deltaAmountText = deltaAmountText.substring(0, deltaAmountText.indexOf("."));
        }
        return String.valueOf(BooleanUtils.parseInt(deltaAmountText, 0));
    }

    public void setDeltaAmount(String deltaAmountText) {
        // Stores only the integer form; text that does not parse uses 1 as the fallback.
        int deltaAmount = BooleanUtils.parseInt(deltaAmountText, 1);
        spu.setDeltaAmount(String.valueOf(deltaAmount));
    }

    /**
     * 仅在套餐中售卖
     */
    public boolean isOnlyCombo() {
        return BooleanUtils.toInt(spu.getOnlyCombo(), 0) == 1;
    }

    public void setOnlyCombo(boolean value) {
        spu.setOnlyCombo(value ? 1 : 0);
    }

    /**
     * 口味辣度
     */
    public String getSpicyDegreeText() {
        int spicyDegree = BooleanUtils.toInt(spu.getSpicyDegree(), 0);
        // A null degree reads as 0 and shows "0星". Values outside 0 to 5 give "".
        return (spicyDegree >= 0 && spicyDegree <= 5) ? spicyDegree + "星" : "";
    }

    public int getSpicyDegree() {
        return BooleanUtils.toInt(spu.getSpicyDegree(), 0);
    }

    public void setSpicyDegree(int level) {
        spu.setSpicyDegree(level);
    }

    /**
     * 标签
     */
    public String getFirstTagName() {
        List<DishTagTO> tags = spu.getTags();
        if (CollectionUtils.isEmpty(tags)) {
            return "";
        }
        // Only the first tag's name is shown.
        return tags.get(0).getName();
    }

    /**
     * 统计标签
     */
    public String getStatisticTagNames() {
        List<DishTagTO> tags = spu.getStatisticTags();
        if (CollectionUtils.isEmpty(tags)) {
            return "";
        }
        StringBuilder tagNamesBuilder = new StringBuilder();
        for (int i = 0; i < tags.size(); i++) {
            tagNamesBuilder.append(tags.get(i).getName());
            if (i != tags.size() - 1) {
                tagNamesBuilder.append("，");
            }
        }
        return tagNamesBuilder.toString();
    }

    /**
     * 菜品图片校验
     */
    public ImageVerifyData getImageVerifyData() {
        if (spu == null) {
            return null;
        }
        return spu.getAuditMultimedia();
    }

    // ===== 图片 ==================

    public String getImageUrl() {
        return spu.getImageUrl();
    }

    public void resetCachedImageUrl(String imageUrl) {
        // Only a null or empty argument clears the cache, and the next getCachedImageUrl then
        // reads the SPU again. A non-empty argument leaves the cached value unchanged.
        if (StringUtils.isEmpty(imageUrl)) {
            cachedImageUrl = null;
        }
    }

    public String getCachedImageUrl() {
        // The first call snapshots the SPU's URL, and later SPU changes are not seen until the
        // cache is cleared. While the SPU's URL is null, each call reads it again.
        if (cachedImageUrl == null) {
            cachedImageUrl = getImageUrl();
        }
        return cachedImageUrl;
    }

    public List<String> getImgUrls(){
        return spu.getImgUrls();
    }

    public ArrayList<MultimediaTO> getMultimedias() {
        return spu.getMultimedias();
    }

    public String getMemo() {
        return spu.getMemo();
    }

    public void setMemo(String value) {
        spu.setMemo(value);
    }

    public String getDetailMemo() {
        return spu.getDetailMemo();
    }

    public void setDetailMemo(String value) {
        spu.setDetailMemo(value);
    }

    public List<DishSkuTO> getSkuList(){
        if (CollectionUtils.isEmpty(spu.getSkus())) {
            // When the SKU list is null or empty, the returned list is new and not attached to the
            // SPU, so adding to it does not change the SPU.
            return new ArrayList<>();
        } else {
            return spu.getSkus();
        }
    }

    /**
     * 做法信息
     */
    public boolean isMethodMultiple() {
        // Only method code 2 counts as multiple; null reads as 0.
        return BooleanUtils.toInt(spu.getMethod(), 0) == 2;
    }

    public boolean isMethodRequired() {
        return BooleanUtils.toInt(spu.getMethodRequired(), 0) == 1;
    }

    public ArrayList<MethodTO> getMethods() {
        return spu.getMethods();
    }

    public String getFirstSkuPriceText() {
        if (CollectionUtils.isEmpty(spu.getSkus())) {
            return "";
        }
        // Uses index 0 whether or not that SKU is the default spec.
        return spu.getSkus().get(0).getPriceText();
    }

    public String getFirstSkuMemberPriceText() {
        if (CollectionUtils.isEmpty(spu.getSkus())) {
            return "";
        }
        return spu.getSkus().get(0).getMemberPriceText();
    }

    public long getId() {
        return BooleanUtils.toLong(spu.getId(), 0L);
    }

    public void refreshSkuDefaults() {
        if (CollectionUtils.isEmpty(spu.getSkus())) {
            return;
        }
        for (DishSkuTO sku : spu.getSkus()) {
            // Derives the use-box flag from the box id: a non-null, non-zero id means a box is
            // used.
            sku.setUseBox(sku.getBoxId() != null && sku.getBoxId() != 0);
        }
        // If any SKU is already flagged as default, nothing more changes. Otherwise the first SKU
        // becomes default, e.g. three unflagged SKUs leave the first flagged, so the default-spec
        // getters then find a SKU.
        for (DishSkuTO sku : spu.getSkus()) {
            if (sku.isDefaultSpec()) {
                return;
            }
        }
        spu.getSkus().get(0).setDefaultSpec(true);
    }

    /**
     * 在售管理
     */
    public String getSaleStatusText() {
        return spu.getSaleStatusStr();
    }

    public void setSaleStatus(int saleStatus) {
        spu.setSaleStatus(saleStatus);
    }

    /**
     * 有效期
     */
    public String getEffectiveTimeText() {
        // A null or 0 time gives "".
        if (spu.getEffectiveTime() == null || spu.getEffectiveTime() == 0) {
            return "";
        }
        // A new formatter is made on each call, so its mutable parse state is never shared.
        SimpleDateFormat ft = new SimpleDateFormat("yyyy/MM/dd HH:mm");
        return DateUtils.formatTime(spu.getEffectiveTime(), ft);
    }

    public void setEffectiveTime(Long effectiveTime) {
        spu.setEffectiveTime(effectiveTime);
    }

    public int getSaleStatus() {
        return BooleanUtils.toInt(spu.getSaleStatus(), 0);
    }

    /**
     * 处理多个价格时使用
     */
    public void setOtherPrices(ArrayList<OtherPriceItemVO> otherPrices) {
        this.otherPrices = otherPrices;
        List<MultiPriceTO>  goodsPriceList = new ArrayList<>();
        // Items with a null price are dropped from the SKU list, while the field keeps the full
        // item list.
        for (OtherPriceItemVO otherPriceItemVO : otherPrices) {
            if (otherPriceItemVO.getPrice() != null) {
                goodsPriceList.add(new MultiPriceTO(otherPriceItemVO.getCode(), otherPriceItemVO.getPrice()));
            }
        }
        // Replaces only the first SKU's goods price list; the other SKUs are untouched.
        spu.getSkus().get(0).setGoodsPriceList(goodsPriceList);
    }

    public ArrayList<OtherPriceItemVO> getOtherPrices() {
        if (otherPrices != null) {
            // Refreshes each held item's price from the first SKU by matching code, and the first
            // match wins. Items with no match keep their current price.
            List<MultiPriceTO> goodsPriceList = spu.getSkus().get(0).getGoodsPriceList();
            if (!CollectionUtils.isEmpty(goodsPriceList)) {
                for (OtherPriceItemVO otherPriceItemVO : otherPrices) {
                    for (MultiPriceTO goodsPriceTO : goodsPriceList) {
                        if (otherPriceItemVO.getCode() == goodsPriceTO.getCode()) {
                            otherPriceItemVO.setPrice(goodsPriceTO.getPrice());
                            break;
                        }
                    }
                }
            }
        }
        // The empty list is stored, so later calls return the same instance.
        if (otherPrices == null) {
            otherPrices = new ArrayList<>();
        }
        return otherPrices;
    }

    public String getOtherPricesSummary() {
        // Counts non-null prices in the held list without refreshing from the SKU, e.g. 3 items
        // with 2 priced give "已设置 2 项". A count of zero gives "".
        if (CollectionUtils.isEmpty(otherPrices)) {
            return "";
        }
        int count = 0;
        for (int i = 0; i < otherPrices.size(); i++) {
            if (otherPrices.get(i).getPrice() != null) {
                count++;
            }
        }

        return count > 0 ? "已设置 " + count + " 项" : "";
    }

    // ===== 点餐显示 ==================

    /**
     * 点餐端是否展示
     */
    public boolean isDiancanDisplayed() {
        // A null flag counts as displayed. The setter writes 2 for hidden, and any value other
        // than 1 reads as hidden.
        return BooleanUtils.toInt(spu.getDiancanDisplay(), 1) == 1;
    }

    public void setDiancanDisplay(boolean value) {
        spu.setDiancanDisplay(value ? 1 : 2);
    }

    // ===== 操作权限 ===============

    /**
     * 是否可以编辑菜品
     */
    public boolean isEditable() {
        // Tests bit 0x01 of operations, independent of the delete bit 0x02. For example,
        // operations 3 allows both edit and delete, while 2 allows delete only.
        return (spu.operations & 0x01) == 0x01;
    }

    public boolean isImageEditable() {
        // Requires the edit bit, a non-null field control and the IMG field marked editable.
        return isEditable() &&
                spu.getFieldControl() != null &&
                spu.getFieldControl().isFieldEditable(DishFieldType.IMG.getCode());
    }

    /**
     * 是否可以删除菜品
     */
    public boolean canDelete() {
        return (spu.operations & 0x02) == 0x02;
    }

    /**
     * 是否有某个字段的权限
     */
    public boolean hasPermission(String fieldCode) {
        // Requires the edit bit as well as the SPU's own field permission.
        return isEditable() && spu.hasPermission(fieldCode);
    }

    /**
     * 默认规格中的某个字段是否有权限
     */
    public boolean hasDefaultSkuPermission(String field) {

        DishSkuTO defaultSku = null;
        // When no SKU is flagged as default, this returns true even without the edit bit.
        // Otherwise it needs the edit bit and that SKU's field permission.
        for (DishSkuTO sku : spu.getSkus()) {
            if (sku.isDefaultSpec()) {
                defaultSku = sku;
                break;
            }
        }
        if (defaultSku == null) {
            return true;
        }
        return isEditable() && defaultSku.hasPermission(field);
    }
    /** The number a limited dish may sell; 0 when it is not limited. */
    public int getLimitCount() {
        return spu.getLimitCount() == null ? 0 : spu.getLimitCount();
    }

    public void setLimitCount(int limitCount) {
        spu.setLimitCount(limitCount);
    }
}
