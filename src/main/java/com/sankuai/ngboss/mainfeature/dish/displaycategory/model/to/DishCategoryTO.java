/*
 * Holds one dish display category, with its child categories in subCategoryDto, and answers the
 * questions the category screens ask about it. Edit and delete rights come from bit flags in
 * operations. Level and type checks pick out special categories, and the phone-ordering display
 * switch is judged against the parent category for second-level entries. Category images live in
 * multimedias keyed by content type; separate methods add placeholders, add or update, update or
 * remove, and read URLs, while audit images sit in their own list. The object travels between
 * Android components as a Parcelable: writeToParcel and the Parcel constructor share one fixed
 * field order, and children are parcelled recursively through CREATOR.
 */
package com.sankuai.ngboss.mainfeature.dish.displaycategory.model.to;

import android.os.Parcel;
import android.os.Parcelable;

import com.sankuai.ngboss.baselibrary.utils.BooleanUtils;
import com.sankuai.ngboss.baselibrary.utils.CollectionUtils;
import com.sankuai.ngboss.baselibrary.utils.StringUtils;
import com.sankuai.ngboss.mainfeature.dish.displaycategory.model.CategoryImageType;
import com.sankuai.ngboss.mainfeature.dish.model.ImageVerifyData;
import com.sankuai.ngboss.mainfeature.dish.model.bean.MultimediaTO;
import com.sankuai.ngboss.mainfeature.dish.model.bean.FieldControlDetails;
import com.sankuai.ngboss.ui.select.SelectableItem;
import com.sankuai.ngboss.ui.sort.SortableItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DishCategoryTO implements Parcelable , SortableItem, SelectableItem {

    /**
     * Compared against level by isFirstLevel and isSecondLevel; the banquet and side/box checks
     * use the literals 1 and 2 directly instead.
     */
    public static final int LEVEL_FIRST = 1;

    public static final int LEVEL_SECOND = 2;

    /**
     * Exact category names that, together with the banquet type and a matching level, mark the
     * fixed banquet levels in isFixedBanquetClassification and isFixedBanquetFromGroup.
     */
    public static final String BANQUET_LEVEL_FIRST_NAME = "宴会套餐";

    public static final String BANQUET_LEVEL_SECOND_NAME = "自定义宴会套餐";

    public static final String COMMON_BANQUET_LEVEL_FIRST_NAME = "通用宴会套餐";

    public static final String COMMON_BANQUET_LEVEL_SECOND_NAME = "通用自定义宴会套餐";

    /**
     * 分类名称
     */
    public String categoryName;

    /**
     * 分类ID
     */
    public Long categoryId;

    /**
     * 分类别名
     */
    public String categoryAliasName;
    /** The alias as the category requests name it. */
    public String aliasName;

    /**
     * 分类名称顺序
     */
    public Integer rank;

    /**
     * 操作权限位
     * 1：可编辑，2：可删除
     */
    public Integer operations;

    /**
     * 父分类id
     */
    public Long parentId;

    /**
     * 父分类name
     */
    public String parentName;

    /**
     * 分类级别
     */
    public Integer level;

    /**
     * 分类类型
     */
    public Integer type;
    /**
     * 分类所属source
     */
    public Long orgType;

    /**
     * 子级分类
     */
    public List<DishCategoryTO> subCategoryDto;

    /**
     * 数字助记码
     */
    public String numMnemonicCode;

    /**
     * 是否校验数字助记码
     */
    public Integer checkNumMnemonicCode;

    /**
     * 是否使用多媒体
     */
    public Integer useMultimedia = 1;

    /**
     * 多媒体
     */
    public List<MultimediaTO> multimedias;

    /**
     * 手机端点餐是否展示
     * 1：展示，2：不展示
     */
    private Integer diancanDisplay = 1;

    /**
     * 图片审核
     */
    public List<ImageVerifyData> auditMultimedias;

    /**
     * 管理方信息
     */
    public Long departmentOrgId;

    /**
     * Not written by writeToParcel, so a parcelled copy keeps null here.
     */
    public String departmentName;

    /**
     * 管控方信息
     */
    public Long departmentTemplateId;

    /**
     * 是否继承管理方
     */
    public Integer departmentInherit;

    /**
     * 税率
     */
    public String taxRateUuid;

    /**
     * Not parcelled either; a copy received through a Parcel loses this value.
     */
    public Integer taxRateValue;

    /**
     * 是否继承税率
     */
    public Integer taxRateInherit;

    /**
     * 税分类名称
     */
    public String taxCategoryName;

    /**
     * 是否免税
     */
    public Integer taxFree;

    /**
     * 名称
     */
    public String name;

    /**
     * When null, isControlField treats every field as editable.
     */
    public FieldControlDetails fieldControl;

    /**
     * The orgType value that isFormOrg tests for.
     */
    private static final Long SOURCE_ORG = 2L;

    /**
     * New instances start at level 1. The Parcel constructor does not call this one, so a
     * parcelled copy takes level from the parcel and may end up with null.
     */
    public DishCategoryTO() {
        this.level = 1;
    }
    public boolean hasSubCategory() {
        // True only for a non-null, non-empty child list.
        return CollectionUtils.isNotEmpty(subCategoryDto);
    }

    public boolean canEdit() {
        // Bit 1 of operations grants editing and bit 2 grants deletion, so operations = 3 allows
        // both. A null value allows neither.
        return this.operations != null && (this.operations & 1) == 1;
    }

    public boolean canDelete() {
        return this.operations != null && (this.operations & 2) == 2;
    }

    public boolean sortAble() {
        // Sorting is only offered with at least two children; a single child has nothing to
        // reorder.
        return hasSubCategory() && this.subCategoryDto.size() > 1;
    }

    public boolean isFormOrg() {
        // True only when orgType equals SOURCE_ORG (2L), as judged by BooleanUtils.isEqual.
        return BooleanUtils.isEqual(this.orgType, SOURCE_ORG);
    }

    public boolean isFirstLevel() {
        // level is an Integer that is unboxed here, so a null level (possible after unparcelling)
        // throws NullPointerException. The same applies to isSecondLevel.
        return this.level == LEVEL_FIRST;
    }

    public boolean isSecondLevel() {
        return this.level == LEVEL_SECOND;
    }

    @Override
    public String getItemName() {
        return categoryName;
    }

    @Override
    public String getItemId() {
        // String.valueOf on a null Long yields the text "null", not null, so selection code sees
        // "null" as the id.
        return String.valueOf(categoryId);
    }

    @Override
    public String getNoteName() {
        return null;
    }

    @Override
    public String getAttribute() {
        return null;
    }

    @Override
    public boolean isLowVersion() {
        return false;
    }

    public Long getParentId() {
        // Maps a missing parent to 0L so callers can compare ids without a null check.
        return null == parentId ? 0L : parentId;
    }


    /**
     * Must read fields in exactly the order and with the same null-flag bytes that writeToParcel
     * writes them; a mismatch shifts every later field. Fields not listed here (auditMultimedias,
     * fieldControl, departmentName, taxRateValue, name) are not parcelled, so a copy keeps only
     * their initial values.
     */
    protected DishCategoryTO(Parcel in) {
        this.categoryName = in.readString();
        if (in.readByte() == 0) {
            this.categoryId = null;
        } else {
            this.categoryId = in.readLong();
        }
        this.categoryAliasName = in.readString();
        if (in.readByte() == 0) {
            this.rank = null;
        } else {
            this.rank = in.readInt();
        }
        if (in.readByte() == 0) {
            this.parentId = null;
        } else {
            this.parentId = in.readLong();
        }
        this.parentName = in.readString();
        if (in.readByte() == 0) {
            this.level = null;
        } else {
            this.level = in.readInt();
        }
        if (in.readByte() == 0) {
            this.orgType = null;
        } else {
            this.orgType = in.readLong();
        }
        this.numMnemonicCode = in.readString();
        if (in.readByte() == 0) {
            this.checkNumMnemonicCode = null;
        } else {
            this.checkNumMnemonicCode = in.readInt();
        }
        if (in.readByte() == 0) {
            this.operations = null;
        } else {
            this.operations = in.readInt();
        }
        if (in.readByte() == 0) {
            this.type = null;
        } else {
            this.type = in.readInt();
        }
        // Recurses through CREATOR for each child; a list written as null by writeTypedList comes
        // back as null, not empty.
        this.subCategoryDto = in.createTypedArrayList(this.CREATOR);
        if (in.readByte() == 0) {
            this.departmentOrgId = null;
        } else {
            this.departmentOrgId = in.readLong();
        }
        if (in.readByte() == 0) {
            this.departmentTemplateId = null;
        } else {
            this.departmentTemplateId = in.readLong();
        }
        if (in.readByte() == 0) {
            this.departmentInherit = null;
        } else {
            this.departmentInherit = in.readInt();
        }
        if (in.readByte() == 0) {
            this.taxRateUuid = null;
        } else {
            this.taxRateUuid = in.readString();
        }
        if (in.readByte() == 0) {
            this.taxRateInherit = null;
        } else {
            this.taxRateInherit = in.readInt();
        }
        if (in.readByte() == 0) {
            this.taxCategoryName = null;
        } else {
            this.taxCategoryName = in.readString();
        }
        if (in.readByte() == 0) {
            this.taxFree = null;
        } else {
            this.taxFree = in.readInt();
        }
        if (in.readByte() == 0) {
            this.diancanDisplay = null;
        } else {
            this.diancanDisplay = in.readInt();
        }
        if (in.readByte() == 0) {
            this.multimedias = null;
        } else {
            // Filled by readList, which pairs with writeList at the end of writeToParcel.
            this.multimedias = new ArrayList<>();
            in.readList(this.multimedias, MultimediaTO.class.getClassLoader());
        }
    }

    /**
     * Also used by the Parcel constructor to rebuild subCategoryDto, so each nested category goes
     * through the same constructor.
     */
    public static final Creator<DishCategoryTO> CREATOR = new Creator<DishCategoryTO>() {
        @Override
        public DishCategoryTO createFromParcel(Parcel in) {
            return new DishCategoryTO(in);
        }

        @Override
        public DishCategoryTO[] newArray(int size) {
            return new DishCategoryTO[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.categoryName);
        if (this.categoryId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(this.categoryId);
        }
        dest.writeString(this.categoryAliasName);
        if (this.rank == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.rank);
        }
        if (this.parentId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(this.parentId);
        }
        dest.writeString(this.parentName);
        if (this.level == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.level);
        }
        if (this.orgType == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(this.orgType);
        }
        dest.writeString(this.numMnemonicCode);
        if (this.checkNumMnemonicCode == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.checkNumMnemonicCode);
        }
        if (this.operations == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.operations);
        }
        if (this.type == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.type);
        }
        // Calls writeToParcel on each child, so the whole subtree is copied.
        dest.writeTypedList(this.subCategoryDto);
        if (this.departmentOrgId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(this.departmentOrgId);
        }
        if (this.departmentTemplateId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(this.departmentTemplateId);
        }
        if (this.departmentInherit == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.departmentInherit);
        }
        if (this.taxRateUuid == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeString(this.taxRateUuid);
        }
        if (this.taxRateInherit == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.taxRateInherit);
        }
        if (this.taxCategoryName == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeString(this.taxCategoryName);
        }
        if (this.taxFree == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.taxFree);
        }
        if (this.diancanDisplay == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.diancanDisplay);
        }
        if (this.multimedias == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeList(this.multimedias);
        }
    }


    /**
     * 重置分类图片  只能新增
     * @param contentType 图片类型
     */
    public void resetMultimedias(final int contentType) {
        // Adds an entry only when none of this content type exists. It never replaces or clears an
        // existing one, so calling it twice with the same type leaves one entry.
        if (!hasTypeImgObj(contentType)) {
            if (this.multimedias == null) {
                this.multimedias = new ArrayList<>();
            }
            // The placeholder has a null URL until setImgUrl or setMultimedias fills it.
            this.multimedias.add(new MultimediaTO(1, contentType, null));
        }
    }


    /**
     * 移除第一个指定类型的审核图片
     */
    public void removeAuditMultimedia(int type) {
        if (this.auditMultimedias != null) {
            Iterator<ImageVerifyData> iterator = auditMultimedias.iterator();
            while (iterator.hasNext()) {
                ImageVerifyData multimedia = iterator.next();
                // Null entries are skipped. The break means a list holding two audits of the same
                // type loses only the first.
                if (multimedia != null && multimedia.getContentType() == type) {
                    iterator.remove();
                    break;
                }
            }
        }
    }

    /**
    *
    *此处为分类背景图，只允许有选中态和非选中态
   **/
    public void setMultimedias(String checkedImgUrl, String uncheckedImgUrl) {
        // An empty URL is ignored rather than removing the existing image; setImgUrl is the path
        // that removes images.
        boolean checkedIsEmpty = StringUtils.isEmpty(checkedImgUrl);
        boolean uncheckedIsEmpty = StringUtils.isEmpty(uncheckedImgUrl);
        if (!checkedIsEmpty) {
            hasTypeEditOrAddImgUrl(CategoryImageType.CHECKED_IMG.getValue(), checkedImgUrl);
        }

        if (!uncheckedIsEmpty) {
            hasTypeEditOrAddImgUrl(CategoryImageType.UNCHECKED_IMG.getValue(), uncheckedImgUrl);
        }
    }


    /**
     * Updates the URL of the first entry with this content type, or appends a new entry when none
     * matches. A null list is created first, so the append always has a target.
     */
    private void hasTypeEditOrAddImgUrl(int type, String fileUrl) {
        boolean needAdd = true;
        if (this.multimedias != null) {
            for (MultimediaTO multimedia : multimedias) {
                if (multimedia.getContentType() == type) {
                    //更新
                    multimedia.setFileUrl(fileUrl);
                    needAdd = false;
                    break;
                }
            }
        } else {
            this.multimedias = new ArrayList<>();
        }

        if (needAdd) {
            //添加
            this.multimedias.add(new MultimediaTO(1, type, fileUrl));
        }
    }

    private boolean hasTypeImgObj(int type) {
        if (this.multimedias != null) {
            for (MultimediaTO multimedia : multimedias) {
                // Null entries are skipped; any non-null match short-circuits to true.
                if (multimedia != null && BooleanUtils.isEqual(multimedia.getContentType(), Integer.valueOf(type))) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Never adds an entry: if no image of this type exists, nothing changes. Every matching entry
     * is updated, or removed when fileUrl is empty, and the iterator's remove keeps the loop from
     * failing with ConcurrentModificationException.
     */
    public void setImgUrl(String fileUrl, int type) {
        if (multimedias != null) {
            Iterator<MultimediaTO> iterator = multimedias.iterator();
            while (iterator.hasNext()) {
                MultimediaTO multimedia = iterator.next();
                if (multimedia != null && BooleanUtils.isEqual(multimedia.getContentType(), Integer.valueOf(type))) {
                    if (StringUtils.isEmpty(fileUrl)) {
                        iterator.remove();
                    } else {
                        multimedia.setFileUrl(fileUrl);
                    }
                }
            }
        }

    }

    /**
     * Returns the URL of the first entry of this type; returns null when the list is null or has
     * no match, and also when the matching entry has no URL yet.
     */
    public String getImgUrl(int type) {
        if (multimedias != null) {
            for (MultimediaTO multimedia : multimedias) {
                if (multimedia != null && BooleanUtils.isEqual(multimedia.getContentType(), Integer.valueOf(type))) {
                    return multimedia.getFileUrl();
                }
            }
        }

        return null;
    }

    public ImageVerifyData getAuditMultimedia(CategoryImageType type) {
        // Both a null and an empty audit list yield null. type must be non-null, since its value
        // is read for each item.
        if (CollectionUtils.isEmpty(this.auditMultimedias)) {
            return null;
        }

        for (ImageVerifyData auditMultimediaItem : auditMultimedias) {
            if (auditMultimediaItem.getContentType() == type.getValue()) {
                return auditMultimediaItem;
            }
        }

        return null;
    }

    public boolean isControlField(String fieldName) {
        if (fieldControl == null) {
            // With no field-control details nothing is restricted, so the answer is true.
            // Otherwise the result is whatever FieldControlDetails reports as editable for the
            // key.
            return true;
        }
        return fieldControl.isFieldEditable(fieldName);
    }

    public boolean isDiancanDisplay() {
        // A null diancanDisplay counts as 1 (shown). Any value other than 1, such as the 2 the
        // setter writes, counts as hidden.
        return BooleanUtils.defaultIfNull(this.diancanDisplay, 1) == 1;
    }

    /**
     * 设置手机点餐是否展示
     */
    public void setDiancanDisplay(boolean isDiancanDisplay) {
        this.diancanDisplay = isDiancanDisplay ? 1 : 2;
    }

    /**
     * 手机点餐展示开关是否可见
     */
    public boolean isDiancanDisplayVisible(DishCategoryTO parentCategoryTO) {
        // A second-level category is visible only if its parent's type, with null taken as 1,
        // equals the goods type. Its own type must then pass the same test at the return.
        if (this.isSecondLevel() && parentCategoryTO != null) {
            if (!(BooleanUtils.defaultIfNull(parentCategoryTO.type, 1) == CategoryType.GOODS.getValue())) {
                return false;
            }
        }

        return BooleanUtils.defaultIfNull(this.type, 1) == CategoryType.GOODS.getValue();
    }

    /**
     * 手机点餐展示开关是否可操作
     * 二级分类比较特殊：需要考虑如果父分类手机点餐展示可见或不可见
     */
    public boolean isDiancanDisplayEnable(DishCategoryTO parentCategoryTO) {
        // A hidden parent disables the switch for its second-level children. In every other case
        // the permission key in fieldControl decides.
        if (this.isSecondLevel() && parentCategoryTO != null) {
            if (!(BooleanUtils.defaultIfNull(parentCategoryTO.diancanDisplay, 1) == 1)) {
                return false;
            }
        }

        return isControlField(FieldControlKey.CATEGORY_DIANCAN_DISPLAY_PERMISSION.getKey());
    }

    public String getDiancanDisplaySwitchDesc(DishCategoryTO parentCategoryTO) {
        // Uses the same parent test as isDiancanDisplayEnable. When the parent is hidden, the hint
        // explains that this second-level category is not shown and that the first-level one must
        // be changed first.
        if (this.isSecondLevel() && parentCategoryTO != null) {
            if (!(BooleanUtils.defaultIfNull(parentCategoryTO.diancanDisplay, 1) == 1)) {
                return "该二级分类所属一级分类设置了手机点餐隐藏，该分类当前在手机点餐端不展示，如需展示请先修改一级分类状态";
            }
        }

        // Otherwise the hint says what switching off hides: a first-level category hides its
        // second-level categories and all dishes, while any other level hides its own dishes. A
        // null level throws here via isFirstLevel.
        if (this.isFirstLevel()) {
            return "关闭后，该一级分类及其包含的二级分类和全部菜品在手机点餐端不展示";
        } else {
            return "关闭后，该二级分类及其包含的全部菜品在手机点餐端不展示";
        }
    }

    public String getCategoryName() {
        return categoryName;
    }


    public Long getCategoryId() {
        return categoryId;
    }

    public List<DishCategoryTO> getSubCategoryDto() {
        return subCategoryDto;
    }

    public String getNumMnemonicCode() {
        return this.numMnemonicCode;
    }

    public void setNumMnemonicCode(String numMnemonicCode) {
        this.numMnemonicCode = numMnemonicCode;
    }

    public String getCategoryAliasName() {
        return categoryAliasName;
    }

    public void setCategoryAliasName(String categoryAliasName) {
        this.categoryAliasName = categoryAliasName;
    }

    public boolean isSideCategory() {
        // Matches only a first-level category whose type is 2; isBoxCategory below does the same
        // for type 3.
        return BooleanUtils.isEqual(level, Integer.valueOf(1)) && BooleanUtils.isEqual(type, Integer.valueOf(2));
    }

    public boolean isBoxCategory() {
        return BooleanUtils.isEqual(level, Integer.valueOf(1)) && BooleanUtils.isEqual(type, Integer.valueOf(3));
    }

    /**
     * 是否属于宴会套餐
     */
    public boolean isBanquetMenuCategory() {
        // Unlike isFixedBanquetClassification, this check ignores the name, so any first-level
        // category of the banquet type matches.
        return BooleanUtils.isEqual(level, Integer.valueOf(1)) && BooleanUtils.isEqual(type, Integer.valueOf(CategoryType.BANQUET.getValue()));
    }

    /**
     * 是否是固定的宴会套餐的层级
     */
    public boolean isFixedBanquetClassification() {
        //一级层级恒定为 “宴会套餐”
        return BooleanUtils.isEqual(type, Integer.valueOf(CategoryType.BANQUET.getValue())) &&

                //一级层级文案“宴会套餐”
                (BooleanUtils.isEqual(level, Integer.valueOf(1)) && StringUtils.contentEquals(categoryName, BANQUET_LEVEL_FIRST_NAME) ||

                        //二级层级恒定为 “自定义宴会套餐”
                        BooleanUtils.isEqual(level, Integer.valueOf(2)) && StringUtils.contentEquals(categoryName, BANQUET_LEVEL_SECOND_NAME));

    }

    /***
     * 是否是固定的通用宴会套餐的层级
     */
    public boolean isFixedBanquetFromGroup() {
        //一级层级恒定为 “通用宴会套餐”，二级层级恒定为 “通用自定义宴会套餐”
        return BooleanUtils.isEqual(type, Integer.valueOf(CategoryType.BANQUET.getValue()))
                && (BooleanUtils.isEqual(level, Integer.valueOf(1)) && StringUtils.contentEquals(categoryName, COMMON_BANQUET_LEVEL_FIRST_NAME) ||

                BooleanUtils.isEqual(level, Integer.valueOf(2)) && StringUtils.contentEquals(categoryName, COMMON_BANQUET_LEVEL_SECOND_NAME));
    }


}
