/*
 * Carries one location result as plain public fields, which the response and event classes in this
 * package read. BaseLocationResponse copies the position, accuracy, speed, provider and timestamp
 * fields. GetLocationResponse copies the address, source and floor fields and the nested openCity,
 * pois and aois. LocationChangeEvent copies indoorType, fromWhere, statusCode and businessId. The
 * nested types are reused directly as the types of the response's openCity and list elements.
 */
package com.meituan.msi.api.location;

import com.meituan.msi.annotations.MsiSupport;

import java.util.List;

public class MsiLocation {
    public String provider;
    public int horizontalAccuracy;
    public float verticalAccuracy;
    public double altitude;
    public float accuracy;
    public float speed;
    public double longitude;
    public double latitude;
    public long mtGotTimestamp;//获取时间戳
    public long mtTimestamp;//定位时间

    public String adcode;
    public String businessId;
    public long locationUseTime;
    public String fromWhere;
    public String indoorType;
    /**
     * -1000 is the value kept when no floor is set, and GetLocationExtra starts from the same
     * value.
     */
    public int floor = -1000;
    public String sceneToken;

    public String city;
    public String township;
    public String detail;
    public String country;
    public String district;
    public String province;
    public String detailTypeName;
    public String originFrom;
    public String townCode;
    public int statusCode;

    /**
     * Any of these three may stay null, and GetLocationResponse then leaves the matching _mt field
     * null.
     */
    public OpenCity openCity;//开城信息
    public List<PoiInfo> pois;//兴趣点信息
    public List<AoiInfo> aois;//附近区域信息

    @MsiSupport
    public static class OpenCity {
        public String dpPinyin;
        public long originCityId;
        public String dpName;
        public String name;
        public String dpDistrictId;
        public long mtId;
        public long dpId;
        public long frontAreaId;
        public String frontAreaName;
        public String pinyin;
        public long districtId;
    }

    @MsiSupport
    public static class PoiInfo {
        public String pDpId;
        public String location;
        public String type;
        public long id;
        public String pId;
        public String name;
        public String pNewTypeName;
        public double distance;
        public String pName;
        public String pMtId;
    }

    @MsiSupport
    public static class AoiInfo {
        public String location;
        public String type;
        public long id;
        public String name;
        public double distance;
    }
}
