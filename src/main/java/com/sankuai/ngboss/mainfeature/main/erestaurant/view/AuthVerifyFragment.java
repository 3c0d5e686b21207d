/*
 * Shows the current merchant's name and the signed-in account's name and masked mobile number,
 * then waits for the user to confirm or decline. Confirming sets RESULT_OK on the host activity
 * and closes the page; declining closes it without setting a result.
 */
package com.sankuai.ngboss.mainfeature.main.erestaurant.view;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.epassport.base.datastore.AccountDataStore;
import com.sankuai.ngboss.R;
import com.sankuai.ngboss.baselibrary.runtime.RuntimeEnv;
import com.sankuai.ngboss.baselibrary.runtime.merchant.MerchantTO;
import com.sankuai.ngboss.baselibrary.ui.fragment.BaseFragment;
import com.sankuai.ngboss.baselibrary.ui.viewmodel.BaseViewModel;
import com.sankuai.ngboss.databinding.AuthVerifyFragmentBinding;

/**
 * 快驴授权身份确认（路由 /kuailv）：展示当前账号与门店，由用户确认是否本人授权；确认时页面以 RESULT_OK 返回。
 */
public class AuthVerifyFragment extends BaseFragment<BaseViewModel> {

    @Override
    protected BaseViewModel obtainViewModel() {
        return new BaseViewModel();
    }

    @Override
    protected View onInitContentView(LayoutInflater inflater, ViewGroup container) {
        // The binding only inflates the root; the text fields and buttons are then looked up by id
        // on that root.
        View view = AuthVerifyFragmentBinding.inflate(inflater, container, false).getRoot();
        setTitle(getString(R.string.ng_auth_verify_title));
        // With no current merchant the name field is set to an empty string instead of failing.
        MerchantTO merchant = RuntimeEnv.ins().getCurrentMerchant();
        ((TextView) view.findViewById(R.id.identify_verify_name)).setText(merchant == null ? "" : merchant.getMerchantName());
        ((TextView) view.findViewById(R.id.identify_verify_realname)).setText(AccountDataStore.getName());
        ((TextView) view.findViewById(R.id.identify_verify_phone_number)).setText(AccountDataStore.getMaskMobile());
        view.findViewById(R.id.identify_verify_confirm).setOnClickListener(v -> {
            // The result goes on the host activity, not on the fragment, so whoever started that
            // activity sees RESULT_OK.
            getHostActivity().setResult(Activity.RESULT_OK);
            finishPage();
        });
        // Declining sets no result, so the starter sees the activity's default, RESULT_CANCELED,
        // unless something else set one.
        view.findViewById(R.id.identify_verify_not_confirm).setOnClickListener(v -> finishPage());
        return view;
    }
}
