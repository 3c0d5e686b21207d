/*
 * A full-width popup that lists the category source options from a string array resource and
 * highlights the one that matches the current selection. initViews binds the content view, fills a
 * SourceAdapter and sizes the window. A row tap passes the position and text to the optional
 * listener and then always dismisses the popup. The adapter reads selectedValue each time it draws
 * a row, so the highlight reflects the value set before the list is drawn.
 */
package com.sankuai.ngboss.mainfeature.dish.displaycategory.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sankuai.ngboss.AppResources;
import com.sankuai.ngboss.baselibrary.ui.pop.AnchorPopupWindow;
import com.sankuai.ngboss.baselibrary.utils.CollectionUtils;
import com.sankuai.ngboss.baselibrary.utils.ResourceUtils;
import com.sankuai.ngboss.databinding.PopupDishCategorySourceBinding;

import java.util.Arrays;
import java.util.List;

public class DishCategorySourcePopup extends AnchorPopupWindow {
    private PopupDishCategorySourceBinding binding;
    private OnSourceItemClickListener itemClickListener;
    /**
     * Compared by exact text with each item; a null or empty value highlights no row.
     */
    private String selectedValue;
    public DishCategorySourcePopup(Context context) {
        super(context);
    }
    public void setSelectedValue(String selectedValue) {
        this.selectedValue = selectedValue;
    }

    @Override
    public View createContentView() {
        // Inflated with no parent, so the window's size comes from the setWidth and setHeight
        // calls in initViews rather than from the layout root.
        return LayoutInflater.from(context).inflate(AppResources.LayoutIds.ng_dish_category_source_pop, null);
    }

    @Override
    public void initViews() {
        // Binds to the base class's contentView.
        binding = PopupDishCategorySourceBinding.bind(contentView);
        SourceAdapter adapter = new SourceAdapter();
        // The options are fixed by the resource array; the adapter keeps this list for the life of
        // the popup.
        adapter.setItems(Arrays.asList(ResourceUtils.getStringArray(AppResources.ArrayRes.ng_dish_category_source_items)));
        binding.listView.setAdapter(adapter);
        // Spans the full width, and the height fits the number of rows.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        binding.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The listener is optional; with or without it, the tap closes the popup.
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position, (String) adapter.getItem(position));
                }
                dismiss();
            }
        });
        setAnimationStyle(AppResources.StyleRes.ng_toppop_anim_style);
    }


    public void setItemClickListener(OnSourceItemClickListener listener) {
        itemClickListener = listener;
    }

    /**
     * Gets both the row index and its displayed text, so callers can work with either one.
     */
    interface OnSourceItemClickListener {
        void onItemClick(int position, String sourceItem);
    }

    class SourceAdapter extends BaseAdapter {

        private List<String> items;
        public void setItems(List<String> items) {
            this.items = items;
        }

        @Override
        public int getCount() {
            // A null or empty list yields zero rows, so getItem and getView are never asked for a
            // position.
            return CollectionUtils.isEmpty(items) ? 0 : items.size();
        }

        @Override
        public Object getItem(int position) {
            // No bounds check; this relies on the list asking only for positions below getCount.
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row position doubles as its id, since the list is static.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            SourceItemHolder labelHolder;
            // New rows get a holder stored in the tag; recycled rows reuse it and skip the view
            // lookup.
            if (convertView == null) {
                convertView = LayoutInflater.from(context)
                        .inflate(AppResources.LayoutIds.ng_dish_category_source_pop_item, parent, false);
                labelHolder = new SourceItemHolder(convertView);
                convertView.setTag(labelHolder);
            } else {
                labelHolder = (SourceItemHolder) convertView.getTag();
            }
            labelHolder.nameView.setText(items.get(position));
            // Both branches set a color because a recycled row may still carry the highlight from
            // its last item.
            if (!TextUtils.isEmpty(selectedValue) && TextUtils.equals(items.get(position), selectedValue)) {
                labelHolder.nameView.setTextColor(ResourceUtils.getColor(AppResources.ColorRes.NGBrandColor));
            } else {
                labelHolder.nameView.setTextColor(ResourceUtils.getColor(AppResources.ColorRes.NGTitleColor));
            }
            return convertView;
        }
    }

    class SourceItemHolder {
        TextView nameView;

        SourceItemHolder(View convertView) {
            // Looked up once per inflated row and then reused through the holder.
            nameView = (TextView) convertView.findViewById(AppResources.ViewIds.tv_name);
        }
    }
}
