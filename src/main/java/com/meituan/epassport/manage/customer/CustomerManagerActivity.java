/*
 * Uses a code-built FrameLayout as the only page container and starts on OperatorAuthFragment.
 * Pages reach the activity through CustomerCallback: showFragment pushes CheckingFragment onto the
 * back stack, goBack pops it or ends the activity, and handleError shows server messages. Back
 * presses go first to a current page that implements BackPressHandler. The view model passed to
 * createIntent travels as an intent extra.
 */
package com.meituan.epassport.manage.customer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.FrameLayout;

import com.meituan.epassport.base.network.errorhandling.ServerException;
import com.meituan.epassport.base.utils.ToastUtils;
import com.meituan.epassport.manage.customer.operator.OperatorAuthFragment;
import com.meituan.epassport.manage.customer.viewModel.CustomerViewModel;
import com.meituan.epassport.manage.customer.viewModel.CustomerViewModel2;

/**
 * Hosts the customer recovery after the account was found and confirmed: the legal person is
 * verified (OperatorAuthFragment) and the request submitted, then CheckingFragment says it is
 * under review. The pages share the CustomerViewModel the activity was started with.
 */
public class CustomerManagerActivity extends FragmentActivity implements CustomerCallback {

    /**
     * Saves the generated container id so that fragments restored after recreation find the same
     * container.
     */
    private static final String KEY_CONTAINER_ID = "container_id";

    private int containerId;

    public static Intent createIntent(Activity activity, CustomerViewModel viewModel) {
        Intent intent = new Intent(activity, CustomerManagerActivity.class);
        // The view model is put under CustomerViewModel2's extra key, so pages must read it back
        // with that key.
        intent.putExtra(CustomerViewModel2.EXTRA_VIEW_MODEL, viewModel);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        // A new id is generated only on a fresh start; on recreation the saved one is reused.
        containerId = savedInstanceState != null && savedInstanceState.containsKey(KEY_CONTAINER_ID)
                ? savedInstanceState.getInt(KEY_CONTAINER_ID) : View.generateViewId();
        container.setId(containerId);
        setContentView(container);
        // The first page is added only on a fresh start, because after recreation the fragment
        // manager restores the pages itself.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(containerId, new OperatorAuthFragment())
                    .commit();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(KEY_CONTAINER_ID, containerId);
    }

    @Override
    public void goBack() {
        // With nothing on the back stack, going back from the first page closes the activity.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
        } else {
            finish();
        }
    }

    @Override
    public void showFragment(String name) {
        // Only the name "CheckingFragment" is recognised; any other name is ignored and the page
        // stays as it was.
        Fragment page = "CheckingFragment".equals(name) ? new CheckingFragment() : null;
        if (page != null) {
            // The page goes on the back stack, so Back returns to the previous page.
            // commitAllowingStateLoss keeps a call after the state is saved from throwing, but
            // that change may be lost on recreation.
            getSupportFragmentManager().beginTransaction()
                    .replace(containerId, page)
                    .addToBackStack(name)
                    .commitAllowingStateLoss();
        }
    }

    @Override
    public void switchFragment(String name) {
        showFragment(name);
    }

    @Override
    public void handleError(Throwable error) {
        // Only a ServerException shows its message as a toast; any other error has no visible
        // effect.
        if (error instanceof ServerException) {
            ToastUtils.showToast(this, ((ServerException) error).getErrorMessage());
        }
    }

    @Override
    public void onError(Throwable error) {
        handleError(error);
    }

    @Override
    public void onBackPressed() {
        Fragment current = getSupportFragmentManager().findFragmentById(containerId);
        // The page takes the key first; only when it returns false does the default back handling,
        // popping or finishing, run.
        if (current instanceof BackPressHandler && ((BackPressHandler) current).onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }
}
