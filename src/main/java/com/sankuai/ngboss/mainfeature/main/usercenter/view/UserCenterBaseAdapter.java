package com.sankuai.ngboss.mainfeature.main.usercenter.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A list adapter that keeps the context its rows inflate with; its rows' holders extend
 * UserCenterBaseViewHolder.
 */
public abstract class UserCenterBaseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected Context context;

    public UserCenterBaseAdapter(Context context) {
        this.context = context;
    }

    public static class UserCenterBaseViewHolder extends RecyclerView.ViewHolder {
        public UserCenterBaseViewHolder(View itemView) {
            super(itemView);
        }
    }
}
