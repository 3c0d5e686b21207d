/*
 * Builds the one-shot location result. The base constructor fills the shared fields, then this
 * constructor creates a GetLocationExtra and copies the address, source and floor data into it.
 * The optional parts are copied only when present, so _mt.openCity, _mt.aois and _mt.pois stay
 * null when the source value is null.
 */
package com.meituan.msi.api.location;

import com.meituan.msi.annotations.MsiSupport;

import java.util.ArrayList;
import java.util.List;

@MsiSupport
public class GetLocationResponse extends BaseLocationResponse {
    public GetLocationExtra _mt;

    public GetLocationResponse(MsiLocation msiLocation) {
        super(msiLocation);
        _mt=new GetLocationExtra();

        _mt.adcode = msiLocation.adcode;
        _mt.businessId = msiLocation.businessId;
        _mt.locationUseTime = msiLocation.locationUseTime;
        _mt.fromWhere = msiLocation.fromWhere;
        _mt.originFrom = msiLocation.originFrom;

        _mt.city = msiLocation.city;
        _mt.township = msiLocation.township;
        _mt.detail = msiLocation.detail;
        _mt.country = msiLocation.country;
        _mt.district = msiLocation.district;
        _mt.province = msiLocation.province;
        _mt.townCode = msiLocation.townCode;
        _mt.sceneToken = msiLocation.sceneToken;
        _mt.detailTypeName = msiLocation.detailTypeName;

        // Copied without a check, so a source floor still at -1000 gives -1000 here too.
        _mt.floor = msiLocation.floor;

        // A new OpenCity is filled field by field, so later edits to the source's OpenCity do not
        // reach this response.
        if (msiLocation.openCity != null) {
            _mt.openCity = new MsiLocation.OpenCity();
            configOpenCity(_mt.openCity, msiLocation.openCity);
        }
        if (msiLocation.aois != null) {
            // An empty source list gives an empty list rather than null; the list itself is new,
            // but its elements are the same objects as in the source.
            _mt.aois = new ArrayList<>();
            configAois(_mt.aois, msiLocation.aois);
        }
        if (msiLocation.pois != null) {
            _mt.pois = new ArrayList<>();
            configPois(_mt.pois, msiLocation.pois);
        }
    }

    /**
     * Copies all eleven OpenCity fields; a field added to OpenCity stays at its default here until
     * this method copies it.
     */
    private void configOpenCity(MsiLocation.OpenCity targetCity, MsiLocation.OpenCity sourceCity) {
        targetCity.dpPinyin = sourceCity.dpPinyin;
        targetCity.originCityId = sourceCity.originCityId;
        targetCity.dpName = sourceCity.dpName;
        targetCity.name = sourceCity.name;
        targetCity.dpDistrictId = sourceCity.dpDistrictId;
        targetCity.mtId = sourceCity.mtId;
        targetCity.dpId = sourceCity.dpId;
        targetCity.frontAreaId = sourceCity.frontAreaId;
        targetCity.frontAreaName = sourceCity.frontAreaName;
        targetCity.pinyin = sourceCity.pinyin;
        targetCity.districtId = sourceCity.districtId;
    }

    private void configAois(List<MsiLocation.AoiInfo> targetAois, List<MsiLocation.AoiInfo> sourceAois) {
        targetAois.addAll(sourceAois);
    }

    private void configPois(List<MsiLocation.PoiInfo> targetPois, List<MsiLocation.PoiInfo> sourcePois) {
        targetPois.addAll(sourcePois);
    }
}
