/*
 * Hosts the account and SMS bind forms in one container and switches between them through
 * BindNavigator. Both children get this fragment's presenter, WeChat helper, view model and the
 * WeChat code from the "code" argument. When the presenter was built in onCreate, its callbacks
 * come here and are forwarded to a child, as with the SMS code sent.
 */
package com.sankuai.ngboss.login.ui.bind;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sankuai.ngboss.login.AppResources;
import com.sankuai.ngboss.login.ui.base.BaseLoginFragment;

/**
 * 绑定页 Fragment
 */
public class BindContainerFragment extends BaseLoginFragment implements BindNavigator {
    private BindAccountFragment accountFragment;
    private BindSmsFragment smsFragment;

    private String code = "";
    @Override
    protected View onInitContentView(LayoutInflater inflater, ViewGroup container) {
        initFragments();
        return inflater.inflate(AppResources.layout.ng_fragment_bind, container, false);
    }

    private void initFragments() {
        Bundle data = getArguments();
        if (data != null) {
            // A missing argument leaves the code empty, which both forms treat as a failed
            // authorization.
            this.code = data.getString("code", "");
        }
        // 帐号绑定 Fragment
        accountFragment = BindAccountFragment.newInstance(getLoginPresenter(), getWxLoginHandler(), getViewModel());
        accountFragment.setCallback(this);
        accountFragment.setWxCode(this.code);

        smsFragment = BindSmsFragment.newInstance(getLoginPresenter(), getWxLoginHandler(), getViewModel());
        smsFragment.setCallback(this);
        smsFragment.setWxCode(this.code);
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle("");
        setRightVisibility(false);
        setTitleBarVisibility(true);
    }

    @Override
    public void showAccountBind() {
        // Skips the replace when the form is already showing, since onStart calls this on every
        // start.
        if (accountFragment.isVisible()) {
            return;
        }
        accountFragment.replaceFragment(AppResources.id.ng_bind_container, this);
    }

    @Override
    public void showSmsBind() {
        if (smsFragment.isVisible()) {
            return;
        }
        smsFragment.replaceFragment(AppResources.id.ng_bind_container, this);
    }

    @Override
    public void onStart() {
        super.onStart();
        showAccountBind();
    }

    @Override
    public void onSmsCodeSent() {
        // The shared presenter reports the sent code here, and the SMS form then starts its
        // countdown.
        smsFragment.onSmsSendSuccess();
    }

    @Override
    public String getSavedMobile() {
        // Only the SMS form has a mobile field, so a login through the account form stores an
        // empty mobile.
        if(smsFragment.isVisible()){
            return smsFragment.getMobile();
        }
        return "";
    }

}
