/*
 * Stand-in for the video player SDK's settings: kept as given.
 */
package com.sankuai.meituan.riverrunplayer.player;

public final class RiverRunPlayerConfig {
    final boolean autoManageAudioFocus;
    final boolean usingInFloatWindow;
    final boolean screenOnWhilePlaying;

    private RiverRunPlayerConfig(Builder builder) {
        autoManageAudioFocus = builder.autoManageAudioFocus;
        usingInFloatWindow = builder.usingInFloatWindow;
        screenOnWhilePlaying = builder.screenOnWhilePlaying;
    }

    public static final class Builder {
        private boolean autoManageAudioFocus = true;
        private boolean usingInFloatWindow;
        private boolean screenOnWhilePlaying;

        public Builder setAutoManageAudioFocusEnabled(boolean enabled) {
            autoManageAudioFocus = enabled;
            return this;
        }

        public Builder setUsingInFloatWindowEnabled(boolean enabled) {
            usingInFloatWindow = enabled;
            return this;
        }

        public Builder setScreenOnWhilePlaying(boolean screenOn) {
            screenOnWhilePlaying = screenOn;
            return this;
        }

        public RiverRunPlayerConfig build() {
            return new RiverRunPlayerConfig(this);
        }
    }
}
