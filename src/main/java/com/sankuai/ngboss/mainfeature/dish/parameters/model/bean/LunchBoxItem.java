package com.sankuai.ngboss.mainfeature.dish.parameters.model.bean;

import com.sankuai.ngboss.baselibrary.utils.NgPriceUtils;
import com.sankuai.ngboss.baselibrary.utils.StringUtils;
import com.sankuai.ngboss.ui.select.SelectableItem;

import java.util.Objects;

/**
 * 餐盒: a lunch box a dish can be sold with, its id, its name and its price in fen. The lunch box
 * picker lists it by name.
 */
public class LunchBoxItem implements SelectableItem {
    private Long boxId;
    private String name;
    private Long price;
    private String content;
    private String labelContent;

    public LunchBoxItem(Long boxId) {
        this.boxId = boxId;
    }

    public Long getBoxId() {
        return boxId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Long getPrice() {
        return price;
    }

    /** The price as the lunch box list shows it; "" when the box has none. */
    public String getMyPrice() {
        return price == null ? "" : NgPriceUtils.getMoneyStr(price);
    }

    public String getContent() {
        return content;
    }

    public String getLabelContent() {
        return labelContent;
    }

    public boolean isLabelVisible() {
        return StringUtils.isNotEmpty(labelContent);
    }

    @Override
    public String getItemName() {
        return name;
    }

    /**
     * Boxes are the same when their names are: the picker preselects the dish's box from its name
     * alone.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof LunchBoxItem && Objects.equals(name, ((LunchBoxItem) o).name);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(name);
    }
}
