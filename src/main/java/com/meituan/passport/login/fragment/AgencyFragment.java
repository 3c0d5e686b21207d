/*
 * Returns the agency layout resource id for the base passport fragment to use, and leaves both
 * setup hooks empty, so the screen has no view or data logic of its own.
 */
package com.meituan.passport.login.fragment;

import android.os.Bundle;
import android.view.View;

import com.meituan.passport.AppResources;
import com.meituan.passport.BasePassportFragment;

public class AgencyFragment extends BasePassportFragment {

    @Override
    protected int getLayoutId() {
        return AppResources.layout.passport_fragment_agency;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }
}
