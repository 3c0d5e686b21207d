/*
 * Reports the display's height and width in pixels, read from the current DisplayMetrics of the
 * running application's resources.
 */
package com.sankuai.ngboss.baselibrary.utils;

public class ScreenUtils {

    public static int getScreenHeight(){

        return ApplicationHolder.getApplication().getResources().getDisplayMetrics().heightPixels;
    }

    public static int getScreenWidth(){

        return ApplicationHolder.getApplication().getResources().getDisplayMetrics().widthPixels;
    }

}
