/*
 * Screen for adding a new remark to a category, or for editing or deleting an existing one. The
 * host must call setComment, and for edits setCommentText, before the view is built, because
 * setupViews hands the category to CommentEditViewModel and reads its name. The OPERATION_TYPE
 * argument picks the mode. Save and delete actions go to the view model, which sends the whole
 * category and closes the page on success.
 */
package com.sankuai.ngboss.mainfeature.setting.vm.comment;

import android.app.Dialog;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sankuai.ngboss.AppResources;
import com.sankuai.ngboss.baselibrary.statistic.Statistics2;
import com.sankuai.ngboss.baselibrary.ui.dialog.ConfirmDialog;
import com.sankuai.ngboss.baselibrary.ui.dialog.DialogClickListener;
import com.sankuai.ngboss.baselibrary.ui.fragment.BaseTitleFragment;
import com.sankuai.ngboss.baselibrary.ui.viewmodel.BaseViewModel;
import com.sankuai.ngboss.databinding.FragmentCommentEditBinding;
import com.sankuai.ngboss.mainfeature.main.permission.PermissionManager;
import com.sankuai.ngboss.mainfeature.setting.model.Comment;
import com.sankuai.ngboss.ui.utils.InputFilterUtils;

/**
 * 新增和编辑备注页面
 */
public class CommentEditFragment extends BaseTitleFragment {
    /**
     * The field starts at 0, so edit mode applies when the fragment has no arguments bundle at
     * all; a bundle without the key gives 1.
     */
    private int operationType; //1:新建 0:编辑

    private FragmentCommentEditBinding binding;
    private Comment comment;
    private String commentText;

    @Override
    protected BaseViewModel obtainViewModel() {
        return createViewModel();
    }

    @Override
    protected String getPageCid() {
        // Edit mode reports its own page id for statistics; add mode uses the base page id.
        if(operationType == 0){
            return "c_eco_uvtks9zz";
        }else{
            return super.getPageCid();
        }
    }

    @Override
    public void onFragmentAdd() {

    }

    @Override
    public void onFragmentRemove() {

    }

    @Override
    protected View onInitContentView(LayoutInflater inflater, ViewGroup parent) {
        String titleAdd = getString(AppResources.StringRes.ng_comment_add);
        String titleEdit = getString(AppResources.StringRes.ng_comment_edit);

        Bundle arguments = getArguments();
        if(arguments != null){
            operationType = arguments.getInt("OPERATION_TYPE", 1);
        }
        setTitle(operationType == 1 ? titleAdd: titleEdit);

        binding = FragmentCommentEditBinding.inflate(inflater, parent, false);
        binding.setFragment(this);
        setupViews();
        return binding.getRoot();
    }

    /**
     * Relies on setComment having been called; a null comment fails at the name lookup below.
     */
    private void setupViews(){
        ((CommentEditViewModel)getViewModel()).setComment(comment);

        // Limits input to 40 characters, then applies the shared default input filter.
        InputFilterUtils.setMaxLength(binding.etComment, 40);
        InputFilterUtils.applyDefaultFilter(binding.etComment);
        // Only edit mode pre-fills the original text and adds a delete action to the title bar.
        if(operationType == 0) {
            binding.etComment.setText(commentText);
            setRightText("\u5220\u9664");
            setRightClickListener(this::onRightClick);
        }
        binding.tvCommentName.setText(comment.getName());
        binding.tvSave.setOnClickListener(this::onSaveClick);
    }

    protected CommentEditViewModel createViewModel(){
        return ViewModelProviders.of(this).get(CommentEditViewModel.class);
    }

    public void setComment(Comment comment){
        this.comment = comment;
    }

    public void setCommentText(String text){
        this.commentText = text;
    }

    private void onRightClick(View view){
        // The click is reported before any permission check, so it is counted even when deletion
        // is then refused.
        Statistics2.reportClick("b_eco_ng010169_mc", getPageCid());
        showDeleteDialog();
    }

    private void onSaveClick(View view){

        // Adding is checked against permission 10093 here; the edit path has no permission check.
        if(operationType == 1) {
            if(!PermissionManager.getInstance().hasPermission(10093)){
                return;
            }
            ((CommentEditViewModel)getViewModel()).addComment(binding.etComment.getText().toString());
        }else if(operationType == 0){
            ((CommentEditViewModel)getViewModel()).updateComment(commentText, binding.etComment.getText().toString());
        }
    }

    /**
     * 删除确认框
     */
    private void showDeleteDialog() {
        // Without permission 10094 the dialog is not shown and nothing is deleted.
        if(!PermissionManager.getInstance().hasPermission(10094)){
            return;
        }

        // Deletion happens only from the confirm button; cancel just dismisses.
        ConfirmDialog.builder().setContent("确认将“" + commentText + "”项备注内容删除吗？")
                .setCancelText(getString(AppResources.StringRes.ng_cancel)).setConfirmText(getString(AppResources.StringRes.ng_confirm))
                .setCancelListener(new DialogClickListener() {
                    @Override
                    public void onDialogClick(Dialog dialog) {
                        dialog.dismiss();
                    }
                }).setConfirmListener(new DialogClickListener() {
            @Override
            public void onDialogClick(Dialog dialog) {
                // Dismisses first, then asks the view model to delete the original text; the page
                // closes only if that save succeeds.
                dialog.dismiss();
                ((CommentEditViewModel)getViewModel()).deleteComment(CommentEditFragment.this.commentText);
            }
        }).build(getContext()).show();
    }
}
