/*
 * Base model that holds only the present flag and meets the Parcelable and Decodable contracts
 * with empty bodies. Nothing is written to or read from a Parcel, and decode reads no fields.
 */
package com.dianping.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dianping.archive.ArchiveDecoder;
import com.dianping.archive.ArchiveException;
import com.dianping.archive.Decodable;
import com.google.gson.annotations.SerializedName;

public class BasicModel implements Parcelable, Decodable {
  /**
   * 是否存在.
   */
  @SerializedName("isPresent")
  public boolean present;

  /**
   * Parcelable的辅助对象。
   */
  public static final Parcelable.Creator<BasicModel> CREATOR = new Parcelable.Creator<BasicModel>() {
    @Override
    public BasicModel[] newArray(int size) {
      return new BasicModel[size];
    }

    @Override
    public BasicModel createFromParcel(Parcel source) {
      // The Parcel constructor reads nothing, so an instance rebuilt here has present false
      // whatever the sender held.
      return new BasicModel(source);
    }
  };

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel arg0, int arg1) {
    // nothing to do
  }

  protected BasicModel(Parcel s) {
    // nothing to do
  }

  protected BasicModel() {
    // nothing to do
  }

  @Override
  public void decode(ArchiveDecoder decoder) throws ArchiveException {
    // nothing to do
  }

}
