/*
 * Base data model for a dish parameter editing page, with public fields for title, tax,
 * department, visibility and print flags that the page reads directly. Subclasses must supply the
 * name, ownership text and media accessors. The other getters and setters default to empty
 * strings, false, zero or no-ops, so a subclass overrides only what its page shows. Remarks live
 * in remarkMap under keys 301 and 302, and other prices live in otherPrice. Editability is gated
 * by canEdit and then by optional per-field control details.
 */
package com.sankuai.ngboss.mainfeature.dish.parameters.ui.vo;

import com.sankuai.ngboss.R;
import com.sankuai.ngboss.baselibrary.utils.CollectionUtils;
import com.sankuai.ngboss.baselibrary.utils.ResourceUtils;
import com.sankuai.ngboss.mainfeature.dish.model.ImageVerifyData;
import com.sankuai.ngboss.mainfeature.dish.model.bean.FieldControlDetails;
import com.sankuai.ngboss.mainfeature.dish.model.bean.MultimediaTO;
import com.sankuai.ngboss.mainfeature.dish.model.bean.PrintInfo;
import com.sankuai.ngboss.mainfeature.dish.model.bean.RemarkTO;
import com.sankuai.ngboss.mainfeature.dish.otherprice.model.bean.MultiPriceTO;
import com.sankuai.ngboss.mainfeature.dish.otherprice.model.bean.OtherPriceItemVO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 菜品基础数据
 */
public abstract class DishParamsBaseVO {
    //是否可修改菜品名称
    public boolean canEdit;

    public boolean mListTitleVisible;       //菜品名称列表项
    public String mTitle;               //菜品名称title
    public int mTextLength;             //菜品名称最大长度
    /**
     * Cache of the image address. Null means it has not been read yet; getOriginalImgUrl fills it
     * once.
     */
    private String originalImgUrl = null; //原数据图片地址

    public boolean isSideSupport = false;//是否支持配菜
    public boolean isBoxSupport = false;//是否支持餐盒费
    public boolean lunchBoxListTitleVisible;       //餐盒费用列表项
    public String categoryTitle;         //分类title
    public boolean categoryVisibility;      //分类可见性
    // 税率是否继承
    public Integer taxRateInherit;

    public Long departmentOrgId;

    //是否启用税率
    public boolean taxRateOpen;

    //是否免税
    public Integer taxFree;

    //税率分类:uuid
    public String taxRateUuid;

    //税率
    public Integer taxRateValue;

    //部门是否继承
    public Integer departmentInherit;

    //部门名称
    public String departmentName;

    //模板id
    public Long departmentTemplateId;

    //税率分类名称
    public String taxCategoryName;
    public boolean mBelongVisible;              //所属列表项
    public Integer mLinkCount;           //关联菜品数
    public boolean mLinkDishVisible;        //关联菜品列表项
    public boolean printCodeVisibility;     //是否显示出品类别
    public boolean printKitchen;            //是否开启打印
    public boolean priceVisible;            //价格列表项长按可见性
    public boolean costEstimateVisibility;  //是否显示预估成本
    public boolean barCodeVisibility;       //是否显示条形码
    public boolean dishPictureVisibility;   //是否显示菜品图片
    public boolean isOtherPriceVisibility;  //是否显示其它价格
    public boolean isTempCorrectVisibility; //是否显示时价菜品开关
    public boolean isManualDiscountVisibility;//是否显示手动打折开关
    public boolean isShelfLifeDaysVisibility; //是否显示货架期(天)
    public boolean saleStateVisibility;     //是否显示售卖状态
    public boolean isNumberCodeVisibility;  //是否显示编号
    public boolean isRemarksVisibility;     //是否显示备注  开关
    public boolean isPrintKitchenVisibility;
    /**
     * Starts as an empty list so the other-price helpers can iterate without a null check until
     * setOtherPrice replaces the reference.
     */
    public ArrayList<OtherPriceItemVO> otherPrice = new ArrayList<>();

    //备注
    public HashMap<Integer, RemarkTO> remarkMap = new HashMap<>();


    public DishParamsBaseVO() {

    }

    /**
     * Optional per-field edit rules. When null, isControlEditable treats every field as editable
     * once canEdit is on.
     */
    public FieldControlDetails fieldControl;
    public void setFieldControl(FieldControlDetails fieldControl) {
        this.fieldControl = fieldControl;
    }

    /**
     * 获取原图地址
     */
    public String getOriginalImgUrl() {
        // The first call copies the current getImgUrl result, so later image changes do not alter
        // what is returned here. A null result is stored as an empty string so the cache is not
        // read again.
        if (originalImgUrl == null) {
            originalImgUrl = getImgUrl();
            originalImgUrl = originalImgUrl == null ? "" : originalImgUrl;
        }
        return originalImgUrl;
    }

    /**
     * 设置图片地址
     */
    public void setImgUrl(String imgUrl) {
    }

    /**
     * 获取图片地址
     */
    public String getImgUrl() {
        return "";
    }


    public abstract String getName();

    public abstract void setName(String name);

    public abstract String getBelongStr();

    /**
     * Defaults to the subclass's audit multimedia data, so a subclass returning null makes this
     * null too.
     */
    public ImageVerifyData getImageVerifyData() {
        return getAuditMultimedia();
    }

    public abstract ImageVerifyData getAuditMultimedia();

    public abstract void setAuditMultimedia(ImageVerifyData publishConf);

    public abstract ArrayList<MultimediaTO> getMultimedias();

    public abstract void setMultimedias(ArrayList<MultimediaTO> multimedias);

    public String getCategory() {
        return "";
    }

    public boolean isManualDiscount() {
        return false;
    }

    public void setManualDiscount(boolean manualDiscount) {

    }

