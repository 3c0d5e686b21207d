/*
 * Holds one city's id, name and tick state for the area filter. Only the tick can change once the
 * object is built; the id and name stay as passed to the constructor.
 */
package com.sankuai.ngboss.mainfeature.main.choosestore.model.bean;

/**
 * A city of the store filter, ticked or not.
 */
public class CityItemBinderVO {
    private Integer cityId;
    private String cityName;
    private boolean checked;
    private Integer poiCount;

    public CityItemBinderVO(Integer cityId, String cityName, boolean checked) {
        this.cityId = cityId;
        this.cityName = cityName;
        this.checked = checked;
    }

    public Integer getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public Integer getPoiCount() {
        return poiCount;
    }

    public boolean isChecked() {
        return checked;
    }

    /**
     * Ticking or unticking a city goes through this setter alone, so the filter's state lives in
     * these objects.
     */
    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
