/*
 * Shows the dish-entry menu and turns each tap on an entry into a navigation. Most entries first
 * pass a permission check and report a click under this page's cid. They then open a routed page
 * that expects a result under request code 1000, a native page, the voice-entry activity or the
 * photo page, or they start recognition through the view model. The help entry and both video
 * entries open web pages with the merchant number appended. When a routed page returns data under
 * code 1000, onActivityResult brings the user back to the dish list, either reusing one already on
 * the back stack or rebuilding it over the dish main page.
 */
package com.sankuai.ngboss.mainfeature.dish.record;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.privacy.aop.ActivityResultAop;
import com.sankuai.ngboss.baselibrary.runtime.RuntimeEnv;
import com.sankuai.ngboss.baselibrary.statistic.StatisticReporter;
import com.sankuai.ngboss.baselibrary.ui.activity.BaseActivity;
import com.sankuai.ngboss.baselibrary.ui.fragment.BaseStateFragment;
import com.sankuai.ngboss.baselibrary.ui.viewmodel.BaseViewModel;
import com.sankuai.ngboss.baselibrary.utils.DishReconstructionControl;
import com.sankuai.ngboss.databinding.DishRecordMenuBinding;
import com.sankuai.ngboss.mainfeature.dish.photo.DishPhotoFragment;
import com.sankuai.ngboss.mainfeature.dish.record.viewmodel.NgDishRecordViewModel;
import com.sankuai.ngboss.mainfeature.dish.update.DishUpdateFragment;
import com.sankuai.ngboss.mainfeature.dish.view.dishmenu.dishlist.DishListFragment;
import com.sankuai.ngboss.mainfeature.dish.view.main.DishMainFragment;
import com.sankuai.ngboss.mainfeature.knb.WebNavigator;
import com.sankuai.ngboss.mainfeature.main.permission.PermissionManager;
import com.sankuai.ngboss.mainfeature.router.RouterNavigator;

/**
 * 录入菜品的菜单页面
 */
public class RecordMenuFragment extends BaseStateFragment {

    /**
     * Shared route for single-dish entry; both weight handlers append an &-joined isWeight flag to
     * it, so it must stay a URL whose query string accepts further parameters.
     */
    private static String dishDetailUrl = "erpbosspro-lightboat://www.vendor.example/mrn?mrn_biz=rms&mrn_entry=boss-dish-detail&mrn_component=boss-dish-detail";
    /**
     * Route for combo entry, opened as is with no added parameters.
     */
    private static String dishComboUrl = "erpbosspro-lightboat://www.vendor.example/mrn?mrn_biz=rms&mrn_entry=boss-dish-combo&mrn_component=boss-dish-combo";

    /**
     * Set in onInitBusinessView before bindClickListeners runs; every click handler reads views
     * through it.
     */
    private DishRecordMenuBinding binding;

    @Override
    protected BaseViewModel obtainViewModel() {
        // Delegates to createViewModel, so the base class holds the fragment-scoped
        // NgDishRecordViewModel that onRecognizeClick later casts getViewModel() to.
        return createViewModel();
    }

    @Override
    protected View onInitBusinessView(LayoutInflater inflater, ViewGroup viewGroup) {
        // Inflated without attaching to the parent; the root is returned for the caller to place.
        binding = DishRecordMenuBinding.inflate(inflater, viewGroup, false);
        // Gives the layout's binding expressions access to this fragment.
        binding.setFragment(this);
        bindClickListeners();
        return binding.getRoot();
    }

    @Override
    public void onFragmentAdd() {

    }

    @Override
    public void onFragmentRemove() {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // before() and after() bracket the whole handler, so any early return added between them
        // would skip after().
        ActivityResultAop.before();
        super.onActivityResult(requestCode, resultCode, data);
        // 1000 is the request code that every routed entry on this page uses; a result without
        // data is ignored and leaves navigation unchanged.
        if (requestCode == 1000 && data != null) {
            BaseActivity activity = (BaseActivity) getActivity();
            // popBackStackImmediate with flag 0 pops the entries above the named DishListFragment,
            // keeps that entry and returns true; false means no such entry is on the stack.
            if (activity != null && !activity.getHostFragmentManager()
                    .popBackStackImmediate(DishListFragment.class.getName(), 0)) {
                // Fallback: unwind to the dish main page, then push a new dish list, so in both
                // branches the user ends on a dish list.
                activity.getHostFragmentManager().popBackStackImmediate(DishMainFragment.class.getName(), 0);
                startPage(DishListFragment.class, null);
            }
        }
        ActivityResultAop.after();
    }

