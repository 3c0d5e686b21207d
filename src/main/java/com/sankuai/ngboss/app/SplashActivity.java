/*
 * Runs the launch screen's startup flow. When the safety check passes, it chains three checks in
 * the view model, and each check is started by the observer of the previous result: terms
 * confirmation, then version change, then login token. Unconfirmed terms show a dialog. Declining
 * that dialog opens the full terms page, whose result either resumes the flow as an agreement does
 * or closes the screen. The view model is created only on the safe path, and every later use of it
 * is reached from there.
 */
package com.sankuai.ngboss.app;

import android.app.Activity;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;

import com.meituan.android.privacy.aop.PrivacyAop;
import com.sankuai.ngboss.app.guide.GuideFragment;
import com.sankuai.ngboss.app.guide.SplashViewModel;
import com.sankuai.ngboss.app.safety.ProtocolDialog;
import com.sankuai.ngboss.app.safety.SafetyChecker;
import com.sankuai.ngboss.app.safety.SafetyProtocolActivity;
import com.sankuai.ngboss.app.safety.SignWarningDialog;
import com.sankuai.ngboss.baselibrary.metrics.PerformanceTracker;
import com.sankuai.ngboss.baselibrary.runtime.AuthManager;
import com.sankuai.ngboss.baselibrary.ui.activity.BaseActivity;
import com.sankuai.ngboss.baselibrary.utils.BooleanUtils;
import com.sankuai.ngboss.baselibrary.utils.StringUtils;
import com.sankuai.ngboss.lightboat.R;

public class SplashActivity extends BaseActivity {

  private SplashViewModel viewModel;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    int flag = getIntent().getFlags();
    // FLAG_ACTIVITY_BROUGHT_TO_FRONT means an existing task was brought forward, so the screen
    // closes instead of running the startup flow again over it.
    if ((flag & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
      finish();
      return;
    }
    setContentView(R.layout.ng_activity_splash);
    if (SafetyChecker.isSafe(this)) {
      viewModel = ViewModelProviders.of(this).get(SplashViewModel.class);
      viewModel.protocolConfirmedData.observe(this, this::onProtocolChecked);
      viewModel.versionChangedData.observe(this, this::onVersionChecked);
      viewModel.tokenData.observe(this, this::onTokenLoaded);
      PerformanceTracker.track("splashOnCreate");
      viewModel.checkProtocol();
    } else {
      new SignWarningDialog(this).showWithListener(this::finishSplash);
    }
  }

  private void onProtocolChecked(Boolean protocolConfirmed) {
    if (BooleanUtils.toBoolean(protocolConfirmed, false)) {
      viewModel.checkVersion();
    } else {
      new ProtocolDialog(this).showWithListener(this::onProtocolAgreed);
    }
  }

  private void onProtocolAgreed(boolean agreed) {
    if (agreed) {
      // The agreement is stored before the application's onCreate runs again and before the
      // version check. This is the same order used when the terms page returns OK.
      viewModel.confirmProtocol();
      getApplication().onCreate();
      viewModel.checkVersion();
    } else {
      openProtocolPage();
    }
  }

  private void onVersionChecked(Boolean versionChangeOrDataClean) {
    if (BooleanUtils.toBoolean(versionChangeOrDataClean, false)) {
      startPage(GuideFragment.class, null);
    } else {
      viewModel.fetchLoginToken();
    }
  }

  private void onTokenLoaded(String token) {
    if (StringUtils.isEmpty(token)) {
      // 已登出
      AuthManager.startLogin(this);
    } else {
      // 已登录
      AuthManager.startWithToken(this, token);
    }
  }

  private void finishSplash() {
    finishPage();
  }

  private void openProtocolPage() {
    Intent intent = new Intent(this, SafetyProtocolActivity.class);
    startActivityForResult(intent, 1);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    PrivacyAop.before();
    super.onActivityResult(requestCode, resultCode, data);
    // 1 is the request code used by openProtocolPage. Any other result code, including the cancel
    // from a back press, closes the screen.
    if (requestCode == 1) {
      if (resultCode == Activity.RESULT_OK) {
        viewModel.confirmProtocol();
        getApplication().onCreate();
        viewModel.checkVersion();
      } else {
        finishPage();
      }
    }
    PrivacyAop.after();
  }

  @Override
  protected void onResume() {
    super.onResume();
    PerformanceTracker.track("splashOnResume").report();
  }
}
