package com.sankuai.ngboss.knb;

import com.sankuai.ngboss.R;

/**
 * Resource ids under the names that this package's code uses. Each member is the R value of
 * the resource of that name, so these names and R stand on one table.
 */
public final class KnbResources {

    private KnbResources() {
    }

    public static final class drawable {
        public static final int ng_boss_logo_title = R.drawable.ng_boss_logo_title;

        private drawable() {
        }
    }
}
