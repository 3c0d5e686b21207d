/*
 * Models a dish cooking-method group and its methods so the group can serve as a node in the
 * parameter category tree, as a sortable list item and as a Parcelable. The parent and item
 * getters return the same two fields, methodGroupId and methodGroupName, and the setParent and
 * setBelong setters write those same fields. A group has no child, so the child getters return 0
 * and null. The head-office label shows only when groupOrgType equals the HEAD_QUARTERS code, and
 * the content text is the comma-joined names of the methods.
 */
package com.sankuai.ngboss.mainfeature.dish.parameters.ui.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.sankuai.ngboss.baselibrary.utils.StringUtils;
import com.sankuai.ngboss.mainfeature.dish.parameters.DishCategoryNode;
import com.sankuai.ngboss.mainfeature.dish.parameters.enums.BelongType;
import com.sankuai.ngboss.ui.sort.SortableItem;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

/**
 * 做法类别
 */
@Data
public class DishMethodCategoryVO implements Parcelable, DishCategoryNode, SortableItem {
    private long methodGroupId;
    private String methodGroupName;
    private int groupOrgType;
    List<DishMethodVo> mMethods;

    public DishMethodCategoryVO() {
    }

    public void setParentId(Long parentId) {
        // A null parent id is stored as 0.
        methodGroupId = parentId == null ? 0 : parentId;
    }

    public void setParentName(String parentName) {
        methodGroupName = parentName;
    }

    public void setMethods(List<DishMethodVo> methods) {
        mMethods = methods;
    }

    public void setBelong(int belong) {
        groupOrgType = belong;
    }

    @Override
    public long getChildId() {
        // A method group is its own node and has no child id.
        return 0;
    }

    @Override
    public String getChildName() {
        return null;
    }

    @Override
    public long getParentId() {
        return methodGroupId;
    }

    @Override
    public String getMyName() {
        return methodGroupName;
    }

    @Override
    public String getParentName() {
        return methodGroupName;
    }

    @Override
    public int getBelong() {
        return groupOrgType;
    }

    @Override
    public List<String> getLabelContent() {
        List<String> list = new ArrayList<>();
        // The label list holds at most one entry, and only for head-office groups.
        if (groupOrgType == BelongType.HEAD_QUARTERS.getCode()) {
            list.add(BelongType.HEAD_QUARTERS.getLabel());
        }
        return list;
    }

    @Override
    public boolean isLabelVisible() {
        return groupOrgType == BelongType.HEAD_QUARTERS.getCode();
    }

    @Override
    public String getContent() {
        return joinMethodNames();
    }

    @Override
    public String getItemId() {
        return String.valueOf(methodGroupId);
    }

    @Override
    public String getItemName() {
        return methodGroupName;
    }

    private String joinMethodNames() {
        StringBuilder builder = new StringBuilder();
        // Methods whose name is empty are skipped.
        for (DishMethodVo methodVo : getMMethods()) {
            if (StringUtils.isNotEmpty(methodVo.getName())) {
                builder.append(methodVo.getName()).append(",");
            }
        }

        // Drops the trailing comma: names "A", "", "B" build "A,B," and return "A,B"; a single
        // name "X" builds "X," and returns "X"; no names return "".
        return builder.toString().length() > 1 ? builder.toString().substring(0, builder.toString().length() - 1) : "";
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in this order, and the Parcel constructor must read them back in the
        // same order.
        dest.writeLong(this.methodGroupId);
        dest.writeString(this.methodGroupName);
        dest.writeInt(this.groupOrgType);
        dest.writeList(this.mMethods);
    }

    protected DishMethodCategoryVO(Parcel in) {
        this.methodGroupId = in.readLong();
        this.methodGroupName = in.readString();
        this.groupOrgType = in.readInt();
        // A fresh list is created for readList to fill.
        this.mMethods = new ArrayList<DishMethodVo>();
        in.readList(this.mMethods, DishMethodVo.class.getClassLoader());
    }

    /**
     * Android uses this to rebuild instances from a Parcel and to size arrays of them.
     */
    public static final Parcelable.Creator<DishMethodCategoryVO> CREATOR = new Parcelable.Creator<DishMethodCategoryVO>() {
        @Override
        public DishMethodCategoryVO createFromParcel(Parcel source) {
            return new DishMethodCategoryVO(source);
        }

        @Override
        public DishMethodCategoryVO[] newArray(int size) {
            return new DishMethodCategoryVO[size];
        }
    };
}
