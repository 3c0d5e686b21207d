package com.sankuai.ngboss.mainfeature.dish.combo.model;

import com.sankuai.ngboss.mainfeature.dish.model.ImageVerifyData;
import com.sankuai.ngboss.mainfeature.dish.model.bean.FieldControlDetails;
import com.sankuai.ngboss.mainfeature.dish.model.bean.MultimediaTO;
import com.sankuai.ngboss.mainfeature.dish.model.bean.RemarkTO;
import com.sankuai.ngboss.mainfeature.dish.otherprice.model.bean.MultiPriceTO;
import com.sankuai.ngboss.mainfeature.dish.parameters.model.bean.DishTagTO;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

/**
 * A combo as loaded for editing and sent back on save: its fields, groups, box, prices in fen,
 * the template's field control, the operations allowed (bit 1 edit, bit 2 delete) and remarks.
 */
@Data
public class DishComboUpdateTO {
    public int operations;
    public List<RemarkTO> remarks;

    private Long spuId;
    private Integer type;
    private String name;
    private String aliasName;
    private String barcode;
    private Long categoryId;
    private String categoryName;
    private Long salePrice;
    private Long memberPrice;
    private Integer minAmount;
    private Integer deltaAmount;
    private Integer saleStatus;
    private Long effectiveTime;
    private String memo;
    private String detailMemo;
    private String thirdPartySkuId;
    private String letterMnemonicCode;
    private String numMnemonicCode;
    private Integer checkNumMnemonicCode;
    private Integer methodPriceContain;
    private Integer sideSpuPriceContain;
    private Integer spicyDegree;
    private Integer priceChangeSupport;
    private Integer manualDiscount;
    private Integer settingSkuPrice;
    private Integer usePercent;
    private int diancanDisplay = 1;
    private int hideBySubSku;
    private Integer allowHideBySubSku;
    private Integer publishType;
    private String imageUrl;
    private List<String> imgUrls;
    private ArrayList<MultimediaTO> multimedias;
    private Integer useMultimedia;
    private ImageVerifyData auditMultimedia;
    private List<DishTagTO> tags;
    private List<DishTagTO> statisticTags;
    private List<DishTagTO> descTags;
    private List<DishTagTO> filterTags;
    private ArrayList<DishComboGroupTO> comboGroupTOS;
    private DishComboBoxTO box;
    private List<MultiPriceTO> goodsPriceList;
    private FieldControlDetails fieldControl;

    /**
     * Without a field control every field may be edited.
     */
    public boolean hasPermission(String fieldCode) {
        return fieldControl == null || fieldControl.isFieldEditable(fieldCode);
    }

    /**
     * A box field is editable only when both the box and that field of it are.
     */
    public boolean hasBoxPermission(String boxFieldCode) {
        return hasPermission("box" + FieldControlDetails.PERMISSION_KEY_SPLIT + boxFieldCode);
    }
}