    private void bindClickListeners() {
        // Each lambda forwards to a private handler that does its own permission check, so a tap
        // without permission does nothing.
        binding.weightNoEntry.setOnClickListener(view -> this.onWeightNoClick(view));
        binding.weightYesEntry.setOnClickListener(view -> this.onWeightYesClick(view));
        binding.comboEntry.setOnClickListener(view -> this.onComboClick(view));
        binding.voiceEntry.setOnClickListener(view -> this.onVoiceClick(view));
        binding.photoEntry.setOnClickListener(view -> this.onPhotoClick(view));
        binding.recognizeEntry.setOnClickListener(view -> this.onRecognizeClick(view));
        binding.helpEntry.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // The merchant number is appended unencoded as openId; the help entry and the two
                // video entries differ only in page and id parameters.
                WebNavigator.launchWebActivity(getActivity(), "https://h5.help.example/app/cs-faas-page/saas-mvp/index.html?sourceId=1&openId=" + RuntimeEnv.ins().getMerchantNo());
            }
        });

        binding.firstVideoEntry.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                WebNavigator.launchWebActivity(getActivity(), "https://h5.help.example/app/cs-faas-page/saas-mvp/video-detail.html?id=949&sourceId=1&openId=" + RuntimeEnv.ins().getMerchantNo());
            }
        });


        binding.secondVideoEntry.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                WebNavigator.launchWebActivity(getActivity(), "https://h5.help.example/app/cs-faas-page/saas-mvp/video-detail.html?id=601&sourceId=1&openId=" + RuntimeEnv.ins().getMerchantNo());
            }
        });
    }

    private void onWeightNoClick(final View view) {
        // The permission check comes before the click report, so denied taps are not counted.
        if (!PermissionManager.getInstance().hasPermission(10033)) {
            return;
        }

        StatisticReporter.reportClick("b_eco_ng010317_mc", "c_eco_ng010108");
        Bundle bundle = new Bundle();
        // KEY_WEIGHT is read only on the native path; the routed path carries the same flag as
        // isWeight=0 in the URL instead.
        bundle.putBoolean("KEY_WEIGHT", false);

        String dishMrnUrl = dishDetailUrl + "&isWeight=0";
        // Native flag off: the routed page is opened for a result, which onActivityResult handles.
        // Flag on: DishUpdateFragment is pushed and no result comes back here.
        if (!DishReconstructionControl.Companion.isDishNativeEnabled()) {
            RouterNavigator.startMrnForResult(this, dishMrnUrl, new Intent(), 1000);
        } else {
            startPage(DishUpdateFragment.class, bundle);
        }
    }


    private void onWeightYesClick(final View view) {
        if (!PermissionManager.getInstance().hasPermission(10034)) {
            return;
        }
        StatisticReporter.reportClick("b_eco_ng010318_mc", "c_eco_ng010108");
        Bundle bundle = new Bundle();
        bundle.putBoolean("KEY_WEIGHT", true);

        // Identical to onWeightNoClick except that the flag is true, so the route ends in
        // &isWeight=1.
        String dishMrnUrl = dishDetailUrl + "&isWeight=1";
        if (!DishReconstructionControl.Companion.isDishNativeEnabled()) {
            RouterNavigator.startMrnForResult(this, dishMrnUrl, new Intent(), 1000);
        } else {
            startPage(DishUpdateFragment.class, bundle);
        }
    }

    private void onComboClick(final View view) {
        if (!PermissionManager.getInstance().hasPermission(10035)) {
            return;
        }
        StatisticReporter.reportClick("b_eco_ng010319_mc", "c_eco_ng010108");
        Bundle bundle = new Bundle();
        bundle.putInt("operation_type", 1);
        // Combo entry always goes through the route, whatever the native flag says.
        RouterNavigator.startMrnForResult(this, dishComboUrl, new Intent(), 1000);
    }

    private void onVoiceClick(final View view) {
        // The permission check and the click report for voice entry are inside openVoiceRecord.
        openVoiceRecord();
    }

    private void onPhotoClick(final View view) {
        if (!PermissionManager.getInstance().hasPermission(10037)) {
            return;
        }
        StatisticReporter.reportClick("b_eco_ng010322_mc", "c_eco_ng010108");
        startPage(DishPhotoFragment.class, null);
    }

    private void onRecognizeClick(final View view) {
        if (!PermissionManager.getInstance().hasPermission(10038)) {
            return;
        }
        // Recognition is handed to the view model together with the host activity; this fragment
        // does nothing further with it.
        StatisticReporter.reportClick("b_eco_ng010320_mc", "c_eco_ng010108");
        ((NgDishRecordViewModel) getViewModel()).startRecognize(getHostActivity());
    }

    @Override
    public String getPageCid() {
        // The same cid that every click report on this page passes as its page id.
        return "c_eco_ng010108";
    }

    protected NgDishRecordViewModel createViewModel() {
        // Scoped to this fragment, so repeated calls return the same instance for as long as the
        // fragment lives.
        return ViewModelProviders.of(this).get(NgDishRecordViewModel.class);
    }

    private void openVoiceRecord() {
        if (!PermissionManager.getInstance().hasPermission(10036)) {
            return;
        }
        StatisticReporter.reportClick("b_eco_ng010321_mc", "c_eco_ng010108");
        Intent intent = new Intent(getActivity(), VoiceRecordActivity.class);
        // Started without a result, so voice entry never goes through this fragment's
        // onActivityResult.
        startActivity(intent);
    }
}
