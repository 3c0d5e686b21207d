/*
 * Each constant carries a default message; RxErrorParser marks IO and JSON failures NETWORK and
 * every other non-NetworkException failure BUSINESS.
 */
package com.sankuai.ng.common.network.exception;

/**
 * 网络错误分类，NetworkErrorHandler 按错误码设置；message 是该类错误的默认提示
 */
public enum ErrorType {
    BUSINESS("业务异常"),
    NETWORK("网络异常，请稍后重试"),
    LOGIN_INVALID("登录失效，请重新登录"),
    PERMISSION_DENIED("权限不足"),
    VERSION("版本过低，请升级"),
    DISK_FULL("磁盘空间不足"),
    CONFIG_ERROR("配置错误"),
    NEED_BUY("需要购买");

    private final String message;

    ErrorType(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
