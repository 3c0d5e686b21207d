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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(View.generateViewId());
        setContentView(container);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(container.getId(), BindPhoneFragment.newInstance())
                    .commit();
        }
    }
}
