/*
 * Base class for pages, parameterised by their view model. onCreate casts the host activity to
 * PageHost and makes the view model's LiveData events drive navigation, toasts, loading, dialogs
 * and closing. By default the view is a title-bar page that wraps onInitContentView, and it is
 * cached so that later calls to onCreateView return the same root. PageHost calls are forwarded to
 * the activity, except the fragment manager, which is this fragment's child manager. Lifecycle
 * callbacks record speed-meter steps and, when getPageCid is not empty, page enter and leave
 * statistics.
 */
package com.sankuai.ngboss.baselibrary.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sankuai.ngboss.baselibrary.R;
import com.sankuai.ngboss.baselibrary.ui.activity.BackPressHandler;
import com.sankuai.ngboss.baselibrary.log.ELog;
import com.sankuai.ngboss.baselibrary.metrics.MetricsHelper;
import com.sankuai.ngboss.baselibrary.runtime.RuntimeEnv;
import com.sankuai.ngboss.baselibrary.statistic.StatisticsHelper;
import com.sankuai.ngboss.baselibrary.ui.dialog.DialogClickListener;
import com.sankuai.ngboss.baselibrary.ui.viewmodel.BaseViewModel;
import com.sankuai.ngboss.baselibrary.utils.PageInfoUtils;

public abstract class BaseFragment<T extends BaseViewModel> extends Fragment implements PageHost, BackPressHandler {
    /**
     * Created once in onCreate by obtainViewModel and never replaced afterwards.
     */
    private T mViewModel;

    protected abstract T obtainViewModel();

