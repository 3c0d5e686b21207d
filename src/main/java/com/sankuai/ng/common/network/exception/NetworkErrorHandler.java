/*
 * Classifies a failed request's NetworkException by its numeric code and turns it into app-wide
 * signals. dispatch sets the exception's error type, often its handled flag and sometimes its
 * message, and posts a matching RxBus event. It then passes the same changed exception to each
 * ErrorListener in listeners. Events go through postEvent, which drops them when autoPost is
 * false; codes 1003, 1021, 11108 and 14401 post regardless. Codes not listed reach the listeners
 * unchanged.
 */
package com.sankuai.ng.common.network.exception;

import com.sankuai.ng.common.network.event.AccountFrozenEvent;
import com.sankuai.ng.common.network.event.AccountLockedEvent;
import com.sankuai.ng.common.network.event.AppVersionTooLowEvent;
import com.sankuai.ng.common.network.event.BusinessErrorEvent;
import com.sankuai.ng.common.network.event.ConfigErrorEvent;
import com.sankuai.ng.common.network.event.DeviceBoundEvent;
import com.sankuai.ng.common.network.event.DeviceDisabledEvent;
import com.sankuai.ng.common.network.event.DeviceLimitEvent;
import com.sankuai.ng.common.network.event.DeviceNotBoundEvent;
import com.sankuai.ng.common.network.event.DiskFullEvent;
import com.sankuai.ng.common.network.event.LoginExpiredEvent;
import com.sankuai.ng.common.network.event.LogoutEvent;
import com.sankuai.ng.common.network.event.ModuleNotOpenedEvent;
import com.sankuai.ng.common.network.event.NotFoundEvent;
import com.sankuai.ng.common.network.event.PermissionDeniedEvent;
import com.sankuai.ng.common.network.event.PurchaseRequiredEvent;
import com.sankuai.ng.common.network.event.SessionConflictEvent;
import com.sankuai.ng.common.network.event.SessionExpiredEvent;
import com.sankuai.ng.common.network.event.ServerTimeoutEvent;
import com.sankuai.ng.common.network.event.ServerUnavailableEvent;
import com.sankuai.ng.common.network.event.ShopClosedEvent;
import com.sankuai.ng.common.network.event.ShopForbiddenEvent;
import com.sankuai.ng.common.network.event.ShopNotFoundEvent;
import com.sankuai.ng.common.network.event.ShopStatusEvent;
import com.sankuai.ng.common.network.event.StorageErrorEvent;
import com.sankuai.ng.common.network.event.TenantDisabledEvent;
import com.sankuai.ng.common.network.event.TokenInvalidEvent;
import com.sankuai.ng.common.network.event.TokenInvalidEvent2;
import com.sankuai.ng.common.network.event.UpgradeRequiredEvent;
import com.sankuai.ng.common.network.event.VersionUnsupportedEvent;
import com.sankuai.ng.rxbus.RxBus;
import com.sankuai.ng.rxbus.RxEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * description: 网络错误处理 -> 分发
 */
public final class NetworkErrorHandler {

    /**
     * Shared by every dispatch call; the synchronized wrapper guards single list operations.
     * Listeners run on the thread that calls dispatch, in list order.
     */
    private static final List<ErrorListener> listeners = Collections.synchronizedList(new ArrayList<>());

