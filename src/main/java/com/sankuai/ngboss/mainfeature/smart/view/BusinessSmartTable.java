/*
 * Wraps SmartTable with Object rows and gives every instance the same look when it is built. Each
 * constructor passes down to the three-argument one, which calls super and then configureTable.
 * configureTable chains setters on getConfig(), handing them sizes converted from dp, three text
 * styles built by the private style helpers, and two color callbacks, and then sets a flag on the
 * matrix helper. The cell callback picks a color from an even/odd test, and the column callback
 * returns one color for all columns.
 */
package com.sankuai.ngboss.mainfeature.smart.view;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.sankuai.ng.common.utils.ResourceUtils;
import com.sankuai.ng.widget.form.core.SmartTable;
import com.sankuai.ng.widget.form.data.c;
import com.sankuai.ng.widget.form.data.format.bg.b;
import com.sankuai.ngboss.AppResources;
import com.sankuai.ngboss.baselibrary.utils.DensityUtils;

/**
 * 描述 业务二次封装的表格
 */
public class BusinessSmartTable extends SmartTable<Object> {
    public BusinessSmartTable(Context context) {
        // Passing null attrs lets code-created tables get the same setup as inflated ones.
        this(context, null);
    }

    public BusinessSmartTable(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BusinessSmartTable(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Java only allows this call after super(...), so configuration always runs on an object
        // the base constructor has already built, whichever constructor was used.
        configureTable();
    }

    private void configureTable() {
        // The sizes go through DensityUtils at call time, so the same dp values give more pixels
        // on denser screens.
        getConfig()
                .f(false)
                .d(false)
                .e(false)
                .e(DensityUtils.dp2px(6.0F))
                .c(0)
                .c(getColumnTitleStyle())
                .e(getTableTitleStyle()) //表头样式
                .a(getContentStyle()) //内容样式
                .b(DensityUtils.dp2px(16.0F))
                .a(DensityUtils.dp2px(5.0F))
                .b(new com.sankuai.ng.widget.form.data.format.draw.c(DensityUtils.dp2px(7.0F), 0))
                .a((com.sankuai.ng.widget.form.data.format.grid.c) null)
                .a(new b<c>() {
                    // Only the field b of the cell info is read: even values such as 0, 2 or 4 get
                    // the gray resource color, and odd values such as 1 or 3 fall through to 0.
                    @Override
                    public int a(c cellInfo) {
                        // 偶数行使用灰色背景
                        if (cellInfo.b % 2 == 0) {
                            return ResourceUtils.getColor2(AppResources.ColorRes.ng_smart_table_gray_bg);
                        }
                        return 0;
                    }
                }).b(new b<com.sankuai.ng.widget.form.data.column.b>() {
                    // The column argument is ignored, so every column gets the same default
                    // background color.
                    @Override
                    public int a(com.sankuai.ng.widget.form.data.column.b column) {
                        return ResourceUtils.getColor2(AppResources.ColorRes.ng_smart_table_default_bg);
                    }
                });
        getMatrixHelper().a(true);

    }

    private com.sankuai.ng.widget.form.data.style.a getColumnTitleStyle() {
        // Column titles and content share right alignment and a 12sp size and differ only in
        // color.
        return new com.sankuai.ng.widget.form.data.style.a().a(Paint.Align.RIGHT) //字体对齐
                .a(DensityUtils.sp2px(12.0F))
                .b(ResourceUtils.getColor2(AppResources.ColorRes.ng_smart_table_column_title));
    }

    private com.sankuai.ng.widget.form.data.style.a getTableTitleStyle() {
        // The table title is centered at 16sp, larger than the 12sp of the other two styles.
        return new com.sankuai.ng.widget.form.data.style.a().a(Paint.Align.CENTER) //字体对齐
                .a(DensityUtils.sp2px(16.0F))
                .b(ResourceUtils.getColor2(AppResources.ColorRes.ng_choose_store_search));
    }

    private com.sankuai.ng.widget.form.data.style.a getContentStyle() {
        return new com.sankuai.ng.widget.form.data.style.a().a(Paint.Align.RIGHT) //字体对齐
                .a(DensityUtils.sp2px(12.0F))
                .b(ResourceUtils.getColor2(AppResources.ColorRes.ng_smart_table_content_text));
    }
}
