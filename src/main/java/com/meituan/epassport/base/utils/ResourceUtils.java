package com.meituan.epassport.base.utils;

import com.sankuai.ngboss.baselibrary.utils.ApplicationHolder;

/**
 * The passport SDK's strings.
 */
public class ResourceUtils {

    public static String getString(int id) {
        return ApplicationHolder.getApplication().getString(id);
    }
}
