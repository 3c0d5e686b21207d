package com.sankuai.ngboss.mainfeature.dish.parameters.model.bean

import android.os.Parcel
import android.os.Parcelable
import com.sankuai.ngboss.ui.sort.SortableItem

/**
 * One row of a dish-parameter list (a unit, lunch box, method group or side group): its id,
 * name, a line about it, how many dishes use it, and for a tag its kind (DishTagType). Parcelable so the sort page can take a list.
 */
class DishParamListItemTO() : SortableItem, Parcelable {
    var id: Long = 0
    var name: String? = null
    var description: String? = null
    var relatedCount: Int = 0
    var tagType: Int? = null

    constructor(parcel: Parcel) : this() {
        id = parcel.readLong()
        name = parcel.readString()
        description = parcel.readString()
        relatedCount = parcel.readInt()
        tagType = parcel.readValue(Int::class.java.classLoader) as? Int
    }

    override fun getItemName(): String? = name

    override fun getItemId(): String = id.toString()

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeString(description)
        parcel.writeInt(relatedCount)
        parcel.writeValue(tagType)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<DishParamListItemTO> {
        override fun createFromParcel(parcel: Parcel): DishParamListItemTO = DishParamListItemTO(parcel)

        override fun newArray(size: Int): Array<DishParamListItemTO?> = arrayOfNulls(size)
    }
}
