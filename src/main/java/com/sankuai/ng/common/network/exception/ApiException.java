package com.sankuai.ng.common.network.exception;

/**
 * 服务端业务错误：请求成功，但返回的 ApiResponse2.code 不为 0，code 与 message 来自服务端
 */
public class ApiException extends NetworkException {

    public ApiException(int code, String errorMessage) {
        super(code, errorMessage);
    }
}
