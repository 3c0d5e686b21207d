package com.meituan.epassport.thirdparty.network;

import com.meituan.epassport.base.network.ApiFactory;
import com.meituan.epassport.base.network.model.EPassportApiResponse;
import com.meituan.epassport.base.network.model.NormalResponse;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

/**
 * Gives the client of the third-party binding calls.
 */
public class ThirdPartyApiProvider {

    private static IThirdPartyApi api;

    public static synchronized IThirdPartyApi getApi() {
        if (api == null) {
            api = ApiFactory.create(IThirdPartyApi.class);
        }
        return api;
    }

    private static final ThirdPartyApiProvider INSTANCE = new ThirdPartyApiProvider();

    public static ThirdPartyApiProvider getInstance() {
        return INSTANCE;
    }

    /**
     * Hands the ids read from another device's login QR code to the server, with the token of the
     * account that scanned it.
     */
    public Observable<EPassportApiResponse<NormalResponse>> qrCodeScan(String token, String uniqueId, String uuid) {
        return getApi().qrCodeScan(scanParams(token, uniqueId, uuid));
    }

    /**
     * result 1 confirms the scanned login, 2 cancels it.
     */
    public Observable<EPassportApiResponse<NormalResponse>> appScanConfirmLogin(String token, int result, String uniqueId, String uuid) {
        Map<String, String> params = scanParams(token, uniqueId, uuid);
        params.put("result", String.valueOf(result));
        return getApi().appScanConfirmLogin(params);
    }

    private static Map<String, String> scanParams(String token, String uniqueId, String uuid) {
        Map<String, String> params = new HashMap<>();
        params.put("accessToken", token);
        params.put("uniqueId", uniqueId);
        params.put("uuid", uuid);
        return params;
    }
}
