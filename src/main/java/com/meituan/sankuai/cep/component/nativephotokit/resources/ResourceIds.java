package com.meituan.sankuai.cep.component.nativephotokit.resources;

import com.sankuai.ngboss.R;

/**
 * Resource ids of the photo kit under the names its code uses; each is the R value of the
 * resource of that name.
 */
public final class ResourceIds {

    public static final int id_image_load_image_tag = R.id.image_load_image_tag;

    private ResourceIds() {
    }
}
