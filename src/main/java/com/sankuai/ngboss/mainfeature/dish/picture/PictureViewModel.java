/*
 * Holds the search page's state as LiveData: the URL list, a loading flag, whether the last search
 * answered, a count text, whether search is enabled, and the tapped picture. Each search sets
 * loading, clears the selection and asks DishRepository. The list, loading, text and answer flag
 * are then filled on success and on failure alike.
 */
package com.sankuai.ngboss.mainfeature.dish.picture;

import android.arch.lifecycle.MutableLiveData;

import com.sankuai.ngboss.baselibrary.network.ResponseCallback;
import com.sankuai.ngboss.baselibrary.ui.viewmodel.BaseViewModel;
import com.sankuai.ngboss.mainfeature.dish.model.DishRepository;

import java.util.ArrayList;
import java.util.List;

/**
 * 云端图库匹配: searches the picture library by keyword. The two pages call the search
 * searchPictures / search, the keyword flag setHasKeyword / setKeywordNotEmpty, and read the
 * outcome as getHasResult / getLoadSuccess.
 */
public class PictureViewModel extends BaseViewModel {
    private final MutableLiveData<List<String>> pictureList = new MutableLiveData<>();
    private final MutableLiveData<Boolean> loading = new MutableLiveData<>();
    private final MutableLiveData<Boolean> hasResult = new MutableLiveData<>();
    private final MutableLiveData<String> resultText = new MutableLiveData<>();
    private final MutableLiveData<Boolean> searchEnabled = new MutableLiveData<>();
    private final MutableLiveData<String> selectedUrl = new MutableLiveData<>();
    private final DishRepository repository = new DishRepository();

    public MutableLiveData<List<String>> getPictureList() {
        return pictureList;
    }

    public MutableLiveData<Boolean> getLoading() {
        return loading;
    }

    public MutableLiveData<Boolean> getHasResult() {
        return hasResult;
    }

    /**
     * Returns the same LiveData object as getHasResult, so both names observe one value.
     */
    public MutableLiveData<Boolean> getLoadSuccess() {
        return hasResult;
    }

    public MutableLiveData<String> getResultText() {
        return resultText;
    }

    public MutableLiveData<Boolean> getSearchEnabled() {
        return searchEnabled;
    }

    /** The picture the user tapped, or null. */
    public MutableLiveData<String> getSelectedUrl() {
        return selectedUrl;
    }

    /**
     * searchEnabled just follows this flag; nothing here checks the keyword itself.
     */
    public void setHasKeyword(boolean hasKeyword) {
        searchEnabled.setValue(hasKeyword);
    }

    public void setKeywordNotEmpty(boolean notEmpty) {
        setHasKeyword(notEmpty);
    }

    /**
     * A failed search empties the list and reports no result; an empty answer is a result with
     * nothing in it.
     */
    public void searchPictures(String keyword) {
        loading.setValue(true);
        // Cleared at the start, so a picture from the previous list cannot stay selected while the
        // new one loads.
        selectedUrl.setValue(null);
        repository.searchPictures(keyword, new ResponseCallback<List<String>>() {
            @Override
            public void onSuccess(List<String> data) {
                // Example: 12 URLs post the list, the text 为你找到12张图片 and hasResult true. A null or
                // empty answer posts an empty list, 为你找到0张图片 and true.
                List<String> pictures = data == null ? new ArrayList<>() : data;
                loading.setValue(false);
                pictureList.setValue(pictures);
                resultText.setValue("为你找到" + pictures.size() + "张图片");
                hasResult.setValue(true);
            }

            @Override
            public void onFailure(int code, String message) {
                // Loading is cleared first on both paths. These setValue calls need the main
                // thread.
                loading.setValue(false);
                pictureList.setValue(new ArrayList<>());
                resultText.setValue("");
                hasResult.setValue(false);
            }
        });
    }

    public void search(String keyword) {
        searchPictures(keyword);
    }
}
