/*
 * Generic Gson envelope for server replies, holding data, code and message. Callers check
 * isSuccess before reading data.
 */
package com.sankuai.ng.common.network;

import com.google.gson.annotations.SerializedName;
import com.sankuai.ng.commonutils.StringUtils;

/**
 * 服务端返回结果封装
 * @param <T> 实际返回值
 * */
public class ApiResponse2<T> {

    @SerializedName("data")
    private T data;
    @SerializedName("code")
    private int code =-1;
    @SerializedName("message")
    private String message = "";


    public boolean isSuccess() {
        if (code == 0) {
            return true;
        }
        return false;
    }
    public int getCode(){
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public String getMessageOrDefault(String defaultMsg) {
        // Returns the fallback when the server message is empty, which is also its starting value.
        if (StringUtils.isEmpty(message)) {
            return defaultMsg;
        }
        return message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "ApiResponse{" +
                "message='" + message + '\'' +
                ", data=" + data +
                ", code=" + code +
                '}';
    }
}
