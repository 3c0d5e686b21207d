/*
 * Holds the audit state of one image (which content type of the item it is, an int audit status
 * taken from an AuditStatus code, its file url and the audit message) and passes it between
 * Android components as a Parcelable. Instances come from the no-argument constructor plus
 * setters, from create, which goes through CREATOR.create and then sets the content type, or from
 * createFromParcel. writeToParcel and createFromParcel must keep the same field order:
 * contentType, auditStatus, fileUrl, msg.
 */
package com.sankuai.ngboss.mainfeature.dish.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 图片审核信息: one image under audit, its content type (which image of the item), its audit
 * status code (see AuditStatus) and the audit message.
 */
public class ImageVerifyData implements Parcelable {

    /**
     * Android rebuilds parcels through the static field named CREATOR. It is typed as the nested
     * Creator rather than the interface, so create(status, fileUrl) can be called on it directly.
     */
    public static final Creator CREATOR = new Creator();

    private Integer contentType;
    /**
     * The status is kept as the int code, not the enum, so isAuditing and isAuditFail compare it
     * against getCode() of the matching constant.
     */
    private int auditStatus;
    private String fileUrl;
    private String msg;

    public ImageVerifyData() {
    }

    /**
     * msg is not set here and stays null until setMsg is called.
     */
    public static ImageVerifyData create(Integer contentType, AuditStatus status, String fileUrl) {
        ImageVerifyData data = CREATOR.create(status, fileUrl);
        data.contentType = contentType;
        return data;
    }

    public Integer getContentType() {
        return contentType;
    }

    public void setContentType(Integer contentType) {
        this.contentType = contentType;
    }

    public int getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(int auditStatus) {
        this.auditStatus = auditStatus;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public boolean isAuditing() {
        return auditStatus == AuditStatus.AUDITING.getCode();
    }

    /**
     * Any code other than FAIL's gives false, including codes that match no AuditStatus constant.
     */
    public boolean isAuditFail() {
        return auditStatus == AuditStatus.FAIL.getCode();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue is used because contentType may be null. writeInt would unbox the Integer and
        // throw on null.
        dest.writeValue(contentType);
        dest.writeInt(auditStatus);
        dest.writeString(fileUrl);
        dest.writeString(msg);
    }

    @Override
    public String toString() {
        return "ImageVerifyData{contentType=" + contentType + ", auditStatus=" + auditStatus
                + ", fileUrl='" + fileUrl + "', msg='" + msg + "'}";
    }

    public static final class Creator implements Parcelable.Creator<ImageVerifyData> {

        /**
         * Audit data of an image in the given state; a null state counts as no audit.
         */
        public ImageVerifyData create(AuditStatus status, String fileUrl) {
            ImageVerifyData data = new ImageVerifyData();
            // A null status is mapped to NONE, so auditStatus always receives a real code.
            data.auditStatus = (status == null ? AuditStatus.NONE : status).getCode();
            data.fileUrl = fileUrl;
            return data;
        }

        @Override
        public ImageVerifyData createFromParcel(Parcel source) {
            ImageVerifyData data = new ImageVerifyData();
            // readValue returns the boxed value, or null when null was written, matching
            // writeValue above.
            data.contentType = (Integer) source.readValue(Integer.class.getClassLoader());
            data.auditStatus = source.readInt();
            data.fileUrl = source.readString();
            data.msg = source.readString();
            return data;
        }

        @Override
        public ImageVerifyData[] newArray(int size) {
            return new ImageVerifyData[size];
        }
    }
}
