/*
 * Loads all remark categories for the settings list, keeps them by display name and publishes
 * their names. selectComment then publishes the remarks of one category and remembers it for
 * getSelectedComment. checkPermission publishes whether the user may manage remarks.
 */
package com.sankuai.ngboss.mainfeature.setting.vm.comment;

import android.arch.lifecycle.MutableLiveData;

import com.sankuai.ngboss.baselibrary.network.ResponseCallback;
import com.sankuai.ngboss.baselibrary.runtime.RuntimeEnv;
import com.sankuai.ngboss.baselibrary.ui.viewmodel.StateViewModel;
import com.sankuai.ngboss.baselibrary.utils.CollectionUtils;
import com.sankuai.ngboss.baselibrary.utils.StringUtils;
import com.sankuai.ngboss.mainfeature.main.permission.PermissionManager;
import com.sankuai.ngboss.mainfeature.setting.model.Comment;
import com.sankuai.ngboss.mainfeature.setting.model.SettingRepository;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 备注设置
 */
public class CommentSettingViewModel extends StateViewModel {

    /**
     * Category names in server order, posted after each non-empty load.
     */
    MutableLiveData<List<String>> commentNames = new MutableLiveData<>();

    /**
     * Remarks of the selected category, or null when the selection is unknown.
     */
    MutableLiveData<List<String>> commentItems = new MutableLiveData<>();

    /**
     * 是否有管理权限
     */
    public MutableLiveData<Boolean> permissionState = new MutableLiveData<>();

    /**
     * Keyed by display name, so when two categories share a name only the later one is kept.
     */
    public Map<String, Comment> commentMap = new HashMap<>();

    private Comment selectedComment;

    SettingRepository repository = new SettingRepository();

    public void checkPermission() {
        // Only chain stores need permission 10093; when no merchant is set or the store is not a
        // chain, the result is true.
        if (RuntimeEnv.ins().getCurrentMerchant() != null && RuntimeEnv.ins().getCurrentMerchant().isChainPoi()) {
            permissionState.setValue(PermissionManager.getInstance().hasPermission(10093, false));
        } else {
            permissionState.setValue(true);
        }
    }

    public void loadComments() {
        repository.getComments(new ResponseCallback<List<Comment>>(this) {
            @Override
            public void onSuccess(List<Comment> response) {
                // An empty reply clears the map but leaves commentNames unchanged and sets page
                // state 3; a non-empty reply sets 1 and a failure sets 2.
                if (CollectionUtils.isEmpty(response)) {
                    commentMap.clear();
                    setPageState(3);
                } else {
                    commentMap.clear();
                    List<String> nameList = new ArrayList<>();
                    for (Comment comment : response) {
                        nameList.add(comment.getName());
                        commentMap.put(comment.getName(), comment);
                    }

                    commentNames.setValue(nameList);
                    setPageState(1);
                }
            }

            @Override
            public void onFailure(int errorCode, String description) {
                showToast(description);
                setPageState(2);
            }
        });
    }

    public void selectComment(String commentName) {
        // An empty map, an empty name or a name not in the map publishes null instead of a list.
        if (CollectionUtils.isEmpty(commentMap) || StringUtils.isEmpty(commentName) || !commentMap.containsKey(commentName)) {
            commentItems.setValue(null);
            return;
        }

        // Publishes the category's own list rather than a copy, the same object getSelectedComment
        // exposes.
        List<String> commentList = commentMap.get(commentName).getComments();

        selectedComment = commentMap.get(commentName);

        commentItems.setValue(commentList);

    }

    public Comment getSelectedComment() {
        return selectedComment;
    }
}
