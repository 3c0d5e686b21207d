package com.sankuai.ngboss.widgets;

import com.sankuai.ngboss.R;

/**
 * Resource ids under the names that this package's code uses. Each member is the R value of
 * the resource of that name, so these names and R stand on one table.
 */
public final class WidgetResources {

    private WidgetResources() {
    }

    public static final class ViewIds {
        public static final int ng_left_content = R.id.ng_left_content;

        private ViewIds() {
        }
    }
}
