/*
 * Stand-in for the IM SDK's data callback: told each time its data changes.
 */
package com.sankuai.xm.base.callback;

import com.sankuai.xm.base.entity.DataEntity;

public interface DataCallback<T> {

    void onData(DataEntity<T> data);
}
