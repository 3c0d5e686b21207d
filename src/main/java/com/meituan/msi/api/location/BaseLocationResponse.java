/*
 * Flattens the ten fields shared by every location result out of an MsiLocation, so the one-shot
 * response and the change event have the same top-level fields and differ only in their _mt extra.
 */
package com.meituan.msi.api.location;

import com.meituan.msi.annotations.MsiSupport;

@MsiSupport
public class BaseLocationResponse {
    public double latitude;   //纬度
    public double longitude;   //经度
    public float speed;   //速度
    public double altitude;   //海拔高度
    public int horizontalAccuracy;
    public float verticalAccuracy;
    public float accuracy;
    public String provider;

    public long _mtGotTimestamp;//获取时间戳
    public long mtTimestamp;//定位时间
    /**
     * The argument must not be null, or the first field read throws NullPointerException;
     * mtGotTimestamp is stored as _mtGotTimestamp.
     */
    public BaseLocationResponse(MsiLocation msiLocation) {
        this.provider = msiLocation.provider;
        this.horizontalAccuracy = msiLocation.horizontalAccuracy;
        this.verticalAccuracy = msiLocation.verticalAccuracy;
        this.altitude = msiLocation.altitude;
        this.accuracy = msiLocation.accuracy;
        this.speed = msiLocation.speed;
        this.longitude = msiLocation.longitude;
        this.latitude = msiLocation.latitude;
        this.mtTimestamp = msiLocation.mtTimestamp;
        this._mtGotTimestamp = msiLocation.mtGotTimestamp;
    }
}
