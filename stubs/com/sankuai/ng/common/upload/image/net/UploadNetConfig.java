/* Stand-in for the upload SDK's session settings, read on each upload from the host. */
package com.sankuai.ng.common.upload.image.net;

public interface UploadNetConfig {

    String getLoginToken();

    String getDeviceUuid();

    String getPoiId();

    String getMerchantNo();

    String getHost();

    String getPartnerId();
}
