/*
 * Adapts a FragmentActivity to WechatLoginCallback while holding it only through a WeakReference,
 * so the callback does not keep the activity reachable. Apart from getActivity, every callback
 * method has an empty body and does nothing.
 */
package com.meituan.epassport.base.mcsupport;

import android.support.v4.app.FragmentActivity;

import com.meituan.epassport.base.network.model.TokenBaseModel;
import com.meituan.epassport.base.thirdparty.loginbywx.WechatLoginHelper;
import com.meituan.epassport.base.thirdparty.loginbywx.WechatLoginCallback;

import java.lang.ref.WeakReference;

public class WeakActivityLoginCallback implements WechatLoginCallback {

  private WeakReference<FragmentActivity> activityRef;
  WechatLoginHelper wechatHelper;

  public WeakActivityLoginCallback(FragmentActivity activity) {
    this.activityRef = new WeakReference<FragmentActivity>(activity);
  }

  @Override
  public FragmentActivity getActivity() {
    // Returns null once the activity has been collected, so callers must check the result.
    return activityRef.get();
  }

  @Override
  public void showToast(String msg) { }

  @Override
  public void showLoading() { }

  @Override
  public void hideLoading() { }

  @Override
  public void onLoginSuccess(TokenBaseModel model) { }

  @Override
  public void onLoginResult(String result, boolean success) { }

  @Override
  public void onFailure(Throwable throwable) { }

  @Override
  public void onRetry() { }

}
