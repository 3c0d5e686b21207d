/*
 * Holds one cooking method of a dish and carries it between Android components through a Parcel.
 * writeToParcel writes the seven fields in one fixed order, and the Parcel constructor reads them
 * back in that same order; CREATOR.createFromParcel is how that constructor is reached. Boxed
 * fields go through writeValue and readValue so a null survives the round trip, and strings go
 * through writeString and readString. getDefaultOpt turns a missing flag into 0.
 */
package com.sankuai.ngboss.mainfeature.dish.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A cooking method (做法) of a dish: its id and name, its group, how it changes the price
 * (changePriceType, with changePrice in fen) and whether it is its group's default (defaultOpt 1).
 */
public class MethodTO implements Parcelable {
    public Long id;
    public String name;
    public Long groupId;
    public String groupName;
    public Integer changePriceType;
    public Long changePrice;
    public Integer defaultOpt;

    public MethodTO() {
    }

    /**
     * Reads must follow writeToParcel field by field because a Parcel carries no field names:
     * adding or moving a field on one side only would shift every later value into the wrong
     * field.
     */
    protected MethodTO(Parcel in) {
        id = (Long) in.readValue(Long.class.getClassLoader());
        name = in.readString();
        groupId = (Long) in.readValue(Long.class.getClassLoader());
        groupName = in.readString();
        changePriceType = (Integer) in.readValue(Integer.class.getClassLoader());
        changePrice = (Long) in.readValue(Long.class.getClassLoader());
        defaultOpt = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    /**
     * Android looks up this static field named CREATOR to rebuild instances; newArray only
     * allocates an empty typed array of the given size.
     */
    public static final Creator<MethodTO> CREATOR = new Creator<MethodTO>() {
        @Override
        public MethodTO createFromParcel(Parcel in) {
            return new MethodTO(in);
        }

        @Override
        public MethodTO[] newArray(int size) {
            return new MethodTO[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeString(name);
        dest.writeValue(groupId);
        dest.writeString(groupName);
        dest.writeValue(changePriceType);
        dest.writeValue(changePrice);
        dest.writeValue(defaultOpt);
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Long getGroupId() {
        return groupId;
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public Integer getChangePriceType() {
        return changePriceType;
    }

    public void setChangePriceType(Integer changePriceType) {
        this.changePriceType = changePriceType;
    }

    public Long getChangePrice() {
        return changePrice;
    }

    public void setChangePrice(Long changePrice) {
        this.changePrice = changePrice;
    }

    /**
     * Returns a primitive, so a null defaultOpt reads as 0 (not the default) instead of throwing
     * on unboxing; a defaultOpt of 1 returns 1.
     */
    public int getDefaultOpt() {
        return defaultOpt == null ? 0 : defaultOpt;
    }

    public void setDefaultOpt(Integer defaultOpt) {
        this.defaultOpt = defaultOpt;
    }
}
