package com.sankuai.ngboss.widgets;

import com.sankuai.ngboss.R;

/**
 * Resource ids under the names that this package's code uses. Each member is the R value of
 * the resource of that name, so these names and R stand on one table.
 */
public final class AppResources {

    private AppResources() {
    }

    public static final class layout {
        public static final int ng_calculator_view = R.layout.ng_calculator_view;

        private layout() {
        }
    }
}
