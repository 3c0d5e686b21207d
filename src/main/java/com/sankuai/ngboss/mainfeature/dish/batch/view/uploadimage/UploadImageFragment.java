/*
 * Batch screen that lets the user attach an image to each dish in the inherited dishList. The list
 * is pushed into UploadImageViewModel and shown through a MultiTypeAdapter. Tapping a row opens an
 * image selector. Both its upload callback and an activity result carrying an image URI end in
 * handleUploaded, which asks the view model to store the URL. The view model answers through two
 * LiveData values: a position on refreshPosition redraws that single row, and a true on uploadAll
 * closes the page. selectedImage carries the tapped row across to the activity result.
 */
package com.sankuai.ngboss.mainfeature.dish.batch.view.uploadimage;

import android.app.Activity;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sankuai.ngboss.R;
import com.sankuai.ngboss.baselibrary.log.ELog;
import com.sankuai.ngboss.baselibrary.statistic.Statistics2;
import com.sankuai.ngboss.baselibrary.ui.viewmodel.BaseViewModel;
import com.sankuai.ngboss.baselibrary.upload.PickImageHelper;
import com.sankuai.ngboss.baselibrary.upload.bean.ImageBean;
import com.sankuai.ngboss.baselibrary.upload.ImageUploadCallback;
import com.sankuai.ngboss.baselibrary.utils.BooleanUtils;
import com.sankuai.ngboss.baselibrary.utils.StringUtils;
import com.sankuai.ngboss.databinding.UploadImageBinding;
import com.sankuai.ngboss.mainfeature.dish.batch.view.BatchBaseFragment;
import com.sankuai.ngboss.mainfeature.dish.batch.viewmodel.UploadImageViewModel;
import com.sankuai.ngboss.mainfeature.dish.model.enums.DishType;
import com.sankuai.ngboss.mainfeature.dish.picture.PictureUploadHelper;
import com.sankuai.ngboss.mainfeature.dish.view.vo.DishItemVO;

import me.drakeet.multitype.MultiTypeAdapter;

public class UploadImageFragment extends BatchBaseFragment {
    @Override
    protected BaseViewModel obtainViewModel() {
        return getUploadImageViewModel();
    }

    @Override
    protected View onInitBusinessView(LayoutInflater inflater, ViewGroup container) {
        super.onInitBusinessView(inflater, container);

        UploadImageBinding binding = UploadImageBinding.inflate(inflater, container, false);
        // bind event
        binding.setFragment(this);

        {
            // init titles
            setTitle(getResources().getString(R.string.ng_dish_batch_upload_image_title));
        }

        {
            // init data
            ((UploadImageViewModel) getViewModel()).dishList.setValue(dishList);
        }

        {
            // init view
            setRightText(getResources().getString(R.string.ng_dish_batch_upload_image_right_text));
            setRightClickListener(this::onUploadTipClick);
            // The bottom bar with the upload-all button shows only when the inherited pageMode is
            // 0.
            binding.bottomLayout.setVisibility(
                    pageMode != 0 ? View.GONE : View.VISIBLE);
            binding.btnUploadAll.setOnClickListener(this::onUploadAllClick);
            MultiTypeAdapter adapter = new MultiTypeAdapter();
            UploadImageItemBinder typeMapBinder = new UploadImageItemBinder();
            adapter.register(DishItemVO.class, typeMapBinder);
            adapter.setItems(dishList);
            binding.rvDishes.setLayoutManager(new LinearLayoutManager(getActivity()));
            // With no item animator, notifyItemChanged redraws a row in place without the change
            // animation.
            binding.rvDishes.setItemAnimator(null);
            binding.rvDishes.setAdapter(adapter);
            // Rows report taps through this listener with the dish, its position, its current URL
            // and a flag, which uploadImage turns into a selector.
            typeMapBinder.setOnItemUploadListener(this::uploadImage);
            ((UploadImageViewModel) getViewModel()).refreshPosition.observe(this, pos -> notifyItemChanged(adapter, pos));
            ((UploadImageViewModel) getViewModel()).uploadAll.observe(this, this::onUploadAll);
        }

        return binding.getRoot();
    }

    private void onUploadTipClick(View view) {
        Statistics2.logClick("", getPageCid());
        PhotoTeachDialog photoTeachDialog = new PhotoTeachDialog(requireContext());
        photoTeachDialog.show();
        Statistics2.logView("", getPageCid());
    }

    private void onUploadAllClick(View view) {
        ((UploadImageViewModel) getViewModel()).uploadAll.setValue(true);
    }

