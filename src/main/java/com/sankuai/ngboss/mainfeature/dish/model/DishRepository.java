/*
 * Each method takes a DishApi observable, passes it through RxTransformer.handleResponse, switches
 * delivery to the Android main thread and subscribes the caller's ResponseCallback, so results and
 * errors reach callers there. The service is looked up once per repository instance and shared by
 * all calls. Several image preview methods delegate to getDishIconPreview and so send the same
 * request. getDishDetailWithDefault joins two requests into one pair. The nested classes carry the
 * defaults for a new dish and the body of an add or update.
 */
package com.sankuai.ngboss.mainfeature.dish.model;

import com.sankuai.ng.common.network.NetworkManager;
import com.sankuai.ng.common.network.rx.RxTransformer;
import com.sankuai.ngboss.baselibrary.network.ResponseCallback;
import com.sankuai.ngboss.mainfeature.dish.api.DishApi;
import com.sankuai.ngboss.mainfeature.dish.displaycategory.model.to.PrintTO;
import com.sankuai.ngboss.mainfeature.dish.model.bean.CategoryDetailTO;
import com.sankuai.ngboss.mainfeature.dish.model.bean.CombineDishCategoryTO;
import com.sankuai.ngboss.mainfeature.dish.model.bean.DishCombineRequestBean;
import com.sankuai.ngboss.mainfeature.dish.model.bean.DishDetailResponse;
import com.sankuai.ngboss.mainfeature.dish.model.bean.DishHelperTO;
import com.sankuai.ngboss.mainfeature.dish.model.bean.DishIconPreviewRequest;
import com.sankuai.ngboss.mainfeature.dish.model.bean.DishIconPreviewTO;
import com.sankuai.ngboss.mainfeature.dish.model.bean.DishOrderDataCheckRequest;
import com.sankuai.ngboss.mainfeature.dish.model.bean.DishSpuTO;
import com.sankuai.ngboss.mainfeature.dish.model.bean.MethodTO;
import com.sankuai.ngboss.mainfeature.dish.parameters.model.bean.DishSpecsTO;
import com.sankuai.ngboss.mainfeature.dish.parameters.model.bean.DishUnitTO;

import android.util.Pair;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Wrapper over DishApi; results arrive on the main thread.
 */
public class DishRepository {
    private final DishApi api;

    public DishRepository() {
        // The service is fetched here and not per call, so every request from this instance uses
        // the same DishApi object.
        api = NetworkManager.getService(DishApi.class);
    }

    public void getDishHelper(ResponseCallback<DishHelperTO> callback) {
        // Every request method follows this chain: handleResponse first, then observeOn, so the
        // callback runs on the main thread whatever thread the network result arrives on.
        api.getDishHelper().compose(RxTransformer.handleResponse()).observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
    }

    public void getCategoryDetail(ResponseCallback<CategoryDetailTO> callback) {
        api.getCategoryDetail().compose(RxTransformer.handleResponse()).observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
    }

    public void getMethods(ResponseCallback<List<MethodTO>> callback) {
        api.getMethods().compose(RxTransformer.handleResponse()).observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
    }

    /** The crops the server makes of an uploaded image. */
    public void getDishIconPreview(DishIconPreviewRequest request, ResponseCallback<DishIconPreviewTO> callback) {
        api.getDishIconPreview(request).compose(RxTransformer.handleResponse()).observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
    }

    public void loadIconPreview(DishIconPreviewRequest request, ResponseCallback<DishIconPreviewTO> callback) {
        // This method and the preview methods after it all forward to getDishIconPreview, so each
        // sends the same request with the same request object and delivers the same
        // DishIconPreviewTO type.
        getDishIconPreview(request, callback);
    }

    /** The original and its three crops. */
    public void loadFourSizeIconPreview(DishIconPreviewRequest request, ResponseCallback<DishIconPreviewTO> callback) {
        getDishIconPreview(request, callback);
    }

