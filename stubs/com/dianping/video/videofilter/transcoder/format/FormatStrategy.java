/* Stand-in for the video SDK's output format: the largest frame and the bit rate of a transcode. */
package com.dianping.video.videofilter.transcoder.format;

public class FormatStrategy {

    public final int width;
    public final int height;
    public final int bitRate;

    FormatStrategy(int width, int height, int bitRate) {
        this.width = width;
        this.height = height;
        this.bitRate = bitRate;
    }
}
