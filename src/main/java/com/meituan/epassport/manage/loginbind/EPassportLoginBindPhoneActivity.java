package com.meituan.epassport.manage.loginbind;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Hosts the page that binds a phone to the account just signed in (BindPhoneFragment); the
 * account and its token come as the extras INTENT_KEY_ACCOUNT_INFO and INTENT_KEY_ACCOUNT_TOKEN.
 */
public class EPassportLoginBindPhoneActivity extends FragmentActivity {

    private static final String KEY_CONTAINER_ID = "container_id";

    private int containerId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        containerId = savedInstanceState != null && savedInstanceState.containsKey(KEY_CONTAINER_ID)
                ? savedInstanceState.getInt(KEY_CONTAINER_ID) : View.generateViewId();
        container.setId(containerId);
        setContentView(container);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(containerId, BindPhoneFragment.newInstance())
                    .commit();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(KEY_CONTAINER_ID, containerId);
    }
}
