/*
 * Message model holding a status code, title, content, icon, flag, data and error fields.
 * Instances come from FACTORY before decode fills them from an archive, from CREATOR when unpacked
 * from a Parcel, or from the public constructors. writeToParcel and the Parcel constructor move
 * the same ten fields in one fixed order, and toJson exports all of them except present.
 */
package com.dianping.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dianping.archive.ArchiveDecoder;
import com.dianping.archive.ArchiveException;
import com.dianping.archive.Decodable;
import com.dianping.archive.DecodableFactory;

import org.json.JSONException;
import org.json.JSONObject;

public class SimpleMsg implements Parcelable, Decodable {
  public static final DecodableFactory<SimpleMsg> FACTORY = new DecodableFactory() {
    public SimpleMsg create(int index) {
      // Index 37021 gives present true and any other index gives present false; both start with
      // empty strings and zero ints.
      return index == 37021 ? new SimpleMsg() : new SimpleMsg(false);
    }

    public Object createInstance(int index) {
      return create(index);
    }
  };
  /**
   * Raw-typed creator: createFromParcel and newArray forward to the typed helpers fromParcel and
   * arrayOf.
   */
  public static final Parcelable.Creator<SimpleMsg> CREATOR = new Parcelable.Creator() {
    public SimpleMsg fromParcel(Parcel source) {
      return new SimpleMsg(source);
    }

    public SimpleMsg[] arrayOf(int size) {
      return new SimpleMsg[size];
    }

    public Object createFromParcel(Parcel source) {
      return fromParcel(source);
    }

    public Object[] newArray(int size) {
      return arrayOf(size);
    }
  };

  protected int errorCode;
  protected String errorMsg;
  public boolean present;
  protected int flag;
  protected int returnId;

  protected String content;
  protected String title;
  protected int statusCode;
  protected int icon;

  protected String data;

  /**
   * The fields not set here stay at Java defaults: data and errorMsg are null and the ints are 0.
   * toJson then leaves out the null strings, because putOpt skips null values.
   */
  public SimpleMsg(String title, String content, int statusCode) {
    this.present = true;
    this.title = title;
    this.content = content;
    this.statusCode = statusCode;
  }

  /**
   * errorMsg stays null and errorCode and returnId stay 0.
   */
  public SimpleMsg(int statusCode, String title, String content,
                   int icon, int flag, String data) {
    this.present = true;
    this.statusCode = statusCode;
    this.title = title;
    this.content = content;
    this.icon = icon;
    this.flag = flag;
    this.data = data;
  }

  public SimpleMsg() {
    this.present = true;
    this.statusCode = 0;
    this.title = "";
    this.content = "";
    this.icon = 0;
    this.flag = 0;
    this.data = "";
    this.errorMsg = "";
    this.errorCode = 0;
    this.returnId = 0;
  }

  /**
   * Same as the no-arg constructor except that present comes from the argument.
   */
  public SimpleMsg(boolean present) {
    this.present = present;
    this.statusCode = 0;
    this.title = "";
    this.content = "";
    this.icon = 0;
    this.flag = 0;
    this.data = "";
    this.errorMsg = "";
    this.errorCode = 0;
    this.returnId = 0;
  }

  /**
   * Reads must match writeToParcel exactly: present, statusCode, title, content, icon, flag, data,
   * errorMsg, errorCode, returnId. A change in order on either side shifts every later read.
   */
  public SimpleMsg(Parcel parcel) {
    // present was written as 1 or 0, so any other int reads as false.
    this.present = (1 == parcel.readInt());
    this.statusCode = parcel.readInt();
    this.title = parcel.readString();
    this.content = parcel.readString();
    this.icon = parcel.readInt();
    this.flag = parcel.readInt();
    this.data = parcel.readString();
    this.errorMsg = parcel.readString();
    this.errorCode = parcel.readInt();
    this.returnId = parcel.readInt();
  }

  public int getStatusCode() {
    return this.statusCode;
  }

  public String getData() {
    return this.data;
  }

  /**
   * A null title or content prints as the text null, for example "null : hi".
   */
  public String toString() {
    return this.title + " : " + this.content;
  }

  @Override
  public void decode(ArchiveDecoder decoder) throws ArchiveException {
    // Reads tagged fields until readFieldTag returns zero or less. Fields that never appear keep
    // the values set before decode, for example the empty strings from FACTORY.
    for (; ; ) {
      int tag = decoder.readFieldTag();
      if (tag <= 0) {
        return;
      }
      switch (tag) {
        case 141:
          statusCode = decoder.readInt();
          break;
        case 2633:
          // A present value in the stream overrides the one FACTORY chose.
          present = decoder.readBoolean();
          break;
        case 14057:
          this.title = decoder.readString();
          break;
        case 17659:
          this.errorCode = decoder.readInt();
          break;
        case 22454:
          this.content = decoder.readString();
          break;
        case 25578:
          this.data = decoder.readString();
          break;
        case 29544:
          this.errorMsg = decoder.readString();
          break;
        case 29613:
          this.flag = decoder.readInt();
          break;
        case 45243:
          this.icon = decoder.readInt();
          break;
        case 61413:
          this.returnId = decoder.readInt();
          break;
        default:
          // Unknown tags are skipped so that extra fields do not stop decoding.
          decoder.skipField();
      }
    }
  }

  public int describeContents() {
    return 0;
  }

  public void writeToParcel(Parcel out, int flag) {
    out.writeInt(this.present ? 1 : 0);
    out.writeInt(this.statusCode);
    out.writeString(this.title);
    out.writeString(this.content);
    out.writeInt(this.icon);
    out.writeInt(this.flag);
    out.writeString(this.data);
    out.writeString(this.errorMsg);
    out.writeInt(this.errorCode);
    out.writeInt(this.returnId);
  }

  /**
   * The int fields are always included, while null strings are left out. If a put throws, the keys
   * after it are skipped and the JSON built so far is still returned.
   */
  public String toJson() {
    JSONObject json = new JSONObject();
    try {
      json.putOpt("statusCode", this.statusCode);
      json.putOpt("title", this.title);
      json.putOpt("content", this.content);
      json.putOpt("icon", this.icon);
      json.putOpt("flag", this.flag);
      json.putOpt("data", this.data);
      json.putOpt("errorMsg", this.errorMsg);
      json.putOpt("errorCode", this.errorCode);
      // The key is spelled returnID, unlike the returnId field.
      json.putOpt("returnID", this.returnId);
    } catch (JSONException e) {
    }
    return json.toString();
  }
}
