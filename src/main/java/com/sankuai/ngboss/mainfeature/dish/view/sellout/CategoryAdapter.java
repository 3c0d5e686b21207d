package com.sankuai.ngboss.mainfeature.dish.view.sellout;

import android.content.Context;

import com.sankuai.ngboss.ui.wheel.wheelview.adapter.WheelAdapter;
import com.sankuai.ngboss.ui.wheel.wheelview.source.WheelDataSource;

import java.util.Arrays;

/**
 * The wheel of where a sell-out import puts the dishes: row 1 keeps their takeout categories,
 * row 2 puts them all into one store category.
 */
public class CategoryAdapter extends WheelAdapter<CategoryAdapter.CategoryItem> {

    public CategoryAdapter(Context context) {
        super(Arrays.asList(new CategoryItem("沿用外卖分类"), new CategoryItem("导入到指定分类")));
    }

    public static class CategoryItem implements WheelDataSource {
        private final String content;

        CategoryItem(String content) {
            this.content = content;
        }

        @Override
        public String getContent() {
            return content;
        }
    }
}
