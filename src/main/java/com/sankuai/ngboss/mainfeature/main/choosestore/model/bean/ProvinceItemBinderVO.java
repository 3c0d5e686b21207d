/*
 * Holds one province of the area filter with its store count, tick state and the city rows under
 * it.
 */
package com.sankuai.ngboss.mainfeature.main.choosestore.model.bean;

import java.util.List;

/**
 * A province of the store filter: its stores' count and its cities.
 */
public class ProvinceItemBinderVO {
    private Long provinceId;
    private String provinceName;
    private Integer poiCount;
    private boolean selected;
    /**
     * The list is stored and returned by reference, so ticking a CityItemBinderVO taken from
     * getCityList changes the same objects this province holds.
     */
    private List<CityItemBinderVO> cityList;

    public ProvinceItemBinderVO(Long provinceId, String provinceName, Integer poiCount, boolean selected,
                                List<CityItemBinderVO> cityList) {
        this.provinceId = provinceId;
        this.provinceName = provinceName;
        this.poiCount = poiCount;
        this.selected = selected;
        this.cityList = cityList;
    }

    public Long getProvinceId() {
        return provinceId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public Integer getPoiCount() {
        return poiCount;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * Only selected changes after construction; the id, name, count and list reference stay as
     * passed in.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public List<CityItemBinderVO> getCityList() {
        return cityList;
    }
}
