package com.sankuai.ngboss.baselibrary.location;

import com.meituan.android.common.locate.MtLocation;

/**
 * Gets the result of one locate request: the fix, or null when there is none.
 */
public interface DishAdditionAdapter {
    void onResult(MtLocation location);
}
