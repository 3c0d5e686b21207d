package com.meituan.epassport.manage.customerv2;

/**
 * What the find-account pages (v2) ask of their host activity: move on when a step is done, go
 * back a step, or start the verification over.
 */
public interface CustomerHostListener {

    /**
     * The current step is done: on to the next.
     */
    void onFinished();

    void onFinish();

    /**
     * The phone is rebound: the flow is over.
     */
    void onBindPhoneSuccess();

    /**
     * Back one step (out of the flow from the first).
     */
    void onBackRequested();

    void onPreviousStep();

    void onPreStep();

    void goBack();

    /**
     * The server took the verification (its answer 2002 to a way's page): on to the new phone.
     */
    void restartVerification();

    void onVerifyError();

    void onVerificationRejected();
}
