/* Stand-in for the video SDK's format factory: a format of the given frame size and bit rate. */
package com.dianping.video.videofilter.transcoder.format;

public final class FormatStrategyFactory {

    private FormatStrategyFactory() {
    }

    public static FormatStrategy create(int width, int height, int bitRate) {
        return new FormatStrategy(width, height, bitRate);
    }
}
