/*
 * Each method asks NetworkManager for the RmsApi service, sends one request and hands the result
 * to the given ResponseCallback on the Android main thread. RxTransformer.handleResult() sits
 * between the request and the callback and turns each ApiResponse2 stream into a stream of its
 * payload type, as the map in loadOperations shows. The methods share no state and can be called
 * in any order; each call starts its own subscription.
 */
package com.sankuai.ngboss.mainfeature.main.model;

import com.sankuai.ng.common.network.NetworkManager;
import com.sankuai.ng.common.network.rx.RxTransformer;
import com.sankuai.ngboss.baselibrary.network.ResponseCallback;
import com.sankuai.ngboss.mainfeature.main.model.to.AppOperationsTO;
import com.sankuai.ngboss.mainfeature.main.model.to.MessageList;
import com.sankuai.ngboss.mainfeature.main.model.to.PermissionsReq;
import com.sankuai.ngboss.mainfeature.main.model.to.PermissionsResp;
import com.sankuai.ngboss.mainfeature.main.version.VersionDataConfigTO;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc: 首页模块网络数据仓库
 */
public class MainRepository {

    public void loadOperations(ResponseCallback<List<Integer>> callback) {
        NetworkManager.getService(RmsApi.class).getAppOperations()
                .compose(RxTransformer.handleResult())
                .map(MainRepository::extractOperations)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * Runs before observeOn, so on the thread the response arrives on; a null body or a null
     * operations field becomes an empty list, so this step never passes null to the callback.
     */
    private static List<Integer> extractOperations(AppOperationsTO appOperationsTO) throws Exception {
        if (appOperationsTO == null || appOperationsTO.operations == null) {
            return new ArrayList<>();
        }
        return appOperationsTO.operations;
    }

    /**
     * poiId goes straight to the poiId query parameter, null included.
     */
    public void loadVersionConfig(Long poiId, ResponseCallback<VersionDataConfigTO> callback) {
        NetworkManager.getService(RmsApi.class).getPermissionReplacement(poiId)
                .compose(RxTransformer.handleResult())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    public void checkPermission(int resourceCode, ResponseCallback<PermissionsResp> callback) {
        // The endpoint takes a list of codes, so the single code is wrapped in a one-element list.
        List<Integer> codes = new ArrayList<>();
        codes.add(resourceCode);

        PermissionsReq req = new PermissionsReq(codes);
        NetworkManager.getService(RmsApi.class).checkPermissions(req)
                .compose(RxTransformer.handleResult())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    public void loadPopupMessages(ResponseCallback<MessageList> callback) {
        // The literals go, in order, to the status, type and subType query parameters of
        // getMessageList; queryPopupMessage is left null and resContent is true.
        final boolean resContent = true;
        NetworkManager.getService(RmsApi.class).getMessageList(
                1,
                11,
                6,
                null,
                resContent)
                .compose(RxTransformer.handleResult())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    public void loadSystemMessages(ResponseCallback<MessageList> callback) {
        final boolean resContent = true;
        // Same status as loadPopupMessages but with type 12, no subType, and queryPopupMessage set
        // to true.
        NetworkManager.getService(RmsApi.class).getMessageList(
                1,
                12,
                null,
                true,
                resContent)
                .compose(RxTransformer.handleResult())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    public void checkKlvLogin(ResponseCallback<Object> callback) {
        NetworkManager.getService(RmsApi.class).checkKlvLogin()
                .compose(RxTransformer.handleResult())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    public void loadReports(ResponseCallback<List<ReportVO>> callback) {
        NetworkManager.getService(RmsApi.class).getReportList()
                .compose(RxTransformer.handleResult())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * containerCode is sent as the form field named code in a POST body.
     */
    public void loadTimeRange(int containerCode, ResponseCallback<TimeRangeResp> callback) {
        NetworkManager.getService(RmsApi.class).getTimeRange(containerCode)
                .compose(RxTransformer.handleResult())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }
}
