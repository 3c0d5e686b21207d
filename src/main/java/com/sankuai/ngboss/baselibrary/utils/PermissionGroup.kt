package com.sankuai.ngboss.baselibrary.utils

/**
 * The system permissions the app asks for, by the privacy ids the pages use, with the text of
 * the dialog that sends the user to the settings when one was refused.
 */
enum class PermissionGroup(val ids: List<String>, private val displayName: String) {
    CAMERA(listOf("Camera"), "相机"),
    MICROPHONE(listOf("Microphone"), "麦克风"),
    STORAGE(listOf("Storage.write", "Storage.read"), "存储"),
    LOCATION(listOf("Locate.once", "Locate.continuous"), "位置"),
    OTHER(emptyList(), "相关");

    val title: String
        get() = "${displayName}权限未开启"

    val message: String
        get() = "请在系统设置中允许使用${displayName}权限，以便使用该功能"

    fun displayText(): CharSequence = displayName

    companion object {
        @JvmStatic
        fun parse(permissionId: String?): PermissionGroup =
            values().firstOrNull { permissionId in it.ids } ?: OTHER

        /**
         * One title and message naming every group the ids belong to.
         */
        @JvmStatic
        fun parse(permissionIds: Array<String>): Pair<String, String> {
            val names = permissionIds.map { parse(it) }.distinct().joinToString("、", transform = ItemTextMapper)
            return Pair("${names}权限未开启", "请在系统设置中允许使用${names}权限，以便使用该功能")
        }
    }
}
