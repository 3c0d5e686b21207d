/*
 * Names the commands the list component accepts; ListFilter compares their names, such as
 * filterByParameter, against parts of filter queries.
 */
package com.meituan.android.mrn.component.list.common;

/**
 * list组件调用命令枚举
 */
public enum Command {

    // 新数据替换态数据
    replaceData,
    scrollToLocation,
    updateItemTemplate,
    renderCell,
    addCellData,
    removeCellData,
    removeSectionData,
    updateCellData,
    scrollTo,

    filterBySection,
    filterByParameter,
    updateGridParamInternal,

    updateSection,
    updateSectionHeader,
}
