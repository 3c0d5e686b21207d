/*
 * A Parcelable value object that carries a voice request: a filter flag, custom voice text, an
 * array of words and a config key. The constructor leaves voiceConfigKey null, so it has to be set
 * through its setter. writeToParcel and the Parcel constructor must handle the fields in the same
 * order (flag byte, customVoice, voiceArray, voiceConfigKey), or the fields are read back into the
 * wrong places.
 */
package com.sankuai.ng.tts.config;

import android.os.Parcel;
import android.os.Parcelable;

public class Voice implements Parcelable {

    /**
     * Parcelable requires this CREATOR. It rebuilds each object through the protected Parcel
     * constructor.
     */
    public static final Parcelable.Creator<Voice> CREATOR = new Parcelable.Creator<Voice>() {
        @Override
        public Voice createFromParcel(Parcel source) {
            return new Voice(source) ;
        }

        @Override
        public Voice[] newArray(int size) {
            return new Voice[size];
        }
    };

    private boolean isFilter;
    private String customVoice;
    private String[] voiceArray;
    private String voiceConfigKey;

    public Voice(boolean isFilter, String customVoice, String[] voiceArray) {
        this.isFilter = isFilter;
        this.customVoice = customVoice;
        this.voiceArray = voiceArray;
    }

    public boolean getIsFilter() {
        return isFilter;
    }

    public void setIsFilter(boolean isFilter) {
        this.isFilter = isFilter;
    }

    public String getCustomVoice() {
        return customVoice;
    }

    public void setCustomVoice(String customVoice) {
        this.customVoice = customVoice;
    }

    public String[] getVoiceArray() {
        return voiceArray;
    }

    public void setVoiceArray(String[] voiceArray) {
        this.voiceArray = voiceArray;
    }

    public String getVoiceConfigKey() {
        return voiceConfigKey;
    }

    public void setVoiceConfigKey(String voiceConfigKey) {
        this.voiceConfigKey = voiceConfigKey;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel has no plain boolean write here, so the flag is stored as the byte 1 or 0, and
        // any nonzero byte is read back as true.
        dest.writeByte(this.isFilter ? (byte) 1 : (byte) 0);
        dest.writeString(this.customVoice);
        dest.writeStringArray(this.voiceArray);
        dest.writeString(this.voiceConfigKey);
    }

    protected Voice(Parcel in) {
        this.isFilter = in.readByte() != 0;
        this.customVoice = in.readString();
        // A null array written by writeStringArray comes back as null from createStringArray.
        this.voiceArray = in.createStringArray();
        this.voiceConfigKey = in.readString();
    }
}
