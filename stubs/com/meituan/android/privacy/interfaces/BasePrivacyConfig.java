/*
 * Stand-in for the privacy-compliance SDK's configuration base: what the app tells the SDK
 * about itself (the logo of its consent dialogs, the device id, debug mode, its business id).
 */
package com.meituan.android.privacy.interfaces;

public abstract class BasePrivacyConfig {

    public abstract int getLogoResId();

    public abstract String getUuid();

    public abstract boolean isDebug();

    public abstract String getBusinessId();
}
