/*
 * Holds the form state of one time-interval menu while it is created or edited, with no logic
 * beyond getters and setters. The three list getters never return null: when a field was set to
 * null, they return a new empty list that is not stored. Primitive fields read 0 or false until
 * set, while menuId, the sale dates and times, and priceSyncStrategy stay null.
 */
package com.sankuai.ngboss.mainfeature.dish.model.bean;

import com.sankuai.ngboss.mainfeature.dish.timeinterval.model.MenuCategoryTO;
import com.sankuai.ngboss.mainfeature.dish.timeinterval.model.MultiSaleTime;
import com.sankuai.ngboss.mainfeature.dish.timeinterval.model.TimeIntervalDishItem;

import java.util.ArrayList;
import java.util.List;

/**
 * A time-interval menu as its create and edit pages fill it in: name, sale dates, weekdays and
 * times, whether it is on, its type (MenuType) and how its dishes are priced, and its dishes or
 * categories.
 */
public class TimeIntervalMenuBO {
    private Long menuId;
    private String name;
    /**
     * An int, so an unset sale-time type reads as 0.
     */
    private int poiSaleTimeType;
    private Long saleBeginDate;
    private Long saleEndDate;
    private String saleBeginTime;
    private String saleEndTime;
    private boolean enable;
    private List<WeekDayOptions.WeekDayItem> weekItems = new ArrayList<>();
    private MultiSaleTime multiSaleTime;
    /**
     * An int, so an unset menu type reads as 0, where TimeIntervalMenuTO.Menu keeps an Integer
     * that can be null.
     */
    private int type;
    private Integer priceSyncStrategy;
    private List<TimeIntervalDishItem> dishItemVOList = new ArrayList<>();
    private List<MenuCategoryTO> categoryList = new ArrayList<>();

    public Long getMenuId() {
        return menuId;
    }

    public void setMenuId(Long menuId) {
        this.menuId = menuId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPoiSaleTimeType() {
        return poiSaleTimeType;
    }

    public void setPoiSaleTimeType(int poiSaleTimeType) {
        this.poiSaleTimeType = poiSaleTimeType;
    }

    public Long getSaleBeginDate() {
        return saleBeginDate;
    }

    public void setSaleBeginDate(Long saleBeginDate) {
        this.saleBeginDate = saleBeginDate;
    }

    public Long getSaleEndDate() {
        return saleEndDate;
    }

    public void setSaleEndDate(Long saleEndDate) {
        this.saleEndDate = saleEndDate;
    }

    public String getSaleBeginTime() {
        return saleBeginTime;
    }

    public void setSaleBeginTime(String saleBeginTime) {
        this.saleBeginTime = saleBeginTime;
    }

    public String getSaleEndTime() {
        return saleEndTime;
    }

    public void setSaleEndTime(String saleEndTime) {
        this.saleEndTime = saleEndTime;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    /**
     * When weekItems is null, the new list is not kept: after setWeekItems(null), a call to
     * getWeekItems().add(item) adds to a throwaway list, and the next call again returns an empty
     * one. When the field is non-null, the stored list is returned and changes to it stick.
     */
    public List<WeekDayOptions.WeekDayItem> getWeekItems() {
        return weekItems == null ? new ArrayList<>() : weekItems;
    }

    public void setWeekItems(List<WeekDayOptions.WeekDayItem> weekItems) {
        this.weekItems = weekItems;
    }

    public MultiSaleTime getMultiSaleTime() {
        return multiSaleTime;
    }

    public void setMultiSaleTime(MultiSaleTime multiSaleTime) {
        this.multiSaleTime = multiSaleTime;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Integer getPriceSyncStrategy() {
        return priceSyncStrategy;
    }

    public void setPriceSyncStrategy(Integer priceSyncStrategy) {
        this.priceSyncStrategy = priceSyncStrategy;
    }

    /**
     * Same rule as getWeekItems: a null field gives a fresh empty list on each call, so writes
     * through it are lost until a list is set.
     */
    public List<TimeIntervalDishItem> getDishItemVOList() {
        return dishItemVOList == null ? new ArrayList<>() : dishItemVOList;
    }

    public void setDishItemVOList(List<TimeIntervalDishItem> dishItemVOList) {
        this.dishItemVOList = dishItemVOList;
    }

    /**
     * Same null rule; the field starts as an empty ArrayList, so only setCategoryList(null) brings
     * the rule into play.
     */
    public List<MenuCategoryTO> getCategoryList() {
        return categoryList == null ? new ArrayList<>() : categoryList;
    }

    public void setCategoryList(List<MenuCategoryTO> categoryList) {
        this.categoryList = categoryList;
    }
}
