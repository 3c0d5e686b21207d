package com.sankuai.ngboss.mainfeature.main.usercenter.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * A list adapter that keeps the context its rows inflate with; its rows' holders extend
 * UserCenterBaseViewHolder.
 */
public abstract class UserCenterBaseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected Context context;

    /** Gets the tapped row's title view. */
    protected OnItemClickListener onItemClickListener;

    public UserCenterBaseAdapter(Context context) {
        this.context = context;
    }

    /** The page's listener gets the tapped row's key, which is the text of its title view. */
    public void setAccountItemListener(AccountItemListener listener) {
        this.onItemClickListener = listener == null ? null : titleView -> listener.onItemClicked(titleView.getText().toString());
    }

    public interface AccountItemListener {
        void onItemClicked(String menuKey);
    }

    public interface OnItemClickListener {
        void onItemClicked(TextView titleView);
    }

    public static class UserCenterBaseViewHolder extends RecyclerView.ViewHolder {
        public UserCenterBaseViewHolder(View itemView) {
            super(itemView);
        }

        @SuppressWarnings("unchecked")
        public <T extends View> T getView(int id) {
            return (T) itemView.findViewById(id);
        }

        public View findView(int id) {
            return itemView.findViewById(id);
        }

        public ImageView findImageView(int id) {
            return getView(id);
        }

        public TextView findTextView(int id) {
            return getView(id);
        }

        public void setText(int id, CharSequence text) {
            TextView view = getView(id);
            view.setText(text);
        }

        public void setImageResource(int id, int resId) {
            ImageView view = getView(id);
            view.setImageResource(resId);
        }
    }
}
