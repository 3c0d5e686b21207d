/*
 * Holds one file reference of an item and parcels it. writeToParcel writes fileType and
 * contentType with writeValue, which keeps nulls, then fileUrl as a string. The Parcel
 * constructor, reached through CREATOR, reads the three back in the same order.
 */
package com.sankuai.ngboss.mainfeature.dish.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 多媒体文件: one file of an item, its file type (1 is an image), its content type (which
 * picture of the item it is, such as a crop ratio) and its URL.
 */
public class MultimediaTO implements Parcelable {
    private Integer fileType;
    private Integer contentType;
    private String fileUrl;

    public MultimediaTO() {
    }

    /**
     * Fills all three fields at once; the no-argument constructor leaves them all null.
     */
    public MultimediaTO(Integer fileType, Integer contentType, String fileUrl) {
        this.fileType = fileType;
        this.contentType = contentType;
        this.fileUrl = fileUrl;
    }

    public Integer getFileType() {
        return fileType;
    }

    public void setFileType(Integer fileType) {
        this.fileType = fileType;
    }

    public Integer getContentType() {
        return contentType;
    }

    public void setContentType(Integer contentType) {
        this.contentType = contentType;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    /**
     * The read order must match writeToParcel; swapping the two Integer reads would silently swap
     * fileType and contentType, since both have the same type.
     */
    protected MultimediaTO(Parcel in) {
        fileType = (Integer) in.readValue(Integer.class.getClassLoader());
        contentType = (Integer) in.readValue(Integer.class.getClassLoader());
        fileUrl = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(fileType);
        dest.writeValue(contentType);
        dest.writeString(fileUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Static CREATOR is the entry Android uses to rebuild a MultimediaTO from a Parcel.
     */
    public static final Creator<MultimediaTO> CREATOR = new Creator<MultimediaTO>() {
        @Override
        public MultimediaTO createFromParcel(Parcel in) {
            return new MultimediaTO(in);
        }

        @Override
        public MultimediaTO[] newArray(int size) {
            return new MultimediaTO[size];
        }
    };
}
