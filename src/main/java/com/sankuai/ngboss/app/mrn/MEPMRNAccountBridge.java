/*
 * Exposes account operations to the React Native side: a Yoda verification, sending and verifying
 * a manager SMS code, checking a signed phone, signing up a manager and creating a sub-account.
 * Each method takes the current activity, which must be a FragmentActivity, builds a request
 * object, attaches a success listener and an error listener, and executes it. Each listener
 * answers once through the JavaScript callback with a map that holds a success flag. Every call
 * except the Yoda one also returns a message. The Std variants take an extra index and delegate to
 * the plain method without it.
 */
package com.sankuai.ngboss.app.mrn;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.module.annotations.ReactModule;
import com.meituan.android.mrn.utils.MrnJsonUtils;
import com.meituan.android.yoda.YodaConfirm;
import com.meituan.android.yoda.YodaResponseListener;
import com.meituan.epassport.base.network.errorhandling.ServerException;
import com.meituan.epassport.base.network.model.NormalResponse;
import com.meituan.epassport.subaccount.registersubaccount.model.SubAccountModel;
import com.meituan.epassport.subaccount.rmsaccount.CheckSignedRequest;
import com.meituan.epassport.subaccount.rmsaccount.CreateSubAccountRequest;
import com.meituan.epassport.subaccount.rmsaccount.ErrorListener;
import com.meituan.epassport.subaccount.rmsaccount.SendSmsCodeRequest;
import com.meituan.epassport.subaccount.rmsaccount.SignUpRequest;
import com.meituan.epassport.subaccount.rmsaccount.SuccessListener;
import com.meituan.epassport.subaccount.rmsaccount.VerifySmsCodeRequest;
import com.meituan.epassport.subaccount.rmsaccount.model.RmsCheckSignMobileModel;
import com.meituan.epassport.subaccount.rmsaccount.model.RmsSignUpSmsModel;
import com.sankuai.ngboss.baselibrary.log.ELog;
import com.sankuai.ngboss.baselibrary.runtime.RuntimeEnv;
import com.sankuai.ngboss.baselibrary.utils.JsonUtils;
import com.sankuai.ngboss.baselibrary.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * 标准库相关bridge
 */
@ReactModule(name = MEPMRNAccountBridge.NAME)
public class MEPMRNAccountBridge extends ReactContextBaseJavaModule {

  /**
   * Used by both the ReactModule annotation and getName, so the JavaScript side finds the module
   * by this one string.
   */
  public static final String NAME = "MEPMRNAccountBridge";
  private static final String TAG = NAME;


