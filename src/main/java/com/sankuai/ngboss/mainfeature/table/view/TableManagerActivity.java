/*
 * Opens the table page through the Navigator singleton, passing this activity, right after the
 * base activity's onCreate runs.
 */
package com.sankuai.ngboss.mainfeature.table.view;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.sankuai.ngboss.mainfeature.base.BaseServiceFloatActivity;
import com.sankuai.ngboss.mainfeature.Navigator;

public class TableManagerActivity extends BaseServiceFloatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Navigator.INSTANCE.openTablePage(this);
    }
}
