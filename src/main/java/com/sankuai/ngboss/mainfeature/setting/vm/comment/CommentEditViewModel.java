/*
 * Applies one add, edit or delete to the remark list of the category the fragment supplied, then
 * saves the whole category through SettingRepository. Each operation changes the shared list in
 * place before the request and undoes that change in onFailure, so a failed save leaves the list
 * as it was. On success it shows a toast and closes the page.
 */
package com.sankuai.ngboss.mainfeature.setting.vm.comment;

import com.sankuai.ngboss.AppResources;
import com.sankuai.ngboss.baselibrary.log.ELog;
import com.sankuai.ngboss.baselibrary.network.NetBooleanResponse;
import com.sankuai.ngboss.baselibrary.network.ResponseCallback;
import com.sankuai.ngboss.baselibrary.ui.viewmodel.BaseViewModel;
import com.sankuai.ngboss.baselibrary.utils.CollectionUtils;
import com.sankuai.ngboss.baselibrary.utils.ResourceUtils;
import com.sankuai.ngboss.baselibrary.utils.StringUtils;
import com.sankuai.ngboss.mainfeature.setting.model.Comment;
import com.sankuai.ngboss.mainfeature.setting.model.RequestBody;
import com.sankuai.ngboss.mainfeature.setting.model.SettingRepository;
import com.sankuai.ngboss.ui.utils.ClickUtils;

import java.util.ArrayList;

public class CommentEditViewModel extends BaseViewModel {
    private final String tag = "CommentEditViewModel";
    private Comment comment;
    private SettingRepository repository = new SettingRepository();

    public CommentEditViewModel() {
    }

    public void setComment(Comment comment) {
        this.comment = comment;
    }

    /**
     * Trims the text before appending; duplicates are not checked, so the same text can be added
     * twice.
     */
    public void addComment(String commentText) {
        final String newComment = StringUtils.trimSafe(commentText);
        if (comment == null || StringUtils.isEmpty(newComment)) {
            showToast(ResourceUtils.getString(AppResources.StringRes.ng_comment_empty_check));
            return;
        }
        // Creates the list for a category that came back without remarks.
        if(comment.getComments()==null) {
            comment.setComments(new ArrayList<>());
        }

        comment.getComments().add(newComment);
        RequestBody body = new RequestBody();
        body.setOperationComment(comment);

        repository.saveComments(body, new ResponseCallback<NetBooleanResponse>(this) {
            @Override
            public void onSuccess(NetBooleanResponse response) {
                showToast(ResourceUtils.getString(AppResources.StringRes.ng_setting_save_success));
                close();
            }

            @Override
            public void onFailure(int errorCode, String description) {
                showToast(description);
                // remove(Object) drops the first equal entry, which is the new one only if no
                // earlier duplicate exists.
                comment.getComments().remove(newComment);
            }
        });
    }

    public void updateComment(String srcText, String destText) {
        final String newText = StringUtils.trimSafe(destText);

        // Ignores a save that is tapped again too soon after the previous tap.
        if (ClickUtils.isFastClick()) {
            return;
        }

        if (StringUtils.isEmpty(newText)) {
            showToast(ResourceUtils.getString(AppResources.StringRes.ng_comment_empty_check));
            return;
        }

        // Unchanged text counts as a successful save and closes the page without a request.
        if (StringUtils.contentEquals(srcText, newText)) {
            showToast(ResourceUtils.getString(AppResources.StringRes.ng_setting_save_success));
            close();
            return;
        }

        // If the original text is no longer in the list, the edit falls back to adding the new
        // text as a fresh entry.
        if (!containsComment(srcText, newText)) {
            ELog.e(tag, "编辑发生错误");
            addComment(newText);
            return;
        }

        // Replaces in place so the remark keeps its position at the first occurrence of the
        // original text, e.g. editing "b" in [a, b, c] to "x" gives [a, x, c].
        int index = comment.getComments().indexOf(srcText);
        comment.getComments().remove(index);
        comment.getComments().add(index, newText);

        RequestBody body = new RequestBody();
        body.setOperationComment(comment);


        repository.saveComments(body, new ResponseCallback<NetBooleanResponse>(this) {
            @Override
            public void onSuccess(NetBooleanResponse response) {
                showToast(ResourceUtils.getString(AppResources.StringRes.ng_setting_save_success));
                close();
            }

            @Override
            public void onFailure(int errorCode, String description) {
                showToast(description);
                // Restores the original text at the same index.
                comment.getComments().remove(index);
                comment.getComments().add(index, srcText);
            }
        });
    }

    /**
     * True only when a category exists, its list is non-empty and it contains oldText; newText is
     * never consulted.
     */
    private boolean containsComment(String oldText, String newText) {
        if (comment == null) {
            return false;
        }
        if (CollectionUtils.isEmpty(comment.getComments())) {
            return false;
        }
        if (!comment.getComments().contains(oldText)) {
            return false;
        }
        return true;
    }

    /**
     * Does nothing for a missing category, an empty list, empty text or text not in the list.
     */
    public void deleteComment(String text){
        if(comment == null || CollectionUtils.isEmpty(comment.getComments())) {
            return;
        }

        if(StringUtils.isEmpty(text) || !comment.getComments().contains(text)){
            return;
        }

        // The index is taken before removal so onFailure can reinsert the text at its old
        // position, e.g. a failed delete of "b" from [a, b, c] restores [a, b, c].
        int index = comment.getComments().indexOf(text);
        comment.getComments().remove(text);

        RequestBody body = new RequestBody();
        body.setOperationComment(comment);
        repository.saveComments(body, new ResponseCallback<NetBooleanResponse>(this) {
            @Override
            public void onSuccess(NetBooleanResponse response) {
                showToast(ResourceUtils.getString(AppResources.StringRes.ng_setting_delete_success));
                close();
            }

            @Override
            public void onFailure(int errorCode, String description) {
                showToast(description);
                comment.getComments().add(index, text);
            }
        });
    }
}
