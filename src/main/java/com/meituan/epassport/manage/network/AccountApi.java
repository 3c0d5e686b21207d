package com.meituan.epassport.manage.network;

import com.meituan.epassport.base.network.ApiFactory;
import com.meituan.epassport.base.network.model.EPassportApiResponse;
import com.meituan.epassport.base.network.model.NormalResponse;
import com.meituan.epassport.manage.customer.model.CustomerAccountInfo;
import com.meituan.epassport.manage.customer.model.LegalPersonInfo;
import com.meituan.epassport.manage.customer.model.LegalPersonResultInfo;
import com.meituan.epassport.manage.customer.model.RecognizeLicenseInfo;
import com.meituan.epassport.manage.customer.model.UploadFileInfo;
import com.meituan.epassport.manage.customerv2.model.CategoryInfo;
import com.meituan.epassport.manage.forgot.model.AccInfo;

import java.util.Map;

import okhttp3.MultipartBody;
import rx.Observable;

/**
 * The epassport account-management calls (finding accounts and resetting passwords).
 */
public interface AccountApi extends IManagerApi {

    static AccountApi getInstance() {
        return Holder.INSTANCE;
    }

    static AccountApi getService() {
        return getInstance();
    }

    static AccountApi getApi() {
        return getInstance();
    }

    static IManagerApi getManagerApi() {
        return getInstance();
    }

    Observable<EPassportApiResponse<CustomerAccountInfo>> getRequestCode(Map<String, String> params);

    Observable<EPassportApiResponse<CustomerAccountInfo>> getCustomerAcctInfosByAcc(Map<String, String> params);

    Observable<EPassportApiResponse<LegalPersonInfo>> getLegalPersonInfo(String requestCode);

    Observable<EPassportApiResponse<LegalPersonResultInfo>> verifyLegalPersonInfo(Map<String, ?> params);

    Observable<EPassportApiResponse<String>> infoSubmit(Map<String, ?> params);

    Observable<EPassportApiResponse<UploadFileInfo>> uploadFile(MultipartBody.Part file);

    Observable<EPassportApiResponse<RecognizeLicenseInfo>> recognizeLicense(Map<String, ?> params);

    Observable<EPassportApiResponse<CustomerAccountInfo>> getCustomerAcctInfos(Map<String, ?> params);

    Observable<EPassportApiResponse<com.meituan.epassport.manage.customer.model.QualificationTypesInfo>> getQualificationTypes(Map<String, ?> params);

    Observable<EPassportApiResponse<CategoryInfo>> getFindCategory(Map<String, ?> params);

    Observable<EPassportApiResponse<NormalResponse>> getFindVerify(Map<String, ?> params);

    Observable<EPassportApiResponse<NormalResponse>> getELicense(Map<String, ?> params);

    Observable<EPassportApiResponse<NormalResponse>> sendCustomerSmsCode(Map<String, ?> params);

    Observable<EPassportApiResponse<NormalResponse>> submitVerifiyInfo(Map<String, ?> params);

    Observable<EPassportApiResponse<NormalResponse>> sendNewPhoneSmsCode(Map<String, ?> params);

    Observable<EPassportApiResponse<NormalResponse>> submitNewPhone(Map<String, ?> params);

    Observable<EPassportApiResponse<com.meituan.epassport.manage.forgot.model.PhoneInfo>> findPasswordGetMaskMobile(Map<String, String> params);

    Observable<EPassportApiResponse<Void>> findPasswordSendSms(Map<String, String> params);

    Observable<EPassportApiResponse<Void>> findPasswordVerifySms(Map<String, String> params);

    Observable<EPassportApiResponse<NormalResponse>> modifyAccountInfo(Map<String, String> params);

    Observable<EPassportApiResponse<NormalResponse>> sendOldMobileSmsCode(Map<String, String> params);

    Observable<EPassportApiResponse<NormalResponse>> verifyOldMobile(Map<String, String> params);

    Observable<EPassportApiResponse<NormalResponse>> sendNewMobileSmsCode(Map<String, String> params);

    Observable<EPassportApiResponse<NormalResponse>> verifyNewMobile(Map<String, String> params);

    Observable<EPassportApiResponse<NormalResponse>> findAccAndPasswordSendSms(Map<String, String> params);

    Observable<EPassportApiResponse<AccInfo>> findAccAndPasswordGetAccountList(Map<String, String> params);

    Observable<EPassportApiResponse<NormalResponse>> findAccAndPasswordResetPassword(Map<String, String> params);

    Observable<EPassportApiResponse<NormalResponse>> findPasswordResetPassword(Map<String, String> params);

    final class Holder {
        static final AccountApi INSTANCE = ApiFactory.create(AccountApi.class);
    }
}
