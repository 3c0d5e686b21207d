/*
 * Shows a list of strings in a fixed-height popup whose list view is driven by a data-bound
 * adapter. setItems stores the list both here and in the adapter. showAsDropDown checks the copy
 * stored here, skips an empty list, and closes the soft keyboard before showing. Tapping a row
 * passes its string to the registered listener and dismisses the popup. The context must be an
 * Activity, because showAsDropDown casts it to one.
 */
package com.sankuai.ngboss.login.widget;

import android.app.Activity;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.sankuai.ngboss.baselibrary.log.ELog;
import com.sankuai.ngboss.baselibrary.utils.CollectionUtils;
import com.sankuai.ngboss.baselibrary.utils.KeyboardUtils;
import com.sankuai.ngboss.baselibrary.utils.ResourceUtils;
import com.sankuai.ngboss.login.R;
import com.sankuai.ngboss.login.databinding.ListItemBinding;
import com.sankuai.ngboss.login.databinding.PopupListBinding;

import java.util.List;

public class NgListPopupwindow extends PopupWindow {

    /**
     * item的点击事件回调
     */
    public interface OnItemSelectListener {
        void onItemSelected(String selectItem);
    }

    /**
     * Created in bindAdapter and handed to the layout binding, which feeds it to the list view.
     */
    public ItemAdapter listAdapter;
    private PopupListBinding binding;
    /**
     * Kept for the Activity cast in showAsDropDown, so a popup built with a non-Activity context
     * fails there.
     */
    private Context context;
    /**
     * The same list the adapter holds; showAsDropDown uses this reference for its empty check.
     */
    private List<String> items;
    private OnItemSelectListener itemSelectListener;

    public NgListPopupwindow(Context context) {
        this(context, null);
    }

    public NgListPopupwindow(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * 构造函数，在里面做了设置视图,加载布局等工作
     */
    public NgListPopupwindow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // The layout is inflated without a parent, and its root is then bound to the generated
        // binding class.
        binding = PopupListBinding.bind(LayoutInflater.from(context).inflate(R.layout.ng_list_popup_bg, null, false));
        setContentView(binding.getRoot());
        // Only the height is fixed here, from a dimension resource.
        setHeight(ResourceUtils.getDimenPixelOffset(R.dimen.ng_px450));
        // The background is a transparent ColorDrawable, so the popup has a drawable without
        // showing a visible background.
        setBackgroundDrawable(new ColorDrawable());
        bindAdapter();
    }

    private void bindAdapter() {
        listAdapter = new ItemAdapter();
        binding.setAdapter(listAdapter);
    }

    /**
     * 设置item数据 绑定到adapter中
     *
     * @param items
     */
    public void setItems(List<String> items) {
        this.items = items;
        listAdapter.updateItems(items);
    }

    @Override
    public void showAsDropDown(View anchor) {
        // A null or empty list means the popup is not shown at all.
        if (CollectionUtils.isEmpty(items)) {
            return;
        }
        if (KeyboardUtils.isKeyboardShowing((Activity) context)) {
            KeyboardUtils.hideSoftInput(anchor);
        }
        super.showAsDropDown(anchor);
    }

    /**
     * A static helper that sets the adapter on the list view it is given.
     */
    public static void bindListView(ListView listView, BaseAdapter baseAdapter) {
        listView.setAdapter(baseAdapter);
    }

    /**
     * listView的item适配器
     */
    public class ItemAdapter extends BaseAdapter {
        private List<String> items;

        public void updateItems(List<String> items) {
            this.items = items;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // A null list is reported as zero rows.
            return items == null ? 0 : items.size();
        }

        @Override
        public Object getItem(int i) {
            return items.get(i);
        }

        @Override
        public long getItemId(int i) {
            // The row id is simply the row's position.
            return i;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ListItemBinding listItemBinding;
            // A recycled row came from this adapter, so its binding is fetched back from the view
            // instead of inflating a new one.
            if (convertView == null) {
                listItemBinding = ListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            } else {
                listItemBinding = (ListItemBinding) DataBindingUtil.getBinding(convertView);
            }
            listItemBinding.setItem(items.get(position));
            // Applies the bound text now, before the row is returned, rather than on a later
            // frame.
            listItemBinding.executePendingBindings();
            /**1.每条的删除按钮监听*/
            listItemBinding.clearButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ELog.info("NgListPopupwindow", "clear onclick");
                }
            });
            /**2.item的监听**/
            listItemBinding.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // With no listener set, a tap neither reports the item nor closes the popup.
                    if (itemSelectListener != null) {
                        itemSelectListener.onItemSelected(items.get(position));
                        dismiss();
                    }
                }
            });
            return listItemBinding.getRoot();
        }
    }

    /**
     * The listener is read when a row is tapped, so it can be set before or after setItems.
     */
    public void setOnItemSelectListener(OnItemSelectListener onItemSelectListener) {
        this.itemSelectListener = onItemSelectListener;
    }
}
