/*
 * Base activity that hosts pages as fragments in the content area. startPage replaces the content
 * with a new fragment and pushes it on the back stack, and back presses pop that stack down to the
 * first page before finishing the activity. Fragments that implement BackPressHandler are tracked,
 * newest first, and the newest one may consume a back press before any popping. The activity also
 * owns one loading dialog, listens for token-invalid events between onStart and onStop, and
 * measures page load from onCreate to the first onResume.
 */
package com.sankuai.ngboss.baselibrary.ui.activity;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;

import com.meituan.metrics.speedmeter.SpeedMeterTask;
import com.sankuai.ng.common.network.event.TokenInvalidEvent2;
import com.sankuai.ng.rxbus.RxBus;
import com.sankuai.ngboss.baselibrary.R;
import com.sankuai.ngboss.baselibrary.log.ELog;
import com.sankuai.ngboss.baselibrary.metrics.PerformanceTracker;
import com.sankuai.ngboss.baselibrary.runtime.AuthManager;
import com.sankuai.ngboss.baselibrary.ui.dialog.DialogClickListener;
import com.sankuai.ngboss.baselibrary.ui.dialog.LoadingDialog;
import com.sankuai.ngboss.baselibrary.ui.dialog.MessageDialog;
import com.sankuai.ngboss.baselibrary.ui.fragment.BaseFragment;
import com.sankuai.ngboss.baselibrary.ui.fragment.PageHost;
import com.sankuai.ngboss.baselibrary.utils.ToastUtils;

