/*
 * Shows and edits the second-screen settings: store name and logo, banner images, two switches and
 * the carousel interval. Most handlers call a ScreenSettingViewModel update method, which re-posts
 * the changed SecondScreenTO. The observer bindScreenSettings then redraws the layout and the
 * image grid from that object. The chain-permission value decides whether the grid can be edited
 * and reordered by dragging. Turning the pay-QR switch on first asks for the collection account
 * status, and only a status of 1 enables it; any other status prompts the user to open an account.
 */
package com.sankuai.ngboss.mainfeature.setting.vm.screen;

import android.app.Dialog;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.meituan.sankuai.ImagePicker.model.ImageParams;
import com.meituan.sankuai.ImagePicker.model.ImageParamsBuilder;
import com.sankuai.ngboss.AppResources;
import com.sankuai.ngboss.baselibrary.log.ELog;
import com.sankuai.ngboss.baselibrary.runtime.RuntimeEnv;
import com.sankuai.ngboss.baselibrary.runtime.merchant.MerchantTO;
import com.sankuai.ngboss.baselibrary.statistic.Statistics2;
import com.sankuai.ngboss.baselibrary.ui.dialog.ConfirmDialog;
import com.sankuai.ngboss.baselibrary.ui.fragment.BaseStateFragment;
import com.sankuai.ngboss.baselibrary.ui.viewmodel.BaseViewModel;
import com.sankuai.ngboss.baselibrary.upload.PickImageHelper;
import com.sankuai.ngboss.baselibrary.upload.bean.ImageBean;
import com.sankuai.ngboss.baselibrary.utils.BooleanUtils;
import com.sankuai.ngboss.baselibrary.utils.ResourceUtils;
import com.sankuai.ngboss.baselibrary.utils.StringUtils;
import com.sankuai.ngboss.databinding.ScreenSettingFragmentBinding;
import com.sankuai.ngboss.mainfeature.common.ImageListAdapter;
import com.sankuai.ngboss.mainfeature.common.preview.ImagePreviewFragment;
import com.sankuai.ngboss.mainfeature.common.select.SelectFragment;
import com.sankuai.ngboss.mainfeature.knb.WebNavigator;
import com.sankuai.ngboss.mainfeature.main.version.VersionFeature;
import com.sankuai.ngboss.mainfeature.main.version.VersionManager;
import com.sankuai.ngboss.mainfeature.setting.model.AccountStatus;
import com.sankuai.ngboss.mainfeature.setting.model.IntervalOption;
import com.sankuai.ngboss.mainfeature.setting.model.SecondScreenTO;
import com.sankuai.ngboss.ui.select.SelectDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;

/**
 * Every cast of getViewModel() to ScreenSettingViewModel in this class relies on createViewModel
 * returning that type.
 */
public class ScreenSettingFragment extends BaseStateFragment {

    /**
     * Created in onInitBusinessView. Every method here that touches a view assumes it is already
     * set.
     */
    private ScreenSettingFragmentBinding binding;
    /**
     * Holds the banner URL list shown in the grid. The drag, upload and preview paths change that
     * list and then hand it to the ViewModel.
     */
    private ImageListAdapter imageAdapter;


    @Override
    protected BaseViewModel obtainViewModel() {
        return createViewModel();
    }

    @Override
    protected View onInitBusinessView(LayoutInflater inflater, ViewGroup container) {
        setTitle(getString(AppResources.StringRes.ng_screen_setting));
        // The binding must exist before setupViews and observeViewModel, because both use its
        // views. Setting the lifecycle owner lets LiveData bound in the layout refresh it.
        binding = ScreenSettingFragmentBinding.inflate(inflater, container, false);
        binding.setLifecycleOwner(this);
        binding.setScreenSettingViewModel((ScreenSettingViewModel) getViewModel());
        binding.setScreenSettingHandler(this);
        setupViews();
        observeViewModel();
        return binding.getRoot();
    }


    /**
     * Retry action of the notice button: fetches the settings again. The view argument is not
     * used.
     */
    private void reloadScreenSettings(View v) {
        ((ScreenSettingViewModel) getViewModel()).loadSecondScreen();
    }