    /**
     * Each picked image is saved as it is uploaded, so uploading all ends the batch and goes back to
     * the page that opened it.
     */
    private void onUploadAll(Boolean uploadAll) {
        // getOrDefault treats null as false, so only an explicit true closes the page.
        if (BooleanUtils.getOrDefault(uploadAll, false)) {
            finishPage();
        }
    }

    private void uploadImage(DishItemVO vo, int position, String url, boolean hasUrl) {
        // Stored for onActivityResult, whose intent carries only an image URI and so cannot say
        // which row the image belongs to.
        selectedImage = new Pair<>(vo, position);
        PickImageHelper.OnCustomBtnClickListener customBtnListener =
                () -> openPicturePicker(vo);
        PickImageHelper.OnCustomBtnClickListener clearBtnListener = null;
        String clearBtnText = "";
        // The delete option is offered only when the row already has a URL; otherwise its text
        // stays empty and its listener null.
        if (StringUtils.isNotEmpty(url)) {
            clearBtnListener = () -> clearImage(vo, position);
            clearBtnText = getString(R.string.ng_delete);
        }

        // Only the button text depends on dish type: box-fee and side dishes get empty text, while
        // customBtnListener is passed for every type.
        String customBtnText = "";
        // 加料、盒费不需要图片匹配
        if (!(vo.type == DishType.DISH_BOX.getCode() || vo.type == DishType.DISH_SIDE.getCode())) {
            customBtnText = getString(R.string.ng_picture_matching);
        }

        // Picking and uploading happen inside PickImageHelper; its callback goes to
        // onImageUploaded with the dish and position captured here, not with selectedImage.
        PickImageHelper.ImageSelector imageSelector = PickImageHelper.ImageSelector.builder()
                .setContext(getContext())
                .setParams(PickImageHelper.defaultParams())
                .setTokenUrl("/api/v1/cashier/images/ba-token")
                .setCustomBtnText(customBtnText)
                .setCustomBtnListener(customBtnListener)
                .setClearBtnText(clearBtnText)
                .setClearBtnListener(clearBtnListener)
                .setUploadCallback(bean -> onImageUploaded(vo, position, bean))
                .build();

        PickImageHelper.startImageSelector(imageSelector);
    }

    private void openPicturePicker(DishItemVO vo) {
        Statistics2.logClick("", getPageCid());
        // Hands this fragment and the dish name to the matching flow.
        PictureUploadHelper.INSTANCE.openMatching(this, vo.name);
    }

    private void clearImage(DishItemVO vo, int position) {
        ((UploadImageViewModel) getViewModel()).clearImage(vo, position);
    }

    private void onImageUploaded(DishItemVO vo, int position, ImageBean bean) {
        handleUploaded(bean, vo, position);
    }

    private Pair<DishItemVO, Integer> selectedImage;

    private static void notifyItemChanged(MultiTypeAdapter adapter, Integer pos) {
        // A null position becomes -1 so that unboxing never throws.
        adapter.notifyItemChanged(BooleanUtils.getOrDefault(pos, -1));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with RESULT_OK is handled; a missing intent, extras bundle or
        // img_uri ends it without a message.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {

            if (data == null) {
                return;
            }

            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }

            Uri uri = bundle.getParcelable("img_uri");
            if (uri == null) {
                return;
            }

            // The upload starts only while the fragment has a context; its callback applies the
            // result to the row that uploadImage last stored in selectedImage.
            if (getContext() != null) {
                PictureUploadHelper.INSTANCE.upload(uri, new ImageUploadCallback() {
                    @Override
                    public void onUploaded(ImageBean bean) {
                        handleUploaded(bean, selectedImage.first,
                                selectedImage.second);
                    }
                }, getContext());
            }

        }
    }

    private void handleUploaded(ImageBean bean, DishItemVO vo, int position) {
        ELog.info("UploadImageFragment", "onUploaded: " + bean);
        // A null bean leaves everything unchanged; an empty URL counts as a failed upload and
        // shows a toast, and a non-empty one is stored for that dish and position.
        if (bean == null) {
            return;
        }
        if (StringUtils.isNotEmpty(bean.url)) {
            ((UploadImageViewModel) getViewModel()).updateImage(vo, bean.url, position);
        } else {
            showToast(getString(R.string.ng_upload_fail));
        }
    }

    protected UploadImageViewModel getUploadImageViewModel() {
        // Scoped to this fragment, so obtainViewModel and later getViewModel casts share one
        // instance.
        return ViewModelProviders.of(this).get(UploadImageViewModel.class);
    }

    @Override
    protected String getPageCid() {
        return "";
    }
}
