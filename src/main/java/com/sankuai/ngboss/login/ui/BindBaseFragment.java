package com.sankuai.ngboss.login.ui;

import com.meituan.epassport.base.login.LoginPresenter;
import com.meituan.epassport.base.thirdparty.loginbywx.WechatLoginHelper;
import com.sankuai.ngboss.baselibrary.ui.fragment.BaseFragment;
import com.sankuai.ngboss.login.forget.viewmodel.LoginViewModel;

/**
 * A page of the WeChat bind flow (bind by account, bind by SMS): it uses the login page's
 * presenter, WeChat handler and view model, which BindContainerFragment hands to it.
 */
public abstract class BindBaseFragment extends BaseFragment<LoginViewModel> {
    private LoginPresenter loginPresenter;
    private WechatLoginHelper wxLoginHandler;
    private LoginViewModel loginViewModel;

    public void setLoginPresenter(LoginPresenter loginPresenter) {
        this.loginPresenter = loginPresenter;
    }

    public void setWxLoginHandler(WechatLoginHelper wxLoginHandler) {
        this.wxLoginHandler = wxLoginHandler;
    }

    public void setLoginViewModel(LoginViewModel loginViewModel) {
        this.loginViewModel = loginViewModel;
    }

    protected LoginPresenter getLoginPresenter() {
        return loginPresenter;
    }

    protected WechatLoginHelper getWxLoginHandler() {
        return wxLoginHandler;
    }

    protected LoginViewModel getBindViewModel() {
        return loginViewModel;
    }

    protected abstract void setLoginButtonEnabled(boolean enabled);

    @Override
    protected LoginViewModel obtainViewModel() {
        return loginViewModel;
    }
}
