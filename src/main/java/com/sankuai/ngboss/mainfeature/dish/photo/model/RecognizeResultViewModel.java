package com.sankuai.ngboss.mainfeature.dish.photo.model;

import com.sankuai.ng.common.network.NetworkManager;
import com.sankuai.ng.common.network.rx.ApiObserver;
import com.sankuai.ngboss.mainfeature.dish.record.VoiceRecordApi;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Sends the text of one voice recording for recognition. The observer gets the whole response, so
 * it can tell a refused recognition (its code and message) from a network error.
 */
public class RecognizeResultViewModel {

    public void recognize(long sessionId, String text, ApiObserver observer) {
        Map<String, Object> request = new HashMap<>();
        request.put("sessionId", sessionId);
        request.put("text", text);
        NetworkManager.getService(VoiceRecordApi.class).recognize(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
