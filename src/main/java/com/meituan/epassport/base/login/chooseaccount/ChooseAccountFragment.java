/*
 * Shows a dialog listing the accounts bound to one phone number and logs in with the account the
 * user taps. showChooseAccount removes any earlier instance registered under the class's simple
 * name, stores the switch data and login callback on a fresh instance, then adds it. onCreate
 * builds the presenter, onCreateView hands the account list to it, and the presenter calls
 * showAccounts back to fill the RecyclerView. A tapped row sends its ticket to one of three
 * presenter login calls chosen by thirdPartyType, and onLoginSuccess lets the LoginCallback act
 * first before falling back to a toast and closing the host activity.
 */
package com.meituan.epassport.base.login.chooseaccount;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.epassport.base.BaseDialogFragment;
import com.meituan.epassport.base.EPassportSdkManager;
import com.meituan.epassport.base.EpassportResIds;
import com.meituan.epassport.base.login.LoginCallback;
import com.meituan.epassport.base.login.model.MobileInfoNew;
import com.meituan.epassport.base.network.errorhandling.ServerException;
import com.meituan.epassport.base.network.model.AccountExData;
import com.meituan.epassport.base.network.model.MobileSwitchResponse;
import com.meituan.epassport.base.network.model.NeedAcctSwitch;
import com.meituan.epassport.base.network.model.TokenBaseModel;
import com.meituan.epassport.base.ui.SimpleActionBar;
import com.meituan.epassport.base.utils.DisplayUtils;
import com.meituan.epassport.base.utils.I18nUtils;
import com.meituan.epassport.base.utils.ResourceUtils;
import com.meituan.epassport.base.utils.ToastUtils;
import com.meituan.epassport.base.widgets.AdditionalInformationText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 多账号选择
 */
public class ChooseAccountFragment extends BaseDialogFragment implements ChooseAccountView {
    /**
     * Built only in showAccounts; onAccountSelected reads the tapped row's ticket from it by
     * position.
     */
    private AccountAdapter adapter;
    private MobileSwitchResponse switchResponse;
    private RecyclerView recyclerView;
    private MobileInfoNew mobileInfo;
    private String bindKey;

    /**
     * Any value other than "THIRDPARTY_WX" or "THIRDPARTY_NATION" leads onAccountSelected to a
     * plain account login.
     */
    private String thirdPartyType = "THIRDPARTY_DEFAULT";

    /**
     * Starts as a default instance so onLoginSuccess always has a callback to ask, even if
     * showChooseAccount was given none.
     */
    private LoginCallback loginCallback = new LoginCallback();
    /**
     * Created in onCreate; onCreateView, the click handler and the lifecycle overrides all use it,
     * so they must run after onCreate.
     */
    private AccountPresenter presenter;


    public static boolean showChooseAccount(FragmentManager fm, Bundle args,
                                            MobileInfoNew mobileInfo,
                                            MobileSwitchResponse switchResponse,
                                            String thirdPartyType,
                                            String bindKey,
                                            LoginCallback loginCallback) {
        // Returns false without a toast when there is no usable FragmentManager.
        if (fm == null || fm.isDestroyed()) {
            return false;
        }
        try {
            // Flushes queued transactions first so that a dialog whose add is still pending is
            // found by the tag lookup below and removed.
            fm.executePendingTransactions();
            ChooseAccountFragment old = (ChooseAccountFragment) fm.findFragmentByTag(ChooseAccountFragment.class.getSimpleName());
            if (old != null) {
                fm.beginTransaction().remove(old).commit();
            }
            // Reflective creation; any failure here or in the transactions ends in the catch,
            // which shows a toast and returns false.
            ChooseAccountFragment chooseAccount = ChooseAccountFragment.class.newInstance();
            chooseAccount.setLoginCallback(loginCallback);
            chooseAccount.setArguments(args);
            // The switch data goes into plain fields rather than the arguments Bundle, so it
            // exists only on this instance.
            chooseAccount.saveSwitchData(switchResponse, mobileInfo, thirdPartyType, bindKey);
            fm.beginTransaction().add(chooseAccount, ChooseAccountFragment.class.getSimpleName()).commit();
            return true;
        } catch (Throwable e) {
            ToastUtils.show(EPassportSdkManager.getContext(), I18nUtils.translate("ep_sdk_data_abnormal_voice_verification_code_sending_failed", ResourceUtils.getString(EpassportResIds.string.epassport_open_voice_code_fail)));
            return false;
        }
    }

    public void setLoginCallback(LoginCallback loginCallback) {
        // A null callback is ignored, keeping the default instance in place.
        if (loginCallback == null) {
            return;
        }
        this.loginCallback = loginCallback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new AccountPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(EpassportResIds.layout.epassport_fragment_choose_account, container, false);
        // initViews must run before fillAccountList because showAccounts sets the adapter on the
        // recyclerView found there.
        initViews(view);
        fillAccountList();
        return view;
    }

