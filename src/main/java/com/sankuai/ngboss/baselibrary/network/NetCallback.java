/*
 * Declares both methods with no defaults, so every implementer must supply both.
 */
package com.sankuai.ngboss.baselibrary.network;

/**
 * 仓库层回调：成功给出数据（可为空），失败给出原始错误
 */
public interface NetCallback<T> {

    void onSuccess(T data);

    void onFailure(Throwable throwable);
}
