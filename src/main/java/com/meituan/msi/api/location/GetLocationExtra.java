/*
 * Holds the extra address, source and nearby-place data that GetLocationResponse copies into its
 * _mt field; fields it does not set keep their defaults.
 */
package com.meituan.msi.api.location;

import com.meituan.msi.annotations.MsiSupport;

import java.util.List;

@MsiSupport
public class GetLocationExtra {
    /**
     * -1000 matches the MsiLocation default, so an unset floor still reads -1000 after copying.
     */
    public int floor = -1000; // 楼层
    public String adcode;
    public String businessId;//业务编号
    public long locationUseTime;//定位耗时
    public String fromWhere;//定位来源
    public String originFrom;//原始定位来源

    public String city;
    public String township;
    public String detail;
    public String country;
    public String district;
    public String province;
    public String townCode;
    public String sceneToken;
    public String detailTypeName;
    public MsiLocation.OpenCity openCity;
    public List<MsiLocation.PoiInfo> pois;
    public List<MsiLocation.AoiInfo> aois;
}