    private void setupViews() {

        setNoticeButtonListener(v -> reloadScreenSettings(v));

        showStatus(3);
        setTopTipsVisibility(true);
        setTopTips(2, ResourceUtils.getString(AppResources.StringRes.ng_setting_screen_top_tips));

        // Created here, before observeViewModel registers observers, because bindScreenSettings
        // and applyChainPermission both use the adapter.
        imageAdapter = new ImageListAdapter(getContext());
        imageAdapter.setOnImageClickListener(
            (images, selected) -> openImagePreview(images, selected)
        );

        imageAdapter.setOnAddClickListener(() -> onAddImageClicked());

        // Shows three images per row. With nested scrolling off, the grid takes no part in nested
        // scrolling of its parent.
        binding.pictureGrid.setLayoutManager(new GridLayoutManager(getContext(), 3));
        binding.pictureGrid.setAdapter(imageAdapter);
        binding.pictureGrid.setNestedScrollingEnabled(false);

        binding.orderContentSwitch.setOnClickListener(v -> onOrderContentToggled(v));
        binding.orderPayQrSwitch.setOnClickListener(v -> onOrderPayQrToggled(v));
        binding.intervalOption.setOnClickListener(v -> onIntervalClicked(v));

        ((ScreenSettingViewModel) getViewModel()).loadChainPermission();
        ((ScreenSettingViewModel) getViewModel()).loadSecondScreen();
    }

    /**
     * Returns Unit so it fits the adapter's Kotlin function-typed listener. The preview's delete
     * callback removes the image from the same list the adapter passed in, then pushes that list
     * to the ViewModel.
     */
    private Unit openImagePreview(List<String> list, Integer selected) {
        ((ImagePreviewFragment) startPage(ImagePreviewFragment.class, null))
            .setImages(list, selected)
            .setDeleteListener((image, step) -> removeImage(list, image, step));
        return null;
    }

    /**
     * Empty image strings are ignored, and step is not used. The trimmed list goes through
     * updateBannerUrls, which re-triggers bindScreenSettings and redraws the grid.
     */
    private void removeImage(List<String> list, String image, int step) {
        if (StringUtils.isEmpty(image)) return;
        list.remove(image);
        ((ScreenSettingViewModel) getViewModel()).updateBannerUrls(list);
    }

    /**
     * Logs the click, then starts picking and uploading one image. Returns Unit for the Kotlin
     * listener.
     */
    private Unit onAddImageClicked() {
        Statistics2.logClick("b_eco_ng010067_mc", getPageCid());
        uploadImage();
        return null;
    }

    /**
     * Passes the negation of the switch's current checked state to the ViewModel.
     */
    private void onOrderContentToggled(View v) {
        Statistics2.logClick("b_eco_3m17kkan_mc", getPageCid());
        ((ScreenSettingViewModel) getViewModel()).updateOrderContentSwitch(!binding.orderContentSwitch.isChecked());
    }

    /**
     * Turning the switch off is applied at once. Turning it on only requests the account status,
     * and handleAccountStatus decides whether to enable it.
     */
    private void onOrderPayQrToggled(View v) {
        if (binding.orderPayQrSwitch.isChecked()) {
            Statistics2.logClick("b_eco_ng010063_mc", getPageCid());
            ((ScreenSettingViewModel) getViewModel()).updateOrderPayQrSwitch(false);
        } else {
            Statistics2.logClick("b_eco_ng010062_mc", getPageCid());
            ((ScreenSettingViewModel) getViewModel()).loadAccountStatus();
        }
    }

    private void onIntervalClicked(View v) {
        showIntervalPicker();
    }


