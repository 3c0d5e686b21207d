/*
 * Contract for a sign-up presenter: request an SMS code, then register with that code or another
 * verification token, plus lifecycle hooks.
 */
package com.meituan.epassport.base.signup;

public interface SignUpPresenter {

    void requestSmsCode(int interCode, String mobile);

    void signUpWithSmsCode(int interCode, String mobile, String smsCode);

    void signUpWithVerifyType(int interCode, String mobile, String token, String verifyType);

    void signUpWithExtChannel(int interCode, String mobile, String token, String verifyType, String extChannel);

    void setActive(boolean active);

    void pause();

    void unsubscribe();
}
