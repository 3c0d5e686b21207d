/*
 * Describes an image by its path, dimensions, type, size and orientation, with optional extras
 * taken from EXIF data. ExtraInfo builds those extras: convertByFile opens an EXIF reader for the
 * file and delegates to convertByExifInterface. That method returns null when there is no reader,
 * reads GPS coordinates only when asked, and otherwise reads the original capture time.
 */
package com.meituan.msi.api.image;

import android.media.ExifInterface;

import com.meituan.msi.annotations.MsiSupport;

import java.io.File;
import java.io.IOException;

@MsiSupport
public class ImageInfoApiResponse {
    public String path;
    public int width;
    public int height;
    public String type;
    public long size;
    public String orientation;
    public ExtraInfo _mt;

    @MsiSupport
    static class ExtraInfo {
        public Float longitude;
        public Float latitude;
        public String dateTimeOriginal;

        public static ExtraInfo convertByFile(File file, final boolean loadLocation) {
            ExifInterface exifInterface = null;
            try {
                // A read failure is only logged, so the reader stays null and the method returns
                // null.
                exifInterface = new ExifInterface(file.getAbsolutePath());
            } catch (IOException e) {
                e.printStackTrace();
            }
            return convertByExifInterface(exifInterface, loadLocation);
        }

        public static ExtraInfo convertByExifInterface(final ExifInterface exifInterface, final boolean loadLocation) {
            if (exifInterface == null) {
                return null;
            }

            ExtraInfo extraInfo = new ExtraInfo();
            // Coordinates stay null when location is not requested or when the EXIF data holds no
            // valid position.
            if (loadLocation) {
                // getLatLong fills index 0 with the latitude and index 1 with the longitude.
                float[] latlng = new float[2];
                if (exifInterface.getLatLong(latlng)) {
                    extraInfo.latitude = latlng[0];
                    extraInfo.longitude = latlng[1];
                }
            }
            // Null when the tag is missing.
            extraInfo.dateTimeOriginal = exifInterface.getAttribute(ExifInterface.TAG_DATETIME_ORIGINAL);
            return extraInfo;
        }
    }
}
