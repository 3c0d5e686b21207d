/*
 * Renders each dish linked to a parameter as a row in a multitype list, and lets the user remove
 * that link. The host sets sourceType, filterType, deleteVisible and the listener, and bindItem
 * reads them each time a row binds, so a later change only reaches rows that bind again. Whether
 * the delete button shows depends on filterType and on whether the item's matching field is
 * editable. A click first runs a permission check chosen by sourceType, then logs the item and
 * passes it with its bound position to listener.onlyDelSkuRelation.
 */
package com.sankuai.ngboss.mainfeature.dish.parameters.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sankuai.ngboss.R;
import com.sankuai.ngboss.baselibrary.log.ELog;
import com.sankuai.ngboss.baselibrary.utils.StringUtils;
import com.sankuai.ngboss.databinding.ParamsLinkDishItemBinding;
import com.sankuai.ngboss.mainfeature.dish.parameters.DishParamsDeleteListener;
import com.sankuai.ngboss.mainfeature.dish.parameters.enums.DishFieldType;
import com.sankuai.ngboss.mainfeature.dish.parameters.enums.DishMethodControl;
import com.sankuai.ngboss.mainfeature.dish.parameters.enums.DishTagControl;
import com.sankuai.ngboss.mainfeature.dish.parameters.ui.vo.ParamsLinkDishVO;
import com.sankuai.ngboss.mainfeature.main.permission.PermissionManager;

import me.drakeet.multitype.ItemViewBinder;

public class ParamsLinkDishAdapter extends ItemViewBinder<ParamsLinkDishVO, ParamsLinkDishAdapter.ParamsLinkDishViewHolder> {
    /**
     * Chooses which permission check guards a delete; the empty default, or any value not in the
     * switch, skips the check.
     */
    private String sourceType = "";
    private Context context;
    private DishParamsDeleteListener listener;
    /**
     * Chooses which editable field decides delete button visibility; the empty default matches
     * none of the four keys, so the button stays hidden.
     */
    private String filterType = "";
    /**
     * Shows or hides the whole delete area; the default false hides it.
     */
    private boolean deleteVisible;

    public ParamsLinkDishAdapter(Context context) {
        this.context = context;
    }

    @Override
    protected ParamsLinkDishViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // Inflates with the stored context rather than the supplied inflater; attachToRoot is
        // false because the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.ng_params_link_dish_item, parent, false);
        return new ParamsLinkDishViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(ParamsLinkDishViewHolder holder, ParamsLinkDishVO item) {
        // The position is read once, at bind time, and is the index the click lambda later hands
        // to the listener.
        holder.bindItem(item, getPosition(holder));
    }

    public void setSourceType(String type) {
        sourceType = type;
    }

    public void setFilterType(String filterType) {
        this.filterType = filterType;
    }

    public void setDeleteVisible(boolean value) {
        this.deleteVisible = value;
    }

    public void setListener(DishParamsDeleteListener listener) {
        this.listener = listener;
    }

    class ParamsLinkDishViewHolder extends RecyclerView.ViewHolder {
        ParamsLinkDishItemBinding binding;

        public ParamsLinkDishViewHolder(View itemView) {
            super(itemView);
            binding = ParamsLinkDishItemBinding.bind(itemView);
        }

        public void bindItem(ParamsLinkDishVO data, int index) {
            binding.setItem(data);
            // The delete area follows the adapter-wide flag, while the button's own visibility is
            // decided per item below.
            binding.deleteArea.setVisibility(deleteVisible ? View.VISIBLE : View.GONE);
            // Applies the new item to the views at once, so a recycled row never shows the
            // previous item's data until the next frame.
            binding.executePendingBindings();
            binding.deleteButton.setOnClickListener(v -> onDeleteClick(data, index, v));
            // 根据可编辑字段， 控制显示删除按钮
            if (StringUtils.contentEquals(filterType, "dish_side") && data.isControlEditable(DishFieldType.SIDE_SPU.getKey())
                    || StringUtils.contentEquals(filterType, "dish_method") && data.isControlEditable(DishMethodControl.SPU.getKey())
                    || StringUtils.contentEquals(filterType, "dish_tag_sale") && data.isControlEditable(DishTagControl.SALE_SPU.getKey())
                    || StringUtils.contentEquals(filterType, "dish_tag_statistic") && data.isControlEditable(DishTagControl.STATISTIC_SPU.getKey())
            ) {
                // && binds tighter than ||, so each line is one filterType/field pair; for
                // example, filterType "dish_method" shows the button only if the item can be
                // edited and its method SPU field is editable.
                binding.deleteButton.setVisibility(View.VISIBLE);
            } else {
                binding.deleteButton.setVisibility(View.GONE);
            }
        }

        private void onDeleteClick(ParamsLinkDishVO data, int index, View v) {
            // A missing permission returns with no log and no callback; the statistic and sale tag
            // sources share one check.
            switch (sourceType) {// 删除时增加权限校验
                case "dish_side":
                    if (!PermissionManager.getInstance().hasPermission(10079)) {
                        return;
                    }
                    break;
                case "dish_method":
                    if (!PermissionManager.getInstance().hasPermission(10066)) {
                        return;
                    }
                    break;
                case "dish_tag_statistic":
                case "dish_tag_sale":
                    if (!PermissionManager.getInstance().hasPermission(10090)) {
                        return;
                    }
                    break;
                default:
                    break;
            }
            ELog.info("ParamsLinkDishAdapter", "删除关联菜品 data = " + data.toString());
            // With no listener set, a click only writes the log line.
            if (listener != null) {
                listener.onlyDelSkuRelation(data, index);
            }
        }
    }
}
