/* Stand-in for the video SDK's thumbnail helper: the video's first frame, as the system's media retriever reads it. */
package com.dianping.video.util;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

public final class VideoThumbnailUtils {

    private VideoThumbnailUtils() {
    }

    public static Bitmap getThumbnail(String videoPath) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoPath);
            return retriever.getFrameAtTime(0);
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
                // nothing to release
            }
        }
    }
}
