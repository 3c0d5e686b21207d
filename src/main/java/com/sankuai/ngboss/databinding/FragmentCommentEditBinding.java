/*
 * Abstract data binding base for the comment edit layout. A subclass maps the name label, the
 * comment input and the save button, passes them to the constructor, and implements setFragment to
 * bind the screen that handles them. Callers get an instance from inflate, or from bind for a view
 * already inflated from that layout.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.sankuai.ngboss.R;
import com.sankuai.ngboss.mainfeature.setting.vm.comment.CommentEditFragment;

/**
 * Binding of ng_comment_edit_fragment, the comment edit screen: the comment's name, its text and the
 * save button, and the screen that handles it.
 */
public abstract class FragmentCommentEditBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvCommentName;
    @NonNull
    public final EditText etComment;
    @NonNull
    public final TextView tvSave;

    /**
     * Nothing in this class assigns it, so it stays null unless a subclass stores the value given
     * to setFragment.
     */
    @Nullable
    protected CommentEditFragment fragment;

    protected FragmentCommentEditBinding(Object bindingComponent, View root, int localFieldCount, TextView tvCommentName, EditText etComment, TextView tvSave) {
        super(bindingComponent, root, localFieldCount);
        this.tvCommentName = tvCommentName;
        this.etComment = etComment;
        this.tvSave = tvSave;
    }

    public abstract void setFragment(@Nullable CommentEditFragment fragment);

    @NonNull
    public static FragmentCommentEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // inflateInternal creates the subclass registered for ng_comment_edit_fragment with the
        // default component, which is why the declared return type is this base.
        return inflateInternal(inflater, R.layout.ng_comment_edit_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCommentEditBinding bind(@NonNull View view) {
        // The cast holds only if the view was inflated from ng_comment_edit_fragment, because bind
        // creates the binding that layout is mapped to.
        return (FragmentCommentEditBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.ng_comment_edit_fragment);
    }
}
