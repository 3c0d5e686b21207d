/*
 * Adapter over a private copy of the store's menu items. Each row binds the name, a disabled tag
 * shown only for status 1, and a text built by saleTimeText from the sale dates and time slots. A
 * tap routes through the host fragment's startPage. setData replaces the whole list and redraws
 * every row.
 */
package com.sankuai.ngboss.mainfeature.dish.view.timeinterval;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sankuai.ngboss.R;
import com.sankuai.ngboss.baselibrary.ui.fragment.BaseFragment;
import com.sankuai.ngboss.mainfeature.dish.model.bean.StoreMenuListTO;
import com.sankuai.ngboss.mainfeature.dish.timeinterval.model.MultiSaleTime;
import com.sankuai.ngboss.mainfeature.dish.timeinterval.model.TimePeriodsItem;
import com.sankuai.ngboss.mainfeature.dish.timeinterval.view.TimeMenuDetailFragment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The store's time-interval menus: name, a disabled tag (status 1) and the sale dates and time
 * slots. A tap opens the menu for editing (by poiMenuId); one the HQ published opens its detail, where
 * the store only switches it on or off.
 */
public class TimeIntervalMenuAdapter extends RecyclerView.Adapter<TimeIntervalMenuAdapter.MenuHolder> {

    private final Context context;
    private final BaseFragment host;
    /**
     * Replaced by setData, never changed in place.
     */
    private List<StoreMenuListTO.MenuListItemTO> menus = new ArrayList<>();

    public TimeIntervalMenuAdapter(Context context, BaseFragment host) {
        this.context = context;
        this.host = host;
    }

    public void setData(StoreMenuListTO data) {
        // Null data or a null menu list gives an empty list; otherwise the list is copied, so
        // later changes to the response do not reach the rows.
        menus = data == null || data.getMenus() == null ? new ArrayList<>() : new ArrayList<>(data.getMenus());
        notifyDataSetChanged();
    }

    @Override
    public MenuHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MenuHolder(LayoutInflater.from(context).inflate(R.layout.ng_time_interval_menu_row, parent, false));
    }

    @Override
    public void onBindViewHolder(MenuHolder holder, int position) {
        StoreMenuListTO.MenuListItemTO menu = menus.get(position);
        holder.name.setText(menu.getName());
        // The null check comes first because comparing the Integer status with 1 unboxes it.
        holder.disabled.setVisibility(menu.getStatus() != null && menu.getStatus() == 1 ? View.VISIBLE : View.GONE);
        holder.time.setText(saleTimeText(menu.getMultiSaleTime()));
        // Captures the menu of this bind, so a recycled row opens the menu it now shows.
        holder.itemView.setOnClickListener(v -> openMenu(menu));
    }

    private void openMenu(StoreMenuListTO.MenuListItemTO menu) {
        // A menu without an id cannot be opened, so the tap does nothing.
        if (menu.getPoiMenuId() == null) {
            return;
        }
        Bundle args = new Bundle();
        // Publish type 1 opens the detail page under the key "menuId"; every other type, null
        // included, opens the modify page under "poiMenuId". Each page is started with its class
        // name as the tag.
        if (menu.getPublishType() != null && menu.getPublishType() == 1) {
            args.putLong("menuId", menu.getPoiMenuId());
            host.startPage(TimeMenuDetailFragment.class, args, TimeMenuDetailFragment.class.getName());
            return;
        }
        args.putLong("poiMenuId", menu.getPoiMenuId());
        host.startPage(TimeIntervalMenuModifyFragment.class, args, TimeIntervalMenuModifyFragment.class.getName());
    }

    private static String saleTimeText(MultiSaleTime saleTime) {
        if (saleTime == null) {
            return "";
        }
        // A fresh formatter on every call, so no formatter state is shared between rows; dates use
        // the device's time zone.
        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd", Locale.CHINA);
        StringBuilder text = new StringBuilder();
        // With a begin date the text starts "begin-end", or the begin date followed by 起 when the
        // end is null or -1. Each time slot then adds a space and "HH:mm-HH:mm": slots 10:00:00 to
        // 14:00:00 add " 10:00-14:00". Without a begin date the text starts with that space.
        if (saleTime.getSaleBeginDate() != null) {
            text.append(format.format(new Date(saleTime.getSaleBeginDate())));
            // An end date of -1 is open-ended.
            Long end = saleTime.getSaleEndDate();
            // The null check comes first because comparing with -1L unboxes the Long.
            text.append(end == null || end == -1L ? "起" : "-" + format.format(new Date(end)));
        }
        if (saleTime.getTimePeriods() != null) {
            for (TimePeriodsItem period : saleTime.getTimePeriods()) {
                text.append(' ').append(hourMinute(period.getSaleBeginTime())).append('-').append(hourMinute(period.getSaleEndTime()));
            }
        }
        return text.toString();
    }

    /** "HH:mm" of an "HH:mm:ss" time. */
    private static String hourMinute(String time) {
        // "09:30:00" becomes "09:30"; a string shorter than five characters, such as "9:30", is
        // kept as it is; null becomes an empty string.
        return time != null && time.length() >= 5 ? time.substring(0, 5) : (time == null ? "" : time);
    }

    @Override
    public int getItemCount() {
        return menus.size();
    }

    static class MenuHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView disabled;
        final TextView time;

        MenuHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.ng_time_menu_row_name);
            disabled = itemView.findViewById(R.id.ng_time_menu_row_disabled);
            time = itemView.findViewById(R.id.ng_time_menu_row_time);
        }
    }
}