    public boolean isTempCorrect() {
        return false;
    }

    public void setTempCorrect(boolean tempCorrect) {

    }

    public String getShelfLife() {
        return "";
    }

    public void setShelfLife(String shelfLifeStr) {

    }

    public void setSaleStatus(int saleStatus) {

    }

    public String getSaleStatusStr() {
        return "";
    }

    public String getPrintsStr() {
        return "";
    }

    public String getBarcodeStr() {
        return "";
    }

    public void setBarcodeStr(String costPriceStr) {

    }

    public String getPinyinCode() {
        return "";
    }

    public void setPinyinCode(String pinyinCode) {

    }

    public void setNumberCode(String numberCode) {

    }

    public String getNumberCode() {
        return "";
    }

    /**
     * 名称是否可编辑
     */

    public boolean isNameEditable() {
        return canEdit;
    }


    /**
     * Checks canEdit first, so a false canEdit overrides any field control. Only then does a null
     * fieldControl mean editable, while a present one decides per field.
     */
    public boolean isControlEditable(String field) {
        if (!canEdit)
            return false;

        if (fieldControl == null) {
            return true;
        }
        return fieldControl.isFieldEditable(field);
    }


    /**
     * 获取名称输入框的提示文字
     */
    public String getHintName() {
        // Gives every subclass the same prompt unless overridden, read from string resources on
        // each call.
        return ResourceUtils.getString(R.string.ng_dish_input_prompt_text);
    }

    /**
     * 获取最高价格
     */
    public double getMaxPrice() {
        return 0;
    }

    /**
     * 设置价格
     */
    public void setPriceStr(String priceStr) {

    }

    public String getPriceStr() {
        return "";
    }

    public String getCostPriceStr() {
        return "";
    }

    public void setCostPriceStr(String costPriceStr) {

    }

    /**
     * 设置打印
     */
    public void setPrints(List<PrintInfo> prints) {

    }

    /**
     * 获取打印
     */
    public List<PrintInfo> getPrints() {
        return new ArrayList<>();
    }

    /**
     * 设置备注项1或2
     *
     * @param remarkContent 备注信息
     */
    public void setRemarkOne(String remarkContent) {
        // Remark one is stored under key 301 and remark two under 302 in remarkMap. The key is
        // also written into the RemarkTO.
        setRemark(301, remarkContent);
    }

    public void setRemarkTwo(String remarkContent) {
        setRemark(302, remarkContent);
    }

    /**
     * 获取备注项1或2
     */
    public String getRemarkOne() {
        return getRemark(301);
    }

    public String getRemarkTwo() {
        return getRemark(302);
    }

    /**
     * A missing key yields an empty string rather than null, so callers can bind the result to a
     * text field directly.
     */
    private String getRemark(int remarkIndex) {
        if (remarkMap.get(remarkIndex) != null) {
            return remarkMap.get(remarkIndex).getValue();
        }
        return "";
    }

    private void setRemark(int index, String content) {

        // Content must be non-null because it is trimmed directly. Blank text such as "  " removes
        // the entry, while " spicy " is stored as "spicy".
        if (content.trim().isEmpty()) {
            remarkMap.remove(index);
        } else {
            remarkMap.put(index, new RemarkTO(index, content.trim()));
        }
    }

    /**
     * 获得关联的商品数量 string
     *
     * @return string
     */
    public String getLinkCountStr() {
        String linkDishCountStr = "";
        // mLinkCount is unboxed here, so it must be set before this is called. Zero or a negative
        // count gives an empty string, while 3 gives the formatted prompt with 3 filled in.
        if (mLinkCount > 0) {
            linkDishCountStr = ResourceUtils.getFormattedString(R.string.ng_dish_link_count_prompt_text, mLinkCount);
        }
        return linkDishCountStr;
    }

    /**
     * 获取其它价格信息
     */
    public ArrayList<OtherPriceItemVO> getOtherPrice() {
        return otherPrice;
    }

    /**
     * 设置其它价格信息
     */
    public void setOtherPrice(ArrayList<OtherPriceItemVO> otherPriceList) {
        // Replaces the list reference rather than copying its entries, so later edits to the
        // passed list show up here.
        otherPrice = otherPriceList;
    }

    /**
     * 是否显示其它价格
     */
    public void setOtherPriceVisibility(boolean isVisibility) {
        this.isOtherPriceVisibility = isVisibility;
    }

    /**
     * 获取其他价格设置信息
     */
    public String getOtherPriceStr() {
        // Counts only entries whose price is non-null. For example, three items priced null, 12
        // and 15 give a count of 2 and a label showing 2. If no item has a price, the result is an
        // empty string.
        if (CollectionUtils.isEmpty(otherPrice)) {
            return "";
        }
        int count = 0;
        for (int i = 0; i < otherPrice.size(); i++) {
            if (otherPrice.get(i).getPrice() != null) {
                count++;
            }
        }
        return count > 0 ? "已设置 " + count + " 项" : "";
    }

    public ArrayList<MultiPriceTO> getOtherPrice2TO() {
        ArrayList<MultiPriceTO> res = new ArrayList<>();
        // Goes through getOtherPrice so that a subclass override of the list source is used.
        ArrayList<OtherPriceItemVO> other = getOtherPrice();

        if (CollectionUtils.isEmpty(other)) {
            return res;
        }

        for (OtherPriceItemVO item : other) {
            // Skips sale-price, member-price and unpriced entries, so only the remaining priced
            // codes become MultiPriceTO pairs. An empty input returns an empty list, not null.
            if (!item.isSalePrice() && !item.isMemBerPrice() && item.getPrice() != null) {
                res.add(new MultiPriceTO(item.getCode(), item.getPrice()));
            }
        }

        return res;
    }
}
