package com.meituan.epassport.subaccount.rmsaccount;

public interface ErrorListener {
    void onError(Throwable throwable);
}