    public void fetchDishIconPreview(DishIconPreviewRequest request, ResponseCallback<DishIconPreviewTO> callback) {
        getDishIconPreview(request, callback);
    }

    public void fetchMultimedias(DishIconPreviewRequest request, ResponseCallback<DishIconPreviewTO> callback) {
        getDishIconPreview(request, callback);
    }

    public void getIconMultimedias(DishIconPreviewRequest request, ResponseCallback<DishIconPreviewTO> callback) {
        getDishIconPreview(request, callback);
    }

    public void queryDishIconPreview(DishIconPreviewRequest request, ResponseCallback<DishIconPreviewTO> callback) {
        getDishIconPreview(request, callback);
    }

    /** The picture library's images whose name matches the keyword. */
    public void searchPictures(String keyword, ResponseCallback<List<String>> callback) {
        // The keyword is passed to the API as given, with no trimming or empty check here.
        api.searchPictures(keyword).compose(RxTransformer.handleResponse()).observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
    }

    /** The dish menu for the query: categories, sub-categories and their dishes. */
    public void loadCombineDishes(DishCombineRequestBean request, ResponseCallback<CombineDishCategoryTO> callback) {
        // A null request is not replaced here; whatever the caller passes, for example from a
        // DishMenuDataSource, goes to the API as it is.
        api.loadCombineDishes(request).compose(RxTransformer.handleResponse()).observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
    }

    /** The dish's detail: its SPUs with their SKUs. */
    public void getDishDetail(long spuId, ResponseCallback<DishDetailResponse> callback) {
        api.getDishDetail(spuId).compose(RxTransformer.handleResponse()).observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
    }

    /** Succeeds when the dish's name clashes with no other dish's order data. */
    public void checkOrderData(DishOrderDataCheckRequest request, ResponseCallback<Object> callback) {
        api.checkOrderData(request).compose(RxTransformer.handleResponse()).observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
    }

    /** What a new dish starts with. */
    public void getDishDefault(ResponseCallback<DishDefault> callback) {
        api.getDishDefault().compose(RxTransformer.handleResponse()).observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
    }

    /** The dish's detail together with the defaults its edit page needs. */
    public void getDishDetailWithDefault(long spuId, ResponseCallback<Pair<DishDetailResponse, DishDefault>> callback) {
        Observable<DishDetailResponse> detail = api.getDishDetail(spuId).compose(RxTransformer.handleResponse());
        Observable<DishDefault> defaults = api.getDishDefault().compose(RxTransformer.handleResponse());
        // zip subscribes to both requests and emits one Pair only once both have answered,
        // whichever finishes first. For example, if the detail arrives and then the defaults, the
        // callback gets a single Pair with the detail first and the defaults second. An error from
        // either request ends the combined stream, and the callback gets that error without a
        // pair.
        Observable.zip(detail, defaults, Pair::create).observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
    }

    public void addDish(DishEditableData data, ResponseCallback<Object> callback) {
        // Adding and updating send the same DishEditableData body; only the API method differs.
        api.addDish(data).compose(RxTransformer.handleResponse()).observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
    }

    public void updateDish(DishEditableData data, ResponseCallback<Object> callback) {
        // As with addDish, the callback's Object result carries nothing to read, and success alone
        // reports the outcome.
        api.updateDish(data).compose(RxTransformer.handleResponse()).observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
    }

    /** The default spec, the weighed and the plain unit, and the print settings of a new dish. */
    public static class DishDefault {
        /**
         * Public fields without accessors are read and written directly by callers; any of them
         * may stay null when the server leaves it out.
         */
        public DishSpecsTO spec;
        public DishUnitTO weightUnit;
        public DishUnitTO normalUnit;
        public List<PrintTO> printConfigs;
        public List<Integer> defaultConfigTypes;
    }

    /** The body of an add or update: the dish with its SKUs. */
    public static class DishEditableData {
        /**
         * The whole dish, with its SKUs, travels in this one field.
         */
        public DishSpuTO spu;
    }
}
