/*
 * Base ViewModel that sends UI requests to whatever observes its public fields: toast text,
 * loading on or off, dialogs, navigation targets and close requests. Each method only sets a value
 * on the matching SingleLiveEvent; showing, navigating and closing are left to the observer.
 */
package com.sankuai.ngboss.baselibrary.ui.viewmodel;

import android.arch.lifecycle.ViewModel;
import android.os.Bundle;
import android.util.Pair;

import com.sankuai.ngboss.baselibrary.ui.dialog.DialogClickListener;
import com.sankuai.ngboss.baselibrary.ui.fragment.BaseFragment;

import kotlin.Triple;

/**
 * ViewModel基类：提供公共的UI事件处理机制
 */
public class BaseViewModel extends ViewModel {

    // ========== Toast事件 ==========
    public SingleLiveEvent<String> toastMessage = new SingleLiveEvent<>();

    // ========== 加载状态 ==========
    public SingleLiveEvent<Boolean> loadingState = new SingleLiveEvent<>();

    // ========== 对话框事件 ==========
    public SingleLiveEvent<Triple<String, String, DialogClickListener>> dialogEvent =
            new SingleLiveEvent<>();

    // ========== 页面导航事件 ==========
    public SingleLiveEvent<Pair<Class<? extends BaseFragment>, Bundle>> navigationEvent =
            new SingleLiveEvent<>();

    // ========== 关闭事件 ==========
    public SingleLiveEvent<Boolean> closeEvent = new SingleLiveEvent<>();


    /**
     * 显示Toast
     */
    public void showToast(String message) {
        toastMessage.setValue(message);
    }

    /**
     * 提示错误信息
     */
    public void showError(String message) {
        // Errors go through the toast channel, so observers cannot tell them apart from ordinary
        // messages.
        showToast(message);
    }

    /**
     * 设置加载状态
     */
    public void setLoading(boolean loading) {
        loadingState.setValue(loading);
    }

    /**
     * 显示对话框
     */
    public void showDialog(String title, String message) {
        // The third element is null here, so a dialog observer must allow for no listener.
        dialogEvent.setValue(new Triple<>(title, message, null));
    }

    /**
     * 显示带回调的对话框
     */
    public void showDialogWithCallback(String title, String message,
                                       DialogClickListener listener) {
        dialogEvent.setValue(new Triple<>(title, message, listener));
    }

    /**
     * 页面导航
     */
    public void navigate(Class<? extends BaseFragment> fragmentClass, Bundle bundle) {
        // The bundle is passed on as given, null included.
        navigationEvent.setValue(new Pair<>(fragmentClass, bundle));
    }

    /**
     * 关闭当前页面
     */
    public void close() {
        // The value is always true and carries nothing beyond the event itself.
        closeEvent.setValue(true);
    }

    /**
     * The page's work is done: closes it, as close().
     */
    public void notifyDone() {
        // Because it calls close(), a subclass that overrides close() changes this method's
        // behaviour too.
        close();
    }

    @Override
    protected void onCleared() {
        // Nothing is released here; subclasses holding resources should override and call super.
        super.onCleared();
    }

}
