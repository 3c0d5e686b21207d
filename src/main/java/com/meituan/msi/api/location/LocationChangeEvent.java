/*
 * Builds the location-change event: the shared fields come from the base constructor, and only
 * indoorType, fromWhere, statusCode and businessId go into the nested _mt extra.
 */
package com.meituan.msi.api.location;

import com.meituan.msi.annotations.MsiSupport;

@MsiSupport
public class LocationChangeEvent extends BaseLocationResponse {
    public LocationChangeExtra _mt;

    public LocationChangeEvent(MsiLocation msiLocation) {
        super(msiLocation);
        _mt=new LocationChangeExtra();
        _mt.indoorType = msiLocation.indoorType;
        _mt.fromWhere = msiLocation.fromWhere;
        _mt.statusCode = msiLocation.statusCode;
        _mt.businessId = msiLocation.businessId;
    }

    /**
     * Unlike GetLocationExtra, this carries indoorType and statusCode but no address data.
     */
    @MsiSupport
   public static class LocationChangeExtra {
        public String indoorType;
        public String fromWhere;
        public int statusCode;
        public String businessId;
    }
}
