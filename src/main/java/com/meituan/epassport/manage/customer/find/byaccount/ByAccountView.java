/*
 * Turns the results of a login search into one of two flows, chosen by the Horn switch
 * ep_customer_find_account. With the switch off, the chosen account is copied into a
 * CustomerViewModel and a request code is requested through the presenter. That code is confirmed
 * through Yoda, and then CustomerManagerActivity opens with the view model carrying both codes.
 * With the switch on, the account is copied into a FindAccountViewModel and
 * CustomerFindManagerActivity opens at once. The viewModel field carries state between the
 * asynchronous steps of the first flow.
 */
package com.meituan.epassport.manage.customer.find.byaccount;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import com.meituan.epassport.base.horn.HornConfig;
import com.meituan.epassport.base.utils.ToastUtils;
import com.meituan.epassport.base.network.errorhandling.ServerException;
import com.meituan.epassport.manage.customer.CustomerManagerActivity;
import com.meituan.epassport.manage.customer.CustomerScene;
import com.meituan.epassport.manage.customer.model.CustomerAccountInfo;
import com.meituan.epassport.manage.customer.phoneinactive.chooseaccount.ChooseAccountDialog;
import com.meituan.epassport.manage.customer.viewModel.CustomerViewModel;
import com.meituan.epassport.manage.customerv2.CustomerFindManagerActivity;
import com.meituan.epassport.manage.customerv2.viewModel.FindAccountViewModel;

public class ByAccountView implements AccountFinder {

    /**
     * 提供宿主上下文
     */
    private final ByAccountScreen hostProvider;
    /**
     * 处理业务
     */
    private final ByAccountContract presenter;
    private final CustomerScene customerView;
    private final FragmentManager fragmentManager;
    /**
     * 查找商家信息的数据
     */
    private CustomerViewModel viewModel;

    public ByAccountView(ByAccountScreen hostProvider, ByAccountContract presenter, CustomerScene customerView, FragmentManager fragmentManager) {
        this.hostProvider = hostProvider;
        this.presenter = presenter;
        this.customerView = customerView;
        this.fragmentManager = fragmentManager;
    }


    /**
     * 根据商家信息创建 viewModel
     *
     * @param accountInfo 商家信息
     */
    private void openCustomerManager(CustomerAccountInfo.AccountInfo accountInfo) {
        if (accountInfo == null) {
            return;
        }

        // viewModel is assigned before parsing. A failed parse clears it again, so bindAccount
        // stops before the request code is sent.
        viewModel = new CustomerViewModel();
        try {
            viewModel.setAccountId(accountInfo.getAcctId());
            // Integer.parseInt throws for a null or non-numeric customer type such as "abc", and
            // that case lands in the catch below.
            viewModel.setCustomerType(Integer.parseInt(accountInfo.getCustomerType()));
            viewModel.setCustomerId(accountInfo.getCustomerId());
            viewModel.setCustomerName(accountInfo.getCustomerName());
            viewModel.setLogin(accountInfo.getLogin());
            viewModel.setScene(customerView);


        } catch (Throwable e) {
            // 解析数据失败。
            viewModel = null;
        }
    }

    /**
     * 打开查看账号信息页面
     *
     * @param accountInfo 商家信息，数据来自
     *                    {@link #onAccountsFound(CustomerAccountInfo)}
     */
    private void openFindAccount(CustomerAccountInfo.AccountInfo accountInfo) {
        if (accountInfo == null) {
            return;
        }
        FindAccountViewModel viewModel = new FindAccountViewModel();
        try {
            viewModel.setAccountId(accountInfo.getAcctId());
            viewModel.setCustomerType(Integer.parseInt(accountInfo.getCustomerType()));
            viewModel.setCustomerId(accountInfo.getCustomerId());
            viewModel.setCustomerName(accountInfo.getCustomerName());
            viewModel.setLogin(accountInfo.getLogin());
            viewModel.setScene(customerView);
            // When parsing fails, the catch below skips navigation and the user sees no message.
            Intent intent = CustomerFindManagerActivity.createIntent(hostProvider.getActivity(), viewModel);
            hostProvider.getActivity().startActivity(intent);
        } catch (Throwable e) {
            // 解析数据失败。

        }
    }

