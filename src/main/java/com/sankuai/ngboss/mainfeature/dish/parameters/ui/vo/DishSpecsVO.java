/*
 * Describes one dish spec for the spec list, its sort page and its picker, and carries it between
 * Android components as a Parcel. The node, sortable and selectable views all read the same id and
 * name, each under its own method name. The owner and system flags feed the labels, and
 * relatedCount feeds the row text.
 */
package com.sankuai.ngboss.mainfeature.dish.parameters.ui.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.sankuai.ngboss.mainfeature.dish.parameters.DishCategoryNode;
import com.sankuai.ngboss.mainfeature.dish.parameters.enums.BelongType;
import com.sankuai.ngboss.mainfeature.dish.parameters.enums.DishSystemDefault;
import com.sankuai.ngboss.ui.select.SelectableItem;
import com.sankuai.ngboss.ui.sort.SortableItem;

import java.util.ArrayList;
import java.util.List;

/**
 * A dish spec in the spec list: its id and name, who owns it (orgType), whether the system made it
 * (systemTag), what may be done with it (operations: bit 1 edit, bit 2 delete), and how many
 * dishes use it.
 */
public class DishSpecsVO implements Parcelable, DishCategoryNode, SortableItem, SelectableItem {
    private long id;
    private String name;
    /**
     * A spec built with the no-argument constructor counts as store-owned and user-made until the
     * parcel constructor overwrites these defaults.
     */
    private int orgType = BelongType.POI.getCode();
    private int systemTag = DishSystemDefault.USER_CREATE.getCode();
    /**
     * 3 is bit 1 and bit 2 together, so a new spec may be both edited and deleted.
     */
    private int operations = 3;
    private int relatedCount;

    public DishSpecsVO() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; adding or reordering a
     * field in one method but not the other shifts every later value.
     */
    protected DishSpecsVO(Parcel in) {
        id = in.readLong();
        name = in.readString();
        orgType = in.readInt();
        systemTag = in.readInt();
        operations = in.readInt();
        relatedCount = in.readInt();
    }

    public String getSpecName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getOrgType() {
        return orgType;
    }

    public int getSystemTag() {
        return systemTag;
    }

    @Override
    public int getOperations() {
        return operations;
    }

    @Override
    public long getChildId() {
        return id;
    }

    @Override
    public String getChildName() {
        return name;
    }

    /**
     * Parent and child return the same id and name, so a spec answers as a DishCategoryNode at
     * either level.
     */
    @Override
    public long getParentId() {
        return id;
    }

    @Override
    public String getParentName() {
        return name;
    }

    @Override
    public String getMyName() {
        return name;
    }

    @Override
    public String getContent() {
        // relatedCount 5 gives "关联5个菜品"; a spec used by no dish shows 0.
        return "关联" + relatedCount + "个菜品";
    }

    @Override
    public int getBelong() {
        return orgType;
    }

    @Override
    public List<String> getLabelContent() {
        // Never null: a store-made user spec gets an empty list, while a system spec owned by
        // headquarters gets two labels, the headquarters label first.
        List<String> labels = new ArrayList<>();
        if (orgType == BelongType.HEAD_QUARTERS.getCode()) {
            labels.add(BelongType.HEAD_QUARTERS.getLabel());
        }
        if (systemTag != DishSystemDefault.USER_CREATE.getCode()) {
            labels.add(DishSystemDefault.getDesc(systemTag));
        }
        return labels;
    }

    @Override
    public String getItemName() {
        return name;
    }

    @Override
    public String getItemId() {
        return String.valueOf(id);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeInt(orgType);
        dest.writeInt(systemTag);
        dest.writeInt(operations);
        dest.writeInt(relatedCount);
    }

    public static final Creator<DishSpecsVO> CREATOR = new Creator<DishSpecsVO>() {
        @Override
        public DishSpecsVO createFromParcel(Parcel in) {
            return new DishSpecsVO(in);
        }

        @Override
        public DishSpecsVO[] newArray(int size) {
            return new DishSpecsVO[size];
        }
    };
}
