package com.meituan.epassport.base;

/**
 * A host activity of several steps, told that a step is done (onNextStep) or that the flow is
 * over (onFinish).
 */
public interface StepListener extends ActivityCallback {

    void onNextStep();
}
