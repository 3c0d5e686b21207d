/*
 * Contract through which a tap on a list position is reported by its index.
 */
package com.sankuai.ngboss.mainfeature.table.viewmodel;

public interface ItemClickListener {

    void onItemClick(int pos);
}
