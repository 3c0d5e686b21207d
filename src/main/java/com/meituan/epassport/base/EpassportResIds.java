package com.meituan.epassport.base;

import com.sankuai.ngboss.R;

/**
 * The epassport SDK's resource ids, as its code names them (only those of the built files; the
 * resources developer's full holder replaces this one).
 */
public final class EpassportResIds {

    public static final class string {
        public static final int epassport_error_data_load = R.string.epassport_error_data_load;
    }
}
