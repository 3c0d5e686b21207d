/*
 * Stand-in for the passport sign-in service (sign-in services are not rebuilt). It holds the
 * accounts in memory and answers each call from them and the posted form: the account "boss"
 * with password "boss1234" and mobile 13800000000 (+86) signs in; an SMS code is a fresh
 * six-digit number per request, written to the log (tag "SignInStandIn") as the message that
 * would have been sent; a WeChat code has no account bound to it (1201).
 */
package com.meituan.epassport.standin;

import android.util.Log;

import com.meituan.epassport.base.network.IEpassportBaseApi;
import com.meituan.epassport.base.network.model.AccessToken;
import com.meituan.epassport.base.network.model.AccountInfo;
import com.meituan.epassport.base.network.model.EPassportApiResponse;
import com.meituan.epassport.base.network.model.MobileSwitchResponse;
import com.meituan.epassport.base.network.model.NormalResponse;
import com.meituan.epassport.base.network.model.TokenBaseModel;
import com.meituan.epassport.base.thirdparty.ThirdPartyApi;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import rx.Observable;

public class SignInStandIn implements IEpassportBaseApi, ThirdPartyApi {

    private static final SignInStandIn INSTANCE = new SignInStandIn();

    private final List<Account> accounts = new ArrayList<>();
    /** Codes sent, by "interCode mobile". */
    private final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();

    public static SignInStandIn getInstance() {
        return INSTANCE;
    }

    private SignInStandIn() {
        accounts.add(new Account(10001, "boss", "boss1234", 86, "13800000000", "店长"));
    }

    @Override
    public Observable<EPassportApiResponse<TokenBaseModel>> accountLogin(Map<String, String> form) {
        return Observable.fromCallable(() -> {
            Account account = byLogin(form.get("login"));
            if (account == null || !account.password.equals(form.get("password"))) {
                return new EPassportApiResponse<>(1001, "账号或密码错误", null);
            }
            return new EPassportApiResponse<>(0, null, account.signIn(new TokenBaseModel()));
        });
    }

    @Override
    public Observable<EPassportApiResponse<MobileSwitchResponse>> mobileLogin(Map<String, String> form) {
        return Observable.fromCallable(() -> {
            Account account = byMobile(form.get("interCode"), form.get("mobile"));
            String key = form.get("interCode") + " " + form.get("mobile");
            String sent = smsCodes.get(key);
            if (sent == null || !sent.equals(form.get("smsCode"))) {
                return new EPassportApiResponse<>(1002, "验证码错误", null);
            }
            if (account == null) {
                return new EPassportApiResponse<>(1003, "该手机号未绑定账号", null);
            }
            smsCodes.remove(key);
            return new EPassportApiResponse<>(0, null, account.signIn(new MobileSwitchResponse()));
        });
    }

    @Override
    public Observable<EPassportApiResponse<NormalResponse>> sendLoginSmsCode(Map<String, String> form) {
        return Observable.fromCallable(() -> sendCode(form.get("interCode"), form.get("mobile")));
    }

    @Override
    public Observable<EPassportApiResponse<NormalResponse>> sendLoginVoiceCode(Map<String, String> form) {
        return sendLoginSmsCode(form);
    }

    @Override
    public Observable<EPassportApiResponse<TokenBaseModel>> loginByWX(Map<String, String> form) {
        return Observable.fromCallable(() -> new EPassportApiResponse<>(1201, "请绑定账号", null));
    }

    @Override
    public Observable<EPassportApiResponse<NormalResponse>> bindWechat(Map<String, String> form) {
        return Observable.fromCallable(() -> bind(form.get("accessToken")));
    }

    @Override
    public Observable<EPassportApiResponse<NormalResponse>> bindNation(Map<String, String> form) {
        return Observable.fromCallable(() -> bind(form.get("accessToken")));
    }

    /**
     * The last code sent to the number and not yet used, as the phone would have received it.
     */
    public String sentCode(int interCode, String mobile) {
        return smsCodes.get(interCode + " " + mobile);
    }

    private EPassportApiResponse<NormalResponse> sendCode(String interCode, String mobile) {
        if (mobile == null || !mobile.matches("\\d{5,15}")) {
            return new EPassportApiResponse<>(1004, "请输入正确的手机号", null);
        }
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(interCode + " " + mobile, code);
        Log.i("SignInStandIn", "SMS to +" + interCode + " " + mobile + ": " + code);
        return new EPassportApiResponse<>(0, null, new NormalResponse(true));
    }

    private EPassportApiResponse<NormalResponse> bind(String accessToken) {
        for (Account account : accounts) {
            if (accessToken != null && accessToken.equals(account.token)) {
                return new EPassportApiResponse<>(0, null, new NormalResponse(true));
            }
        }
        return new EPassportApiResponse<>(401, "登录已失效", null);
    }

    private synchronized Account byLogin(String login) {
        for (Account account : accounts) {
            if (account.login.equals(login) || account.mobile.equals(login)) {
                return account;
            }
        }
        return null;
    }

    private synchronized Account byMobile(String interCode, String mobile) {
        for (Account account : accounts) {
            if (String.valueOf(account.interCode).equals(interCode) && account.mobile.equals(mobile)) {
                return account;
            }
        }
        return null;
    }

    private static final class Account {
        final int id;
        final String login;
        String password;
        final int interCode;
        final String mobile;
        final String name;
        String token;

        Account(int id, String login, String password, int interCode, String mobile, String name) {
            this.id = id;
            this.login = login;
            this.password = password;
            this.interCode = interCode;
            this.mobile = mobile;
            this.name = name;
        }

        /** A new token for each sign-in; the account's earlier one stops working. */
        <T extends TokenBaseModel> T signIn(T model) {
            token = UUID.randomUUID().toString();
            AccountInfo info = new AccountInfo();
            info.setId(id);
            info.setLogin(login);
            info.setName(name);
            info.setMaskMobile(mobile.substring(0, 3) + "****" + mobile.substring(mobile.length() - 4));
            model.setBizAcct(info);
            model.setAccessToken(new AccessToken(token, UUID.randomUUID().toString(), 7200, 3600));
            return model;
        }
    }
}
