package com.sankuai.ngboss.baselibrary.ui.viewmodel;

import android.arch.lifecycle.MutableLiveData;

/**
 * A view model whose page shows a state: BaseStateFragment shows the status each state holds
 * (1 content, 2 failed, 4 empty, 5 loading; 3, which pages give, is the empty notice with no button).
 */
public class StateViewModel extends BaseViewModel {
    public static final int STATE_CONTENT = 1;
    public static final int STATE_FAILED = 2;
    public static final int STATE_EMPTY = 4;
    public static final int STATE_LOADING = 5;

    public final MutableLiveData<Integer> state = new MutableLiveData<>();

    /**
     * May be called from any thread, as the network callbacks do.
     */
    public void setState(int newState) {
        state.postValue(newState);
    }

    public void setStatus(int newState) {
        setState(newState);
    }

    public void setPageState(int newState) {
        setState(newState);
    }

    /**
     * Warns the user, as a toast.
     */
    public void warning(String message) {
        showToast(message);
    }

    /**
     * Drops a toast that the page has not shown yet.
     */
    public void clearToast() {
        toastMessage.clear();
    }
}
