/*
 * Carries one cooking method between list, sort and node views. Lombok @Data generates the plain
 * accessors, and the hand-written getters map the fields onto the parent/child node and
 * sortable-item interfaces. It moves between pages as a Parcelable, writing and reading its twelve
 * fields in one fixed order.
 */
package com.sankuai.ngboss.mainfeature.dish.parameters.ui.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.sankuai.ngboss.baselibrary.utils.NgPriceUtils;
import com.sankuai.ngboss.mainfeature.dish.model.bean.FieldControlDetails;
import com.sankuai.ngboss.mainfeature.dish.parameters.DishCategoryNode;
import com.sankuai.ngboss.ui.sort.SortableItem;

import java.util.Collections;
import java.util.List;

import lombok.Data;

/**
 * A cooking method in its group: how it changes a dish's price (type 0: not at all; value in fen),
 * how many dishes use it, who made it and what may be done with it. As a node its group is the
 * parent and the method the child.
 */
@Data
public class DishMethodVo implements Parcelable, DishCategoryNode, SortableItem {
    private long methodGroupId;
    private String methodGroupName;
    private int groupOrgType;
    private long methodId;
    private String methodName;
    private int orgType;
    private int flexiblePriceType;
    private long flexiblePriceValue;
    private int refGoodsCount;
    /**
     * The default 3 applies only to the no-arg constructor. The Parcel constructor overwrites it
     * with the stored value.
     */
    private int operations = 3;
    private int type;
    private FieldControlDetails fieldControl;

    public DishMethodVo() {
    }

    /**
     * setParentId and setParentName write the same fields that getParentId and getParentName read,
     * so a node's parent is always its method group.
     */
    public void setParentId(long parentId) {
        methodGroupId = parentId;
    }

    public void setParentName(String parentName) {
        methodGroupName = parentName;
    }

    /**
     * getName, getChildName, getMyName and getItemName all return methodName.
     */
    public String getName() {
        return methodName;
    }

    public int getPriceType() {
        return flexiblePriceType;
    }

    public long getPrice() {
        return flexiblePriceValue;
    }

    public FieldControlDetails getFieldControl() {
        return fieldControl;
    }

    @Override
    public long getChildId() {
        return methodId;
    }

    @Override
    public String getChildName() {
        return methodName;
    }

    @Override
    public long getParentId() {
        return methodGroupId;
    }

    @Override
    public String getParentName() {
        return methodGroupName;
    }

    @Override
    public String getMyName() {
        return methodName;
    }

    /**
     * The price change, "+¥2" or "-¥1.5"; empty when the method leaves the price alone.
     */
    @Override
    public String getContent() {
        if (flexiblePriceType == 0) {
            return "";
        }
        // Any type other than 0 shows a price. The sign comes from the value and formatYuan gets
        // its absolute value, so -150 and 150 differ only in the "-¥" or "+¥" prefix.
        return (flexiblePriceValue < 0 ? "-¥" : "+¥") + NgPriceUtils.formatYuan(Math.abs(flexiblePriceValue));
    }

    @Override
    public int getBelong() {
        return orgType;
    }

    @Override
    public List<String> getLabelContent() {
        // A method has no labels to show.
        return Collections.emptyList();
    }

    @Override
    public String getItemName() {
        return methodName;
    }

    @Override
    public String getItemId() {
        // Sortable items are keyed by the id as a string: methodId 42 gives "42".
        return String.valueOf(methodId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order must match the Parcel constructor read for read. A new field has to be
        // added at the same place in both.
        dest.writeLong(methodGroupId);
        dest.writeString(methodGroupName);
        dest.writeInt(groupOrgType);
        dest.writeLong(methodId);
        dest.writeString(methodName);
        dest.writeInt(orgType);
        dest.writeInt(flexiblePriceType);
        dest.writeLong(flexiblePriceValue);
        dest.writeInt(refGoodsCount);
        dest.writeInt(operations);
        dest.writeInt(type);
        // fieldControl goes through Java serialization, so FieldControlDetails must be
        // Serializable. A null value is written and read back as null.
        dest.writeSerializable(fieldControl);
    }

    protected DishMethodVo(Parcel in) {
        methodGroupId = in.readLong();
        methodGroupName = in.readString();
        groupOrgType = in.readInt();
        methodId = in.readLong();
        methodName = in.readString();
        orgType = in.readInt();
        flexiblePriceType = in.readInt();
        flexiblePriceValue = in.readLong();
        refGoodsCount = in.readInt();
        operations = in.readInt();
        type = in.readInt();
        fieldControl = (FieldControlDetails) in.readSerializable();
    }

    /**
     * Required by Parcelable. It rebuilds each instance through the protected Parcel constructor
     * above.
     */
    public static final Creator<DishMethodVo> CREATOR = new Creator<DishMethodVo>() {
        @Override
        public DishMethodVo createFromParcel(Parcel source) {
            return new DishMethodVo(source);
        }

        @Override
        public DishMethodVo[] newArray(int size) {
            return new DishMethodVo[size];
        }
    };
}