    /**
     * Kept across onDestroyView, so a page that is detached and reattached returns the same view
     * tree without inflating it again.
     */
    private View mRootView;
    private PageHost mHostView;
    private com.meituan.metrics.speedmeter.SpeedMeterTask mMetricsSpeedMeterTask;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The task is created before super.onCreate so that its measurement also covers the
        // framework's own onCreate work.
        mMetricsSpeedMeterTask = MetricsHelper.createSpeedMeterTask(getClass().getSimpleName());
        super.onCreate(savedInstanceState);
        // The host activity must implement PageHost; every delegating method below uses this
        // reference.
        mHostView = (PageHost) getActivity();
        initViewModel();
        MetricsHelper.recordStep(mMetricsSpeedMeterTask, "onCreate");
    }

    /**
     * This method is final, so subclasses build their views through onInitView or
     * onInitContentView instead. onFragmentAdd runs on every view creation, including ones that
     * reuse the cached root.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PageInfoUtils.appName = getClass().getSimpleName();
        if (mRootView == null)
            mRootView = onInitView(inflater, container);
        onFragmentAdd();
        MetricsHelper.recordStep(mMetricsSpeedMeterTask, "onCreateView");
        if (!RuntimeEnv.ins().isRelease())
            ELog.info("OpenPage", getClass().getName());
        return mRootView;
    }

    /**
     * All observers are tied to this fragment's lifecycle, so events are delivered only while the
     * page is at least started.
     */
    private void initViewModel() {
        mViewModel = obtainViewModel();
        mViewModel.navigationEvent.observe(this, event -> {
            if (event != null) {
                // The event's first value is the page class and its second the arguments, passed
                // on to startPage.
                startPage(event.first, event.second);
            }
        });
        mViewModel.toastMessage.observe(this, message -> showToast(message));

        mViewModel.loadingState.observe(this, state -> {
            // Both null and false hide the loading indicator.
            if (state != null && state) {
                showLoading();
            } else {
                dismissLoading();
            }
        });
        mViewModel.dialogEvent.observe(this, event -> {
            if (event != null) {
                showDialog(event.getFirst(), event.getSecond(), event.getThird());
            }
        });
        mViewModel.closeEvent.observe(this, close -> {
            // A close event is acted on only while the page is resumed; one that arrives at any
            // other time is ignored.
            if (close != null && close && isResumed()) {
                finishPage();
            }
        });
    }

    /**
     * fragment 移除
     */
    public void onFragmentRemove() {

    }

    /**
     * fragment 添加完成
     */
    public void onFragmentAdd() {
    }

    @Override
    public void onDestroyView() {
        // Cleared before the view is destroyed; onCreateView sets it again to the page's class
        // name.
        PageInfoUtils.appName = "";
        super.onDestroyView();
        onFragmentRemove();
    }

    /**
     * 由子类创建页面的根布局，仅在首次创建视图时调用
     */
    protected View onInitView(LayoutInflater inflater, ViewGroup container) {
        // Subclasses that override this method skip the title bar, which leaves the title fields
        // null; the title setters below then do nothing.
        View page = inflater.inflate(R.layout.ng_base_title_page, container, false);
        mTitleBar = page.findViewById(R.id.ng_base_title_bar);
        mTitleView = page.findViewById(R.id.ng_base_title_text);
        mRightView = page.findViewById(R.id.ng_base_title_right);
        page.findViewById(R.id.ng_base_title_back).setOnClickListener(v -> finishPage());
        // The right button always goes through onRightButtonClick, so changing the listener later
        // with setRightClickListener needs no new binding.
        mRightView.setOnClickListener(this::onRightButtonClick);
        ViewGroup content = page.findViewById(R.id.ng_base_page_content);
        View contentView = onInitContentView(inflater, content);
        // When there is no content view, the content area stays empty under the title bar.
        if (contentView != null) {
            content.addView(contentView);
        }
        return page;
    }

    /**
     * The page content below the title bar, for pages that keep onInitView's title bar.
     */
    protected View onInitContentView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    private RelativeLayout mTitleBar;
    private TextView mTitleView;
    private TextView mRightView;
    private View.OnClickListener mRightClickListener;

    protected void setTitle(String title) {
        if (mTitleView != null) {
            mTitleView.setText(title);
        }
    }

    protected void setTitleBarVisibility(boolean visible) {
        if (mTitleBar != null) {
            mTitleBar.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    protected void setBackViewVisibility(boolean visible) {
        if (mTitleBar != null) {
            mTitleBar.findViewById(R.id.ng_base_title_back).setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * The back key reached this page first: true keeps the page (the press is consumed); by
     * default the page is popped as usual.
     */
    @Override
    public boolean onBackPressed() {
        return false;
    }

    protected RelativeLayout getTitleBar() {
        return mTitleBar;
    }

    protected void setRightText(String text) {
        if (mRightView != null) {
            mRightView.setText(text);
            // Empty text also hides the button, and non-empty text makes it visible.
            mRightView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        }
    }

    protected void setRightButtonColor(int color) {
        if (mRightView != null) {
            mRightView.setTextColor(color);
        }
    }

    protected void setRightVisibility(boolean visible) {
        if (mRightView != null) {
            mRightView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    protected void setRightClickListener(View.OnClickListener listener) {
        mRightClickListener = listener;
    }

    /**
     * The title bar's right button was tapped: runs the listener set with setRightClickListener.
     */
    protected void onRightButtonClick(View rightButton) {
        if (mRightClickListener != null) {
            mRightClickListener.onClick(rightButton);
        }
    }

    protected T getViewModel() {
        return mViewModel;
    }

    public void replaceFragment(@IdRes int replaceId, PageHost pageHost) {
        // commitNow runs the replacement synchronously in the host's fragment manager before this
        // method returns.
        pageHost.getHostFragmentManager().beginTransaction().replace(replaceId, this).commitNow();
    }

    /**
     * A detached page is attached again and keeps its old container, ignoring addId. A page that
     * is not added is added to addId. A page that is already added and attached is left as it is.
     */
    public void addFragment(@IdRes int addId, PageHost pageHost) {
        if (isDetached()) {
            pageHost.getHostFragmentManager().beginTransaction().attach(this).commitNow();
            return;
        }
        if (!isAdded()) {
            pageHost.getHostFragmentManager().beginTransaction().add(addId, this).commitNow();
        }
    }

    /**
     * Detaches rather than removes, so the instance and its cached root view survive and
     * addFragment can attach it again later.
     */
    public void removeFragment(PageHost pageHost) {
        if (isDetached()) return;
        pageHost.getHostFragmentManager().beginTransaction().detach(this).commitNow();
    }

    @Override
    public void showDialog(String title, String message, DialogClickListener listener) {
        mHostView.showDialog(title, message, listener);
    }

    @Override
    public void showToast(String message) {
        mHostView.showToast(message);
    }

    @Override
    public void showLoading() {
        mHostView.showLoading();
    }

    @Override
    public void dismissLoading() {
        mHostView.dismissLoading();
    }

    @Override
    public boolean isLoading() {
        return mHostView.isLoading();
    }

    /**
     * Nested pages are hosted by this fragment's child manager rather than the activity's manager.
     */
    @Override
    public FragmentManager getHostFragmentManager() {
        return getChildFragmentManager();
    }

    @Override
    public <BF extends BaseFragment> BF startPage(Class<BF> page, Bundle args) {
      return   mHostView.startPage(page, args);
    }

    @Override
    public <BF extends BaseFragment> BF startPage(Class<BF> page, Bundle args, String key) {
        return mHostView.startPage(page, args, key);
    }

    @Override
    public void finishPage() {
        // The loading indicator is hidden before the page closes, so it is not left showing.
        mHostView.dismissLoading();
        mHostView.finishPage();
    }

    public interface Action{
        void run();
    }

    public void postFinishPage() {
        mHostView.dismissLoading();
        // new Handler() binds to the calling thread's looper. Posting at the front of the queue
        // closes the page before messages that are already waiting.
        new Handler().postAtFrontOfQueue(new Runnable() {
            @Override
            public void run() {
                mHostView.finishPage();
            }
        });
    }

    public void postFinishPage(Action action) {
        mHostView.dismissLoading();
        // The action runs only after finishPage has returned.
        new Handler().postAtFrontOfQueue(() -> {
            mHostView.finishPage();
            action.run();
        });
    }

    @Override
    public Activity getHostActivity() {
        return mHostView.getHostActivity();
    }

    @Override
    public void onStart() {
        super.onStart();
        MetricsHelper.recordStep(mMetricsSpeedMeterTask, "onStart");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Statistics are sent only for pages whose getPageCid is not empty; onPause sends the
        // matching leave event under the same check.
        if (!TextUtils.isEmpty(getPageCid()))
            StatisticsHelper.pageEnter(this, getPageCid());
        MetricsHelper.recordStep(mMetricsSpeedMeterTask, "onResume");
        // Reports the steps recorded since onCreate, then drops the task; the next onCreate
        // creates a new one.
        MetricsHelper.reportSpeedMeter(mMetricsSpeedMeterTask);
        mMetricsSpeedMeterTask = null;
        MetricsHelper.onPageResume(getClass().getSimpleName());
    }

    @Override
    public void onPause() {
        // The pause is recorded before super.onPause, mirroring onResume, which records the resume
        // after super.
        MetricsHelper.onPagePause(getClass().getSimpleName());
        super.onPause();
        if (!TextUtils.isEmpty(getPageCid()))
            StatisticsHelper.pageLeave(this, getPageCid());

    }

    /**
     * The empty default turns off page enter and leave statistics; subclasses return an id to
     * enable them.
     */
    protected String getPageCid() {
        return "";
    }
}
