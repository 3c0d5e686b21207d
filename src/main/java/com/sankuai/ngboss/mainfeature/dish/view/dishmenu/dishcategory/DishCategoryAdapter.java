/*
 * Feeds an expandable list with two levels of categories held in one list of CategoryTO: groups
 * are the first-level categories and children are their subCategories. Ids are the category ids,
 * with a null id read as 0. getPositionOf maps a category id back to its group and child index.
 * Rows are plain TextViews sized in dp, with children indented further than groups.
 */
package com.sankuai.ngboss.mainfeature.dish.view.dishmenu.dishcategory;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.sankuai.ngboss.mainfeature.dish.model.bean.CategoryTO;
import com.sankuai.ngboss.mainfeature.dish.model.bean.SubCategoryTO;
import com.sankuai.ngboss.mainfeature.dish.view.vo.CategoryPosition;

import java.util.ArrayList;
import java.util.List;

/**
 * The category column of a dish menu: first-level categories as groups, their second-level
 * categories as children. Group and child ids are the category ids, so a click can scroll the dish
 * column to the category's header.
 */
public class DishCategoryAdapter extends BaseExpandableListAdapter {

    /**
     * The adapter's own list; setItems replaces its contents instead of keeping the caller's list.
     */
    private final List<CategoryTO> categories = new ArrayList<>();

    public void setItems(List<CategoryTO> items) {
        categories.clear();
        // A null list leaves the column empty.
        if (items != null) {
            categories.addAll(items);
        }
        notifyDataSetChanged();
    }

    public void setCategories(List<CategoryTO> items) {
        setItems(items);
    }

    /**
     * The group and child of a category id; a first-level category gives child -1. Null when no
     * category has the id.
     */
    public CategoryPosition getPositionOf(long categoryId) {
        for (int group = 0; group < categories.size(); group++) {
            CategoryTO category = categories.get(group);
            // The null check comes before unboxing. A group is checked before its children, so an
            // id shared by a group and a child resolves to the group. For example, with one group
            // of id 10 holding children 11 and 12: 12 gives group 0, child 1; 10 gives group 0,
            // child -1; 99 gives null.
            if (category.id != null && category.id == categoryId) {
                return new CategoryPosition(group, -1);
            }
            List<SubCategoryTO> children = category.subCategories;
            // A group with null subCategories has no children to search.
            if (children == null) {
                continue;
            }
            for (int child = 0; child < children.size(); child++) {
                Long id = children.get(child).id;
                if (id != null && id == categoryId) {
                    return new CategoryPosition(group, child);
                }
            }
        }
        return null;
    }

    public CategoryPosition findPosition(long categoryId) {
        return getPositionOf(categoryId);
    }

    @Override
    public int getGroupCount() {
        return categories.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        List<SubCategoryTO> children = categories.get(groupPosition).subCategories;
        // Null subCategories count as zero children.
        return children == null ? 0 : children.size();
    }

    @Override
    public CategoryTO getGroup(int groupPosition) {
        return categories.get(groupPosition);
    }

    @Override
    public SubCategoryTO getChild(int groupPosition, int childPosition) {
        // There is no null check here; for a group with null subCategories, getChildrenCount
        // reports zero children.
        return categories.get(groupPosition).subCategories.get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        Long id = getGroup(groupPosition).id;
        // A null id becomes 0, so several rows without ids share id 0.
        return id == null ? 0L : id;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        Long id = getChild(groupPosition, childPosition).id;
        return id == null ? 0L : id;
    }

    @Override
    public boolean hasStableIds() {
        // Stable ids let the list match rows by id rather than by position when the data changes.
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // Groups get 16 dp of left padding and children 32 dp, so children read as indented.
        TextView view = rowView(convertView, parent, 16);
        view.setText(getGroup(groupPosition).name);
        return view;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        TextView view = rowView(convertView, parent, 32);
        view.setText(getChild(groupPosition, childPosition).name);
        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    private static TextView rowView(View convertView, ViewGroup parent, int paddingLeftDp) {
        // A recycled view is reused only when it is a TextView; otherwise a new one is created.
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
        // dp values are multiplied by the screen density to give pixels. At density 2.0 the
        // minimum height is 96 px and a group's left padding is 32 px.
        float density = parent.getResources().getDisplayMetrics().density;
        view.setGravity(Gravity.CENTER_VERTICAL);
        view.setMinHeight((int) (48 * density));
        view.setPadding((int) (paddingLeftDp * density), 0, (int) (8 * density), 0);
        view.setTextColor(Color.parseColor("#333333"));
        return view;
    }
}
