/*
 * Stand-in for the common SDK's server environments: the environment that an env code (as
 * RuntimeEnv keeps it; 1 is production) stands for.
 */
package com.sankuai.ng.common.env;

public enum AppEnv {
    PROD(1), TEST(2), STAGE(3), BETA(4), DEV(5);

    private final int code;

    AppEnv(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /** The environment of a code; production for an unknown one. */
    public static AppEnv getByCode(int code) {
        for (AppEnv env : values()) {
            if (env.code == code) {
                return env;
            }
        }
        return PROD;
    }
}