    /**
     * The account is copied first because onBindSuccess and onNavigateCustomer later read
     * viewModel; if the copy failed, no request code is requested.
     */
    private void bindAccount(CustomerAccountInfo.AccountInfo accountInfo) {
        if (accountInfo == null) {
            return;
        }
        //记录同时更新 viewModel.
        openCustomerManager(accountInfo);
        if (viewModel == null) {
            return;
        }
        presenter.sendRequestCode(accountInfo.getAcctId());
    }

    @Override
    public void onAccountsFound(CustomerAccountInfo account) {
        // A null or empty account list ends here with no message.
        if (account.getCustomerAcctInfos() == null || account.getCustomerAcctInfos().size() == 0) {
            return;
        }
        //1. 打开查看账号信息页面 2.弹出对话框选择账号
        if (!HornConfig.isEnabled(getActivity(), "ep_customer_find_account")) {
            // In both flows one match is used directly, while several matches, for example three,
            // open ChooseAccountDialog and the entry the user selects is handled when the listener
            // fires. The dialog tag is "customers" or "customersV2" depending on the flow.
            if (account.getCustomerAcctInfos().size() == 1) {
                bindAccount(account.getCustomerAcctInfos().get(0));
            } else {
                ChooseAccountDialog chooseAccountDialog = ChooseAccountDialog.newInstance(account);
                chooseAccountDialog.setOnAccountSelectedListener(accountInfo -> bindAccount(accountInfo));
                chooseAccountDialog.show(fragmentManager, "customers");
            }
        } else {
            if (account.getCustomerAcctInfos().size() == 1) {
                openFindAccount(account.getCustomerAcctInfos().get(0));
            } else {
                ChooseAccountDialog chooseAccountDialog = ChooseAccountDialog.newInstance(account);
                chooseAccountDialog.setOnAccountSelectedListener(accountInfo -> openFindAccount(accountInfo));
                chooseAccountDialog.show(fragmentManager, "customersV2");
            }
        }

    }

    /**
     * This class neither shows nor hides a loading indicator.
     */
    @Override
    public void hideLoading() {
    }

    @Override
    public void showLoading() {
    }

    @Override
    public FragmentActivity getActivity() {
        return hostProvider.getActivity();
    }

    @Override
    public void onNetworkError(Throwable e) {
        // Only a ServerException's message is shown as a toast; any other error, such as a
        // connection failure, ends without feedback.
        if (e instanceof ServerException) {
            ToastUtils.showToast(hostProvider.getActivity(), ((ServerException) e).getErrorMessage());
        }

    }

    @Override
    public void onBindSuccess(String accountId) {
        // The parameter is named accountId but is stored as the request code and then passed to
        // the Yoda confirmation; viewModel was set by bindAccount before the request was sent.
        viewModel.setRequestCode(accountId);
        presenter.confirmByYoda(accountId);
    }

    @Override
    public void onRiskError(Throwable e) {
        if (e instanceof ServerException) {
            ToastUtils.showToast(hostProvider.getActivity(), ((ServerException) e).getErrorMessage());
        }

    }

    @Override
    public void onNavigateCustomer(String accountId) {
        // This value becomes the response code, so the view model holds both codes when the
        // activity intent is built.
        viewModel.setResponseCode(accountId);
        Intent intent = CustomerManagerActivity.createIntent(hostProvider.getActivity(), viewModel);
        hostProvider.getActivity().startActivity(intent);
    }

    @Override
    public void onRiskFailed() {
        // Shows a fixed toast saying the risk check failed.
        ToastUtils.showToast(hostProvider.getActivity(), "风控校验失败");

    }

}
