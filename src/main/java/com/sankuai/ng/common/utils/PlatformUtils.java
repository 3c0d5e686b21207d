/*
 * Answers whether the app runs as the main or a sub platform by delegating to a PlatformChecker
 * held in a static field.
 */
package com.sankuai.ng.common.utils;

/**
 * 标记是否是主平台或子平台，方便统一调用各实现
 */
public final class PlatformUtils {

    /**
     * 各平台提供实现检测是否是主平台
     */
    public interface PlatformChecker {
        /**
         * 检测是否是主平台
         *
         * @return true: 是主平台
         */
        boolean checkMainPlatform();

        /**
         * 检测是否是子平台
         *
         * @return true: 是子平台
         */
        boolean checkSubPlatform();
    }

    /**
     * Must be non-null before isMainPlatform or isSubPlatform is called; each query checks it
     * first.
     */
    private static PlatformChecker checker;

    /**
     * Fails with a RuntimeException that names the init step rather than a NullPointerException on
     * the checker.
     */
    private static void ensureInitialized() {
        if (checker == null) {
            throw new RuntimeException("please invoke PlatformUtils.init before using its method");
        }
    }

    /**
     * 是否是主平台
     *
     * @return true: 是主平台
     */
    public static boolean isMainPlatform() {
        ensureInitialized();
        return checker.checkMainPlatform();
    }

    /**
     * 是否是子平台
     *
     * @return true: 是子平台
     */
    public static boolean isSubPlatform() {
        ensureInitialized();
        return checker.checkSubPlatform();
    }

}
