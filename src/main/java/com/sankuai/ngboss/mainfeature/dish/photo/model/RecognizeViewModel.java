/*
 * Uploads one picture, sends the link of the first uploaded image to the recognition endpoint, and
 * publishes the recognized dish list through recognizeResult. Upload errors and recognition
 * failures show a toast and set recognizeFailed. Loading is switched on at the start of the upload
 * and stays on through recognition, so only a recognition reply or an upload error turns it off.
 * saveDishes is a separate entry point: it posts an edited list, then fires addSuccess or
 * updateSuccess depending on the caller's flag.
 */
package com.sankuai.ngboss.mainfeature.dish.photo.model;

import android.arch.lifecycle.MutableLiveData;
import android.net.Uri;

import com.sankuai.ng.common.network.NetworkManager;
import com.sankuai.ng.common.network.rx.RxTransformer;
import com.sankuai.ngboss.baselibrary.network.ResponseCallback;
import com.sankuai.ngboss.baselibrary.ui.viewmodel.StateViewModel;
import com.sankuai.ngboss.baselibrary.upload.ImageUploader;
import com.sankuai.ngboss.baselibrary.upload.bean.UploadResponseImgBean;
import com.sankuai.ngboss.baselibrary.utils.StringUtils;
import com.sankuai.ngboss.mainfeature.dish.photo.model.bean.RecognizeDishListTO;
import com.sankuai.ngboss.mainfeature.dish.photo.model.bean.RecognizeTO;
import com.sankuai.ngboss.mainfeature.dish.photo.model.bean.RecordResultTO;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class RecognizeViewModel extends StateViewModel {
    /**
     * Shown only when the upload itself errors; recognition and save failures show the server's
     * message instead.
     */
    private final String uploadFailMessage = "图片上传失败";
    private RecognizeApi recognizeApi;
    public MutableLiveData<RecognizeDishListTO> recognizeResult = new MutableLiveData<>();
    public MutableLiveData<Boolean> addSuccess;
    public MutableLiveData<Boolean> updateSuccess;
    public MutableLiveData<Boolean> recognizeFailed;


    public RecognizeViewModel() {
        recognizeApi = NetworkManager.getService(RecognizeApi.class);
        addSuccess = new MutableLiveData<>();
        updateSuccess = new MutableLiveData<>();
        recognizeFailed = new MutableLiveData<>();
    }

    /**
     * The uploader takes a list, so the single Uri is wrapped in one. Upload runs on the io
     * scheduler and results arrive on the main thread, where LiveData.setValue may be called.
     */
    public void uploadAndRecognize(Uri pictureUri, String path) {
        setLoading(true);
        List<Uri> uris = new ArrayList<>();
        uris.add(pictureUri);
        ImageUploader.INSTANCE.uploadImages(uris, path).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<UploadResponseImgBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<UploadResponseImgBean> uploadResponseImgBeans) {
                        // Loading is not cleared here, because recognition still has to run;
                        // recognizeImage's callbacks end it.
                        handleUploadResult(uploadResponseImgBeans);
                    }

                    @Override
                    public void onError(Throwable e) {
                        showToast(uploadFailMessage);
                        setLoading(false);
                        recognizeFailed.setValue(true);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * An empty dish list ends the flow without a request and only clears loading. isAdd picks
     * which LiveData reports success, so the observer can tell a new save from an update.
     */
    public void saveDishes(RecognizeDishListTO dish, boolean isAdd) {
        if (dish.getMenuSpuList().isEmpty()){
            setLoading(false);
            return;
        }
        recognizeApi.recordRecognizeResult(dish)
                .compose(RxTransformer.handleResponse())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<RecordResultTO>(this) {
                    @Override
                    public void onSuccess(RecordResultTO bean) {
                        if (isAdd) {
                            addSuccess.setValue(true);
                        } else {
                            updateSuccess.setValue(true);
                        }
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        showToast(message);
                        setLoading(false);

                    }
                });
    }

    /**
     * Only the first uploaded image is recognized, since uploadAndRecognize always uploads exactly
     * one.
     */
    private void handleUploadResult(List<UploadResponseImgBean> uploadResponseImgBeans) {
        recognizeImage(uploadResponseImgBeans.get(0).getOriginalLink());
    }

    private void recognizeImage(String url) {
        // An empty link sends no recognition request.
        if (StringUtils.isEmpty(url)) {
            return;
        }
        RecognizeTO recognizeTO = new RecognizeTO();
        recognizeTO.setMenuImgUrl(url);
        recognizeApi.recognizeMenu(recognizeTO)
                .compose(RxTransformer.handleResponse())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<RecognizeDishListTO>(null) {

                    // Loading is cleared before the result is posted, so observers see a finished
                    // state when they react.
                    @Override
                    public void onSuccess(RecognizeDishListTO bean) {
                        setLoading(false);
                        recognizeResult.setValue(bean);
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        showToast(message);
                        setLoading(false);
                        recognizeFailed.setValue(true);
                    }
                });
    }
}
