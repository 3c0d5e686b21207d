package com.meituan.epassport.manage.modifypassword;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Hosts the change-password page; the tips to show come as the extras first_tips and
 * second_tips.
 */
public class EPassportModifyPasswordActivity extends FragmentActivity {

    private static final String KEY_CONTAINER_ID = "container_id";

    private int containerId;

    public static Intent createIntent(Context context, String firstTips, String secondTips) {
        Intent intent = new Intent(context, EPassportModifyPasswordActivity.class);
        intent.putExtra("first_tips", firstTips);
        intent.putExtra("second_tips", secondTips);
        return intent;
    }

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
                    .replace(containerId, ModifyPasswordFragment.newInstance())
                    .commit();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(KEY_CONTAINER_ID, containerId);
    }
}