    /**
     * 请求错误分发
     *
     * @param e 错误
     * @param autoPost 是否进行事件分发
     */
    public static void dispatch(NetworkException e, boolean autoPost) {
        // Cases that post an event set e's fields first, so an event that carries e itself (606,
        // 607, 1003, 1021) already sees the updated type.
        switch (e.getCode()) {
            // 业务异常
            case 400:
            // 400, 500 and 601 only set BUSINESS; they post nothing and leave the handled flag and
            // the message as they were.
            case 500:
            case 601:
                e.setErrorType(ErrorType.BUSINESS);
                break;
            // 网络异常
            case 501:
            // 501, 604 and 605 are marked NETWORK but keep their own message, unlike 50000 and
            // 50200 below.
            case 604:
            case 605:
                e.setErrorType(ErrorType.NETWORK);
                break;
            case 50000:
            case 50200:
                e.setErrorType(ErrorType.NETWORK);
                // 50000 and 50200 drop the server's message in favour of ErrorType.NETWORK's text.
                e.setErrorMessage(ErrorType.NETWORK.getMessage());
                break;
            case 401:
                e.setHandled(true);
                e.setErrorType(ErrorType.LOGIN_INVALID);
                // The event receives the message as it stands before any listener runs.
                postEvent(new TokenInvalidEvent2(e.getErrorMessage()), autoPost);
                break;
            // 权限不够
            case 402:
                // 402 posts PermissionDeniedEvent but does not touch the handled flag.
                e.setErrorType(ErrorType.PERMISSION_DENIED);
                postEvent(new PermissionDeniedEvent(), autoPost);
                break;
            case 405:
                // 405 is the only case that clears handled, and it sets no error type, so e keeps
                // the type it already had.
                e.setHandled(false);
                postEvent(new NotFoundEvent(), autoPost);
                break;

            // 版本相关错误
            case 606:
                e.setHandled(true);
                e.setErrorType(ErrorType.VERSION);
                // 606 and 607 pass the exception itself, so the event can read its code and
                // message; the two cases differ only in event class.
                postEvent(new VersionUnsupportedEvent(e), autoPost);
                break;
            case 607:
                e.setHandled(true);
                e.setErrorType(ErrorType.VERSION);
                postEvent(new UpgradeRequiredEvent(e), autoPost);
                break;

            case 608:
                // 磁盘满
                e.setHandled(true);
                e.setErrorType(ErrorType.DISK_FULL);
                // As with 50000 and 50200, the message is replaced, here by the DISK_FULL text.
                e.setErrorMessage(ErrorType.DISK_FULL.getMessage());
                postEvent(new DiskFullEvent(), autoPost);
                break;

            // LOGIN_INVALID is set here and for 401, 610, every 7xxx code, 11107, 11108, 14401,
            // 12001, 12002, 12005 to 12007, 25001 and 25002. These cases differ only in event
            // class and in whether the server message is passed to the event.
            case 609:
                e.setHandled(true);
                e.setErrorType(ErrorType.LOGIN_INVALID);
                postEvent(new StorageErrorEvent(), autoPost);
                break;

            case 610:
                e.setHandled(true);
                e.setErrorType(ErrorType.LOGIN_INVALID);
                postEvent(new ShopClosedEvent(e.getErrorMessage()), autoPost);
                break;

            case 1003:
            case 1021:
                // 业务异常，总是进行事件分发
                e.setHandled(true);
                e.setErrorType(ErrorType.BUSINESS);
                // Passing true instead of autoPost means a caller that suppressed events still
                // gets BusinessErrorEvent for these two codes; listeners still receive the
                // caller's original autoPost.
                postEvent(new BusinessErrorEvent(e), true);
                break;

            case 5005:
                // 配置错误
                e.setErrorType(ErrorType.CONFIG_ERROR);
                // 5005 sets the type before the handled flag, the reverse of most cases; the order
                // has no effect because nothing reads them in between.
                e.setHandled(true);
                postEvent(new ConfigErrorEvent(), autoPost);
                break;

            case 7004:
                e.setHandled(true);
                e.setErrorType(ErrorType.LOGIN_INVALID);
                postEvent(new SessionConflictEvent(), autoPost);
                break;

            case 7007:
                e.setHandled(true);
                e.setErrorType(ErrorType.LOGIN_INVALID);
                postEvent(new AccountFrozenEvent(), autoPost);
                break;

            case 7019:
                e.setHandled(true);
                e.setErrorType(ErrorType.LOGIN_INVALID);
                postEvent(new TokenInvalidEvent(), autoPost);
                break;

            case 7020:
                e.setHandled(true);
                e.setErrorType(ErrorType.LOGIN_INVALID);
                postEvent(new LoginExpiredEvent(), autoPost);
                break;

            case 7023:
                e.setHandled(true);
                e.setErrorType(ErrorType.LOGIN_INVALID);
                postEvent(new TenantDisabledEvent(e.getErrorMessage()), autoPost);
                break;

            case 7024:
                e.setHandled(true);
                e.setErrorType(ErrorType.LOGIN_INVALID);
                postEvent(new ShopNotFoundEvent(e.getErrorMessage()), autoPost);
                break;

            case 7035:
                e.setHandled(true);
                e.setErrorType(ErrorType.LOGIN_INVALID);
                postEvent(new DeviceDisabledEvent(e.getErrorMessage()), autoPost);
                break;

            case 7039:
                e.setHandled(true);
                e.setErrorType(ErrorType.LOGIN_INVALID);
                postEvent(new DeviceNotBoundEvent(e.getErrorMessage()), autoPost);
                break;

            case 7045:
                e.setHandled(true);
                e.setErrorType(ErrorType.LOGIN_INVALID);
                postEvent(new AppVersionTooLowEvent(e.getErrorMessage()), autoPost);
                break;

            case 11107:
                e.setHandled(true);
                e.setErrorType(ErrorType.LOGIN_INVALID);
                postEvent(new DeviceBoundEvent(), autoPost);
                break;

            case 11108:
                // 不受 autoPost 控制，直接发送
                e.setHandled(true);
                e.setErrorType(ErrorType.LOGIN_INVALID);
                // Posting directly bypasses postEvent, so LogoutEvent fires even when autoPost is
                // false; 14401 below does the same with SessionExpiredEvent.
                RxBus.getInstance().post(new LogoutEvent());
                break;

            case 14401:
                // 不受 autoPost 控制，直接发送
                e.setHandled(true);
                e.setErrorType(ErrorType.LOGIN_INVALID);
                RxBus.getInstance().post(new SessionExpiredEvent());
                break;

            case 12001:
                e.setHandled(true);
                e.setErrorType(ErrorType.LOGIN_INVALID);
                postEvent(new ServerUnavailableEvent(e.getErrorMessage()), autoPost);
                break;

            case 12002:
                e.setHandled(true);
                e.setErrorType(ErrorType.LOGIN_INVALID);
                postEvent(new ModuleNotOpenedEvent(e.getErrorMessage()), autoPost);
                break;

            case 12005:
                e.setHandled(true);
                e.setErrorType(ErrorType.LOGIN_INVALID);
                postEvent(new ShopStatusEvent(e.getErrorMessage()), autoPost);
                break;

            case 12006:
                e.setHandled(true);
                e.setErrorType(ErrorType.LOGIN_INVALID);
                postEvent(new ShopForbiddenEvent(e.getErrorMessage()), autoPost);
                break;

            case 12007:
                e.setHandled(true);
                e.setErrorType(ErrorType.LOGIN_INVALID);
                postEvent(new ServerTimeoutEvent(e.getErrorMessage()), autoPost);
                break;

            // 需要购买
            case 12003:
            case 12004:
            case 74400:
            case 74401:
            case 74402:
                // The five purchase codes share one path, and the server message goes into
                // PurchaseRequiredEvent.
                e.setHandled(true);
                e.setErrorType(ErrorType.NEED_BUY);
                postEvent(new PurchaseRequiredEvent(e.getErrorMessage()), autoPost);
                break;

            case 25001:
                e.setHandled(true);
                e.setErrorType(ErrorType.LOGIN_INVALID);
                postEvent(new AccountLockedEvent(e.getErrorMessage()), autoPost);
                break;

            case 25002:
                e.setHandled(true);
                e.setErrorType(ErrorType.LOGIN_INVALID);
                postEvent(new DeviceLimitEvent(e.getErrorMessage()), autoPost);
                break;

            // Unlisted codes keep their type, message and handled flag and post nothing, but they
            // still reach the listeners below.
            default:
                break;
        }

        //遍历通知各个订阅者
        for (ErrorListener listener : listeners) {
            // Runs for every code after the switch and receives the caller's autoPost, even for
            // codes whose event was posted regardless of it.
            listener.onError(e, autoPost);
        }
    }

    /**
     * Gate used by most cases; when autoPost is false the event object is built but never posted.
     */
    private static void postEvent(RxEvent event, boolean autoPost) {
        if (autoPost) {
            RxBus.getInstance().post(event);
        }
    }

    /**
     * 错误订阅者
     */
    public interface ErrorListener {

        /**
         * 错误回调
         *
         * @param e 错误
         * @param autoPost 是否进行了事件分发
         */
        void onError(NetworkException e, boolean autoPost);
    }

}
