package com.sankuai.ngboss.baselibrary.upload;

/**
 * Told which source the user chose in the picker's dialog (1 album, 2 camera, 3 the custom
 * button, 5 the third option) before the pick goes on.
 */
public interface OnModeClickListener {
    void onclick(int mode);
}