import java.util.LinkedList;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class BaseActivity extends AppCompatActivity implements PageHost {

    /**
     * Taken from the runtime subclass, so tracker keys and logs name the concrete activity.
     */
    private final String className = getClass().getSimpleName();
    private LoadingDialog loadingDialog;

    private SpeedMeterTask speedMeter;

    /**
     * Elapsed realtime of the last startPage call. It is zero before the first call, so only
     * presses soon after opening a page are ignored.
     */
    private long lastPageStartTime;

    /**
     * Ordered by creation, with the newest handler at the head; onBackPressed asks only the head.
     */
    private final LinkedList<BackPressHandler> backPressListeners = new LinkedList<>();
    private FragmentManager.OnBackStackChangedListener backStackListener = new FragmentManager.OnBackStackChangedListener() {
        @Override
        public void onBackStackChanged() {
            // Logs each entry name from the bottom of the stack (index 0) to the top on every
            // change.
            int count = getHostFragmentManager().getBackStackEntryCount();
            StringBuilder sb = new StringBuilder("Fragment回退栈").append("\n");
            for (int i = 0; i < count; i++) {
                FragmentManager.BackStackEntry entry = getHostFragmentManager().getBackStackEntryAt(i);
                sb.append(" index=").append(i).append(" ").append(entry.getName()).append('\n');
            }
            String log = sb.toString();
            ELog.info("BackStack", log);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Started before super.onCreate, so the measurement includes the framework's creation
        // work.
        speedMeter = PerformanceTracker.startPageLoad(className);
        super.onCreate(savedInstanceState);
        setTheme(R.style.NgAppTheme);
        getWindow().setStatusBarColor(getResources().getColor(R.color.ng_statusbar_color));
        this.loadingDialog = new LoadingDialog(this);
        // Passing false tracks only fragments in this manager, not nested child fragments.
        getHostFragmentManager().registerFragmentLifecycleCallbacks(new FragmentCallbacks(), false);
        getHostFragmentManager().addOnBackStackChangedListener(backStackListener);
        PerformanceTracker.recordStep(speedMeter, "onCreate");
    }

    @Override
    public void onBackPressed() {
        // If a page started at 1000 ms, a back press at 1400 ms is ignored (400 ≤ 500), and one at
        // 1501 ms is handled.
        if (SystemClock.elapsedRealtime() - lastPageStartTime <= 500) {
            return;
        }
        BackPressHandler topBackListener = this.backPressListeners.peek();
        // A handler returning true consumes the press, and nothing is popped.
        if (topBackListener != null && topBackListener.onBackPressed()) {
            return;
        }
        // startPage puts every page on the back stack, so a count of 1 means the first page.
        // Popping it would leave empty content, so the activity finishes instead.
        if (getBackStackCount() > 1) {
            //处于子页面需要支持回退
            super.onBackPressed();
        } else {
            //根页面不支持回退
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Lets exit transitions run before the activity closes on Lollipop and later.
                finishAfterTransition();
            } else {
                finish();
            }
        }
    }

    /**
     * 获取页面栈的页面数量
     */
    protected int getBackStackCount() {
        return getHostFragmentManager().getBackStackEntryCount();
    }

    @Override
    public void showToast(String message) {
        ToastUtils.INSTANCE.showMessage(this, message);
    }

    @Override
    public <BF extends BaseFragment> BF startPage(Class<BF> fragmentClass, Bundle args) {
        return startPage(fragmentClass, args, null);
    }

    @Override
    public <BF extends BaseFragment> BF startPage(Class<BF> fragmentClass, Bundle args, String tag) {
        lastPageStartTime = SystemClock.elapsedRealtime();
        // Hides any loading dialog so it does not stay over the new page.
        dismissLoading();
        Fragment fragment = Fragment.instantiate(this, fragmentClass.getName(), args);
        // The tag names the back stack entry when given; otherwise the class name is used.
        String backStackName = TextUtils.isEmpty(tag) ? fragmentClass.getName() : tag;
        getBackStackCount();
        // commit schedules the transaction, so the returned fragment is not yet attached when this
        // method returns.
        getHostFragmentManager().beginTransaction().addToBackStack(backStackName).setTransition(0).replace(android.R.id.content, fragment).commit();
        // The cast holds because the fragment was instantiated from fragmentClass.
        return (BF) fragment;
    }

    @Override
    public void finishPage() {
        // Closing a page goes through the same debounce, handler and root-page rules as the back
        // key.
        onBackPressed();
    }

    @Override
    public void showLoading() {
        // The isShowing checks make show and dismiss safe to call repeatedly.
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void dismissLoading() {
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public boolean isLoading() {
        return loadingDialog.isShowing();
    }

    @Override
    public Activity getHostActivity() {
        return this;
    }

    @Override
    public FragmentManager getHostFragmentManager() {
        return getSupportFragmentManager();
    }

    @Override
    public void showDialog(String content, String operateMsg, DialogClickListener dialogClickListener) {
        MessageDialog.builder()
                .setTitle(content)
                .setButtonText(operateMsg)
                .setCancelable2(!TextUtils.equals(operateMsg, "退出"))
                .setButtonListener(dialogClickListener)
                .build(this)
                .show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        PerformanceTracker.recordStep(speedMeter, "onResume");
        // The page load is reported on the first resume only; nulling the task keeps later resumes
        // from reporting again.
        PerformanceTracker.reportPageLoad(speedMeter);
        speedMeter = null;
        PerformanceTracker.onPageResume(className);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // A new subscription is made on each start and disposed in onStop, and events are handled
        // on the main thread.
        this.busSubscription = RxBus.getInstance().toObservable(TokenInvalidEvent2.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onTokenInvalid);
        PerformanceTracker.recordStep(speedMeter, "onStart");
    }

    private void onTokenInvalid(TokenInvalidEvent2 event) throws Exception {
        showToast("Token失效 请重新登录");
        // Shows the toast, then starts the re-login flow from this activity.
        AuthManager.relogin(this);
    }

    @Override
    protected void onPause() {
        PerformanceTracker.onPagePause(className);
        super.onPause();
    }

    private Disposable busSubscription;

    @Override
    protected void onStop() {
        super.onStop();
        if (busSubscription != null) {
            busSubscription.dispose();
        }
    }
    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // Dropping the saved fragment state means the fragment manager does not recreate pages
        // when the activity is restored.
        savedInstanceState.remove("android:support:fragments");
    }


    private class FragmentCallbacks extends FragmentManager.FragmentLifecycleCallbacks {

        @Override
        public void onFragmentCreated(FragmentManager fm, Fragment f, Bundle savedInstanceState) {
            super.onFragmentCreated(fm, f, savedInstanceState);
            if (f instanceof BackPressHandler) {
                // The newest handler goes to the head, where onBackPressed looks first.
                backPressListeners.offerFirst((BackPressHandler) f);
            }
        }

        @Override
        public void onFragmentDestroyed(FragmentManager fm, Fragment f) {
            super.onFragmentDestroyed(fm, f);
            if (f instanceof BackPressHandler) {
                // Removes the handler when its fragment is destroyed, so a destroyed page never
                // receives back presses.
                backPressListeners.remove(f);
            }
        }
    }
}