    /**
     * Attaches a drag helper to the grid that allows dragging in all four directions and no swipe
     * directions (0). Swiping is also turned off explicitly.
     */
    private void enableImageDrag() {
        //可向上下左右拖拽，不支持侧滑
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(
                ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0) {
            @Override
            public boolean isItemViewSwipeEnabled() {
                return false;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder srcViewHolder, RecyclerView.ViewHolder targetViewHolder) {
                // drag移动的起始位置
                int fromPos = srcViewHolder.getAdapterPosition();
                // drag移动的结束位置
                int toPos = targetViewHolder.getAdapterPosition();
                // The data is moved by adjacent swaps before notifyItemMoved so adapter positions
                // match the list during the drag.
                if (fromPos < toPos) {
                    // Example: dragging from 0 to 2 swaps 0↔1, then 1↔2. The dragged item ends at
                    // index 2, and the old items 1 and 2 shift to 0 and 1. Moving from 2 to 0 runs
                    // the mirrored swaps 2↔1, then 1↔0.
                    for (int i = fromPos; i < toPos; i++) {
                        imageAdapter.swap(i, i + 1);
                    }
                } else {
                    for (int i = fromPos; i > toPos; i--) {
                        imageAdapter.swap(i, i - 1);
                    }
                }
                // The list is already reordered, so this only requests the move animation. The
                // ViewModel is not told until clearView.
                imageAdapter.notifyItemMoved(fromPos, toPos);
                return false;
            }

            // Runs when the dragged item is released. Pushing the whole reordered list here sends
            // one update per drag rather than one per swap.
            @Override
            public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                super.clearView(recyclerView, viewHolder);
                //拖拽结束后，用交换后的图片列表更新轮播图
                ((ScreenSettingViewModel) getViewModel()).updateBannerUrls(imageAdapter.getImages());
            }
        });
        itemTouchHelper.attachToRecyclerView(binding.pictureGrid);
    }

    /**
     * Each LiveData drives one handler: settings redraw the page, account status gates the pay-QR
     * switch, and chain permission controls grid editing. Using this fragment as the owner stops
     * delivery once it is destroyed.
     */
    public void observeViewModel() {
        ((ScreenSettingViewModel) getViewModel()).secondScreen.observe(this, secondScreen -> bindScreenSettings(secondScreen));
        ((ScreenSettingViewModel) getViewModel()).accountStatus.observe(this, accountStatus -> handleAccountStatus(accountStatus));
        ((ScreenSettingViewModel) getViewModel()).chainPermission.observe(this, chainPermission -> applyChainPermission(chainPermission));
    }

    private void bindScreenSettings(SecondScreenTO data) {
        // The update methods post null when nothing has loaded yet; that case is ignored here.
        if (data == null) return;

        binding.setSecondScreenTO(data);
        // For example, an interval value of 5 is shown as "5秒" (5 seconds).
        binding.intervalOption.setText(data.getIntervalOptionType() + "秒");

        imageAdapter.setImages(data.getBannerUrls());
        // Posted to the current thread's looper, so the grid refresh runs on a later loop turn,
        // after this method has returned.
        new Handler().post(() -> refreshImageAdapter());
        // If reading the merchant or starting the logo load throws, only the store name is
        // blanked; the settings stay bound.
        try {
            MerchantTO merchantTO = RuntimeEnv.ins().getCurrentMerchant();
            if (merchantTO != null) {
                binding.storeName.setText(merchantTO.getName());
                // Both the placeholder and the error image are the default shop logo, so a missing
                // or broken logo URL still shows a picture.
                Glide.with(getContext())
                    .load(merchantTO.getLogo())
                    .placeholder(AppResources.DrawableRes.ng_boss_brand_default_shop_logo)
                    .error(AppResources.DrawableRes.ng_boss_brand_default_shop_logo)
                    .into(binding.storeLogo);
            }

        } catch (Exception e) {
            binding.storeName.setText("");
        }
    }

    private void refreshImageAdapter() {
        imageAdapter.notifyDataSetChanged();
    }

    private void handleAccountStatus(AccountStatus accountStatus) {
        if (accountStatus == null) return;
        // Only state 1 enables the switch. Any other state opens the account prompt, and a null
        // status does nothing.
        if (accountStatus.getState() == 1) {
            ((ScreenSettingViewModel) getViewModel()).updateOrderPayQrSwitch(true);
        } else {
            showAccountNotOpenDialog();
        }
    }

    private void applyChainPermission(Boolean chainPermission) {
        binding.setSwitchValue(chainPermission);
        // A null permission counts as true, so both editing and dragging stay on until a false
        // value arrives.
        imageAdapter.setEditable(BooleanUtils.orDefault(chainPermission, true));
        if (BooleanUtils.orDefault(chainPermission, true)) {
            enableImageDrag();
        }
    }

    /**
     * Does nothing until settings are loaded. Opens the selection page with every IntervalOption
     * and preselects the one matching the current value. On confirm, the dialog's choice goes to
     * updateIntervalOption.
     */
    public void showIntervalPicker() {
        Statistics2.logClick("b_eco_afily0a2_mc", getPageCid());

        SecondScreenTO data = ((ScreenSettingViewModel) getViewModel()).secondScreen.getValue();
        if (data == null) return;

        SelectFragment fragment = (SelectFragment) startPage(SelectFragment.class, null);
        SelectDialog dialog = new SelectDialog();
        dialog.setItems(new ArrayList<>(Arrays.asList(IntervalOption.values())));
        dialog.setSelected(IntervalOption.fromValue(data.getIntervalOptionType()));
        fragment.setSelectData(dialog, getString(AppResources.StringRes.ng_setting_screen_interval_option));
        fragment.setConfirmListener(() -> onIntervalSelected(dialog));
    }


    /** A low-version tag was tapped: opens the upgrade page of the feature. */
    public void onIntervalSelected(VersionFeature feature) {
        VersionManager.getInstance().openVersionUrl(this, feature);
    }

    /**
     * The cast relies on showIntervalPicker filling the dialog only with IntervalOption values.
     * The option's numeric value is what gets stored.
     */
    private void onIntervalSelected(SelectDialog dialog) {
        ((ScreenSettingViewModel) getViewModel()).updateIntervalOption(((IntervalOption) dialog.getSelected()).getValue());
    }

    /**
     * Cancel only closes the dialog. Confirm opens the account-input web page and then closes it.
     * Each button logs its own click.
     */
    private void showAccountNotOpenDialog() {
        Statistics2.logClick("b_eco_ng010064_mc", getPageCid());
        ConfirmDialog.builder().message("请先开通收款账户")
            .cancelText("暂不开通")
            .confirmText("去开通")
            .cancelListener(dialog -> onCancelAccountDialog(dialog))
            .confirmListener(dialog -> onOpenAccountDialog(dialog))
            .create(getContext())
            .show();
    }

    private void onCancelAccountDialog(Dialog dialog) {
        Statistics2.logClick("b_eco_ng010066_mc", getPageCid());
        dialog.dismiss();
    }

    private void onOpenAccountDialog(Dialog dialog) {
        Statistics2.logClick("b_eco_ng010065_mc", getPageCid());
        WebNavigator.openPage(getActivity(), "/mobileAcountInput.html");
        dialog.dismiss();
    }

    @Override
    protected String getPageCid() {
        // Page id attached to every click logged in this fragment.
        // ScreenSettingViewModel.saveSettings repeats the same literal, so change both together.
        return "c_eco_ng010021";
    }

    @Override
    public void onFragmentAdd() {

    }

    @Override
    public void onFragmentRemove() {

    }

    /**
     * ViewModelProviders scopes the model to this fragment, so the same instance is returned
     * across recreation. obtainViewModel delegates here.
     */
    protected ScreenSettingViewModel createViewModel() {
        return ViewModelProviders.of(this).get(ScreenSettingViewModel.class);
    }

    /**
     * Picks one image and uploads it through the given token path. The result arrives in
     * onImageUploaded.
     */
    public void uploadImage() {
        PickImageHelper.pickImage(requireContext(), buildImagePickerParams(),
            "/api/v1/cashier/images/ba-token", bean -> onImageUploaded(bean));
    }

    /**
     * A null bean is dropped after logging, and a bean with an empty url is reported as a failed
     * upload. On success the URL is appended to the adapter's list, and that list is posted, which
     * redraws the grid.
     */
    private void onImageUploaded(ImageBean bean) {
        ELog.info("ScreenSettingFragment", "onUploaded: " + bean);
        if (bean == null) return;
        if (StringUtils.isNotEmpty(bean.url)) {
            imageAdapter.getImages().add(bean.url);
            ((ScreenSettingViewModel) getViewModel()).updateBannerUrls(imageAdapter.getImages());
        } else {
            showToast(getString(AppResources.StringRes.ng_upload_fail));
        }
    }

    /**
     * Allows exactly one image per pick, with cropping off. The 800×640 size limit has the same
     * 5:4 ratio as the 400×320 crop size, and quality 80 is passed to the picker.
     */
    private ImageParams buildImagePickerParams() {
        return ImageParamsBuilder.create()
            .crop(false)
            .cropWidth(400)
            .cropHeight(320)
            .maxWidth(800)
            .maxHeight(640)
            .quality(80)
            .maxCount(1)
            .minCount(1)
            .build();
    }

    public void registerVersionListener(VersionFeature feature) {
        // A null feature is ignored. Otherwise this fragment is registered with VersionManager for
        // that feature.
        if (feature == null) {
            return;
        }
        VersionManager.Companion.getInstance().register(this, feature);
    }

    /**
     * True when VersionManager reports no registration for the feature.
     */
    public boolean hasNoVersionListener(VersionFeature feature) {
        return !VersionManager.Companion.getInstance().isRegistered(feature);
    }
}
