package com.sankuai.ngboss.share

/** A page's image share: the image's address, the privacy scene it is saved under, the panel's settings (JSON). */
class ShareImageTO {
    var image: String? = null
    var sceneToken: String? = null
    var panel: String? = null
}
