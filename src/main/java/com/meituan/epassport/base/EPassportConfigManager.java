package com.meituan.epassport.base;

/**
 * The host's identifiers in the form the passport service's forms take them.
 */
public class EPassportConfigManager {

    public static final EPassportConfigManager INSTANCE = new EPassportConfigManager();

    private final FormConfig config = new FormConfig();

    public FormConfig getConfig() {
        return config;
    }

    public static class FormConfig {

        public String getAppId() {
            return String.valueOf(EPassportSdkManager.INSTANCE.getConfig().getAppId());
        }

        /**
         * The app belongs to no organisation of the passport service, so it sends none.
         */
        public String getOrgId() {
            return null;
        }
    }
}
