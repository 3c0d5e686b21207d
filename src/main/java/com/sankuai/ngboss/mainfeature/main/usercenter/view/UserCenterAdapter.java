/*
 * Shows a list of account entries in a RecyclerView, one inflated row per entry with a title, an
 * icon and an optional content line. setItems replaces the adapter's own list and rebinds
 * everything, and the create and bind callbacks hand off to createHolder and bindHolder. A tap on
 * a row passes that row's title view, not its position, to the listener held by the base adapter.
 */
package com.sankuai.ngboss.mainfeature.main.usercenter.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sankuai.ng.commonutils.CollectionUtils;
import com.sankuai.ngboss.R;
import com.sankuai.ngboss.mainfeature.usercenter.account.model.AccountItemType;

import java.util.ArrayList;
import java.util.List;

public class UserCenterAdapter extends UserCenterBaseAdapter {

    /**
     * Created in the constructor and never reassigned, so it is never null; callers' lists are
     * copied into it rather than kept.
     */
    private List<AccountItemType> items;


    public UserCenterAdapter(Context context) {
        super(context);
        items = new ArrayList<>();
    }


    /**
     * The old entries are cleared before the copy, so a later change to the caller's list does not
     * reach the adapter; a null argument makes addAll throw after the old entries are already
     * gone.
     */
    public void setItems(List<AccountItemType> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((UserCenterViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public UserCenterViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.ng_user_center_item, parent, false);
        return new UserCenterViewHolder(view);
    }

    public void bindHolder(UserCenterViewHolder holder, int position) {
        // A position outside the list leaves the holder as it was instead of throwing.
        if (position >= 0 && position < items.size()) {
            holder.setText(R.id.ng_tv_user_center_item, items.get(position).getTitle());
            holder.setImageResource(R.id.ng_iv_user_center_item_img, items.get(position).getIconRes());
            // TextUtils.isEmpty is true for both null and "", so a null content still sets the
            // text to an empty string.
            holder.setText(R.id.ng_tv_user_center_item_content, TextUtils.isEmpty(items.get(position).getContent()) ? "" : items.get(position).getContent());
        }
    }

    @Override
    public int getItemCount() {
        return CollectionUtils.isEmpty(items) ? 0 : items.size();
    }



    class UserCenterViewHolder extends UserCenterBaseViewHolder {

        UserCenterViewHolder(View view) {
            super(view);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener == null) {
                        return;
                    }
                    // The listener receives the clicked row's title view, so it must work out what
                    // was tapped from that view.
                    onItemClickListener.onItemClicked(getView(R.id.ng_tv_user_center_item));
                }
            });
        }
    }

}
