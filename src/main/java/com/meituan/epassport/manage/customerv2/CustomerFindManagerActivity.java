/*
 * Every page sits in one FrameLayout built in code, and the pages drive the flow through the
 * CustomerHostListener callbacks. onFinished picks the next page from the current one, and later
 * pages join the back stack. Every other callback but onBindPhoneSuccess ends in onFinished,
 * onBackRequested or onPreviousStep.
 */
package com.meituan.epassport.manage.customerv2;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.FrameLayout;

import com.meituan.epassport.manage.customer.BackPressHandler;
import com.meituan.epassport.manage.customerv2.bindphone.ChangePhoneFragment;
import com.meituan.epassport.manage.customerv2.findaccount.FindAccountFragment;
import com.meituan.epassport.manage.customerv2.verification.VerificationFragment;
import com.meituan.epassport.manage.customerv2.viewModel.ChangePhoneViewModel;
import com.meituan.epassport.manage.customerv2.viewModel.FindAccountViewModel;

/**
 * Hosts finding an account and changing its phone (v2): the account is found
 * (FindAccountFragment), the customer verified in the way chosen (VerificationFragment and its
 * pages), then a new phone is bound (ChangePhoneFragment). The pages share the
 * FindAccountViewModel the activity was started with.
 */
public class CustomerFindManagerActivity extends FragmentActivity implements CustomerHostListener {

    /**
     * Tags and back-stack names; FIND is only a tag, since the first page never joins the back
     * stack.
     */
    private static final String FIND = "find";
    private static final String VERIFY = "verify";
    private static final String CHANGE_PHONE = "changePhone";
    private static final String STATE_CONTAINER_ID = "containerId";

    private int containerId;

    public static Intent createIntent(Activity activity, FindAccountViewModel viewModel) {
        Intent intent = new Intent(activity, CustomerFindManagerActivity.class);
        // Puts the model under the key ChangePhoneViewModel defines.
        intent.putExtra(ChangePhoneViewModel.EXTRA_VIEW_MODEL, viewModel);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        // Reusing the saved id on recreation matters: a newly generated id would leave the
        // restored fragments without their container.
        containerId = savedInstanceState != null && savedInstanceState.containsKey(STATE_CONTAINER_ID)
                ? savedInstanceState.getInt(STATE_CONTAINER_ID) : View.generateViewId();
        container.setId(containerId);
        setContentView(container);
        // Only a first start adds the find page; after recreation the fragment manager restores
        // the pages, and adding again would duplicate one.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(containerId, new FindAccountFragment(), FIND)
                    .commit();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(STATE_CONTAINER_ID, containerId);
    }

    private Fragment current() {
        return getSupportFragmentManager().findFragmentById(containerId);
    }

    /**
     * commitAllowingStateLoss lets a step go through after the state is saved, but that
     * transaction is lost if the activity is then recreated.
     */
    private void show(Fragment page, String tag) {
        getSupportFragmentManager().beginTransaction()
                .replace(containerId, page, tag)
                .addToBackStack(tag)
                .commitAllowingStateLoss();
    }

    @Override
    public void onFinished() {
        // From the find page the next step is verification; from any other page, or none, it is
        // the phone page.
        if (current() instanceof FindAccountFragment) {
            show(new VerificationFragment(), VERIFY);
        } else {
            show(new ChangePhoneFragment(), CHANGE_PHONE);
        }
    }

    @Override
    public void onFinish() {
        onFinished();
    }

    @Override
    public void onBindPhoneSuccess() {
        // The page's result dialog ends the flow when it is confirmed.
    }

    @Override
    public void onBackRequested() {
        FragmentManager manager = getSupportFragmentManager();
        // The first page is not on the back stack, so with no entries back leaves the activity.
        if (manager.getBackStackEntryCount() > 0) {
            manager.popBackStack();
        } else {
            finish();
        }
    }

    @Override
    public void onPreviousStep() {
        Fragment page = current();
        // A BackPressHandler page can consume the step by returning true.
        if (page instanceof BackPressHandler && ((BackPressHandler) page).onBackPressed()) {
            return;
        }
        onBackRequested();
    }

    @Override
    public void onPreStep() {
        onBackRequested();
    }

    @Override
    public void goBack() {
        onPreviousStep();
    }

    @Override
    public void restartVerification() {
        // Through onFinished, so from verification this opens the phone page.
        onFinished();
    }

    @Override
    public void onVerifyError() {
        restartVerification();
    }

    @Override
    public void onVerificationRejected() {
        restartVerification();
    }

    @Override
    public void onBackPressed() {
        Fragment page = current();
        if (page instanceof BackPressHandler && ((BackPressHandler) page).onBackPressed()) {
            return;
        }
        // The default pops the fragment back stack or, when it is empty, finishes.
        super.onBackPressed();
    }
}