    private void saveSwitchData(MobileSwitchResponse switchResponse,
                                MobileInfoNew mobileInfo,
                                String thirdPartyType,
                                String bindKey) {
        this.switchResponse = switchResponse;
        this.mobileInfo = mobileInfo;
        this.bindKey = bindKey;
        this.thirdPartyType = thirdPartyType;
    }

    private void initViews(View view) {
        SimpleActionBar simpleActionBar = view.findViewById(EpassportResIds.id.title_bar);
        simpleActionBar.initBackButton();
        simpleActionBar.setTitle(I18nUtils.translate("ep_sdk_select_account", ResourceUtils.getString(EpassportResIds.string.epassport_account_choose_title)));
        simpleActionBar.setLeftClickListener(this::onBackClick);
        recyclerView = view.findViewById(EpassportResIds.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Stays empty when mobileInfo is null, so the tips text shows no number instead of
        // failing.
        String mobile = "";
        TextView tvTips = view.findViewById(EpassportResIds.id.account_name_tips);
        if (mobileInfo != null) {
            mobile = maskPhone(mobileInfo.getMobile());
        }

        // The map supplies phoneNumber to the translated template; the Chinese format string is
        // only the fallback text.
        Map<String, Object> params = new HashMap<>();
        params.put("phoneNumber", mobile);
        tvTips.setText(I18nUtils.translate("ep_sdk_multiple_accounts_bind_phone_number",
                params,
                String.format("您的手机号 %s 绑定了多个账号，请选择需要登录的账号", mobile)));
    }

    private void onBackClick(View v) {
        dismiss();
    }


    private void fillAccountList() {
        // A missing or empty account list leaves the RecyclerView without an adapter, so the
        // dialog shows no rows.
        if (switchResponse == null || switchResponse.getNeedAcctSwitch() == null || switchResponse.getNeedAcctSwitch().isEmpty()) {
            return;
        }
        presenter.loadAccounts(switchResponse.getNeedAcctSwitch());
    }


    /**
     * For 11 or more characters keeps the first three and everything from index 7 on, e.g.
     * "13812345678" becomes "138****5678"; a 12-character string keeps five trailing characters.
     * Shorter strings and null come back unchanged.
     */
    private String maskPhone(String mobile) {
        if (mobile != null && mobile.length() >= 11) {
            return String.format("%s****%s", mobile.substring(0, 3), mobile.substring(7));
        }
        return mobile;
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showAccounts(List<NeedAcctSwitch> accounts) {
        // The adapter copies the list into its own ArrayList, and the click listener is set before
        // the adapter is attached.
        adapter = new AccountAdapter(accounts);
        adapter.setItemClickListener(this::onAccountSelected);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onDataEmpty() {

    }

    @Override
    public void onDataLoaded() {

    }

    @Override
    public void onAccountError(Throwable e) {

    }

    /**
     * position is the one captured when the row was bound. WeChat and NATION logins also send
     * bindKey; every other type sends only mobileInfo and the ticket.
     */
    private void onAccountSelected(int position) {
        String type = this.thirdPartyType;
        if (type.equals("THIRDPARTY_WX")) {
            presenter.loginWithWx(mobileInfo, adapter.getAccount(position).getTicket(), bindKey);
        } else if (type.equals("THIRDPARTY_NATION")) {
            presenter.loginWithNation(mobileInfo, adapter.getAccount(position).getTicket(), bindKey);
        } else {
            presenter.loginWithAccount(mobileInfo, adapter.getAccount(position).getTicket());
        }

    }

    @Override
    public void onLoginSuccess(TokenBaseModel tokenInfo) {
        // handleLogin returning true means the callback dealt with the login; only false falls
        // back to the success toast and finishing the host activity.
        if (!loginCallback.handleLogin(tokenInfo)) {
            ToastUtils.show(getHostActivity(), I18nUtils.translate("ep_sdk_login_successful", ResourceUtils.getString(EpassportResIds.string.epassport_login_success)));
            getHostActivity().finish();
        }
    }

    @Override
    public void onLoginError(Throwable e) {
        // A ServerException shows its own message; any other error shows the generic login-failure
        // text.
        if (e instanceof ServerException) {
            ToastUtils.show(getHostActivity(), ((ServerException) e).message);
        } else {
            ToastUtils.show(getHostActivity(), I18nUtils.translate("epassport_login_fail", ResourceUtils.getString(EpassportResIds.string.epassport_login_fail)));
        }
    }

    @Override
    public FragmentActivity getHostActivity() {
        return getActivity();
    }

    @Override
    public void onRequestError(Throwable e) {

    }

    @Override
    public void onHiddenChanged(boolean isHidden) {
        super.onHiddenChanged(isHidden);
        presenter.onHiddenChanged(isHidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }

    /**
     * Raw adapter type, so onBindViewHolder casts to AccountViewHolder, which createItemView
     * always returns.
     */
    private static class AccountAdapter extends RecyclerView.Adapter {
        private List<NeedAcctSwitch> accounts = new ArrayList<>();
        private OnAccountClickListener itemClickListener;

        private AccountAdapter(List<NeedAcctSwitch> accounts) {
            // ArrayList.addAll throws NullPointerException on a null list.
            this.accounts.addAll(accounts);
        }


        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createItemView(parent, viewType);
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
            bindAccount((AccountViewHolder) holder, position);
        }

        public AccountViewHolder createItemView(ViewGroup parent, int viewType) {
            return new AccountViewHolder(LayoutInflater.from(parent.getContext()).inflate(EpassportResIds.layout.epassport_choose_account_item, parent, false));
        }

        public NeedAcctSwitch getAccount(int position) {
            return accounts.get(position);
        }

        public void setItemClickListener(OnAccountClickListener itemClickListener) {
            this.itemClickListener = itemClickListener;
        }

        public void bindAccount(AccountViewHolder holder, final int position) {
            holder.bind(getAccount(position));
            // The listener is rebuilt on every bind with the current position, so a recycled
            // holder reports the row it now shows.
            holder.setItemClickListener(v -> onItemClicked(position, v));
        }

        private void onItemClicked(int position, View v) {
            // Clicks are dropped until setItemClickListener has supplied a listener.
            if (itemClickListener != null) {
                itemClickListener.onItemClick(position);
            }
        }

        public interface OnAccountClickListener {
            void onItemClick(int position);
        }

        @Override
        public int getItemCount() {
            return accounts.size();
        }
    }

    private static class AccountViewHolder extends RecyclerView.ViewHolder {
        private TextView nameView;
        private View divider;
        private LinearLayout tagContainer;
        private AdditionalInformationText extraInfoText;

        public AccountViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(EpassportResIds.id.name);
            divider = itemView.findViewById(EpassportResIds.id.line);
            tagContainer = itemView.findViewById(EpassportResIds.id.tag_container);
            extraInfoText = itemView.findViewById(EpassportResIds.id.additional_information_text);
        }

        public void bind(NeedAcctSwitch account) {
            nameView.setText(account.getLogin());
            // Holders are reused, so old tags are cleared before this account's business lines are
            // added.
            tagContainer.removeAllViews();
            if (account.getBizLines() != null) {
                for (int i = 0; i < account.getBizLines().size(); i++) {
                    String line = account.getBizLines().get(i);
                    TextView tag = createTagView(line);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // The 5dp left margin goes only between tags, never before the first.
                    if (i != 0) {
                        params.leftMargin = dpToPx(5);
                    }
                    tagContainer.addView(tag, params);
                }
            }

            // Order shown: merchant name, last login time, then any server-provided entries; blank
            // name or time entries are skipped.
            List<AccountExData> exDataList = new ArrayList<>();
            if (!TextUtils.isEmpty(account.getName())) {
                exDataList.add(new AccountExData(I18nUtils.translate("ep_sdk_merchant_name", "商户名称"), account.getName()));
            }

            if (!TextUtils.isEmpty(account.getLasLoginTime())) {
                exDataList.add(new AccountExData(I18nUtils.translate("ep_sdk_last_login", "上次登录"), account.getLasLoginTime()));
            }

            if (account.getExData() != null) {
                exDataList.addAll(account.getExData());
            }

            // The divider and the extra-info view are shown or hidden together, so an account with
            // no extra data shows neither.
            if (exDataList.size() > 0) {
                extraInfoText.setExtraInfo(exDataList);
                extraInfoText.setVisibility(View.VISIBLE);
                divider.setVisibility(View.VISIBLE);
            } else {
                extraInfoText.setVisibility(View.GONE);
                divider.setVisibility(View.GONE);
            }
        }

        public void setItemClickListener(View.OnClickListener listener) {
            itemView.setOnClickListener(listener);
        }

        private TextView createTagView(String lineName) {
            TextView tv = new TextView(itemView.getContext());
            tv.setText(lineName);
            tv.setBackgroundResource(EpassportResIds.drawable.epassport_choose_account_tag_bg);
            // Padding is 4dp left and right, 2dp top and 1dp bottom, with 12sp grey text on the
            // tag background drawable.
            tv.setPadding(dpToPx(4), dpToPx(2), dpToPx(4), dpToPx(1));
            tv.setTextColor(Color.parseColor("#555555"));
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            return tv;
        }

        private int dpToPx(int dp) {
            return DisplayUtils.dpToPx(itemView.getContext(), dp);
        }
    }
}
