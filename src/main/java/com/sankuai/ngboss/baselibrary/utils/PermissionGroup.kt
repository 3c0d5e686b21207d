package com.sankuai.ngboss.baselibrary.utils

/**
 * What the permission dialog says for a permission id of the privacy SDK: a title and why the
 * app needs it.
 */
enum class PermissionGroup(private val prefix: String, val title: String, val message: String) {
    CAMERA("Camera", "需要相机权限", "扫码、拍照需要使用相机，请在设置中开启相机权限"),
    MICROPHONE("Microphone", "需要麦克风权限", "语音输入需要使用麦克风，请在设置中开启麦克风权限"),
    LOCATION("Locate", "需要定位权限", "获取门店位置需要定位，请在设置中开启定位权限"),
    STORAGE("Storage", "需要存储权限", "选择和保存图片需要读写存储，请在设置中开启存储权限"),
    OTHER("", "需要权限", "请在设置中开启所需权限");

    companion object {
        fun parse(permissionId: String?): PermissionGroup {
            return values().firstOrNull { it != OTHER && permissionId?.startsWith(it.prefix) == true } ?: OTHER
        }

        /**
         * One title and one message for several ids: their groups' titles and messages joined.
         */
        fun parse(permissionIds: Array<String>): Pair<String, String> {
            val groups = permissionIds.map { parse(it) }.distinct()
            if (groups.size == 1) {
                return Pair(groups[0].title, groups[0].message)
            }
            return Pair(OTHER.title, groups.joinToString("\n") { it.message })
        }
    }
}