  public MEPMRNAccountBridge(@Nonnull ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  @Nonnull
  public String getName() {
    return NAME;
  }


  /**
   * Unlike the other wrappers, this one is a blocking synchronous method, so the JavaScript caller
   * waits for yodaVerify to return. The verification result still comes back only through the
   * callback.
   */
  @ReactMethod(isBlockingSynchronousMethod = true)
  public void yodaVerifyStd(int index, ReadableMap params, Callback callback) {
    yodaVerify(params, callback);
  }

  /**
   * index is not passed on, so this behaves exactly like calling sendManagerSmsCode directly.
   */
  @ReactMethod
  public void sendManagerSmsCodeStd(int index, ReadableMap params, Callback callback) {
    sendManagerSmsCode(params, callback);
  }

  /**
   * Same as verifyManagerSmsCode; index is not used.
   */
  @ReactMethod
  public void verifyManagerSmsCodeStd(int index, ReadableMap params, Callback callback) {
    verifyManagerSmsCode(params, callback);
  }

  /**
   * Same as checkSigned; index is not used.
   */
  @ReactMethod
  public void checkSignedStd(int index, ReadableMap params, Callback callback) {
    checkSigned(params, callback);
  }

  /**
   * Same as signUpManager; index is not used.
   */
  @ReactMethod
  public void signUpManagerStd(int index, ReadableMap params, Callback callback) {
    signUpManager(params, callback);
  }

  /**
   * index is ignored. The call goes to createSubAccount without it.
   */
  @ReactMethod
  public void createSubAccountStd(int index, ReadableMap params, Callback callback) {
    createSubAccount(params, callback);
  }

  /**
   * Starts a Yoda confirmation for params.requestCode and answers with success, requestCode and
   * responseCode. Without a FragmentActivity, params or a requestCode, it returns without invoking
   * the callback, so the JavaScript side gets no answer.
   */
  @ReactMethod
  public void yodaVerify(ReadableMap params, Callback callback) {
    ELog.info(TAG, "yodaVerify() called with: params = [" + params + "]");
    FragmentActivity fragmentActivity = requireFragmentActivity();
    if (fragmentActivity == null || params == null) {
      return;
    }
    String requestCode = params.getString("requestCode");
    if (requestCode == null) {
      return;
    }
    // One map is shared by all three listener methods and the catch block. Each of these paths
    // fills it and invokes the callback once.
    WritableMap result = Arguments.createMap();
    try {
      YodaConfirm.getInstance(fragmentActivity, new YodaResponseListener() {
        @Override
        public void onYodaResponse(String requestCode, String responseCode) {
          result.putBoolean("success", true);
          result.putString("requestCode", requestCode);
          result.putString("responseCode", responseCode);
          callback.invoke(result);
          ELog.info(TAG, MrnJsonUtils.toJson(result.toHashMap()));
        }

        @Override
        public void onCancel(String requestCode) {
          // A cancel gives the same shape as a success but with success false and an empty
          // responseCode, exactly like onError. From the map alone the caller cannot tell a cancel
          // from an error.
          result.putBoolean("success", false);
          result.putString("requestCode", requestCode);
          result.putString("responseCode", "");
          callback.invoke(result);
          ELog.info(TAG, MrnJsonUtils.toJson(result.toHashMap()));
        }

        @Override
        public void onError(String requestCode, com.meituan.android.yoda.retrofit.Error error) {
          result.putBoolean("success", false);
          result.putString("requestCode", requestCode);
          result.putString("responseCode", "");
          callback.invoke(result);
          ELog.info(TAG, MrnJsonUtils.toJson(result.toHashMap()));
        }
      }).startConfirm(requestCode);
    } catch (Exception e) {
      // If the confirmation cannot be started, the failure is reported in the same shape, so the
      // callback still fires.
      ELog.error(TAG, "verifyYoda error " + requestCode, e);
      result.putBoolean("success", false);
      result.putString("requestCode", requestCode);
      result.putString("responseCode", "");
      callback.invoke(result);
      ELog.info(TAG, MrnJsonUtils.toJson(result.toHashMap()));
    }
  }

  /**
   * Creates a sub-account for the current merchant, either from a phone number or from userName.
   * Success answers with the new account id and the encrypt value; failure answers with id 0 and
   * the error text.
   */
  @ReactMethod
  public void createSubAccount(ReadableMap params, Callback callback) {
    FragmentActivity fragmentActivity = requireFragmentActivity();
    if (fragmentActivity == null || callback == null) {
      return;
    }
    ELog.info(TAG, "createSubAccount() called with: params = [" + JsonUtils.toJson(params.toHashMap()) + "]");
    // The same true value goes to both setParams branches below.
    boolean isRegisterAccountByPhoneNumberFirst = true;
    CreateSubAccountRequest accountService = new CreateSubAccountRequest(fragmentActivity);
    Map<String, Object> extraInfo = new HashMap<>();
    // The merchant number reaches the request twice: as a positional argument and inside
    // extraInfo.
    extraInfo.put("merchantNo", RuntimeEnv.Companion.getInstance().getMerchantNo());
    // usePhone counts only when the key is present and true. Example: a map without usePhone takes
    // the else branch and sends only userName.
    if (params.hasKey("usePhone") && params.getBoolean("usePhone")) {
      accountService.setParams(params.getString("interCode"), params.getString("mobile"), null, null, null, null, null,
          RuntimeEnv.Companion.getInstance().getMerchantNo(), null,
          isRegisterAccountByPhoneNumberFirst, extraInfo);
    } else {
      accountService.setParams(null, null, params.getString("userName"), null, null, null, null,
          RuntimeEnv.Companion.getInstance().getMerchantNo(), null,
          isRegisterAccountByPhoneNumberFirst, extraInfo);
    }
    accountService.setSuccessListener(new SuccessListener<SubAccountModel>() {
      @Override
      public void onSuccess(SubAccountModel subAccountModel) {
        ELog.info(TAG, "createSubAccount() onSuccess = [" + JsonUtils.toJson(subAccountModel) + "]");
        WritableMap result = Arguments.createMap();
        result.putBoolean("success", true);
        result.putInt("id", subAccountModel.getBizAcct().getId());
        result.putString("message", "");
        result.putString("encrypt", subAccountModel.getEncrypt());
        ELog.info(TAG, MrnJsonUtils.toJson(result.toHashMap()));
        callback.invoke(result);
      }
    });
    // The message and the log line both come from getEpErrorMessage, so a ServerException reports
    // its message field.
    accountService.setErrorListener(new ErrorListener() {
      @Override
      public void onError(Throwable e) {
        ELog.info(TAG, "createSubAccount() onError = [" + getEpErrorMessage(e) + "]");
        WritableMap result = Arguments.createMap();
        result.putBoolean("success", false);
        result.putInt("id", 0);
        result.putString("message", getEpErrorMessage(e));
        ELog.info(TAG, MrnJsonUtils.toJson(result.toHashMap()));
        callback.invoke(result);
      }
    });
    // The callback fires later from whichever of the two listeners above the request calls.
    accountService.execute();
  }

  /**
   * Sends an SMS code to a manager's phone. Success answers with the sign flag from the response.
   * On error it is the only method here that also shows a long toast with the error text before
   * answering.
   */
  @ReactMethod
  public void sendManagerSmsCode(ReadableMap params, Callback callback) {
    ELog.info(TAG, "sendManagerSmsCode() called with: params = [" + params + "]");
    FragmentActivity fragmentActivity = requireFragmentActivity();
    if (fragmentActivity == null || callback == null) {
      return;
    }
    String interCode = params.getString("interCode");
    String phone = params.getString("phone");
    SendSmsCodeRequest accountService = new SendSmsCodeRequest(fragmentActivity);
    accountService.setParams(interCode, phone)
        .setSuccessListener(new SuccessListener<RmsSignUpSmsModel>() {
          @Override
          public void onSuccess(RmsSignUpSmsModel rmsSignUpSmsModel) {
            ELog.info(TAG, "sendManagerSmsCode() onSuccess = [" + JsonUtils.toJson(rmsSignUpSmsModel) + "]");
            WritableMap result = Arguments.createMap();
            result.putBoolean("success", true);
            result.putBoolean("sign", rmsSignUpSmsModel.isSign()); // 管理员是否注册
            result.putString("message", "");
            ELog.info(TAG, MrnJsonUtils.toJson(result.toHashMap()));
            callback.invoke(result);
          }
        })
        .setErrorListener(new ErrorListener() {
          @Override
          public void onError(Throwable throwable) {
            ELog.info(TAG, "sendManagerSmsCode() onError = [" + throwable.getMessage() + "]");
            WritableMap result = Arguments.createMap();
            result.putBoolean("success", false);
            // sign is false on any error, so a false sign alone does not separate a failed call
            // from a negative answer; check success first.
            result.putBoolean("sign", false);
            result.putString("message", getEpErrorMessage(throwable));
            ELog.info(TAG, MrnJsonUtils.toJson(result.toHashMap()));
            ToastUtils.INSTANCE.showLongToast(getEpErrorMessage(throwable));
            callback.invoke(result);
          }
        })
        .execute();
  }


  /**
   * Checks an SMS code for the phone. On success, the server's result text becomes message, or an
   * empty string when the response or its result is null.
   */
  @ReactMethod
  public void verifyManagerSmsCode(ReadableMap params, Callback callback) {
    ELog.info(TAG, "verifyManagerSmsCode() called with: params = [" + params + "]");
    FragmentActivity fragmentActivity = requireFragmentActivity();
    if (fragmentActivity == null || callback == null) {
      return;
    }
    String interCode = params.getString("interCode");
    String phone = params.getString("phone");
    String smsCode = params.getString("smsCode");
    VerifySmsCodeRequest accountService = new VerifySmsCodeRequest(fragmentActivity);
    accountService.setParams(interCode, phone, smsCode)
        .setSuccessListener(new SuccessListener<NormalResponse>() {
          @Override
          public void onSuccess(@Nullable NormalResponse baseMTResponse) {
            ELog.info(TAG, "verifyManagerSmsCode() onSuccess = [" + JsonUtils.toJson(baseMTResponse) + "]");
            String message = "";
            if (baseMTResponse != null && baseMTResponse.getResult() != null) {
              message = baseMTResponse.getResult();
            }
            WritableMap result = Arguments.createMap();
            result.putBoolean("success", true);
            result.putString("message", message);
            ELog.info(TAG, MrnJsonUtils.toJson(result.toHashMap()));
            callback.invoke(result);
          }
        })
        .setErrorListener(new ErrorListener() {
          @Override
          public void onError(Throwable throwable) {
            ELog.info(TAG, "verifyManagerSmsCode() onError = [" + throwable.getMessage() + "]");
            WritableMap result = Arguments.createMap();
            result.putBoolean("success", false);
            result.putString("message", getEpErrorMessage(throwable));
            ELog.info(TAG, MrnJsonUtils.toJson(result.toHashMap()));
            callback.invoke(result);
          }
        })
        .execute();
  }


  /**
   * Signs up a manager with phone and password and returns the token from the response. On error
   * the token is an empty string and message carries the error text.
   */
  @ReactMethod
  public void signUpManager(ReadableMap params, Callback callback) {
    // params carries the password, so it is not written to the log
    ELog.info(TAG, "signUpManager() called");
    FragmentActivity fragmentActivity = requireFragmentActivity();
    if (fragmentActivity == null || callback == null) {
      return;
    }
    String interCode = params.getString("interCode");
    String phone = params.getString("phone");
    String password = params.getString("password");

    SignUpRequest accountService = new SignUpRequest(fragmentActivity);
    accountService.setParams(interCode, phone, password)
        .setSuccessListener(new SuccessListener<RmsCheckSignMobileModel>() {
          @Override
          public void onSuccess(RmsCheckSignMobileModel bindVerifyCodeModel) {
            ELog.info(TAG, "signUpManager() onSuccess = [" + JsonUtils.toJson(bindVerifyCodeModel) + "]");
            WritableMap result = Arguments.createMap();
            result.putBoolean("success", true);
            result.putString("message", "");
            result.putString("token", bindVerifyCodeModel.getToken());
            ELog.info(TAG, MrnJsonUtils.toJson(result.toHashMap()));
            callback.invoke(result);
          }
        })
        .setErrorListener(new ErrorListener() {
          @Override
          public void onError(Throwable throwable) {
            ELog.info(TAG, "signUpManager() onError = [" + throwable.getMessage() + "]");
            WritableMap result = Arguments.createMap();
            result.putBoolean("success", false);
            result.putString("message", getEpErrorMessage(throwable));
            result.putString("token", "");
            ELog.info(TAG, MrnJsonUtils.toJson(result.toHashMap()));
            callback.invoke(result);
          }
        })
        .execute();

  }

  /**
   * Sends interCode, phone and smsCode and answers in the same shape as signUpManager: success,
   * message and token, with an empty token on error. Unlike verifyManagerSmsCode, it returns a
   * token rather than the server's result text.
   */
  @ReactMethod
  public void checkSigned(ReadableMap params, Callback callback) {
    ELog.info(TAG, "checkSigned() called with: params = [" + params + "]");
    FragmentActivity fragmentActivity = requireFragmentActivity();
    if (fragmentActivity == null || callback == null) {
      return;
    }
    String interCode = params.getString("interCode");
    String phone = params.getString("phone");
    String smsCode = params.getString("smsCode");
    CheckSignedRequest accountService = new CheckSignedRequest(fragmentActivity);
    accountService.setParams(interCode, phone, smsCode)
        .setSuccessListener(new SuccessListener<RmsCheckSignMobileModel>() {
          @Override
          public void onSuccess(RmsCheckSignMobileModel bindVerifyCodeModel) {
            ELog.info(TAG, "checkSigned() onSuccess = [" + JsonUtils.toJson(bindVerifyCodeModel) + "]");
            WritableMap result = Arguments.createMap();
            result.putBoolean("success", true);
            result.putString("message", "");
            result.putString("token", bindVerifyCodeModel.getToken());
            ELog.info(TAG, MrnJsonUtils.toJson(result.toHashMap()));
            callback.invoke(result);
          }
        })
        .setErrorListener(new ErrorListener() {
          @Override
          public void onError(Throwable throwable) {
            ELog.info(TAG, "checkSigned() onError = [" + throwable.getMessage() + "]");
            WritableMap result = Arguments.createMap();
            result.putBoolean("success", false);
            result.putString("message", getEpErrorMessage(throwable));
            result.putString("token", "");
            ELog.info(TAG, MrnJsonUtils.toJson(result.toHashMap()));
            callback.invoke(result);
          }
        })
        .execute();
  }

  /**
   * getCurrentActivity may return null or a plain Activity; both cases give null here. Every
   * caller in this class treats null as a reason to return without answering.
   */
  @Nullable
  private FragmentActivity requireFragmentActivity() {
    Activity currentActivity = getCurrentActivity();
    if (currentActivity instanceof FragmentActivity) {
      return (FragmentActivity) currentActivity;
    }
    return null;
  }

  /**
   * Turns any error into the text sent back as message. A null error gives "", and a
   * ServerException gives its message field. Anything else gives its getMessage(), or "" when that
   * is null; for example, an exception created with no message yields "".
   */
  private String getEpErrorMessage(Throwable throwable) {
    if (throwable == null) {
      return "";
    } else if (throwable instanceof ServerException) {
      return ((ServerException) throwable).message;
    } else {
      return throwable.getMessage() != null ? throwable.getMessage() : "";
    }
  }

}
