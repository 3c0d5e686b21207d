/*
 * Holds one lunch box as its detail request returns it: prices, codes, printing, media, department
 * and tax settings, linked dishes and other prices.
 */
package com.sankuai.ngboss.mainfeature.dish.parameters.model.bean;

import com.sankuai.ngboss.mainfeature.dish.model.ImageVerifyData;
import com.sankuai.ngboss.mainfeature.dish.model.bean.FieldControlDetails;
import com.sankuai.ngboss.mainfeature.dish.model.bean.MultimediaTO;
import com.sankuai.ngboss.mainfeature.dish.model.bean.PrintInfo;
import com.sankuai.ngboss.mainfeature.dish.model.bean.RemarkTO;
import com.sankuai.ngboss.mainfeature.dish.otherprice.model.bean.MultiPriceTO;
import com.sankuai.ngboss.mainfeature.dish.parameters.model.bean.request.LinkItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 餐盒详情：价格以分计，部门、税率随继承方式保存
 */
public class BoxInfo {
    public long boxId;
    public String name;
    /**
     * Boxed, so a missing price stays null instead of 0. The value is in fen, so 12.50 is stored
     * as 1250.
     */
    public Long price;
    public Long costPrice;
    public String numMnemonicCode;
    public String letterMnemonicCode;
    public List<String> barcodeList;
    /**
     * printConfigs and remarkMap start empty, so code that builds a BoxInfo itself can add to them
     * without a null check.
     */
    public List<PrintInfo> printConfigs = new ArrayList<>();
    public int priceChangeSupport;
    public int manualDiscount;
    public int publishType;
    public String imgUrl;
    public ArrayList<MultimediaTO> multimedias;
    public ImageVerifyData auditMultimedia;
    public HashMap<Integer, RemarkTO> remarkMap = new HashMap<>();
    /**
     * Says which fields may be edited. It is checked with isFieldEditable under the names that
     * PriceFieldType gives.
     */
    public FieldControlDetails fieldControl;
    public Integer departmentInherit;
    public Long departmentOrgId;
    public String departmentName;
    public Integer taxRateInherit;
    public String taxRateUuid;
    public Integer taxRateValue;
    public Integer taxFree;
    public String taxCategoryName;
    /** The base category the box belongs to: an inherited department comes from it. */
    public Long categoryId;
    /** The linked dishes, as saving sends them. */
    public List<LinkItem> items;
    /** The other prices (fen) by price code. */
    public List<MultiPriceTO> goodsPriceList;
}
