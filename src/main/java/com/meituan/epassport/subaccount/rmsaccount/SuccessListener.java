package com.meituan.epassport.subaccount.rmsaccount;

public interface SuccessListener<T> {
    void onSuccess(T data);
}
