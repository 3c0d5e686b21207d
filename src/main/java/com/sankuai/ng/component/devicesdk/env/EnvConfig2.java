/*
 * Exposes the environment settings: type, base URL, app key, secret and debug flag.
 */
package com.sankuai.ng.component.devicesdk.env;

public interface EnvConfig2 {

    public int getEnvType();

    public String getBaseUrl();

    public String getAppKey();

    public String getSecret();

    public boolean isDebug();
}
