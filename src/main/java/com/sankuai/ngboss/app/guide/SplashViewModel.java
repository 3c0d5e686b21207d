/*
 * Performs the launch screen's startup checks and publishes each result through its own LiveData
 * field. Each check reads stored state on an io thread and sets its field on the main thread, as
 * setValue requires. The screen calls checkProtocol, then checkVersion, then fetchLoginToken, each
 * as the prior result arrives. The terms flag and the last install version code are kept in
 * SpHelper under fixed keys, and this class writes both.
 */
package com.sankuai.ngboss.app.guide;

import android.arch.lifecycle.MutableLiveData;

import com.meituan.epassport.base.EPassportSdkManager;
import com.meituan.epassport.base.datastore.AccountDataStore;
import com.sankuai.ng.common.info.CommonInfo;
import com.sankuai.ngboss.baselibrary.log.ELog;
import com.sankuai.ngboss.baselibrary.runtime.RuntimeEnv;
import com.sankuai.ngboss.baselibrary.runtime.UuidGetter;
import com.sankuai.ngboss.baselibrary.ui.viewmodel.BaseViewModel;
import com.sankuai.ngboss.baselibrary.utils.ApplicationHolder;
import com.sankuai.ngboss.baselibrary.utils.SpHelper;
import com.sankuai.ngboss.baselibrary.utils.StringUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class SplashViewModel extends BaseViewModel {

  /**
   * Each field is set once for each call of its matching check method, and always on the main
   * thread.
   */
  public MutableLiveData<String> tokenData = new MutableLiveData<>();
  public MutableLiveData<Boolean> versionChangedData = new MutableLiveData<>();
  public MutableLiveData<Boolean> protocolConfirmedData = new MutableLiveData<>();


  public void checkVersion() {
    // zip waits for both sources, so the version result is published no earlier than 200 ms after
    // subscribing, even when the stored check returns at once. combineResult then drops the timer
    // tick.
    Observable
        .zip(delayTimer(), checkVersionChanged(), (tick, versionChanged) -> combineResult(tick, versionChanged))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(this::postVersionResult);
  }

  private void postVersionResult(Boolean result) throws Exception {
    versionChangedData.setValue(result);
  }

  public void fetchLoginToken() {
    Observable
        .fromCallable(this::loadLoginToken)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(this::postToken);
  }

  private void postToken(String token) throws Exception {
    tokenData.setValue(token);
  }

  public void checkProtocol() {
    Observable.fromCallable(this::isProtocolConfirmed)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(this::postProtocolResult);
  }

  private void postProtocolResult(Boolean confirmed) throws Exception {
    protocolConfirmedData.setValue(confirmed);
  }

  private Observable<Long> delayTimer() {
    return Observable.timer(200, TimeUnit.MILLISECONDS)
        .subscribeOn(Schedulers.io());
  }

  private Observable<Boolean> checkVersionChanged() {
    return Observable
        .fromCallable(this::isVersionChanged)
        .subscribeOn(Schedulers.io());
  }

  /**
   * Copies the stored account's id and login into shared runtime state before reading the token,
   * all on an io thread. An empty merchant number yields an empty token, which sends the screen
   * down its login path.
   */
  private String loadLoginToken() {
    RuntimeEnv.ins().setUserId(AccountDataStore.getUser().getBizAcctId());
    CommonInfo.getInstance().setLogin(AccountDataStore.getUser().getLogin());
    String token = EPassportSdkManager.getToken();
    return StringUtils.isNotEmpty(RuntimeEnv.ins().getMerchantNo()) ? token : "";
  }

  private boolean isVersionChanged() {
    // The stored code is overwritten with the current one right after reading; no stored value or
    // an older one is a new version.
    String installVersion = SpHelper.getInstance().getString("sp_last_install_version_code", null);
    SpHelper.getInstance().putString("sp_last_install_version_code", RuntimeEnv.ins().getVersionCode());
    if (StringUtils.isEmpty(installVersion)) {
      return true;
    }
    // Both values stay 0 if parsing fails. Stored "12" with current "13" gives true; "13" and "13"
    // gives false. A current code that does not parse leaves 0 < 0, which is false. A stored code
    // that does not parse, with current 13, gives 0 < 13, which is true. A lower current code also
    // gives false.
    int ver = 0;
    int current = 0;
    try {
      current = Integer.parseInt(RuntimeEnv.ins().getVersionCode());
      ver = Integer.parseInt(installVersion);
    } catch (Exception e) {
      ELog.info(e.getMessage());
    }
    return ver < current;
  }


  public void confirmProtocol() {
    SpHelper.getInstance().putBoolean("sp_confirm_user_protocol", true);
    // The application set the device id up only if the terms were agreed to before it started.
    UuidGetter.init(ApplicationHolder.getApplication());
  }

  /**
   * Read on an io thread through checkProtocol, and published by postProtocolResult.
   */
  private boolean isProtocolConfirmed() {
    return SpHelper.getInstance().getBoolean("sp_confirm_user_protocol");
  }

  /**
   * The tick only paces the result; its value is never read.
   */
  private static Boolean combineResult(Long tick, Boolean versionChanged) throws Exception {
    return versionChanged;
  }
}
