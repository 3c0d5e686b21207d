/*
 * Holds the main screen's state in LiveData fields and fills them from repositories and network
 * callbacks. loadPermissions leads into the smart-support A/B check: whether permissions arrive or
 * fail, any pending A/B request is disposed and a fresh one is sent. Its result drives
 * smartSupportEnabled, a SmartSupportStateEvent on EventBus and the SmartSupportManager guide
 * flag. refreshMessages fetches system messages and then popup messages into one list, which is
 * shown one item at a time through currentMessage and showNextMessage. The other loaders update
 * global holders (version config, other-price config, the route table) or publish the unread count
 * and the business overview time range.
 */
package com.sankuai.ngboss.mainfeature.main.viewmodel;

import android.arch.lifecycle.MutableLiveData;
import android.text.TextUtils;

import com.dianping.titans.utils.StorageUtil;
import com.meituan.epassport.base.EPassportSdkManager;
import com.sankuai.ng.common.message.MessageCenter;
import com.sankuai.ng.common.message.network.MessageCountResponse;
import com.sankuai.ng.common.network.exception.NetworkException;
import com.sankuai.ngboss.baselibrary.log.ELog;
import com.sankuai.ngboss.baselibrary.network.ResponseCallback;
import com.sankuai.ngboss.baselibrary.runtime.RuntimeEnv;
import com.sankuai.ngboss.baselibrary.runtime.merchant.MerchantTO;
import com.sankuai.ngboss.baselibrary.ui.viewmodel.StateViewModel;
import com.sankuai.ngboss.baselibrary.utils.ApplicationHolder;
import com.sankuai.ngboss.baselibrary.utils.BooleanUtils;
import com.sankuai.ngboss.baselibrary.utils.CollectionUtils;
import com.sankuai.ngboss.mainfeature.base.AbTestManager;
import com.sankuai.ngboss.mainfeature.base.BusinessRepository;
import com.sankuai.ngboss.mainfeature.base.smartsupport.SmartSupportAbReq;
import com.sankuai.ngboss.mainfeature.base.smartsupport.SmartSupportAbTest;
import com.sankuai.ngboss.mainfeature.base.smartsupport.SmartSupportManager;
import com.sankuai.ngboss.mainfeature.base.smartsupport.SmartSupportStateEvent;
import com.sankuai.ngboss.mainfeature.dish.displaycategory.view.DisplayCategoryEntranceFragment;
import com.sankuai.ngboss.mainfeature.dish.displaycategory.view.DishCategoryManageActivity;
import com.sankuai.ngboss.mainfeature.dish.otherprice.util.OtherPriceUtil;
import com.sankuai.ngboss.mainfeature.dish.otherprice.model.OtherPriceModel;
import com.sankuai.ngboss.mainfeature.dish.otherprice.model.bean.OtherPriceConfig;
import com.sankuai.ngboss.mainfeature.main.home.model.HomeRepository;
import com.sankuai.ngboss.mainfeature.main.home.model.to.HomeGuideTO;
import com.sankuai.ngboss.mainfeature.main.model.MainRepository;
import com.sankuai.ngboss.mainfeature.main.model.ReportVO;
import com.sankuai.ngboss.mainfeature.main.model.TimeRangeResp;
import com.sankuai.ngboss.mainfeature.main.model.to.MessageItem;
import com.sankuai.ngboss.mainfeature.main.model.to.MessageList;
import com.sankuai.ngboss.mainfeature.main.permission.PermissionManager;
import com.sankuai.ngboss.mainfeature.main.usercenter.model.UserCenterModel;
import com.sankuai.ngboss.mainfeature.main.version.VersionDataConfigTO;
import com.sankuai.ngboss.mainfeature.main.version.VersionManager;
import com.sankuai.ngboss.mainfeature.router.RouteTable;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainViewModel extends StateViewModel {

    private MainRepository mainDataModel = new MainRepository();
    private UserCenterModel userCenterModel = new UserCenterModel();
    private HomeRepository homeModel = new HomeRepository();
    private BusinessRepository smartSupportRepository = new BusinessRepository();

    public MutableLiveData<Boolean> payingUsers = new MutableLiveData<>();
    public MutableLiveData<MessageCountResponse> unReadMessage = new MutableLiveData<>();
    /**
     * Stays null until refreshMessages first runs; after that it is cleared and refilled with
     * system messages followed by popup messages.
     */
    public ArrayList<MessageItem> messageItems;
    public MutableLiveData<Integer> currentIndex = new MutableLiveData<>();
    public MutableLiveData<MessageItem> currentMessage = new MutableLiveData<>();
    private OtherPriceModel otherPriceModel = new OtherPriceModel();
    /**
     * Index of the message last published to currentMessage; it is set to -1 before
     * showNextMessage so that the first call shows index 0.
     */
    private int messageIndex;
    public MutableLiveData<HomeGuideTO> homeGuide = new MutableLiveData<>();
    public MutableLiveData<Boolean> smartSupportFlag = new MutableLiveData<>();
    public MutableLiveData<TimeRangeResp> timeRange = new MutableLiveData<>();
    public MutableLiveData<Boolean> enabledFlag = new MutableLiveData<>();

    public MutableLiveData<Boolean> smartSupportEnabled = new MutableLiveData<>();
    public MutableLiveData<Object> permissionLoaded = new MutableLiveData<>();
    /**
     * Subscription of the latest A/B request, kept so that cancelSmartSupportLoad can dispose it
     * before sending another.
     */
    public io.reactivex.disposables.Disposable smartSupportDisposable;

    public void loadUserCenter() {
        // With an empty token no request is made; on success nothing is stored, and only failures
        // are logged.
        if (TextUtils.isEmpty(EPassportSdkManager.getToken())) return;
        userCenterModel.fetchUserCenter(new ResponseCallback<Object>(this) {
            @Override
            public void onSuccess(Object o) {

            }

            @Override
            public void onFailure(int code, String errorMsg) {
                ELog.log(errorMsg);
            }
        });
    }

    /**
     * Disposing first stops an older A/B response from being applied after the newer request is
     * sent; the new request then replaces the stored disposable in onSubscribe.
     */
    private void cancelSmartSupportLoad() {
        if (smartSupportDisposable != null) {
            smartSupportDisposable.dispose();
        }
        loadSmartSupportAbTest();
    }

    private void loadSmartSupportAbTest() {
        String tenantId = RuntimeEnv.ins().getTenantId();
        // Returning here sends no request, so smartSupportEnabled keeps whatever value it had
        // before.
        if (TextUtils.isEmpty(tenantId)) {
            ELog.debug("MainViewModel", "getIsPayingUsersAndSmartSupportAbtest tenantId is empty ");
            return;
        }
        ArrayList<String> abTests = new ArrayList<>();
        Map<String, String> context = new HashMap<>();
        context.put("tenantId", tenantId);
        // cityId is added only when a current merchant exists; otherwise the context carries only
        // tenantId.
        if (RuntimeEnv.ins().getCurrentMerchant() != null) {
            context.put("cityId", String.valueOf(RuntimeEnv.ins().getCurrentMerchant().getCityLocationId()));
        }
        abTests.add("ab_stratey_mt_smart_support");
        abTests.add("ab_stratey_mt_smart_support_location");
        abTests.add("ab_stratey_mt_smart_support_global");
        abTests.add("ab_stratey_mt_smart_support_sessionitem");
        SmartSupportAbReq req = new SmartSupportAbReq(context, abTests);
        smartSupportRepository.fetchAbTest(req, new ResponseCallback<Map<String, SmartSupportAbTest>>() {
            @Override
            public void onSuccess(Map<String, SmartSupportAbTest> data) {
                AbTestManager.INSTANCE.update(AbTestManager.parse(data));
                // Every successful response first resets everything to off, so each outcome starts
                // from disabled. A non-empty global strategy then switches on the flag, the event
                // and the guide together.
                setSmartSupportDisabled();
                SmartSupportAbTest smartSupportAbTestGlobal = data.get("ab_stratey_mt_smart_support_global");
                if (smartSupportAbTestGlobal != null
                        && smartSupportAbTestGlobal.getStrategy() != null
                        && !smartSupportAbTestGlobal.getStrategy().isEmpty()) {
                    // 开启智能支持功能
                    setSmartSupportEnabled();
                    return;
                }
                // 其他的 全局都是关闭的
                SmartSupportAbTest smartSupportAbTestLocation = data.get("ab_stratey_mt_smart_support_location");
                // Worked case: global empty, location non-empty and base strategy non-empty sets
                // smartSupportEnabled to true, but posts no enabled event and leaves the guide
                // flag false from the reset above. An empty location strategy leaves everything
                // off.
                if (smartSupportAbTestLocation == null
                        || smartSupportAbTestLocation.getStrategy() == null
                        || smartSupportAbTestLocation.getStrategy().isEmpty()) return;
                // 灰度地区开启智能支持功能
                SmartSupportAbTest smartSupportAbTest = data.get("ab_stratey_mt_smart_support");
                smartSupportEnabled.setValue(smartSupportAbTest != null
                        && smartSupportAbTest.getStrategy() != null
                        && !smartSupportAbTest.getStrategy().isEmpty());
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                ELog.error("MainViewModel", "loadSmartSupportAbtest error code " + code + ", msg " + errorMsg);
                setSmartSupportDisabled();
            }

            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {
                super.onSubscribe(d);
                // Stored so that the next cancelSmartSupportLoad can dispose this request.
                smartSupportDisposable = d;
            }
        });

    }

    /**
     * 设置智能支持功能为关闭状态
     **/
    private void setSmartSupportDisabled() {
        // Guide flag, EventBus broadcast and LiveData are updated together so that manager state,
        // event subscribers and observers of smartSupportEnabled agree.
        SmartSupportManager.INSTANCE.setGuideShown(false);
        org.greenrobot.eventbus.EventBus.getDefault().post(new SmartSupportStateEvent(false));
        smartSupportEnabled.setValue(false);
    }

    /**
     * 设置智能支持功能为开启状态
     **/
    private void setSmartSupportEnabled() {
        // Mirror of setSmartSupportDisabled with true, keeping the same three targets in step.
        SmartSupportManager.INSTANCE.setGuideShown(true);
        org.greenrobot.eventbus.EventBus.getDefault().post(new SmartSupportStateEvent(true));
        smartSupportEnabled.setValue(true);
    }

    public void loadPermissions() {
        // Both outcomes end in cancelSmartSupportLoad, so the smart-support A/B check runs once
        // permission loading settles, whether or not it succeeded.
        mainDataModel.loadOperations(new ResponseCallback<List<Integer>>(null) {

            @Override
            public void onSuccess(List<Integer> data) {
                if (data != null) {
                    PermissionManager.getInstance().updatePermissions(data);
                }
                // The payload carries nothing; the emission only signals that permissions were
                // applied, and it is not sent on failure.
                permissionLoaded.setValue(new Object());
                cancelSmartSupportLoad();
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                MainViewModel.this.showError(errorMsg);
                cancelSmartSupportLoad();
            }


        });
    }

    public void loadVersionConfig() {
        // 0 is the poi id used when there is no current merchant or its poi id is null.
        long merchantPoiId = 0;
        MerchantTO currentMerchant = RuntimeEnv.ins().getCurrentMerchant();
        if (currentMerchant != null && currentMerchant.getPoiId() != null) {
            merchantPoiId = currentMerchant.getPoiId();
        }
        // An effectively final copy is needed so the anonymous callback can capture the id that
        // was requested.
        long finalMerchantPoiId = merchantPoiId;
        mainDataModel.loadVersionConfig(merchantPoiId, new ResponseCallback<VersionDataConfigTO>(null) {

            @Override
            public void onSuccess(VersionDataConfigTO data) {
                // Stores the config under the same poi id that was sent in the request.
                VersionManager.Companion.getInstance().replaceAll(finalMerchantPoiId, data);
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                MainViewModel.this.showError(errorMsg);
            }
        });
    }

    public void loadUnReadMessageNum() {
        // The blocking fetch runs on the io scheduler, and results are delivered on the main
        // thread, where LiveData.setValue may be called. Exceptions thrown inside create, not only
        // NetworkException, reach onUnReadMessageError.
        Observable.<MessageCountResponse>create(emitter -> fetchUnReadMessageNum(emitter))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> onUnReadMessage(response), throwable -> onUnReadMessageError(throwable));
    }

    private static void fetchUnReadMessageNum(ObservableEmitter<MessageCountResponse> emitter) throws Exception {
        try{
            // Emits one response; a NetworkException is logged and passed on as onError.
            MessageCountResponse response = MessageCenter.getInstance().fetchUnreadCount(1);
            emitter.onNext(response);
        } catch (NetworkException e) {
            ELog.error("MainViewModel", "getUnReadMessageNum error:+" + e.getErrorCode(0) + "," + e.getErrorMessage("网络错误"));
            emitter.onError(e);
        }

    }

    private void onUnReadMessage(MessageCountResponse response) throws Exception {
        if (response == null) {
            payingUsers.setValue(false);
            unReadMessage.setValue(null);
            return;
        }


        // Example: total 3 sets payingUsers to true, and total 0 sets it to false; the response
        // itself is published in both cases.
        if (response.getTotal() > 0) {
            payingUsers.setValue(true);
        } else {
            payingUsers.setValue(false);
        }
        unReadMessage.setValue(response);
    }

    /**
     * 处理未读消息统计异常，默认显示未点击红点
     */
    private void onUnReadMessageError(Throwable throwable) throws Exception {
        // Handled the same way as a null response, so observers see false and null.
        payingUsers.setValue(false);
        unReadMessage.setValue(null);
    }

    public void loadOtherPriceConfig() {
        otherPriceModel.fetchOtherPriceConfig(new ResponseCallback<OtherPriceConfig>(null) {
            @Override
            public void onSuccess(OtherPriceConfig data) {
                // Flags go into OtherPriceUtil's shared state; the display-category flag is also
                // persisted as the string "true" or "false", with null counting as false.
                OtherPriceUtil.setOtherPriceStatus(data.getOtherPriceStatus());
                OtherPriceUtil.setDisplayCategoryEnabled(data.isDisplayCategoryEnabled());

                StorageUtil.putSharedValue(ApplicationHolder.getApplication(), "dishDisplayCategoryStatus",
                        String.valueOf(BooleanUtils.getOrDefault(data.isDisplayCategoryEnabled(), false)), 0);
                // Items are replaced only when the list is non-empty, so an empty response keeps
                // the items set earlier.
                if (!CollectionUtils.isEmpty(data.getOtherPriceItems())) {
                    OtherPriceUtil.setOtherPriceItems(data.getOtherPriceItems());
                }

                //切换路由表
                if (BooleanUtils.getOrDefault(data.isDisplayCategoryEnabled(), false)) {
                    RouteTable.routes.put("/dishCategoryManage", DisplayCategoryEntranceFragment.class);
                } else {
                    RouteTable.routes.put("/dishCategoryManage", DishCategoryManageActivity.class);
                }
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                ELog.error("MainViewModel", "code = " + code + "errMsg = " + errorMsg);
            }
        });
    }

    public void showNextMessage() {
        // The index advances before the bounds check. With 2 items, starting from -1: the first
        // call shows 0, the second shows 1, and a third moves to 2 and publishes nothing, leaving
        // currentMessage unchanged.
        messageIndex++;
        if (!CollectionUtils.isEmpty(messageItems) && messageItems.size() > messageIndex) {
            MessageItem messageItem = messageItems.get(messageIndex);
            // A null entry is skipped without publishing, but the index has already advanced, so
            // the next call moves past it.
            if (messageItem != null) {
                currentMessage.setValue(messageItem);
            }
        }
    }

    private void loadMessageList() {
        mainDataModel.loadPopupMessages(new ResponseCallback<MessageList>() {
            @Override
            public void onSuccess(MessageList data) {
                // Popup items are appended after any system messages already collected, then
                // display restarts from the first item.
                if (CollectionUtils.isNotEmpty(data.getItems())) {
                    messageItems.addAll(data.getItems());
                }

                if (CollectionUtils.isNotEmpty(messageItems)) {
                    messageIndex = -1;
                    showNextMessage();
                }
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                // On failure the system messages gathered so far are still shown from the start.
                if (CollectionUtils.isNotEmpty(messageItems)) {
                    messageIndex = -1;
                    showNextMessage();
                }
            }
        });
    }

    public void refreshMessages() {
        // The same list instance is reused, so nothing left over from a previous refresh remains
        // before the new load.
        if (messageItems != null) {
            messageItems.clear();
        } else {
            messageItems = new ArrayList<>();
        }

        // loadMessageList runs after both outcomes, which fixes the order as system messages
        // first, then popup messages.
        mainDataModel.loadSystemMessages(new ResponseCallback<MessageList>(null) {
            @Override
            public void onSuccess(MessageList data) {
                if (CollectionUtils.isNotEmpty(data.getItems())) {
                    messageItems.addAll(data.getItems());
                }
                loadMessageList();
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                ELog.error("MainViewModel", "code = " + code + "errMsg = " + errorMsg);
                loadMessageList();
            }
        });
    }

    public void loadBusinessOverviewReport() {
        mainDataModel.loadReports(new ResponseCallback<List<ReportVO>>() {
            @Override
            public void onSuccess(List<ReportVO> reportVOS) {
                ReportVO business = new ReportVO();
                // Takes the first report whose name matches the business overview path and uses
                // its permission code as the report id for loadTimeRange. With no match, no
                // request is made and timeRange is not updated.
                for (int i = 0; i < reportVOS.size(); i++) {
                    if (reportVOS.get(i).getName().equals("报表\\经营分析\\营业概览")) {
                        business = reportVOS.get(i);
                        loadTimeRange(business.getPermissionCode());
                        break;
                    }
                }
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                ELog.error("MainViewModel", "code = " + code + "errMsg = " + errorMsg);
            }
        });
    }

    public void loadTimeRange(int reportId) {
        mainDataModel.loadTimeRange(reportId, new ResponseCallback<TimeRangeResp>() {
            @Override
            public void onSuccess(TimeRangeResp timeRangeResp) {
                timeRange.setValue(timeRangeResp);
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                // Failure publishes null so that observers can clear any time range shown earlier.
                timeRange.setValue(null);
                ELog.error("MainViewModel", "code = " + code + "errMsg = " + errorMsg);
            }
        });
    }
}
