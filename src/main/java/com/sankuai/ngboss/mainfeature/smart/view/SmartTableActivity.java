package com.sankuai.ngboss.mainfeature.smart.view;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.sankuai.ngboss.baselibrary.ui.activity.BaseActivity;

/**
 * Route /smart: shows the table handed over in the "tableData" extra (JSON) full screen in
 * SmartTableFragment; its "退出全屏" closes this activity.
 */
public class SmartTableActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            String tableData = getIntent().getStringExtra("tableData");
            getSupportFragmentManager().beginTransaction()
                    .addToBackStack(SmartTableFragment.class.getName())
                    .replace(android.R.id.content, SmartTableFragment.newInstance(tableData))
                    .commit();
        }
    }
}
