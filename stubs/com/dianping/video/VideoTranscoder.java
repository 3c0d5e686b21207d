/*
 * Stand-in for the video SDK's transcoder. No codec can be had here: transcode() writes the source
 * file unchanged to the output path (the format strategy is kept, not applied).
 */
package com.dianping.video;

import com.dianping.video.videofilter.transcoder.format.FormatStrategy;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class VideoTranscoder {

    private final String sourcePath;
    private final String outputPath;
    private FormatStrategy formatStrategy;

    public VideoTranscoder(String sourcePath, String outputPath) {
        this.sourcePath = sourcePath;
        this.outputPath = outputPath;
    }

    public VideoTranscoder formatStrategy(FormatStrategy strategy) {
        this.formatStrategy = strategy;
        return this;
    }

    public void transcode() throws IOException {
        Files.copy(new File(sourcePath).toPath(), new File(outputPath).toPath(), StandardCopyOption.REPLACE_EXISTING);
    }
}
