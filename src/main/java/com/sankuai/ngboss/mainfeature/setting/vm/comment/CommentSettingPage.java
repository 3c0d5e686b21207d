/*
 * Builds the comment settings page from the view model's LiveData. commentNames become a row of
 * tab TextViews, commentItems become rows of texts, and permissionState shows or hides the add
 * button. selectedName remembers the chosen type across list refreshes and resumes. select
 * recolors the tabs and passes the name to selectComment. Adding and editing open
 * CommentEditFragment with the view model's selected comment.
 */
package com.sankuai.ngboss.mainfeature.setting.vm.comment;

import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sankuai.ngboss.R;
import com.sankuai.ngboss.baselibrary.ui.fragment.BaseStateFragment;
import com.sankuai.ngboss.databinding.CommentCellBinding;
import com.sankuai.ngboss.databinding.CommentSettingFragmentBinding;

import java.util.List;

/**
 * 备注设置: the comment types as tabs, the texts of the chosen type, and "add". Tapping a text opens
 * it in CommentEditFragment for editing or deleting; the edit page changes the chosen type's
 * comment in place, so the texts are shown again when this page comes back.
 */
public class CommentSettingPage extends BaseStateFragment<CommentSettingViewModel> {

    private CommentSettingFragmentBinding binding;
    private String selectedName;

    @Override
    protected CommentSettingViewModel obtainViewModel() {
        return ViewModelProviders.of(this).get(CommentSettingViewModel.class);
    }

    @Override
    protected View onInitBusinessView(LayoutInflater inflater, ViewGroup container) {
        setTitle("备注设置");
        View root = inflater.inflate(R.layout.ng_comment_setting_fragment, container, false);
        // The binding wraps the root already inflated above rather than inflating its own.
        binding = new CommentSettingFragmentBinding(DataBindingUtil.getDefaultComponent(), root);
        binding.addButton.setOnClickListener(v -> openEditPage(1, null));
        // The notice button retries the same load as the first display.
        setNoticeButtonListener(v -> getViewModel().loadComments());
        getViewModel().commentNames.observe(this, this::showTypes);
        getViewModel().commentItems.observe(this, this::showComments);
        getViewModel().permissionState.observe(this, allowed ->
                binding.addButton.setVisibility(allowed != null && allowed ? View.VISIBLE : View.GONE));
        // Permission and comments are requested once, when the view is built.
        getViewModel().checkPermission();
        getViewModel().loadComments();
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Back from the edit page: the chosen comment was changed in place.
        if (selectedName != null) {
            getViewModel().selectComment(selectedName);
        }
    }

    @Override
    public void showStatus(int status) {
        // The view model reports an empty answer as 3.
        super.showStatus(status == 3 ? 4 : status);
    }

    private void showTypes(List<String> names) {
        // Tabs are rebuilt from scratch on every list; an empty or null list leaves no tabs and
        // keeps selectedName.
        binding.commentTypes.removeAllViews();
        if (names == null || names.isEmpty()) {
            return;
        }
        // Keeps the earlier choice if it is still listed, otherwise takes the first: with names
        // [A, B] and C chosen before, A becomes the choice.
        if (selectedName == null || !names.contains(selectedName)) {
            selectedName = names.get(0);
        }
        for (String name : names) {
            TextView tab = new TextView(getContext());
            tab.setText(name);
            // Padding is in pixels, as setPadding takes it.
            tab.setPadding(24, 24, 24, 24);
            tab.setOnClickListener(v -> select(name));
            binding.commentTypes.addView(tab);
        }
        // Runs after all tabs are added, so the coloring loop finds every tab.
        select(selectedName);
    }

    private void select(String name) {
        selectedName = name;
        for (int i = 0; i < binding.commentTypes.getChildCount(); i++) {
            TextView tab = (TextView) binding.commentTypes.getChildAt(i);
            // The tab whose text equals the chosen name gets the highlight color and every other
            // tab gets the plain color.
            tab.setTextColor(name.contentEquals(tab.getText()) ? Color.parseColor("#FF6000") : Color.parseColor("#333333"));
        }
        getViewModel().selectComment(name);
    }

    private void showComments(List<String> comments) {
        // The rows are rebuilt each time; a null list leaves the list empty.
        binding.commentList.removeAllViews();
        if (comments == null) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (String text : comments) {
            View row = inflater.inflate(R.layout.ng_comment_cell, binding.commentList, false);
            CommentCellBinding cell = new CommentCellBinding(DataBindingUtil.getDefaultComponent(), row);
            cell.commentText.setText(text);
            // Each row captures its own text and opens the editor in edit mode, type 0.
            row.setOnClickListener(v -> openEditPage(0, text));
            binding.commentList.addView(row);
        }
    }

    /**
     * @param operationType 1 adds a text to the chosen type, 0 edits {@code text}
     */
    private void openEditPage(int operationType, String text) {
        // Without a selected comment, neither add nor edit opens a page.
        if (getViewModel().getSelectedComment() == null) {
            return;
        }
        Bundle args = new Bundle();
        args.putInt("OPERATION_TYPE", operationType);
        // startPage may return null; the comment and text are then not passed on.
        CommentEditFragment page = startPage(CommentEditFragment.class, args);
        if (page != null) {
            page.setComment(getViewModel().getSelectedComment());
            page.setCommentText(text);
        }
    }
}
