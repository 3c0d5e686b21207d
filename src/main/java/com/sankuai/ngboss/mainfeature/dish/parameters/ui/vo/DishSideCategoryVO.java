/*
 * Models a side-dish category with its sides, playing the same three roles as the method group:
 * category tree node, sortable item and Parcelable. categoryId is a boxed Long, so it can be null.
 * getParentId supplies 0L as the fallback, while getItemId formats the raw value. The head-office
 * label follows orgType, and the content text joins the non-blank side names with commas.
 */
package com.sankuai.ngboss.mainfeature.dish.parameters.ui.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.sankuai.ngboss.baselibrary.utils.CollectionUtils;
import com.sankuai.ngboss.baselibrary.utils.BooleanUtils;
import com.sankuai.ngboss.baselibrary.utils.StringUtils;
import com.sankuai.ngboss.mainfeature.dish.parameters.DishCategoryNode;
import com.sankuai.ngboss.mainfeature.dish.parameters.enums.BelongType;
import com.sankuai.ngboss.mainfeature.dish.parameters.model.bean.DishSideTO;
import com.sankuai.ngboss.ui.sort.SortableItem;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

@Data
public class DishSideCategoryVO implements Parcelable, DishCategoryNode, SortableItem {
    private Long categoryId;
    private String name;
    private int orgType;
    /**
     * Side beans whose names make up the content text.
     */
    private List<DishSideTO> sides;

    public DishSideCategoryVO() {
    }

    @Override
    public long getChildId() {
        return 0;
    }

    @Override
    public String getChildName() {
        return null;
    }

    @Override
    public int getBelong() {
        return orgType;
    }

    @Override
    public long getParentId() {
        // 0L is passed as the default to use in place of categoryId.
        return BooleanUtils.getOrDefault(categoryId, 0L);
    }


    @Override
    public String getMyName() {
        return name;
    }

    @Override
    public String getParentName() {
        return name;
    }


    @Override
    public List<String> getLabelContent() {
        List<String> list = new ArrayList<>();
        if (orgType == BelongType.HEAD_QUARTERS.getCode()) {
            list.add(BelongType.HEAD_QUARTERS.getLabel());
        }
        return list;
    }

    @Override
    public boolean isLabelVisible() {
        return orgType == BelongType.HEAD_QUARTERS.getCode();
    }

    @Override
    public String getContent() {
        return joinSideNames();
    }

    @Override
    public String getItemId() {
        // String.valueOf on a null Long yields the text "null", unlike getParentId.
        return String.valueOf(categoryId);
    }

    @Override
    public String getItemName() {
        return name;
    }


    private String joinSideNames() {
        // Returns "" when CollectionUtils reports the side list empty.
        if (CollectionUtils.isEmpty(sides)) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (DishSideTO sideTO : sides) {
            // isBlank also skips names made only of whitespace, a stricter filter than the method
            // group's isNotEmpty.
            if (!StringUtils.isBlank(sideTO.getName())) {
                builder.append(sideTO.getName()).append(",");
            }
        }

        // Drops the trailing comma: sides "Rice", "Egg" give "Rice,Egg". A non-empty list whose
        // names are all blank builds nothing and returns null, not "".
        return builder.toString().length() > 1 ? builder.toString().substring(0, builder.toString().length() - 1) : null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue keeps a null categoryId; the constructor reads it back with readValue and a
        // cast, in this field order.
        dest.writeValue(this.categoryId);
        dest.writeString(this.name);
        dest.writeInt(this.orgType);
        dest.writeList(this.sides);
    }

    protected DishSideCategoryVO(Parcel in) {
        this.categoryId = (Long) in.readValue(Long.class.getClassLoader());
        this.name = in.readString();
        this.orgType = in.readInt();
        // A fresh list is created for readList to fill.
        this.sides = new ArrayList<DishSideTO>();
        in.readList(this.sides, DishSideTO.class.getClassLoader());
    }

    public static final Parcelable.Creator<DishSideCategoryVO> CREATOR = new Parcelable.Creator<DishSideCategoryVO>() {
        @Override
        public DishSideCategoryVO createFromParcel(Parcel source) {
            return new DishSideCategoryVO(source);
        }

        @Override
        public DishSideCategoryVO[] newArray(int size) {
            return new DishSideCategoryVO[size];
        }
    };
}
