/*
 * Holds a selected index that starts at 0 and can only be changed inside the class.
 */
package com.sankuai.ngboss.mainfeature.main

class TabSelection {
    var selectedIndex: Int = 0
        private set
}
