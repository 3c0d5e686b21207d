package com.sankuai.ngboss.mainfeature.table.tablearea.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.sankuai.ngboss.ui.select.SelectableItem;
import com.sankuai.ngboss.ui.sort.SortableItem;

/**
 * 桌台区域: an area of the store with the number of tables in it. It travels to the sort page as
 * a Parcelable, and is listed by the area picker and the sort view.
 */
public class TableArea implements Parcelable, SelectableItem, SortableItem {
    private int id;
    private String name;
    private int tableCount;

    public TableArea() {
    }

    protected TableArea(Parcel in) {
        id = in.readInt();
        name = in.readString();
        tableCount = in.readInt();
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getTableCount() {
        return tableCount;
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
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeInt(tableCount);
    }

    public static final Creator<TableArea> CREATOR = new Creator<TableArea>() {
        @Override
        public TableArea createFromParcel(Parcel in) {
            return new TableArea(in);
        }

        @Override
        public TableArea[] newArray(int size) {
            return new TableArea[size];
        }
    };
}
