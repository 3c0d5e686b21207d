package com.sankuai.ngboss.mainfeature.dish.parameters.ui.vo;

/**
 * One switch row of a dish parameter setting: the section title above it, the switch's title
 * (subTitle), its description and whether it is on.
 */
public class DishParamItem {
    private String title;
    private String subTitle;
    private String desc;
    private boolean checked;

    public DishParamItem() {
    }

    public DishParamItem(String title, String subTitle, String desc, boolean checked) {
        this.title = title;
        this.subTitle = subTitle;
        this.desc = desc;
        this.checked = checked;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
